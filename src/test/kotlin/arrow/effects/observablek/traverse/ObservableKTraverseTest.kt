/*
 * Checks traverse, flatTraverse and sequence from ObservableK into SingleK and MaybeK, reading the
 * inner observable back through a cast helper.
 */
package arrow.effects.observablek.traverse

import arrow.Kind
import arrow.effects.ForMaybeK
import arrow.effects.MaybeK
import arrow.effects.ObservableK
import arrow.effects.SingleK
import arrow.effects.maybek.applicative.applicative
import arrow.effects.observablek.monad.monad
import arrow.effects.singlek.applicative.applicative
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test

class ObservableKTraverseTest {

  private fun <A> obs(vararg values: A) = ObservableK(Observable.fromArray(*values))

  /**
   * Casts any Kind to ObservableK so the nested results held inside SingleK and MaybeK can be
   * collected.
   */
  private fun <A> Kind<*, A>.values(): List<A> = (this as ObservableK<A>).observable.toList().blockingGet()

  @Test
  fun `traverses observables into another applicative`() {
    val doubled = obs(1, 2, 3).traverse(SingleK.applicative()) { SingleK(Single.just(it * 2)) } as SingleK
    assertEquals(listOf(2, 4, 6), doubled.single.blockingGet().values())
    // Each value becomes a Single of an observable; flatTraverse then flattens them with the
    // ObservableK monad, giving 1, 10, 2, 20.
    val flat = obs(1, 2).flatTraverse(ObservableK.monad(), SingleK.applicative()) { SingleK(Single.just(obs(it, it * 10))) } as SingleK
    assertEquals(listOf(1, 10, 2, 20), flat.single.blockingGet().values())
    assertEquals(listOf(2), obs(1).map { it + 1 }.values())
  }

  @Test
  fun `sequence gives an empty maybe when any value is empty`() {
    val all = obs<Kind<ForMaybeK, Int>>(MaybeK(Maybe.just(1)), MaybeK(Maybe.just(2))).sequence(MaybeK.applicative()) as MaybeK
    assertEquals(listOf(1, 2), all.maybe.blockingGet().values())
    // One empty MaybeK makes the whole sequence empty: the result completes with no value.
    val gap = obs<Kind<ForMaybeK, Int>>(MaybeK(Maybe.just(1)), MaybeK(Maybe.empty())).sequence(MaybeK.applicative()) as MaybeK
    gap.maybe.test().assertNoValues().assertComplete()
  }
}
