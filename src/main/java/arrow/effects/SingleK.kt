/*
 * Wraps an RxJava Single as a Kind under ForSingleK and stacks its typeclass instances on it. Each
 * operation reaches the Single through value(), applies a Single operator and wraps the result
 * again. The applicative layer is extended by error handling and by bracket. MonadDefer adds
 * flatMap and defer over the error-handling layer, and the effect layer turns results into Either
 * callbacks or a blocking IO.
 */
package arrow.effects

import arrow.Kind
import arrow.core.Either
import arrow.effects.typeclasses.Bracket
import arrow.effects.typeclasses.ExitCase
import arrow.effects.typeclasses.MonadDefer
import arrow.typeclasses.Applicative
import arrow.typeclasses.ApplicativeError
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicBoolean

class ForSingleK private constructor()

data class SingleK<A>(val single: Single<A>) : Kind<ForSingleK, A> {
  companion object
}

internal fun <A> Kind<ForSingleK, A>.value(): Single<A> = (this as SingleK<A>).single

interface SingleKApplicativeInstance : Applicative<ForSingleK> {

  override fun <A> A.just(): SingleK<A> = SingleK(Single.just(this))

  /**
   * ff is subscribed only after the receiver succeeds, and an error from either side fails the
   * result.
   */
  override fun <A, B> Kind<ForSingleK, A>.ap(ff: Kind<ForSingleK, (A) -> B>): SingleK<B> =
    SingleK(value().flatMap { a -> ff.value().map { f -> f(a) } })

  override fun <A, B> Kind<ForSingleK, A>.map(f: (A) -> B): SingleK<B> = SingleK(value().map(f))
}

interface SingleKApplicativeErrorInstance : SingleKApplicativeInstance, ApplicativeError<ForSingleK, Throwable> {

  override fun <A> Throwable.raiseError(): SingleK<A> = SingleK(Single.error(this))

  /**
   * A success passes through untouched; only an error reaches f.
   */
  override fun <A> Kind<ForSingleK, A>.handleErrorWith(f: (Throwable) -> Kind<ForSingleK, A>): SingleK<A> =
    SingleK(value().onErrorResumeNext { e: Throwable -> f(e).value() })
}

interface SingleKBracketInstance : SingleKApplicativeInstance, Bracket<ForSingleK, Throwable> {

  /**
   * Release runs once: after use gives its value, after use fails, or when the subscriber goes
   * away first, whichever comes first.
   */
  override fun <A, B> Kind<ForSingleK, A>.bracketCase(
    release: (A, ExitCase<Throwable>) -> Kind<ForSingleK, Unit>,
    use: (A) -> Kind<ForSingleK, B>
  ): SingleK<B> = SingleK(value().flatMap { a ->
    val released = AtomicBoolean(false)
    // A second call finds released set and gives Single.just(Unit), so release runs at most once.
    fun releaseOnce(exitCase: ExitCase<Throwable>): Single<Unit> =
      Single.defer { if (released.compareAndSet(false, true)) release(a, exitCase).value() else Single.just(Unit) }
    // defer builds use's Single only on subscription; on error, release runs first and the same
    // error is then raised again.
    Single.defer { use(a).value() }
      .flatMap { b -> releaseOnce(ExitCase.Completed).map { b } }
      .onErrorResumeNext { e: Throwable -> releaseOnce(ExitCase.Error(e)).flatMap { Single.error<B>(e) } }
      .doOnDispose { releaseOnce(ExitCase.Cancelled).subscribe({}, {}) }
  })

  /**
   * The inner subscription is never handed to the emitter, so disposing the result leaves the
   * receiver running.
   */
  override fun <A> Kind<ForSingleK, A>.uncancelable(): SingleK<A> =
    SingleK(Single.create { emitter -> value().subscribe({ emitter.onSuccess(it!!) }, emitter::tryOnError) })
}

interface SingleKMonadDeferInstance : SingleKApplicativeErrorInstance, MonadDefer<ForSingleK> {

  override fun <A, B> Kind<ForSingleK, A>.flatMap(f: (A) -> Kind<ForSingleK, B>): SingleK<B> =
    SingleK(value().flatMap { f(it).value() })

  /**
   * fa is called again at every subscription.
   */
  override fun <A> defer(fa: () -> Kind<ForSingleK, A>): SingleK<A> = SingleK(Single.defer { fa().value() })
}

interface SingleKEffectInstance : SingleKMonadDeferInstance {

  /**
   * Calls cb with Right and the value, or with Left and the error.
   */
  fun <A> Kind<ForSingleK, A>.runAsync(cb: (Either<Throwable, A>) -> Kind<ForSingleK, Unit>): Kind<ForSingleK, Unit> =
    attempt().flatMap(cb)

  /**
   * blockingGet blocks the thread that calls unsafeRunSync, and a Left from attempt is thrown
   * again there.
   */
  fun <A> Kind<ForSingleK, A>.toIO(): IO<A> = IO { attempt().value().blockingGet().fold({ throw it }, { it }) }
}
