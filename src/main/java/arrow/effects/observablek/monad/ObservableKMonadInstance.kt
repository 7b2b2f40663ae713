/*
 * Exposes each ObservableK monad operation as a top-level function that builds a new instance
 * through ObservableK.monad() and delegates the call to it. Inside each run block, the call on
 * this@label resolves to the instance's member extension, so the wrappers do not call themselves.
 * The instance is an anonymous object that adds nothing to the interface's defaults, so the
 * wrappers share no state and can be called in any order. Where a wrapper casts, it narrows the
 * instance's result to ObservableK.
 */
package arrow.effects.observablek.monad

import arrow.Kind
import arrow.core.Either
import arrow.core.Eval
import arrow.core.Tuple2
import arrow.effects.ForObservableK
import arrow.effects.ObservableK
import arrow.effects.ObservableKMonadInstance
import arrow.typeclasses.MonadContinuation
import kotlin.jvm.JvmName

@JvmName("flatMap")
fun <A, B> Kind<ForObservableK, A>.flatMap(arg1: (A) -> Kind<ForObservableK, B>): ObservableK<B> =
  ObservableK.monad().run {
    // Inside run this resolves to the instance's member extension, not this top-level function, so
    // it does not recurse.
    this@flatMap.flatMap(arg1)
  }

/**
 * There is no receiver here, so the call goes straight to the instance with no run scope.
 */
@JvmName("tailRecM")
fun <A, B> tailRecM(arg0: A, arg1: (A) -> Kind<ForObservableK, Either<A, B>>): ObservableK<B> =
  ObservableK.monad().tailRecM(arg0, arg1)

@JvmName("map")
fun <A, B> Kind<ForObservableK, A>.map(arg1: (A) -> B): ObservableK<B> =
  ObservableK.monad().run {
    // The call is resolved the same way as in flatMap.
    this@map.map(arg1)
  }

@JvmName("ap")
fun <A, B> Kind<ForObservableK, A>.ap(arg1: Kind<ForObservableK, (A) -> B>): ObservableK<B> =
  ObservableK.monad().run {
    this@ap.ap(arg1)
  }

@JvmName("flatten")
fun <A> Kind<ForObservableK, Kind<ForObservableK, A>>.flatten(): ObservableK<A> =
  ObservableK.monad().run {
    // This unchecked cast throws ClassCastException if the instance returns a Kind whose runtime
    // class is not ObservableK.
    this@flatten.flatten() as ObservableK<A>
  }

@JvmName("followedBy")
fun <A, B> Kind<ForObservableK, A>.followedBy(arg1: Kind<ForObservableK, B>): ObservableK<B> =
  ObservableK.monad().run {
    this@followedBy.followedBy(arg1) as ObservableK<B>
  }

@JvmName("followedByEval")
fun <A, B> Kind<ForObservableK, A>.followedByEval(arg1: Eval<Kind<ForObservableK, B>>): ObservableK<B> =
  ObservableK.monad().run {
    this@followedByEval.followedByEval(arg1) as ObservableK<B>
  }

@JvmName("effectM")
fun <A, B> Kind<ForObservableK, A>.effectM(arg1: (A) -> Kind<ForObservableK, B>): ObservableK<A> =
  ObservableK.monad().run {
    this@effectM.effectM(arg1) as ObservableK<A>
  }

@JvmName("forEffect")
fun <A, B> Kind<ForObservableK, A>.forEffect(arg1: Kind<ForObservableK, B>): ObservableK<A> =
  ObservableK.monad().run {
    // The result keeps the receiver's type A, so the cast targets ObservableK<A>, not the type B
    // of arg1.
    this@forEffect.forEffect(arg1) as ObservableK<A>
  }

@JvmName("forEffectEval")
fun <A, B> Kind<ForObservableK, A>.forEffectEval(arg1: Eval<Kind<ForObservableK, B>>): ObservableK<A> =
  ObservableK.monad().run {
    this@forEffectEval.forEffectEval(arg1) as ObservableK<A>
  }

@JvmName("mproduct")
fun <A, B> Kind<ForObservableK, A>.mproduct(arg1: (A) -> Kind<ForObservableK, B>): ObservableK<Tuple2<A, B>> =
  ObservableK.monad().run {
    this@mproduct.mproduct(arg1) as ObservableK<Tuple2<A, B>>
  }

@JvmName("ifM")
fun <B> Kind<ForObservableK, Boolean>.ifM(arg1: () -> Kind<ForObservableK, B>, arg2: () -> Kind<ForObservableK, B>): ObservableK<B> =
  ObservableK.monad().run {
    this@ifM.ifM(arg1, arg2) as ObservableK<B>
  }

/**
 * The suspend block runs with a MonadContinuation receiver, and the instance's result is cast to
 * ObservableK<B>.
 */
@JvmName("binding")
fun <B> binding(arg0: suspend MonadContinuation<ForObservableK, *>.() -> B): ObservableK<B> =
  ObservableK.monad().binding(arg0) as ObservableK<B>

// Instance relying entirely on the interface's default implementations
fun ObservableK.Companion.monad(): ObservableKMonadInstance =
  object : ObservableKMonadInstance {}
