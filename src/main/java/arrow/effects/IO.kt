package arrow.effects

/**
 * A computation that runs only when asked, and again at each unsafeRunSync().
 */
class IO<out A>(private val run: () -> A) {

  fun unsafeRunSync(): A = run()
}
