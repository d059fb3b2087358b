package unnamed

import java.io.Serializable

/** The extra parts of a booking's estimated fare. */
class EtaFare(
    var addOnPrice: Double? = null,
    var rushHourFee: Double? = null
) : Serializable
