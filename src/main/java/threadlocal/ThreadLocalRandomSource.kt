/*
 * Random source that draws from the calling thread's own ThreadLocalRandom instance.
 */
package threadlocal

import random.AbstractRandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/** An [AbstractRandomSource] backed by [ThreadLocalRandom]. */
public class ThreadLocalRandomSource : AbstractRandomSource() {
    override fun getImpl(): Random = ThreadLocalRandom.current()

    /**
     * from is inclusive and until exclusive, and ThreadLocalRandom throws unless from is below
     * until.
     */
    override fun nextLong(from: Long, until: Long): Long =
        ThreadLocalRandom.current().nextLong(from, until)
}
