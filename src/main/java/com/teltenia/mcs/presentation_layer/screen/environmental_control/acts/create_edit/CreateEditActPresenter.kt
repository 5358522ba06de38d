/*
 * Drives a screen that creates a new environmental-control act or edits an existing one. Each user
 * edit is written into a shared ActRequestModel, and the matching view field is updated. The
 * request reports its validity back through onValidChange, which turns the send button on or off.
 * Pickers for department, area and violation type open as routed screens and hand their result
 * back through callbacks. Sending or saving a draft submits the request together with
 * violationPhotos, which holds the before-photos loaded for an edited act merged with those the
 * user attaches.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.acts.create_edit

import android.util.Log

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.AttachFileType
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.data_layer.model.environmental_control.ActModel
import com.teltenia.mcs.data_layer.model.environmental_control.ActPhotoUrl
import com.teltenia.mcs.data_layer.model.environmental_control.DepartmentAreaModel
import com.teltenia.mcs.data_layer.model.environmental_control.DepartmentModel
import com.teltenia.mcs.data_layer.model.environmental_control.ResponseStatusModel
import com.teltenia.mcs.data_layer.model.environmental_control.ViolationTypeModel
import com.teltenia.mcs.data_layer.model.environmental_control.status.ActStatus
import com.teltenia.mcs.data_layer.request_body.environmental_control.ActRequestModel
import com.teltenia.mcs.data_layer.request_body.environmental_control.ActRequestValidChangeListener
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.extension.addUniqueFile
import com.teltenia.mcs.extension.toAttachedFile
import com.teltenia.mcs.extension.toISO8601DateOrNull
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.include.attach_files.AttachFilesConfig
import com.teltenia.mcs.presentation_layer.include.attach_files.AttachFilesFragment
import com.teltenia.mcs.presentation_layer.include.attach_files.AttachFilesListener
import com.teltenia.mcs.presentation_layer.screen.environmental_control.acts.ActsViewPagerFragment
import com.teltenia.mcs.presentation_layer.screen.environmental_control.utils.select_area.SelectEnvControlAreaFragment
import com.teltenia.mcs.presentation_layer.screen.environmental_control.utils.select_department.SelectEnvControlDepartmentFragment
import com.teltenia.mcs.presentation_layer.screen.environmental_control.utils.select_violation_type.SelectEnvControlViolationTypeFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.Date

/**
 * The act passed in decides the mode: null means create mode, and a non-null act pre-fills the
 * request and the view for editing.
 */
@InjectViewState
class CreateEditActPresenter(private val act: ActModel? = null) :
    BaseFragmentPresenter<CreateEditActView>(), ActRequestValidChangeListener {

    /**
     * MAX_ATTACHED_FILES_SIZE is measured in megabytes, because initAttachFilesFragment passes it
     * with SizeUnits.MB.
     */
    companion object {
        private const val DEFAULT_VIOLATION_COUNT_INDEX = 0
        private const val MAX_ATTACHED_FILES_COUNT = 10
        private const val MAX_ATTACHED_FILES_SIZE = 30
    }

    /**
     * The choices run from "1" to "10", so a chosen index maps to the value one above it: index 0
     * gives "1" and index 9 gives "10".
     */
    private val violationCounts: List<String> = (1..10).map { it.toString() }
    /**
     * This is the single model that every handler writes into. submission reads it, and its
     * validity listener controls the send button.
     */
    private val request: ActRequestModel
    private val detectionDate: Calendar
    private var deadLineDate: Calendar
    /**
     * Before-photos are sent with the request. This list is filled by loadBeforePhotos and changed
     * by onBeforePhotosChanged.
     */
    private val violationPhotos = arrayListOf<MediaFile>()

    init {
        // An existing act is copied into the request with byAct; otherwise an empty request is
        // built.
        request = act?.let { ActRequestModel.byAct(it) } ?: ActRequestModel.empty()
        detectionDate = Calendar.getInstance()
        // The default deadline is the same moment seven days after now. For example, if the screen
        // opens at 10:00 on the 3rd, the deadline is 10:00 on the 10th.
        deadLineDate = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, 7)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The listener is registered before any field is set, so each validity change made while
        // filling the form reaches the send button.
        request.registerValidChangeListener(this)
        loadViolations()
        loadInjections()
        viewState.apply {
            setDate(act?.date?.toISO8601DateOrNull())
            setDeadline(act?.deadline?.toISO8601DateOrNull())
            // A violation type is shown only when both its title and its name are non-empty,
            // joined with a space.
            if (act?.violationTypeTitle.isNullOrEmpty().not() && act?.violationTypeName.isNullOrEmpty()
                    .not()
            ) {
                setViolationType("${act?.violationTypeTitle} ${act?.violationTypeName}")
            }
            setReason(act?.reason)
            setViolationCount(act?.violationCount?.toString())
            setViolationText(act?.violationText)
            setInjunction(act?.injunction)
            setLocations(act?.departmentName, act?.area)
            setRepresentative(act?.representative)
            loadBeforePhotos(act?.beforePhotoUrl)
            // In create mode the defaults go through the same handlers that user choices use, so
            // the request and the view both get the current date, the date seven days later and a
            // count of "1".
            act?.let { setEditionState(it) } ?: run {
                setCreationState()
                onDateSelected(detectionDate.timeInMillis)
                onDeadlineSelected(deadLineDate.timeInMillis)
                onViolationsCountSelected(DEFAULT_VIOLATION_COUNT_INDEX)
            }
        }
        // The baseline is saved only after the defaults are applied. Because of this, isChanged in
        // onBackPressed ignores the pre-filled values and reflects only what the user changed
        // afterwards.
        request.saveInitialRequestState()
    }

    override fun onDestroy() {
        // The listener is removed before the base class is destroyed, so the request stops calling
        // back into this presenter.
        request.unregisterValidChangeListener(this)
        super.onDestroy()
    }

    override fun onValidChange(isValid: Boolean) {
        viewState.setSendButtonEnabled(isValid)
    }

    fun onBackPressed() {
        // Unsaved edits need the user to confirm through a dialog before leaving; the router exits
        // only from the approve callback.
        if (request.isChanged) {
            viewState.showConfirmationDialog(
                title = R.string.info_will_not_save,
                approveText = R.string.close,
                cancelText = R.string.cancel,
                color = R.color.red
            ) {
                router.exit()
            }
        } else {
            router.exit()
        }

    }

    fun onDateButtonClick() {
        viewState.showDateAndTimePicker(
            title = getString(R.string.select_date),
            currentSelectedDate = request.dateInMillis,
            onConfirmSelectionEvent = ::onDateSelected
        )
    }

    fun onDeadlineButtonClick() {
        viewState.showDatePicker(
            title = getString(R.string.select_date),
            currentSelectedDate = request.deadlineInMillis,
            onConfirmSelectionEvent = ::onDeadlineSelected
        )
    }

    fun onViolationTypeButtonClick() {
        // Passing a null parent starts the violation-type selection at its top level.
        selectViolationType(null)
    }

    fun onReasonChanged(reason: String) {
        request.setReason(reason)
        viewState.setReason(reason)
    }

    fun onViolationsCountButtonClick() {
        viewState.showSelectQuantityDialog(violationCounts, ::onViolationsCountSelected)
    }

    fun onViolationTextChanged(text: String) {
        request.setViolationText(text)
        viewState.setViolationText(text)
    }

    fun onInjunctionChanged(injunction: String) {
        request.setInjunction(injunction)
        viewState.setInjunction(injunction)
    }

    fun onBeforePhotosChanged(photos: List<MediaFile>) {
        if (photos.isEmpty()) {
            violationPhotos.clear()
        } else {
            // A non-empty list is merged in through addUniqueFile, while an empty list clears
            // every held photo.
            violationPhotos.addUniqueFile(*photos.toTypedArray())
        }
        request.onValidateRequest()
    }

    fun onDepartmentButtonClick() {
        // The picker screen is closed before the result is applied, so the view updates happen
        // back on this screen.
        router.navigateTo(SelectEnvControlDepartmentFragment.getScreen(canBeCleared = false) {
            router.exit()
            onDepartmentChanged(it)
        })
    }

    fun onAreaButtonClick() {
        router.navigateTo(
            SelectEnvControlAreaFragment
                .getScreen(request.departmentId, canBeCleared = true) {
                    router.exit()
                    onAreaChanged(it)
                })
    }

    fun onRepresentativeChanged(representative: String) {
        request.setRepresentative(representative)
        viewState.setRepresentative(representative)
    }

    fun onSendButtonClick() {
        // The status is set before the call, so request() sends the act with the ON_APPROVAL
        // status.
        request.setStatus(ActStatus.ON_APPROVAL)
        addDisposable(
            threadWrapper { request() }
                .observeOn(Schedulers.io())
                .doAfterTerminate {
                    request.violationText?.let(environmentControlManager::insertViolationText)
                    request.injunction?.let {
                        // An injunction that still equals the field's starting pattern string is
                        // not stored as a suggestion.
                        if (it != getString(R.string.environmental_control_injunction_field_start_pattern)) {
                            environmentControlManager.insertInjunctionText(it)
                        }
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    viewState.setSendButtonProgressVisibility(true)
                    // The draft button stays disabled while sending, so both submissions cannot
                    // run at once.
                    viewState.setDraftButtonEnabled(false)
                }
                .doAfterTerminate {
                    viewState.setSendButtonProgressVisibility(false)
                    viewState.setDraftButtonEnabled(true)
                }
                .subscribe({ response ->
                    if (response.isSuccessful && response.value != null) {
                        viewState.showInfoDialog(
                            status = InfoDialog.Status.SUCCESS,
                            description = response.value.message
                        )
                        // In edit mode the screen returns to the acts pager, and in create mode it
                        // simply exits.
                        act?.let {
                            router.backTo(ActsViewPagerFragment.getScreen())
                        } ?: router.exit()
                    } else {
                        // An AppExtendedError shows its own description. Any other error shows its
                        // displayMessage, or the unknown-error text if there is none.
                        val description = when (response.error) {
                            is ApiError.AppExtendedError -> response.error.description
                            else -> response.error?.displayMessage ?: getString(R.string.err_unknown)
                        }

                        viewState.showInfoDialog(
                            status = InfoDialog.Status.FAILED,
                            description = description
                        )
                    }
                }, {
                    viewState.showInfoDialog(
                        status = InfoDialog.Status.FAILED,
                        description = it.localizedMessage ?: getString(R.string.err_unknown)
                    )
                })
        )

    }


    fun onSaveDraftButtonClick() {
        // The same request is submitted with the DRAFT status. Its status stays DRAFT until
        // another button sets it again.
        request.setStatus(ActStatus.DRAFT)
        addDisposable(
            threadWrapper { request() }
                .observeOn(Schedulers.io())
                .doAfterTerminate {
                    request.violationText?.let(environmentControlManager::insertViolationText)
                    request.injunction?.let { injunction ->
                        if (injunction != getString(R.string.environmental_control_injunction_field_start_pattern)) {
                            environmentControlManager.insertInjunctionText(injunction)
                        }
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    viewState.setDraftButtonProgressVisibility(true)
                    viewState.setSendButtonEnabled(false)
                }
                .doAfterTerminate {
                    viewState.setDraftButtonProgressVisibility(false)
                    // The send button is not forced back on here. Revalidating makes onValidChange
                    // enable it only when the request is valid.
                    request.onValidateRequest()
                }
                .subscribe({ response ->
                    if (response.isSuccessful && response.value != null) {
                        viewState.showInfoDialog(
                            status = InfoDialog.Status.SUCCESS,
                            description = response.value.message
                        )
                        act?.let {
                            router.backTo(ActsViewPagerFragment.getScreen())
                        } ?: router.exit()
                    } else {
                        // A title is shown only for AppExtendedError; every other kind of error
                        // leaves it null.
                        val errorTitle = (response.error as? ApiError.AppExtendedError)?.title
                        val errorDescription = when (response.error) {
                            is ApiError.AppExtendedError -> response.error.description
                            else -> response.error?.displayMessage
                        }

                        viewState.showInfoDialog(
                            status = InfoDialog.Status.FAILED,
                            title = errorTitle,
                            description = errorDescription
                        )
                    }
                }, {
                    Log.e("onSaveDraftButtonClick", "Error saving draft: ${it.localizedMessage}")
                    viewState.showInfoDialog(
                        status = InfoDialog.Status.FAILED,
                        description = it.localizedMessage ?: getString(R.string.default_error_message)
                    )
                })
        )
    }

    fun onDateSelected(millis: Long) {
        val date = Date(millis)
        request.setDate(date)
        viewState.setDate(date)
    }

    fun onDeadlineSelected(millis: Long) {
        val date = Date(millis)
        request.setDeadline(date)
        viewState.setDeadline(date)
    }

    private fun selectViolationType(parentId: Long?) {
        router.navigateTo(
            SelectEnvControlViolationTypeFragment.getScreen(
                titleId = R.string.environmental_control_violation_type,
                parentId = parentId
            ) {
                // Choosing a type that has children pushes another picker level for that type's
                // id. For example, picking a parent with id 5 opens a picker with parentId 5. Only
                // a leaf is applied, and backTo then pops every pushed level in one step.
                if (it.hasChildren == true) {
                    selectViolationType(it.id)
                } else {
                    onViolationTypeSelected(it)
                    router.backTo(CreateEditActFragment.getCreationScreen())
                }
            }
        )
    }

    private fun onViolationTypeSelected(type: ViolationTypeModel) {
        request.setViolationTypeId(type.id)
        viewState.setViolationType("${type.title} ${type.name}")
    }

    fun onViolationsCountSelected(quantityIndex: Int) {
        // quantityIndex must be in 0..9, because violationCounts holds ten entries.
        violationCounts[quantityIndex].let {
            request.setViolationCount(it)
            viewState.setViolationCount(it)
        }
    }

    private fun loadBeforePhotos(photos: List<ActPhotoUrl>?) {
        addDisposable(
            threadWrapper {
                // A null list yields an empty result, which then follows the empty-list path in
                // the subscriber.
                if (photos == null) return@threadWrapper emptyList<MediaFile>()
                buildList {
                    photos.forEach { photo ->
                        val url = "https://mcs.example/apiv2${photo.originalUrl}"
                        val response = photoManager.loadAndCacheFile(url)
                        // A photo that fails to load is skipped, so the result can hold fewer
                        // photos than the act lists.
                        if (response.isSuccessful && response.value != null) {
                            val mediaFile = response.value.toAttachedFile().apply { title = photo.name }
                            add(mediaFile)
                        }
                    }
                }
            }.doOnSubscribe {
                // The draft button stays disabled while photos load, so a draft cannot be saved
                // before violationPhotos is filled.
                viewState.setDraftButtonEnabled(false)
                viewState.setBeforePhotosProgressVisibility(true)
            }.doAfterTerminate {
                viewState.setDraftButtonEnabled(true)
                viewState.setBeforePhotosProgressVisibility(false)
            }.subscribe({
                if (it.isEmpty()) {
                    // The error dialog appears only for an edited act that lists photos. In create
                    // mode an empty list just sets up an empty attach section.
                    showPhotoLoadingError()
                    initAttachFilesFragment(it)
                } else {
                    // The loaded photos replace any earlier contents instead of being appended.
                    violationPhotos.apply {
                        clear()
                        addAll(it)
                    }
                    // The attach fragment is set up with the loaded photos.
                    initAttachFilesFragment(it)
                    // Validation is run again because violationPhotos has changed.
                    request.onValidateRequest()
                }
            }, {
                viewState.showMessage(it.localizedMessage ?: getString(R.string.default_error_message))
                showPhotoLoadingError()
            })
        )
    }

    private fun loadViolations() {
        addDisposable(
            threadWrapper {
                // The stored violation texts are turned into plain strings for the view's
                // suggestion adapter.
                environmentControlManager.getViolationsText()
            }.map { response -> response.map { e -> e.text } }
                .subscribe({
                    viewState.setupViolationAdapter(it)
                }, {
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                })
        )
    }

    private fun loadInjections() {
        addDisposable(
            threadWrapper {
                // The stored injunction texts are turned into plain strings in the same way, for
                // the injunction adapter.
                environmentControlManager.getInjunctionsText()
            }.map { response -> response.map { e -> e.text } }
                .subscribe({
                    viewState.setupInjunctionAdapter(it)
                }, {
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                })
        )
    }

    /**
     * The attach section is limited to ten images with a 30 MB cap. Every change the user makes
     * there goes back to onBeforePhotosChanged.
     */
    private fun initAttachFilesFragment(photos: List<MediaFile>) {
        viewState.initAttachFilesFragment(
            AttachFilesFragment.getFragment(
                photos,
                AttachFilesConfig(
                    buttonTextRes = R.string.attach_photo,
                    maxFilesCount = MAX_ATTACHED_FILES_COUNT,
                    maxFilesSize = MAX_ATTACHED_FILES_SIZE,
                    maxFilesSizeUnits = AttachFilesConfig.SizeUnits.MB,
                    allowedTypes = arrayOf(AttachFileType.IMAGE),
                    bgColor = R.color.bgLightColor
                ),
                object : AttachFilesListener {
                    override fun onAttachedFilesChanged(files: List<MediaFile>) {
                        onBeforePhotosChanged(files)
                    }
                }
            )
        )
    }

    private fun onDepartmentChanged(department: DepartmentModel) {
        // A null id or an id of -1 is stored in the request as no department.
        if (department.id == null || department.id == -1L) {
            request.setDepartmentId(null)
        } else {
            request.setDepartmentId(department.id)
        }
        // Changing the department clears the area both in the request and in the stored values,
        // because areas are chosen per department.
        request.setArea(null)
        // The raw department id is saved as given, including -1, together with its title.
        environmentControlManager.saveDepartmentId(department.id)
        environmentControlManager.saveDepartmentName(department.title)
        environmentControlManager.saveAreaId(null)
        environmentControlManager.saveAreaName(null)
        viewState.setDepartment(department)
        viewState.setArea()
    }

    private fun onAreaChanged(area: DepartmentAreaModel) {
        // An id of -1 calls setArea with no argument instead of passing the title.
        if (area.id != -1L) {
            request.setArea(area = area.title)
        } else {
            request.setArea()
        }
        // The area id and title are saved as given, including -1.
        environmentControlManager.saveAreaId(area.id)
        environmentControlManager.saveAreaName(area.title)
        viewState.setArea(area)
    }

    private fun request(): ApiResponse<ResponseStatusModel> {
        // An act with an id is edited, and every other case, including an act with no id, creates
        // a new one. The photos in violationPhotos are sent in both cases.
        return act?.id?.let {
            environmentControlManager.editAct(it, request, violationPhotos)
        } ?: environmentControlManager.createAct(request, violationPhotos)
    }

    private fun showPhotoLoadingError() {
        // The dialog requires both an act id and a non-empty list of photo URLs.
        if (act?.id != null && act?.beforePhotoUrl?.isNotEmpty() == true) {
            viewState.showInfoDialog(
                status = InfoDialog.Status.FAILED,
                description = getString(R.string.environmental_control_load_photo_error)
            )
        }
    }
}
