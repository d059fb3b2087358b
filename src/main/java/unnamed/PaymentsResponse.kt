package unnamed

/** The answer to /api/v3/payment/get_client_secret. */
class PaymentsResponse
