package unnamed

import java.io.Serializable

/**
 * The driver's referral code as the server returns it (edited_code) and the store keeps it.
 * One type under several names: ReferralData (view models), Referral (store), UserProfile (remote).
 * A code saved as seen (the screen's saveReferralCode, after an edit or the driver's confirmation)
 * counts as edited, so it stays locked when the referral screen opens again.
 */
data class UserProfile(
    val code: String? = null,
    val hasSeen: Boolean = false,
    val edited: Boolean? = hasSeen
) : Serializable
