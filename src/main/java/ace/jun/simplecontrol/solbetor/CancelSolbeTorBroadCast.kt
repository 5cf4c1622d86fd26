/*
 * Cancels the notification whose id is in the cancelId extra of the received broadcast; a missing
 * extra cancels id 0.
 */
package ace.jun.simplecontrol.solbetor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat

/**
 * 메모 알림바에서 제외한다
 */
class CancelSolbeTorBroadCast : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        NotificationManagerCompat.from(context).apply {
            val cancelId = intent.getIntExtra("cancelId", 0)
            cancel(cancelId)
        }
    }
}
