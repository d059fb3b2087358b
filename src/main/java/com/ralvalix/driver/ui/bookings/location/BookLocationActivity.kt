/*
 * Launch helper whose createIntent stores the Book under "book", the same key that
 * ActivityModule's book provider reads back.
 */
package com.ralvalix.driver.ui.bookings.location

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import unnamed.Book

/**
 * The booking's location screen, opened on a Book (extra "book").
 */
class BookLocationActivity : AppCompatActivity() {

    companion object {
        fun createIntent(context: Context, book: Book): Intent =
            Intent(context, BookLocationActivity::class.java).putExtra("book", book)
    }
}
