/*
 * Declares a member-less interface extending j_2, so it inherits function a.
 */
package k2

@kotlin.contracts.ExperimentalContracts
@SinceKotlin("1.3")
@Suppress("INVISIBLE_REFERENCE") @kotlin.internal.ContractsDsl
interface h_2 : j_2
