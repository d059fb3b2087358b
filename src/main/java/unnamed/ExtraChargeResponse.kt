/*
 * Gson-mapped answer to the flight-info request, which FlightInfoResponse also names. FareDialog
 * treats a null response as no flight found.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The answer of the socket flight-info request (getFlightInfo): the flight's route and times
 * (epoch seconds), when the flight was found.
 */
class ExtraChargeResponse {
    var returnCode: Int = 0
    var response: FlightInfo? = null

    class FlightInfo {
        var ident: String? = null
        var origin: String? = null
        var destination: String? = null
        var originName: String? = null
        var destinationName: String? = null

        /**
         * Mapped from the server's own field names. FareDialog multiplies these values by 1000 to
         * build a Date.
         */
        @SerializedName("filed_departuretime")
        var departureTime: Long? = null

        @SerializedName("estimatedarrivaltime")
        var arrivalTime: Long? = null
    }
}

typealias FlightInfoResponse = ExtraChargeResponse
