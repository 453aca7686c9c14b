/*
 * Declares the member-less experimental interface that a_2, b_2 and j_2 extend.
 */
package k2

@kotlin.contracts.ExperimentalContracts
@SinceKotlin("1.3")
@Suppress("INVISIBLE_REFERENCE") @kotlin.internal.ContractsDsl
interface e_2
