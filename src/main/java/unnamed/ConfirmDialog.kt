/*
 * Builds an AlertDialog entirely in its constructor, so a caller only has to call show(). The
 * title is set only when it is non-empty. The link button appears only for a non-empty url and is
 * labelled by linkText, or by a default string when linkText is null or empty.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.qupworld.droptaxidriver.R

/**
 * Shows a fleet alert: its title, the message already filled in, OK (runs onConfirm) and, when the
 * alert has a link, a button that hands the link to onLink. Only these buttons close it.
 */
class ConfirmDialog(
    activity: Activity,
    alert: Alert,
    message: String,
    onLink: (url: String) -> Unit,
    onConfirm: () -> Unit
) : AlertDialog(activity) {

    init {
        if (!alert.title.isNullOrEmpty()) setTitle(alert.title)
        setMessage(message)
        // Back and outside taps do not dismiss it.
        setCancelable(false)
        setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(android.R.string.ok)) { _, _ -> onConfirm() }
        val url = alert.url
        if (!url.isNullOrEmpty()) {
            val linkText = alert.linkText?.takeIf { it.isNotEmpty() } ?: activity.getString(R.string.open_link)
            setButton(DialogInterface.BUTTON_NEUTRAL, linkText) { _, _ -> onLink(url) }
        }
    }
}
