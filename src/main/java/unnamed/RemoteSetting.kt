/*
 * Read by SettingDao.getTranslations, which returns nothing unless both fields are set.
 */
package unnamed

import java.io.Serializable

/**
 * Remote settings the store keeps; the translations' address and version.
 */
class RemoteSetting : Serializable {
    var translationUrl: String? = null
    var translationVersion: String? = null
}

