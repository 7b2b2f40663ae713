package arrow.typeclasses

import arrow.Kind
import arrow.core.Either
import arrow.core.Eval
import arrow.core.Tuple2

interface Monad<F> : Applicative<F> {

  fun <A, B> Kind<F, A>.flatMap(f: (A) -> Kind<F, B>): Kind<F, B>

  /**
   * Runs f again on each Left until it gives a Right. This default recurses through flatMap; an
   * instance whose flatMap does not trampoline overrides it with a loop.
   */
  fun <A, B> tailRecM(a: A, f: (A) -> Kind<F, Either<A, B>>): Kind<F, B> =
    f(a).flatMap { it.fold({ next -> tailRecM(next, f) }, { b -> b.just() }) }

  fun <A> Kind<F, Kind<F, A>>.flatten(): Kind<F, A> = flatMap { it }

  fun <A, B> Kind<F, A>.followedBy(fb: Kind<F, B>): Kind<F, B> = flatMap { fb }

  fun <A, B> Kind<F, A>.followedByEval(fb: Eval<Kind<F, B>>): Kind<F, B> = flatMap { fb.value() }

  fun <A, B> Kind<F, A>.effectM(f: (A) -> Kind<F, B>): Kind<F, A> = flatMap { a -> f(a).map { a } }

  fun <A, B> Kind<F, A>.forEffect(fb: Kind<F, B>): Kind<F, A> = flatMap { a -> fb.map { a } }

  fun <A, B> Kind<F, A>.forEffectEval(fb: Eval<Kind<F, B>>): Kind<F, A> = flatMap { a -> fb.value().map { a } }

  fun <A, B> Kind<F, A>.mproduct(f: (A) -> Kind<F, B>): Kind<F, Tuple2<A, B>> = flatMap { a -> f(a).map { b -> Tuple2(a, b) } }

  fun <B> Kind<F, Boolean>.ifM(ifTrue: () -> Kind<F, B>, ifFalse: () -> Kind<F, B>): Kind<F, B> =
    flatMap { if (it) ifTrue() else ifFalse() }

  /**
   * Runs c as a comprehension at each run of the result: each bind() inside it continues in a
   * flatMap of the bound value, so each bound value must give at most one value.
   */
  fun <B> binding(c: suspend MonadContinuation<F, *>.() -> B): Kind<F, B> =
    unit().flatMap { MonadContinuation<F, B>(this).startComprehension(this, c) }
}
