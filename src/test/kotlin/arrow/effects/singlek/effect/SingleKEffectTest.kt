/*
 * Checks that SingleK's runAsync passes success as Right and failure as Left to its callback, and
 * that toIO returns the value or rethrows the same exception.
 */
package arrow.effects.singlek.effect

import arrow.core.Either
import arrow.effects.SingleK
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.io.IOException

class SingleKEffectTest {

  private val boom = IOException("boom")

  @Test
  fun `runs singles with a callback and as IO`() {
    val seen = mutableListOf<Either<Throwable, Int>>()
    // blockingGet subscribes and waits, so the callback has run before seen is compared.
    SingleK(Single.just(1)).runAsync { seen += it; SingleK(Single.just(Unit)) }.single.blockingGet()
    SingleK(Single.error<Int>(boom)).runAsync { seen += it; SingleK(Single.just(Unit)) }.single.blockingGet()
    assertEquals(listOf(Either.Right(1), Either.Left(boom)), seen)
    assertEquals(1, SingleK(Single.just(1)).toIO().unsafeRunSync())
    val failing = SingleK(Single.error<Int>(boom)).toIO()
    // assertThrows returns the thrown exception, so comparing it with boom checks that the same
    // instance is rethrown.
    assertEquals(boom, assertThrows(IOException::class.java) { failing.unsafeRunSync() })
  }
}
