/*
 * Drives an HR consultation request form. It loads parent themes on first attach, loads child
 * themes when a parent is picked, keeps a list of attached files, and submits the request. Each
 * hrConsultationManager call is wrapped by threadWrapper, its subscription is registered through
 * addDisposable, and results reach the screen only through viewState commands. The theme lists,
 * the selected indices and attachedFiles are shared across the click handlers. Picking a different
 * parent clears the child selection and the themes before reloading them, so a submission never
 * mixes a new parent with an old theme index.
 */
package com.teltenia.mcs.presentation_layer.screen.hr_consultations.hr_request

import android.graphics.BitmapFactory
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.hr_consultations.HrExtraInfoModel
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.presentation_layer.base.BasePresenter
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.screen.hr_consultations.HrConsultationsFragment
import java.io.File
import java.net.URLConnection

@InjectViewState
class HrRequestPresenter : BasePresenter<HrRequestView>() {
    companion object {
        /**
         * Compared with the summed length of all attached files using strict less-than, so a total
         * of exactly 10,485,760 bytes is rejected.
         */
        private const val MAX_FILES_SIZE = 10 * 1024 * 1024 // bytes
        /**
         * Matched against File.extension case-sensitively, so "report.PDF" fails this list and
         * passes only if isImageFile accepts it.
         */
        val ALLOWED_FILE_EXTENSIONS = arrayOf("txt", "docx", "doc", "pdf")
        const val TXT_EXTENSION = "txt"
        const val DOCX_EXTENSION = "docx"
        const val DOC_EXTENSION = "doc"
        const val PDF_EXTENSION = "pdf"
        const val IMAGE_MIME_TYPE_STARTING = "image"
    }

    private var parentThemes: List<HrExtraInfoModel> = emptyList()
    private var themes: List<HrExtraInfoModel> = emptyList()

    /**
     * Null means nothing was picked yet; the pickers then preselect index 0, and
     * onRequestButtonClick submits parentThemes[0].
     */
    private var selectedParentThemeIndex: Int? = null
    private var selectedThemeIndex: Int? = null

    /**
     * onFileRemove deletes by position, so this list must stay in the same order as the files
     * passed to addSelectedFile.
     */
    private val attachedFiles = mutableListOf<File>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadParentThemes()
    }

    private fun loadParentThemes() {
        viewState.setProgressVisibility(true)

        val disposable = threadWrapper(
            func = { hrConsultationManager.getHrParentThemes() }
        ).subscribe({ response ->
            viewState.setProgressVisibility(false)

            // On failure, an AppExtendedError message is preferred, otherwise displayMessage; a
            // null or empty result falls back to the "no requests" string.
            if (response.isSuccessful && response.value != null) {
                parentThemes = response.value!!
            } else {
                val errorMessage = if (response.error is ApiError.AppExtendedError)
                    (response.error as ApiError.AppExtendedError).message
                else
                    response.error?.displayMessage

                viewState.showError(errorMessage.takeIf { !it.isNullOrEmpty() }
                    ?: getString(R.string.hr_consultation_not_requests))
            }
        }, { error ->
            viewState.setProgressVisibility(false)
            viewState.showError(error.localizedMessage ?: getString(R.string.default_error_message))
        })

        addDisposable(disposable)
    }

    private fun loadThemes(parentThemeCode: String) {
        viewState.setSelectThemeProgressBarVisibility(true)

        val disposable = threadWrapper(
            func = { hrConsultationManager.getHrThemesByParentCode(parentThemeCode) }
        ).subscribe({ response ->
            viewState.setSelectThemeProgressBarVisibility(false)

            // An empty theme list is handled like a failure: the theme selector is hidden and no
            // error is shown.
            if (response.isSuccessful && response.value?.isNotEmpty() == true) {
                themes = response.value!!
                viewState.setThemeSelectBlockVisibility(true)
            } else {
                viewState.setThemeSelectBlockVisibility(false)
            }
        }, { error ->
            viewState.setThemeSelectBlockVisibility(false)
            viewState.showError(error.localizedMessage ?: getString(R.string.default_error_message))
        })

        addDisposable(disposable)
    }

    fun onSelectParentThemeButtonClick() {
        val parentThemeNames = parentThemes.map { it.name.checkFieldForNull() }
        viewState.showParentThemePickerDialog(parentThemeNames, selectedParentThemeIndex ?: 0)
    }

    fun onSelectThemeButtonClick() {
        val themeNames = themes.map { it.name.checkFieldForNull() }
        viewState.showThemePickerDialog(themeNames, selectedThemeIndex ?: 0)
    }

    fun onAttachFileButtonClick() {
        viewState.showFileBrowser()
    }

    fun onRequestButtonClick(phone: String, description: String) {
        // A chosen child theme wins. Otherwise the parent's code is sent, using index 0 when
        // nothing was picked. If parentThemes is empty, getOrNull gives null and nothing is
        // submitted.
        val parentThemeCode = if (selectedThemeIndex != null) {
            themes[selectedThemeIndex!!].code
        } else {
            parentThemes.getOrNull(selectedParentThemeIndex ?: 0)?.code
        }

        if (parentThemeCode != null) {
            viewState.setRequestProgressBarVisibility(true)

            val disposable = threadWrapper(
                func = {
                    hrConsultationManager.createHrConsultation(
                        parentThemeCode, phone, description, attachedFiles
                    )
                }
            ).subscribe({ response ->
                viewState.setRequestProgressBarVisibility(false)

                if (response.isSuccessful && response.value != null) {
                    val message = response.value!!.message
                    viewState.showInfoDialog(InfoDialog.Status.SUCCESS, message = message)

                    // After a success dialog, navigation returns to the consultations list screen.
                    router.backTo(HrConsultationsFragment.screen)
                } else {
                    // Only an AppExtendedError supplies a title. The elvis operator below applies
                    // to the whole if-expression, so a null description also falls back to the
                    // default message.
                    val title = if (response.error is ApiError.AppExtendedError) {
                        (response.error as ApiError.AppExtendedError).title
                    } else {
                        null
                    }

                    val message = if (response.error is ApiError.AppExtendedError) {
                        (response.error as ApiError.AppExtendedError).description
                    } else {
                        response.error?.displayMessage
                    } ?: getString(R.string.default_error_message)

                    viewState.showInfoDialog(InfoDialog.Status.FAILED, title, message)
                }
            }, { error ->
                viewState.setRequestProgressBarVisibility(false)
                val message = error.localizedMessage ?: getString(R.string.default_error_message)

                viewState.showInfoDialog(InfoDialog.Status.FAILED, null, message)
            })

            addDisposable(disposable)
        }
    }

    fun onParentThemeSelect(index: Int) {
        // Re-selecting the current parent does nothing, which keeps the loaded themes and the
        // chosen theme intact.
        if (this.selectedParentThemeIndex == null || index != this.selectedParentThemeIndex) {
            this.selectedParentThemeIndex = index
            // Cleared before loading so a stale theme index is never read against the new list.
            selectedThemeIndex = null
            themes = emptyList()

            val parentTheme = parentThemes[index]
            viewState.setSelectedParentThemeName(parentTheme.name.checkFieldForNull())

            // A parent with a null code shows its name but loads no themes, leaving themes empty.
            parentTheme.code?.let { loadThemes(it) }
        }
    }

    fun onThemeSelect(index: Int) {
        if (this.selectedThemeIndex == null || index != this.selectedThemeIndex) {
            this.selectedThemeIndex = index

            val theme = themes[index]
            viewState.setSelectedThemeName(theme.name.checkFieldForNull())
        }
    }

    fun onFileSelect(file: File?) {
        // Duplicates are detected by File.equals, which compares paths. Validity is rechecked
        // after every add, so the alert reflects the whole set.
        if (file != null && !attachedFiles.contains(file)) {
            attachedFiles += file
            viewState.addSelectedFile(file)
            viewState.setFilesErrorAlertVisibility(!isAttachedFilesAllowed())
        }
    }

    fun onFileRemove(removedFileIndex: Int) {
        // The index must exist in attachedFiles, or removeAt throws IndexOutOfBoundsException.
        attachedFiles.removeAt(removedFileIndex)
        viewState.setFilesErrorAlertVisibility(!isAttachedFilesAllowed())
    }

    fun onViewFieldsFilled(isFilled: Boolean) {
        viewState.setRequestButtonActivity(isFilled)
    }

    /**
     * All three rules must hold. For example, four small txt files fail on the count alone.
     */
    fun isAttachedFilesAllowed(): Boolean {
        return attachedFiles.size <= 3 && isFilesSizeAllowed() && isExtensionsAllowed()
    }

    private fun isFilesSizeAllowed(): Boolean {
        // The empty case is handled separately because reduce throws on an empty collection.
        return if (attachedFiles.isEmpty()) {
            true
        } else {
            // Lengths are summed as Long. For example, 6 MiB plus 5 MiB is 11 MiB, which is not
            // below the limit, so the result is false.
            attachedFiles.map { it.length() }.reduce { sum, size -> sum + size } < MAX_FILES_SIZE
        }
    }

    private fun isExtensionsAllowed(): Boolean {
        for (file in attachedFiles) {
            // A single failing file rejects the whole set.
            if (file.extension !in ALLOWED_FILE_EXTENSIONS &&
                !isImageFile(file.path)
            ) {
                return false
            }
        }

        return true
    }

    private fun isImageFile(path: String): Boolean {
        // Requires both a name-based MIME guess starting with "image" and a successful bitmap
        // decode, so a file named fake.png whose contents cannot be decoded is rejected; a null
        // guess yields false.
        val fileMimeType: String? = URLConnection.guessContentTypeFromName(path);
        return fileMimeType?.startsWith(IMAGE_MIME_TYPE_STARTING) == true &&
                BitmapFactory.decodeFile(path) != null
    }
}
