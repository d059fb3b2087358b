/*
 * Shows the details of one marketplace Book by placing the injected MarketPlaceDetailFragment into
 * flContainer over the AppActivity2 base. The Book travels as a serializable extra: createIntent
 * writes it under "book" and getBook reads it back with the same key, so the two keys must change
 * together.
 */
package com.ralvalix.driver.ui.marketplace_detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralvalix.driver.AppActivity2
import com.qupworld.droptaxidriver.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.Book
import unnamed.FragmentHelper
import unnamed.MarketPlaceDetailFragment
import unnamed.MarketPlaceDetailViewModel

internal class MarketPlaceDetailActivity : AppActivity2<MarketPlaceDetailViewModel>() {

    @JvmField
    @Inject
    var fragmentProvider: Lazy<MarketPlaceDetailFragment>? = null

    override fun getLayoutId(): Int = R.layout.market_place_detail_act

    override fun getViewModelClass(): Class<MarketPlaceDetailViewModel> =
        MarketPlaceDetailViewModel::class.java


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment is added only when flContainer is empty, because after recreation the
        // fragment manager has already restored it.
        if (supportFragmentManager.findFragmentById(R.id.flContainer) == null) {
            FragmentHelper.addFragment(this, fragmentProvider!!.get(), R.id.flContainer)
        }
    }

    companion object {
        /**
         * The hard cast throws if the "book" extra is absent or of another type, so this is meant
         * for intents built by createIntent.
         */
        fun getBook(intent: Intent): Book =
            intent.getSerializableExtra("book") as Book

        /**
         * NEW_TASK lets a context that is not an activity start this screen, and CLEAR_TOP removes
         * any activities above an existing instance in the task.
         */
        fun createIntent(context: Context, book: Book): Intent =
            Intent(context, MarketPlaceDetailActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("book", book)
    }
}
