package unnamed

/** The answer to one banner of /api/v3/setting/get_banner_ads. */
class OfferItem
