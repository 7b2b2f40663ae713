/*
 * Top-level helpers that expose the members of FlowableKApplicativeInstance as plain functions on
 * FlowableK. Every helper other than applicative builds an instance with FlowableK.applicative()
 * and calls the matching default member, most of them inside run. Where that member returns a bare
 * Kind, the helper casts it back to FlowableK. These casts succeed because the instance's just, ap
 * and map all build FlowableK, and every default used here ends in one of them. JvmName gives each
 * erased signature its own JVM method name.
 */
package arrow.effects.flowablek.applicative

import arrow.Kind
import arrow.core.Eval
import arrow.core.Tuple10
import arrow.core.Tuple2
import arrow.core.Tuple3
import arrow.core.Tuple4
import arrow.core.Tuple5
import arrow.core.Tuple6
import arrow.core.Tuple7
import arrow.core.Tuple8
import arrow.core.Tuple9
import arrow.effects.FlowableK
import arrow.effects.FlowableKApplicativeInstance
import arrow.effects.ForFlowableK
import java.math.BigDecimal

/**
 * Every call allocates a fresh anonymous instance with no state of its own. All behaviour comes
 * from the interface's default members, so repeated calls behave alike.
 */
fun FlowableK.Companion.applicative(): FlowableKApplicativeInstance =
        object : FlowableKApplicativeInstance {}

/**
 * JvmName only changes the JVM method name. Kotlin callers still write just1().
 */
@JvmName("just1")
fun <A> A.just1(): FlowableK<A> = FlowableK.applicative().run {
    // Inside run, bare this is the instance, so the receiver value has to be named with
    // this@just1.
    this@just1.just<A>()
}

/**
 * unit is the instance's Unit.just(), a Flowable that gives Unit once and completes.
 */
@JvmName("unit")
fun unit(): FlowableK<Unit> = FlowableK.applicative().unit() as FlowableK<Unit>

/**
 * For each receiver value, concatMap subscribes to ff again and applies its functions in turn, so
 * values 1, 2 with functions f, g give f(1), g(1), f(2), g(2).
 */
@JvmName("ap")
fun <A, B> Kind<ForFlowableK, A>.ap(ff: Kind<ForFlowableK, (A) -> B>): FlowableK<B> =
        FlowableK.applicative().run { this@ap.ap<A, B>(ff) }

/**
 * Every product overload here erases to product(Kind, Kind) on the JVM, so each one needs its own
 * JvmName (product, product1 to product8), or the class file would hold clashing signatures.
 */
@JvmName("product")
fun <A, B> Kind<ForFlowableK, A>.product(fb: Kind<ForFlowableK, B>): FlowableK<Tuple2<A, B>> =
        FlowableK.applicative().run { this@product.product<A, B>(fb) as FlowableK<Tuple2<A, B>> }

/**
 * Flowable.map keeps the order and count of values, and an error from the receiver ends the result
 * the same way.
 */
@JvmName("map")
fun <A, B> Kind<ForFlowableK, A>.map(f: (A) -> B): FlowableK<B> =
        FlowableK.applicative().run { this@map.map<A, B>(f) }

/**
 * map2 is product followed by map, so f sees one Tuple2 per pair; for example receiver 1, 2 with
 * fb giving 10 and f summing gives 11, 12.
 */
@JvmName("map2")
fun <A, B, Z> Kind<ForFlowableK, A>.map2(fb: Kind<ForFlowableK, B>, f: (Tuple2<A, B>) -> Z): FlowableK<Z> =
        FlowableK.applicative().run { this@map2.map2<A, B, Z>(fb, f) as FlowableK<Z> }

/**
 * The result stays an Eval of Kind. Narrowing it to FlowableK here would mean forcing the Eval.
 */
@JvmName("map2Eval")
fun <A, B, Z> Kind<ForFlowableK, A>.map2Eval(fb: Eval<Kind<ForFlowableK, B>>, f: (Tuple2<A, B>) -> Z): Eval<Kind<ForFlowableK, Z>> =
        FlowableK.applicative().run { this@map2Eval.map2Eval<A, B, Z>(fb, f) }

// Explicit type arguments select the instance's tuple-extending product overloads.
@JvmName("product1")
fun <A, B, Z> Kind<ForFlowableK, Tuple2<A, B>>.product(fb: Kind<ForFlowableK, Z>): FlowableK<Tuple3<A, B, Z>> =
        FlowableK.applicative().run {
            // The new value always goes in the last slot of the wider tuple. For example, a
            // Tuple2(1, "a") producted with 2.0 gives Tuple3(1, "a", 2.0).
            this@product.product<A, B, Z>(fb) as FlowableK<Tuple3<A, B, Z>>
        }

/**
 * Widens a Tuple3 by one slot through the instance's product2; for example Tuple3(1, 2, 3) with fb
 * giving 4 yields Tuple4(1, 2, 3, 4).
 */
@JvmName("product2")
fun <A, B, C, Z> Kind<ForFlowableK, Tuple3<A, B, C>>.product(fb: Kind<ForFlowableK, Z>): FlowableK<Tuple4<A, B, C, Z>> =
        FlowableK.applicative().run {
            // The cast succeeds because product2 ends in map2 and so in the instance's map, which
            // builds a FlowableK.
            this@product.product<A, B, C, Z>(fb) as FlowableK<Tuple4<A, B, C, Z>>
        }

/**
 * Tuple4 receiver, Tuple5 result; fb is subscribed again for each tuple the receiver gives.
 */
@JvmName("product3")
fun <A, B, C, D, Z> Kind<ForFlowableK, Tuple4<A, B, C, D>>.product(fb: Kind<ForFlowableK, Z>): FlowableK<Tuple5<A, B, C, D, Z>> =
        FlowableK.applicative().run {
            // With 2 receiver tuples and 3 values from fb, the result gives 2 * 3 = 6 Tuple5s.
            this@product.product<A, B, C, D, Z>(fb) as FlowableK<Tuple5<A, B, C, D, Z>>
        }

/**
 * Tuple5 in, Tuple6 out; the five existing slots keep their order and fb's value takes slot f.
 */
@JvmName("product4")
fun <A, B, C, D, E, Z> Kind<ForFlowableK, Tuple5<A, B, C, D, E>>.product(fb: Kind<ForFlowableK, Z>): FlowableK<Tuple6<A, B, C, D, E, Z>> =
        FlowableK.applicative().run {
            // An empty fb makes the result empty, since no receiver tuple has anything to pair
            // with.
            this@product.product<A, B, C, D, E, Z>(fb) as FlowableK<Tuple6<A, B, C, D, E, Z>>
        }

/**
 * Tuple6 in, Tuple7 out; the new value lands in slot g.
 */
@JvmName("product5")
fun <A, B, C, D, E, F, Z> Kind<ForFlowableK, Tuple6<A, B, C, D, E, F>>.product(fb: Kind<ForFlowableK, Z>): FlowableK<Tuple7<A, B, C, D, E, F, Z>> =
        FlowableK.applicative().run {
            // An error from fb ends the result, since concatMap passes inner errors on.
            this@product.product<A, B, C, D, E, F, Z>(fb) as FlowableK<Tuple7<A, B, C, D, E, F, Z>>
        }

/**
 * Tuple7 in, Tuple8 out, with the new value in slot h.
 */
@JvmName("product6")
fun <A, B, C, D, E, F, G, Z> Kind<ForFlowableK, Tuple7<A, B, C, D, E, F, G>>.product(fb: Kind<ForFlowableK, Z>): FlowableK<Tuple8<A, B, C, D, E, F, G, Z>> =
        FlowableK.applicative().run {
            // The explicit type arguments pick the instance's product6 overload, whose receiver is
            // a Tuple7 Kind.
            this@product.product<A, B, C, D, E, F, G, Z>(fb) as FlowableK<Tuple8<A, B, C, D, E, F, G, Z>>
        }

/**
 * Tuple8 in, Tuple9 out, with the new value in slot i.
 */
@JvmName("product7")
fun <A, B, C, D, E, F, G, H, Z> Kind<ForFlowableK, Tuple8<A, B, C, D, E, F, G, H>>.product(fb: Kind<ForFlowableK, Z>): FlowableK<Tuple9<A, B, C, D, E, F, G, H, Z>> =
        FlowableK.applicative().run {
            // Each receiver tuple is paired with every value of fb before the next receiver tuple
            // is taken.
            this@product.product<A, B, C, D, E, F, G, H, Z>(fb) as FlowableK<Tuple9<A, B, C, D, E, F, G, H, Z>>
        }

/**
 * Tuple9 in, Tuple10 out; this is the last step, as Tuple10 is the largest tuple defined.
 */
@JvmName("product8")
fun <A, B, C, D, E, F, G, H, I, Z> Kind<ForFlowableK, Tuple9<A, B, C, D, E, F, G, H, I>>.product(fb: Kind<ForFlowableK, Z>): FlowableK<Tuple10<A, B, C, D, E, F, G, H, I, Z>> =
        FlowableK.applicative().run {
            // Slot j holds fb's value; for example a Tuple9 of 1 to 9 with fb giving 10 yields a
            // Tuple10 of 1 to 10.
            this@product.product<A, B, C, D, E, F, G, H, I, Z>(fb) as FlowableK<Tuple10<A, B, C, D, E, F, G, H, I, Z>>
        }

/**
 * All tupled overloads share one JVM name but differ in parameter count, so their signatures stay
 * distinct. Arguments keep their order: fa is always the first tuple component.
 */
@JvmName("tupled")
fun <A, B> tupled(fa: Kind<ForFlowableK, A>, fb: Kind<ForFlowableK, B>): FlowableK<Tuple2<A, B>> =
        FlowableK.applicative().tupled(fa, fb) as FlowableK<Tuple2<A, B>>

/**
 * Built as tupled(fa, fb).product(fc), so fc is subscribed again for each pair; two values in each
 * flow give 2 * 2 * 2 = 8 triples.
 */
@JvmName("tupled")
fun <A, B, C> tupled(fa: Kind<ForFlowableK, A>, fb: Kind<ForFlowableK, B>, fc: Kind<ForFlowableK, C>): FlowableK<Tuple3<A, B, C>> =
        FlowableK.applicative().tupled(fa, fb, fc) as FlowableK<Tuple3<A, B, C>>

/**
 * Flows of sizes 1, 2, 1 and 3 give 1 * 2 * 1 * 3 = 6 tuples, and an empty flow anywhere gives
 * none.
 */
@JvmName("tupled")
fun <A, B, C, D> tupled(fa: Kind<ForFlowableK, A>, fb: Kind<ForFlowableK, B>, fc: Kind<ForFlowableK, C>, fd: Kind<ForFlowableK, D>): FlowableK<Tuple4<A, B, C, D>> =
        FlowableK.applicative().tupled(fa, fb, fc, fd) as FlowableK<Tuple4<A, B, C, D>>

/**
 * Five flows are joined left to right, each new one appended through one more product step.
 */
@JvmName("tupled")
fun <A, B, C, D, E> tupled(fa: Kind<ForFlowableK, A>, fb: Kind<ForFlowableK, B>, fc: Kind<ForFlowableK, C>, fd: Kind<ForFlowableK, D>, fe: Kind<ForFlowableK, E>): FlowableK<Tuple5<A, B, C, D, E>> =
        FlowableK.applicative().tupled(fa, fb, fc, fd, fe) as FlowableK<Tuple5<A, B, C, D, E>>

/**
 * In the emitted tuples, the first flow's values change slowest and the last flow's values change
 * fastest.
 */
@JvmName("tupled")
fun <A, B, C, D, E, F> tupled(fa: Kind<ForFlowableK, A>, fb: Kind<ForFlowableK, B>, fc: Kind<ForFlowableK, C>, fd: Kind<ForFlowableK, D>, fe: Kind<ForFlowableK, E>, ff: Kind<ForFlowableK, F>): FlowableK<Tuple6<A, B, C, D, E, F>> =
        FlowableK.applicative().tupled(fa, fb, fc, fd, fe, ff) as FlowableK<Tuple6<A, B, C, D, E, F>>

/**
 * Seven flows take six product steps, and each step subscribes to the later flow again for every
 * partial tuple.
 */
@JvmName("tupled")
fun <A, B, C, D, E, F, G> tupled(fa: Kind<ForFlowableK, A>, fb: Kind<ForFlowableK, B>, fc: Kind<ForFlowableK, C>, fd: Kind<ForFlowableK, D>, fe: Kind<ForFlowableK, E>, ff: Kind<ForFlowableK, F>, fg: Kind<ForFlowableK, G>): FlowableK<Tuple7<A, B, C, D, E, F, G>> =
        FlowableK.applicative().tupled(fa, fb, fc, fd, fe, ff, fg) as FlowableK<Tuple7<A, B, C, D, E, F, G>>

/**
 * An error in any flow ends the result at that point, and tuples emitted before it are kept.
 */
@JvmName("tupled")
fun <A, B, C, D, E, F, G, H> tupled(fa: Kind<ForFlowableK, A>, fb: Kind<ForFlowableK, B>, fc: Kind<ForFlowableK, C>, fd: Kind<ForFlowableK, D>, fe: Kind<ForFlowableK, E>, ff: Kind<ForFlowableK, F>, fg: Kind<ForFlowableK, G>, fh: Kind<ForFlowableK, H>): FlowableK<Tuple8<A, B, C, D, E, F, G, H>> =
        FlowableK.applicative().tupled(fa, fb, fc, fd, fe, ff, fg, fh) as FlowableK<Tuple8<A, B, C, D, E, F, G, H>>

/**
 * For nine flows of one value each, the result gives exactly one Tuple9.
 */
@JvmName("tupled")
fun <A, B, C, D, E, F, G, H, I> tupled(fa: Kind<ForFlowableK, A>, fb: Kind<ForFlowableK, B>, fc: Kind<ForFlowableK, C>, fd: Kind<ForFlowableK, D>, fe: Kind<ForFlowableK, E>, ff: Kind<ForFlowableK, F>, fg: Kind<ForFlowableK, G>, fh: Kind<ForFlowableK, H>, fi: Kind<ForFlowableK, I>): FlowableK<Tuple9<A, B, C, D, E, F, G, H, I>> =
        FlowableK.applicative().tupled(fa, fb, fc, fd, fe, ff, fg, fh, fi) as FlowableK<Tuple9<A, B, C, D, E, F, G, H, I>>

/**
 * Ten flows fill Tuple10 slots a to j in argument order; this is the widest tupled here.
 */
@JvmName("tupled")
fun <A, B, C, D, E, F, G, H, I, J> tupled(fa: Kind<ForFlowableK, A>, fb: Kind<ForFlowableK, B>, fc: Kind<ForFlowableK, C>, fd: Kind<ForFlowableK, D>, fe: Kind<ForFlowableK, E>, ff: Kind<ForFlowableK, F>, fg: Kind<ForFlowableK, G>, fh: Kind<ForFlowableK, H>, fi: Kind<ForFlowableK, I>, fj: Kind<ForFlowableK, J>): FlowableK<Tuple10<A, B, C, D, E, F, G, H, I, J>> =
        FlowableK.applicative().tupled(fa, fb, fc, fd, fe, ff, fg, fh, fi, fj) as FlowableK<Tuple10<A, B, C, D, E, F, G, H, I, J>>

/**
 * Shares its JvmName with the extension map above. The extra Kind parameter keeps the erased
 * signatures apart. f receives a single tuple holding the values in argument order.
 */
@JvmName("map")
fun <A, B, Z> map(fa: Kind<ForFlowableK, A>, fb: Kind<ForFlowableK, B>, f: (Tuple2<A, B>) -> Z): FlowableK<Z> =
        FlowableK.applicative().map(fa, fb, f) as FlowableK<Z>

/**
 * f runs once per combination that tupled gives; for example fa giving 1, 2, fb giving 10 and fc
 * giving 100, with f summing, give 111, 112.
 */
@JvmName("map")
fun <A, B, C, Z> map(fa: Kind<ForFlowableK, A>, fb: Kind<ForFlowableK, B>, fc: Kind<ForFlowableK, C>, f: (Tuple3<A, B, C>) -> Z): FlowableK<Z> =
        FlowableK.applicative().map(fa, fb, fc, f) as FlowableK<Z>

/**
 * With four flows, f sees a Tuple4, and the number of results is the product of the four value
 * counts.
 */
@JvmName("map")
fun <A, B, C, D, Z> map(fa: Kind<ForFlowableK, A>, fb: Kind<ForFlowableK, B>, fc: Kind<ForFlowableK, C>, fd: Kind<ForFlowableK, D>, f: (Tuple4<A, B, C, D>) -> Z): FlowableK<Z> =
        FlowableK.applicative().map(fa, fb, fc, fd, f) as FlowableK<Z>

/**
 * With five flows, if any of them is empty, f is never called and the result is empty.
 */
@JvmName("map")
fun <A, B, C, D, E, Z> map(fa: Kind<ForFlowableK, A>, fb: Kind<ForFlowableK, B>, fc: Kind<ForFlowableK, C>, fd: Kind<ForFlowableK, D>, fe: Kind<ForFlowableK, E>, f: (Tuple5<A, B, C, D, E>) -> Z): FlowableK<Z> =
        FlowableK.applicative().map(fa, fb, fc, fd, fe, f) as FlowableK<Z>

/**
 * With six flows, the cast succeeds since the instance's map returns FlowableK.
 */
@JvmName("map")
fun <A, B, C, D, E, F, Z> map(fa: Kind<ForFlowableK, A>, fb: Kind<ForFlowableK, B>, fc: Kind<ForFlowableK, C>, fd: Kind<ForFlowableK, D>, fe: Kind<ForFlowableK, E>, ff: Kind<ForFlowableK, F>, f: (Tuple6<A, B, C, D, E, F>) -> Z): FlowableK<Z> =
        FlowableK.applicative().map(fa, fb, fc, fd, fe, ff, f) as FlowableK<Z>

/**
 * Accepts only BigDecimal flows. The combining rule comes from the instance's plus, and its result
 * is narrowed to FlowableK.
 */
@JvmName("plus")
fun Kind<ForFlowableK, BigDecimal>.plus(fb: Kind<ForFlowableK, BigDecimal>): FlowableK<BigDecimal> =
        FlowableK.applicative().run { this@plus.plus(fb) as FlowableK<BigDecimal> }

/**
 * With seven flows, f receives a Tuple7 ordered as the arguments fa to fg.
 */
@JvmName("map")
fun <A, B, C, D, E, F, G, Z> map(fa: Kind<ForFlowableK, A>, fb: Kind<ForFlowableK, B>, fc: Kind<ForFlowableK, C>, fd: Kind<ForFlowableK, D>, fe: Kind<ForFlowableK, E>, ff: Kind<ForFlowableK, F>, fg: Kind<ForFlowableK, G>, f: (Tuple7<A, B, C, D, E, F, G>) -> Z): FlowableK<Z> =
        FlowableK.applicative().map(fa, fb, fc, fd, fe, ff, fg, f) as FlowableK<Z>

/**
 * With eight flows, an exception thrown by f ends the result as an error, since Flowable.map
 * passes it on.
 */
@JvmName("map")
fun <A, B, C, D, E, F, G, H, Z> map(fa: Kind<ForFlowableK, A>, fb: Kind<ForFlowableK, B>, fc: Kind<ForFlowableK, C>, fd: Kind<ForFlowableK, D>, fe: Kind<ForFlowableK, E>, ff: Kind<ForFlowableK, F>, fg: Kind<ForFlowableK, G>, fh: Kind<ForFlowableK, H>, f: (Tuple8<A, B, C, D, E, F, G, H>) -> Z): FlowableK<Z> =
        FlowableK.applicative().map(fa, fb, fc, fd, fe, ff, fg, fh, f) as FlowableK<Z>

/**
 * With nine flows, f is applied only after all nine are tupled, never to a partial tuple.
 */
@JvmName("map")
fun <A, B, C, D, E, F, G, H, I, Z> map(fa: Kind<ForFlowableK, A>, fb: Kind<ForFlowableK, B>, fc: Kind<ForFlowableK, C>, fd: Kind<ForFlowableK, D>, fe: Kind<ForFlowableK, E>, ff: Kind<ForFlowableK, F>, fg: Kind<ForFlowableK, G>, fh: Kind<ForFlowableK, H>, fi: Kind<ForFlowableK, I>, f: (Tuple9<A, B, C, D, E, F, G, H, I>) -> Z): FlowableK<Z> =
        FlowableK.applicative().map(fa, fb, fc, fd, fe, ff, fg, fh, fi, f) as FlowableK<Z>

/**
 * Ten flows, the widest map here, fed by the Tuple10 that tupled builds.
 */
@JvmName("map")
fun <A, B, C, D, E, F, G, H, I, J, Z> map(fa: Kind<ForFlowableK, A>, fb: Kind<ForFlowableK, B>, fc: Kind<ForFlowableK, C>, fd: Kind<ForFlowableK, D>, fe: Kind<ForFlowableK, E>, ff: Kind<ForFlowableK, F>, fg: Kind<ForFlowableK, G>, fh: Kind<ForFlowableK, H>, fi: Kind<ForFlowableK, I>, fj: Kind<ForFlowableK, J>, f: (Tuple10<A, B, C, D, E, F, G, H, I, J>) -> Z): FlowableK<Z> =
        FlowableK.applicative().map(fa, fb, fc, fd, fe, ff, fg, fh, fi, fj, f) as FlowableK<Z>
