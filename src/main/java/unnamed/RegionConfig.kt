/*
 * Holds one process-wide country value that only saveCountry writes, made visible across threads
 * by @Volatile. getRegionMap always returns an empty map.
 */
package unnamed

import android.content.Context

/**
 * Server presets by region name (lower case) for builds that serve several regions. A preset is
 * seven values, in order: server, server name, location server, report server, client id, map
 * provider, client secret. This build ships no presets, so every lookup misses.
 */
object RegionConfig {

    /** The device's country as last saved; the presets do not depend on it in this build. */
    @Volatile
    var country: String? = null
        private set

    /**
     * Only reads the device region and does not store it. Pass the result to saveCountry to keep
     * it.
     */
    fun loadCountry(context: Context): String? = PermissionUtils.getCountryRegion(context)

    fun saveCountry(country: String?) {
        this.country = country
    }

    fun getRegionMap(): Map<String, List<String>> = emptyMap()
}
