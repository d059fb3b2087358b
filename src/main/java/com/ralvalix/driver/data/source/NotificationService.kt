/*
 * Started-only service that receives its store, Gson and notification repository from the app
 * graph when it is created.
 */
package com.ralvalix.driver.data.source

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.google.gson.Gson
import com.ralvalix.driver.DriverApp
import unnamed.NotificationRepository
import unnamed.SqlPersistentStore

/**
 * The app's notification service. Its collaborators are set by NotificationServiceInjector (from
 * the app's graph, when the service is created), so the fields are plain JVM fields that the Java
 * injector writes.
 */
class NotificationService : Service() {
    @JvmField
    var session: SqlPersistentStore? = null

    @JvmField
    var gson: Gson? = null

    @JvmField
    var repository: NotificationRepository? = null

    override fun onCreate() {
        // The three fields stay null until the injector call after this line fills them.
        super.onCreate()
        (application as DriverApp).appComponent.notificationServiceInjector().injectMembers(this)
    }

    /**
     * Returns no binder, so clients can start this service but cannot bind to it.
     */
    override fun onBind(intent: Intent?): IBinder? = null
}
