package unnamed

import android.app.Activity
import dagger.Module
import dagger.Provides

/**
 * Values that screens inject, read from the extras that each activity's createIntent writes.
 */
@Module
object ActivityModule {

    /** MarketPlaceDetailActivity, DeliveryActivity, PackageInfoActivity: extra "book". */
    @Provides
    fun book(activity: Activity): Book = activity.intent.getSerializableExtra("book") as Book

    /** ReferralReportDetailActivity: extra "intentReferralReport". */
    @Provides
    fun referralReport(activity: Activity): ReferralReport =
        activity.intent.getSerializableExtra("intentReferralReport") as ReferralReport

    /** ReceiptDetailActivity: extra "ReceiptIntent". */
    @Provides
    fun receiptModel(activity: Activity): ReceiptModel? =
        activity.intent.getSerializableExtra("ReceiptIntent") as? ReceiptModel

    /** The signed-in driver's user id. */
    @Provides
    fun driverId(repository: DataRepositoryImpl): String = repository.localDataSource.getUserId() ?: ""
}
