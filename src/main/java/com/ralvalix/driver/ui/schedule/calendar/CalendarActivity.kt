/*
 * Hosts a calendar in contentFrame. It reuses ScheduleViewModel, the same type as the schedule
 * screen, so both screens are typed against one ViewModel class. The injected CalendarFragment is
 * added only when no fragment is already present, and up navigation is enabled. createIntent
 * passes a departure map and a selected date as extras.
 */
package com.ralvalix.driver.ui.schedule.calendar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralvalix.driver.AppActivity2
import com.qupworld.droptaxidriver.R
import dagger.Lazy
import java.util.Date
import java.util.HashMap
import javax.inject.Inject
import unnamed.CalendarFragment
import unnamed.FragmentHelper
import unnamed.ScheduleViewModel

class CalendarActivity : AppActivity2<ScheduleViewModel>() {


    @JvmField
    @Inject
    internal var fragmentProvider: Lazy<CalendarFragment>? = null

    /**
     * Returns ScheduleViewModel rather than a calendar-specific type, so AppActivity2 binds the
     * same ViewModel class used by ScheduleActivity.
     */
    override fun getViewModelClass(): Class<ScheduleViewModel> = ScheduleViewModel::class.java

    override val layoutRes: Int
        get() = R.layout.calendar_act

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHomeAsUpEnabled(true)
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            FragmentHelper.addFragment(this, fragmentProvider!!.get(), R.id.contentFrame)
        }
    }

    companion object {

        /**
         * HashMap and Date are both Serializable, so both values go through the Serializable
         * putExtra overload. Either may be null, and the key is still written with a null value.
         */
        fun createIntent(context: Context, departure: HashMap<Any, HashMap<Any, Any>>?, selectDate: Date?): Intent {
            return Intent(context, CalendarActivity::class.java).putExtra("departure", departure).putExtra("selectDate", selectDate)
        }
    }
}
