/*
 * Holds the referral incentive settings as nested Serializable objects. Every field defaults to
 * null, so a part the answer leaves out stays null instead of failing.
 */
package unnamed

import java.io.Serializable

/**
 * The fleet's referral incentive settings: the first package's passenger bonus and promos, and the
 * schedule on which incentives are paid out to the driver.
 */
class IncentiveSettings(
    val firstPackage: Package? = null,
    val distributeIncentiveToDriver: Distribution? = null
) : Serializable {

    /**
     * Null when there is no distribution or its active flag is unset, so callers must treat null
     * separately from false.
     */
    fun isDistributeIncentiveToDriver(): Boolean? = distributeIncentiveToDriver?.isActive

    class Package(
        val passenger: Passenger? = null,
        val promos: List<Any>? = null
    ) : Serializable

    class Passenger(
        val promoCode: String? = null,
        val type: String? = null,
        val valueByCurrencies: List<ValueByCurrency>? = null
    ) : Serializable

    class ValueByCurrency(
        val currencyISO: String? = null,
        val value: Double? = null
    ) : Serializable

    class Distribution(
        val isActive: Boolean? = null,
        val endDate: String? = null
    ) : Serializable
}

typealias IncentiveSetting = IncentiveSettings
