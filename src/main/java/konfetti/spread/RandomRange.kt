/*
 * Draws x and y values from ranges set per axis, using the supplied Random. A null maximum pins
 * that axis to its minimum.
 */
package konfetti.spread

import java.util.Random

class RandomRange(
        private val random: Random
) {
    private var minX = 0F
    private var maxX: Float? = null
    private var minY = 0F
    private var maxY: Float? = null

    fun setX(minX: Float, maxX: Float?) {
        this.minX = minX
        this.maxX = maxX
    }

    fun setY(minY: Float, maxY: Float?) {
        this.minY = minY
        this.maxY = maxY
    }

    fun nextX(): Float {
        // The random fraction moves the result from minX toward maxX, so minX 2, maxX 6 and
        // nextFloat 0.25 give 3.
        return if (maxX == null) minX else (minX + (maxX!! - minX) * random.nextFloat())
    }

    fun nextY(): Float {
        return if (maxY == null) minY else (minY + (maxY!! - minY) * random.nextFloat())
    }

    fun setMinX(minX: Float) {
        this.minX = minX
    }

    fun setMinY(minY: Float) {
        this.minY = minY
    }
}
