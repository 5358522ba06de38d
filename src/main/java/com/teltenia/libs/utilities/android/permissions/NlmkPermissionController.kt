/*
 * Requests runtime permissions through the Activity Result API and checks grants against the
 * application context. The constructor registers a lifecycle listener with the application. Each
 * time an activity that is an ActivityResultCaller opens, the listener registers a
 * single-permission launcher and a multi-permission launcher on it, and it drops them when that
 * same activity closes. A request first stores the caller's callback in the listener and then
 * fires the matching launcher; the launcher's result handler calls that callback once and clears
 * it. The grant checks never touch the launchers.
 */
package com.teltenia.libs.utilities.android.permissions

import android.app.Activity
import android.app.Application
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.teltenia.libs.utilities.android.NlmkActivityChangeCallbacks
import com.teltenia.libs.utilities.android.isAccessBackgroundLocationPermissionGranted
import com.teltenia.libs.utilities.android.isAccessCoarseLocationPermissionGranted
import com.teltenia.libs.utilities.android.isAccessFineLocationPermissionGranted
import com.teltenia.libs.utilities.android.isCallPhonePermissionGranted
import com.teltenia.libs.utilities.android.isCameraPermissionGranted
import com.teltenia.libs.utilities.android.isPermissionGranted
import com.teltenia.libs.utilities.android.isReadExternalStoragePermissionGranted
import com.teltenia.libs.utilities.android.isReadPhoneStatePermissionGranted
import com.teltenia.libs.utilities.android.isWriteExternalStoragePermissionGranted

// call requestPermission() or requestMultiplePermissions()

// this class supports multiple or once-called permission handlers and monitors current activity(lifecycle) to
// set it as LifecycleOwner for permission request launcher registration

internal class NlmkPermissionController(private val application: Application): PermissionController {

    /**
     * Holds one pending callback for each request kind and the launchers registered on the current
     * activity; the outer class only sets the callbacks and calls the two request methods.
     */
    private class NlmkPermissionActivityChangeCallbacks: NlmkActivityChangeCallbacks() {
        /**
         * Only one callback is kept for each kind: a second request made before the first result
         * arrives replaces it, and the next result, whichever launch it came from, goes to the
         * replacing callback.
         */
        var onPermissionCallback: ((Boolean) -> Unit)? = null
        var onMultiplePermissionsCallback: ((Map<String, Boolean>) -> Unit)? = null

        /**
         * Kept so that onActivityClosed can tell the registering activity apart from others.
         */
        private var _activityResultCaller: ActivityResultCaller? = null
        private var _permissionLauncher: ActivityResultLauncher<String>? = null
        private var _multiplePermissionsLauncher: ActivityResultLauncher<Array<out String>>? = null

        fun requestPermission(permission: String) {
            // Throws IllegalArgumentException when no launcher is held, either because no
            // ActivityResultCaller activity has opened yet or because the one that registered has
            // closed.
            requireNotNull(_permissionLauncher).launch(permission)
        }

        fun requestMultiplePermissions(permissions: Array<out String>) {
            // Has the same precondition as requestPermission; the result map has one entry for
            // each requested permission string, set to whether it was granted.
            requireNotNull(_multiplePermissionsLauncher).launch(permissions)
        }

        override fun onActivityOpened(activity: Activity) {
            // Activities that aren't ActivityResultCallers are skipped, so the launchers from an
            // earlier activity stay in place while such an activity is open.
            if (activity is ActivityResultCaller) {
                _activityResultCaller = activity
                _permissionLauncher = _activityResultCaller!!.registerForActivityResult(
                    ActivityResultContracts.RequestPermission()
                ) { result ->
                    onPermissionCallback?.invoke(result)
                    // Cleared after one use, so a result that arrives with no pending request
                    // calls nothing.
                    onPermissionCallback = null
                }
                _multiplePermissionsLauncher = _activityResultCaller!!.registerForActivityResult(
                    ActivityResultContracts.RequestMultiplePermissions()
                ) { result ->
                    onMultiplePermissionsCallback?.invoke(result)
                    onMultiplePermissionsCallback = null
                }
            }
        }

        /**
         * Drops both launchers when the registering activity closes. Closing another activity,
         * such as a dialog-themed one over it, leaves them in place.
         */
        override fun onActivityClosed(activity: Activity) {
            if (activity != _activityResultCaller) return
            _activityResultCaller = null
            _permissionLauncher = null
            _multiplePermissionsLauncher = null
        }
    }

    /**
     * There is one listener for each controller, and its launchers always belong to the
     * ActivityResultCaller activity that opened most recently.
     */
    private val activityChangeCallbacks = NlmkPermissionActivityChangeCallbacks()

    init {
        // Because registration happens here, requests only work once an ActivityResultCaller
        // activity opens after this controller is created.
        application.registerActivityLifecycleCallbacks(activityChangeCallbacks)
    }

    override fun requestPermission(permission: String, callback: (Boolean) -> Unit) {
        // The callback must be stored before launching, since the result handler reads it when the
        // result comes back.
        activityChangeCallbacks.onPermissionCallback = callback
        activityChangeCallbacks.requestPermission(permission)
    }

    override fun requestMultiplePermissions(
        permissions: Array<out String>,
        callback: (Map<String, Boolean>) -> Unit
    ) {
        activityChangeCallbacks.onMultiplePermissionsCallback = callback
        activityChangeCallbacks.requestMultiplePermissions(permissions)
    }

    /**
     * Grant checks go through the application context and need no open activity, unlike the two
     * request methods.
     */
    override fun isPermissionGranted(permission: String): Boolean = application.isPermissionGranted(permission)

    override fun isAccessCoarseLocationPermissionGranted(): Boolean = application.isAccessCoarseLocationPermissionGranted()

    override fun isAccessFineLocationPermissionGranted(): Boolean = application.isAccessFineLocationPermissionGranted()

    override fun isAccessBackgroundLocationPermissionGranted(): Boolean = application.isAccessBackgroundLocationPermissionGranted()

    override fun isReadPhoneStatePermissionGranted(): Boolean = application.isReadPhoneStatePermissionGranted()

    override fun isWriteExternalStoragePermissionGranted(): Boolean = application.isWriteExternalStoragePermissionGranted()

    override fun isReadExternalStoragePermissionGranted(): Boolean = application.isReadExternalStoragePermissionGranted()

    override fun isCallPhonePermissionGranted(): Boolean = application.isCallPhonePermissionGranted()

    override fun isCameraPermissionGranted(): Boolean = application.isCameraPermissionGranted()

}
