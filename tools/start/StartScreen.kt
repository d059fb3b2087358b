package start

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendStandIn
import com.google.gson.Gson
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.Serializable
import unnamed.PreferenceStore

/**
 * The start command's runner (not a test; surefire leaves it out unless -Dtest=StartScreen names it).
 * Starts the backend stand-in, points the app's backend setting at it, boots the real Application in
 * Robolectric and starts one activity: -Dscreen=<activity class> (default: the launcher), extras as
 * -Dextras="key=value;key:int=1;key:bool=true;key:json:unnamed.Book={...}", data as -Ddata=<uri>.
 * Prints the visible views and writes target/screen-<Activity>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreen {
    @Test
    fun start() {
        val backend = BackendStandIn.start(0, 0)
        try {
            val app = RuntimeEnvironment.getApplication()
            app.getSharedPreferences(PreferenceStore.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(PreferenceStore.KEY_BACKEND_HOST, "http://127.0.0.1:${backend.httpPort}")
                .putString(PreferenceStore.KEY_BACKEND_SOCKET, "http://127.0.0.1:${backend.socketPort}")
                .commit()
            // A missing or blank -Dscreen falls back to the launcher activity.
            val name = System.getProperty("screen")?.takeIf { it.isNotBlank() }
                ?: "com.ralvalix.driver.ui.launcher.LauncherActivity"
            // The cast is unchecked, so a class that is not an Activity is not caught here.
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(name) as Class<Activity>
            val intent = Intent(app, cls)
            System.getProperty("data")?.takeIf { it.isNotBlank() }?.let { intent.data = Uri.parse(it) }
            // Entries without '=' are dropped, so "a;b=1" yields only b, and values cannot contain
            // ';'.
            System.getProperty("extras")?.split(';')?.filter { it.contains('=') }?.forEach { putExtra(intent, it) }
            val controller = Robolectric.buildActivity(cls, intent).setup()
            // Runs tasks queued during startup, such as QUpMap's posted onMapLoaded, before the
            // views are read.
            shadowOf(Looper.getMainLooper()).idle()
            val activity = controller.get()
            val root = activity.window.decorView
            println("started ${cls.name}")
            printViews(root, 0)
            // Sizes the tree to the bitmap before drawing it.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File("target/screen-${cls.simpleName}.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screen written to ${png.absolutePath}")
        } finally {
            backend.stop()
        }
    }

    /**
     * "count:int=3" gives parts [count, int] and an Int 3 under count. "b:json:unnamed.Book={...}"
     * has Gson parse the value into that class, which must be Serializable. Only the first '='
     * splits the entry, and an unknown type stores the String.
     */
    private fun putExtra(intent: Intent, pair: String) {
        val (key, value) = pair.split('=', limit = 2)
        val parts = key.split(':', limit = 3)
        when (parts.getOrNull(1)) {
            "int" -> intent.putExtra(parts[0], value.toInt())
            "long" -> intent.putExtra(parts[0], value.toLong())
            "bool" -> intent.putExtra(parts[0], value.toBoolean())
            "json" -> intent.putExtra(parts[0], Gson().fromJson(value, Class.forName(parts[2])) as Serializable)
            else -> intent.putExtra(parts[0], value)
        }
    }

    /**
     * Hidden views are skipped with their subtrees, and ids without a resource entry name are left
     * out instead of failing.
     */
    private fun printViews(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.toString()?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text + " VISIBLE")
        if (view is ViewGroup) for (i in 0 until view.childCount) printViews(view.getChildAt(i), depth + 1)
    }
}
