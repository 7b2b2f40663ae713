package arrow.effects.typeclasses

import arrow.Kind
import arrow.typeclasses.Applicative

interface Bracket<F, E> : Applicative<F> {

  /**
   * Acquires the receiver's value, runs use with it, then runs release once with how use ended.
   */
  fun <A, B> Kind<F, A>.bracketCase(release: (A, ExitCase<E>) -> Kind<F, Unit>, use: (A) -> Kind<F, B>): Kind<F, B>

  /**
   * Lets the receiver run to its end even when its subscriber goes away.
   */
  fun <A> Kind<F, A>.uncancelable(): Kind<F, A>

  fun <A, B> Kind<F, A>.bracket(release: (A) -> Kind<F, Unit>, use: (A) -> Kind<F, B>): Kind<F, B> =
    bracketCase({ a, _ -> release(a) }, use)

  fun <A> Kind<F, A>.guarantee(finalizer: Kind<F, Unit>): Kind<F, A> = guaranteeCase { finalizer }

  fun <A> Kind<F, A>.guaranteeCase(finalizer: (ExitCase<E>) -> Kind<F, Unit>): Kind<F, A> =
    Unit.just().bracketCase({ _, exitCase -> finalizer(exitCase) }, { this })
}
