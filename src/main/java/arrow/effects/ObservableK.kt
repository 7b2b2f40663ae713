package arrow.effects

import arrow.Kind
import arrow.core.Either
import arrow.effects.typeclasses.Async
import arrow.typeclasses.Applicative
import arrow.typeclasses.Monad
import arrow.typeclasses.Traverse
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.startCoroutine

class ForObservableK private constructor()

data class ObservableK<A>(val observable: Observable<A>) : Kind<ForObservableK, A> {
  companion object
}

internal fun <A> Kind<ForObservableK, A>.value(): Observable<A> = (this as ObservableK<A>).observable

private fun <A> Kind<ForObservableK, A>.attempted(): Observable<Either<Throwable, A>> =
  value().map<Either<Throwable, A>> { Either.Right(it) }.onErrorReturn { Either.Left(it) }

interface ObservableKApplicativeInstance : Applicative<ForObservableK> {

  override fun <A> A.just(): ObservableK<A> = ObservableK(Observable.just(this))

  override fun <A, B> Kind<ForObservableK, A>.ap(ff: Kind<ForObservableK, (A) -> B>): ObservableK<B> =
    ObservableK(value().concatMap { a -> ff.value().map { f -> f(a) } })

  override fun <A, B> Kind<ForObservableK, A>.map(f: (A) -> B): ObservableK<B> = ObservableK(value().map(f))
}

interface ObservableKMonadInstance : ObservableKApplicativeInstance, Monad<ForObservableK> {

  override fun <A, B> Kind<ForObservableK, A>.flatMap(f: (A) -> Kind<ForObservableK, B>): ObservableK<B> =
    ObservableK(value().concatMap { f(it).value() })

  /**
   * Keeps the values still to be looked at on a stack, so a long loop needs no deeper call stack.
   * Each step's values are gathered before the first of them is expanded, which keeps the order
   * that concatenating gives.
   */
  override fun <A, B> tailRecM(a: A, f: (A) -> Kind<ForObservableK, Either<A, B>>): ObservableK<B> =
    ObservableK(Observable.create { emitter ->
      val pending = ArrayDeque<Either<A, B>>(listOf(Either.Left(a)))
      val wip = AtomicInteger()
      fun drain() {
        if (wip.getAndIncrement() != 0) return
        do {
          while (!emitter.isDisposed) {
            when (val next = pending.removeFirstOrNull() ?: return emitter.onComplete()) {
              is Either.Right -> emitter.onNext(next.b!!)
              is Either.Left -> {
                emitter.setDisposable(Observable.defer { f(next.a).value() }.toList().subscribe({ pending.addAll(0, it); drain() }, emitter::onError))
                break
              }
            }
          }
        } while (wip.decrementAndGet() != 0)
      }
      drain()
    })
}

interface ObservableKTraverseInstance : Traverse<ForObservableK> {

  /**
   * Waits for all the receiver's values, then combines f's results in their order.
   */
  override fun <G, A, B> traverse(fa: Kind<ForObservableK, A>, AP: Applicative<G>, f: (A) -> Kind<G, B>): Kind<G, ObservableK<B>> =
    AP.run {
      fa.value().toList().blockingGet()
        .fold(emptyList<B>().just()) { acc, a -> acc.map2(f(a)) { (bs, b) -> bs + b } }
        .map { ObservableK(Observable.fromIterable(it)) }
    }

  override fun <A, B> map(fa: Kind<ForObservableK, A>, f: (A) -> B): ObservableK<B> = ObservableK(fa.value().map(f))
}

interface ObservableKAsyncInstance : ObservableKMonadInstance, Async<ForObservableK> {

  override fun <A> asyncF(k: ((Either<Throwable, A>) -> Unit) -> Kind<ForObservableK, Unit>): ObservableK<A> =
    cancelableF { cb -> k(cb).map { unit() } }

  /**
   * Later steps run through the context's interceptor, as a coroutine started on that context would.
   */
  override fun <A> continueOn(fa: Kind<ForObservableK, A>, ctx: CoroutineContext): ObservableK<A> =
    ObservableK(fa.value().observeOn(Schedulers.from(Executor { task ->
      suspend { task.run() }.startCoroutine(Continuation(ctx) { it.getOrThrow() })
    })))

  override fun <A> cancelableF(k: ((Either<Throwable, A>) -> Unit) -> Kind<ForObservableK, Kind<ForObservableK, Unit>>): ObservableK<A> =
    ObservableK(Observable.create { emitter ->
      val done = AtomicBoolean(false)
      val registration = k { result ->
        if (done.compareAndSet(false, true)) result.fold(emitter::tryOnError) { emitter.onNext(it!!); emitter.onComplete() }
      }
      registration.value().subscribe({ token ->
        emitter.setCancellable { if (done.compareAndSet(false, true)) token.value().subscribe() }
      }, emitter::tryOnError)
    })
}

interface ObservableKEffectInstance {

  /**
   * Calls cb with Right for each value and with Left once if an error comes, in that order.
   */
  fun <A> Kind<ForObservableK, A>.runAsync(cb: (Either<Throwable, A>) -> Kind<ForObservableK, Unit>): ObservableK<Unit> =
    ObservableK(attempted().concatMap { cb(it).value() })

  /**
   * The IO gives the last value, or throws the error that ended the values.
   */
  fun <A> Kind<ForObservableK, A>.toIO(): IO<A> = IO { attempted().blockingLast().fold({ throw it }, { it }) }
}
