/*
 * Declares an empty answer class, with DeleteCreditTokenResponse as its alias.
 */
package unnamed

/** The answer to the deleteListCreditToken socket request. */
class JobResponse

typealias DeleteCreditTokenResponse = JobResponse
