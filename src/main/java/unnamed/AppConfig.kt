/*
 * Mutable serializable record of device and build details and state flags, defaulting to null, 0
 * or false. ActivityHelper.setUp fills the device and build fields and saves the record through
 * the repository.
 */
package unnamed

import java.io.Serializable

/**
 * The device's details and flags as the store keeps them (DeviceDao.saveDeviceInfo); the device
 * getters read them.
 */
class AppConfig : Serializable {
    /**
     * Set by ActivityHelper.setUp from Settings.Secure.ANDROID_ID.
     */
    var deviceId: String? = null
    var deviceName: String? = null
    var displayName: String? = null
    var deviceModel: String? = null
    var deviceCode: String? = null
    var osVersion: String? = null
    var versionName: String? = null
    /**
     * The long version code cut to Int, as ActivityHelper.setUp stores it.
     */
    var versionCode: Int = 0
    var appVersionCode: Int = 0
    var buildNumber: String? = null
    var pushToken: String? = null
    var authKey: String? = null
    var region: String? = null
    var lastError: String? = null
    var time: Int = 0
    var timeoutSeconds: Int = 0
    var zoneCodes: Array<String>? = null
    var pairedDevices: Array<String>? = null
    var remoteIds: Array<String>? = null
    var isDebugMode: Boolean = false
    var isActivated: Boolean = false
    var isLocked: Boolean = false
    var isTrusted: Boolean = false
    var isFirstLaunch: Boolean = false
    var isFirstRunDone: Boolean = false
    var isMost: Boolean = false
    var isUpdateRequired: Boolean = false
}
