/*
 * An empty answer type, also reachable as MarketplaceSettingResponse.
 */
package unnamed

/** The answer to /api/v3/marketplace/filter_setting; Kotlin code names it MarketplaceSettingResponse. */
class RefreshTokenResponse

typealias MarketplaceSettingResponse = RefreshTokenResponse
