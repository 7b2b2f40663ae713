/*
 * An optional value, Some or None, tagged as a Kind by ForOption.
 */
package arrow.core

import arrow.Kind

class ForOption private constructor()

sealed class Option<out A> : Kind<ForOption, A>

data class Some<out A>(val value: A) : Option<A>()

object None : Option<Nothing>()
