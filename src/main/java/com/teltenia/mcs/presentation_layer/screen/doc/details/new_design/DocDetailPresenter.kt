/*
 * Loads one workflow task's details when the presenter is created, then fills the view with task
 * info, a capped participant list, main and other attachments, experts and disposition buttons.
 * The loaded body is kept in doc, which the button, signing, close and attachment handlers read
 * later. Before a load succeeds, those handlers fall back to 0, empty strings or false. Every
 * network call follows the same path: it runs through singleWrapper, is observed on the main
 * thread, shows progress while it runs, and is registered with addDisposable. A successful sign or
 * close shows a success snackbar and exits the screen, and a failure shows a message.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.details.new_design

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.doc.DocTaskConfig
import com.teltenia.mcs.data_layer.model.doc.ExpertInfo
import com.teltenia.mcs.data_layer.model.doc.ItemTaskMember
import com.teltenia.mcs.data_layer.model.doc.details.AddCommentConfig
import com.teltenia.mcs.data_layer.model.doc.details.DocTaskDetailAttachmentModel
import com.teltenia.mcs.data_layer.model.doc.details.DocTaskDetailInfoBody
import com.teltenia.mcs.data_layer.model.doc.details.DocTaskDetailsDispositionModel
import com.teltenia.mcs.presentation_layer.adapter.doc.DocTaskExperts
import com.teltenia.mcs.presentation_layer.adapter.doc.DocTaskParticipants
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.doc.details.new_design.add_comment.AddCommentFragment
import com.teltenia.mcs.presentation_layer.screen.doc.details.state.DocForApprovalState
import com.teltenia.mcs.presentation_layer.screen.doc.list.DocListFragment
import com.teltenia.mcs.presentation_layer.screen.pdf.PdfFragment

import io.reactivex.android.schedulers.AndroidSchedulers

@InjectViewState
class DocDetailPresenter(
    private val task: DocTaskConfig
) : BaseFragmentPresenter<DocDetailView>() {

    /**
     * Holds the last successful details response. It stays null until loadDetails succeeds, so
     * every read uses safe calls with defaults.
     */
    var doc: DocTaskDetailInfoBody? = null

    init {
        getData()
    }

    private fun getData() {
        loadDetails()
    }

    private fun loadDetails() {
        // The request is keyed by the task's three ids. Progress is shown on subscribe and hidden
        // after either success or error.
        val disp = singleWrapper {
            docManager.getTaskDetailsV2(
                task.workflowId,
                task.workflowSubworkflowId,
                task.workflowSubworkflowTaskId
            )
        }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.setProgressVisibility(true) }
            .doAfterTerminate { viewState.setProgressVisibility(false) }
            .subscribe({ response ->
                if (response.isSuccessful() && response.getValue() != null) {
                    // doc is replaced only when the response is successful and has a value. On
                    // failure any earlier value is kept.
                    doc = response.getValue()
                    doc?.value?.taskInfo?.let {
                        // showInfo is skipped when taskInfo is absent, while the setters below
                        // still run, with empty lists where data is missing.
                        viewState.showInfo(it)
                    }
                    viewState.setMembers(getMembers(doc?.value?.docInfo?.participants ?: emptyList()))
                    viewState.setDocumentsScreens(getDocuments(doc?.value?.attachments ?: emptyList()))
                    viewState.setExperts(getExperts(doc?.value?.docInfo?.experts ?: emptyList()))
                    viewState.setButtons(doc?.value?.taskInfo?.dispositions ?: emptyList())
                } else {
                    // With no API message, the view receives an empty string.
                    viewState.showMessage(response.getError()?.apiMessage ?: "")
                }

            }) { e: Throwable ->
                viewState.showMessage(e.localizedMessage ?: getString(R.string.err_unknown))
            }
        // Registered with the base presenter, like every request here.
        addDisposable(disp)
    }

    private fun getExperts(experts: List<DocTaskExperts>): List<ExpertInfo> {
        // Maps each expert one-to-one into an ItemTaskExpert, keeping the input order.
        return ArrayList<ExpertInfo>().apply {
            addAll(experts.map {
                ExpertInfo.ItemTaskExpert(
                    it.gid,
                    it.name,
                    it.position,
                    it.personalNumber,
                    it.login,
                    it.lastComment,
                    it.lastDisp,
                    it.taskState
                )
            })
        }
    }

    /**
     * Sends the chosen signing method and disposition for this task. The proxy flag and the first
     * executor position's gid come from doc; with no doc or no positions they become false and 0.
     */
    fun sendSigningMethod(signMethod: String, disposition: String) {
        val d = singleWrapper {
            docManager.signingMethod(
                task.workflowId,
                task.workflowSubworkflowId,
                task.workflowSubworkflowTaskId,
                signMethod,
                doc?.value?.taskInfo?.executorIsProxy ?: false,
                doc?.value?.taskInfo?.executorPositions?.firstOrNull()?.gid ?: 0,
                disposition
            )
        }.observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.setProgressVisibility(true) }
            .doAfterTerminate { viewState.setProgressVisibility(false) }
            .subscribe({ response ->
                if (response.isSuccessful() && response.getValue() != null) {
                    val task = response.getValue()

                    viewState.showSnackbar(
                        DocListFragment.Companion.DocSnackbarType.SUCCESS,
                        getString(R.string.doc_success_task_snackbar_text), R.drawable.check_outlined_24
                    )
                    // The screen exits right after the success snackbar is requested.
                    closeScreen()
                } else {
                    viewState.showMessage(getHandledMessage(response.getError()))
                }
            }) { e: Throwable ->
                viewState.showMessage(e.localizedMessage ?: getString(R.string.err_unknown))
            }
        addDisposable(d)
    }

    /**
     * Closes the task with the given disposition code and a fixed "-" as the last argument.
     * Success and failure are handled as in sendSigningMethod.
     */
    fun confirmTask(code: String) {
        val disp = singleWrapper {
            docManager.taskClose(
                task.workflowId,
                task.workflowSubworkflowId,
                task.workflowSubworkflowTaskId,
                code,
                "-"
            )
        }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.setProgressVisibility(true) }
            .doAfterTerminate { viewState.setProgressVisibility(false) }
            .subscribe({ response ->
                if (response.isSuccessful() && response.getValue() != null) {
                    val task = response.getValue()

                    viewState.showSnackbar(
                        DocListFragment.Companion.DocSnackbarType.SUCCESS,
                        getString(R.string.doc_success_task_snackbar_text), R.drawable.check_outlined_24
                    )
                    closeScreen()
                } else {
                    viewState.showMessage(getHandledMessage(response.getError()))
                }
            }) { e: Throwable ->
                viewState.showMessage(e.localizedMessage ?: getString(R.string.err_unknown))
            }
        addDisposable(disp)
    }


    /**
     * A null or empty dispAction means a plain disposition, which opens the comment screen when
     * commentRequired is true and a confirm dialog otherwise. A non-empty action is handled only
     * for "SignDocumentCallback"; any other action shows an error dialog with the button name.
     */
    fun onButtonClick(button: DocTaskDetailsDispositionModel) {
        when (button.dispAction.isNullOrEmpty()) {
            true -> {
                if (button.commentRequired == true) {
                    // The ids in AddCommentConfig come from taskInfo and are 0 when doc has not
                    // loaded.
                    router.navigateTo(
                        AddCommentFragment.getScreen(
                            AddCommentConfig(
                                taskId = doc?.value?.taskInfo?.taskId ?: 0,
                                workId = doc?.value?.taskInfo?.workId ?: 0,
                                subWorkId = doc?.value?.taskInfo?.subworkId ?: 0,
                                disposition = button.code ?: "",
                                name = button.name ?: "",
                                title = doc?.value?.taskInfo?.taskDialogTitle ?: ""
                            )
                        )
                    )
                } else {
                    viewState.showConfirmDialog(
                        button.name ?: "",
                        button.code ?: "",
                        doc?.value?.taskInfo?.taskDialogTitle ?: ""
                    )
                }
            }
            false -> {
                when (button.dispAction) {
                    "SignDocumentCallback" -> {
                        // An empty method list shows the error dialog with false. A null list, as
                        // before the load, fails this check and reaches the search below; that
                        // search finds nothing, so the dialog is shown with true.
                        if (doc?.value?.signingMethods?.isEmpty() == true) {
                            viewState.showSigningMethodErrorDialog(false)
                            return
                        }

                        // Only manual or simple signing can be done from this screen
                        val docMethod = doc?.value?.signingMethods?.firstOrNull {
                            it.signCode == "manual" || it.signCode == "simple" || it.signCode == "sign_simple"
                        }
                        // The first match in list order wins. For example, codes ["x", "simple",
                        // "manual"] pick "simple", and ["x"] leads to the error dialog with true.
                        if (docMethod != null) {
                            viewState.confirmSigningMethod(
                                doc?.value?.taskInfo?.taskDialogTitle ?: "",
                                button.code ?: "",
                                docMethod.signCode
                            )
                        } else {
                            viewState.showSigningMethodErrorDialog(true)
                        }
                    }
                    else -> viewState.showErrorDialog(button.name ?: "")
                }
            }
        }
    }

    private fun getMembers(participants: List<DocTaskParticipants>): List<ItemTaskMember> {
        // Show at most six participants, followed by the count of the remaining ones
        return ArrayList<ItemTaskMember>().apply {
            // Example: eight participants give six names followed by an item named "2". Exactly
            // six give just the six names. A null name becomes an empty string.
            addAll(participants.take(6).map {
                ItemTaskMember(it.name ?: "")
            })

            if (participants.size > 6) {
                add(ItemTaskMember((participants.size - 6).toString()))
            }
        }
    }

    /**
     * Always returns exactly two lists, either of which may be empty. An attachment whose isMain
     * is null goes to the second list.
     */
    private fun getDocuments(attachments: List<DocTaskDetailAttachmentModel>): List<List<DocForApprovalState>> {
        // First list holds the main attachments, second one the rest
        return ArrayList<List<DocForApprovalState>>().apply {
            add(ArrayList<DocForApprovalState>().apply {
                addAll(attachments.filter { it.isMain == true }.map {
                    DocForApprovalState(
                        it.id ?: 0,
                        it.name ?: "",
                        it.iconRes,
                        it.mimetype
                    )
                })
            })
            add(ArrayList<DocForApprovalState>().apply {
                addAll(attachments.filter { it.isMain != true }.map {
                    DocForApprovalState(
                        it.id ?: 0,
                        it.name ?: "",
                        it.iconRes,
                        it.mimetype
                    )
                })
            })
        }
    }

    fun onDocForApprovalClicked(item: DocForApprovalState) {
        // Finds the full attachment by id in doc. If doc has not loaded or no attachment matches,
        // the click does nothing.
        val doc = doc?.value?.attachments?.firstOrNull { it.id == item.id } ?: return
        loadAndShowFile(doc.name ?: "", doc.id ?: 0, doc.mimetype ?: "")
    }

    fun closeScreen() = router.exit()

    private fun loadAndShowFile(fileName: String, fileId: Int, fileMime: String) {
        // Any mime type containing "pdf" opens the PDF screen by id. Every other type is
        // downloaded here and passed to showFile.
        if (fileMime.contains("pdf")) {
            router.navigateTo(PdfFragment.getScreen(fileId, fileMime))
        } else {
            // The download address is built by appending fileId, and progress is toggled as in the
            // other requests.
            val disp = singleWrapper { photoManager.loadFile("https://docs.example/api/v1/doc/attachment/download/$fileId") }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.setProgressVisibility(true) }
                .doAfterTerminate { viewState.setProgressVisibility(false) }
                .subscribe({ response ->
                    if (response.isSuccessful() && response.getValue() != null) {
                        // The non-null check above is what makes the !! hold.
                        viewState.showFile(fileName, response.getValue()!!, fileMime)
                    } else {
                        viewState.showMessage(getHandledMessage(response.getError()))
                    }

                }) { e: Throwable ->
                    viewState.showMessage(e.localizedMessage ?: "Неизвестная ошибка")
                }
            addDisposable(disp)
        }
    }
}
