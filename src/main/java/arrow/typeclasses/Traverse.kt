/*
 * Defines traversal of F through an applicative G; sequence is traverse with the identity
 * function, and flatTraverse traverses and then flattens the inner F with the given Monad.
 */
package arrow.typeclasses

import arrow.Kind

interface Traverse<F> {

  fun <G, A, B> traverse(fa: Kind<F, A>, AP: Applicative<G>, f: (A) -> Kind<G, B>): Kind<G, Kind<F, B>>

  fun <G, A> sequence(fa: Kind<F, Kind<G, A>>, AP: Applicative<G>): Kind<G, Kind<F, A>> = traverse(fa, AP) { it }

  fun <A, B> map(fa: Kind<F, A>, f: (A) -> B): Kind<F, B>

  fun <G, A, B> flatTraverse(fa: Kind<F, A>, M: Monad<F>, AP: Applicative<G>, f: (A) -> Kind<G, Kind<F, B>>): Kind<G, Kind<F, B>> =
    AP.run { traverse(fa, AP, f).map { M.run { it.flatten() } } }
}
