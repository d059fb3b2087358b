/*
 * Serializable service whose fields are all nullable. Its companion drops services whose name is
 * null or empty.
 */
package unnamed

import java.io.Serializable

/** An additional service of a booking (name and fee). */
class ServiceModel(
    var serviceId: String? = null,
    var name: String? = null,
    var fee: Double? = null
) : Serializable {

    /**
     * Example: names "A", "" and null give ["A"] from toNames, and toDialogList keeps only the
     * model named A.
     */
    companion object {
        /** The names of the services that have one; empty for a null list. */
        fun toNames(services: ArrayList<ServiceModel>?): List<String> =
            services.orEmpty().mapNotNull { it.name?.takeIf { name -> name.isNotEmpty() } }

        /** The rows of the services dialog: the named services, in order. */
        fun toDialogList(services: ArrayList<ServiceModel>): List<ServiceModel> =
            services.filter { !it.name.isNullOrEmpty() }
    }
}
