/*
 * Three nullable strings describing a sub-method: its name, logo and parameter.
 */
package unnamed

import java.io.Serializable

/**
 * A payment method's sub-method (a bank or wallet of a gateway).
 */
class SupportMethod : Serializable {
    var name: String? = null
    var logo: String? = null
    var parameter: String? = null
}

