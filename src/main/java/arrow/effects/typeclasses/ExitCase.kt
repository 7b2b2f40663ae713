package arrow.effects.typeclasses

/**
 * How the use step of a bracket ended, as its release step is told.
 */
sealed class ExitCase<out E> {

  object Completed : ExitCase<Nothing>()

  object Cancelled : ExitCase<Nothing>()

  data class Error<out E>(val e: E) : ExitCase<E>()
}
