/*
 * Stores each trip as Gson JSON in a row keyed by trip_id and reads rows back through
 * KeyValueTable.rows. Saving inserts or replaces a row, while updating only rewrites a row that
 * already exists. A status change reads the stored trip, changes it and rewrites it.
 */
package unnamed

import net.sqlcipher.database.SQLiteDatabase
import unnamed.AppDatabaseHelper.Companion.TRIP

/** Trips, one per trip id (table "trip"), in the order they were saved. */
object TripDao {
    private val gson = KeyValueTable.gson

    /**
     * INSERT OR REPLACE writes a trip whether or not its id is already stored.
     */
    fun saveTrip(db: SQLiteDatabase, trip: Trip) {
        db.execSQL("INSERT OR REPLACE INTO $TRIP (trip_id, json) VALUES (?, ?)", arrayOf<Any?>(trip.tripId, gson.toJson(trip)))
    }

    /**
     * A null list saves nothing. Each trip is written by its own statement.
     */
    fun saveTrips(db: SQLiteDatabase, items: List<Trip>?) {
        items?.forEach { saveTrip(db, it) }
    }

    /**
     * Touches no row when the trip id is not stored, unlike saveTrip.
     */
    fun updateTrip(db: SQLiteDatabase, trip: Trip) {
        db.execSQL("UPDATE $TRIP SET json = ? WHERE trip_id = ?", arrayOf<Any?>(gson.toJson(trip), trip.tripId))
    }

    fun setTripStatusCode(db: SQLiteDatabase, tripId: String, status: Trip.TripStatus) {
        // An unknown id leaves the table unchanged.
        val trip = getTripById(db, tripId) ?: return
        trip.status = status
        updateTrip(db, trip)
    }

    /** The trip saved last. */
    fun getTrip(db: SQLiteDatabase): Trip? = query(db, "SELECT json FROM $TRIP ORDER BY rowid DESC LIMIT 1", null).firstOrNull()

    fun getTripById(db: SQLiteDatabase, id: String): Trip? =
            query(db, "SELECT json FROM $TRIP WHERE trip_id = ?", arrayOf(id)).firstOrNull()

    /**
     * Pages in saved order: limit 20 with offset 40 returns the 41st to the 60th trip.
     */
    fun getTrips(db: SQLiteDatabase, limit: Int, offset: Int): List<Trip>? =
            query(db, "SELECT json FROM $TRIP ORDER BY rowid LIMIT ? OFFSET ?", arrayOf(limit.toString(), offset.toString()))

    fun getTripsCount(db: SQLiteDatabase): Int = KeyValueTable.count(db, "SELECT COUNT(*) FROM $TRIP", null)

    /**
     * Deleting an id that is not stored does nothing.
     */
    fun deleteTrip(db: SQLiteDatabase, tripId: String) {
        db.execSQL("DELETE FROM $TRIP WHERE trip_id = ?", arrayOf<Any?>(tripId))
    }

    fun clearTrips(db: SQLiteDatabase) {
        db.execSQL("DELETE FROM $TRIP")
    }

    /**
     * Every read goes through here, so no matching row gives an empty list, and firstOrNull turns
     * that into null.
     */
    private fun query(db: SQLiteDatabase, sql: String, args: Array<String>?): List<Trip> =
            KeyValueTable.rows(db, sql, args, Trip::class.java)
}
