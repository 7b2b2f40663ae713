/*
 * Checks the applicative operations on ObservableK, collecting every emitted value into a list
 * with a blocking toList, including the infix product chain and the order that ap and product give
 * for multi-value sources.
 */
package arrow.effects.observablek.applicative

import arrow.core.Eval
import arrow.core.Tuple10
import arrow.core.Tuple2
import arrow.effects.ObservableK
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class ObservableKApplicativeTest {

  private fun <A> obs(vararg values: A) = ObservableK(Observable.fromArray(*values))

  private fun <A> ObservableK<A>.values(): List<A> = observable.toList().blockingGet()

  @Test
  fun `lifts, applies, maps and combines observables`() {
    assertEquals(listOf(1), 1.just().values())
    assertEquals(listOf(Unit), unit().values())
    assertEquals(listOf(2), obs(1).map { it + 1 }.values())
    assertEquals(listOf(3), obs(1).map2(obs(2)) { (a, b) -> a + b }.values())
    // map2Eval wraps its result in Eval; value() forces it and the cast turns the Kind back into
    // an ObservableK.
    assertEquals(listOf(3), (obs(1).map2Eval(Eval.now(obs(2))) { (a, b) -> a + b }.value() as ObservableK<Int>).values())
    assertEquals(listOf(Tuple10(1, 2, 3, 4, 5, 6, 7, 8, 9, 10)),
      (obs(1) product obs(2) product1 obs(3) product2 obs(4) product3 obs(5) product4 obs(6)
        product5 obs(7) product6 obs(8) product7 obs(9) product8 obs(10)).values())
    assertEquals(listOf(Tuple2(1, "a")), tupled(obs(1), obs("a")).values())
    assertEquals(listOf(55), map(obs(1), obs(2), obs(3), obs(4), obs(5), obs(6), obs(7), obs(8), obs(9), obs(10)) { (a, b, c, d, e, f, g, h, i, j) ->
      a + b + c + d + e + f + g + h + i + j
    }.values())
    assertEquals(listOf(BigDecimal("3.75")), (obs(BigDecimal("1.5")) + obs(BigDecimal("2.25"))).values())
  }

  @Test
  fun `pairs every value of the first observable with every value of the next, in order`() {
    // Values are the outer loop: 1 meets both functions giving 2 and 10, then 2 gives 3 and 20.
    assertEquals(listOf(2, 10, 3, 20), obs(1, 2).ap(obs<(Int) -> Int>({ it + 1 }, { it * 10 })).values())
    assertEquals(listOf(Tuple2(1, "a"), Tuple2(1, "b"), Tuple2(2, "a"), Tuple2(2, "b")), (obs(1, 2) product obs("a", "b")).values())
  }
}
