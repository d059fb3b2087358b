/*
 * Shows the user's referral code beside a QR code of a referral link, and lets them edit, copy,
 * share or export the code as an image. The fragment reads its starting data from the view model,
 * wires click and text listeners, then reacts to four LiveData streams that the view model posts
 * after edits, key updates or share-content requests. The isEdited flag records whether the code
 * is locked. While it is false, share and export first ask for confirmation and call
 * updateReferralKey. pendingShare tells onReferralLoaded whether that key update should lead to an
 * image export or to fetching share text.
 */
package unnamed

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.ralvalix.driver.ui.referral.history.ReferralHistoryActivity
import com.qupworld.droptaxidriver.R
import kotlinx.android.synthetic.main.referral_frag.*
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import javax.inject.Inject

class ReferralFragment @Inject constructor() : BaseFragment<ReferralViewModel>() {

    /**
     * Last QR bitmap built by generateQrCode; saveQrImage composes the exported image from it.
     */
    private var qrBitmap: Bitmap? = null
    /**
     * True once the code can no longer be edited: taken from referralData.edited, then set after a
     * successful edit, a "CodeUpdatedAlready" reply or a key update; it decides tvEdit visibility
     * and whether share or export ask for confirmation first.
     */
    private var isEdited: Boolean = false
    /**
     * Set by prepareQrImage and cleared by the share confirmation, so onReferralLoaded knows which
     * flow requested the key update.
     */
    private var pendingShare: Boolean = false

    override fun getLayoutId() = R.layout.referral_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // Without referral data the method returns before any listener or observer is attached,
        // leaving the screen inert.
        if (viewModel!!.referralData == null) return

        tvDescription.text = getString(
            R.string.get_commission_reffer,
            getString(R.string.app_name_pax)
        )

        edtReferralCode.setText(viewModel!!.referralData!!.code)
        // edited must be non-null here, otherwise the double-bang throws.
        isEdited = viewModel!!.referralData!!.edited!!

        if (isEdited) {
            ViewUtils.hide(tvEdit)
        } else {
            ViewUtils.show(tvEdit)
        }

        // Must follow setText above, because generateQrCode builds the link from the edit text.
        generateQrCode()

        // Re-checks the Save button on every keystroke.
        ViewUtils.onTextChanged(edtReferralCode) { updateSaveButtonState() }
        ViewUtils.onClick(tvEdit) { enterEditMode() }
        ViewUtils.onClick(tvCopy) { copyReferralCode() }
        ViewUtils.onClick(tvShare) { shareQrCode() }
        ViewUtils.onClick(tvCancel) { showReadOnlyMode() }
        ViewUtils.onClick(tvSave) {
            // The trimmed code is sent; the outcome arrives through editCodeLiveData or
            // editCodeErrorLiveData.
            val code = edtReferralCode.text.toString().trim()
            viewModel!!.editReferralCode(code)
        }
        ViewUtils.onClick(tvExport) { confirmSaveQrImage() }

        viewModel!!.updateReferralLiveData.observe(viewLifecycleOwner) { onReferralLoaded(it) }
        viewModel!!.contentShareLiveData.observe(viewLifecycleOwner) { shareReferralLink(it) }
        viewModel!!.editCodeLiveData.observe(viewLifecycleOwner) { onEditSuccess(it) }
        viewModel!!.editCodeErrorLiveData.observe(viewLifecycleOwner) { handleCodeResult(it) }

        // A "history" subAction extra on the host intent opens the history screen at once; with no
        // activity nothing more happens.
        val intent = activity?.intent ?: return
        val subAction = intent.getStringExtra("subAction")
        if (subAction == "history") {
            startActivity(Intent(context, ReferralHistoryActivity::class.java))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.action_history, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.actionHistory) {
            startActivity(Intent(context, ReferralHistoryActivity::class.java))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Turns an edit failure into a toast. "CodeUpdatedAlready" also locks the code, stores
     * referralData.code through saveReferralCode and returns to read-only mode; any other code,
     * including a null one, shows the connection error.
     */
    private fun handleCodeResult(result: ReferralResult?) {
        if (result == null) return
        when (result.code) {
            "CodeAlreadyExists" -> {
                ViewUtils.showErrorToast(
                    requireActivity(),
                    resStringId = R.string.this_referral_code_taken,
                    isLongDuration = false
                )
            }
            "CodeUpdatedAlready" -> {
                ViewUtils.showErrorToast(
                    requireActivity(),
                    resStringId = R.string.referral_updated,
                    isLongDuration = false
                )
                isEdited = true
                viewModel!!.saveReferralCode(viewModel!!.referralData?.code)
                showReadOnlyMode()
            }
            else -> {
                ViewUtils.showErrorToast(
                    requireActivity(),
                    resStringId = R.string.error_connection,
                    isLongDuration = false
                )
            }
        }
    }

    /**
     * Calls updateSaveButtonState first, so Save starts disabled while the text still equals the
     * stored code; the cursor goes to the end so typing appends.
     */
    private fun enterEditMode() {
        updateSaveButtonState()
        ViewUtils.hide(tvEdit)
        ViewUtils.show(tvWarning)
        ViewUtils.hide(tvCopy)
        ViewUtils.hide(tvShare)
        ViewUtils.show(tvCancel)
        ViewUtils.show(tvSave)

        edtReferralCode.apply {
            isEnabled = true
            requestFocus()
            setSelection(length())
        }

        showKeyboard(edtReferralCode)
    }

    /**
     * Resets the field to referralData.code, so pressing Cancel drops unsaved input; tvEdit stays
     * hidden once the code is locked.
     */
    private fun showReadOnlyMode() {
        if (isEdited) {
            ViewUtils.hide(tvEdit)
        } else {
            ViewUtils.show(tvEdit)
        }

        ViewUtils.hide(tvWarning)
        ViewUtils.show(tvCopy)
        ViewUtils.show(tvShare)
        ViewUtils.hide(tvCancel)
        ViewUtils.hide(tvSave)

        edtReferralCode.apply {
            setText(viewModel!!.referralData!!.code)
            isEnabled = false
        }

        hideKeyboard()
    }

    /**
     * A locked code goes straight to share-content retrieval; otherwise the user must confirm,
     * because sharing triggers updateReferralKey, which locks the code through onReferralLoaded.
     */
    private fun shareQrCode() {
        if (isEdited) {
            val shareCode = edtReferralCode.text.toString()
            viewModel!!.getContentShare(shareCode)
        } else {
            val shareCode = edtReferralCode.text.toString()
            val activity = activity ?: return
            val msg = getString(R.string.confirm_share_qr_code, shareCode)
            ViewUtils.showConfirmDialog(
                activity = activity,
                message = msg,
                onNegativeClick = { enterEditMode() },
                onPositiveClick = {
                    pendingShare = false
                    viewModel!!.updateReferralKey()
                }
            )
        }
    }

    /**
     * With an unlocked code, this requests a key update and marks pendingShare, so
     * onReferralLoaded calls back here once isEdited is true. With a locked code it loads a photo
     * whose URL is statusText followed by optionList[0]; optionList[1] becomes the value text,
     * empty if missing. A missing optionList[0] ends the export silently.
     */
    private fun prepareQrImage() {
        if (!isEdited) {
            pendingShare = true
            viewModel!!.updateReferralKey()
        } else {
            val passengerName =
                viewModel!!.referralSettings!!.firstName + " " + viewModel!!.referralSettings!!.lastName
            val optionList = viewModel?.optionList
            val firstPaxFare = optionList?.getOrNull(0)
            val value = optionList?.getOrNull(1) ?: ""
            if (firstPaxFare == null) return

            val imageUrl: String = viewModel?.statusText + firstPaxFare
            Glide.with(context)
                .load(imageUrl)
                .asBitmap()
                .into(object : SimpleTarget<Bitmap>() {
                    // A failed photo load still exports the image, only without the photo.
                    override fun onLoadFailed(e: Exception?, errorDrawable: Drawable?) {
                        saveQrImage(null, passengerName, value)
                    }

                    override fun onResourceReady(
                        resource: Bitmap?,
                        glideAnimation: GlideAnimation<in Bitmap>?
                    ) {
                        saveQrImage(resource, passengerName, value)
                    }
                })
        }
    }

    /**
     * Runs after a key update: locks the code, then either continues the export (pendingShare
     * true) or fetches share content for the current text, which arrives in shareReferralLink;
     * pendingShare is not reset here.
     */
    private fun onReferralLoaded(data: ReferralData?) {
        if (data == null) return
        isEdited = true
        ViewUtils.hide(tvEdit)

        if (pendingShare) {
            prepareQrImage()
        } else {
            val code = edtReferralCode.text.toString()
            viewModel!!.getContentShare(code)
        }
    }

    private fun onEditSuccess(result: ReferralResult?) {
        if (result == null) return
        ViewUtils.showToast(
            requireActivity(),
            resStringId = R.string.edit_referral_ok,
            isLongDuration = false
        )
        hideKeyboard()
        isEdited = true
        showReadOnlyMode()
        generateQrCode()
    }

    private fun shareReferralLink(data: SocialMediaData?) {
        data ?: return
        // The base URL is referralText, falling back to accessToken; if both are null nothing is
        // shared.
        val baseUrl = viewModel!!.referralText ?: viewModel!!.accessToken ?: return
        val referralCode = edtReferralCode.text.toString().trim()
        // appId is built by a fixed string transformation, the same one generateQrCode uses, so
        // the shared link and the QR link match.
        val appId = "exampleapp_d".replaceAfter("_", "p").replace("_", "")
        // A base without a trailing slash gets the refer path appended, e.g. "abc" becomes
        // "abc/refer?appId=<appId>&code=<code>"; a base ending in "/" is used unchanged and
        // carries no code.
        val link = if (baseUrl.takeLast(1) != "/") {
            "$baseUrl/refer?appId=$appId&code=$referralCode"
        } else {
            baseUrl
        }
        val content = data.socialMedia!!.sendReferralsCode.orEmpty()
        // Only content containing the placeholder gets the link; otherwise the text is shared
        // without it.
        val shareText = if (content.contains(SCHEME_LINK_PLACEHOLDER)) {
            content.replace(SCHEME_LINK_PLACEHOLDER, link)
        } else {
            content
        }
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_SUBJECT, data.socialMedia!!.sendReferralsCodeSubject)
            putExtra(Intent.EXTRA_TEXT, shareText)
            type = "text/plain"
        }
        startActivity(
            Intent.createChooser(
                shareIntent,
                getString(R.string.share_via)
            )
        )
    }

    /**
     * Copies the trimmed code as plain text and confirms with a toast.
     */
    private fun copyReferralCode() {
        val clipboard =
            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val referralCode = edtReferralCode.text.toString().trim()
        val clip = ClipData.newPlainText("referralCode", referralCode)
        clipboard.setPrimaryClip(clip)
        ViewUtils.showToast(requireActivity(), R.string.copied, isLongDuration = false)
    }

    /**
     * Mirrors shareQrCode: an unlocked code needs confirmation, and declining opens edit mode.
     */
    private fun confirmSaveQrImage() {
        if (isEdited) {
            checkStoragePermission()
        } else {
            val code = edtReferralCode.text.toString()
            val activity = activity ?: return
            val msg = getString(R.string.confirm_save_qr_image, code)
            ViewUtils.showConfirmDialog(
                activity = activity,
                message = msg,
                onNegativeClick = { enterEditMode() },
                onPositiveClick = { checkStoragePermission() }
            )
        }
    }

    /**
     * When a request is needed, export resumes in onRequestPermissionsResult under request code
     * 103; otherwise it starts at once.
     */
    private fun checkStoragePermission() {
        val context = requireContext()
        if (PermissionUtils.shouldRequest(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                103
            )
        } else {
            prepareQrImage()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            103 -> {
                // A denial is passed to super and no export happens, with no message to the user.
                if (permissions.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    prepareQrImage()
                } else {
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Uses the same link rule as shareReferralLink. With no base URL it returns early and keeps
     * the previous image. Level Q is the QR standard's second-highest error correction level.
     */
    private fun generateQrCode() {
        val code = edtReferralCode.text.toString().trim()
        val baseUrl = viewModel!!.referralText ?: viewModel!!.accessToken ?: return
        val appId = "exampleapp_d".replaceAfter("_", "p").replace("_", "")
        val link = if (baseUrl.takeLast(1) != "/") {
            "$baseUrl/refer?appId=$appId&code=$code"
        } else {
            baseUrl
        }
        val qrWriter = QrCodeWriter.create(requireContext())
        qrWriter.setContent(link)
        qrWriter.setErrorCorrectionLevel(ErrorCorrectionLevel.Q)
        qrBitmap = qrWriter.build()
        imvQRCode.setImageBitmap(qrBitmap)
    }

    /**
     * Writes a PNG named after the current millisecond into an "images" folder under the app's
     * external files directory. It returns quietly if the folder cannot be created. The finally
     * block closes the stream even when composing throws.
     */
    private fun saveQrImage(photo: Bitmap?, passengerName: String, valueString: String) {
        val folder = File(requireContext().getExternalFilesDir(null), "images")
        if (!folder.exists()) {
            if (!folder.mkdirs()) {
                return
            }
        }
        val file = File(folder, System.currentTimeMillis().toString() + ".png")
        val fileOutputStream = FileOutputStream(file)
        val bitmap: Bitmap
        try {
            bitmap = ViewUtils.composeImage(
                activity = requireActivity(),
                qrCode = qrBitmap!!,
                bmPhoto = photo,
                valueString = valueString,
                strShareMsg = buildShareDescription(),
                referralCode = edtReferralCode.text.toString(),
                passengerName = passengerName
            )!!
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            fileOutputStream.flush()
        } finally {
            fileOutputStream.close()
        }
        // The toast follows the file write; the gallery insert after it is attempted separately,
        // and any exception from it is ignored.
        ViewUtils.showToast(requireActivity(), R.string.saved_image, isLongDuration = false)
        try {
            MediaStore.Images.Media.insertImage(requireActivity().contentResolver, bitmap, "", "")
        } catch (e: Exception) {
        }
    }

    /**
     * Save is enabled only when the trimmed input is 4 to 16 characters and differs from the
     * stored code ignoring case. With stored "ABCD", "abcd" disables it, "abcde" enables it and
     * "abc" disables it.
     */
    private fun updateSaveButtonState() {
        val currentInput = edtReferralCode.text.toString().trim()
        val isLengthValid = currentInput.length in 4..16
        // isDirty is also true for a bad length, but the isLengthValid check below still keeps
        // such input disabled.
        val isDirty = currentInput.isNotEmpty() && (!isLengthValid || !currentInput
            .equals(viewModel!!.referralData!!.code, ignoreCase = true))

        if (isLengthValid && isDirty) {
            tvSave.apply {
                isEnabled = true
                setTextColor(Color.parseColor("#00ADEF"))
            }
        } else {
            tvSave.apply {
                isEnabled = false
                setTextColor(ViewUtils.getColor(requireActivity(), R.color.text_sank))
            }
        }
    }

    /**
     * Falls back to the download_to_get_bonus text when the order has no passenger, no promos or
     * no value list; the primary color is passed as its decimal int string.
     */
    private fun buildShareDescription(): String {
        val appName = getString(R.string.app_name_pax)
        val primaryColor = ViewUtils.getColor(requireActivity(), R.color.colorPrimary)
        val colorString = primaryColor.toString()
        val passenger = viewModel!!.order?.firstPackage?.passenger ?: return getString(
            R.string.download_to_get_bonus,
            colorString,
            appName
        )
        if (viewModel!!.order?.firstPackage?.promos.isNullOrEmpty()) {
            return getString(R.string.download_to_get_bonus, colorString, appName)
        }
        val valueByCurrencies = passenger.valueByCurrencies
        if (valueByCurrencies.isNullOrEmpty()) {
            return getString(R.string.download_to_get_bonus, colorString, appName)
        }

        // A "percent" type formats the first value as a percentage, e.g. 12.50 gives "12.5%" and
        // 10.0 gives "10%"; any other type goes through CurrencyFormat with the first entry's
        // currency.
        val amount = if ("percent".equals(passenger.type?.lowercase(Locale.US), true)) {
            String.format("%s%%", valueByCurrencies[0].value.toString().trimTrailingZeros())
        } else {
            CurrencyFormat.format(valueByCurrencies[0].currencyISO, valueByCurrencies[0].value)
                .trimTrailingZeros()
        }
        return getString(
            R.string.description_export_image,
            colorString,
            appName,
            colorString,
            amount
        )
    }

    /**
     * Strings without a "." are returned unchanged, which keeps "100" from becoming "1". Otherwise
     * trailing zeros and then a dangling dot are removed: "12.500" becomes "12.5" and "10.00"
     * becomes "10".
     */
    private fun String.trimTrailingZeros(): String {
        return if (!contains(".")) {
            this
        } else replace("0*$".toRegex(), "")
            .replace("\\.$".toRegex(), "")
    }

    companion object {
        /**
         * Token in the sendReferralsCode text that shareReferralLink replaces with the referral
         * link.
         */
        private const val SCHEME_LINK_PLACEHOLDER = "[SCHEME_LINK]"
    }
}
