/*
 * Declares a member-less contracts-DSL interface extending e_2, requiring the experimental
 * contracts opt-in.
 */
package k2

@kotlin.contracts.ExperimentalContracts
@SinceKotlin("1.3")
@Suppress("INVISIBLE_REFERENCE") @kotlin.internal.ContractsDsl
interface a_2 : e_2
