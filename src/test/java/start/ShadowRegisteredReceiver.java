package start;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import java.util.concurrent.atomic.AtomicBoolean;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBroadcastReceiver;
import org.robolectric.util.ReflectionHelpers;

/**
 * A device hands a registered receiver the context it was registered from (the activity, for a
 * receiver that an activity registers); Robolectric hands it the sender's.
 */
@Implements(BroadcastReceiver.class)
public class ShadowRegisteredReceiver extends ShadowBroadcastReceiver {
  @RealObject private BroadcastReceiver receiver;

  @Override
  public void onReceive(Context context, Intent intent, AtomicBoolean abort) {
    // The loop does not stop at a match, so a receiver registered several times gets the outer
    // context of its last matching registration.
    for (ShadowApplication.Wrapper registered : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
      // Only a registration made through a ContextImpl is rewritten; otherwise the sender's
      // context passes on unchanged.
      if (registered.broadcastReceiver == receiver && registered.context.getClass().getName().equals("android.app.ContextImpl")) {
        context = ReflectionHelpers.callInstanceMethod(registered.context, "getOuterContext");
      }
    }
    super.onReceive(context, intent, abort);
  }
}
