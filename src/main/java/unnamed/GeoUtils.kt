/*
 * Turns a coordinate array into a list, keeping the element order.
 */
package unnamed

object GeoUtils {

    /** The coordinates as a list, in the order given (the server takes longitude first). */
    fun toGeoArray(coordinates: Array<Double>): List<Double> = coordinates.toList()
}
