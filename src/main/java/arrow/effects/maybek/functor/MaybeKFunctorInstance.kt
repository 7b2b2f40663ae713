/*
 * Top-level wrappers that let MaybeK.functor()'s members be called directly on a Kind under
 * ForMaybeK. Each wrapper builds a fresh instance, and most cast the result back to MaybeK.
 */
package arrow.effects.maybek.functor

import arrow.Kind
import arrow.core.Tuple2
import arrow.effects.ForMaybeK
import arrow.effects.MaybeK
import arrow.effects.MaybeKFunctorInstance

fun <A, B> Kind<ForMaybeK, A>.map(arg1: (A) -> B): MaybeK<B> =
  MaybeK.functor().run { map(arg1) }

fun <A, B> Kind<ForMaybeK, A>.imap(arg1: (A) -> B, arg2: (B) -> A): MaybeK<B> =
  MaybeK.functor().run { imap(arg1, arg2) as MaybeK<B> }

/**
 * No cast is applied here, so the returned function's results stay typed as Kind rather than
 * MaybeK.
 */
fun <A, B> lift(arg0: (A) -> B): (Kind<ForMaybeK, A>) -> Kind<ForMaybeK, B> =
  MaybeK.functor().run {
    lift(arg0)
  }

fun <A> Kind<ForMaybeK, A>.unit(): MaybeK<Unit> =
  MaybeK.functor().run { unit() as MaybeK<Unit> }

fun <A, B> Kind<ForMaybeK, A>.fproduct(arg1: (A) -> B): MaybeK<Tuple2<A, B>> =
  MaybeK.functor().run { fproduct(arg1) as MaybeK<Tuple2<A, B>> }

/**
 * The name is escaped with backticks because as is a Kotlin keyword.
 */
fun <A, B> Kind<ForMaybeK, A>.`as`(arg1: B): MaybeK<B> =
  MaybeK.functor().run { `as`(arg1) as MaybeK<B> }

fun <A, B> Kind<ForMaybeK, A>.tupleLeft(arg1: B): MaybeK<Tuple2<B, A>> =
  MaybeK.functor().run { tupleLeft(arg1) as MaybeK<Tuple2<B, A>> }

fun <A, B> Kind<ForMaybeK, A>.tupleRight(arg1: B): MaybeK<Tuple2<A, B>> =
  MaybeK.functor().run { tupleRight(arg1) as MaybeK<Tuple2<A, B>> }

fun <B, A : B> Kind<ForMaybeK, A>.widen(): MaybeK<B> =
  MaybeK.functor().run { widen<B, A>() as MaybeK<B> }

/**
 * Builds a new empty object on every call, so all behaviour comes from the interface's default
 * members.
 */
fun MaybeK.Companion.functor(): MaybeKFunctorInstance =
  object : MaybeKFunctorInstance {}
