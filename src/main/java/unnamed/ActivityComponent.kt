/*
 * Per-activity Dagger subcomponent whose factory binds the Activity; ActivityModule's providers
 * read intent extras from that Activity. injectors() gives the class-keyed map that
 * AppActivity2.inject looks its targets up in.
 */
package unnamed

import android.app.Activity
import dagger.BindsInstance
import dagger.MembersInjector
import dagger.Subcomponent

/**
 * The graph of one screen: the app's bindings plus the values that its activity's intent
 * carries. AppActivity2 builds one in onCreate and injects the activity and its fragments.
 */
@Subcomponent(modules = [ActivityModule::class, InjectorModule::class])
interface ActivityComponent {

    /** The members injector of each activity and fragment that has @Inject fields. */
    fun injectors(): Map<Class<*>, MembersInjector<*>>

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance activity: Activity): ActivityComponent
    }
}
