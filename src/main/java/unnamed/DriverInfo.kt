/*
 * Holds the driver's record as mutable fields, nearly all nullable, so a stored or received
 * profile can be filled in part. getUserLogin builds the login request from it. That request reads
 * fleetId, username, and either userId or password, so those fields must be set before a login is
 * sent. The remaining fields are only carried along.
 */
package unnamed

import java.io.Serializable

/**
 * The signed-in driver as the store keeps it (UserDao): the profile that the profile, address and
 * status setters update, and the values the user getters read.
 */
class DriverInfo : Serializable {
    var userId: String? = null
    var fleetId: String? = null
    var fleetCode: String? = null
    var username: String? = null
    var displayName: String? = null
    var code: String? = null
    var email: String? = null
    var phone: String? = null
    var avatar: String? = null
    var status: String? = null
    var language: String? = null
    var password: String? = null
    // What the remote source's token request reads (RemoteDataSource.requestOAuthToken).
    val userName: String? get() = username
    var imei: String? = null
    var phoneFormat: PhoneFormat? = null

    class PhoneFormat {
        var number: String? = null
        var country: String? = null
    }
    var verifyCount: Int? = null
    var country: String? = null
    var state: String? = null
    var city: String? = null
    var address: String? = null
    var referralCode: String? = null
    var schedule: Schedule? = null
    var isEditingZone: Boolean? = null
    var enableNotification: Boolean? = null
    var attributes: HashMap<String, String>? = null
    var suffix: String? = null
    /**
     * The non-null fields default to 0 and false, so a record that lacks them reads as version 0,
     * inactive and unverified.
     */
    var version: Int = 0
    var isActive: Boolean = false
    var isVerified: Boolean = false
    var driverStatus: DeviceInfo? = null
    var firstName: String? = null
    var lastName: String? = null

    /**
     * The login request's fields for this driver: the user id for a token login (isToken), else
     * the password; with the fleet, the user name and this device's platform and app version.
     */
    fun getUserLogin(isToken: Boolean, context: android.content.Context): MutableMap<String, Any?> {
        // appVersion is this package's versionName, read from the package manager on every call.
        val login = hashMapOf<String, Any?>(
            "fleetId" to fleetId,
            "username" to username,
            "platform" to "android",
            "appVersion" to context.packageManager.getPackageInfo(context.packageName, 0).versionName
        )
        // Exactly one credential is added. With isToken true the map holds fleetId, username,
        // platform, appVersion and userId, and no password.
        if (isToken) login["userId"] = userId else login["password"] = password
        return login
    }
}

typealias UserInfo = DriverInfo
