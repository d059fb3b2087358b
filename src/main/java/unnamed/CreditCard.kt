/*
 * Holds one payment entry, either a card or a wallet option, as a serializable data class whose
 * fields are all mutable and default to null, false or zero. Equality and hashing ignore the
 * data-class defaults and depend only on the token chosen by the private cross-zone flag. The
 * companion object holds integer codes for the `type` and `action` fields. It also has factories
 * that build `WALLET` entries by copying one name into the id and display fields.
 */
package unnamed

import android.text.TextUtils
import java.io.Serializable

data class CreditCard(
        var cardHolder: String? = null,
        var cardMask: String? = null,
        var expiredDate: String? = null,
        var cvv: String? = null,
        var postalCode: String? = null,
        var qrcodeImageUrl: String? = null,
        var _id: String? = null,
        var crossToken: String? = null,
        var localFleetId: String? = null,
        var localToken: String? = null,
        var cardType: String? = null,
        var privateKeys: String? = null,
        var gateway: String? = null,
        var clientId: String? = null,
        var chargeCode: String? = null,
        var isDefault: Boolean = false,
        private var isCrossZone: Boolean = false,
        var action: Int = 0,
        var type: Int = 0,
        var logo:String?=null,
        var parameter: String? = null,
        var isSupportMethod: Boolean = false
    )
    : Serializable {

    /**
     * Identity is the localToken, or the crossToken when the stored cross-zone flag is set; cards
     * whose flags differ are never equal, and all other fields are ignored. The private flag is read
     * directly, so a card with only crossToken set still compares by localToken.
     */
    override fun equals(other: Any?): Boolean {
        if (other is CreditCard) {
            return isCrossZone == other.isCrossZone &&
                if (!isCrossZone) this.localToken == other.localToken else this.crossToken == other.crossToken
        }
        return false
    }

    // the hash follows equals: only the token that gives the identity
    override fun hashCode(): Int = (if (!isCrossZone) localToken else crossToken)?.hashCode() ?: 0

    /**
     * This is true when either the stored flag is set or `crossToken` is non-empty
     * (`TextUtils.isEmpty` treats null and "" alike), so it can disagree with the flag that
     * `equals` and `hashCode` use.
     */
    fun isCrossZone(): Boolean = isCrossZone || !TextUtils.isEmpty(crossToken)

    companion object {
        // These are codes for the `type` field; every factory below sets `WALLET` (6).
        const val PERSONAL = 0
        const val CORPORATE = 1
        const val CASH = 2
        const val DIRECT_BILLING = 3
        const val FLEET_CARD = 4
        const val PRE_PAID = 5
        const val WALLET = 6

        // These are codes for the `action` field; the default of 0 equals `ACTION_ADD`, and
        // `ACTION_CANCEL` sits outside 0..3 at -1.
        const val ACTION_ADD = 0
        const val ACTION_UPDATE = 1
        const val ACTION_DELETE = 2
        const val ACTION_DEFAULT = 3
        const val ACTION_CANCEL = -1

        // The gateway name fills the id, holder, mask and card type, while no token is set. Two
        // entries built here therefore compare equal and hash to 0 even when their gateways
        // differ.
        fun createFromGateway(method: PaymentMethod): CreditCard {
            return CreditCard().apply {
                type = WALLET
                gateway = method.gateway
                _id = method.gateway
                cardHolder = method.gateway
                cardMask = method.gateway
                cardType = method.gateway
                logo = method.topupIcon
                isSupportMethod = true
            }
        }

        // Every name field gets the same literal, `logo` stays null and `isSupportMethod` stays
        // false.
        fun createGCash(): CreditCard {
            return CreditCard().apply {
                type = WALLET
                gateway = "GCash"
                _id = "GCash"
                cardHolder = "GCash"
                cardMask = "GCash"
                cardType = "GCash"
            }
        }

        // The display fields and `gateway` use one literal, while `_id` and `cardType` use
        // another.
        fun createRazerPay(): CreditCard {
            return CreditCard().apply {
                type = WALLET
                gateway = "Razer Pay"
                _id = "MOLPay"
                cardHolder = "Razer Pay"
                cardMask = "Razer Pay"
                cardType = "MOLPay"
            }
        }

        // `gateway` comes from the method and the name fields from the support method, but
        // `cardType` is fixed to "MOLPay" whatever the method is.
        fun createFromSupportMethod(method: PaymentMethod, supportMethod: SupportMethod): CreditCard {
            return CreditCard().apply {
                type = WALLET
                gateway = method.gateway
                _id = supportMethod.name
                cardHolder = supportMethod.name
                cardMask = supportMethod.name
                cardType = "MOLPay"
                logo = supportMethod.logo
                parameter = supportMethod.parameter
                isSupportMethod = true
            }
        }
    }
}
