package unnamed

/** The answer to /api/v3/eta/eta_fare_sharing. */
class StatusCheck
