/*
 * Checks the applicative operations on FlowableK by wrapping values in Flowable.fromArray and
 * blocking until the whole stream is collected into a list, so each assertion compares every
 * emitted value in order.
 */
package arrow.effects.flowablek.applicative

import arrow.core.Eval
import arrow.core.Tuple10
import arrow.core.Tuple2
import arrow.core.Tuple3
import arrow.effects.FlowableK
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.math.BigDecimal

class FlowableKApplicativeTest {

  private fun <A> flow(vararg values: A) = FlowableK(Flowable.fromArray(*values))

  /**
   * Blocks until the flowable completes, so a source that never completes would hang the test.
   */
  private fun <A> FlowableK<A>.values(): List<A> = flowable.toList().blockingGet()

  @Test
  fun `lifts, applies, maps and combines flowables`() {
    assertEquals(listOf(1), 1.just1().values())
    assertEquals(listOf(Unit), unit().values())
    assertEquals(listOf(2), flow(1).map { it + 1 }.values())
    assertEquals(listOf(3), flow(1).map2(flow(2)) { (a, b) -> a + b }.values())
    assertEquals(listOf(Tuple3(1, "a", 2.0)), flow(Tuple2(1, "a")).product(flow(2.0)).values())
    assertEquals(listOf(Tuple10(1, 2, 3, 4, 5, 6, 7, 8, 9, 10)),
      tupled(flow(1), flow(2), flow(3), flow(4), flow(5), flow(6), flow(7), flow(8), flow(9), flow(10)).values())
    assertEquals(listOf(55), map(flow(1), flow(2), flow(3), flow(4), flow(5), flow(6), flow(7), flow(8), flow(9), flow(10)) { (a, b, c, d, e, f, g, h, i, j) ->
      a + b + c + d + e + f + g + h + i + j
    }.values())
    // plus adds the two decimals here: 1.5 and 2.25 give 3.75.
    assertEquals(listOf(BigDecimal("3.75")), flow(BigDecimal("1.5")).plus(flow(BigDecimal("2.25"))).values())
  }

  @Test
  fun `pairs every value of the first flow with every value of the next, in order`() {
    // Values are the outer loop: 1 meets both functions, giving 1+1=2 and 1*10=10, then 2 gives 3
    // and 20.
    assertEquals(listOf(2, 10, 3, 20), flow(1, 2).ap(flow<(Int) -> Int>({ it + 1 }, { it * 10 })).values())
    assertEquals(listOf(Tuple2(1, "a"), Tuple2(1, "b"), Tuple2(2, "a"), Tuple2(2, "b")), flow(1, 2).product(flow("a", "b")).values())
  }

  @Test
  fun `map2Eval forces its Eval only when the result is asked for`() {
    var forced = false
    // Eval.later defers its block, so building the result must not set forced; only result.value()
    // below runs it.
    val result = flow(1).map2Eval(Eval.later { forced = true; flow(2) }) { (a, b) -> a + b }
    assertFalse(forced)
    assertEquals(listOf(3), (result.value() as FlowableK<Int>).values())
  }
}
