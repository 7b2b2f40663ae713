package arrow.effects.singlek.monadDefer

import arrow.Kind
import arrow.core.Either
import arrow.core.Tuple2
import arrow.effects.ForSingleK
import arrow.effects.SingleK
import arrow.effects.SingleKMonadDeferInstance
import arrow.effects.typeclasses.MonadDeferCancellableContinuation
import kotlin.jvm.JvmName

/**
 * Every wrapper calls monadDefer(), which creates a new stateless instance on each call. Where a
 * member returns a Kind, the cast narrows it to SingleK.
 */
@JvmName("defer")
fun <A> defer(arg0: () -> Kind<ForSingleK, A>): SingleK<A> = SingleK.monadDefer().defer(arg0)

@JvmName("delay")
fun <A> delay(arg0: () -> A): SingleK<A> = SingleK.monadDefer().delay(arg0) as SingleK<A>

/**
 * This shares the JVM name "delay" with the overload above. Their parameter types differ
 * (Function0 versus Kind), so the JVM signatures do not clash.
 */
@JvmName("delay")
fun <A> delay(arg0: Kind<ForSingleK, A>): SingleK<A> = SingleK.monadDefer().delay(arg0) as SingleK<A>

@JvmName("invoke")
fun <A> invoke(arg0: () -> A): SingleK<A> = SingleK.monadDefer().invoke(arg0) as SingleK<A>

@JvmName("lazy")
fun lazy(): SingleK<Unit> = SingleK.monadDefer().lazy() as SingleK<Unit>

@JvmName("deferUnsafe")
fun <A> deferUnsafe(arg0: () -> Either<Throwable, A>): SingleK<A> = SingleK.monadDefer().deferUnsafe(arg0) as SingleK<A>

@JvmName("bindingCancellable")
fun <B> bindingCancellable(arg0: suspend MonadDeferCancellableContinuation<ForSingleK, *>.() -> B): Tuple2<Kind<ForSingleK, B>, () -> Unit> =
  SingleK.monadDefer().bindingCancellable(arg0)

// All members come from the interface's default implementations.
fun SingleK.Companion.monadDefer(): SingleKMonadDeferInstance =
  object : SingleKMonadDeferInstance {}
