/*
 * Declares map over a type constructor F and derives the other operations from it, so each keeps
 * the shape of its input and only replaces or pairs the values inside.
 */
package arrow.typeclasses

import arrow.Kind
import arrow.core.Tuple2

interface Functor<F> {

  fun <A, B> Kind<F, A>.map(f: (A) -> B): Kind<F, B>

  /**
   * Ignores g and maps with f alone.
   */
  fun <A, B> Kind<F, A>.imap(f: (A) -> B, g: (B) -> A): Kind<F, B> = map(f)

  fun <A, B> lift(f: (A) -> B): (Kind<F, A>) -> Kind<F, B> = { fa -> fa.map(f) }

  fun <A> Kind<F, A>.unit(): Kind<F, Unit> = map { }

  fun <A, B> Kind<F, A>.fproduct(f: (A) -> B): Kind<F, Tuple2<A, B>> = map { a -> Tuple2(a, f(a)) }

  fun <A, B> Kind<F, A>.`as`(b: B): Kind<F, B> = map { b }

  fun <A, B> Kind<F, A>.tupleLeft(b: B): Kind<F, Tuple2<B, A>> = map { a -> Tuple2(b, a) }

  fun <A, B> Kind<F, A>.tupleRight(b: B): Kind<F, Tuple2<A, B>> = map { a -> Tuple2(a, b) }

  fun <B, A : B> Kind<F, A>.widen(): Kind<F, B> = this
}
