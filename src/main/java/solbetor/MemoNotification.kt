package solbetor

import ace.jun.simplecontrol.R
import ace.jun.simplecontrol.solbetor.CancelSolbeTorBroadCast
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

private const val CHANNEL_ID = "noti_memo"

/**
 * Pins the memo to the notification bar. The id follows the text, so the same memo posted twice
 * stays one notification; tapping it sends CancelSolbeTorBroadCast with that id as cancelId.
 */
fun showMemoNotification(context: Context, memo: String) {
    val id = memo.hashCode()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channel = NotificationChannel(CHANNEL_ID, context.getString(R.string.noti_memo), NotificationManager.IMPORTANCE_LOW)
        context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
    }
    val cancelIntent = Intent(context, CancelSolbeTorBroadCast::class.java).putExtra("cancelId", id)
    val pendingIntent = PendingIntent.getBroadcast(
        context, id, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    val notification = NotificationCompat.Builder(context, CHANNEL_ID)
        .setSmallIcon(R.drawable.ic_edit)
        .setContentTitle(context.getString(R.string.noti_memo))
        .setContentText(memo)
        .setStyle(NotificationCompat.BigTextStyle().bigText(memo))
        .setOngoing(true)
        .setContentIntent(pendingIntent)
        .setWhen(System.currentTimeMillis())
        .build()
    // Without the notification permission (API 33+) nothing is posted.
    try {
        NotificationManagerCompat.from(context).notify(id, notification)
    } catch (e: SecurityException) {
        e.printStackTrace()
    }
}
