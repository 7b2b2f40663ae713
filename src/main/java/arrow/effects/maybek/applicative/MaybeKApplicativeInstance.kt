/*
 * Lifts the operations of MaybeKApplicativeInstance into top-level functions and extensions on
 * Kind<ForMaybeK, A> that hand back MaybeK. Every other function first calls MaybeK.applicative(),
 * which builds a new instance that declares no state, so nothing is shared between calls and they
 * can run in any order. Extension wrappers enter that instance with run and call its operation on
 * a labelled receiver; in most cases they then cast the returned Kind to MaybeK. product and
 * product1 through product8 grow a tuple one value at a time up to Tuple10, while tupled and the
 * multi-argument map take two to ten values at once.
 */
package arrow.effects.maybek.applicative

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
import arrow.effects.ForMaybeK
import arrow.effects.MaybeK
import arrow.effects.MaybeKApplicativeInstance
import java.math.BigDecimal

/**
 * ap extension for [arrow.effects.MaybeKApplicativeInstance]
 */
@JvmName(name = "ap")
fun <A,B> Kind<ForMaybeK, A>.ap(arg1: Kind<ForMaybeK, (A) -> B>): MaybeK<B> = MaybeK.applicative().run {
  // The functions held in arg1 are applied to the values held in the receiver.
  this@ap.ap<A,B>(arg1)
}

/**
 * just extension for [arrow.effects.MaybeKApplicativeInstance]
 */
@JvmName(name = "just1")
fun <A> A.just(): MaybeK<A> = MaybeK.applicative().run {
  // Inside run, plain `this` is the applicative instance, so the label is needed to lift the
  // extension receiver rather than the instance.
  this@just.just<A>()
}

/**
 * unit for [arrow.effects.MaybeKApplicativeInstance]
 */
@JvmName(name = "unit")
fun unit(): MaybeK<Unit> = MaybeK.applicative().unit() as MaybeK<Unit>

/**
 * product extension for [arrow.effects.MaybeKApplicativeInstance]
 */
@JvmName(name = "product")
@Suppress("UNCHECKED_CAST")
fun <A,B> Kind<ForMaybeK, A>.product(arg1: Kind<ForMaybeK, B>): MaybeK<Tuple2<A,B>> = MaybeK.applicative().run {
  // The instance's product works on Kind, so the result is cast to MaybeK. At run time the as
  // check only sees the erased MaybeK class and cannot verify the Tuple2 type arguments, which is
  // why the unchecked warning is suppressed. The tuple holds the receiver's value first and arg1's
  // value second, and it is the starting point for the product1 to product8 chain below.
  this@product.product<A,B>(arg1) as MaybeK<Tuple2<A,B>>
}

/**
 * Each call creates a fresh anonymous object whose behaviour comes entirely from the interface's
 * default methods. The object body declares nothing, so it carries no state and any two instances
 * behave alike. Because it is an extension on the companion, it is called as MaybeK.applicative(),
 * and that call is how every other function in this file obtains its instance.
 */
fun MaybeK.Companion.applicative(): MaybeKApplicativeInstance = object : MaybeKApplicativeInstance {}

/**
 * map extension for [arrow.effects.MaybeKApplicativeInstance]
 */
@JvmName(name = "map")
fun <A,B> Kind<ForMaybeK, A>.map(arg1: (A) -> B): MaybeK<B> = MaybeK.applicative().run {
  // The labelled receiver keeps the call on the value, not on the instance that run makes `this`.
  this@map.map<A,B>(arg1)
}

/**
 * map2 extension for [arrow.effects.MaybeKApplicativeInstance]
 */
@JvmName(name = "map2")
@Suppress("UNCHECKED_CAST")
fun <A,B,Z> Kind<ForMaybeK, A>.map2(arg1: Kind<ForMaybeK, B>, arg2: (Tuple2<A, B>) -> Z): MaybeK<Z> = MaybeK.applicative().run {
  // arg2 receives both values packed as one Tuple2 rather than as two parameters, so a sum is
  // written with destructuring as { (a, b) -> a + b }. For example, combining the values 2 and 3
  // this way gives a Z of 5.
  this@map2.map2<A,B,Z>(arg1, arg2) as MaybeK<Z>
}

/**
 * Eval map2Eval extension for [arrow.effects.MaybeKApplicativeInstance]
 */
@JvmName(name = "map2Eval")
fun <A,B,Z> Kind<ForMaybeK, A>.map2Eval(arg1: Eval<Kind<ForMaybeK, B>>, arg2: (Tuple2<A, B>) -> Z): Eval<Kind<ForMaybeK, Z>> = MaybeK.applicative().run {
  // Unlike the other wrappers, the result stays an Eval of Kind rather than MaybeK, so callers must
  // narrow the inner value themselves.
  this@map2Eval.map2Eval<A,B,Z>(arg1, arg2)
}

/**
 * product1 extension for [arrow.effects.MaybeKApplicativeInstance]
 */
@JvmName(name = "product1")
@Suppress("UNCHECKED_CAST")
fun <A,B,Z> Kind<ForMaybeK, Tuple2<A, B>>.product1(arg1: Kind<ForMaybeK, Z>): MaybeK<Tuple3<A,B,Z>> = MaybeK.applicative().run {
  // The three explicit type arguments pick the instance's product overload whose receiver already
  // holds a Tuple2, so the new value is appended rather than nested. For example, a Tuple2<Int,
  // String> receiver with a Z of Boolean yields Tuple3<Int, String, Boolean>, which means
  // a.product(b).product1(c) gives a flat triple.
  this@product1.product<A,B,Z>(arg1) as MaybeK<Tuple3<A,B,Z>>
}

/**
 * product2 extension for [arrow.effects.MaybeKApplicativeInstance]
 */
@JvmName(name = "product2")
@Suppress("UNCHECKED_CAST")
fun <A,B,C,Z> Kind<ForMaybeK, Tuple3<A, B, C>>.product2(arg1: Kind<ForMaybeK, Z>): MaybeK<Tuple4<A,B,C,Z>> = MaybeK.applicative().run {
  // Same pattern one arity higher: the Tuple3 receiver gains arg1's value as a fourth element. The
  // explicit type arguments must list the receiver's three components followed by Z to select the
  // matching product overload.
  this@product2.product<A,B,C,Z>(arg1) as MaybeK<Tuple4<A,B,C,Z>>
}

/**
 * product3 extension for [arrow.effects.MaybeKApplicativeInstance]
 */
@JvmName(name = "product3")
@Suppress("UNCHECKED_CAST")
fun <A,B,C,D,Z> Kind<ForMaybeK, Tuple4<A, B, C, D>>.product3(arg1: Kind<ForMaybeK, Z>): MaybeK<Tuple5<A,B,C,D,Z>> = MaybeK.applicative().run {
  // Appends arg1's value to a Tuple4, giving a Tuple5 whose last slot is Z. The cast is erased, so
  // only the outer MaybeK class is checked when it runs.
  this@product3.product<A,B,C,D,Z>(arg1) as MaybeK<Tuple5<A,B,C,D,Z>>
}

/**
 * product4 extension for [arrow.effects.MaybeKApplicativeInstance]
 */
@JvmName(name = "product4")
@Suppress("UNCHECKED_CAST")
fun <A,B,C,D,E,Z> Kind<ForMaybeK, Tuple5<A, B, C, D, E>>.product4(arg1: Kind<ForMaybeK, Z>): MaybeK<Tuple6<A,B,C,D,E,Z>> = MaybeK.applicative().run {
  // product4 takes the Tuple5 that product3 produces, so a chain must use the product names in
  // ascending order. Calling product4 on a Tuple4 receiver does not type-check.
  this@product4.product<A,B,C,D,E,Z>(arg1) as MaybeK<Tuple6<A,B,C,D,E,Z>>
}

/**
 * product5 extension for [arrow.effects.MaybeKApplicativeInstance]
 */
@JvmName(name = "product5")
@Suppress("UNCHECKED_CAST")
fun <A,B,C,D,E,FF,Z> Kind<ForMaybeK, Tuple6<A, B, C, D, E, FF>>.product5(arg1: Kind<ForMaybeK, Z>): MaybeK<Tuple7<A,B,C,D,E,FF,Z>> = MaybeK.applicative().run {
  // The explicit type argument order, A through FF and then Z, mirrors the receiver's six
  // components. It is this order that places arg1's value in the last slot of the resulting
  // Tuple7.
  this@product5.product<A,B,C,D,E,FF,Z>(arg1) as MaybeK<Tuple7<A,B,C,D,E,FF,Z>>
}

/**
 * product6 extension for [arrow.effects.MaybeKApplicativeInstance]
 */
@JvmName(name = "product6")
@Suppress("UNCHECKED_CAST")
fun <A,B,C,D,E,FF,G,Z> Kind<ForMaybeK, Tuple7<A, B, C, D, E, FF, G>>.product6(arg1: Kind<ForMaybeK, Z>): MaybeK<Tuple8<A,B,C,D,E,FF,G,Z>> = MaybeK.applicative().run {
  // Turns a Tuple7 receiver into a Tuple8. Like the other product steps, this wrapper does not
  // branch on an empty receiver or an empty arg1; whatever happens in that case is decided by the
  // instance's product.
  this@product6.product<A,B,C,D,E,FF,G,Z>(arg1) as MaybeK<Tuple8<A,B,C,D,E,FF,G,Z>>
}

/**
 * product7 extension for [arrow.effects.MaybeKApplicativeInstance]
 */
@JvmName(name = "product7")
@Suppress("UNCHECKED_CAST")
fun <A,B,C,D,E,FF,G,H,Z> Kind<ForMaybeK, Tuple8<A, B, C, D, E, FF, G, H>>.product7(arg1: Kind<ForMaybeK, Z>): MaybeK<Tuple9<A,B,C,D,E,FF,G,H,Z>> = MaybeK.applicative().run {
  // Turns a Tuple8 into a Tuple9. Each step of the chain calls MaybeK.applicative() again, so
  // reaching nine values through product and product1 to product7 builds eight separate instances.
  this@product7.product<A,B,C,D,E,FF,G,H,Z>(arg1) as MaybeK<Tuple9<A,B,C,D,E,FF,G,H,Z>>
}

/**
 * product8 extension for [arrow.effects.MaybeKApplicativeInstance]
 */
@JvmName(name = "product8")
@Suppress("UNCHECKED_CAST")
fun <A,B,C,D,E,FF,G,H,I,Z> Kind<ForMaybeK, Tuple9<A, B, C, D, E, FF, G, H, I>>.product8(arg1: Kind<ForMaybeK, Z>): MaybeK<Tuple10<A,B,C,D,E,FF,G,H,I,Z>> = MaybeK.applicative().run {
  // This is the last step of the chain: a Tuple9 plus Z gives a Tuple10. Tuple10 is the widest
  // tuple imported here, and no function in this file widens a Tuple10 further.
  this@product8.product<A,B,C,D,E,FF,G,H,I,Z>(arg1) as MaybeK<Tuple10<A,B,C,D,E,FF,G,H,I,Z>>
}

/**
 * tupled for [arrow.effects.MaybeKApplicativeInstance]
 */
@JvmName(name = "tupled")
@Suppress("UNCHECKED_CAST")
fun <A,B> tupled(arg0: Kind<ForMaybeK, A>, arg1: Kind<ForMaybeK, B>): MaybeK<Tuple2<A,B>> = MaybeK.applicative().tupled(arg0,arg1) as MaybeK<Tuple2<A,B>>

/**
 * tupled for [arrow.effects.MaybeKApplicativeInstance]
 */
@JvmName(name = "tupled")
@Suppress("UNCHECKED_CAST")
fun <A,B,C> tupled(arg0: Kind<ForMaybeK, A>, arg1: Kind<ForMaybeK, B>, arg2: Kind<ForMaybeK, C>): MaybeK<Tuple3<A,B,C>> = MaybeK.applicative().tupled(arg0,arg1,arg2) as MaybeK<Tuple3<A,B,C>>

/**
 * tupled for [arrow.effects.MaybeKApplicativeInstance]
 */
@JvmName(name = "tupled")
@Suppress("UNCHECKED_CAST")
fun <A,B,C,D> tupled(arg0: Kind<ForMaybeK, A>, arg1: Kind<ForMaybeK, B>, arg2: Kind<ForMaybeK, C>, arg3: Kind<ForMaybeK, D>): MaybeK<Tuple4<A,B,C,D>> = MaybeK.applicative().tupled(arg0,arg1,arg2,arg3) as MaybeK<Tuple4<A,B,C,D>>

/**
 * tupled for [arrow.effects.MaybeKApplicativeInstance]
 */
@JvmName(name = "tupled")
@Suppress("UNCHECKED_CAST")
fun <A,B,C,D,E> tupled(arg0: Kind<ForMaybeK, A>, arg1: Kind<ForMaybeK, B>, arg2: Kind<ForMaybeK, C>, arg3: Kind<ForMaybeK, D>, arg4: Kind<ForMaybeK, E>): MaybeK<Tuple5<A,B,C,D,E>> = MaybeK.applicative().tupled(arg0,arg1,arg2,arg3,arg4) as MaybeK<Tuple5<A,B,C,D,E>>

/**
 * tupled for [arrow.effects.MaybeKApplicativeInstance]
 */
@JvmName(name = "tupled")
@Suppress("UNCHECKED_CAST")
fun <A,B,C,D,E,FF> tupled(arg0: Kind<ForMaybeK, A>, arg1: Kind<ForMaybeK, B>, arg2: Kind<ForMaybeK, C>, arg3: Kind<ForMaybeK, D>, arg4: Kind<ForMaybeK, E>, arg5: Kind<ForMaybeK, FF>): MaybeK<Tuple6<A,B,C,D,E,FF>> = MaybeK.applicative().tupled(arg0,arg1,arg2,arg3,arg4,arg5) as MaybeK<Tuple6<A,B,C,D,E,FF>>

/**
 * tupled for [arrow.effects.MaybeKApplicativeInstance]
 */
@JvmName(name = "tupled")
@Suppress("UNCHECKED_CAST")
fun <A,B,C,D,E,FF,G> tupled(arg0: Kind<ForMaybeK, A>, arg1: Kind<ForMaybeK, B>, arg2: Kind<ForMaybeK, C>, arg3: Kind<ForMaybeK, D>, arg4: Kind<ForMaybeK, E>, arg5: Kind<ForMaybeK, FF>, arg6: Kind<ForMaybeK, G>): MaybeK<Tuple7<A,B,C,D,E,FF,G>> = MaybeK.applicative().tupled(arg0,arg1,arg2,arg3,arg4,arg5,arg6) as MaybeK<Tuple7<A,B,C,D,E,FF,G>>

/**
 * tupled for [arrow.effects.MaybeKApplicativeInstance]
 */
@JvmName(name = "tupled")
@Suppress("UNCHECKED_CAST")
fun <A,B,C,D,E,FF,G,H> tupled(arg0: Kind<ForMaybeK, A>, arg1: Kind<ForMaybeK, B>, arg2: Kind<ForMaybeK, C>, arg3: Kind<ForMaybeK, D>, arg4: Kind<ForMaybeK, E>, arg5: Kind<ForMaybeK, FF>, arg6: Kind<ForMaybeK, G>, arg7: Kind<ForMaybeK, H>): MaybeK<Tuple8<A,B,C,D,E,FF,G,H>> = MaybeK.applicative().tupled(arg0,arg1,arg2,arg3,arg4,arg5,arg6,arg7) as MaybeK<Tuple8<A,B,C,D,E,FF,G,H>>

/**
 * tupled for [arrow.effects.MaybeKApplicativeInstance]
 */
@JvmName(name = "tupled")
@Suppress("UNCHECKED_CAST")
fun <A,B,C,D,E,FF,G,H,I> tupled(arg0: Kind<ForMaybeK, A>, arg1: Kind<ForMaybeK, B>, arg2: Kind<ForMaybeK, C>, arg3: Kind<ForMaybeK, D>, arg4: Kind<ForMaybeK, E>, arg5: Kind<ForMaybeK, FF>, arg6: Kind<ForMaybeK, G>, arg7: Kind<ForMaybeK, H>, arg8: Kind<ForMaybeK, I>): MaybeK<Tuple9<A,B,C,D,E,FF,G,H,I>> = MaybeK.applicative().tupled(arg0,arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8) as MaybeK<Tuple9<A,B,C,D,E,FF,G,H,I>>

/**
 * tupled for [arrow.effects.MaybeKApplicativeInstance]
 */
@JvmName(name = "tupled")
@Suppress("UNCHECKED_CAST")
fun <A,B,C,D,E,FF,G,H,I,J> tupled(arg0: Kind<ForMaybeK, A>, arg1: Kind<ForMaybeK, B>, arg2: Kind<ForMaybeK, C>, arg3: Kind<ForMaybeK, D>, arg4: Kind<ForMaybeK, E>, arg5: Kind<ForMaybeK, FF>, arg6: Kind<ForMaybeK, G>, arg7: Kind<ForMaybeK, H>, arg8: Kind<ForMaybeK, I>, arg9: Kind<ForMaybeK, J>): MaybeK<Tuple10<A,B,C,D,E,FF,G,H,I,J>> = MaybeK.applicative().tupled(arg0,arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8,arg9) as MaybeK<Tuple10<A,B,C,D,E,FF,G,H,I,J>>

/**
 * map over two values for [arrow.effects.MaybeKApplicativeInstance]
 */
@JvmName(name = "map")
@Suppress("UNCHECKED_CAST")
fun <A,B,Z> map(arg0: Kind<ForMaybeK, A>, arg1: Kind<ForMaybeK, B>, arg2: (Tuple2<A,B>) -> Z): MaybeK<Z> = MaybeK.applicative().map(arg0,arg1,arg2) as MaybeK<Z>

/**
 * map over three values for [arrow.effects.MaybeKApplicativeInstance]
 */
@JvmName(name = "map")
@Suppress("UNCHECKED_CAST")
fun <A,B,C,Z> map(arg0: Kind<ForMaybeK, A>, arg1: Kind<ForMaybeK, B>, arg2: Kind<ForMaybeK, C>, arg3: (Tuple3<A,B,C>) -> Z): MaybeK<Z> = MaybeK.applicative().map(arg0,arg1,arg2,arg3) as MaybeK<Z>

/**
 * map over four values for [arrow.effects.MaybeKApplicativeInstance]
 */
@JvmName(name = "map")
@Suppress("UNCHECKED_CAST")
fun <A,B,C,D,Z> map(arg0: Kind<ForMaybeK, A>, arg1: Kind<ForMaybeK, B>, arg2: Kind<ForMaybeK, C>, arg3: Kind<ForMaybeK, D>, arg4: (Tuple4<A,B,C,D>) -> Z): MaybeK<Z> = MaybeK.applicative().map(arg0,arg1,arg2,arg3,arg4) as MaybeK<Z>

/**
 * map over five values for [arrow.effects.MaybeKApplicativeInstance]
 */
@JvmName(name = "map")
@Suppress("UNCHECKED_CAST")
fun <A,B,C,D,E,Z> map(arg0: Kind<ForMaybeK, A>, arg1: Kind<ForMaybeK, B>, arg2: Kind<ForMaybeK, C>, arg3: Kind<ForMaybeK, D>, arg4: Kind<ForMaybeK, E>, arg5: (Tuple5<A,B,C,D,E>) -> Z): MaybeK<Z> = MaybeK.applicative().map(arg0,arg1,arg2,arg3,arg4,arg5) as MaybeK<Z>

/**
 * map over six values for [arrow.effects.MaybeKApplicativeInstance]
 */
@JvmName(name = "map")
@Suppress("UNCHECKED_CAST")
fun <A,B,C,D,E,FF,Z> map(arg0: Kind<ForMaybeK, A>, arg1: Kind<ForMaybeK, B>, arg2: Kind<ForMaybeK, C>, arg3: Kind<ForMaybeK, D>, arg4: Kind<ForMaybeK, E>, arg5: Kind<ForMaybeK, FF>, arg6: (Tuple6<A,B,C,D,E,FF>) -> Z): MaybeK<Z> = MaybeK.applicative().map(arg0,arg1,arg2,arg3,arg4,arg5,arg6) as MaybeK<Z>

/**
 * adds two [BigDecimal] values held in [MaybeK]
 */
@JvmName(name = "plus")
@Suppress("UNCHECKED_CAST")
operator fun Kind<ForMaybeK, BigDecimal>.plus(arg1: Kind<ForMaybeK, BigDecimal>): MaybeK<BigDecimal> = MaybeK.applicative().run {
  // The as check only covers the erased MaybeK class. The BigDecimal type argument is not verified
  // at run time, which is the warning the unchecked-cast suppression covers.
  this@plus.plus(arg1) as MaybeK<BigDecimal>
}

/**
 * map over seven values for [arrow.effects.MaybeKApplicativeInstance]
 */
@JvmName(name = "map")
@Suppress("UNCHECKED_CAST")
fun <A,B,C,D,E,FF,G,Z> map(arg0: Kind<ForMaybeK, A>, arg1: Kind<ForMaybeK, B>, arg2: Kind<ForMaybeK, C>, arg3: Kind<ForMaybeK, D>, arg4: Kind<ForMaybeK, E>, arg5: Kind<ForMaybeK, FF>, arg6: Kind<ForMaybeK, G>, arg7: (Tuple7<A,B,C,D,E,FF,G>) -> Z): MaybeK<Z> = MaybeK.applicative().map(arg0,arg1,arg2,arg3,arg4,arg5,arg6,arg7) as MaybeK<Z>

/**
 * map over eight values for [arrow.effects.MaybeKApplicativeInstance]
 */
@JvmName(name = "map")
@Suppress("UNCHECKED_CAST")
fun <A,B,C,D,E,FF,G,H,Z> map(arg0: Kind<ForMaybeK, A>, arg1: Kind<ForMaybeK, B>, arg2: Kind<ForMaybeK, C>, arg3: Kind<ForMaybeK, D>, arg4: Kind<ForMaybeK, E>, arg5: Kind<ForMaybeK, FF>, arg6: Kind<ForMaybeK, G>, arg7: Kind<ForMaybeK, H>, arg8: (Tuple8<A,B,C,D,E,FF,G,H>) -> Z): MaybeK<Z> = MaybeK.applicative().map(arg0,arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8) as MaybeK<Z>

/**
 * map over nine values for [arrow.effects.MaybeKApplicativeInstance]
 */
@JvmName(name = "map")
@Suppress("UNCHECKED_CAST")
fun <A,B,C,D,E,FF,G,H,I,Z> map(arg0: Kind<ForMaybeK, A>, arg1: Kind<ForMaybeK, B>, arg2: Kind<ForMaybeK, C>, arg3: Kind<ForMaybeK, D>, arg4: Kind<ForMaybeK, E>, arg5: Kind<ForMaybeK, FF>, arg6: Kind<ForMaybeK, G>, arg7: Kind<ForMaybeK, H>, arg8: Kind<ForMaybeK, I>, arg9: (Tuple9<A,B,C,D,E,FF,G,H,I>) -> Z): MaybeK<Z> = MaybeK.applicative().map(arg0,arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8,arg9) as MaybeK<Z>

/**
 * map over ten values for [arrow.effects.MaybeKApplicativeInstance]
 */
@JvmName(name = "map")
@Suppress("UNCHECKED_CAST")
fun <A,B,C,D,E,FF,G,H,I,J,Z> map(arg0: Kind<ForMaybeK, A>, arg1: Kind<ForMaybeK, B>, arg2: Kind<ForMaybeK, C>, arg3: Kind<ForMaybeK, D>, arg4: Kind<ForMaybeK, E>, arg5: Kind<ForMaybeK, FF>, arg6: Kind<ForMaybeK, G>, arg7: Kind<ForMaybeK, H>, arg8: Kind<ForMaybeK, I>, arg9: Kind<ForMaybeK, J>, arg10: (Tuple10<A,B,C,D,E,FF,G,H,I,J>) -> Z): MaybeK<Z> = MaybeK.applicative().map(arg0,arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8,arg9,arg10) as MaybeK<Z>
