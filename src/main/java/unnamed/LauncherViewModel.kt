/*
 * Drives the launcher screen through repository calls. checkFleetCode and login each emit one
 * value through LiveData, where a negative or small integer stands for a failure case and a
 * response object stands for success. The load methods start requests on a fresh Main-dispatcher
 * scope with a SupervisorJob, so a failing request does not cancel the others. The local fleet id,
 * token and cached user info all come from the repository, so their values depend on what was
 * saved earlier.
 */
package unnamed

import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import javax.inject.Inject
import kotlin.coroutines.resume

class LauncherViewModel @Inject constructor() : BaseViewModel() {

    private fun applyConfig(config: ServerRemoteConfig?) {
        repository.saveConfig(config)
    }

    /**
     * Emits exactly one value: -2 when the local fleet id is empty, otherwise the mapped server
     * answer, for example -3 when the server returns 304.
     */
    fun checkFleetCode(
        context:Context,location: Location?
    ) : LiveData<Any> = liveData{
        val fleetId = repository.getLocalFleetId()
        if(fleetId.length == 0){
            emit(-2)
            return@liveData
        }
        trackLocation(location,context)
        val countryRegion = PermissionUtils.getCountryRegion(context)

        val response = wrap <ApiResponse> {
            repository.checkFleet(getServerUrl(),fleetId, countryRegion,  location, "rideone_d")
        }
        // Observers receive either an Int code or the ApiResponse itself, so they must check the
        // type before reading it.
        emitResult(response)
    }

    private fun trackLocation(location: Location?, context: Context) {
        if (location == null) return
        // region presets belong to another app build only
        if ("rideone_d" != "ridetwo_d") return

        RegionConfig.saveCountry(RegionConfig.loadCountry(context))

        // A point inside the polygon file forces the "jordan" region, whatever region the
        // repository holds.
        val region = if (
            PolygonChecker.contains(
                context,
                LatLng(location.latitude, location.longitude),
                "jordan_polygon.txt"
            )
        ) "jordan" else repository.getRegion()

        // The lookup key is lowercased, so "Jordan" and "jordan" find the same entry; an unknown
        // region leaves the saved region config unchanged.
        val config = RegionConfig.getRegionMap()[region.lowercase()] ?: return
        repository.setRegionConfig(
            config[0],
            config[1],
            config[2],
            config[3],
            config[4],
            config[6],
            config[5]
        )
    }

    /**
     * The codes are null to -1, 404 to -4 and 304 to -3; any other returnCode, including other
     * errors, is emitted as the response object.
     */
    private suspend fun LiveDataScope<Any>.emitResult(response:ApiResponse?) {
        when {
            response == null -> emit(-1)
            response.returnCode == 404 -> emit(-4)
            response.returnCode == 304 -> emit(-3)
            else -> emit(response)
        }
    }

    fun loadRemoteConfig() {
        // A reset answer saves null, which clears the config; otherwise the domain is saved.
        launchRequest(CoroutineScope(Dispatchers.Main + SupervisorJob()),{repository.fetchServerConfig("rideone_d")}, onSuccess = { res ->
            if (res.reset) applyConfig(null)
            else applyConfig(res.domain)
        })
    }

    fun getServerUrl() = repository.getToken()
    fun getUserInfo() = repository.getCachedUserInfo()
    fun isLoggedIn() = repository.checkLoggedIn()

    fun loadConfig() {
        // The fleet id is read once, before the request starts, so a later change is not seen by
        // this request.
        val fleetId = repository.getLocalFleetId()
        launchRequest(CoroutineScope(Dispatchers.Main + SupervisorJob()),{repository.fetchDriverLevel(fleetId)}, onSuccess = {
            LevelHelper.setLevel(it.level, false)
        })
    }

    fun loadNewFleetInfo(){
        val userInfo = getUserInfo()
        // Skip the fetch without a cached user's fleet id, or when it already matches the local one.
        if(userInfo?.fleetId == null || userInfo.fleetId == repository.getLocalFleetId()) return
        launchRequest(CoroutineScope(Dispatchers.Main + SupervisorJob()),{
            repository.fetchFleetInfo(userInfo.fleetId!!,getServerUrl())
        })
    }

    fun login(context: Context) : LiveData<Int> = liveData{
        // Without cached user info, the method emits 3 and does not try to log in.
        val info = repository.getCachedUserInfo() ?: return@liveData emit(3)

        // A user type of 1 selects token login for getUserLogin.
        val isToken = repository.getUserType() == 1
        val login = info.getUserLogin(isToken,context)
        login.put("verifyCode", "1")
        // The answer's returnCode, or -1 when the login failed or came back without an answer.
        emit(suspendCancellableCoroutine { cont ->
            repository.sendLogin(login, object: Callbacks.Listener{
                override fun onSuccess(response: JSONObject?) = cont.resume(response?.optInt("returnCode", -1) ?: -1)
                override fun onFailure(error: String?) = cont.resume(-1)
            })
        })
    }

}
