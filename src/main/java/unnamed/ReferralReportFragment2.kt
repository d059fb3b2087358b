/*
 * Lets the user pick a from/to date-time range and opens a referral report detail screen for it.
 * The two bounds live in fromDate and toDate. setDateFields fills them with the whole current day
 * at start. The picker dialog, or its Now button, then replaces one bound at a time, and each
 * change made from the dialog re-checks whether the View button may be enabled. The View button
 * formats both bounds, builds a ReferralReport and starts the detail activity, while views are
 * looked up through a cache that onDestroyView empties.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import android.widget.TimePicker
import com.ralvalix.driver.ui.referral.report_detail.ReferralReportDetailActivity
import com.qupworld.droptaxidriver.R
import com.qupworld.lib.ui.TextView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class ReferralReportFragment2 @Inject constructor(): BaseFragment<ReferralReportViewModel?>() {
    private var toDate: Date? = null
    private var fromDate: Date? = null

    /**
     * Passed unchanged as the last argument of every ReferralReport this screen builds.
     */
    @Inject
    @JvmField
    var driverId: String = ""
    /**
     * Keyed by view id and filled lazily by findCachedView; emptied in clearViewCache so views
     * from a destroyed layout are not handed out again.
     */
    private val viewCache:MutableMap<Int, View> = mutableMapOf()
    override fun getLayoutId(): Int = R.layout.referral_report_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // Starts the range at today's 00:00:00 through 23:59:59, so a report can be requested
        // without opening the picker.
        setDateFields(0)

        findCachedView(R.id.tvFromDate)!!.onClick {
            // Making the field unclickable stops a second tap from opening another dialog; the
            // dialog cannot be dismissed except by its three buttons, and each of them turns both
            // fields back on.
            findCachedView(R.id.tvFromDate)!!.isClickable = false
            showDateTimePicker(true)
        }

        findCachedView(R.id.tvToDate)!!.onClick {
            findCachedView(R.id.tvToDate)!!.isClickable = false
            showDateTimePicker(false)
        }

        findCachedView(R.id.btnView)!!.onClick {

            // A missing bound ends the click without starting anything.
            val fromDate = getFromDate() ?: return@onClick
            val toDate = getToDate() ?: return@onClick

            // The request uses a fixed 24-hour pattern with seconds and Locale.US, whatever the
            // on-screen format is, so the 23:59:59 end of the day is sent as "... 23:59:59".
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            val from = dateFormat.format(fromDate)
            val to = dateFormat.format(toDate)

            val report = ReferralReport(
                viewModel!!.getToken(), viewModel!!.getCompanyId(), from, to, 0, 20, driverId
            )
            // the currency that ReferralReportActivity was started with; the detail screen's totals need it
            report.currency = activity?.intent?.getStringExtra("Currency")

            // If the fragment is detached, activity is null and nothing is started.
            activity?.let {
                it.startActivity(ReferralReportDetailActivity.createIntent(requireActivity(), report))
            }
        }
        // The line is shown only when settings exist and the flag is exactly true; a null flag
        // hides it the same as false.
        val settings = viewModel!!.getIncentiveSettings()
        if (settings != null) {
            if (settings.isDistributeIncentiveToDriver() == true) {
                findCachedView(R.id.tvDistributionDate)!!.show()
                val displayStartDate = DateUtils.formatDisplayDate(settings.distributeIncentiveToDriver?.endDate ?: "")
                // The settings' end date is force-unwrapped here, so it must be present whenever
                // the flag is true.
                val startDateText = settings.distributeIncentiveToDriver?.endDate!!
                val startDate = DateUtils.parseDate(startDateText)
                val calendar = Calendar.getInstance()
                calendar.time = startDate
                // The period shown runs from that end date to seven calendar days later; the later
                // date is formatted and then passed through formatDisplayDate so both ends are
                // displayed the same way.
                calendar.add(Calendar.DATE, 7)
                val endDate = calendar.time
                val endDateText = DateUtils.formatDate(endDate)
                val displayEndDate = DateUtils.formatDisplayDate(endDateText)
                val nextDistribution = String.format("%s - %s", displayStartDate, displayEndDate)
                (findCachedView(R.id.tvDistributionDate) as android.widget.TextView)
                    .text = this.getString(R.string.next_distribution, nextDistribution)
            } else {
                findCachedView(R.id.tvDistributionDate)!!.hide()
            }
        } else {
            findCachedView(R.id.tvDistributionDate)!!.hide()
        }
    }

    @SuppressLint("InflateParams")
    private fun showDateTimePicker(isFrom:Boolean) {
        val builder = activity?.createAlertDialogBuilder()
        val dialogView = layoutInflater.inflate(R.layout.dialog_date_picker, null, false)
        builder!!.setView(dialogView)
        val datePicker = dialogView.findViewById<DatePicker>(R.id.dialog_datepicker)
        val timePicker = dialogView.findViewById<TimePicker>(R.id.dialog_timepicker)
        // The same 24-hour setting decides the picker's clock and the pattern used to parse and
        // write the fields.
        timePicker.setIs24HourView(viewModel!!.is24HourFormat())
        // These default to now and are kept if the field's text cannot be parsed.
        val calendar = Calendar.getInstance()
        var year = calendar[Calendar.YEAR]
        var month = calendar[Calendar.MONTH]
        var day = calendar[Calendar.DAY_OF_MONTH]
        var hour = calendar[Calendar.HOUR_OF_DAY]
        var minute = calendar[Calendar.MINUTE]
        // The field is parsed with the pattern it was written in, so the dialog reopens at the
        // value shown; any exception, including a mismatch after the 24-hour setting changed,
        // leaves the current time.
        try {
            val date: Date?
            if (viewModel!!.is24HourFormat()) {
                val dateFormat =
                    SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
                date = if (isFrom) {
                    dateFormat.parse((findCachedView(R.id.tvFromDate) as TextView).text.toString())
                } else {
                    dateFormat.parse((findCachedView(R.id.tvToDate) as TextView).text.toString())
                }
            } else {
                val dateFormat =
                    SimpleDateFormat("yyyy/MM/dd hh:mm aa", Locale.getDefault())
                date = if (isFrom) {
                    dateFormat.parse((findCachedView(R.id.tvFromDate) as TextView).text.toString())
                } else {
                    dateFormat.parse((findCachedView(R.id.tvToDate) as TextView).text.toString())
                }
            }
            calendar.setTime(date)
            year = calendar[Calendar.YEAR]
            month = calendar[Calendar.MONTH]
            day = calendar[Calendar.DAY_OF_MONTH]
            hour = calendar[Calendar.HOUR_OF_DAY]
            minute = calendar[Calendar.MINUTE]
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Cancel only re-enables the fields; the bounds and the View button stay as they were.
        builder.setNegativeButton(getString(R.string.cancel))
        { dialog, _ ->
            dialog.cancel()
            findCachedView(R.id.tvToDate)!!.isClickable = true
            findCachedView(R.id.tvFromDate)!!.isClickable = true
        }

        builder.setPositiveButton(getString(R.string.set)) { dialog, _ ->
            val year = datePicker.year
            val month = datePicker.month
            val day = datePicker.dayOfMonth
            val hour = timePicker.currentHour
            val minute = timePicker.currentMinute
            // Only year to minute are set, so seconds and milliseconds stay as the calendar had
            // them: zero after a successful parse, or the current ones if parsing failed.
            calendar[year, month, day, hour] = minute
            val dateFormat: SimpleDateFormat = if (viewModel!!.is24HourFormat()) {
                SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
            } else {
                SimpleDateFormat("yyyy/MM/dd hh:mm aa", Locale.getDefault())
            }
            if (isFrom) {
                fromDate = calendar.time
                (findCachedView(R.id.tvFromDate) as TextView).text = dateFormat.format(calendar.time)
            } else {
                toDate = calendar.time
                (findCachedView(R.id.tvToDate) as TextView).text =
                    dateFormat.format(calendar.time)
            }
            dialog.cancel()
            findCachedView(R.id.tvToDate)!!.isClickable = true
            findCachedView(R.id.tvFromDate)!!.isClickable = true
            // Re-checked after each bound change, so the button always reflects the latest pair.
            updateViewButtonState()
        }
        builder.setNeutralButton(getString(R.string.now)) { dialog, _ ->
            if (isFrom) {
                setDateFields(1)
            } else {
                setDateFields(2)
            }
            dialog.cancel()
            findCachedView(R.id.tvToDate)!!.isClickable = true
            findCachedView(R.id.tvFromDate)!!.isClickable = true
            updateViewButtonState()
        }
        val dateTimeDialog = builder.create()
        // The pickers are preset after create and before show; the date listener only ever enables
        // Set, never disables it.
        timePicker.currentHour = hour
        timePicker.currentMinute = minute
        datePicker.init(year, month, day) { _, _, _, _ ->
            dateTimeDialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = true
        }
        dateTimeDialog.setCanceledOnTouchOutside(false)
        dateTimeDialog.setCancelable(false) // nor may the Back key
        dateTimeDialog.show()
    }

    private fun updateViewButtonState() {
        // Enabled only when both bounds exist and from is not after to. Equal instants count:
        // pressing Now for both bounds within one minute gives two dates with zero seconds and
        // milliseconds, which are equal.
        findCachedView(R.id.btnView)!!.isEnabled = if (fromDate != null && toDate != null) {
            fromDate!!.before(toDate) || fromDate == toDate
        } else false

    }

    // 0: whole current day for both fields, 1: "from" set to now, 2: "to" set to now
    private fun setDateFields(type: Int) {
        val calendar = Calendar.getInstance()
        calendar[Calendar.MILLISECOND] = 0 // the set calls below keep the milliseconds
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minutes = calendar[Calendar.MINUTE]
        val dateFormat: SimpleDateFormat = if (viewModel!!.is24HourFormat()) {
            SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
        } else {
            SimpleDateFormat("yyyy/MM/dd hh:mm aa", Locale.getDefault())
        }
        when (type) {
            0 -> {
                // Gives a range from today 00:00:00.000 to today 23:59:59.000.
                calendar[year, month, day, 0, 0] = 0
                fromDate = calendar.time
                calendar[year, month, day, 23, 59] = 59
                toDate = calendar.time
                try {
                    (findCachedView(R.id.tvFromDate) as TextView).text = dateFormat.format(fromDate)
                    (findCachedView(R.id.tvToDate) as TextView).text =
                        dateFormat.format(toDate)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }

            1 -> {
                // Seconds are forced to 0 and milliseconds were zeroed above, so "now" is cut down
                // to the minute.
                calendar[year, month, day, hour, minutes] = 0
                fromDate = calendar.time
                try {
                    (findCachedView(R.id.tvFromDate) as TextView).text = dateFormat.format(fromDate)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }

            2 -> {
                calendar[year, month, day, hour, minutes] = 0
                toDate = calendar.time
                try {
                    (findCachedView(R.id.tvToDate) as TextView).text = dateFormat.format(toDate)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun getToDate(): Date? {
        return toDate
    }

    fun getFromDate(): Date? {
        return fromDate
    }

    /**
     * Called from onDestroyView below.
     */
    override fun clearViewCache() {
        viewCache.clear()
    }

    // Looks a view up once and keeps it by id until the view is destroyed
    private fun findCachedView(viewId: Int): View? {
        // A cached view is returned without checking the current hierarchy, which is why the cache
        // must be cleared with the view. A miss, whether from no view or an unknown id, is not
        // cached and is looked up again on the next call.
        var view = viewCache[viewId]
        if (view == null && getView() != null) {
            view = getView()!!.findViewById(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super so later lookups cannot return views from the destroyed layout.
        clearViewCache()
    }

}
