/*
 * Stateless helpers for runtime permission checks, Play services availability and the device's
 * country. Each call reads the system state afresh and keeps nothing. shouldRequest is simply the
 * negation of hasPermission.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import java.util.Locale

object PermissionUtils {

    /**
     * True only for PERMISSION_GRANTED; a denied or unknown permission gives false.
     */
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Only SUCCESS counts: services that are present but disabled or needing an update give false.
     */
    fun isGooglePlayServicesAvailable(context: Context): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    /** The device's country as an upper-case ISO code: SIM, then network, then locale; null when none is known. */
    fun getCountryRegion(context: Context): String? {
        // With as?, a missing service leaves telephony null, so both telephony candidates are null
        // and the locale decides.
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // The first non-empty value wins: a SIM ISO of "", a network ISO of "de" and a locale
        // country of "FR" give "DE". With all three empty the result is null.
        return listOf(telephony?.simCountryIso, telephony?.networkCountryIso, Locale.getDefault().country)
            .firstOrNull { !it.isNullOrEmpty() }?.uppercase(Locale.US)
    }

    /** True while the permission is not yet granted, so it must be asked for. */
    fun shouldRequest(context: Context, permission: String): Boolean = !hasPermission(context, permission)
}
