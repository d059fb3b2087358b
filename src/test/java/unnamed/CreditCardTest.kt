/*
 * Unit tests for CreditCard: the factories must fill a fixed set of fields, and equality must
 * follow the token rules.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CreditCardTest {
    /**
     * Lists the fields in a fixed order, so one equality check compares them all.
     */
    private fun CreditCard.key() = listOf(type, gateway, _id, cardHolder, cardMask, cardType, logo, parameter, isSupportMethod)

    @Test fun factoriesBuildWalletEntriesNamedAfterTheirMethod() {
        val molPay = PaymentMethod().apply { gateway = "MOLPay"; topupIcon = "icon" }
        val w = CreditCard.WALLET
        // The gateway's name is copied into every name field, and its top-up icon becomes the
        // logo.
        assertEquals(listOf(w, "MOLPay", "MOLPay", "MOLPay", "MOLPay", "MOLPay", "icon", null, true), CreditCard.createFromGateway(molPay).key())
        assertEquals(listOf(w, "GCash", "GCash", "GCash", "GCash", "GCash", null, null, false), CreditCard.createGCash().key())
        assertEquals(listOf(w, "Razer Pay", "MOLPay", "Razer Pay", "Razer Pay", "MOLPay", null, null, false), CreditCard.createRazerPay().key())
        val fpx = SupportMethod().apply { name = "FPX"; logo = "fpx.png"; parameter = "fpx_b2c" }
        // The support method supplies name, logo and parameter, while gateway and card type still
        // come from the payment method.
        assertEquals(listOf(w, "MOLPay", "FPX", "FPX", "FPX", "MOLPay", "fpx.png", "fpx_b2c", true),
            CreditCard.createFromSupportMethod(molPay, fpx).key())
    }

    @Test fun identityIsTheLocalTokenOrTheCrossTokenWhenFlagged() {
        // Cards with the same local token are equal and hash alike, whatever their other fields.
        assertEquals(CreditCard(localToken = "a", cardMask = "1"), CreditCard(localToken = "a", cardMask = "2"))
        assertEquals(1, hashSetOf(CreditCard(localToken = "a", cardHolder = "Ann"), CreditCard(localToken = "a", cardHolder = "Bo")).size)
        assertNotEquals(CreditCard(localToken = "a"), CreditCard(localToken = "b"))
        // When both are flagged cross-zone, the cross token decides even though the local tokens
        // differ.
        assertEquals(CreditCard(localToken = "a", crossToken = "x", isCrossZone = true),
            CreditCard(localToken = "b", crossToken = "x", isCrossZone = true))
        val crossOnly = CreditCard(localToken = "a", crossToken = "x")
        assertTrue(crossOnly.isCrossZone())
        // A cross token alone makes isCrossZone() true but does not make equality use it.
        assertNotEquals(crossOnly, CreditCard(localToken = "b", crossToken = "x"))
        val flagged = CreditCard(localToken = "a", crossToken = "y", isCrossZone = true)
        assertNotEquals(crossOnly, flagged) // both ways: the flags differ
        assertNotEquals(flagged, crossOnly)
        assertNotEquals(CreditCard(), "card")
        assertEquals(CreditCard.createGCash(), CreditCard.createRazerPay()) // factory entries carry no token
    }
}
