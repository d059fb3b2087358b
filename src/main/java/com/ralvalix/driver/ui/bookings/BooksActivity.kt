/*
 * Launch helper whose createIntent writes the booking id under "bookId", so the screen must read
 * that same key.
 */
package com.ralvalix.driver.ui.bookings

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * The bookings screen, opened on one booking id (extra "bookId").
 */
class BooksActivity : AppCompatActivity() {

    companion object {
        fun createIntent(context: Context, bookId: String): Intent =
            Intent(context, BooksActivity::class.java).putExtra("bookId", bookId)
    }
}
