package arrow.effects.typeclasses

import arrow.Kind
import arrow.typeclasses.MonadContinuation
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation

/**
 * Binds as MonadContinuation does until cancelled is set; from then on each bound value ends the
 * comprehension with a CancellationException instead.
 */
class MonadDeferCancellableContinuation<F, A>(
  private val MD: MonadDefer<F>,
  private val cancelled: AtomicBoolean
) : MonadContinuation<F, A>(MD) {

  override fun <B> continueWith(b: B, c: Continuation<B>): Kind<F, A> =
    if (cancelled.get()) MD.run { CancellationException("binding was cancelled").raiseError<A>() }
    else super.continueWith(b, c)
}
