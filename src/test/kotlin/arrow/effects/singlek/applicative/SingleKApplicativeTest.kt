/*
 * Checks the applicative operations on SingleK with single values read back by blockingGet, and
 * that product fails with the same error whichever side fails.
 */
package arrow.effects.singlek.applicative

import arrow.core.Eval
import arrow.core.Tuple10
import arrow.core.Tuple2
import arrow.effects.SingleK
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class SingleKApplicativeTest {

  private fun <A> one(a: A) = SingleK(Single.just(a))

  private fun <A> SingleK<A>.get(): A = single.blockingGet()

  @Test
  fun `lifts, applies, maps and combines singles`() {
    assertEquals(1, 1.just().get())
    assertEquals(Unit, unit().get())
    // ap is infix here: the value 1 is given to the function held in the second single.
    assertEquals(2, (one(1) ap one { x: Int -> x + 1 }).get())
    assertEquals(2, (one(1) map { it + 1 }).get())
    assertEquals(3, one(1).map2(one(2)) { (a, b) -> a + b }.get())
    assertEquals(3, (one(1).map2Eval(Eval.now(one(2))) { (a, b) -> a + b }.value() as SingleK<Int>).get())
    // Ten chained product calls on single values end in one Tuple10 holding 1 to 10 in order.
    assertEquals(Tuple10(1, 2, 3, 4, 5, 6, 7, 8, 9, 10),
      one(1).product(one(2)).product(one(3)).product(one(4)).product(one(5)).product(one(6))
        .product(one(7)).product(one(8)).product(one(9)).product(one(10)).get())
    assertEquals(Tuple2(1, "a"), tupled(one(1), one("a")).get())
    assertEquals(55, map(one(1), one(2), one(3), one(4), one(5), one(6), one(7), one(8), one(9), one(10)) { (a, b, c, d, e, f, g, h, i, j) ->
      a + b + c + d + e + f + g + h + i + j
    }.get())
    assertEquals(BigDecimal("3.75"), one(BigDecimal("1.5")).plus(one(BigDecimal("2.25"))).get())
  }

  @Test
  fun `an error on either side of product gives that error`() {
    val boom = RuntimeException("boom")
    // assertError checks that the very instance boom comes through, from the right side here and
    // from the left side below.
    one(1).product(SingleK(Single.error<Int>(boom))).single.test().assertError(boom)
    SingleK(Single.error<Int>(boom)).product(one(1)).single.test().assertError(boom)
  }
}
