/*
 * Extension functions give Kind<ForObservableK, A> values traverse-style operations, and each one
 * delegates to the instance returned by ObservableK.traverse(). The @JvmName annotations fix the
 * JVM method names.
 */
package arrow.effects.observablek.traverse

import arrow.Kind
import arrow.effects.ForObservableK
import arrow.effects.ObservableK
import arrow.effects.ObservableKTraverseInstance
import arrow.typeclasses.Applicative
import arrow.typeclasses.Monad

@JvmName("traverse")
fun <G, A, B> Kind<ForObservableK, A>.traverse(
        ap: Applicative<G>,
        f: (A) -> Kind<G, B>): Kind<G, Kind<ForObservableK, B>> =
        ObservableK.traverse().traverse(this, ap, f)

@JvmName("sequence")
fun <G, A> Kind<ForObservableK, Kind<G, A>>.sequence(ap: Applicative<G>): Kind<G, Kind<ForObservableK, A>> =
        ObservableK.traverse().sequence(this, ap)

@JvmName("map")
fun <A, B> Kind<ForObservableK, A>.map(f: (A) -> B): ObservableK<B> =
        ObservableK.traverse().map(this, f)

/**
 * The monad parameter is passed along with f, whose results already wrap ObservableK, so the
 * nested ObservableK layers can be merged into one.
 */
@JvmName("flatTraverse")
fun <G, A, B> Kind<ForObservableK, A>.flatTraverse(
        monad: Monad<ForObservableK>,
        ap: Applicative<G>,
        f: (A) -> Kind<G, Kind<ForObservableK, B>>
): Kind<G, Kind<ForObservableK, B>> =
        ObservableK.traverse().flatTraverse(
                this,
                monad,
                ap,
                f
        )

/**
 * Each call returns a new anonymous object that overrides nothing, so all of its behavior comes
 * from ObservableKTraverseInstance's own members.
 */
fun ObservableK.Companion.traverse(): ObservableKTraverseInstance =
        object : ObservableKTraverseInstance {}
