/*
 * Wraps the two nullable referral share texts, message and subject, in immutable data classes that
 * default to null.
 */
package unnamed

/**
 * Share texts for the referral code (referral_social).
 */
data class SocialMediaData(val socialMedia: SocialMedia? = null) {
    data class SocialMedia(
        val sendReferralsCode: String? = null,
        val sendReferralsCodeSubject: String? = null
    )
}
