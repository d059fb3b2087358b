/*
 * RecyclerView adapter that builds each row in code as a bare TextView, with no layout file, and
 * binds one line per service from the list it was given.
 */
package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The rows of the additional-services dialog: each service's name and, when showFee is set, its fee. */
class ServicesAdapter(
    private val items: List<ServiceModel>,
    private val currencyCode: String?,
    private val showFee: Boolean
) : RecyclerView.Adapter<ServicesAdapter.ViewHolder>() {

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val textView = TextView(parent.context)
        textView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        /**
         * 12dp turned into pixels. At density 2.0 that is 24 px on every side.
         */
        val padding = (12 * parent.resources.displayMetrics.density).toInt()
        textView.setPadding(padding, padding, padding, padding)
        return ViewHolder(textView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val fee = item.fee
        // The fee is added only when showFee is set and the service has one, giving the name, a
        // dash and the formatted fee. Otherwise the name shows alone.
        holder.textView.text = if (showFee && fee != null) {
            "${item.name} - ${CurrencyFormat.formatAmount(currencyCode, fee)}"
        } else {
            item.name
        }
    }

    override fun getItemCount(): Int = items.size
}
