/*
 * Hilt module whose singleton providers feed one another. Gson goes to both PreferenceStore and
 * the Retrofit converter, and PreferenceStore goes to the OkHttp interceptor. The one Retrofit
 * built on that client creates both service interfaces, so they share the interceptor and the JSON
 * settings.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The remote source's collaborators: Gson, the app's OkHttp client (backend-host redirect and
 * token), Retrofit's ApiService and MenuApi over it, and the PreferenceStore over the app's
 * SharedPreferences. JsonRequestClient has its own @Inject constructor.
 */
@Module
class RemoteModule {

    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()

    @Provides
    @Singleton
    fun providePreferenceStore(@ApplicationContext context: Context, gson: Gson): PreferenceStore =
        PreferenceStore(context.getSharedPreferences(PreferenceStore.PREFS_NAME, Context.MODE_PRIVATE), gson)

    @Provides
    @Singleton
    fun provideOkHttpClient(preferences: PreferenceStore): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(BackendHostInterceptor(preferences)).build()

    @Provides
    @Singleton
    fun provideRetrofit(client: OkHttpClient, gson: Gson): Retrofit =
        Retrofit.Builder()
            // Every call passes its full URL (@Url); this base is only Retrofit's required default.
            .baseUrl(PreferenceStore.DEFAULT_API_URL + "/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)

    @Provides
    @Singleton
    fun provideMenuApi(retrofit: Retrofit): MenuApi = retrofit.create(MenuApi::class.java)
}
