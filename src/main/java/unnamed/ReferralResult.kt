package unnamed

/**
 * Result of the edit_code request; code is the new referral code on success, or the server's
 * error code ("CodeAlreadyExists", "CodeUpdatedAlready") on failure.
 */
data class ReferralResult(val code: String? = null)
