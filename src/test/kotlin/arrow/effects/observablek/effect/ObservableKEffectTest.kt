/*
 * Checks that runAsync hands each value and then the error to its callback as Either, and that
 * toIO runs an ObservableK as IO.
 */
package arrow.effects.observablek.effect

import arrow.core.Either
import arrow.effects.ObservableK
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.io.IOException

class ObservableKEffectTest {

  private val boom = IOException("boom")

  @Test
  fun `runs observables with a callback and as IO`() {
    val seen = mutableListOf<Either<Throwable, Int>>()
    ObservableK(Observable.just(1, 2).concatWith(Observable.error(boom)))
      .runAsync { seen += it; ObservableK(Observable.just(Unit)) }.observable.blockingSubscribe()
    assertEquals(listOf(Either.Right(1), Either.Right(2), Either.Left(boom)), seen)
    // unsafeRunSync gives 2 here, the last of the two emitted values.
    assertEquals(2, ObservableK(Observable.just(1, 2)).toIO().unsafeRunSync())
    val failing = ObservableK(Observable.error<Int>(boom)).toIO()
    // assertThrows returns the thrown IOException, which must be the very boom instance.
    assertEquals(boom, assertThrows(IOException::class.java) { failing.unsafeRunSync() })
  }
}
