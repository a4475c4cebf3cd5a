/*
 * On any broadcast, puts MainActivity's view model into refreshing; a null or other context is
 * ignored.
 */
package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.garlenex.ui.MainActivity

class MainActivityReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {

        val mainActivity = context as? MainActivity ?: return
        mainActivity.mainViewModel.setRefreshing(true)
    }
}
