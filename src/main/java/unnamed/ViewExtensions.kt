/*
 * Kotlin extensions for visibility, click listeners and dialog builders; show, hide, setOnClick
 * and createDialogBuilder are plain aliases, so each behaviour has one place to change.
 */
package unnamed

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * View and dialog extensions shared by the screens.
 */
fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * Unlike gone, this keeps the view's space in the layout.
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.show() = visible()

fun View.hide() = gone()

fun View.onClick(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}

fun View.setOnClick(action: (View) -> Unit) = onClick(action)

fun Activity.createAlertDialogBuilder(): AlertDialog.Builder = AlertDialog.Builder(this)

fun Activity.createDialogBuilder(): AlertDialog.Builder = createAlertDialogBuilder()
