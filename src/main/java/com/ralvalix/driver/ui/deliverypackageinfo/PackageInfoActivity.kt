/*
 * Shows package details for a Book, reusing the delivery_act layout and creating
 * PackageInfoFragment directly instead of through injection. In the companion, createIntent writes
 * the book, isFood and index extras, and the readers decode book and isFood under those same keys.
 */
package com.ralvalix.driver.ui.deliverypackageinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralvalix.driver.AppActivity2
import com.qupworld.droptaxidriver.R
import unnamed.Book
import unnamed.FragmentHelper
import unnamed.PackageInfoFragment
import unnamed.PackageInfoViewModel

class PackageInfoActivity : AppActivity2<PackageInfoViewModel>() {

    override fun getViewModelClass(): Class<PackageInfoViewModel> {
        return PackageInfoViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.delivery_act;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title is set on every creation, including after recreation, while the fragment is
        // added only when none exists.
        setTitle(R.string.package_details)

        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null)
            FragmentHelper.addFragment(this, PackageInfoFragment(), R.id.contentFrame);
    }

    companion object {
        fun getBook(intent: Intent): Book {
            // Throws when book is missing or holds another type.
            return intent.getSerializableExtra("book") as Book
        }

        fun isFoodExtra(intent: Intent): Boolean {
            // A missing extra reads as false, matching the default in createIntent.
            return intent.getBooleanExtra("isFood", false)
        }
        /**
         * index may be null and is stored as given under the key index.
         */
        fun createIntent(context: Context, book: Book, index:Int?, isFood: Boolean = false): Intent {
            return Intent(context, PackageInfoActivity::class.java).setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
            ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra(
                    "book", book
            ).putExtra("isFood", isFood).putExtra("index", index)

        }
    }

}
