/*
 * Edits a new post held in a CreatePostRequest and sends it to the feed. Text, photo, attachment
 * and recipient events write straight into the request or into the presenter's employee set, and
 * each event then pushes the matching refresh to the view. sendPost turns the held media into
 * Base64 file models and the recipients into id strings just before submitting. On success it
 * leaves the screen. The init block starts the view from whatever photo and attachments the passed
 * request already holds.
 */
package com.teltenia.mcs.presentation_layer.screen.new_post

import android.net.Uri
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.enums.EmployeeChoiceType
import com.teltenia.mcs.data_layer.model.AttachedFileModel
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.data_layer.model.attach_employee.AttachEmployee
import com.teltenia.mcs.data_layer.model.attach_employee.AttachEmployeeGrayLabel
import com.teltenia.mcs.data_layer.model.attach_employee.AttachEmployeeMoreButton
import com.teltenia.mcs.data_layer.model.attach_employee.AttachEmployeeItem
import com.teltenia.mcs.data_layer.request_body.CreatePostRequest
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.employees.SelectEmployeesConfig
import com.teltenia.mcs.presentation_layer.screen.employees.SelectEmployeesListener
import com.teltenia.mcs.presentation_layer.screen.employees.select_employees_main.SelectEmployeesMainFragment

@InjectViewState
class NewPostPresenter(
    private val request: CreatePostRequest
) : BaseFragmentPresenter<NewPostView>() {

    companion object {
        private const val TAG = "NewPostPresenter"
        /**
         * Number of recipients shown before the rest collapse behind a more button.
         */
        private const val COLLAPSED_EMPLOYEES_SIZE = 4
        /**
         * Attachment count at which the add-file button is hidden.
         */
        private const val MAX_ATTACHED_FILES_COUNT = 20
    }

    /**
     * Set by the more button and cleared once the set shrinks back to the collapsed size, so later
     * growth collapses the list again.
     */
    private var isEmployeesExpanded = false
    /**
     * Chosen recipients. Being a set, it adds no second copy of an employee equal to one already
     * held.
     */
    private var employees = hashSetOf<Employee>()

    init {
        viewState.setDraftButtonVisible(false)
        viewState.setDeleteButtonVisibility(false)
        onMainPhotoChanged(request.mainImageFile)
        onAttachedFilesChanged()
        updateEmployees()
    }

    fun onSubjectChanged(text: String) {
        request.title = text
        // Lets the view refresh its publish button from the request that was just updated.
        viewState.updatePublishButtonState()
    }

    fun onTextChanged(text: String) {
        request.text = text
        viewState.updatePublishButtonState()
    }

    /**
     * Drafts and publishes share one send path and differ only in the isPublish flag.
     */
    fun onDraftPostButtonClicked() {
        request.isPublish = false
        sendPost()
    }

    fun onPublishPostButtonClicked() {
        request.isPublish = true
        sendPost()
    }

    fun isPublishButtonEnabled() = request.isValid()

    private fun sendPost() {
        // An invalid request stops here with a message and no network call.
        if (!request.isValid()) {
            viewState.showMessage(getString(R.string.fields_not_filled))
            return
        }
        // The main image model is rebuilt from mainImageFile on every send. If there is no file,
        // or its Base64 conversion gives null, the check below drops it so no half-filled image is
        // sent.
        AttachedFileModel().apply {
            fileName = request.mainImageFile?.fileName
            fileContent = photoManager.getBase64(request.mainImageFile)
            request.mainImage = this
        }
        if (request.mainImage?.fileName == null || request.mainImage?.fileContent == null)
            request.mainImage = null
        // Attachments are encoded only at send time; a null attachment list stays null.
        request.attachedFiles = request.attachedMediaFiles?.map { mediaFile ->
            AttachedFileModel().apply {
                fileName = mediaFile.fileName
                fileContent = photoManager.getBase64(mediaFile)
            }
        }
        // Employees without a bitrixUserId are skipped, so postRights can be shorter than the set;
        // with no recipients it is an empty list.
        val bitrixEmployees = arrayListOf<String>().apply {
            employees.map { employee ->
                employee.bitrixUserId?.let { add(it) }
            }
        }
        request.postRights = bitrixEmployees
        viewState.setProgressVisibility(true)
        // A successful response with a value closes the screen with progress still shown.
        // Otherwise progress is hidden and the server's or the exception's message is shown.
        val disposable = threadWrapper { feedManager.createPost(request) }
            .subscribe({ response ->
                if (response.isSuccessful && response.value != null)
                    router.exit()
                else {
                    viewState.setProgressVisibility(false)
                    viewState.showMessage(response.error?.displayMessage)
                }
            }, { error ->
                viewState.setProgressVisibility(false)
                viewState.showMessage(
                    error.localizedMessage ?: getString(R.string.default_error_message)
                )
            })
        addDisposable(disposable)
    }

    fun onAddPersonButtonClicked() {
        // Multiple-choice picker opened with nothing preselected. Its listener merges the returned
        // employees into the current set rather than replacing it.
        val config = SelectEmployeesConfig(
            R.string.select_employees,
            EmployeeChoiceType.MULTIPLE,
            emptyList()
        )
        val listener = object : SelectEmployeesListener {
            override fun onEmployeesSelect(employees: List<Employee>) {
                this@NewPostPresenter.employees.addAll(employees)
                updateEmployees()
            }
        }
        router.navigateTo(SelectEmployeesMainFragment.getScreen(config, listener))
    }

    private fun updateEmployees() {
        val items = arrayListOf<AttachEmployeeItem>().apply {
            val size = employees.size
            // With no recipients, only the gray label is added and the else branch adds nothing.
            // Example: 6 employees while collapsed gives the first 4 in set iteration order, plus
            // a more button counting 2.
            if (size == 0) add(AttachEmployeeGrayLabel(getString(R.string.to_all_employees)))
            if (!isEmployeesExpanded && size > COLLAPSED_EMPLOYEES_SIZE) {
                addAll(
                    employees.toList()
                        .subList(0, COLLAPSED_EMPLOYEES_SIZE)
                        .map { employee -> AttachEmployee(employee) }
                )
                add(AttachEmployeeMoreButton("+ еще ${employees.size - COLLAPSED_EMPLOYEES_SIZE}"))
            } else
                addAll(employees.map { employee -> AttachEmployee(employee) })
        }
        viewState.updateEmployees(items)
    }

    fun onEmployeeDeleted(employee: Employee) {
        employees.remove(employee)
        // Collapsing again once 4 or fewer remain means a later addition beyond 4 brings the more
        // button back.
        if (employees.size <= COLLAPSED_EMPLOYEES_SIZE) isEmployeesExpanded = false
        updateEmployees()
    }

    fun onEmployeesMoreButtonClicked() {
        isEmployeesExpanded = true
        updateEmployees()
    }

    fun onChangeMainPhotoUri(uri: Uri) {
        // A null file from the uri fails the !! check and throws instead of passing null on as the
        // photo.
        val disposable = threadWrapper { photoManager.getAttachFileFromUri(uri)!! }
            .subscribe(this::onMainPhotoAdded, { error ->
                viewState.showMessage(
                    error.localizedMessage ?: getString(R.string.default_error_message)
                )
            })
        addDisposable(disposable)
    }

    private fun onMainPhotoAdded(file: MediaFile) {
        onMainPhotoChanged(file)
    }

    fun onDeleteMainPhotoClicked() {
        onMainPhotoChanged(null)
    }

    /**
     * The only place that writes mainImageFile, so the view's photo and its visibility follow the
     * request; null hides the photo.
     */
    private fun onMainPhotoChanged(file: MediaFile?) {
        request.mainImageFile = file
        viewState.setMainPhotoVisibility(file != null)
        viewState.updateMainPhoto(file)
    }

    fun onAttachedFilesChanged(files: List<MediaFile>) {
        // Appends to the existing list rather than replacing it, creating the list on first use.
        if (request.attachedMediaFiles == null) request.attachedMediaFiles = arrayListOf()
        files.map { file -> request.attachedMediaFiles?.add(file) }
        onAttachedFilesChanged()
    }

    fun onChangeAttachedFileUri(uri: Uri) {
        val disposable = threadWrapper { photoManager.getAttachFileFromUri(uri)!! }
            .subscribe(this::onAttachedFileAdded, { error ->
                viewState.showMessage(
                    error.localizedMessage ?: getString(R.string.default_error_message)
                )
            })
        addDisposable(disposable)
    }

    private fun onAttachedFileAdded(file: MediaFile) {
        if (request.attachedMediaFiles == null) request.attachedMediaFiles = arrayListOf()
        request.attachedMediaFiles?.add(file)
        onAttachedFilesChanged()
    }

    fun onAttachedFileDeleted(file: MediaFile) {
        // An emptied list is set back to null, so the request carries no attachment list rather
        // than an empty one.
        request.attachedMediaFiles?.remove(file)
        if (request.attachedMediaFiles?.size == 0)
            request.attachedMediaFiles = null
        onAttachedFilesChanged()
    }

    private fun onAttachedFilesChanged() {
        // The add button shows while fewer than 20 files are held: 19 files show it, 20 hide it.
        viewState.updateAttachedFiles(request.attachedMediaFiles ?: emptyList())
        viewState.updateAddFileButtonVisible(
            (request.attachedMediaFiles?.size ?: 0) < MAX_ATTACHED_FILES_COUNT
        )
    }
}
