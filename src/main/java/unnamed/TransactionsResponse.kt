package unnamed

/** The answer to /api/v3/withdrawal_request. */
class TransactionsResponse
