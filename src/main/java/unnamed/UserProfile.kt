package unnamed

import java.io.Serializable

/**
 * The driver's referral code as the server returns it (edited_code) and the store keeps it.
 * One type under several names: ReferralData (view models), Referral (store), mn0 (remote).
 * A code saved without the flag counts as not yet edited; the server then answers an edit with
 * "CodeUpdatedAlready" if it was.
 */
data class UserProfile(
    val code: String? = null,
    val hasSeen: Boolean = false,
    val edited: Boolean? = false
) : Serializable
