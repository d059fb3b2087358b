package unnamed

/** The single-event LiveData under the name the referral view model uses. */
typealias v52<T> = LiveEvent<T>
