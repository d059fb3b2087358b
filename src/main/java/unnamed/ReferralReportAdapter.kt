/*
 * ArrayAdapter that draws each report ticket into a referral_report_item row. It formats both
 * amounts with the currency it asks the detail view model for on every bind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.qupworld.droptaxidriver.R

/**
 * Rows of the referral report: booking, subtotal and referral earning in the report's currency.
 */
class ReferralReportAdapter(
    activity: FragmentActivity,
    private val viewModel: ReferralReportDetailViewModel
) : ArrayAdapter<ReferralReportResponse.Ticket>(activity, R.layout.referral_report_item) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses the recycled row when the list offers one. It inflates without attaching because
        // the list adds the row itself.
        val view = convertView
            ?: LayoutInflater.from(context).inflate(R.layout.referral_report_item, parent, false)
        val ticket = getItem(position)
        // Read again for each row, so setReport must have run on the view model before rows are
        // drawn. A null ticket or null amounts reach CurrencyFormat as they are.
        val currency = viewModel.getCurrency()
        view.findViewById<TextView>(R.id.tvBookId).text = ticket?.bookId
        view.findViewById<TextView>(R.id.tvSubtotal).text =
            CurrencyFormat.formatAmount(currency, ticket?.subTotalAfterPromotion)
        view.findViewById<TextView>(R.id.tvReferralEarning).text =
            CurrencyFormat.formatAmount(currency, ticket?.referralEarning)
        return view
    }
}
