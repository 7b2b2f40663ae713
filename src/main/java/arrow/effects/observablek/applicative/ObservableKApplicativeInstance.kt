/*
 * Exposes the applicative operations for ObservableK as top-level functions, so callers can use
 * just, ap, product, tupled and map without first obtaining an instance. Each function builds an
 * instance through ObservableK.applicative() at the end of the file, enters it with run or calls
 * it directly, and passes its arguments through unchanged. Where the instance returns a generic
 * Kind, the result is cast back to ObservableK. That cast checks only the ObservableK class at
 * runtime, because type arguments are erased, so a Kind of another implementation fails with
 * ClassCastException. No state is kept here, and the functions can be called in any order.
 */
package arrow.effects.observablek.applicative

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
import arrow.effects.ForObservableK
import arrow.effects.ObservableK
import arrow.effects.ObservableKApplicativeInstance
import java.math.BigDecimal

/**
 * Lifts a plain value into an ObservableK. Inside run, plain this is the applicative instance, so
 * the labeled this@just is needed to reach the value being lifted. The declared return type
 * compiles without a cast, so the instance's just already yields an ObservableK.
 */
@JvmName("just1")
fun <A> A.just(): ObservableK<A> =
        ObservableK.applicative().run { this@just.just<A>() }

/**
 * Gets an ObservableK of Unit from the instance's unit(); the cast narrows the Kind it returns.
 */
@JvmName("unit")
fun unit(): ObservableK<Unit> =
        ObservableK.applicative().unit() as ObservableK<Unit>

/**
 * The receiver carries the values and arg1 carries the functions. Both stay typed as Kind so any
 * ObservableK can be passed, and the result needs no cast.
 */
@JvmName("ap")
fun <A, B> Kind<ForObservableK, A>.ap(arg1: Kind<ForObservableK, (A) -> B>): ObservableK<B> =
        ObservableK.applicative().run { this@ap.ap<A, B>(arg1) }

/**
 * Pairs the receiver with arg1 into a Tuple2, and infix allows writing a product b. product1
 * through product8 below continue from this result one element at a time.
 */
@JvmName("product")
infix fun <A, B> Kind<ForObservableK, A>.product(arg1: Kind<ForObservableK, B>): ObservableK<Tuple2<A, B>> =
        ObservableK.applicative().run { this@product.product<A, B>(arg1) as ObservableK<Tuple2<A, B>> }

/**
 * Transforms values with arg1. It shares the JVM name map with the multi-source map overloads
 * further down, which differ in parameter count, so their JVM signatures stay distinct.
 */
@JvmName("map")
fun <A, B> Kind<ForObservableK, A>.map(arg1: (A) -> B): ObservableK<B> =
        ObservableK.applicative().run { this@map.map<A, B>(arg1) }

/**
 * Combines the receiver and arg1 and hands one value from each to arg2 as a single Tuple2. For
 * example, a source holding 2 and one holding 3 with { (a, b) -> a + b } give 5.
 */
@JvmName("map2")
fun <A, B, Z> Kind<ForObservableK, A>.map2(arg1: Kind<ForObservableK, B>, arg2: (Tuple2<A, B>) -> Z): ObservableK<Z> =
        ObservableK.applicative().run { this@map2.map2<A, B, Z>(arg1, arg2) as ObservableK<Z> }

/**
 * Unlike the other wrappers, the result stays an Eval of a Kind and is not narrowed to
 * ObservableK.
 */
@JvmName("map2Eval")
fun <A, B, Z> Kind<ForObservableK, A>.map2Eval(arg1: Eval<Kind<ForObservableK, B>>, arg2: (Tuple2<A, B>) -> Z): Eval<Kind<ForObservableK, Z>> =
        ObservableK.applicative().run { this@map2Eval.map2Eval<A, B, Z>(arg1, arg2) }

/**
 * Two-source form of tupled. The higher-arity overloads below share this JVM name and are told
 * apart by their parameter count, up to ten sources producing a Tuple10.
 */
@JvmName("tupled")
fun <A, B> tupled(arg0: Kind<ForObservableK, A>, arg1: Kind<ForObservableK, B>): ObservableK<Tuple2<A, B>> =
        ObservableK.applicative().tupled(arg0, arg1) as ObservableK<Tuple2<A, B>>

/**
 * Extends a Tuple2 source by one more source into a Tuple3, with the new element last. For
 * example, (1, "a") product1 true gives Tuple3(1, "a", true). The receivers of product1 through
 * product8 all erase to the same Kind type on the JVM, and their distinct JVM names keep them from
 * clashing. Inside run, the call resolves to the instance's product that takes a Tuple2 receiver.
 */
@JvmName("product1")
infix fun <A, B, Z> Kind<ForObservableK, Tuple2<A, B>>.product1(arg1: Kind<ForObservableK, Z>): ObservableK<Tuple3<A, B, Z>> =
        ObservableK.applicative().run { this@product1.product<A, B, Z>(arg1) as ObservableK<Tuple3<A, B, Z>> }

/**
 * Three sources into a Tuple3; the instance's result is narrowed the same way as in the two-source
 * form.
 */
@JvmName("tupled")
fun <A, B, C> tupled(arg0: Kind<ForObservableK, A>, arg1: Kind<ForObservableK, B>, arg2: Kind<ForObservableK, C>): ObservableK<Tuple3<A, B, C>> =
        ObservableK.applicative().tupled(arg0, arg1, arg2) as ObservableK<Tuple3<A, B, C>>

/**
 * Same step as product1 one arity higher: a Tuple3 source plus a Z source gives a Tuple4 with Z in
 * the last position.
 */
@JvmName("product2")
infix fun <A, B, C, Z> Kind<ForObservableK, Tuple3<A, B, C>>.product2(arg1: Kind<ForObservableK, Z>): ObservableK<Tuple4<A, B, C, Z>> =
        ObservableK.applicative().run { this@product2.product<A, B, C, Z>(arg1) as ObservableK<Tuple4<A, B, C, Z>> }

@JvmName("tupled")
fun <A, B, C, D> tupled(arg0: Kind<ForObservableK, A>, arg1: Kind<ForObservableK, B>, arg2: Kind<ForObservableK, C>, arg3: Kind<ForObservableK, D>): ObservableK<Tuple4<A, B, C, D>> =
        ObservableK.applicative().tupled(arg0, arg1, arg2, arg3) as ObservableK<Tuple4<A, B, C, D>>

@JvmName("product3")
infix fun <A, B, C, D, Z> Kind<ForObservableK, Tuple4<A, B, C, D>>.product3(arg1: Kind<ForObservableK, Z>): ObservableK<Tuple5<A, B, C, D, Z>> =
        ObservableK.applicative().run { this@product3.product<A, B, C, D, Z>(arg1) as ObservableK<Tuple5<A, B, C, D, Z>> }

@JvmName("tupled")
fun <A, B, C, D, E> tupled(arg0: Kind<ForObservableK, A>, arg1: Kind<ForObservableK, B>, arg2: Kind<ForObservableK, C>, arg3: Kind<ForObservableK, D>, arg4: Kind<ForObservableK, E>): ObservableK<Tuple5<A, B, C, D, E>> =
        ObservableK.applicative().tupled(arg0, arg1, arg2, arg3, arg4) as ObservableK<Tuple5<A, B, C, D, E>>

@JvmName("product4")
infix fun <A, B, C, D, E, Z> Kind<ForObservableK, Tuple5<A, B, C, D, E>>.product4(arg1: Kind<ForObservableK, Z>): ObservableK<Tuple6<A, B, C, D, E, Z>> =
        ObservableK.applicative().run { this@product4.product<A, B, C, D, E, Z>(arg1) as ObservableK<Tuple6<A, B, C, D, E, Z>> }

@JvmName("tupled")
fun <A, B, C, D, E, FF> tupled(arg0: Kind<ForObservableK, A>, arg1: Kind<ForObservableK, B>, arg2: Kind<ForObservableK, C>, arg3: Kind<ForObservableK, D>, arg4: Kind<ForObservableK, E>, arg5: Kind<ForObservableK, FF>): ObservableK<Tuple6<A, B, C, D, E, FF>> =
        ObservableK.applicative().tupled(arg0, arg1, arg2, arg3, arg4, arg5) as ObservableK<Tuple6<A, B, C, D, E, FF>>

/**
 * A Tuple6 source plus one more source gives a Tuple7, still appending the new element at the end.
 */
@JvmName("product5")
infix fun <A, B, C, D, E, FF, Z> Kind<ForObservableK, Tuple6<A, B, C, D, E, FF>>.product5(arg1: Kind<ForObservableK, Z>): ObservableK<Tuple7<A, B, C, D, E, FF, Z>> =
        ObservableK.applicative().run { this@product5.product<A, B, C, D, E, FF, Z>(arg1) as ObservableK<Tuple7<A, B, C, D, E, FF, Z>> }

@JvmName("tupled")
fun <A, B, C, D, E, FF, G> tupled(arg0: Kind<ForObservableK, A>, arg1: Kind<ForObservableK, B>, arg2: Kind<ForObservableK, C>, arg3: Kind<ForObservableK, D>, arg4: Kind<ForObservableK, E>, arg5: Kind<ForObservableK, FF>, arg6: Kind<ForObservableK, G>): ObservableK<Tuple7<A, B, C, D, E, FF, G>> =
        ObservableK.applicative().tupled(arg0, arg1, arg2, arg3, arg4, arg5, arg6) as ObservableK<Tuple7<A, B, C, D, E, FF, G>>

@JvmName("product6")
infix fun <A, B, C, D, E, FF, G, Z> Kind<ForObservableK, Tuple7<A, B, C, D, E, FF, G>>.product6(arg1: Kind<ForObservableK, Z>): ObservableK<Tuple8<A, B, C, D, E, FF, G, Z>> =
        ObservableK.applicative().run { this@product6.product<A, B, C, D, E, FF, G, Z>(arg1) as ObservableK<Tuple8<A, B, C, D, E, FF, G, Z>> }

/**
 * Eight-source form, with the parameters continuing on the next line; the result is narrowed to an
 * ObservableK of Tuple8.
 */
@JvmName("tupled")
fun <A, B, C, D, E, FF, G, H> tupled(arg0: Kind<ForObservableK, A>, arg1: Kind<ForObservableK, B>, arg2: Kind<ForObservableK, C>, arg3: Kind<ForObservableK, D>, arg4: Kind<ForObservableK, E>, arg5: Kind<ForObservableK, FF>, arg6: Kind<ForObservableK, G>,
                                     arg7: Kind<ForObservableK, H>): ObservableK<Tuple8<A, B, C, D, E, FF, G, H>> =
        ObservableK.applicative().tupled(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7) as ObservableK<Tuple8<A, B, C, D, E, FF, G, H>>

@JvmName("product7")
infix fun <A, B, C, D, E, FF, G, H, Z> Kind<ForObservableK, Tuple8<A, B, C, D, E, FF, G, H>>.product7(arg1: Kind<ForObservableK, Z>): ObservableK<Tuple9<A, B, C, D, E, FF, G, H, Z>> =
        ObservableK.applicative().run { this@product7.product<A, B, C, D, E, FF, G, H, Z>(arg1) as ObservableK<Tuple9<A, B, C, D, E, FF, G, H, Z>> }

@JvmName("tupled")
fun <A, B, C, D, E, FF, G, H, I> tupled(arg0: Kind<ForObservableK, A>, arg1: Kind<ForObservableK, B>, arg2: Kind<ForObservableK, C>, arg3: Kind<ForObservableK, D>, arg4: Kind<ForObservableK, E>, arg5: Kind<ForObservableK, FF>, arg6: Kind<ForObservableK, G>,
                                        arg7: Kind<ForObservableK, H>, arg8: Kind<ForObservableK, I>): ObservableK<Tuple9<A, B, C, D, E, FF, G, H, I>> =
        ObservableK.applicative().tupled(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8) as ObservableK<Tuple9<A, B, C, D, E, FF, G, H, I>>

/**
 * Last link of the product chain: a Tuple9 source plus one more source gives a Tuple10, the widest
 * tuple these wrappers produce, so chaining cannot continue past this point.
 */
@JvmName("product8")
infix fun <A, B, C, D, E, FF, G, H, I, Z> Kind<ForObservableK, Tuple9<A, B, C, D, E, FF, G, H, I>>.product8(arg1: Kind<ForObservableK, Z>): ObservableK<Tuple10<A, B, C, D, E, FF, G, H, I, Z>> =
        ObservableK.applicative().run { this@product8.product<A, B, C, D, E, FF, G, H, I, Z>(arg1) as ObservableK<Tuple10<A, B, C, D, E, FF, G, H, I, Z>> }

/**
 * Widest tupled overload, collecting ten sources into a Tuple10 in argument order.
 */
@JvmName("tupled")
fun <A, B, C, D, E, FF, G, H, I, J> tupled(arg0: Kind<ForObservableK, A>, arg1: Kind<ForObservableK, B>, arg2: Kind<ForObservableK, C>, arg3: Kind<ForObservableK, D>, arg4: Kind<ForObservableK, E>, arg5: Kind<ForObservableK, FF>, arg6: Kind<ForObservableK, G>,
                                           arg7: Kind<ForObservableK, H>, arg8: Kind<ForObservableK, I>, arg9: Kind<ForObservableK, J>): ObservableK<Tuple10<A, B, C, D, E, FF, G, H, I, J>> =
        ObservableK.applicative().tupled(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9) as ObservableK<Tuple10<A, B, C, D, E, FF, G, H, I, J>>

/**
 * Combines two sources and passes one value from each to arg2 as a Tuple2. Unlike map2, both
 * sources are plain arguments rather than one being a receiver. Because the function is the final
 * parameter, trailing-lambda syntax works.
 */
@JvmName("map")
fun <A, B, Z> map(arg0: Kind<ForObservableK, A>, arg1: Kind<ForObservableK, B>, arg2: (Tuple2<A, B>) -> Z): ObservableK<Z> =
        ObservableK.applicative().map(arg0, arg1, arg2) as ObservableK<Z>

@JvmName("map")
fun <A, B, C, Z> map(arg0: Kind<ForObservableK, A>, arg1: Kind<ForObservableK, B>, arg2: Kind<ForObservableK, C>, arg3: (Tuple3<A, B, C>) -> Z): ObservableK<Z> =
        ObservableK.applicative().map(arg0, arg1, arg2, arg3) as ObservableK<Z>

@JvmName("map")
fun <A, B, C, D, Z> map(arg0: Kind<ForObservableK, A>, arg1: Kind<ForObservableK, B>, arg2: Kind<ForObservableK, C>, arg3: Kind<ForObservableK, D>, arg4: (Tuple4<A, B, C, D>) -> Z): ObservableK<Z> =
        ObservableK.applicative().map(arg0, arg1, arg2, arg3, arg4) as ObservableK<Z>

@JvmName("map")
fun <A, B, C, D, E, Z> map(arg0: Kind<ForObservableK, A>, arg1: Kind<ForObservableK, B>, arg2: Kind<ForObservableK, C>, arg3: Kind<ForObservableK, D>, arg4: Kind<ForObservableK, E>, arg5: (Tuple5<A, B, C, D, E>) -> Z): ObservableK<Z> =
        ObservableK.applicative().map(arg0, arg1, arg2, arg3, arg4, arg5) as ObservableK<Z>

@JvmName("map")
fun <A, B, C, D, E, FF, Z> map(arg0: Kind<ForObservableK, A>, arg1: Kind<ForObservableK, B>, arg2: Kind<ForObservableK, C>, arg3: Kind<ForObservableK, D>, arg4: Kind<ForObservableK, E>, arg5: Kind<ForObservableK, FF>, arg6: (Tuple6<A, B, C, D, E, FF>) -> Z): ObservableK<Z> =
        ObservableK.applicative().map(arg0, arg1, arg2, arg3, arg4, arg5, arg6) as ObservableK<Z>

/**
 * Seven-source map. In every map overload here, the function is the last parameter and receives
 * one tuple holding a value from each source, in argument order.
 */
@JvmName("map")
fun <A, B, C, D, E, FF, G, Z> map(arg0: Kind<ForObservableK, A>, arg1: Kind<ForObservableK, B>, arg2: Kind<ForObservableK, C>, arg3: Kind<ForObservableK, D>, arg4: Kind<ForObservableK, E>, arg5: Kind<ForObservableK, FF>, arg6: Kind<ForObservableK, G>,
                                  arg7: (Tuple7<A, B, C, D, E, FF, G>) -> Z): ObservableK<Z> =
        ObservableK.applicative().map(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7) as ObservableK<Z>

@JvmName("map")
fun <A, B, C, D, E, FF, G, H, Z> map(arg0: Kind<ForObservableK, A>, arg1: Kind<ForObservableK, B>, arg2: Kind<ForObservableK, C>, arg3: Kind<ForObservableK, D>, arg4: Kind<ForObservableK, E>, arg5: Kind<ForObservableK, FF>, arg6: Kind<ForObservableK, G>,
                                     arg7: Kind<ForObservableK, H>, arg8: (Tuple8<A, B, C, D, E, FF, G, H>) -> Z): ObservableK<Z> =
        ObservableK.applicative().map(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8) as ObservableK<Z>

@JvmName("map")
fun <A, B, C, D, E, FF, G, H, I, Z> map(arg0: Kind<ForObservableK, A>, arg1: Kind<ForObservableK, B>, arg2: Kind<ForObservableK, C>, arg3: Kind<ForObservableK, D>, arg4: Kind<ForObservableK, E>, arg5: Kind<ForObservableK, FF>, arg6: Kind<ForObservableK, G>,
                                        arg7: Kind<ForObservableK, H>, arg8: Kind<ForObservableK, I>, arg9: (Tuple9<A, B, C, D, E, FF, G, H, I>) -> Z): ObservableK<Z> =
        ObservableK.applicative().map(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9) as ObservableK<Z>

/**
 * Ten-source map, the largest arity provided; arg10 receives a Tuple10.
 */
@JvmName("map")
fun <A, B, C, D, E, FF, G, H, I, J, Z> map(arg0: Kind<ForObservableK, A>, arg1: Kind<ForObservableK, B>, arg2: Kind<ForObservableK, C>, arg3: Kind<ForObservableK, D>, arg4: Kind<ForObservableK, E>, arg5: Kind<ForObservableK, FF>, arg6: Kind<ForObservableK, G>,
                                           arg7: Kind<ForObservableK, H>, arg8: Kind<ForObservableK, I>, arg9: Kind<ForObservableK, J>, arg10: (Tuple10<A, B, C, D, E, FF, G, H, I, J>) -> Z): ObservableK<Z> =
        ObservableK.applicative().map(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10) as ObservableK<Z>
/**
 * Creates a new anonymous implementation of ObservableKApplicativeInstance on every call. The
 * object needs no parentheses, so the type is an interface, and its empty body compiles only
 * because that interface supplies every member. Every wrapper above calls this afresh, so no
 * instance is cached or shared between calls.
 */
fun ObservableK.Companion.applicative(): ObservableKApplicativeInstance =
        object : ObservableKApplicativeInstance{}

/**
 * Enables a + b on two ObservableK sources of BigDecimal by delegating to the instance's plus for
 * Kind of BigDecimal. The labeled receiver is required because plain this inside run is the
 * instance, and the result is cast back to ObservableK.
 */
@JvmName("plus")
operator fun Kind<ForObservableK, BigDecimal>.plus(arg1: Kind<ForObservableK, BigDecimal>): ObservableK<BigDecimal> =
        ObservableK.applicative().run { this@plus.plus(arg1) as ObservableK<BigDecimal> }
