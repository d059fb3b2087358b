/*
 * Another name for UserProfile, the type SettingDao keeps under its referral key.
 */
package unnamed

typealias Referral = UserProfile
