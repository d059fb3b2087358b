// Stand-in for the vendor map-provider library's LocationUpdatesBroadcastReceiver
// (com.qupworld.mapprovider.map), which cannot be had here. It receives the fused location
// updates that LocationTracker requests with a PendingIntent and hands each fix on as the same
// in-process broadcast that the tracker's platform path sends.
package com.qupworld.mapprovider.map

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.location.LocationResult

class LocationUpdatesBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action != ACTION_PROCESS_UPDATES) return
        val location = LocationResult.extractResult(intent)?.lastLocation ?: return
        val update = Intent("com.ralvalix.apps.broadcast")
        update.putExtra("com.ralvalix.apps.location", location)
        LocalBroadcastManager.getInstance(context).sendBroadcast(update)
    }

    companion object {
        const val ACTION_PROCESS_UPDATES = "location.update.action.PROCESS_UPDATES"
    }
}
