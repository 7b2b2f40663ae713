/*
 * Checks that SingleK's defer helpers run their blocks only on subscription, and that
 * bindingCancellable stops at the first bind after cancelling.
 */
package arrow.effects.singlek.monadDefer

import arrow.core.Either
import arrow.effects.SingleK
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.util.concurrent.CancellationException

class SingleKMonadDeferTest {

  private fun <A> SingleK<A>.get(): A = single.blockingGet()

  @Test
  fun `defers work until each subscription`() {
    var runs = 0
    val delayed = delay { ++runs }
    val deferred = defer { runs += 10; SingleK(Single.just(runs)) }
    // Building both SingleKs runs neither block.
    assertEquals(0, runs)
    assertEquals(1, delayed.get())
    assertEquals(2, delayed.get())
    // Each get reruns its block: delayed gives 1, then 2, then deferred adds 10 to reach 12.
    assertEquals(12, deferred.get())
    assertEquals(1, delay(SingleK(Single.just(1))).get())
    assertEquals(1, invoke { 1 }.get())
    assertEquals(Unit, lazy().get())
    assertEquals(1, deferUnsafe { Either.Right(1) }.get())
    val boom = RuntimeException("boom")
    // A Left becomes the Single's error signal, and test() checks it.
    deferUnsafe<Int> { Either.Left(boom) }.single.test().assertError(boom)
  }

  @Test
  fun `bindingCancellable binds until it is cancelled`() {
    val (sum, _) = bindingCancellable { val a = SingleK(Single.just(1)).bind(); a + SingleK(Single.just(2)).bind() }
    assertEquals(3, (sum as SingleK<Int>).get())
    // The block calls cancel, which is set only after bindingCancellable returns and before test()
    // subscribes.
    lateinit var cancel: () -> Unit
    var afterSecondBind = false
    val (stopped, cancelIt) = bindingCancellable {
      SingleK(Single.just(1)).bind()
      cancel()
      SingleK(Single.just(2)).bind()
      afterSecondBind = true
    }
    cancel = cancelIt
    (stopped as SingleK<Unit>).single.test().assertError(CancellationException::class.java)
    // The second bind never resumes, so the flag stays false.
    assertFalse(afterSecondBind)
  }
}
