/*
 * Another name for UserProfile, as taken by SettingDao.saveReferralData.
 */
package unnamed

typealias ReferralData = UserProfile
