/*
 * Keeps one RvsSetting under a single key. Each setter goes through KeyValueTable.update to change
 * one field and write the object back, with a new RvsSetting as the fallback when none is stored.
 */
package unnamed

import net.sqlcipher.database.SQLiteDatabase
import unnamed.AppDatabaseHelper.Companion.RVS

/** The RVS settings (table "rvs"), which the RVS setters update and the getters read. */
object RvsDao {
    private const val SETTINGS = "rvsSetting"

    fun saveRvsSettings(db: SQLiteDatabase, rvsSetting: RvsSetting) {
        KeyValueTable.put(db, RVS, SETTINGS, rvsSetting)
    }

    fun getRvsSettings(db: SQLiteDatabase): RvsSetting? = KeyValueTable.get(db, RVS, SETTINGS)

    private fun update(db: SQLiteDatabase, block: (RvsSetting) -> Unit) {
        // Changing one field this way keeps the other three as they were stored.
        KeyValueTable.update(db, RVS, SETTINGS, { RvsSetting() }, block)
    }

    fun setRvsLimit(db: SQLiteDatabase, limit: Int) = update(db) { it.limit = limit }

    fun setRvsReady(db: SQLiteDatabase, isReady: Boolean) = update(db) { it.ready = isReady }

    /**
     * With nothing stored these read 0 and false, the same as RvsSetting's defaults.
     */
    fun getRvsCount(db: SQLiteDatabase): Int = getRvsSettings(db)?.count ?: 0

    fun isRvsEnabled(db: SQLiteDatabase): Boolean = getRvsSettings(db)?.enabled == true

    fun clearRvs(db: SQLiteDatabase) {
        KeyValueTable.clear(db, RVS)
    }
}
