/*
 * Holds the four coefficients of a cubic polynomial and evaluates it at a point; coefA is the
 * constant term and coefD the cubic one.
 */
package com.evbebex.cleaner.booster.util

data class Cubic(
    internal var coefA: Float,
    internal var coefB: Float,
    internal var coefC: Float,
    internal var coefD: Float
) {

    // Horner form of a + b*x + c*x^2 + d*x^3
    fun evaluate(x: Float): Float {
        return ((coefD * x + coefC) * x + coefB) * x + coefA
    }

    override fun toString(): String {
        return "Cubic(a=$coefA, b=$coefB, c=$coefC, d=$coefD)"
    }
}
