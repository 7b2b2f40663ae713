/*
 * Top-level extension functions give any Kind<ForSingleK, A> the bracket operations. Each one
 * creates an instance with SingleK.bracket() and calls the matching member extension inside run.
 */
package arrow.effects.singlek.bracket

import arrow.Kind
import arrow.effects.ForSingleK
import arrow.effects.SingleK
import arrow.effects.SingleKBracketInstance
import arrow.effects.typeclasses.ExitCase

@JvmName("bracketCase")
fun <A, B> Kind<ForSingleK, A>.bracketCase(arg1: (A, ExitCase<Throwable>) -> Kind<ForSingleK, Unit>,
                                           arg2: (A) -> Kind<ForSingleK, B>): SingleK<B> =
        SingleK.bracket().run {
            // Inside run, the instance's member extension takes precedence over this top-level
            // function, so the call does not recurse.
            this@bracketCase.bracketCase(arg1, arg2)
        }

@JvmName("bracket")
fun <A, B> Kind<ForSingleK, A>.bracket(arg1: (A) -> Kind<ForSingleK, Unit>,
                                       arg2: (A) -> Kind<ForSingleK, B>): SingleK<B> =
        SingleK.bracket().run {
            // The cast narrows the member's result to the declared SingleK<B> return type;
            // guarantee and guaranteeCase do the same.
            this@bracket.bracket(arg1, arg2) as SingleK<B>
        }

@JvmName("uncancelable")
fun <A> Kind<ForSingleK, A>.uncancelable(): SingleK<A> =
        SingleK.bracket().run {
            // This wrapper has no cast.
            this@uncancelable.uncancelable()
        }

@JvmName("guarantee")
fun <A> Kind<ForSingleK, A>.guarantee(arg1: Kind<ForSingleK, Unit>): SingleK<A> =
        SingleK.bracket().run {
            this@guarantee.guarantee(arg1) as SingleK<A>
        }

@JvmName("guaranteeCase")
fun <A> Kind<ForSingleK, A>.guaranteeCase(arg1: (ExitCase<Throwable>) -> Kind<ForSingleK, Unit>): SingleK<A> =
        SingleK.bracket().run {
            this@guaranteeCase.guaranteeCase(arg1) as SingleK<A>
        }

/**
 * Each call builds a new anonymous object that takes every method from SingleKBracketInstance
 * unchanged, so each wrapper call above gets its own instance.
 */
fun SingleK.Companion.bracket(): SingleKBracketInstance = object : SingleKBracketInstance {}
