/*
 * Root Dagger graph, created with the application Context bound so that modules can inject it. Its
 * @Singleton bindings exist once per component, and DriverApp builds one component per process.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import dagger.BindsInstance
import dagger.Component
import javax.inject.Provider
import javax.inject.Singleton

/**
 * The app's graph, built once by the Application. Screens take their view models from it and
 * inject themselves through an ActivityComponent.
 */
@Singleton
@Component(modules = [AppModule::class, ViewModelModule::class, RemoteModule::class])
interface AppComponent {

    /**
     * Each factory create call gives a fresh subcomponent, so every activity instance has its own
     * graph.
     */
    fun activityComponentFactory(): ActivityComponent.Factory

    fun repository(): DataRepositoryImpl

    /** The app's HTTP client (RemoteModule), for calls made outside the data layer. */
    fun okHttpClient(): okhttp3.OkHttpClient

    /** Sets NotificationService's collaborators when the service starts. */
    fun notificationServiceInjector(): NotificationServiceInjector

    /** Each screen view model by its class, built with its @Inject constructor and fields. */
    fun viewModels(): Map<Class<*>, Provider<ViewModel>>

    @Component.Factory
    interface Factory {
        // The bound Context is the one AppModule re-provides under @ApplicationContext.
        fun create(@BindsInstance context: Context): AppComponent
    }
}
