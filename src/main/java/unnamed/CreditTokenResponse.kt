package unnamed

/** The answer to the createCreditToken socket request. */
class CreditTokenResponse
