package unnamed

/** The answer to one banner of /api/v3/setting/get_banner_ads; Kotlin code names it ok0. */
class OfferItem

typealias ok0 = OfferItem
