/*
 * An empty serializable answer with an empty nested ThirdPartyUrl type.
 */
package unnamed

import java.io.Serializable

/**
 * Answer of the wallet top-up request; its ThirdPartyUrl is handed to the third-party screen.
 */
class TopUpGCashResponse : Serializable {

    class ThirdPartyUrl : Serializable
}
