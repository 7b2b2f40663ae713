/*
 * Holds a Left or a Right value; fold applies the function matching the case held.
 */
package arrow.core

sealed class Either<out A, out B> {

  data class Left<out A>(val a: A) : Either<A, Nothing>()

  data class Right<out B>(val b: B) : Either<Nothing, B>()

  inline fun <C> fold(ifLeft: (A) -> C, ifRight: (B) -> C): C = when (this) {
    is Left -> ifLeft(a)
    is Right -> ifRight(b)
  }
}
