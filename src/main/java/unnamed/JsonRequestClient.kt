/*
 * Wraps one socket.io connection. connect records the server and the Gson instance, chooses the
 * socket address, drops any earlier socket and opens a new one carrying the shared event
 * listeners. Every request method ends in emitRaw, which suspends until the server acknowledges
 * and returns the first argument; read then turns that into the requested type with Gson. Requests
 * made before connect, or after clear, fail at once. emitWithoutSocket sends the same body over
 * HTTP to the stored server instead.
 */
package unnamed

import com.google.gson.Gson
import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket
import java.io.IOException
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The app's socket client (socket.io). Each request emits an event with its JSON payload and an
 * acknowledgement; the server's first acknowledgement argument is the answer, read with Gson into
 * the asked type. The socket goes to the backend host when that setting is set.
 */
@Singleton
class JsonRequestClient @Inject constructor(
    private val preferences: PreferenceStore,
    private val httpClient: OkHttpClient
) {
    private var socket: Socket? = null
    private var server: String? = null
    /**
     * connect replaces it; until then a default Gson decodes the answers.
     */
    private var gson = Gson()
    /**
     * One listener set outlives reconnects: connect attaches it to each new socket, and clear
     * detaches it.
     */
    private val events = SocketConnection.Events()

    /** The booking whose events the screens follow (set by selectBook). */
    var selectedBookId: String? = null
        private set

    fun connect(server: String?, gson: Gson, options: ConnectionConfig.Options) {
        this.gson = gson
        val address = server ?: preferences.getServerUrl()
        this.server = address
        // A stored backend socket address takes priority; otherwise the interceptor's redirect of
        // the server address is used.
        val target = preferences.getBackendSocket() ?: BackendHostInterceptor(preferences).redirect(address)
        // The old socket is disconnected before its replacement is created.
        socket?.disconnect()
        socket = IO.socket(target, options).also {
            events.attach(it)
            it.connect()
        }
    }

    fun isConnected(): Boolean = socket?.connected() == true

    fun clear() {
        socket?.disconnect()
        events.attach(null)
        socket = null
    }

    fun selectBook(bookId: String) {
        selectedBookId = bookId
    }

    fun socketEvents(): SocketConnection.Events = events

    /** Emits "login" with the queries; the listener gets the server's answer. */
    suspend fun login(queries: JSONObject, listener: Callbacks.Listener) {
        // Without a socket the listener receives a failure, and nothing is emitted.
        val s = socket ?: return listener.onFailure("not connected")
        val answer = suspendCancellableCoroutine<Any?> { cont ->
            s.emit("login", queries, Ack { args -> cont.resume(args.firstOrNull()) })
        }
        // An acknowledgement that is not a JSONObject reaches the listener as null.
        listener.onSuccess(answer as? JSONObject)
    }

    /**
     * These overloads all emit the same way; they differ only in name and in whether the type
     * comes as a Class or a Type.
     */
    suspend fun <T> request(requestId: String, main: JSONObject?, clazz: Type): T = ask(requestId, main, clazz)

    suspend fun <T> request(requestId: String, main: JSONObject?, clazz: Class<T>): T = ask(requestId, main, clazz)

    suspend fun <T> emit(event: String, body: JSONObject, clazz: Class<T>): T = request(event, body, clazz)

    suspend fun <T> post(event: String, body: JSONObject, clazz: Class<T>): T = request(event, body, clazz)

    suspend fun <T> requestJson(action: String, data: JSONObject?, clazz: Class<T>): T = request(action, data, clazz)

    suspend fun <T> requestJson(action: String, data: JSONObject?, type: Type): T = request(action, data, type)

    suspend fun <T> send(event: String, body: JSONObject, clazz: Class<T>): T = ask(event, body, clazz)

    suspend fun <T> emitDirect(event: String, body: JSONObject, clazz: Class<T>): T = ask(event, body, clazz)

    suspend fun <T> requestCancel(event: String, body: JSONObject, clazz: Class<T>): T = ask(event, body, clazz)

    suspend fun <T> requestChat(event: String, body: JSONObject, clazz: Class<T>): T = ask(event, body, clazz)

    /** The payload is a plain string (e.g. a vehicle id), not a JSON object. */
    suspend fun <T> send(event: String, payload: String, clazz: Class<T>): T = ask(event, payload, clazz)

    /** The acknowledgement as the socket delivered it (JSONObject, number...) when Any is asked for. */
    suspend fun <T> requestPlain(requestId: String, main: JSONObject, returnType: Type): T {
        @Suppress("UNCHECKED_CAST")
        if (returnType == Any::class.java) return emitRaw(requestId, main) as T
        return read(emitRaw(requestId, main), returnType)
    }

    /** The same event sent over HTTP instead of the socket: POST {server}/{event} with the JSON body. */
    suspend fun <T> emitWithoutSocket(event: String, body: JSONObject, clazz: Class<T>): T =
        withContext(Dispatchers.IO) {
            val request = Request.Builder()
                .url("${server ?: preferences.getServerUrl()}/$event")
                .post(body.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
                .build()
            // execute() blocks, hence the IO dispatcher; use closes the response on every path.
            httpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $event")
                gson.fromJson(response.body?.string(), clazz)
            }
        }

    private suspend fun <T> ask(event: String, payload: Any?, type: Type): T = read(emitRaw(event, payload), type)

    private suspend fun emitRaw(event: String, payload: Any?): Any? {
        // With no socket this throws an IOException naming the event, so the caller does not wait
        // for an answer that cannot come.
        val s = socket ?: throw IOException("socket not connected: $event")
        // Resumes with the first acknowledgement argument, or null when the server acknowledges
        // with none; cancelling the coroutine does not take back an emit already sent.
        return suspendCancellableCoroutine { cont ->
            s.emit(event, payload, Ack { args -> cont.resume(args.firstOrNull()) })
        }
    }

    /**
     * Decodes from the value's toString, so a JSONObject acknowledgement is read again from its
     * JSON text; a null value decodes to null.
     */
    private fun <T> read(value: Any?, type: Type): T = gson.fromJson(value?.toString(), type)
}
