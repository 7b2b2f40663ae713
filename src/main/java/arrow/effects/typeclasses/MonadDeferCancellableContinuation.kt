package arrow.effects.typeclasses

import arrow.Kind
import arrow.typeclasses.MonadContinuation
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

class MonadDeferCancellableContinuation<F, A>(
  private val MD: MonadDefer<F>,
  private val cancelled: AtomicBoolean
) : MonadContinuation<F, A>(MD) {

  override suspend fun <B> Kind<F, B>.bind(): B = suspendCoroutineUninterceptedOrReturn { c ->
    returnedMonad = MD.run {
      flatMap { b ->
        if (cancelled.get()) CancellationException("binding was cancelled").raiseError<A>()
        else {
          c.resume(b)
          returnedMonad
        }
      }
    }
    COROUTINE_SUSPENDED
  }
}
