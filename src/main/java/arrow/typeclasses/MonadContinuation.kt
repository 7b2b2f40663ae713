package arrow.typeclasses

import arrow.Kind
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.startCoroutine

/**
 * The receiver of a binding block. Each bind() hands the rest of the block to flatMap, and
 * returnedMonad holds the Kind that the block has built so far.
 */
open class MonadContinuation<F, A>(private val M: Monad<F>) : Continuation<Kind<F, A>> {

  override val context: CoroutineContext = EmptyCoroutineContext

  internal lateinit var returnedMonad: Kind<F, A>

  override fun resumeWith(result: Result<Kind<F, A>>) {
    returnedMonad = result.getOrThrow()
  }

  suspend fun <B> Kind<F, B>.bind(): B = suspendCoroutineUninterceptedOrReturn { c ->
    returnedMonad = M.run { flatMap { b -> continueWith(b, c) } }
    COROUTINE_SUSPENDED
  }

  /**
   * Runs the rest of the block with a bound value and gives what the block builds from there.
   */
  protected open fun <B> continueWith(b: B, c: Continuation<B>): Kind<F, A> {
    c.resume(b)
    return returnedMonad
  }
}

/**
 * Starts the comprehension c on this continuation and gives the Kind that it builds.
 */
internal fun <F, B, C : MonadContinuation<F, B>> C.startComprehension(AP: Applicative<F>, c: suspend C.() -> B): Kind<F, B> {
  val wrapReturn: suspend C.() -> Kind<F, B> = { AP.run { c().just() } }
  wrapReturn.startCoroutine(this, this)
  return returnedMonad
}
