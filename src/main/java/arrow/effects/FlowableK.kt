/*
 * Wraps an RxJava Flowable as a Kind under ForFlowableK, with Applicative operations that unwrap
 * through value() and wrap the Flowable result again.
 */
package arrow.effects

import arrow.Kind
import arrow.typeclasses.Applicative
import io.reactivex.Flowable

class ForFlowableK private constructor()

data class FlowableK<A>(val flowable: Flowable<A>) : Kind<ForFlowableK, A> {
  companion object
}

internal fun <A> Kind<ForFlowableK, A>.value(): Flowable<A> = (this as FlowableK<A>).flowable

interface FlowableKApplicativeInstance : Applicative<ForFlowableK> {

  override fun <A> A.just(): FlowableK<A> = FlowableK(Flowable.just(this))

  /**
   * concatMap subscribes to ff again for each receiver value, keeping receiver order.
   */
  override fun <A, B> Kind<ForFlowableK, A>.ap(ff: Kind<ForFlowableK, (A) -> B>): FlowableK<B> =
    FlowableK(value().concatMap { a -> ff.value().map { f -> f(a) } })

  override fun <A, B> Kind<ForFlowableK, A>.map(f: (A) -> B): FlowableK<B> = FlowableK(value().map(f))
}
