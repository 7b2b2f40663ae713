/*
 * Checks the applicative operations on MaybeK with single-value Maybe sources read back by
 * blockingGet, and that product with an empty Maybe on either side completes without a value.
 */
package arrow.effects.maybek.applicative

import arrow.core.Eval
import arrow.core.Tuple10
import arrow.core.Tuple2
import arrow.effects.MaybeK
import io.reactivex.Maybe
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class MaybeKApplicativeTest {

  private fun <A> some(a: A) = MaybeK(Maybe.just(a))

  private fun <A> MaybeK<A>.get(): A = maybe.blockingGet()

  @Test
  fun `lifts, applies, maps and combines maybes`() {
    assertEquals(1, 1.just().get())
    assertEquals(Unit, unit().get())
    assertEquals(2, some(1).ap(some { x: Int -> x + 1 }).get())
    assertEquals(2, some(1).map { it + 1 }.get())
    assertEquals(3, some(1).map2(some(2)) { (a, b) -> a + b }.get())
    // map2Eval returns an Eval, so value() forces it and the cast recovers the MaybeK from the
    // Kind.
    assertEquals(3, (some(1).map2Eval(Eval.now(some(2))) { (a, b) -> a + b }.value() as MaybeK<Int>).get())
    // The chain of product calls grows the tuple by one element per source, so ten sources end in
    // a Tuple10 holding 1 to 10.
    assertEquals(Tuple10(1, 2, 3, 4, 5, 6, 7, 8, 9, 10),
      some(1).product(some(2)).product1(some(3)).product2(some(4)).product3(some(5)).product4(some(6))
        .product5(some(7)).product6(some(8)).product7(some(9)).product8(some(10)).get())
    assertEquals(Tuple2(1, "a"), tupled(some(1), some("a")).get())
    assertEquals(55, map(some(1), some(2), some(3), some(4), some(5), some(6), some(7), some(8), some(9), some(10)) { (a, b, c, d, e, f, g, h, i, j) ->
      a + b + c + d + e + f + g + h + i + j
    }.get())
    assertEquals(BigDecimal("3.75"), (some(BigDecimal("1.5")) + some(BigDecimal("2.25"))).get())
  }

  @Test
  fun `an empty maybe on either side gives an empty result`() {
    // test() subscribes; assertNoValues with assertComplete shows the result ended empty rather
    // than with an error.
    some(1).product(MaybeK(Maybe.empty<Int>())).maybe.test().assertNoValues().assertComplete()
    MaybeK(Maybe.empty<Int>()).product(some(1)).maybe.test().assertNoValues().assertComplete()
  }
}
