package k2

@f_2
@SinceKotlin("1.3")
@kotlin.internal.b_2
interface j_2 : e_2 {
    /**
     * The single member, inherited by h_2 and i_2; it returns b_2.
     */
    @f_2
    @kotlin.internal.b_2
    fun a(booleanExpression: Boolean): b_2
}
