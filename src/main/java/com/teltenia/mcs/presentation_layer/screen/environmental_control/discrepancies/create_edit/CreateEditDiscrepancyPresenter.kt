/*
 * Drives the screen that creates a new discrepancy or edits an existing one, keeping a request
 * model in step with the form and sending it together with the attached before-photos. On first
 * attach it starts location updates, registers for validity changes, loads saved phone numbers,
 * fills the view and downloads existing photos, then snapshots the request so back-press can
 * detect edits. Location fixes land in lastLocation through a callback, and the coordinates switch
 * polls that field with a retrying main-thread handler. Validity reported by the request, together
 * with the photo list, decides whether the send and draft buttons are enabled. Subscriptions are
 * registered with addDisposable, and onDestroy stops the handler and location updates and
 * unregisters the listener.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.discrepancies.create_edit

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.ActivityCompat
import com.arellomobile.mvp.InjectViewState
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.AttachFileType
import com.teltenia.mcs.data_layer.model.AttachedFile
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.data_layer.model.environmental_control.ActPhotoUrl
import com.teltenia.mcs.data_layer.model.environmental_control.DepartmentModel
import com.teltenia.mcs.data_layer.model.environmental_control.DiscrepancyModel
import com.teltenia.mcs.data_layer.model.environmental_control.WarningTypeModel
import com.teltenia.mcs.data_layer.model.environmental_control.entity.PhoneNumbersEntity
import com.teltenia.mcs.data_layer.model.environmental_control.status.DiscrepancyStatus
import com.teltenia.mcs.data_layer.request_body.environmental_control.DiscrepancyRequestModel
import com.teltenia.mcs.data_layer.request_body.environmental_control.DiscrepancyRequestValidChangeListener
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.extension.addUniqueFile
import com.teltenia.mcs.extension.toAttachedFile
import com.teltenia.mcs.extension.toISO8601DateOrNull
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.include.attach_files.AttachFilesConfig
import com.teltenia.mcs.presentation_layer.include.attach_files.AttachFilesFragment
import com.teltenia.mcs.presentation_layer.include.attach_files.AttachFilesListener
import com.teltenia.mcs.presentation_layer.screen.environmental_control.discrepancies.DiscrepanciesListFragment
import com.teltenia.mcs.presentation_layer.screen.environmental_control.utils.select_department.SelectEnvControlDepartmentFragment
import com.teltenia.mcs.presentation_layer.screen.environmental_control.utils.select_warning_type.EnvControlSelectWarningTypeFragment
import java.util.Calendar
import java.util.Date

/**
 * A null discrepancy means creating and a non-null one means editing; that choice selects the
 * request model, the view state, the create or edit call and where the router goes after success.
 */
@InjectViewState
class CreateEditDiscrepancyPresenter(private val discrepancy: DiscrepancyModel? = null) :
    BaseFragmentPresenter<CreateEditDiscrepancyView>(), DiscrepancyRequestValidChangeListener {
    /**
     * Application context from the app component, used for the location client, the location
     * service and the permission checks.
     */
    private val context: Context = App.appComponent.provideAppContext()
    /**
     * Main-thread handler used only to retry updateCoordinates; onDestroy clears its pending
     * callbacks.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val fusedLocationClient =
            LocationServices.getFusedLocationProviderClient(context)
    /**
     * Assigned in init and read only by isGpsEnabled.
     */
    private var locationManager: LocationManager
    /**
     * Overwrites lastLocation with the newest fix of each batch; updates are delivered on the main
     * looper, the same thread updateCoordinates reads the field on.
     */
    private val locationCallback = object : LocationCallback() {
        @SuppressLint("VisibleForTests")
        override fun onLocationResult(locationResult: LocationResult) {
            lastLocation = locationResult.lastLocation
        }
    }
    /**
     * Stays null until the first fix arrives, and updateCoordinates keeps retrying while it is
     * null.
     */
    private var lastLocation: Location? = null
    /**
     * Counts every updateCoordinates call, retries included, against MAX_LOCATION_REQUESTS_COUNT.
     */
    private var locationRequestsCount = 0

    init {
        locationManager = context.applicationContext
                .getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    /**
     * Built from the discrepancy when editing, empty otherwise; every form edit writes into it,
     * and it reports validity back through onValidChange.
     */
    private val request =
            discrepancy?.let { DiscrepancyRequestModel.byDiscrepancy(it) }
                    ?: DiscrepancyRequestModel.empty()

    /**
     * Holds the moment the presenter was built; it becomes the default detection date for a new
     * discrepancy.
     */
    private val detectionDate = Calendar.getInstance()

    /**
     * Photos sent with create or edit; at least one is needed before the send button is enabled.
     */
    private val beforePhotos: MutableList<MediaFile> = ArrayList()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Starting here gives the fused client time to deliver a fix before the coordinates switch
        // reads lastLocation.
        startLocationListening()

        // Registered before the date, photos and personal data below are written, so validity
        // changes they report reach onValidChange.
        request.registerValidChangeListener(this)
        loadPhoneNumbers()

        // When creating, every value passed here is null.
        viewState.run {
            setWarningType(discrepancy?.discrepancyWarningType)
            setWarningComment(discrepancy?.discrepancyWarningComment)
            setLocations(discrepancy?.discrepancyWarningDepartmentName)
            setPhone(discrepancy?.discrepancyWarningPhoneNumber)
            setCustomComment(discrepancy?.discrepancyWarningCustomComment)
            setDetectionDate(discrepancy?.discrepancyWarningDate?.toISO8601DateOrNull())
        }

        if (discrepancy != null) {
            viewState.setEditionState(discrepancy = discrepancy)
            // Anonymous when the tab number is null or empty; when it is not, getMyName fetches
            // the current user and writes that user's personnel number into the request.
            onAnonymousSwitchChanged(discrepancy.discrepancyWarningTabNumber.isNullOrEmpty())
            // The coordinates switch is hidden when editing, and the coordinates flag is true if
            // either stored coordinate is present.
            viewState.showOrRemoveCoordinatesSwitch(false)
            request.setIsCoordinatesAdded(!discrepancy.warningXCoords.isNullOrEmpty()
                    || !discrepancy.warningYCoords.isNullOrEmpty())
        } else {
            viewState.setCreationState()
            getMyName()
            // Uses detectionDate so a new discrepancy starts dated at the presenter's creation
            // time.
            onDetectionDateSelected(detectionDate.timeInMillis)
        }

        // Runs even for a null list; the empty result still builds the attach-files fragment,
        // which is how creation gets its photo picker.
        loadPhotos(discrepancy?.discrepancyWarningPhotos)

        // getMyName and loadPhotos finish asynchronously, so their results arrive after this
        // snapshot.
        request.saveInitialRequestState()
    }

    /**
     * Cancels a pending coordinate retry and stops location updates before the presenter goes
     * away.
     */
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        fusedLocationClient?.removeLocationUpdates(locationCallback)
        request.unregisterValidChangeListener(this)
        super.onDestroy()
    }

    /**
     * Example: a valid request with no photos disables send but, when creating, enables draft;
     * when editing the draft button is left to loadPhotos and createOrEditDiscrepancy.
     */
    override fun onValidChange(isValid: Boolean) {
        viewState.setSendButtonEnabled(isValid && beforePhotos.isNotEmpty())
        if (discrepancy == null) viewState.setDraftButtonEnabled(isValid)
    }

    /**
     * The picker's callback leaves the picker first, then applies the department to the request
     * and view.
     */
    fun onDepartmentButtonClick() {
        val screen = SelectEnvControlDepartmentFragment.getScreen(
                canBeCleared = false,
                callback = { department: DepartmentModel ->
                    router.exit()
                    onDepartmentChanged(department)
                }
        )
        router.navigateTo(screen)
    }

    /**
     * Always reports the press as handled; if the request differs from its snapshot, leaving
     * happens only through the dialog's confirm action.
     */
    fun onBackPressed(): Boolean {
        if (request.isChanged()) {
            viewState.showConfirmationDialog(
                    R.string.info_will_not_save,
                    R.string.close,
                    R.string.cancel,
                    R.color.red
            ) { router.exit() }
        } else router.exit()

        return true
    }

    fun onCreateDiscrepancyBtnClick() {
        // Status must be set first because doOnSubscribe and doAfterTerminate read it to pick
        // which button shows progress.
        request.setStatus(DiscrepancyStatus.ON_APPROVAL.networkValue())
        createOrEditDiscrepancy()
    }

    fun onSaveDraftBtnClick() {
        request.setStatus(DiscrepancyStatus.DRAFT.networkValue())
        createOrEditDiscrepancy()
    }

    fun onDetectionDateButtonClick() {
        // The chosen time comes back as millis through onDetectionDateSelected.
        viewState.showDateAndTimePicker(
                dialogTitle = getString(R.string.select_date_and_time),
                minDate = request.getDate(),
                doOnDateSelected = this::onDetectionDateSelected
        )
    }

    fun onBeforePhotosChanged(photos: List<MediaFile>) {
        // The reported list replaces the current photos.
        beforePhotos.clear()
        beforePhotos.addUniqueFile(*photos.toTypedArray())
        // Revalidating lets the send button reflect the new photo count, since onValidChange also
        // checks beforePhotos.
        request.onValidateRequest()
    }

    /**
     * True means anonymous.
     */
    fun onAnonymousSwitchChanged(isChecked: Boolean) {
        viewState.onAnonymousChange(isChecked)
        removeOrSetPersonalInfo(isChecked)
    }

    fun onWarningTypeClick() {
        selectWarningType()
    }

    fun onCoordinatesSwitchOn() {
        updateCoordinates()
    }

    /**
     * Clears both coordinates and the coordinates flag, then revalidates and tells the user GPS
     * data is off.
     */
    fun onCoordinatesSwitchOff() {
        onLatitudeChange("")
        onLongitudeChange("")
        request.setIsCoordinatesAdded(false)
        request.onValidateRequest()
        viewState.showInfoDialog(
                message = getString(R.string.environmental_control_no_gps_info),
                status = InfoDialog.Status.FAILED
        )
    }

    fun onWarningCommentChange(item: String) {
        request.setComment(item)
        viewState.setWarningComment(item)
    }

    private fun onLatitudeChange(item: String) {
        request.setLatitude(item)
    }

    private fun onLongitudeChange(item: String) {
        request.setLongitude(item)
    }

    fun onPhoneChange(item: String) {
        request.setPhoneNumber(item)
        viewState.setPhone(item)
    }

    fun onCustomCommentChange(item: String) {
        request.setCustomComment(item)
        viewState.setCustomComment(item)
    }

    /**
     * Edits when the discrepancy has an id and creates otherwise, sending the request with
     * beforePhotos; success shows the server message and navigates away, failure shows an error
     * and stays.
     */
    private fun createOrEditDiscrepancy() {
        val createEdit = threadWrapper {
            val discrepancyWarningId = discrepancy?.discrepancyWarningId

            if (discrepancyWarningId != null) {
                // The id is converted to Long for the edit call.
                environmentControlManager.editDiscrepancy(discrepancyWarningId.toLong(), request, beforePhotos)
            } else {
                environmentControlManager.createDiscrepancy(request, beforePhotos)
            }
        }.doOnSubscribe {
            // The pressed button shows progress while the other one is disabled until the call
            // ends.
            if (request.getStatus() == DiscrepancyStatus.DRAFT.networkValue()) {
                viewState.run {
                    setDraftButtonProgressVisibility(true)
                    setSendButtonEnabled(false)
                }
            } else {
                viewState.run {
                    setSendButtonProgressVisibility(true)
                    setDraftButtonEnabled(false)
                }
            }
        }.doAfterTerminate {
            // Hiding progress and revalidating restores both buttons to what validity allows.
            if (request.getStatus() == DiscrepancyStatus.DRAFT.networkValue()) {
                viewState.setDraftButtonProgressVisibility(false)
                request.onValidateRequest()
            } else {
                viewState.setSendButtonProgressVisibility(false)
                request.onValidateRequest()
            }

            // Runs on success and on failure alike, so the entered phone is saved for later
            // suggestions either way.
            request.getPhoneNumbers()?.let(this::savePhoneNumber)
        }.subscribe({
                if (it.isSuccessful && it.value != null) {
                    viewState.showInfoDialog(
                        message = it.value.message,
                        status = InfoDialog.Status.SUCCESS
                    )
                    // An edit returns to the discrepancy list screen; a new discrepancy only
                    // leaves this screen.
                    if (discrepancy != null) {
                        router.backTo(DiscrepanciesListFragment.getScreen())
                    } else {
                        router.exit()
                    }
                } else {
                    // AppExtendedError shows its description, other errors their displayMessage,
                    // and a missing error the generic unknown message.
                    val errorMessage = when (it.error) {
                        is ApiError.AppExtendedError -> (it.error as ApiError.AppExtendedError).description
                        else -> it.error?.displayMessage ?: getString(R.string.err_unknown)
                    }
                    viewState.showInfoDialog(message = errorMessage, status = InfoDialog.Status.FAILED)
                }
        }, {
            // Errors thrown by the stream itself, not reported in the response, land here.
            viewState.showInfoDialog(
                message = it.localizedMessage ?: getString(R.string.err_unknown),
                status = InfoDialog.Status.FAILED
            )
        })

        addDisposable(createEdit)
    }

    private fun savePhoneNumber(phoneNumber: String) {
        // Started without addDisposable, so it is not cancelled with the presenter.
        runOnNewThread {
            environmentControlManager.insertPhoneNumbers(phoneNumber)
        }
    }

    /**
     * Serves as the picker callback and as the creation default, updating request and view
     * together.
     */
    fun onDetectionDateSelected(millis: Long) {
        val date = Date(millis)
        request.setDate(date)
        viewState.setDetectionDate(date)
    }

    /**
     * Each URL is loaded and cached one by one; failed downloads are dropped, so the result can be
     * shorter than the input.
     */
    private fun loadPhotos(photos: List<ActPhotoUrl>?) {
        val download = threadWrapper {
            val list: MutableList<AttachedFile> = mutableListOf()
            photos?.forEach { photoUrl ->
                val url = "https://portal.example/apiv2" + photoUrl.originalUrl
                val response = photoManager.loadAndCacheFile(url)
                val file = if (response.isSuccessful && response.value != null) {
                    response.value.toAttachedFile().apply {
                        title = photoUrl.name
                    }
                } else null
                file?.let(list::add)
            }
            list
        }.doOnSubscribe {
            viewState.run {
                // Draft stays disabled until the photos are in, so a draft cannot be saved without
                // them.
                setDraftButtonEnabled(false)
                setBeforePhotosProgressVisibility(true)
            }
        }.doAfterTerminate {
            viewState.run {
                // Creating: the draft button follows validation. Editing: onValidChange leaves it
                // alone, so it is enabled again here.
                if (discrepancy == null) request.onValidateRequest() else setDraftButtonEnabled(true)
                setBeforePhotosProgressVisibility(false)
            }
        }.subscribe({ listFile ->
            if (listFile.isEmpty()) {
                // An empty result also happens when creating, but showPhotoLoadingError stays
                // silent in that case.
                showPhotoLoadingError()
            }
            // The downloaded files replace the current photos, then the attach fragment is built
            // from them and its later changes return through onBeforePhotosChanged.
            beforePhotos.clear()
            beforePhotos.addAll(listFile)
            initAttachFilesFragment(listFile)
            request.onValidateRequest()
        }, {
            showPhotoLoadingError()
        })

        addDisposable(download)
    }

    /**
     * Sets the applicant and writes the user's personnel number as the request's tab number.
     */
    private fun getMyName() {
        val getMyName = threadWrapper { userManager.me }
            .subscribe({
                        // A null user returns early, leaving view and request untouched.
                        viewState.setApplicant(it.value ?: return@subscribe)
                        request.setTabNumber(it.value.personnelNumber)
            }, {
                viewState.showInfoDialog(
                    message = it.localizedMessage ?: getString(R.string.err_unknown),
                    status = InfoDialog.Status.FAILED
                )
        })

        addDisposable(getMyName)
    }

    private fun onDepartmentChanged(department: DepartmentModel) {
        // An id of -1 stands for no department, so the request's department is cleared instead of
        // set.
        if (department.id == -1L) {
            request.setDepartmentId()
        } else {
            request.setDepartmentId(department.id)
        }
        // Any area belonged to the previous department, so it is cleared in the request and in the
        // stored values.
        request.setArea()
        environmentControlManager.saveDepartmentId(department.id)
        environmentControlManager.saveDepartmentName(department.title)
        environmentControlManager.saveAreaId(null)
        environmentControlManager.saveAreaName(null)
        viewState.setDepartment(department)
    }

    /**
     * Limits the picker to ten image files and 30 MB, reporting every change to
     * onBeforePhotosChanged.
     */
    private fun initAttachFilesFragment(photos: List<MediaFile>) {
        val fragment = AttachFilesFragment.getFragment(
            files = photos,
            config = AttachFilesConfig(
                buttonTextRes = R.string.attach_photo,
                maxFilesCount = MAX_ATTACHED_FILES_COUNT,
                maxFilesSize = MAX_ATTACHED_FILES_SIZE,
                maxFilesSizeUnits = AttachFilesConfig.SizeUnits.MB,
                allowedTypes = arrayOf(AttachFileType.IMAGE),
                bgColor = R.color.bgLightColor
            ),
            listener = object : AttachFilesListener {
                override fun onAttachedFilesChanged(files: List<MediaFile>) {
                    onBeforePhotosChanged(files)
                }
            }
        )
        viewState.initAttachFilesFragment(fragment)
    }

    /**
     * True clears phone and tab number; false fetches the current user again to restore the tab
     * number.
     */
    private fun removeOrSetPersonalInfo(item: Boolean) {
        if (item) {
            request.setPhoneNumber()
            request.setTabNumber()
        } else {
            getMyName()
        }
    }

    /**
     * A type with children opens another picker level under its id; a leaf is applied and backTo
     * pops every level. Example: parent then leaf pushes two picker screens, and both close at
     * once.
     */
    private fun selectWarningType(parentId: Long? = null) {
        val screen = EnvControlSelectWarningTypeFragment.getScreen(
            titleId = R.string.environmental_control_discrepancy_warning_type,
            parentId = parentId,
            callback = { type: WarningTypeModel ->
                if (type.hasChildren == true) {
                    selectWarningType(type.id)
                } else {
                    onWarningTypeSelected(type)
                    router.backTo(CreateEditDiscrepancyFragment.creationScreen)
                }
            }
        )
        router.navigateTo(screen)
    }

    private fun onWarningTypeSelected(type: WarningTypeModel) {
        // Only an exact title match shows the custom comment field; any other type hides it and
        // clears the comment.
        if (type.title == CUSTOM_WARNING_TYPE) {
            visibleOrGoneCustomComment(true)
        } else {
            visibleOrGoneCustomComment(false)
            removeOrSetCustomComment(true)
        }
        request.setType(type.title)
        viewState.setWarningType(type.title)
    }

    private fun visibleOrGoneCustomComment(item: Boolean) {
        // The custom comment is cleared before the field is shown or hidden.
        removeOrSetCustomComment(item)
        request.setCustomWarningType(item)
        viewState.onCustomWarningType(item)
    }

    private fun removeOrSetCustomComment(item: Boolean) {
        // Both branches clear the request's comment; only true also empties the view field.
        if (item) {
            viewState.clearCustomCommentField()
            request.setCustomComment()
        } else {
            request.setCustomComment()
        }
    }

    /**
     * Without either location permission it asks the view for one and stops; with location off it
     * hides the coordinates switch and warns. Otherwise it requests high-accuracy updates every 5
     * s, at most every 1 s.
     */
    @SuppressLint("MissingPermission", "VisibleForTests")
    fun startLocationListening() {
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            viewState.requestLocationPermission()
            return
        }

        if (!isGpsEnabled()) {
            viewState.showOrRemoveCoordinatesSwitch(false)
            showGpsOffWarning()
            return
        }

        fusedLocationClient?.requestLocationUpdates(
                LocationRequest.create()
                        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                        .setInterval(LOCATION_REQUESTS_INTERVAL)
                        .setFastestInterval(LOCATION_REQUESTS_FASTEST_INTERVAL)
                , locationCallback
                , Looper.getMainLooper()
        )
    }

    /**
     * From API 28 the general location setting is checked; older versions check only the GPS
     * provider.
     */
    private fun isGpsEnabled() = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        locationManager.isLocationEnabled
    } else {
        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    private fun showGpsOffWarning() {
        viewState.showInfoDialog(
                message = getString(R.string.environmental_control_no_gps_info),
                status = InfoDialog.Status.INFO
        )
    }

    /**
     * Example: with no fix, calls one to six each schedule a retry one second later; the seventh
     * call sees a count of 7, above 6, and gives up about six seconds after the switch was turned
     * on.
     */
    @SuppressLint("VisibleForTests")
    private fun updateCoordinates() {
        viewState.setCoordinatesSwitchProgressBarVisibility(true)

        locationRequestsCount++
        if (locationRequestsCount > MAX_LOCATION_REQUESTS_COUNT) {
            viewState.setCoordinatesSwitchProgressBarVisibility(false)
            viewState.showOrRemoveCoordinatesSwitch(false)
            viewState.showInfoDialog(message = getString(R.string.environmental_control_gps_error), status = InfoDialog.Status.FAILED)
            return
        }

        // A fix fills both coordinates, marks them added and hides the switch, so coordinates can
        // be taken once.
        if (lastLocation != null) {
            onLatitudeChange(lastLocation?.latitude.toString())
            onLongitudeChange(lastLocation?.longitude.toString())
            request.setIsCoordinatesAdded(true)
            request.onValidateRequest()
            viewState.showOrRemoveCoordinatesSwitch(false)
            viewState.setCoordinatesSwitchProgressBarVisibility(false)
            viewState.showInfoDialog(message = getString(R.string.environmental_control_gps_success), status = InfoDialog.Status.SUCCESS)
        } else {
            // No location fix yet: try again after a delay
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(this::updateCoordinates, LOCATION_REQUESTS_DELAY)
        }
    }

    /**
     * Saved phone numbers are reduced to their strings for the phone field's suggestion adapter.
     */
    private fun loadPhoneNumbers() {
        val loadPhoneNumbers = threadWrapper {
            environmentControlManager.getPhoneNumbers()
        }.map {
            it.map(PhoneNumbersEntity::number)
        }.subscribe({
            viewState.setupPhoneNumberAdapter(it)
        }, {
            viewState.showInfoDialog(
                message = it.localizedMessage ?: getString(R.string.err_unknown),
                status = InfoDialog.Status.FAILED
            )
        })

        addDisposable(loadPhoneNumbers)
    }

    private fun showPhotoLoadingError() {
        // Shown only when editing a discrepancy that has an id and a non-empty beforePhotoUrl.
        if (discrepancy?.discrepancyWarningId != null && discrepancy.beforePhotoUrl?.isNotEmpty() == true) {
            viewState.showInfoDialog(
                message = getString(R.string.environmental_control_load_photo_error),
                status = InfoDialog.Status.FAILED
            )
        }
    }

    companion object {
        /**
         * Compared for exact equality with the selected warning type's title.
         */
        private const val CUSTOM_WARNING_TYPE = "Прочее, не указанное выше"
        private const val MAX_ATTACHED_FILES_COUNT = 10
        /**
         * Read in megabytes, as set in AttachFilesConfig.
         */
        private const val MAX_ATTACHED_FILES_SIZE = 30

        /**
         * Location intervals and the retry delay are in milliseconds.
         */
        private const val LOCATION_REQUESTS_INTERVAL = 5000L
        private const val LOCATION_REQUESTS_FASTEST_INTERVAL = 1000L
        private const val LOCATION_REQUESTS_DELAY = 1000L
        /**
         * With the one-second retry delay this allows roughly six seconds of waiting for a fix.
         */
        private const val MAX_LOCATION_REQUESTS_COUNT = 6
    }

}
