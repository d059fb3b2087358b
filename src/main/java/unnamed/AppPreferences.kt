/*
 * Process-wide display settings: preferences() returns the single object, and @Volatile makes a
 * new address format visible to other threads at once.
 */
package unnamed

/** The app's display preferences. */
fun preferences(): AppPreferences = AppPreferences

object AppPreferences {
    /**
     * 1: a place picked in the search takes the first part of its description as its address;
     * the default 0 keeps the address the place lookup gave.
     */
    @Volatile
    private var addressFormat = 0

    fun getAddressFormat(): Int = addressFormat

    fun setAddressFormat(format: Int) {
        addressFormat = format
    }
}
