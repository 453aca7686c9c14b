/*
 * Declares an experimental contracts-DSL interface extending e_2 whose single function takes a
 * Boolean and returns b_2.
 */
package k2

@kotlin.contracts.ExperimentalContracts
@SinceKotlin("1.3")
@Suppress("INVISIBLE_REFERENCE") @kotlin.internal.ContractsDsl
interface j_2 : e_2 {
    @kotlin.contracts.ExperimentalContracts
    @kotlin.internal.ContractsDsl
    fun a(booleanExpression: Boolean): b_2
}
