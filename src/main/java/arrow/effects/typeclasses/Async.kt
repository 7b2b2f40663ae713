package arrow.effects.typeclasses

import arrow.Kind
import arrow.core.Either
import arrow.typeclasses.Monad
import kotlin.coroutines.CoroutineContext

interface Async<F> : Monad<F> {

  /**
   * Gives the value that k hands to its callback; the Kind that k returns registers the callback.
   */
  fun <A> asyncF(k: ((Either<Throwable, A>) -> Unit) -> Kind<F, Unit>): Kind<F, A>

  fun <A> continueOn(fa: Kind<F, A>, ctx: CoroutineContext): Kind<F, A>

  /**
   * As asyncF, but the registration gives a cancel token, which is run if the result is
   * cancelled before the callback is called.
   */
  fun <A> cancelableF(k: ((Either<Throwable, A>) -> Unit) -> Kind<F, Kind<F, Unit>>): Kind<F, A>

  fun <A> cancelable(k: ((Either<Throwable, A>) -> Unit) -> Kind<F, Unit>): Kind<F, A> = cancelableF { cb -> k(cb).just() }

  fun <A> delay(ctx: CoroutineContext, f: () -> A): Kind<F, A> = shift(ctx).map { f() }

  operator fun <A> invoke(ctx: CoroutineContext, f: () -> A): Kind<F, A> = delay(ctx, f)

  fun <A> defer(ctx: CoroutineContext, f: () -> Kind<F, A>): Kind<F, A> = shift(ctx).flatMap { f() }

  fun shift(ctx: CoroutineContext): Kind<F, Unit> = continueOn(unit(), ctx)

  fun <A> never(): Kind<F, A> = asyncF { unit() }
}
