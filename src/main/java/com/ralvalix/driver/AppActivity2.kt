/*
 * Base activity that readies each screen's graph and view model before the framework restores any
 * state. onCreate builds an ActivityComponent from the app graph and injects the activity. It then
 * fetches the view model from a factory over the app's class-keyed provider map, and only after
 * that calls super.onCreate and sets the layout. The view model's loading and requestFailed
 * streams then drive one progress dialog and an error message.
 */
package com.ralvalix.driver

import android.app.ProgressDialog
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.qupworld.droptaxidriver.R
import dagger.MembersInjector
import org.greenrobot.eventbus.EventBus
import unnamed.ActivityComponent
import unnamed.AppConfig
import unnamed.BaseFragment
import unnamed.BaseViewModel
import unnamed.ViewUtils

/**
 * Base of every screen: injects the activity, creates its view model (which its fragments share)
 * from the view-model class, and sets the layout. A subclass names its view-model class through
 * getViewModelClass(), and its layout through getLayoutId() or layoutRes.
 */
abstract class AppActivity2<VM : BaseViewModel> : AppCompatActivity() {

    /** The graph of this screen: the app's bindings plus those read from this activity's intent. */
    lateinit var activityComponent: ActivityComponent
        private set

    /**
     * Null until onCreate; it is assigned only there.
     */
    var viewModel: VM? = null
        private set

    abstract fun getViewModelClass(): Class<VM>

    /**
     * 0 means unset. Because onCreate passes getLayoutId() straight to setContentView, a subclass
     * must override either this or getLayoutId.
     */
    open val layoutRes: Int = 0

    open fun getLayoutId(): Int = layoutRes

    val eventBus: EventBus
        get() = EventBus.getDefault()

    /**
     * Holds the one open dialog. showProgress creates it only when null and nulls it on hide, so
     * repeated true values never stack dialogs.
     */
    private var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val app = application as DriverApp
        // Must run before inject(), which reads this component's injector map.
        activityComponent = app.appComponent.activityComponentFactory().create(this)
        inject(this)
        // The factory ignores modelClass's constructor and takes the instance from viewModels().
        // The class must be a key there, or the !! throws NullPointerException.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                app.appComponent.viewModels()[modelClass]!!.get() as T
        }
        // ViewModelProvider keeps the instance across configuration changes, so the factory runs
        // only when this activity has none stored yet.
        val model = ViewModelProvider(this, factory)[getViewModelClass()]
        viewModel = model
        // Restored fragments attach during super.onCreate, so the graph and the view model are
        // ready before it.
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        // A null loading value counts as false and hides the dialog.
        model.loading.observe(this) { showProgress(it == true) }
        // The emitted value is ignored; every failure shows the same connection-error message.
        model.requestFailed.observe(this) {
            ViewUtils.showError(this, R.string.error_connection, false)
        }
    }

    /** The host event goes to the screen once it is created and its fragments are attached. */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        onHostEvent()
    }

    /** Fills the @Inject members of an activity or fragment of this screen. */
    fun inject(target: Any) {
        // The map is keyed by exact runtime class, so a subclass without its own entry gets no
        // injection and no error.
        @Suppress("UNCHECKED_CAST")
        (activityComponent.injectors()[target.javaClass] as MembersInjector<Any>?)?.injectMembers(target)
    }

    private fun showProgress(show: Boolean) {
        if (show) {
            if (progressDialog == null) {
                progressDialog = ProgressDialog(this).apply {
                    setMessage(getString(R.string.loading))
                    // Not cancelable, so only a false loading value or onDestroy closes it.
                    setCancelable(false)
                    show()
                }
            }
        } else {
            progressDialog?.dismiss()
            progressDialog = null
        }
    }

    override fun onDestroy() {
        // Dismissed here so the dialog does not outlive the activity's window.
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroy()
    }

    /** Back goes to the shown fragments first; one that returns true consumes it. */
    override fun onBackPressed() {
        // any() stops at the first visible BaseFragment that consumes the press, so fragments
        // later in the manager's list are not asked.
        val consumed = supportFragmentManager.fragments
            .filterIsInstance<BaseFragment<*>>()
            .any { it.isVisible && it.onBackPressed() }
        if (!consumed) {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow follows the back path, so fragments can intercept it too.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun setHomeAsUpEnabled(enabled: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
    }

    /** Shows the action bar with the screen's title. */
    fun setupToolbar() {
        supportActionBar?.setDisplayShowTitleEnabled(true)
    }

    /** The device details kept in the store, or an empty record before the first launch. */
    fun appConfig(): AppConfig = (application as DriverApp).appComponent.repository().getAppConfig() ?: AppConfig()

    /** An event from the host for its screen; screens that handle one override this. */
    open fun onHostEvent() {
    }

    companion object {
        private var startTime = 0L
        private var endTime = 0L
        private var startIndex = -1
        private var endIndex = -1

        @JvmStatic
        fun setStartTime(time: Long) {
            startTime = time
        }

        @JvmStatic
        fun setEndTime(time: Long) {
            endTime = time
        }

        @JvmStatic
        fun setStartIndex(index: Int) {
            startIndex = index
        }

        @JvmStatic
        fun setEndIndex(index: Int) {
            endIndex = index
        }
    }
}
