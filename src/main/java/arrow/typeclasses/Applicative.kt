/*
 * Defines an applicative over a Kind marker F. An implementation supplies just and ap, with map
 * from Functor, and every other member here is derived from them. product builds pairs through ap,
 * and map2 maps product. The wider product overloads add one tuple slot each through map2, tupled
 * chains those overloads, and the N-argument map maps the result of tupled.
 */
package arrow.typeclasses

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
import java.math.BigDecimal

/**
 * ap takes the receiver's values in the outer loop and the functions in the inner one, so every
 * product, map2, tupled and map over N pairs the first value of its first argument with each value
 * of the next before it moves on.
 */
interface Applicative<F> : Functor<F> {

  /**
   * Lifts one plain value into F; unit is built on it.
   */
  fun <A> A.just(): Kind<F, A>

  /**
   * The only primitive that product uses, so map2, tupled, plus and the N-argument maps all reach
   * it.
   */
  fun <A, B> Kind<F, A>.ap(ff: Kind<F, (A) -> B>): Kind<F, B>

  fun unit(): Kind<F, Unit> = Unit.just()

  /**
   * fb's values are first turned into functions that pair with a, and ap then supplies the
   * receiver's values; for example receiver 1, 2 with fb giving "x" yields Tuple2(1, "x") and
   * Tuple2(2, "x").
   */
  fun <A, B> Kind<F, A>.product(fb: Kind<F, B>): Kind<F, Tuple2<A, B>> = ap(fb.map { b -> { a: A -> Tuple2(a, b) } })

  /**
   * f receives each pair as one Tuple2, which callers destructure as (a, b).
   */
  fun <A, B, Z> Kind<F, A>.map2(fb: Kind<F, B>, f: (Tuple2<A, B>) -> Z): Kind<F, Z> = product(fb).map(f)

  /**
   * No Kind is built until the returned Eval's value is asked for, because Eval.map defers through
   * later; fb's own Eval is forced at that same point.
   */
  fun <A, B, Z> Kind<F, A>.map2Eval(fb: Eval<Kind<F, B>>, f: (Tuple2<A, B>) -> Z): Eval<Kind<F, Z>> =
    fb.map { fc -> map2(fc, f) }

  /**
   * Adds each pair with BigDecimal.add; values 1.5 and 2.25 give 3.75, and with several values on
   * each side every pairing is summed.
   */
  fun Kind<F, BigDecimal>.plus(fb: Kind<F, BigDecimal>): Kind<F, BigDecimal> = map2(fb) { (a, b) -> a.add(b) }

  // Each overload below erases to product(Kind, Kind), so each gets a JVM name of its own.
  @Suppress("INAPPLICABLE_JVM_NAME")
  @JvmName("product1")
  fun <A, B, Z> Kind<F, Tuple2<A, B>>.product(other: Kind<F, Z>): Kind<F, Tuple3<A, B, Z>> =
    map2(other) { (t, z) -> Tuple3(t.a, t.b, z) }

  /**
   * As with product1, the receiver's three slots are copied in order and the new value goes last.
   */
  @Suppress("INAPPLICABLE_JVM_NAME")
  @JvmName("product2")
  fun <A, B, C, Z> Kind<F, Tuple3<A, B, C>>.product(other: Kind<F, Z>): Kind<F, Tuple4<A, B, C, Z>> =
    map2(other) { (t, z) -> Tuple4(t.a, t.b, t.c, z) }

  /**
   * Tuple4 in, Tuple5 out, with z in slot e.
   */
  @Suppress("INAPPLICABLE_JVM_NAME")
  @JvmName("product3")
  fun <A, B, C, D, Z> Kind<F, Tuple4<A, B, C, D>>.product(other: Kind<F, Z>): Kind<F, Tuple5<A, B, C, D, Z>> =
    map2(other) { (t, z) -> Tuple5(t.a, t.b, t.c, t.d, z) }

  /**
   * Tuple5 in, Tuple6 out, with z in slot f.
   */
  @Suppress("INAPPLICABLE_JVM_NAME")
  @JvmName("product4")
  fun <A, B, C, D, E, Z> Kind<F, Tuple5<A, B, C, D, E>>.product(other: Kind<F, Z>): Kind<F, Tuple6<A, B, C, D, E, Z>> =
    map2(other) { (t, z) -> Tuple6(t.a, t.b, t.c, t.d, t.e, z) }

  /**
   * FF names the sixth type parameter because F already names the interface's Kind marker.
   */
  @Suppress("INAPPLICABLE_JVM_NAME")
  @JvmName("product5")
  fun <A, B, C, D, E, FF, Z> Kind<F, Tuple6<A, B, C, D, E, FF>>.product(other: Kind<F, Z>): Kind<F, Tuple7<A, B, C, D, E, FF, Z>> =
    map2(other) { (t, z) -> Tuple7(t.a, t.b, t.c, t.d, t.e, t.f, z) }

  /**
   * Tuple7 in, Tuple8 out, with z in slot h.
   */
  @Suppress("INAPPLICABLE_JVM_NAME")
  @JvmName("product6")
  fun <A, B, C, D, E, FF, G, Z> Kind<F, Tuple7<A, B, C, D, E, FF, G>>.product(other: Kind<F, Z>): Kind<F, Tuple8<A, B, C, D, E, FF, G, Z>> =
    map2(other) { (t, z) -> Tuple8(t.a, t.b, t.c, t.d, t.e, t.f, t.g, z) }

  /**
   * Tuple8 in, Tuple9 out, with z in slot i.
   */
  @Suppress("INAPPLICABLE_JVM_NAME")
  @JvmName("product7")
  fun <A, B, C, D, E, FF, G, H, Z> Kind<F, Tuple8<A, B, C, D, E, FF, G, H>>.product(other: Kind<F, Z>): Kind<F, Tuple9<A, B, C, D, E, FF, G, H, Z>> =
    map2(other) { (t, z) -> Tuple9(t.a, t.b, t.c, t.d, t.e, t.f, t.g, t.h, z) }

  /**
   * The widest step, from Tuple9 to Tuple10, with z in slot j.
   */
  @Suppress("INAPPLICABLE_JVM_NAME")
  @JvmName("product8")
  fun <A, B, C, D, E, FF, G, H, I, Z> Kind<F, Tuple9<A, B, C, D, E, FF, G, H, I>>.product(other: Kind<F, Z>): Kind<F, Tuple10<A, B, C, D, E, FF, G, H, I, Z>> =
    map2(other) { (t, z) -> Tuple10(t.a, t.b, t.c, t.d, t.e, t.f, t.g, t.h, t.i, z) }

  /**
   * The base of the tupled chain: a plain product of fa and fb.
   */
  fun <A, B> tupled(fa: Kind<F, A>, fb: Kind<F, B>): Kind<F, Tuple2<A, B>> =
    fa.product(fb)

  /**
   * Each wider tupled calls the one below it and appends one slot, so tuples are built from left
   * to right.
   */
  fun <A, B, C> tupled(fa: Kind<F, A>, fb: Kind<F, B>, fc: Kind<F, C>): Kind<F, Tuple3<A, B, C>> =
    tupled(fa, fb).product(fc)

  fun <A, B, C, D> tupled(fa: Kind<F, A>, fb: Kind<F, B>, fc: Kind<F, C>, fd: Kind<F, D>): Kind<F, Tuple4<A, B, C, D>> =
    tupled(fa, fb, fc).product(fd)

  fun <A, B, C, D, E> tupled(fa: Kind<F, A>, fb: Kind<F, B>, fc: Kind<F, C>, fd: Kind<F, D>, fe: Kind<F, E>): Kind<F, Tuple5<A, B, C, D, E>> =
    tupled(fa, fb, fc, fd).product(fe)

  fun <A, B, C, D, E, FF> tupled(fa: Kind<F, A>, fb: Kind<F, B>, fc: Kind<F, C>, fd: Kind<F, D>, fe: Kind<F, E>, ff: Kind<F, FF>): Kind<F, Tuple6<A, B, C, D, E, FF>> =
    tupled(fa, fb, fc, fd, fe).product(ff)

  fun <A, B, C, D, E, FF, G> tupled(fa: Kind<F, A>, fb: Kind<F, B>, fc: Kind<F, C>, fd: Kind<F, D>, fe: Kind<F, E>, ff: Kind<F, FF>, fg: Kind<F, G>): Kind<F, Tuple7<A, B, C, D, E, FF, G>> =
    tupled(fa, fb, fc, fd, fe, ff).product(fg)

  fun <A, B, C, D, E, FF, G, H> tupled(fa: Kind<F, A>, fb: Kind<F, B>, fc: Kind<F, C>, fd: Kind<F, D>, fe: Kind<F, E>, ff: Kind<F, FF>, fg: Kind<F, G>, fh: Kind<F, H>): Kind<F, Tuple8<A, B, C, D, E, FF, G, H>> =
    tupled(fa, fb, fc, fd, fe, ff, fg).product(fh)

  fun <A, B, C, D, E, FF, G, H, I> tupled(fa: Kind<F, A>, fb: Kind<F, B>, fc: Kind<F, C>, fd: Kind<F, D>, fe: Kind<F, E>, ff: Kind<F, FF>, fg: Kind<F, G>, fh: Kind<F, H>, fi: Kind<F, I>): Kind<F, Tuple9<A, B, C, D, E, FF, G, H, I>> =
    tupled(fa, fb, fc, fd, fe, ff, fg, fh).product(fi)

  /**
   * Reaches Tuple10 in nine product steps: product once, then product1 to product8.
   */
  fun <A, B, C, D, E, FF, G, H, I, J> tupled(fa: Kind<F, A>, fb: Kind<F, B>, fc: Kind<F, C>, fd: Kind<F, D>, fe: Kind<F, E>, ff: Kind<F, FF>, fg: Kind<F, G>, fh: Kind<F, H>, fi: Kind<F, I>, fj: Kind<F, J>): Kind<F, Tuple10<A, B, C, D, E, FF, G, H, I, J>> =
    tupled(fa, fb, fc, fd, fe, ff, fg, fh, fi).product(fj)

  /**
   * Each N-argument map is tupled followed by the Functor map, so f sees one whole tuple per
   * combination.
   */
  fun <A, B, Z> map(fa: Kind<F, A>, fb: Kind<F, B>, f: (Tuple2<A, B>) -> Z): Kind<F, Z> =
    tupled(fa, fb).map(f)

  fun <A, B, C, Z> map(fa: Kind<F, A>, fb: Kind<F, B>, fc: Kind<F, C>, f: (Tuple3<A, B, C>) -> Z): Kind<F, Z> =
    tupled(fa, fb, fc).map(f)

  fun <A, B, C, D, Z> map(fa: Kind<F, A>, fb: Kind<F, B>, fc: Kind<F, C>, fd: Kind<F, D>, f: (Tuple4<A, B, C, D>) -> Z): Kind<F, Z> =
    tupled(fa, fb, fc, fd).map(f)

  fun <A, B, C, D, E, Z> map(fa: Kind<F, A>, fb: Kind<F, B>, fc: Kind<F, C>, fd: Kind<F, D>, fe: Kind<F, E>, f: (Tuple5<A, B, C, D, E>) -> Z): Kind<F, Z> =
    tupled(fa, fb, fc, fd, fe).map(f)

  fun <A, B, C, D, E, FF, Z> map(fa: Kind<F, A>, fb: Kind<F, B>, fc: Kind<F, C>, fd: Kind<F, D>, fe: Kind<F, E>, ff: Kind<F, FF>, f: (Tuple6<A, B, C, D, E, FF>) -> Z): Kind<F, Z> =
    tupled(fa, fb, fc, fd, fe, ff).map(f)

  fun <A, B, C, D, E, FF, G, Z> map(fa: Kind<F, A>, fb: Kind<F, B>, fc: Kind<F, C>, fd: Kind<F, D>, fe: Kind<F, E>, ff: Kind<F, FF>, fg: Kind<F, G>, f: (Tuple7<A, B, C, D, E, FF, G>) -> Z): Kind<F, Z> =
    tupled(fa, fb, fc, fd, fe, ff, fg).map(f)

  fun <A, B, C, D, E, FF, G, H, Z> map(fa: Kind<F, A>, fb: Kind<F, B>, fc: Kind<F, C>, fd: Kind<F, D>, fe: Kind<F, E>, ff: Kind<F, FF>, fg: Kind<F, G>, fh: Kind<F, H>, f: (Tuple8<A, B, C, D, E, FF, G, H>) -> Z): Kind<F, Z> =
    tupled(fa, fb, fc, fd, fe, ff, fg, fh).map(f)

  fun <A, B, C, D, E, FF, G, H, I, Z> map(fa: Kind<F, A>, fb: Kind<F, B>, fc: Kind<F, C>, fd: Kind<F, D>, fe: Kind<F, E>, ff: Kind<F, FF>, fg: Kind<F, G>, fh: Kind<F, H>, fi: Kind<F, I>, f: (Tuple9<A, B, C, D, E, FF, G, H, I>) -> Z): Kind<F, Z> =
    tupled(fa, fb, fc, fd, fe, ff, fg, fh, fi).map(f)

  /**
   * The widest map, bounded by Tuple10.
   */
  fun <A, B, C, D, E, FF, G, H, I, J, Z> map(fa: Kind<F, A>, fb: Kind<F, B>, fc: Kind<F, C>, fd: Kind<F, D>, fe: Kind<F, E>, ff: Kind<F, FF>, fg: Kind<F, G>, fh: Kind<F, H>, fi: Kind<F, I>, fj: Kind<F, J>, f: (Tuple10<A, B, C, D, E, FF, G, H, I, J>) -> Z): Kind<F, Z> =
    tupled(fa, fb, fc, fd, fe, ff, fg, fh, fi, fj).map(f)
}
