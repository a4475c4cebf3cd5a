/*
 * Tracks location permission and device location settings as two state flows, and exposes a stream
 * of location updates that waits for permission. Permission checks, rationale checks, permission
 * requests and the app-settings screen each push a MenuRoute into permissionStatusFlow. Settings
 * checks and their resolution dialog push a MenuState into gpsStatusFlow. locationFlow subscribes
 * to the fused provider only after permissionStatusFlow reaches MenuRoute.Settings2, so a caller
 * must first go through requestLocationPermission or onPermissionResult. checkLocationSettings2 is
 * the shared settings check behind both the launcher-based path and the deferred-returning path.
 */
package ui.base

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.repository.AppRepository
import app.repository.UserFileRepository
import app.repository.UserRepository

abstract class BaseLocationAndroidViewModel constructor(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    private val locationProvider: FusedLocationProviderClient,
    private val locationRequest: LocationRequest,
    private val lastLocation: Location?,
    onLogout: () -> Unit,
) : BaseAndroidViewModel(
    application, userRepository, appRepository, userFileRepository, onLogout
) {

    /**
     * Both flows start with fixed values (Expanded, Profile), so a collector sees these until an
     * emit replaces them.
     */
    val gpsStatusFlow = MutableStateFlow<MenuState>(MenuState.Expanded)
    val permissionStatusFlow = MutableStateFlow<MenuRoute>(MenuRoute.Profile)

    @SuppressLint("MissingPermission")
    val locationFlow: Flow<Location> = callbackFlow {
        // The filter keeps only MenuRoute.Settings2, and first() suspends the producer until it
        // appears; because a StateFlow replays its current value, an earlier Settings2 lets
        // collection go on at once.
        permissionStatusFlow
            .filterNot { it !is MenuRoute.Settings2 }
            .first() // Don't listen to location until permission are granted
        val locationCallback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                super.onLocationResult(result)
                (result.lastLocation ?: lastLocation)?.let { trySend(it) }
            }
        }

        // Passing the main looper means onLocationResult runs on the main thread.
        locationProvider.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.getMainLooper()
        )

        // Keeps the flow open until the collector cancels, then unregisters the same callback so
        // updates stop with collection.
        awaitClose {
            locationProvider.removeLocationUpdates(locationCallback)
        }
    }

    private val requiredPermissions: List<String> = listOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
    )

    /**
     * A satisfied check sets gpsStatus to Open; a resolvable failure opens the system resolution
     * dialog; any other failure leaves gpsStatus unchanged.
     */
    fun requestLocationSettings(
        activity: Activity,
        openLocationSetting: ActivityResultLauncher<IntentSenderRequest>
    ) {
        checkLocationSettings2(
            activity = activity,
            onSuccess = { emitGpsStatus(MenuState.Open) },
            onFailure = { exception ->
                if (exception is ResolvableApiException) {
                    openLocationSetting.startResolution(exception)
                }
            }
        )
    }


    /**
     * Builds a settings request from the same locationRequest used for updates, so the check
     * matches what locationFlow will ask for.
     */
    private fun checkLocationSettings2(
        activity: Activity,
        onSuccess: () -> Unit,
        onFailure: (Exception) -> Unit
    ) {
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val client: SettingsClient = LocationServices.getSettingsClient(activity)
        val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())
        task.addOnSuccessListener {
            onSuccess()
        }
        task.addOnFailureListener { exception -> onFailure(exception) }
    }

    fun requestLocationPermission(
        activity: Activity,
        fragment: Fragment?,
        locationPermission: ActivityResultLauncher<Array<String>>
    ) {
        // Order matters: granted permissions win first; the rationale check looks only at the
        // first listed permission (coarse), asking the fragment when one is given and the activity
        // otherwise.
        when {
            // 1. Check if permissions are granted
            hasLocationPermission(activity) -> emitPermissionStatus(MenuRoute.Settings2)

            // 2. If permissions are not available, check if rationale is needed to provide to the
            //    user. Rationale should be displayed when permission was denied at least once.
            fragment?.shouldShowRequestPermissionRationale(requiredPermissions.first())
                ?: activity.shouldShowRequestPermissionRationale(
                    requiredPermissions.first()
                ) -> emitPermissionStatus(MenuRoute.Support2)

            // 3. Otherwise, request permissions.
            else -> requestPermissions(locationPermission)
        }
    }

    /**
     * Launched in viewModelScope and returns the Job; a StateFlow ignores a value equal to its
     * current one, so emitting Open twice gives collectors one update.
     */
    fun emitGpsStatus(gpsStatus: MenuState) = viewModelScope.launch {
        gpsStatusFlow.emit(gpsStatus)
    }

    fun emitPermissionStatus(permissionStatus: MenuRoute) = viewModelScope.launch {
        permissionStatusFlow.emit(permissionStatus)
    }

    /**
     * Collapsed is set before the dialog launches and stays if the intent cannot be sent;
     * otherwise onActivityResult later sets Open or Closed.
     */
    private fun ActivityResultLauncher<IntentSenderRequest>.startResolution(exception: ResolvableApiException) {
        try {
            emitGpsStatus(MenuState.Collapsed)
            this.launch(IntentSenderRequest.Builder(exception.resolution.intentSender).build())
        } catch (sendEx: IntentSender.SendIntentException) {
            // Ignore the error.
        }
    }

    // Completes with true when the location settings are satisfied, false otherwise
    fun checkLocationSettingsAsync(activity: Activity): CompletableDeferred<Boolean> {
        // Whichever listener fires first completes the deferred; a later complete call has no
        // effect.
        val gpsEnabled = CompletableDeferred<Boolean>()
        checkLocationSettings2(
            activity = activity,
            onSuccess = { gpsEnabled.complete(true) },
            onFailure = { gpsEnabled.complete(false) }
        )
        return gpsEnabled
    }

    // Handle permission process
    fun hasLocationPermission(context: Context) =
        requiredPermissions.none {
            // True only when no permission is denied, e.g. coarse granted but fine denied gives
            // false.
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_DENIED
        }

    fun onActivityResult(activityResult: ActivityResult) {
        // Any result other than RESULT_OK, including a cancelled dialog, sets Closed.
        emitGpsStatus(if (activityResult.resultCode == Activity.RESULT_OK) MenuState.Open else MenuState.Closed)
    }

    open fun onPermissionResult(results: Map<String, Boolean>) {
        // Results lacking either permission key are ignored; with both present, {coarse: true,
        // fine: false} emits Home and all true emits Settings2.
        if (requiredPermissions.all { it in results.keys }) {
            when {
                results.values.all { it } -> emitPermissionStatus(MenuRoute.Settings2)
                else -> emitPermissionStatus(MenuRoute.Home)
            }
        }
    }

    fun openAppSettings(fragment: BaseFragment<*, *>) {
        // The data URI takes the form package:<packageName>, which opens this app's details
        // screen.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", fragment.requireActivity().packageName, null)
        }
        // Help is emitted before the settings screen is launched.
        emitPermissionStatus(MenuRoute.Help)
        fragment.activityLauncher.launch(intent)
    }

    fun requestPermissions(locationPermission: ActivityResultLauncher<Array<String>>) {
        // Feedback is emitted before the system permission prompt is launched for both
        // permissions.
        emitPermissionStatus(MenuRoute.Feedback)
        locationPermission.launch(requiredPermissions.toTypedArray())
    }
}
