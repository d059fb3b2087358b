/*
 * Declares ActivityComponent as a subcomponent of the graph that installs this module, and
 * re-provides the bound Context under the @ApplicationContext qualifier.
 */
package unnamed

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * App-wide bindings: the application context, under both the plain and the qualified key.
 */
@Module(subcomponents = [ActivityComponent::class])
object AppModule {

    @Provides
    @ApplicationContext
    fun applicationContext(context: Context): Context = context
}
