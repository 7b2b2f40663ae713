/*
 * Extends Applicative with a way to raise an error of type E into F and to recover from one, and
 * builds every other method here from raiseError, handleErrorWith, just and map. Option, Either
 * and Try values and code that throws are turned into F by choosing just for a present value and
 * raiseError for a missing or failed one.
 */
package arrow.typeclasses

import arrow.Kind
import arrow.core.Either
import arrow.core.ForOption
import arrow.core.ForTry
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Try

interface ApplicativeError<F, E> : Applicative<F> {

  fun <A> E.raiseError(): Kind<F, A>

  fun <A> Kind<F, A>.handleErrorWith(f: (E) -> Kind<F, A>): Kind<F, A>

  fun <A> Kind<F, A>.handleError(f: (E) -> A): Kind<F, A> = handleErrorWith { f(it).just() }

  fun <A> Kind<F, A>.attempt(): Kind<F, Either<E, A>> =
    map<A, Either<E, A>> { Either.Right(it) }.handleErrorWith { Either.Left(it).just() }

  fun <A> Kind<ForOption, A>.fromOption(f: () -> E): Kind<F, A> = when (val option = this as Option<A>) {
    is Some -> option.value.just()
    None -> f().raiseError()
  }

  fun <A, EE> Either<EE, A>.fromEither(f: (EE) -> E): Kind<F, A> = fold({ f(it).raiseError() }, { it.just() })

  fun <A> Kind<ForTry, A>.fromTry(f: (Throwable) -> E): Kind<F, A> = when (val attempt = this as Try<A>) {
    is Try.Success -> attempt.value.just()
    is Try.Failure -> f(attempt.exception).raiseError()
  }

  fun <A> catch(recover: (Throwable) -> E, f: () -> A): Kind<F, A> =
    try {
      f().just()
    } catch (t: Throwable) {
      recover(t).raiseError()
    }

  /**
   * Uses the identity mapping, so the thrown Throwable itself is what gets raised.
   */
  fun <A> ApplicativeError<F, Throwable>.catch(f: () -> A): Kind<F, A> = catch({ it }, f)
}
