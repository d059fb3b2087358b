/*
 * Tests the referral code screen. store() saves what login would save: the driver, the fleet,
 * server settings built on the link, a profile whose third argument locks the code, a passenger
 * promo code and a token. launch() then builds ReferralActivity from that data. Helpers click and
 * idle, read the code field, wait for toasts or the share chooser, and answer the latest
 * AlertDialog. The tests cover copy, the QR image, edits checked by length and by the server,
 * sharing and export, and a network failure. Sharing or exporting an unlocked code asks first and
 * then locks it.
 */
package unnamed

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.qupworld.droptaxidriver.R
import com.ralvalix.driver.DriverApp
import com.ralvalix.driver.ui.referral.ReferralActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import support.idle
import support.await

@RunWith(RobolectricTestRunner::class)
class ReferralTest {
    @get:Rule val backend = support.Backend()
    private val app = RuntimeEnvironment.getApplication() as DriverApp
    private val repo get() = app.appComponent.repository()
    /**
     * store() saves this as the server URL, and it is expected inside the shared refer link.
     */
    private val link = "https://ride.example"
    private lateinit var act: ReferralActivity

    /** What login stores, then the referral screen with the driver's code (edited: locked). */
    private fun open(edited: Boolean) {
        store(edited)
        launch()
    }

    private fun store(edited: Boolean) {
        repo.setDriverInfo(DriverInfo().apply { userId = "drv-1"; fleetId = "demo"; firstName = "Ann"; lastName = "Lee" })
        repo.localDataSource.saveFleetSettings(VehicleType().apply { fleetId = "demo"; fleetName = "Demo Fleet" })
        // The link fills the URL slots of the server settings, so the share text's refer link
        // starts with it.
        repo.setServerSettings(link, "Demo", "demo", 0, true, link, link, "", "", "", null, null, null)
        repo.setUserProfile(UserProfile("DRIVER1", true, edited))
        repo.localDataSource.saveIncentiveSettings(IncentiveSettings(IncentiveSettings.Package(IncentiveSettings.Passenger("WELCOME"))))
        repo.remoteDataSource.saveToken("drv-1", "")
    }

    private fun launch() {
        // Built without an intent; the screen reads everything from the repository that store()
        // filled.
        act = Robolectric.buildActivity(ReferralActivity::class.java).setup().get()
        idle()
    }

    private fun v(id: Int): View = act.findViewById(id)
    private fun click(id: Int) { v(id).performClick(); idle() }
    /**
     * A getter, so each read reflects the field's current text.
     */
    private val code get() = (v(R.id.edtReferralCode) as EditText).text.toString()
    private fun toast(): String? = await { ShadowToast.getTextOfLatestToast()?.toString() }
    private fun edit(text: String) {
        // The field can be edited only after tvEdit is clicked, so the steps are edit, type and
        // then save.
        click(R.id.tvEdit)
        (v(R.id.edtReferralCode) as EditText).setText(text)
        click(R.id.tvSave)
    }
    /**
     * The latest AlertDialog is the confirmation opened by the previous click.
     */
    private fun answer(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick(); idle()
    }
    /**
     * Sharing goes through a chooser, whose EXTRA_INTENT holds the actual send intent.
     */
    private fun shared(): Intent? = await { shadowOf(act).nextStartedActivity }
        ?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)

    @Test fun copyPutsTheCodeOnTheClipboard() {
        open(true)
        click(R.id.tvCopy)
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The clipboard's first item is exactly the code, with no other text.
        assertEquals("DRIVER1", clip.getItemAt(0).text)
    }

    @Test fun qrCodeIsShown() {
        open(true)
        // A BitmapDrawable shows that the QR image was generated and set.
        assertTrue((v(R.id.imvQRCode) as ImageView).drawable is BitmapDrawable)
    }

    @Test fun editShowsATakenCodeThenSavesAFreeOne() {
        open(false)
        // The backend reports sunny as a code that is already taken.
        edit("sunny")
        assertEquals(app.getString(R.string.this_referral_code_taken), toast())
        // Reset so the next toast() waits for a new toast and does not return the old one.
        ShadowToast.reset()
        (v(R.id.edtReferralCode) as EditText).setText("NEWCODE")
        click(R.id.tvSave)
        assertEquals(app.getString(R.string.edit_referral_ok), toast())
        assertEquals("NEWCODE", code)
        // The new code is also stored in the repository's referral data, and editing is no longer
        // offered afterwards.
        assertEquals("NEWCODE", repo.getReferralData()!!.code)
        assertEquals(View.GONE, v(R.id.tvEdit).visibility)
    }

    @Test fun shareSendsTheServersTextWithTheLink() {
        open(true)
        click(R.id.tvShare)
        val text = shared()!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The text holds the code and the refer link, which is built from the stored link, an app
        // id and the code.
        assertTrue(text, text.contains("DRIVER1") && text.contains("$link/refer?appId=exampleappp&code=DRIVER1"))
        repo.localDataSource.saveIncentiveSettings(IncentiveSettings()) // no passenger promo code: no request
        click(R.id.tvShare)
        // Loading false shows that no request was left running.
        assertEquals(false, act.viewModel!!.loading.value)
    }

    /** Export's photo (its path and value text, on the images server: the stand-in) and the storage permission. */
    private fun exportable() {
        repo.setAppConfig(AppConfig().apply { remoteIds = arrayOf("photo.png", "10%") })
        // The backend host saved in preferences points the images config at the test server.
        val host = app.getSharedPreferences(PreferenceStore.PREFS_NAME, 0).getString(PreferenceStore.KEY_BACKEND_HOST, null)!!
        repo.localDataSource.saveImagesConfig("$host/images/", true, "referral", null)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
    /**
     * Polls for the first file written under images in the app's external files directory.
     */
    private fun exported() = await { File(app.getExternalFilesDir(null), "images").listFiles()?.firstOrNull() }

    @Test fun exportWritesAPng() {
        open(true)
        exportable()
        repo.setAppConfig(AppConfig()) // no option entries: nothing is saved, no toast
        click(R.id.tvExport)
        // The result is null only when no file was written and no toast was shown.
        assertNull(File(app.getExternalFilesDir(null), "images").listFiles()?.firstOrNull() ?: ShadowToast.getTextOfLatestToast())
        exportable()
        click(R.id.tvExport)
        val png = exported()!!
        assertTrue(png.name.endsWith(".png"))
        // Bytes 1 to 3 of a PNG file spell PNG, after the first signature byte.
        assertEquals("PNG", String(png.readBytes(), 1, 3))
    }

    @Test fun saveNeedsANewCodeOf4To16AndCancelRestoresTheSavedOne() {
        open(false)
        click(R.id.tvEdit)
        val field = v(R.id.edtReferralCode) as EditText
        // driver1 differs from the saved DRIVER1 only in case and is refused. ABC is too short,
        // and the padded and blank inputs are refused too, so spaces are not counted. Codes of 4
        // and 16 characters pass.
        for ((text, ok) in listOf("driver1" to false, "ABC" to false, "  qz  " to false, "    " to false, "ABCD" to true, "ABCDEFGHIJKLMNOP" to true)) {
            field.setText(text)
            // The input text is the failure message, so the failing case is named.
            assertEquals(text, ok, v(R.id.tvSave).isEnabled)
        }
        click(R.id.tvCancel)
        assertEquals("DRIVER1", code)
        // Cancel restores the saved code and makes the field not editable.
        assertFalse(field.isEnabled)
    }

    @Test fun sharingAnUnlockedCodeAsksFirstThenLocksItForGood() {
        open(false)
        click(R.id.tvShare)
        // Declining the prompt keeps the code unlocked.
        answer(AlertDialog.BUTTON_NEGATIVE)
        assertEquals(View.VISIBLE, v(R.id.tvSave).visibility) // declining reopens edit mode
        click(R.id.tvCancel)
        click(R.id.tvShare)
        // Accepting locks the code and then shares it.
        answer(AlertDialog.BUTTON_POSITIVE)
        assertTrue(shared()!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("code=DRIVER1"))
        // The relaunch shows that the lock was kept: tvEdit stays gone.
        launch()
        assertEquals(View.GONE, v(R.id.tvEdit).visibility)
    }

    @Test fun aCodeChangedElsewhereIsRefusedAndShownLocked() {
        store(false)
        // This runs before launch(), so the screen opens still offering an edit that the server
        // will refuse.
        kotlinx.coroutines.runBlocking { repo.updateReferralKey(HashMap(), link) } // another device locks it
        launch()
        edit("OTHER1")
        assertEquals(app.getString(R.string.referral_updated), toast())
        // The refused edit leaves DRIVER1 in place and hides both edit and save.
        assertEquals("DRIVER1", code)
        assertEquals(View.GONE, v(R.id.tvEdit).visibility)
        assertEquals(View.GONE, v(R.id.tvSave).visibility)
    }

    @Test fun aFailedRequestShowsTheConnectionError() {
        open(false)
        // The server stops after the screen has opened, so only the save request fails.
        backend.server.stop()
        edit("OTHER1")
        assertEquals(app.getString(R.string.error_connection), toast())
    }

    @Test fun exportOfAnUnlockedCodeLocksItFirst() {
        open(false)
        exportable()
        click(R.id.tvExport)
        // Export also asks to lock first; accepting writes the file and hides edit.
        answer(AlertDialog.BUTTON_POSITIVE)
        assertTrue(exported() != null)
        assertEquals(View.GONE, v(R.id.tvEdit).visibility)
    }
}
