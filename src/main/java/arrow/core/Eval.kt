package arrow.core

/**
 * A value computed at most once: now holds it already, later computes it on the first value() call.
 */
class Eval<out A> private constructor(private val computed: Lazy<A>) {

  fun value(): A = computed.value

  fun <B> map(f: (A) -> B): Eval<B> = later { f(value()) }

  companion object {
    fun <A> now(a: A): Eval<A> = Eval(lazyOf(a))

    fun <A> later(f: () -> A): Eval<A> = Eval(lazy(f))
  }
}
