/*
 * Holds the device config with its settings. The same type, also named DeviceConfig, serves as the
 * remote config file through reset and the nested domain.
 */
package unnamed

import java.io.Serializable

/**
 * The device config the server sends with the SMS code; the store keeps it.
 */
class SmsCodeResult : Serializable {
    var settings: SupportInfo? = null

    // The remote config file (RemoteDataSource.getConfigRemote, Kotlin name ServerRemoteConfig):
    // reset asks to drop the stored config, domain is the config to store otherwise.
    var reset: Boolean = false
    /**
     * Nests the same type, so one config value can carry another.
     */
    var domain: SmsCodeResult? = null
}

typealias DeviceConfig = SmsCodeResult
