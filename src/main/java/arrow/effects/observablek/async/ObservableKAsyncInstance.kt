package arrow.effects.observablek.async

import arrow.Kind
import arrow.core.Either
import arrow.effects.ForObservableK
import arrow.effects.ObservableK
import arrow.effects.ObservableKAsyncInstance
import kotlin.coroutines.CoroutineContext

/**
 * Creates an [ObservableK] from a callback registration that itself runs as an [ObservableK] effect.
 */
@JvmName("asyncF")
fun <A> asyncF(arg0: ((Either<Throwable, A>) -> Unit) -> Kind<ForObservableK, Unit>): ObservableK<A> =
  ObservableK.async().asyncF(arg0)

/**
 * Continues the execution of [this] on the specified [CoroutineContext].
 */
@JvmName("continueOn")
fun <A> Kind<ForObservableK, A>.continueOn(arg1: CoroutineContext): ObservableK<A> =
  ObservableK.async().continueOn(this, arg1)

/**
 * Evaluates the [arg1] block on the specified [CoroutineContext].
 */
@JvmName("delay")
fun <A> delay(arg0: CoroutineContext, arg1: () -> A): ObservableK<A> =
  ObservableK.async().delay(arg0, arg1) as ObservableK<A>

/**
 * Evaluates the [arg1] block on the specified [CoroutineContext].
 */
@JvmName("invoke")
fun <A> invoke(arg0: CoroutineContext, arg1: () -> A): ObservableK<A> =
  ObservableK.async().invoke(arg0, arg1) as ObservableK<A>

/**
 * Defers creation of the [ObservableK] returned by [arg1] to the provided [CoroutineContext]
 */
@JvmName("defer")
fun <A> defer(arg0: CoroutineContext, arg1: () -> Kind<ForObservableK, A>): ObservableK<A> =
  ObservableK.async().defer(arg0, arg1) as ObservableK<A>

/**
 * Utility to shift continuation of execution to a provided [CoroutineContext]
 */
@JvmName("shift")
fun CoroutineContext.shift(): ObservableK<Unit> =
  ObservableK.async().shift(this) as ObservableK<Unit>

/**
 * [ObservableK] that never completes
 */
@JvmName("never")
fun <A> never(): ObservableK<A> =
  ObservableK.async().never<A>() as ObservableK<A>

/**
 * async that can be cancelled
 */
@JvmName("cancelable")
fun <A> cancelable(arg0: ((Either<Throwable, A>) -> Unit) -> Kind<ForObservableK, Unit>): ObservableK<A> =
  ObservableK.async().cancelable(arg0) as ObservableK<A>

/**
 * async that can be cancelled
 */
@JvmName("cancelableF")
fun <A> cancelableF(arg0: ((Either<Throwable, A>) -> Unit) -> Kind<ForObservableK, Kind<ForObservableK, Unit>>): ObservableK<A> =
  ObservableK.async().cancelableF(arg0)

/**
 * Each call builds a new anonymous instance, and every function in this file calls it, so each of
 * them gets its own instance. The empty object body compiles only because ObservableKAsyncInstance
 * leaves no abstract members, so all behaviour comes from that interface. The casts above narrow
 * its Kind results back to ObservableK.
 */
fun ObservableK.Companion.async(): ObservableKAsyncInstance = object : ObservableKAsyncInstance {}
