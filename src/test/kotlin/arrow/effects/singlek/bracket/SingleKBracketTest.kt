/*
 * Checks bracketCase, bracket, guarantee, guaranteeCase and uncancelable on SingleK. Release steps
 * append their ExitCase to a shared list or add to a counter, so each test checks how often
 * release ran and with which case.
 */
package arrow.effects.singlek.bracket

import arrow.effects.SingleK
import arrow.effects.typeclasses.ExitCase
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SingleKBracketTest {

  private val boom = RuntimeException("boom")

  private val exits = mutableListOf<ExitCase<Throwable>>()

  /**
   * Gives a release step that appends the exit case only when it is subscribed to and run.
   */
  private val record = { exitCase: ExitCase<Throwable> -> SingleK(Single.fromCallable { exits += exitCase; Unit }) }

  @Test
  fun `releases once with how use ended`() {
    val resource = SingleK(Single.just(1))
    resource.bracketCase({ _, e -> record(e) }, { SingleK(Single.just(it + 1)) }).single.test().assertResult(2).dispose()
    resource.bracketCase({ _, e -> record(e) }, { SingleK(Single.error<Int>(boom)) }).single.test().assertError(boom)
    // Single.never never ends, so the dispose is what ends use, and release sees Cancelled.
    resource.bracketCase({ _, e -> record(e) }, { SingleK(Single.never<Int>()) }).single.subscribe().dispose()
    assertEquals(listOf(ExitCase.Completed, ExitCase.Error(boom), ExitCase.Cancelled), exits)
  }

  @Test
  fun `bracket and guarantee run their finalizer`() {
    var released = 0
    SingleK(Single.just(1)).bracket({ SingleK(Single.fromCallable { released += it }) }, { SingleK(Single.just(it)) })
      .single.test().assertResult(1)
    SingleK(Single.error<Int>(boom)).guarantee(SingleK(Single.fromCallable { released += 10 })).single.test().assertError(boom)
    // 1 from bracket's release plus 10 from guarantee gives 11.
    assertEquals(11, released)
    SingleK(Single.error<Int>(boom)).guaranteeCase(record).single.test().assertError(boom)
    assertEquals(listOf(ExitCase.Error(boom)), exits)
  }

  @Test
  fun `uncancelable keeps its source running after a dispose`() {
    val source = SingleSubject.create<Int>()
    SingleK(source).uncancelable().single.subscribe().dispose()
    // The source still has a subscriber after the dispose, so the dispose did not reach it.
    assertTrue(source.hasObservers())
  }
}
