package random

import java.util.Random

/**
 * A kotlin.random.Random drawing its bits from the java.util.Random that getImpl() gives.
 */
abstract class AbstractRandomSource : kotlin.random.Random() {
    abstract fun getImpl(): Random

    /**
     * Keeps the top bitCount bits of one draw, e.g. 8 gives 0..255; 0 always gives 0.
     */
    override fun nextBits(bitCount: Int): Int = getImpl().nextInt().ushr(32 - bitCount).and(-bitCount shr 31)
}
