/*
 * Hosts the delivery screen by placing the injected DeliveryFragment into contentFrame when none
 * is there yet. In the companion, createIntent stores a Book under the key book and getBook reads
 * it back, so both must keep the same key.
 */
package com.ralvalix.driver.ui.delivery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralvalix.driver.AppActivity2
import com.qupworld.droptaxidriver.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.Book
import unnamed.DeliveryFragment
import unnamed.DeliveryViewModel
import unnamed.FragmentHelper

class DeliveryActivity : AppActivity2<DeliveryViewModel>() {

    @JvmField
    @Inject
    var fragmentProvider: Lazy<DeliveryFragment>? = null

    private val layoutId = R.layout.delivery_act
    override fun getViewModelClass(): Class<DeliveryViewModel> {
        return DeliveryViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the restored fragment makes this lookup non-null, which prevents a
        // duplicate.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null)
            FragmentHelper.addFragment(this, fragmentProvider!!.get(), R.id.contentFrame)
    }

    companion object {
        fun getBook(intent: Intent): Book {
            // Throws if the extra is absent or is not a Book, since the cast is to a non-null
            // type.
            return  intent.getSerializableExtra("book") as Book
        }
        fun createIntent(context: Context, book: Book): Intent {
            // setFlags makes NEW_TASK the only flag, then addFlags ORs in CLEAR_TOP. NEW_TASK lets
            // a non-activity context start this activity.
            return Intent(context, DeliveryActivity::class.java).setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra(
                    "book", book)
        }

    }
}
