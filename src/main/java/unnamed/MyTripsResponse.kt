/*
 * A field-less answer class; ConfirmedResponse names this same type, not another.
 */
package unnamed

/** The answer to the getMyTrips socket request. */
class MyTripsResponse

typealias ConfirmedResponse = MyTripsResponse
