package unnamed

import java.io.Serializable

/**
 * The driver's referral code as the server returns it (edited_code) and the store keeps it.
 * One type under several names: ReferralData (view models), Referral (store), mn0 (remote).
 */
data class UserProfile(
    val code: String? = null,
    val hasSeen: Boolean = false,
    val edited: Boolean? = null
) : Serializable
