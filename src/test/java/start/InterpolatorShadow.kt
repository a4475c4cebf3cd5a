package start

import android.graphics.Interpolator
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Android's Interpolator (it fades a view's scroll bars) under Robolectric's legacy graphics, whose native part
 * answers "not done yet" for ever: a scroll view that shows its scroll bars then redraws without end and the main
 * looper never idles. This keeps the key frames and interpolates between them linearly.
 */
@Implements(Interpolator::class)
class InterpolatorShadow {
    private val frames = sortedMapOf<Int, Pair<Int, FloatArray>>()

    @Implementation
    fun reset(valueCount: Int, frameCount: Int) = frames.clear()

    @Implementation
    fun setKeyFrame(index: Int, msec: Int, values: FloatArray, blend: FloatArray?) {
        frames[index] = msec to values.copyOf()
    }

    @Implementation
    fun timeToValues(msec: Int, values: FloatArray?): Interpolator.Result {
        val keys = frames.values.sortedBy { it.first }
        if (keys.isEmpty()) return Interpolator.Result.FREEZE_END
        val from = keys.lastOrNull { it.first <= msec } ?: keys.first()
        val to = keys.firstOrNull { it.first > msec } ?: keys.last()
        val fraction = if (to.first > from.first) (msec - from.first).toFloat() / (to.first - from.first) else 1f
        values?.indices?.forEach { values[it] = from.second[it] + (to.second[it] - from.second[it]) * fraction.coerceIn(0f, 1f) }
        return when {
            msec < keys.first().first -> Interpolator.Result.FREEZE_START
            msec >= keys.last().first -> Interpolator.Result.FREEZE_END
            else -> Interpolator.Result.NORMAL
        }
    }
}
