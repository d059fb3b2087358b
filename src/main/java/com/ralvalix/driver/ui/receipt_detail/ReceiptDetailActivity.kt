/*
 * Shows a receipt's detail by choosing one of three injected fragments from the injected booking,
 * placing it in the content frame, and wiring the report-issues button to the view model.
 * selectFragment runs from onCreate, and each branch only adds a fragment when the frame is empty,
 * so a recreated activity keeps the restored one. The Launcher companion builds the intent that
 * carries the receipt model under the "ReceiptIntent" extra.
 */
package com.ralvalix.driver.ui.receipt_detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import com.ralvalix.driver.AppActivity2
import com.qupworld.droptaxidriver.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.FragmentHelper
import unnamed.ReceiptDeliveryFragment
import unnamed.ReceiptDetailViewModel
import unnamed.ReceiptMartFragment
import unnamed.ReceiptModel
import unnamed.ReceiptReportFragment
import unnamed.setOnClick

class ReceiptDetailActivity : AppActivity2<ReceiptDetailViewModel>() {
    @JvmField
    @Inject
    var booking: ReceiptModel? = null

    @JvmField
    @Inject
    var reportFragment: Lazy<ReceiptReportFragment>? = null

    @JvmField
    @Inject
    var deliveryFragment: Lazy<ReceiptDeliveryFragment>? = null

    @JvmField
    @Inject
    var martFragment: Lazy<ReceiptMartFragment>? = null

    override fun getLayoutId() = R.layout.receipt_detail_act
    override fun getViewModelClass() = ReceiptDetailViewModel::class.java

    fun selectFragment() {
        val carType = booking?.carTypeService
        // Condition for food service, mart service
        if (carType.equals("food") || carType.equals("mart")) {
            // show mart fragment
            if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
                FragmentHelper.showFragment(
                    this,
                    martFragment!!.get(),
                    R.id.contentFrame
                )
            }
            // Returning here keeps food and mart receipts out of the delivery and booking
            // branches, even when the frame is already filled.
            return
        }
        // Any typeBooking other than exactly "delivery", including null, gets the report fragment.
        if (booking?.typeBooking == "delivery") {
            // for delivery...
            if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
                FragmentHelper.showFragment(
                    this,
                    deliveryFragment!!.get(),
                    R.id.contentFrame
                )
            }

        } else {
            // for booking...
            if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
                FragmentHelper.showFragment(
                    this,
                    reportFragment!!.get(),
                    R.id.contentFrame
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectFragment()

        val button = findViewById<Button>(R.id.btnReportIssues)
        button.setOnClick { viewModel!!.reportIssues() }
    }

    companion object Launcher {
        fun createIntent(
            context: Context,
            model: ReceiptModel,
        ): Intent = Intent(context, ReceiptDetailActivity::class.java).apply {
            putExtra("ReceiptIntent", model)
        }
    }

}
