package arrow

/**
 * The higher-kinded marker: a value of type F applied to A. Each wrapper implements it with its own
 * For marker as F.
 */
interface Kind<out F, out A>
