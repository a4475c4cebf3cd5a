package start;

import android.graphics.Interpolator;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The key frames of android.graphics.Interpolator live in native code, which Robolectric's default
 * (legacy) graphics leave out: timeToValues then never reaches its end, so a fading scroll bar
 * redraws on every frame and the screen never settles. This keeps the key frames and answers as the
 * native does: before the first frame, between two (linearly), after the last.
 */
@Implements(Interpolator.class)
public class ShadowInterpolator {
  /**
   * These codes match the order of Interpolator.Result, which the caller maps the returned int
   * onto.
   */
  private static final int NORMAL = 0, FREEZE_START = 1, FREEZE_END = 2;
  private static final Map<Long, int[]> times = new HashMap<>();
  private static final Map<Long, float[][]> values = new HashMap<>();
  /**
   * Handles start at 1 and only grow, so 0 never names an instance.
   */
  private static long next;

  @Implementation
  protected static synchronized long nativeConstructor(int valueCount, int frameCount) {
    nativeReset(++next, valueCount, frameCount);
    return next;
  }

  @Implementation
  protected static synchronized void nativeDestructor(long instance) {
    times.remove(instance);
    values.remove(instance);
  }

  @Implementation
  protected static synchronized void nativeReset(long instance, int valueCount, int frameCount) {
    times.put(instance, new int[frameCount]);
    values.put(instance, new float[frameCount][valueCount]);
  }

  @Implementation
  protected static synchronized void nativeSetKeyFrame(long instance, int index, int msec, float[] frame, float[] blend) {
    times.get(instance)[index] = msec;
    // The blend curve is ignored: between frames the values move linearly.
    System.arraycopy(frame, 0, values.get(instance)[index], 0, frame.length);
  }

  @Implementation
  protected static synchronized int nativeTimeToValues(long instance, int msec, float[] out) {
    int[] time = times.get(instance);
    float[][] frames = values.get(instance);
    int after = 0;
    while (after < time.length && time[after] <= msec) after++;
    // Before the first frame the result is FREEZE_START, and at or after the last it is
    // FREEZE_END. Both give the nearest frame's values unchanged.
    int result = after == 0 ? FREEZE_START : after == time.length ? FREEZE_END : NORMAL;
    float[] from = frames[Math.max(after - 1, 0)], to = frames[Math.min(after, time.length - 1)];
    // With frames at 0 and 200 ms, msec 50 gives after 1 and t = 50 / 200 = 0.25.
    float t = result == NORMAL ? (msec - time[after - 1]) / (float) (time[after] - time[after - 1]) : 0f;
    // Only as many values as both the frame and out hold are written. A null out still gets the
    // result.
    for (int i = 0; out != null && i < from.length && i < out.length; i++) out[i] = from[i] + t * (to[i] - from[i]);
    return result;
  }
}
