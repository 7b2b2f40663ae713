/*
 * Exposes the SingleK applicative-error operations as top-level extension functions. Each one gets
 * a fresh anonymous SingleKApplicativeErrorInstance from applicativeError() and calls the matching
 * instance method, usually inside run with the caller's value as receiver. Most results are cast
 * with as down to SingleK. No state carries over between calls, because each call builds its own
 * instance.
 */
package arrow.effects.singlek.applicativeError

import arrow.Kind
import arrow.core.Either
import arrow.core.ForOption
import arrow.core.ForTry
import arrow.effects.ForSingleK
import arrow.effects.SingleK
import arrow.effects.SingleKApplicativeErrorInstance
import arrow.typeclasses.ApplicativeError

import kotlin.jvm.JvmName

@JvmName("handleErrorWith")
fun <A> Kind<ForSingleK, A>.handleErrorWith(arg1: (Throwable) -> Kind<ForSingleK, A>): SingleK<A> =
  SingleK.applicativeError().run {
    // Inside run, plain this is the new instance, so the label makes the caller's value the
    // receiver.
    this@handleErrorWith.handleErrorWith<A>(arg1)
  }

/**
 * The JVM name differs from the Kotlin name, so Java callers see this function as raiseError1.
 */
@JvmName("raiseError1")
fun <A> Throwable.raiseError(): SingleK<A> =
  SingleK.applicativeError().run {
    this@raiseError.raiseError<A>()
  }

@JvmName("fromOption")
fun <A> Kind<ForOption, A>.fromOption(arg1: () -> Throwable): SingleK<A> =
  SingleK.applicativeError().run {
    this@fromOption.fromOption<A>(arg1) as SingleK<A>
  }

@JvmName("fromEither")
fun <A, EE> Either<EE, A>.fromEither(arg1: (EE) -> Throwable): SingleK<A> =
  SingleK.applicativeError().run {
    this@fromEither.fromEither<A, EE>(arg1) as SingleK<A>
  }

@JvmName("fromTry")
fun <A> Kind<ForTry, A>.fromTry(arg1: (Throwable) -> Throwable): SingleK<A> =
  SingleK.applicativeError().run {
    this@fromTry.fromTry<A>(arg1) as SingleK<A>
  }

@JvmName("handleError")
fun <A> Kind<ForSingleK, A>.handleError(arg1: (Throwable) -> A): SingleK<A> =
  SingleK.applicativeError().run {
    this@handleError.handleError<A>(arg1) as SingleK<A>
  }

@JvmName("attempt")
fun <A> Kind<ForSingleK, A>.attempt(): SingleK<Either<Throwable, A>> =
  SingleK.applicativeError().run {
    this@attempt.attempt<A>() as SingleK<Either<Throwable, A>>
  }

@JvmName("catch")
fun <A> catch(arg0: (Throwable) -> Throwable, arg1: () -> A): SingleK<A> =
  SingleK
    .applicativeError()
    .catch<A>(arg0, arg1) as SingleK<A>

/**
 * The labelled receiver here is the caller's ApplicativeError, so that instance performs catch
 * rather than the fresh one that run opens.
 */
@JvmName("catch")
fun <A> ApplicativeError<ForSingleK, Throwable>.catch(arg1: () -> A): SingleK<A> =
  SingleK.applicativeError().run {
    this@catch.catch<A>(arg1) as SingleK<A>
  }

/**
 * The object body is empty, so all behaviour comes from the interface's default members, and each
 * call returns a new object.
 */
fun SingleK.Companion.applicativeError(): SingleKApplicativeErrorInstance =
  object : SingleKApplicativeErrorInstance {}
