/*
 * Wraps an RxJava Maybe as a Kind under ForMaybeK, with a Functor instance that the Applicative
 * instance extends with just and ap.
 */
package arrow.effects

import arrow.Kind
import arrow.typeclasses.Applicative
import arrow.typeclasses.Functor
import io.reactivex.Maybe

class ForMaybeK private constructor()

data class MaybeK<A>(val maybe: Maybe<A>) : Kind<ForMaybeK, A> {
  companion object
}

/**
 * The cast fails for any other Kind under ForMaybeK.
 */
internal fun <A> Kind<ForMaybeK, A>.value(): Maybe<A> = (this as MaybeK<A>).maybe

interface MaybeKFunctorInstance : Functor<ForMaybeK> {

  override fun <A, B> Kind<ForMaybeK, A>.map(f: (A) -> B): MaybeK<B> = MaybeK(value().map(f))
}

/**
 * An empty Maybe on either side of ap leaves the result empty.
 */
interface MaybeKApplicativeInstance : MaybeKFunctorInstance, Applicative<ForMaybeK> {

  override fun <A> A.just(): MaybeK<A> = MaybeK(Maybe.just(this))

  /**
   * flatMap subscribes to ff only once the receiver gives a value.
   */
  override fun <A, B> Kind<ForMaybeK, A>.ap(ff: Kind<ForMaybeK, (A) -> B>): MaybeK<B> =
    MaybeK(value().flatMap { a -> ff.value().map { f -> f(a) } })
}
