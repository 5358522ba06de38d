/*
 * Loads one approval task's details as soon as the presenter is created and turns them into a
 * single DocDetailsFragmentState for the view to render. User actions then lead to navigation or
 * dialogs. The loaded body is kept in doc, and every rebuild of state reads from it. Tab switches
 * and the later arrival of the initiator's avatar therefore re-derive or patch that snapshot
 * rather than fetching again. Sign and decline look up their disposition in the loaded task info
 * and fall back to defaults when it is missing. Attachments are split into root documents and
 * their children. Tapping either kind opens PDFs in a viewer and downloads any other file to hand
 * to the view.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.details

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.doc.DocTaskConfig
import com.teltenia.mcs.data_layer.model.doc.details.DocTaskDetailAttachmentModel
import com.teltenia.mcs.data_layer.model.doc.details.DocTaskDetailInfoBody
import com.teltenia.mcs.data_layer.model.doc.details.DocTaskDetailsInfoAttributeFieldModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.dialog.doc.doc_reject.DocRejectNavData
import com.teltenia.mcs.presentation_layer.screen.doc.code_confirmation.DocCodeConfirmationFragment
import com.teltenia.mcs.presentation_layer.screen.doc.code_confirmation.DocCodeConfirmationNavData
import com.teltenia.mcs.presentation_layer.screen.doc.details.state.CompanionDocState
import com.teltenia.mcs.presentation_layer.screen.doc.details.state.DocApproverState
import com.teltenia.mcs.presentation_layer.screen.doc.details.state.DocDetailsFragmentState
import com.teltenia.mcs.presentation_layer.screen.doc.details.state.DocForApprovalState
import com.teltenia.mcs.presentation_layer.screen.doc.explanation_note.ExplanationNoteFragment
import com.teltenia.mcs.presentation_layer.screen.pdf.PdfFragment
import io.reactivex.android.schedulers.AndroidSchedulers

@InjectViewState
class DocDetailsPresenter(private val task: DocTaskConfig) : BaseFragmentPresenter<DocDetailsView>() {

    /**
     * Set only by a successful load. While it is null, createState yields null and showState
     * renders nothing.
     */
    private var doc: DocTaskDetailInfoBody? = null
    /**
     * The last built screen state. createState rebuilds it from doc, and getInitiatorAvatar
     * patches only its avatar.
     */
    private var state: DocDetailsFragmentState? = null
    /**
     * True while the first approvers tab is selected; that tab lists only approvers, and any other
     * tab appends approversExt.
     */
    private var isFnTab: Boolean = true

    /**
     * Caches the initiator's photo so that a state rebuilt on a tab switch keeps it. It stays null
     * until the employee lookup returns a non-null photo.
     */
    private var initiatorAvatar: String? = null

    init {
        // Fetching starts in the constructor, so details are requested once per presenter
        // instance.
        loadDetails()
    }

    fun onDeclineButtonClicked() {
        // Uses the first disposition whose action is the reject action. If none exists, or details
        // are not loaded yet, the code is REJECT_DISPOSITION_CODE and the action is an empty
        // string.
        val translateRejectDisposition = doc?.value?.taskInfo
            ?.dispositions
            ?.firstOrNull { rejectDisposition ->
                rejectDisposition.dispAction == REJECT_DISPOSITION_ACTION
            }

        val code = translateRejectDisposition?.code ?: REJECT_DISPOSITION_CODE
        val disposition = translateRejectDisposition?.dispAction ?: ""

        viewState.showRejectReasonsDialog(
            navData = DocRejectNavData(
                workId = task.workflowId,
                subWorkId = task.workflowSubworkflowId,
                taskId = task.workflowSubworkflowTaskId,
                dispositionCode = code,
                dispositionAction = disposition
            )
        )
    }

    fun onSignButtonClicked() {
        // The code comes from the first signing disposition, or is empty when none matches. The
        // action passed on is always the signing constant.
        val documentCode = doc?.value?.taskInfo
            ?.dispositions
            ?.firstOrNull { codes ->
                codes.dispAction == SIGNING_DISPOSITION_ACTION
            }
            ?.code
            ?: ""

        router.navigateTo(
            DocCodeConfirmationFragment.getScreen(
                navData = DocCodeConfirmationNavData.Signing(
                    workId = task.workflowId,
                    subWorkId = task.workflowSubworkflowId,
                    taskId = task.workflowSubworkflowTaskId,
                    dispositionCode = documentCode,
                    dispositionAction = SIGNING_DISPOSITION_ACTION
                )
            )
        )
    }

    fun showExplanationNote() {
        // An empty justification is passed when details have not loaded.
        val justification = doc?.value?.docInfo?.attributes?.justification ?: ""
        router.navigateTo(ExplanationNoteFragment.getScreen(justification))
    }

    fun onApproversTabChanged(index: Int) {
        // Index 0 selects the approvers-only list; any other index shows approvers followed by
        // approversExt. The rebuild also carries over the cached avatar.
        isFnTab = index == 0
        createState()
        showState()
    }

    fun onDocForApprovalClicked(item: DocForApprovalState) {
        // This local shadows the doc field. The method returns silently if details are not loaded
        // or no root attachment has the item's id.
        val doc = doc?.value?.attachments ?: return

        val document = doc.find { document ->
            document.id == item.id
        } ?: return

        // A missing name, id or mimetype becomes "", 0 and "" before the file is opened.
        val documentName = document.name ?: ""
        val id = document.id ?: 0
        val mimetype = document.mimetype ?: ""

        loadAndShowFile(documentName, id, mimetype)
    }

    fun onCompanionDocClicked(item: CompanionDocState) {
        // Unlike root documents, the name and id come from the tapped item, and only the mimetype
        // is read from the matched child.
        val document = findCompanionAttachment(item.id) ?: return
        val mimetype = document.mimetype ?: ""

        loadAndShowFile(item.name, item.id, mimetype)
    }

    fun closeScreen() {
        router.exit()
    }

    private fun loadAndShowFile(fileName: String, fileId: Int, fileMime: String) {
        // Any mimetype containing "pdf" opens the PDF screen by id. Every other type is downloaded
        // here, with progress shown for the request's lifetime.
        if (fileMime.contains("pdf")) {
            router.navigateTo(PdfFragment.getScreen(fileId, fileMime))
        } else {
            addDisposable(singleWrapper {
                photoManager.loadFile("https://docs-service.example/api/v1/doc/attachment/download/$fileId")
            }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.setProgressVisibility(true) }
                .doAfterTerminate { viewState.setProgressVisibility(false) }
                .subscribe({
                    // A successful response without a value counts as a failure and is reported
                    // through getHandledMessage.
                    if (it.isSuccessful && it.value != null) {
                        viewState.showFile(
                            fileName = fileName,
                            file = it.value!!,
                            mimeType = fileMime
                        )
                    } else {
                        val message = getHandledMessage(it.error)
                        viewState.showMessage(message)
                    }
                }, {
                    // Falls back to the generic error string when the throwable has no localized
                    // message.
                    val message = it.localizedMessage ?: getString(R.string.err_unknown)
                    viewState.showMessage(message)
                })
            )
        }
    }

    private fun loadDetails() {
        addDisposable(
            singleWrapper {
                // One request for the task identified by the three workflow ids from the config.
                docManager.getTaskDetailsV2(
                    workId = task.workflowId,
                    subworkId = task.workflowSubworkflowId,
                    taskId = task.workflowSubworkflowTaskId
                )
            }.observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    viewState.setProgressVisibility(true)
                }
                .doAfterTerminate {
                    viewState.setProgressVisibility(false)
                }
                .subscribe({
                    if (it.isSuccessful && it.value != null) {
                        // doc is stored before the state is built because createState reads it.
                        doc = it.value
                        createState()
                        showState()
                        // These run after the first render because getInitiatorAvatar patches the
                        // state that was just built.
                        checkForGroupTask()
                        getInitiatorAvatar()
                    } else {
                        val message = getHandledMessage(it.error)
                        viewState.showMessage(message)
                    }
                }, {
                    val message = it.localizedMessage ?: getString(R.string.err_unknown)
                    viewState.showMessage(message)
                })
        )
    }

    private fun checkForGroupTask() {
        // Only an explicit true shows the dialog; null counts as not a group task.
        if (doc?.value?.taskInfo?.isGroupTask == true) {
            viewState.showGroupTaskDialog()
        }
    }

    private fun getInitiatorAvatar() {
        if (initiatorAvatar != null) {
            // The cached value is applied straight away without a request.
            state = state?.copy(initiatorAvatar = initiatorAvatar!!)
            showState()
        } else {
            addDisposable(
                singleWrapper {
                    // When initiatorGid is absent, 0 is sent. Unlike the other requests, no
                    // progress indicator is shown.
                    val initiatorId = doc?.value?.taskInfo?.initiatorGid ?: 0
                    employeeServiceManager.getEmployeeByHumanId(
                        initiatorId,
                        EMPLOYEE_AVATAR_FIELD,
                        null
                    )
                }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        if (response.isSuccessful && response.value != null) {
                            val employee = response.value!!
                            // Stores the photo as returned. A null photo leaves the cache empty,
                            // so a later call would request it again.
                            initiatorAvatar = employee.photo
                            state = state?.copy(initiatorAvatar = employee.photo ?: "")
                            showState()
                        } else {
                            response.error
                        }
                    }, {
                        val message = it.localizedMessage ?: getString(R.string.err_unknown)
                        viewState.showMessage(message)
                    })
            )
        }
    }

    private fun createState() {
        // A full rebuild from doc that leaves state null if details are not loaded.
        state = doc?.let { toState(it) }
    }

    private fun showState() {
        val toShow = state ?: return
        viewState.render(toShow)
    }

    private fun toState(doc: DocTaskDetailInfoBody): DocDetailsFragmentState {
        val taskData = doc.value
        // Root documents become the approval list, and their children become the companion list
        // below.
        val documentsForApproval = taskData?.attachments?.findRootAttachments() ?: emptyList()

        val approvers = doc.value?.docInfo?.attributes?.approvers?.approversToState() ?: emptyList()
        val approversExt = doc.value?.docInfo?.attributes?.approversExt?.approversToState() ?: emptyList()
        // For example, approvers [A, B] and approversExt [C] give [A, B] on the first tab and [A,
        // B, C] on the others.
        val notTranslateApprovers = approvers + approversExt

        return DocDetailsFragmentState(
            doc.value?.taskInfo?.taskName ?: "",
            doc.value?.taskInfo?.taskDetails01 ?: "",
            doc.value?.taskInfo?.initiatorName ?: "",
            doc.value?.taskInfo?.initiatorPositionName ?: "",
            initiatorAvatar ?: "",
            doc.value?.docInfo?.attributes?.justification ?: "",
            doc.value?.docInfo?.attributes?.corrName ?: "",
            doc.value?.docInfo?.attributes?.sumCurrVat ?: "",
            doc.value?.docInfo?.attributes?.zakupType ?: "",
            taskData?.attachments?.findCompanionAttachments() ?: emptyList(),
            if (isFnTab) approvers else notTranslateApprovers,
            documentsForApproval
        )
    }

    private fun List<DocTaskDetailAttachmentModel>.findCompanionAttachments(): List<CompanionDocState> {
        // Flattens every parent's children into companion entries, keeping parent order. Parents
        // without children add nothing, and a missing child id becomes 0.
        return this
            .filter { attach -> attach.children.isNotEmpty() }
            .flatMap { attach ->
                return@flatMap attach.children.map { attachment ->
                    CompanionDocState(
                        id = attachment.id ?: 0,
                        name = attachment.name ?: "",
                        iconRes = attachment.iconRes
                    )
                }
            }
    }

    private fun List<DocTaskDetailAttachmentModel>.findRootAttachments(): List<DocForApprovalState> {
        // Only top-level attachments with a non-blank mimetype count as documents for approval;
        // their children are not examined here.
        return this
            .filter { attachment ->
                !attachment.mimetype.isNullOrBlank()
            }
            .map { attachment ->
                DocForApprovalState(
                    id = attachment.id ?: 0,
                    name = attachment.name ?: "",
                    iconRes = attachment.iconRes
                )
            }
    }

    private fun List<DocTaskDetailsInfoAttributeFieldModel>?.approversToState(): List<DocApproverState> {
        // A null list maps to an empty one, and each approver keeps only its name, with null as
        // "".
        return this
            ?.map { approver ->
                DocApproverState(
                    name = approver.name ?: ""
                )
            }
            ?: emptyList()
    }

    // The first matching child of the last parent that contains the id wins
    private fun findCompanionAttachment(id: Int): DocTaskDetailAttachmentModel? {
        // Returns null when details are not loaded or no child has the id, and the tap is then
        // ignored.
        return doc?.value?.attachments
            ?.mapNotNull { parent -> parent.children.find { it.id == id } }
            ?.lastOrNull()
    }

    companion object {
        /**
         * The disposition code used for a rejection when the task info has no reject disposition.
         */
        private const val REJECT_DISPOSITION_CODE = "Отказать в подписании ЭП"

        /**
         * Matched against dispAction to find the reject disposition.
         */
        private const val REJECT_DISPOSITION_ACTION = "dog_sign_files_reject"

        /**
         * Matched against dispAction for signing and also passed on as the signing action.
         */
        private const val SIGNING_DISPOSITION_ACTION = "dog_sign_files"

        /**
         * The only employee field requested, the one the avatar is read from.
         */
        private const val EMPLOYEE_AVATAR_FIELD = "photo"
    }
}
