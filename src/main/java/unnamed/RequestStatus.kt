package unnamed

/** The answer to /api/v3/get_customer_by_phone. */
class RequestStatus
