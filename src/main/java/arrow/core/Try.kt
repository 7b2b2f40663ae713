/*
 * A computation's result: a Success value or a Failure holding the Throwable.
 */
package arrow.core

import arrow.Kind

class ForTry private constructor()

sealed class Try<out A> : Kind<ForTry, A> {

  data class Success<out A>(val value: A) : Try<A>()

  data class Failure(val exception: Throwable) : Try<Nothing>()
}
