/*
 * Gives the marketplace detail screen small helpers: message placeholders filled by index,
 * distances in miles or metric units by region, link intents, location rows bound into a
 * container, and shortcuts for toasts, dialogs and drawables. They keep no state, and each call
 * works only on its arguments and its receiver.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLngBounds
import com.qupworld.droptaxidriver.R
import com.qupworld.mapprovider.map.QUpMap
import java.util.Locale
import kotlin.math.roundToInt

// View and text helpers of the marketplace detail screen.

/** Regions whose distances are shown in miles. */
private val MILE_REGIONS = setOf("us", "gb", "uk", "lr", "mm")

/**
 * Fills a fleet alert's message: "{n}" stands for the n-th value after the message (so with
 * formatMessage(msg, null, "en", "#12") "{3}" becomes "#12"); a null value leaves it empty.
 */
fun formatMessage(message: String?, vararg values: Any?): String {
    // A null message gives an empty string, whatever the values.
    var text = message ?: return ""
    // Highest index first, so "{1}" does not eat the start of "{13}".
    for (index in values.indices.reversed()) {
        // Index i fills {i+1}: with values "a" and "b", "{1}-{2}" becomes "a-b", and {2} is
        // replaced before {1}.
        text = text.replace("{${index + 1}}", values[index]?.toString() ?: "")
    }
    return text
}

/** A distance in metres for display: miles in MILE_REGIONS, else metres or kilometres. */
fun formatDistance(activity: Activity, meters: Double?, region: String?): String {
    // A missing distance shows the unknown-distance text instead of a number.
    meters ?: return activity.getString(R.string.distance_unknown)
    return when {
        // The region is lowercased first, so "US" and "us" both give miles; 3218.688 m is shown as
        // 2.0 in the miles format.
        region?.lowercase(Locale.ROOT) in MILE_REGIONS ->
            activity.getString(R.string.distance_miles, String.format(Locale.getDefault(), "%.1f", meters / 1609.344))
        // Below 1000 m the metres are rounded, so 999.6 m is shown as 1000 metres. From 1000 m on,
        // 1500 m is shown as 1.5 in the kilometres format.
        meters < 1000 -> activity.getString(R.string.distance_meters, meters.roundToInt())
        else -> activity.getString(R.string.distance_kilometers, String.format(Locale.getDefault(), "%.1f", meters / 1000))
    }
}

/** An intent that opens the link; a chooser when no app takes it directly. */
fun intentFor(url: String, activity: Activity): Intent {
    val uri = Uri.parse(if (url.contains("://")) url else "http://$url")
    val intent = Intent(Intent.ACTION_VIEW, uri)
    return if (intent.resolveActivity(activity.packageManager) != null) intent else Intent.createChooser(intent, null)
}

/**
 * One row per location in container (replacing its rows): the kind and the address, on one line
 * each when singleLine is set. A tap on any row runs onClick. pendingCount is the number of the
 * driver's jobs still to do; the rows do not show it.
 */
fun List<LocItem>.bindLocations(container: ViewGroup, singleLine: Boolean, pendingCount: Int, onClick: () -> Unit) {
    // Old rows are removed first, so binding again does not duplicate them.
    container.removeAllViews()
    val context = container.context
    for (item in this) {
        // Any type other than PICKUP is labelled as a destination.
        val label = context.getString(
            if (item.type == LocItem.PICKUP) R.string.location_pickup else R.string.location_destination
        )
        val row = TextView(context)
        // A missing address shows the location_none text.
        row.text = context.getString(R.string.location_row, label, item.address ?: context.getString(R.string.location_none))
        if (singleLine) {
            row.maxLines = 1
            row.ellipsize = TextUtils.TruncateAt.END
        }
        row.setOnClickListener { onClick() }
        container.addView(row)
    }
}

/** Adds every location that has a position to the bounds builder (the map draws none itself). */
fun List<LocItem>.fitBounds(builder: LatLngBounds.Builder, map: QUpMap) {
    for (item in this) {
        // Items without a position are skipped, so the builder may receive nothing.
        item.latLng?.let { builder.include(it) }
    }
}

/** The compound drawables by resource id; 0 leaves that side empty. */
fun TextView.setDrawables(@DrawableRes left: Int, @DrawableRes top: Int, @DrawableRes right: Int, @DrawableRes bottom: Int) {
    // The drawables keep their intrinsic size.
    setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
}

/** Shows the icon at the start of the text and runs onClick when the text is tapped. */
fun TextView.setIcon(@DrawableRes icon: Int, onClick: () -> Unit) {
    // Any earlier top, right or bottom drawable is cleared.
    setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
    setOnClickListener { onClick() }
}

/**
 * A long toast with the message; then (if given) runs right after it is shown, and the toast stays
 * up even if then closes the screen.
 */
fun Activity.showToast(@StringRes messageRes: Int, then: (() -> Unit)? = null) = showToast(getString(messageRes), then)

fun Activity.showToast(message: String, then: (() -> Unit)? = null) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    then?.invoke()
}

/** A long toast "Title: text". */
fun Activity.showToastText(@StringRes titleRes: Int, text: String) {
    // The title and the text are joined through the toast_title_text format.
    Toast.makeText(this, getString(R.string.toast_title_text, getString(titleRes), text), Toast.LENGTH_LONG).show()
}

/** A dialog with the message, OK (runs onOk) and Cancel (closes it). */
fun Activity.showAlert(@StringRes messageRes: Int, onOk: () -> Unit) {
    AlertDialog.Builder(this)
        .setMessage(messageRes)
        .setPositiveButton(android.R.string.ok) { _, _ -> onOk() }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}

/**
 * Loads through ContextCompat, so the drawable follows this context's theme.
 */
fun Context.drawable(@DrawableRes res: Int): Drawable? = ContextCompat.getDrawable(this, res)
