/*
 * Checks the ApplicativeError operations on SingleK with Throwable as the error type: raising,
 * recovering, attempt into Either, conversion from Option, Either and Try, and catch, where a
 * thrown exception goes through the recover function before it is raised.
 */
package arrow.effects.singlek.applicativeError

import arrow.core.Either
import arrow.core.None
import arrow.core.Some
import arrow.core.Try
import arrow.effects.SingleK
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test

class SingleKApplicativeErrorTest {

  private val boom = RuntimeException("boom")

  private val failed = SingleK(Single.error<Int>(boom))

  private fun <A> SingleK<A>.get(): A = single.blockingGet()

  @Test
  fun `raises and recovers errors`() {
    boom.raiseError<Int>().single.test().assertError(boom)
    assertEquals(2, failed.handleErrorWith { SingleK(Single.just(2)) }.get())
    assertEquals("boom", SingleK(Single.error<String>(boom)).handleError { it.message!! }.get())
    // attempt turns the failure into a successful Left holding boom, so get does not throw.
    assertEquals(Either.Left(boom), failed.attempt().get())
    assertEquals(Either.Right(1), SingleK(Single.just(1)).attempt().get())
    assertEquals(1, catch({ it }) { 1 }.get())
    assertEquals(1, SingleK.applicativeError().catch { 1 }.get())
  }

  @Test
  fun `turns Option, Either and Try into singles`() {
    val other = IllegalStateException("other")
    assertEquals(1, Some(1).fromOption { boom }.get())
    None.fromOption<Int> { boom }.single.test().assertError(boom)
    assertEquals(1, Either.Right(1).fromEither<Int, String> { boom }.get())
    // The Left string goes through the mapping into an IllegalStateException whose message is that
    // string.
    Either.Left("bad").fromEither<Int, String> { IllegalStateException(it) }.single.test().assertErrorMessage("bad")
    assertEquals(1, Try.Success(1).fromTry { it }.get())
    // This mapping ignores the Try's own exception, so other, not boom, is raised.
    Try.Failure(boom).fromTry<Int> { other }.single.test().assertError(other)
  }

  @Test
  fun `catch raises what the block throws, through the mapping`() {
    catch({ IllegalStateException(it.message) }) { throw boom }.single.test()
      .assertError(IllegalStateException::class.java).assertErrorMessage("boom")
    SingleK.applicativeError().catch<Int> { throw boom }.single.test().assertError(boom)
  }
}
