/*
 * Puts the route's rates and a trimmed copy of the last location under two keys of the route table
 * through KeyValueTable.
 */
package unnamed

import android.location.Location
import net.sqlcipher.database.SQLiteDatabase
import unnamed.AppDatabaseHelper.Companion.ROUTE

/** The route (table "route"): its rates by time and the last location saved for it. */
object RouteDao {
    private const val RATES = "rates"
    private const val LOCATION = "location"

    fun saveRates(db: SQLiteDatabase, rates: HashMap<Long, Double>) {
        KeyValueTable.put(db, ROUTE, RATES, rates)
    }

    fun saveRouteLocation(db: SQLiteDatabase, location: Location?) {
        // A null location stores null. Otherwise only latitude, longitude and time are copied into
        // a BookDetail.
        KeyValueTable.put(db, ROUTE, LOCATION, location?.let {
            BookDetail().apply {
                latitude = it.latitude
                longitude = it.longitude
                time = it.time
            }
        })
    }

    /**
     * Reads the location key, so it returns what saveRouteLocation wrote, not the rates.
     */
    fun getRate(db: SQLiteDatabase): BookDetail? = KeyValueTable.get(db, ROUTE, LOCATION)
}
