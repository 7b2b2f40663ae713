/*
 * Exposes SingleK effect operations as top-level extensions that delegate to an instance from
 * effect().
 */
package arrow.effects.singlek.effect

import arrow.Kind
import arrow.core.Either
import arrow.effects.ForSingleK
import arrow.effects.IO
import arrow.effects.SingleK
import arrow.effects.SingleKEffectInstance

import kotlin.jvm.JvmName

/**
 * The instance returns a Kind, so the cast narrows the result to SingleK.
 */
@JvmName("runAsync")
fun <A> Kind<ForSingleK, A>.runAsync(arg1: (Either<Throwable, A>) -> Kind<ForSingleK, Unit>): SingleK<Unit> =
  SingleK.effect().run { this@runAsync.runAsync(arg1) as SingleK<Unit> }

@JvmName("toIO")
fun <A> Kind<ForSingleK, A>.toIO(): IO<A> =
  SingleK.effect().run { this@toIO.toIO() }

/**
 * Each call builds a new object with no fields of its own.
 */
fun SingleK.Companion.effect(): SingleKEffectInstance =
  object : SingleKEffectInstance {}
