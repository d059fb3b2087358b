package unnamed

/** The answer to /api/v3/get_wallet_info. */
class WalletInfo
