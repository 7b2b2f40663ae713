package arrow.effects.typeclasses

import arrow.Kind
import arrow.core.Either
import arrow.core.Tuple2
import arrow.typeclasses.ApplicativeError
import arrow.typeclasses.Monad
import arrow.typeclasses.startComprehension
import java.util.concurrent.atomic.AtomicBoolean

interface MonadDefer<F> : Monad<F>, ApplicativeError<F, Throwable> {

  /**
   * Builds the Kind that fa returns only when it is run, and again at each run.
   */
  fun <A> defer(fa: () -> Kind<F, A>): Kind<F, A>

  fun <A> delay(f: () -> A): Kind<F, A> = defer { f().just() }

  fun <A> delay(fa: Kind<F, A>): Kind<F, A> = defer { fa }

  operator fun <A> invoke(f: () -> A): Kind<F, A> = delay(f)

  fun lazy(): Kind<F, Unit> = delay { }

  fun <A> deferUnsafe(f: () -> Either<Throwable, A>): Kind<F, A> = defer { f().fold({ it.raiseError() }, { it.just() }) }

  /**
   * Runs c as a comprehension at each run of the result. Once the returned function has been
   * called, each bind stops the comprehension with a CancellationException.
   */
  fun <B> bindingCancellable(c: suspend MonadDeferCancellableContinuation<F, *>.() -> B): Tuple2<Kind<F, B>, () -> Unit> {
    val cancelled = AtomicBoolean(false)
    val comprehension = defer { MonadDeferCancellableContinuation<F, B>(this, cancelled).startComprehension(this, c) }
    return Tuple2(comprehension) { cancelled.set(true) }
  }
}
