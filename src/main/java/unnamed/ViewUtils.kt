/*
 * Gathers view, message, dialog, image and coroutine helpers in one object with @JvmStatic
 * members, so Java screens call them as static methods. The visibility and click members delegate
 * to the View extensions, every message helper ends in showMessage, and launchTask forwards to
 * launchRequest, which forwards to the CoroutineScope extension. composeImage first measures every
 * part to size the bitmap, then draws the parts top to bottom in that same order.
 */
package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Editable
import android.text.Html
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * View, message and dialog helpers that Kotlin and Java screens share.
 */
object ViewUtils {

    @JvmStatic
    fun show(view: View) = view.visible()

    @JvmStatic
    fun hide(view: View) = view.gone()

    @JvmStatic
    fun onClick(view: View, action: (View) -> Unit) = view.onClick(action)

    /** Calls [action] with the whole text after each change. */
    @JvmStatic
    fun onTextChanged(editText: EditText, action: (String) -> Unit) {
        // Adds a watcher rather than replacing one, so calling this twice on a field runs both
        // actions on every edit.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable is passed on as an empty string.
                action(s?.toString() ?: "")
            }
        })
    }

    @JvmStatic
    fun showMessage(activity: Activity, message: String, isLongDuration: Boolean) {
        // isLongDuration only picks between the two standard toast lengths.
        Toast.makeText(activity, message, if (isLongDuration) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(activity: Activity, @StringRes resStringId: Int, isLongDuration: Boolean) =
        showMessage(activity, activity.getString(resStringId), isLongDuration)

    /**
     * Same as showToast; no error styling is applied.
     */
    @JvmStatic
    fun showErrorToast(activity: Activity, @StringRes resStringId: Int, isLongDuration: Boolean) =
        showToast(activity, resStringId, isLongDuration)

    @JvmStatic
    fun showError(activity: Activity, @StringRes resStringId: Int, isLongDuration: Boolean) =
        showToast(activity, resStringId, isLongDuration)

    @JvmStatic
    fun getColor(activity: Activity, @ColorRes colorRes: Int): Int = ContextCompat.getColor(activity, colorRes)

    @JvmStatic
    fun createDialogBuilder(activity: Activity): AlertDialog.Builder = activity.createAlertDialogBuilder()

    /** Asks the driver to confirm [message]: OK runs [onPositiveClick], Cancel [onNegativeClick]. */
    @JvmStatic
    fun showConfirmDialog(
        activity: Activity,
        message: String,
        onNegativeClick: () -> Unit,
        onPositiveClick: () -> Unit
    ) {
        // The buttons use the platform's own cancel and OK labels; closing the dialog with back or
        // an outside touch runs neither callback.
        createDialogBuilder(activity)
            .setMessage(message)
            .setNegativeButton(android.R.string.cancel) { _, _ -> onNegativeClick() }
            .setPositiveButton(android.R.string.ok) { _, _ -> onPositiveClick() }
            .show()
    }

    /**
     * Draws the referral share image: the passenger's photo when there is one, the name, the
     * value text, the share message (HTML), the QR code and the referral code, centred on white.
     */
    @JvmStatic
    fun composeImage(
        activity: Activity,
        qrCode: Bitmap,
        bmPhoto: Bitmap?,
        valueString: String,
        strShareMsg: String,
        referralCode: String,
        passengerName: String
    ): Bitmap? {
        // Every size is a fixed dp value turned into pixels: at density 2.0 the image is 720 px
        // wide, with 32 px margins, 656 px of text width, a 192 px photo and a 400 px QR code.
        val density = activity.resources.displayMetrics.density
        val width = (360 * density).toInt()
        val margin = (16 * density).toInt()
        val textWidth = width - 2 * margin
        val photoSize = (96 * density).toInt()
        val qrSize = (200 * density).toInt()

        // Builds one centred text block wrapped to textWidth; the size is multiplied by display
        // density, so 20 at density 2.0 gives 40 px.
        fun layout(text: CharSequence, sizeSp: Float, bold: Boolean, color: Int): StaticLayout {
            val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                textSize = sizeSp * density
                this.color = color
                if (bold) typeface = Typeface.DEFAULT_BOLD
            }
            // Line spacing multiplier 1, no extra spacing and no font padding, so each block's
            // height is only its lines.
            @Suppress("DEPRECATION")
            return StaticLayout(text, paint, textWidth, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false)
        }

        @Suppress("DEPRECATION")
        val texts = listOf(
            layout(passengerName, 20f, true, Color.BLACK),
            layout(valueString, 18f, false, Color.DKGRAY),
            layout(Html.fromHtml(strShareMsg), 16f, false, Color.DKGRAY)
        )
        // The referral code is measured with the others but kept apart because it is drawn below
        // the QR code.
        val codeLayout = layout(referralCode, 24f, true, Color.BLACK)

        // The height is summed in drawing order: top margin, the optional photo and its margin,
        // each text block and its margin, then QR code, margin, code block and a bottom margin.
        var height = margin
        if (bmPhoto != null) height += photoSize + margin
        texts.forEach { height += it.height + margin }
        height += qrSize + margin + codeLayout.height + margin

        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawColor(Color.WHITE)
        var y = margin
        if (bmPhoto != null) {
            val left = (width - photoSize) / 2
            // A null source rectangle scales the whole photo into the centred square, stretching
            // it if it is not square.
            canvas.drawBitmap(bmPhoto, null, Rect(left, y, left + photoSize, y + photoSize), null)
            y += photoSize + margin
        }
        texts.forEach {
            // StaticLayout draws at the origin, so each block is translated to its row and the
            // canvas is restored before the next one.
            canvas.save()
            canvas.translate(margin.toFloat(), y.toFloat())
            it.draw(canvas)
            canvas.restore()
            y += it.height + margin
        }
        val qrLeft = (width - qrSize) / 2
        canvas.drawBitmap(qrCode, null, Rect(qrLeft, y, qrLeft + qrSize, y + qrSize), null)
        y += qrSize + margin
        canvas.save()
        canvas.translate(margin.toFloat(), y.toFloat())
        codeLayout.draw(canvas)
        canvas.restore()
        return result
    }

    /** Runs [block] in the scope and hands its result to [onResult]; a failure is dropped. */
    @JvmStatic
    fun <T> launchRequest(scope: CoroutineScope, block: suspend () -> T, onResult: (T) -> Unit): Job =
        scope.launchRequest(block, onResult, error = {})

    /** Runs [executor] in the scope, then [background] with its result; a failure is dropped. */
    @JvmStatic
    fun <T> launchTask(scope: CoroutineScope, executor: suspend () -> T, background: (T) -> Unit): Job =
        launchRequest(scope, executor, background)
}
