/*
 * Reads a polygon from an asset on every call and parses one vertex per line. It then applies a
 * ray-crossing test that treats latitude and longitude as flat coordinates. Each edge whose
 * longitude range straddles the point's longitude, and whose crossing lies above the point, flips
 * the result.
 */
package unnamed

import android.content.Context
import com.google.android.gms.maps.model.LatLng

object PolygonChecker {

    /**
     * True when the point lies inside the polygon of the asset file: one "latitude,longitude"
     * vertex a line, in order around the border (blank lines and lines starting with # are
     * skipped). Uses the even-odd rule on plain latitude/longitude.
     */
    fun contains(context: Context, point: LatLng, assetName: String): Boolean {
        // The file is read anew on every call. A line with fewer than two comma-separated fields,
        // or a field that is not a number, throws.
        val polygon = context.assets.open(assetName).bufferedReader().useLines { lines ->
            lines.map { it.trim() }
                .filter { it.isNotEmpty() && !it.startsWith("#") }
                .map { line -> line.split(",").let { LatLng(it[0].trim().toDouble(), it[1].trim().toDouble()) } }
                .toList()
        }
        var inside = false
        // j starts at the last vertex, so the first edge tested is the closing edge from the last
        // vertex to the first.
        var j = polygon.size - 1
        for (i in polygon.indices) {
            val a = polygon[i]
            val b = polygon[j]
            // Both ends of the edge must lie on opposite sides of the point's longitude. An edge
            // of equal longitudes is therefore skipped, and its division never happens.
            if ((a.longitude > point.longitude) != (b.longitude > point.longitude) &&
                point.latitude < (b.latitude - a.latitude) * (point.longitude - a.longitude) /
                (b.longitude - a.longitude) + a.latitude
            ) {
                inside = !inside
            }
            j = i
        }
        return inside
    }
}
