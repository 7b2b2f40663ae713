/*
 * Checks each Functor operation on a MaybeK holding 1, reading results with blockingGet, and that
 * map over an empty Maybe completes with no value.
 */
package arrow.effects.maybek.functor

import arrow.core.Tuple2
import arrow.effects.MaybeK
import io.reactivex.Maybe
import org.junit.Assert.assertEquals
import org.junit.Test

class MaybeKFunctorTest {

  private val one = MaybeK(Maybe.just(1))

  @Test
  fun `maps the value of a maybe`() {
    assertEquals(2, one.map { it + 1 }.maybe.blockingGet())
    assertEquals("1", one.imap({ it.toString() }, { it.toInt() }).maybe.blockingGet())
    // lift returns a plain function from Kind to Kind, so its result needs the cast back to
    // MaybeK.
    assertEquals(3, (lift { x: Int -> x + 2 }(one) as MaybeK<Int>).maybe.blockingGet())
    assertEquals(Unit, one.unit().maybe.blockingGet())
    assertEquals(Tuple2(1, "1"), one.fproduct { it.toString() }.maybe.blockingGet())
    assertEquals("x", one.`as`("x").maybe.blockingGet())
    assertEquals(Tuple2("x", 1), one.tupleLeft("x").maybe.blockingGet())
    assertEquals(Tuple2(1, "x"), one.tupleRight("x").maybe.blockingGet())
    // widen keeps the value 1; only the static type changes to Number.
    assertEquals(1, one.widen<Number, Int>().maybe.blockingGet())
    MaybeK(Maybe.empty<Int>()).map { it + 1 }.maybe.test().assertNoValues().assertComplete()
  }
}
