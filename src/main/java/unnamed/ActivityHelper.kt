/*
 * Collects device and build details into a given AppConfig, then persists it through the app
 * graph's repository.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.provider.Settings
import androidx.core.content.pm.PackageInfoCompat
import com.ralvalix.driver.DriverApp

/**
 * Start-up work of the launcher screen.
 */
object ActivityHelper {

    /** Writes this device's and this app build's details into the config and stores it. */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun setUp(activity: Activity, config: AppConfig) {
        // Flags 0 request basic package info, which already holds versionName and the version
        // code.
        val packageInfo = activity.packageManager.getPackageInfo(activity.packageName, 0)
        config.deviceId = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
        config.deviceName = Build.MANUFACTURER
        config.deviceModel = Build.MODEL
        config.osVersion = Build.VERSION.RELEASE
        config.versionName = packageInfo.versionName
        // getLongVersionCode combines versionCodeMajor (high 32 bits) with versionCode; toInt
        // keeps only the low 32 bits, that is, versionCode.
        config.versionCode = PackageInfoCompat.getLongVersionCode(packageInfo).toInt()
        (activity.application as DriverApp).appComponent.repository().setAppConfig(config)
    }
}
