package k2

/**
 * Adds nothing to j_2; it inherits a(Boolean): b_2.
 */
@f_2
@SinceKotlin("1.3")
@kotlin.internal.b_2
interface i_2 : j_2
