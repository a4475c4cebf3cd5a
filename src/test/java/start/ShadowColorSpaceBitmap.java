package start;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.util.DisplayMetrics;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyBitmap;

/**
 * Compose draws a vector icon (painterResource) into a bitmap made with a colour space. Robolectric's
 * legacy Bitmap shadow leaves that one overload to the native, which gives null; this makes it as
 * the overload without a colour space.
 */
@Implements(Bitmap.class)
public class ShadowColorSpaceBitmap extends ShadowLegacyBitmap {
  @Implementation
  protected static Bitmap createBitmap(DisplayMetrics display, int width, int height, Bitmap.Config config, boolean hasAlpha, ColorSpace colorSpace) {
    // The colour space is dropped, so the bitmap gets whatever the overload without one gives.
    return Bitmap.createBitmap(display, width, height, config, hasAlpha);
  }
}
