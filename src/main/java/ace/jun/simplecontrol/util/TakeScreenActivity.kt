/*
 * Short-lived activity that gets screen-capture consent and passes the resulting MediaProjection
 * to CaptureService through the companion's static field. On create it stops any running
 * CaptureService. It then asks for storage write permission, or opens the capture consent dialog
 * with request code 1 if that permission is already granted. The permission result either finishes
 * or opens the same dialog. The consent result stores the projection (null on refusal), then
 * starts the service with action "capture".
 */
package ace.jun.simplecontrol.util

import ace.jun.simplecontrol.R
import ace.jun.simplecontrol.service.CaptureService
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import solbetor.ServiceHelper

class TakeScreenActivity : Activity() {

    /**
     * Resolved on first use, so onCreate, onRequestPermissionsResult and onActivityResult share
     * one manager instance.
     */
    private val managerLazy by lazy {
        getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
    }

    private fun getProjectionManager(): MediaProjectionManager {
        return managerLazy
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the screen capture consent dialog
        if (requestCode == 1) {
            if (resultCode == RESULT_OK && data != null) {
                // Stored before startService so the static field is already filled when the
                // "capture" intent reaches the service.
                mediaProjection = getProjectionManager().getMediaProjection(resultCode, data)
                val service = Intent(this@TakeScreenActivity, CaptureService::class.java)
                    .setAction("capture")
                startService(service)
            } else {
                // Clearing on refusal keeps a projection from an earlier consent from staying in
                // the companion.
                mediaProjection = null
                Toast.makeText(this, resources.getString(R.string.permission_required), Toast.LENGTH_SHORT).show()
            }
        }
        // Runs for any request code, so the activity never outlives one consent attempt.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stops any running capture before a new consent is asked for.
        stopService(Intent(this, CaptureService::class.java))

        if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT == 23) {
                ServiceHelper.sendCommand(this, "PAUSE", true)
            }
            // Request code 4596 is never checked; onRequestPermissionsResult treats every result
            // the same way.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 4596)
        } else {
            startActivityForResult(getProjectionManager().createScreenCaptureIntent(), 1)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Android gives an empty result when the request is cancelled, and that case finishes
        // without opening the consent dialog.
        if (grantResults.isNotEmpty()) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, resources.getString(R.string.permission_required), Toast.LENGTH_LONG).show()
                finish()
            } else {
                startActivityForResult(getProjectionManager().createScreenCaptureIntent(), 1)
            }
        } else {
            finish()
        }
        // Sent for every outcome, even after finish(), so on levels other than 23 it goes out
        // without a preceding true.
        ServiceHelper.sendCommand(this, "PAUSE", false)
    }

    companion object {
        /**
         * Lives with the class rather than the activity, so the projection outlives finish().
         */
        var mediaProjection: MediaProjection? = null

        /**
         * The name CaptureService reads the projection under.
         */
        var projection: MediaProjection?
            get() = mediaProjection
            set(value) {
                // Both companion properties read and write this one field.
                mediaProjection = value
            }
    }
}
