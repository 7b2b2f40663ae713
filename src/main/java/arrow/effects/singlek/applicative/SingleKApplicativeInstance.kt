/*
 * Exposes the SingleK applicative operations as top-level functions and extensions, so callers can
 * lift values, apply wrapped functions and combine up to ten SingleK values without holding an
 * instance. Each function gets an instance from the applicative() factory at the end, which builds
 * a new anonymous object on every call. It then forwards its arguments unchanged to the member of
 * the same name. Where the member's result is not already typed as SingleK, a cast fixes the
 * static type, so most call sites get the concrete type back. No state is kept between calls, and
 * no call order is required.
 */
package arrow.effects.singlek.applicative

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
import arrow.effects.ForSingleK
import arrow.effects.SingleK
import arrow.effects.SingleKApplicativeInstance
import java.math.BigDecimal

/**
 * Applicative<ForSingleK> instance syntax.
 */

@JvmName("just1")
fun <A> A.just(): SingleK<A> = SingleK.applicative().run { this@just.just() }

/**
 * Takes no receiver, so it is called bare. The cast fixes the static type to SingleK<Unit>.
 */
@JvmName("unit")
fun unit(): SingleK<Unit> = SingleK.applicative().unit() as SingleK<Unit>

/**
 * The receiver supplies the value and arg1 supplies the function, so fa ap ff applies ff's
 * function to fa's value. No cast is needed because the instance's ap result already types as
 * SingleK<B>.
 */
@JvmName("ap")
infix fun <A, B> Kind<ForSingleK, A>.ap(arg1: Kind<ForSingleK, ((A) -> B)>): SingleK<B> =
        SingleK.applicative().run { ap(arg1) }

/**
 * Pairs the receiver's value with arg1's value as Tuple2(a, b), with the receiver first. It shares
 * an erased JVM signature with the tuple-widening product overloads below, which is why each of
 * those carries its own JvmName.
 */
@JvmName("product")
infix fun <A, B> Kind<ForSingleK, A>.product(arg1: Kind<ForSingleK, B>): SingleK<Tuple2<A, B>> =
        SingleK.applicative().run { product(arg1) } as SingleK<Tuple2<A, B>>

/**
 * The infix form lets callers write fa map f. The function sees only the wrapped value.
 */
@JvmName("map")
infix fun <A, B> Kind<ForSingleK, A>.map(arg1: (A) -> B): SingleK<B> =
        SingleK.applicative().run { map(arg1) }

/**
 * Both values are gathered into one Tuple2 and handed to arg2 as a single argument, so arg2 reads
 * a and b from the tuple itself.
 */
@JvmName("map2")
fun <A, B, Z> Kind<ForSingleK, A>.map2(arg1: Kind<ForSingleK, B>, arg2: (Tuple2<A, B>) -> Z): SingleK<Z> =
        SingleK.applicative().run { map2(arg1, arg2) } as SingleK<Z>

/**
 * The second operand arrives wrapped in Eval, so the instance decides when to force it. The result
 * stays Eval<Kind> and is not narrowed to SingleK, so callers unwrap it themselves.
 */
@JvmName("map2Eval")
fun <A, B, Z> Kind<ForSingleK, A>.map2Eval(arg1: Eval<Kind<ForSingleK, B>>, arg2: (Tuple2<A, B>) -> Z): Eval<Kind<ForSingleK, Z>> =
        SingleK.applicative().run { map2Eval(arg1, arg2) }

/**
 * Appends arg1's value as the last element of a wider tuple. For example, a SingleK of Tuple2(1,
 * "x") product a SingleK of true gives a SingleK of Tuple3(1, "x", true). Each arity up to
 * product8 needs a distinct JvmName because every receiver erases to the same Kind type on the
 * JVM, so the signatures would otherwise clash.
 */
@JvmName("product1")
inline fun <A, B, Z> Kind<ForSingleK, Tuple2<A, B>>.product(arg1: Kind<ForSingleK, Z>): SingleK<Tuple3<A, B, Z>> =
        SingleK.applicative().run { product(arg1) } as SingleK<Tuple3<A, B, Z>>

/**
 * This is the same widening one step up: a Tuple3 receiver gains Z as its fourth element.
 */
@JvmName("product2")
inline fun <A, B, C, Z> Kind<ForSingleK, Tuple3<A, B, C>>.product(arg1: Kind<ForSingleK, Z>): SingleK<Tuple4<A, B, C, Z>> =
        SingleK.applicative().run { product(arg1) } as SingleK<Tuple4<A, B, C, Z>>

@JvmName("product3")
inline fun <A, B, C, D, Z> Kind<ForSingleK, Tuple4<A, B, C, D>>.product(arg1: Kind<ForSingleK, Z>): SingleK<Tuple5<A, B, C, D, Z>> =
        SingleK.applicative().run { product(arg1) } as SingleK<Tuple5<A, B, C, D, Z>>

@JvmName("product4")
inline fun <A, B, C, D, E, Z> Kind<ForSingleK, Tuple5<A, B, C, D, E>>.product(arg1: Kind<ForSingleK, Z>): SingleK<Tuple6<A, B, C, D, E, Z>> =
        SingleK.applicative().run { product(arg1) } as SingleK<Tuple6<A, B, C, D, E, Z>>

/**
 * The type parameter FF stands in the sixth position where F would follow the alphabet; the tuple
 * order still matches the letters.
 */
@JvmName("product5")
inline fun <A, B, C, D, E, FF, Z> Kind<ForSingleK, Tuple6<A, B, C, D, E, FF>>.product(arg1: Kind<ForSingleK, Z>): SingleK<Tuple7<A, B, C, D, E, FF, Z>> =
        SingleK.applicative().run { product(arg1) } as SingleK<Tuple7<A, B, C, D, E, FF, Z>>

@JvmName("product6")
inline fun <A, B, C, D, E, FF, G, Z> Kind<ForSingleK, Tuple7<A, B, C, D, E, FF, G>>.product(arg1: Kind<ForSingleK, Z>): SingleK<Tuple8<A, B, C, D, E, FF, G, Z>> =
        SingleK.applicative().run { product(arg1) } as SingleK<Tuple8<A, B, C, D, E, FF, G, Z>>

@JvmName("product7")
inline fun <A, B, C, D, E, FF, G, H, Z> Kind<ForSingleK, Tuple8<A, B, C, D, E, FF, G, H>>.product(arg1: Kind<ForSingleK, Z>): SingleK<Tuple9<A, B, C, D, E, FF, G, H, Z>> =
        SingleK.applicative().run { product(arg1) } as SingleK<Tuple9<A, B, C, D, E, FF, G, H, Z>>

/**
 * This is the largest arity here: a Tuple9 receiver becomes a Tuple10, the widest tuple imported,
 * so product chains built from these overloads end at ten elements.
 */
@JvmName("product8")
inline fun <A, B, C, D, E, FF, G, H, I, Z> Kind<ForSingleK, Tuple9<A, B, C, D, E, FF, G, H, I>>.product(arg1: Kind<ForSingleK, Z>): SingleK<Tuple10<A, B, C, D, E, FF, G, H, I, Z>> =
        SingleK.applicative().run { product(arg1) } as SingleK<Tuple10<A, B, C, D, E, FF, G, H, I, Z>>

/**
 * Unlike product, tupled takes every operand as a parameter and builds the tuple in argument order
 * in one call. All the tupled overloads can share one JvmName because each has a different
 * parameter count, so their JVM signatures stay distinct.
 */
@JvmName("tupled")
fun <A, B> tupled(arg0: Kind<ForSingleK, A>, arg1: Kind<ForSingleK, B>) : SingleK<Tuple2<A, B>> =
        SingleK.applicative().tupled(arg0, arg1) as SingleK<Tuple2<A, B>>

/**
 * With three operands, the result is Tuple3(a, b, c) in argument order, with arg0 first.
 */
@JvmName("tupled")
fun <A, B, C> tupled(arg0: Kind<ForSingleK, A>, arg1: Kind<ForSingleK, B>, arg2: Kind<ForSingleK, C>) : SingleK<Tuple3<A, B, C>> =
        SingleK.applicative().tupled(arg0, arg1, arg2) as SingleK<Tuple3<A, B, C>>

@JvmName("tupled")
fun <A, B, C, D> tupled(arg0: Kind<ForSingleK, A>, arg1: Kind<ForSingleK, B>, arg2: Kind<ForSingleK, C>, arg3: Kind<ForSingleK, D>) : SingleK<Tuple4<A, B, C, D>> =
        SingleK.applicative().tupled(arg0, arg1, arg2, arg3) as SingleK<Tuple4<A, B, C, D>>

@JvmName("tupled")
fun <A, B, C, D, E> tupled(arg0: Kind<ForSingleK, A>, arg1: Kind<ForSingleK, B>, arg2: Kind<ForSingleK, C>, arg3: Kind<ForSingleK, D>, arg4: Kind<ForSingleK, E>) : SingleK<Tuple5<A, B, C, D, E>> =
        SingleK.applicative().tupled(arg0, arg1, arg2, arg3, arg4) as SingleK<Tuple5<A, B, C, D, E>>

@JvmName("tupled")
fun <A, B, C, D, E, FF> tupled(arg0: Kind<ForSingleK, A>, arg1: Kind<ForSingleK, B>, arg2: Kind<ForSingleK, C>, arg3: Kind<ForSingleK, D>, arg4: Kind<ForSingleK, E>, arg5: Kind<ForSingleK, FF>) : SingleK<Tuple6<A, B, C, D, E, FF>> =
        SingleK.applicative().tupled(arg0, arg1, arg2, arg3, arg4, arg5) as SingleK<Tuple6<A, B, C, D, E, FF>>

@JvmName("tupled")
fun <A, B, C, D, E, FF, G> tupled(arg0: Kind<ForSingleK, A>, arg1: Kind<ForSingleK, B>, arg2: Kind<ForSingleK, C>, arg3: Kind<ForSingleK, D>, arg4: Kind<ForSingleK, E>, arg5: Kind<ForSingleK, FF>, arg6: Kind<ForSingleK, G>) : SingleK<Tuple7<A, B, C, D, E, FF, G>> =
        SingleK.applicative().tupled(arg0, arg1, arg2, arg3, arg4, arg5, arg6) as SingleK<Tuple7<A, B, C, D, E, FF, G>>

@JvmName("tupled")
fun <A, B, C, D, E, FF, G, H> tupled(arg0: Kind<ForSingleK, A>, arg1: Kind<ForSingleK, B>, arg2: Kind<ForSingleK, C>, arg3: Kind<ForSingleK, D>, arg4: Kind<ForSingleK, E>, arg5: Kind<ForSingleK, FF>, arg6: Kind<ForSingleK, G>, arg7: Kind<ForSingleK, H>) : SingleK<Tuple8<A, B, C, D, E, FF, G, H>> =
        SingleK.applicative().tupled(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7) as SingleK<Tuple8<A, B, C, D, E, FF, G, H>>

@JvmName("tupled")
fun <A, B, C, D, E, FF, G, H, I> tupled(arg0: Kind<ForSingleK, A>, arg1: Kind<ForSingleK, B>, arg2: Kind<ForSingleK, C>, arg3: Kind<ForSingleK, D>, arg4: Kind<ForSingleK, E>, arg5: Kind<ForSingleK, FF>, arg6: Kind<ForSingleK, G>, arg7: Kind<ForSingleK, H>, arg8: Kind<ForSingleK, I>) : SingleK<Tuple9<A, B, C, D, E, FF, G, H, I>> =
        SingleK.applicative().tupled(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8) as SingleK<Tuple9<A, B, C, D, E, FF, G, H, I>>

/**
 * Ten operands is the widest tupled overload present. Its tuple positions follow arg0 through arg9
 * exactly.
 */
@JvmName("tupled")
fun <A, B, C, D, E, FF, G, H, I, J> tupled(arg0: Kind<ForSingleK, A>, arg1: Kind<ForSingleK, B>, arg2: Kind<ForSingleK, C>, arg3: Kind<ForSingleK, D>, arg4: Kind<ForSingleK, E>, arg5: Kind<ForSingleK, FF>, arg6: Kind<ForSingleK, G>, arg7: Kind<ForSingleK, H>, arg8: Kind<ForSingleK, I>, arg9: Kind<ForSingleK, J>) : SingleK<Tuple10<A, B, C, D, E, FF, G, H, I, J>> =
        SingleK.applicative().tupled(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9) as SingleK<Tuple10<A, B, C, D, E, FF, G, H, I, J>>

/**
 * Collects both values into a Tuple2 in argument order and passes that tuple to the final
 * parameter. The shared JvmName is valid for the same reason as with tupled, and it does not clash
 * with the infix map, which takes one Kind parameter fewer.
 */
@JvmName("map")
fun <A, B, Z> map(arg0: Kind<ForSingleK, A>, arg1: Kind<ForSingleK, B>, arg2: (Tuple2<A, B>) -> Z) : SingleK<Z> =
        SingleK.applicative().map(arg0, arg1, arg2) as SingleK<Z>

/**
 * The mapping function is always the last parameter. Here it receives Tuple3(a, b, c) built from
 * arg0, arg1 and arg2.
 */
@JvmName("map")
fun <A, B, C, Z> map(arg0: Kind<ForSingleK, A>, arg1: Kind<ForSingleK, B>, arg2: Kind<ForSingleK, C>, arg3: (Tuple3<A, B, C>) -> Z) : SingleK<Z> =
        SingleK.applicative().map(arg0, arg1, arg2, arg3) as SingleK<Z>

@JvmName("map")
fun <A, B, C, D, Z> map(arg0: Kind<ForSingleK, A>, arg1: Kind<ForSingleK, B>, arg2: Kind<ForSingleK, C>, arg3: Kind<ForSingleK, D>, arg4: (Tuple4<A, B, C, D>) -> Z) : SingleK<Z> =
        SingleK.applicative().map(arg0, arg1, arg2, arg3, arg4) as SingleK<Z>

@JvmName("map")
fun <A, B, C, D, E, Z> map(arg0: Kind<ForSingleK, A>, arg1: Kind<ForSingleK, B>, arg2: Kind<ForSingleK, C>, arg3: Kind<ForSingleK, D>, arg4: Kind<ForSingleK, E>, arg5: (Tuple5<A, B, C, D, E>) -> Z) : SingleK<Z> =
        SingleK.applicative().map(arg0, arg1, arg2, arg3, arg4, arg5) as SingleK<Z>

@JvmName("map")
fun <A, B, C, D, E, FF, Z> map(arg0: Kind<ForSingleK, A>, arg1: Kind<ForSingleK, B>, arg2: Kind<ForSingleK, C>, arg3: Kind<ForSingleK, D>, arg4: Kind<ForSingleK, E>, arg5: Kind<ForSingleK, FF>, arg6: (Tuple6<A, B, C, D, E, FF>) -> Z) : SingleK<Z> =
        SingleK.applicative().map(arg0, arg1, arg2, arg3, arg4, arg5, arg6) as SingleK<Z>

@JvmName("map")
fun <A, B, C, D, E, FF, G, Z> map(arg0: Kind<ForSingleK, A>, arg1: Kind<ForSingleK, B>, arg2: Kind<ForSingleK, C>, arg3: Kind<ForSingleK, D>, arg4: Kind<ForSingleK, E>, arg5: Kind<ForSingleK, FF>, arg6: Kind<ForSingleK, G>, arg7: (Tuple7<A, B, C, D, E, FF, G>) -> Z) : SingleK<Z> =
        SingleK.applicative().map(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7) as SingleK<Z>

@JvmName("map")
fun <A, B, C, D, E, FF, G, H, Z> map(arg0: Kind<ForSingleK, A>, arg1: Kind<ForSingleK, B>, arg2: Kind<ForSingleK, C>, arg3: Kind<ForSingleK, D>, arg4: Kind<ForSingleK, E>, arg5: Kind<ForSingleK, FF>, arg6: Kind<ForSingleK, G>, arg7: Kind<ForSingleK, H>, arg8: (Tuple8<A, B, C, D, E, FF, G, H>) -> Z) : SingleK<Z> =
        SingleK.applicative().map(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8) as SingleK<Z>

@JvmName("map")
fun <A, B, C, D, E, FF, G, H, I, Z> map(arg0: Kind<ForSingleK, A>, arg1: Kind<ForSingleK, B>, arg2: Kind<ForSingleK, C>, arg3: Kind<ForSingleK, D>, arg4: Kind<ForSingleK, E>, arg5: Kind<ForSingleK, FF>, arg6: Kind<ForSingleK, G>, arg7: Kind<ForSingleK, H>, arg8: Kind<ForSingleK, I>, arg9: (Tuple9<A, B, C, D, E, FF, G, H, I>) -> Z) : SingleK<Z> =
        SingleK.applicative().map(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9) as SingleK<Z>

/**
 * This is the widest map: ten operands, with the mapping function passed as arg10 and receiving a
 * Tuple10 in argument order.
 */
@JvmName("map")
fun <A, B, C, D, E, FF, G, H, I, J, Z> map(arg0: Kind<ForSingleK, A>, arg1: Kind<ForSingleK, B>, arg2: Kind<ForSingleK, C>, arg3: Kind<ForSingleK, D>, arg4: Kind<ForSingleK, E>, arg5: Kind<ForSingleK, FF>, arg6: Kind<ForSingleK, G>, arg7: Kind<ForSingleK, H>, arg8: Kind<ForSingleK, I>, arg9: Kind<ForSingleK, J>, arg10: (Tuple10<A, B, C, D, E, FF, G, H, I, J>) -> Z) : SingleK<Z> =
        SingleK.applicative().map(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10) as SingleK<Z>

/**
 * BigDecimal is the only element type given this operator here. The receiver and arg1 are combined
 * by the instance's plus, and the cast fixes the static type to SingleK<BigDecimal>.
 */
@JvmName("plus")
inline fun Kind<ForSingleK, BigDecimal>.plus(arg1: Kind<ForSingleK, BigDecimal>): SingleK<BigDecimal> =
        SingleK.applicative().run { plus(arg1) } as SingleK<BigDecimal>

// Every member falls back to the interface's default implementations.
fun SingleK.Companion.applicative(): SingleKApplicativeInstance =
        object : SingleKApplicativeInstance {}
