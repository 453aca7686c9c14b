package k2

/**
 * Memberless interface extending e_2, available from Kotlin 1.3.
 */
@f_2
@SinceKotlin("1.3")
@kotlin.internal.b_2
interface b_2 : e_2
