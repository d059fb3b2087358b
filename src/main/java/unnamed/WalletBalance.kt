package unnamed

import java.io.Serializable

/**
 * The wallet balance handed to the wallet screens (may be null).
 */
class WalletBalance : Serializable
