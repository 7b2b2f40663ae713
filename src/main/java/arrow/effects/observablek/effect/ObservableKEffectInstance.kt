/*
 * Extension functions expose effect operations on Kind<ForObservableK, A> by building an effect
 * instance and calling its matching member inside run, where that instance's member extension is
 * resolved instead of recursing.
 */
package arrow.effects.observablek.effect

import arrow.Kind
import arrow.core.Either
import arrow.effects.ForObservableK
import arrow.effects.IO
import arrow.effects.ObservableK
import arrow.effects.ObservableKEffectInstance

/**
 * Delegates to the effect instance.
 */
@JvmName("runAsync")
fun <A> Kind<ForObservableK, A>.runAsync(cb: (Either<Throwable, A>) -> Kind<ForObservableK, Unit>): ObservableK<Unit> =
        ObservableK.effect().run { this@runAsync.runAsync<A>(cb) }

/**
 * this@toIO names the outer receiver.
 */
@JvmName("toIO")
fun <A> Kind<ForObservableK, A>.toIO(): IO<A> =
        ObservableK.effect().run { this@toIO.toIO<A>() }

/**
 * Builds a new instance per call, with no overrides, so all behaviour comes from interface
 * defaults.
 */
fun ObservableK.Companion.effect(): ObservableKEffectInstance =
        object : ObservableKEffectInstance {}
