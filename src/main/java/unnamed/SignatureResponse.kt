package unnamed

/** The answer to the addSignature socket request. */
class SignatureResponse
