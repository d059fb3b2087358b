package unnamed

/** The answer to /api/v1/report/get-settlement-history; Kotlin code names it oq0. */
class ReceiptInfo

typealias oq0 = ReceiptInfo
