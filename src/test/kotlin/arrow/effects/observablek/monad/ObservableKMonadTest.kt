/*
 * Checks the Monad operations on ObservableK, collecting each result with a blocking toList:
 * flatMap concatenates inner observables in source order, tailRecM runs deep and branching loops
 * and passes errors on, and a binding block runs once per subscription and stops at the first
 * error.
 */
package arrow.effects.observablek.monad

import arrow.core.Either
import arrow.core.Eval
import arrow.core.Tuple2
import arrow.effects.ObservableK
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.util.concurrent.TimeUnit

class ObservableKMonadTest {

  private fun <A> obs(vararg values: A) = ObservableK(Observable.fromArray(*values))

  private fun <A> ObservableK<A>.values(): List<A> = observable.toList().blockingGet()

  private val boom = RuntimeException("boom")

  @Test
  fun `chains observables`() {
    // Each source value is replaced by its inner values in order: 1 gives 1, 10 and 2 gives 2, 20.
    assertEquals(listOf(1, 10, 2, 20), obs(1, 2).flatMap { obs(it, it * 10) }.values())
    assertEquals(listOf(2), obs(1).map { it + 1 }.values())
    assertEquals(listOf(2), obs(1).ap(obs({ x: Int -> x + 1 })).values())
    assertEquals(listOf(1, 2), obs(obs(1), obs(2)).flatten().values())
    assertEquals(listOf("a", "a"), obs(1, 2).followedBy(obs("a")).values())
    assertEquals(listOf("a"), obs(1).followedByEval(Eval.later { obs("a") }).values())
    assertEquals(listOf(1, 1, 2, 2), obs(1, 2).effectM { obs("x", "y") }.values())
    assertEquals(listOf(1), obs(1).forEffect(obs("a")).values())
    assertEquals(listOf(1), obs(1).forEffectEval(Eval.later { obs("a") }).values())
    assertEquals(listOf(Tuple2(1, 2)), obs(1).mproduct { obs(it + 1) }.values())
    assertEquals(listOf("yes", "no"), obs(true, false).ifM({ obs("yes") }, { obs("no") }).values())
    assertEquals(listOf(3), binding { val a = obs(1).bind(); a + obs(2).bind() }.values())
  }

  @Test
  fun `flatMap concatenates rather than merges`() {
    // Value 1 waits 100 ms and value 2 waits 50 ms, so output in source order rather than delay
    // order shows the inner observables are concatenated.
    val slowFirst = obs(1, 2).flatMap { ObservableK(Observable.just(it).delay((3 - it) * 50L, TimeUnit.MILLISECONDS)) }
    assertEquals(listOf(1, 2), slowFirst.values())
  }

  @Test
  fun `tailRecM loops in order without overflowing the stack`() {
    // Runs 10,000 Left steps before Right(10000), so the loop must not add stack depth per step.
    assertEquals(listOf(10_000), tailRecM(0) { n -> obs<Either<Int, Int>>(if (n < 10_000) Either.Left(n + 1) else Either.Right(n)) }.values())
    // At n 0 and 1 the step emits Left(n+1) then Right(n); each Left is followed first, so 2 comes
    // out before 1, then 0.
    assertEquals(listOf(2, 1, 0), tailRecM(0) { n ->
      if (n < 2) obs<Either<Int, Int>>(Either.Left(n + 1), Either.Right(n)) else obs<Either<Int, Int>>(Either.Right(n))
    }.values())
    tailRecM(0) { ObservableK(Observable.error<Either<Int, Int>>(boom)) }.observable.test().assertError(boom)
    val later = ObservableK(Observable.just<Either<Int, Int>>(Either.Left(1)).subscribeOn(Schedulers.io()))
    // The Left arrives on an io thread, so the next step runs there and throws; awaitDone waits
    // for that error to arrive.
    tailRecM(0) { n -> if (n > 0) throw boom else later }.observable.test().awaitDone(5, TimeUnit.SECONDS).assertError(boom)
  }

  @Test
  fun `binding runs its block at each subscription`() {
    var runs = 0
    val sum = binding { runs++; obs(1).bind() + obs(2).bind() }
    assertEquals(0, runs)
    assertEquals(listOf(3), sum.values())
    assertEquals(listOf(3), sum.values())
    assertEquals(2, runs)
  }

  @Test
  fun `an error in a bound value ends the binding with that error`() {
    var after = false
    binding { ObservableK(Observable.error<Int>(boom)).bind(); after = true }.observable.test().assertError(boom)
    assertFalse(after)
  }
}
