package unnamed

/** The answer to /api/v1/report/get-settlement-history. */
class ReceiptInfo
