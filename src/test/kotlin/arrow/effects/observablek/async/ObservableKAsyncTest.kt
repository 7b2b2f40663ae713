/*
 * Checks the async operations on ObservableK: building observables from a callback, moving work
 * onto a single named thread, and running a cancel token on dispose but not after completion. The
 * executor is wrapped as a coroutine dispatcher so each step can report the thread it ran on.
 */
package arrow.effects.observablek.async

import arrow.core.Either
import arrow.effects.ObservableK
import io.reactivex.Observable
import kotlinx.coroutines.asCoroutineDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.Executors

class ObservableKAsyncTest {

  private val executor = Executors.newSingleThreadExecutor { Thread(it, "context-thread") }

  private val context = executor.asCoroutineDispatcher()

  private val boom = RuntimeException("boom")

  private fun threadName() = Thread.currentThread().name

  /**
   * Shuts the executor down after each test so its thread does not outlive it.
   */
  @After
  fun stop() = executor.shutdown()

  @Test
  fun `builds observables from callbacks`() {
    asyncF<Int> { cb -> cb(Either.Right(42)); ObservableK(Observable.just(Unit)) }.observable.test().assertResult(42)
    asyncF<Int> { cb -> cb(Either.Left(boom)); ObservableK(Observable.just(Unit)) }.observable.test().assertError(boom)
    asyncF<Int> { ObservableK(Observable.error(boom)) }.observable.test().assertError(boom)
    // never gives no value, error or completion, which assertEmpty checks.
    never<Int>().observable.test().assertEmpty()
  }

  @Test
  fun `runs later steps on the given context`() {
    assertEquals("context-thread", ObservableK(Observable.just(1)).continueOn(context).observable.map { threadName() }.blockingFirst())
    assertEquals("context-thread", delay(context) { threadName() }.observable.blockingFirst())
    assertEquals("context-thread", invoke(context) { threadName() }.observable.blockingFirst())
    assertEquals("context-thread", defer(context) { ObservableK(Observable.just(threadName())) }.observable.blockingFirst())
    assertEquals("context-thread", context.shift().observable.map { threadName() }.blockingFirst())
  }

  @Test
  fun `disposing runs the cancel token, completing does not`() {
    var cancels = 0
    val token = ObservableK(Observable.fromCallable { cancels++; Unit })
    // Neither source calls its callback, so each dispose runs the token once, making two.
    cancelable<Int> { token }.observable.subscribe().dispose()
    cancelableF<Int> { ObservableK(Observable.just(token)) }.observable.subscribe().dispose()
    assertEquals(2, cancels)
    // The callback completes the observable first, so the later dispose runs no token and the
    // count stays two.
    cancelable<Int> { cb -> cb(Either.Right(1)); token }.observable.test().assertResult(1).dispose()
    assertEquals(2, cancels)
  }
}
