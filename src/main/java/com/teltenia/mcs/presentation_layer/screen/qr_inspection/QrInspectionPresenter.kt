/*
 * Drives the QR inspection screen. When the view first attaches, it loads the current user. It
 * sends confirm, reject or defect-registration requests through qrInspectionManager and, on
 * success, navigates to the confirmation screen with the matching QrStatusType. Response areas are
 * loaded on demand, cached in groups and offered in a picker, and the picked position is stored.
 * Each request's subscription goes to addDisposable, and failures reach the user through
 * viewState.showMessage.
 */
package com.teltenia.mcs.presentation_layer.screen.qr_inspection

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.User
import com.teltenia.mcs.data_layer.model.qr_inspection_models.QrInspectionConfirmationBody
import com.teltenia.mcs.data_layer.model.qr_inspection_models.QrInspectionDefectRegistrationBody
import com.teltenia.mcs.data_layer.model.services.body.ResponseArea
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.scan_qr_code.QrStatusType
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.scan_qr_code.ScanQrCodeType
import com.teltenia.mcs.presentation_layer.screen.qr_work_confirm.QrWorkConfirmFragment
import com.teltenia.mcs.presentation_layer.screen.qr_work_errors.QrWorkErrorsFragment

@InjectViewState
class QrInspectionPresenter :
    BaseFragmentPresenter<QrInspectionView>() {

    /**
     * Stays null until getUserData succeeds, so setUserNumber sends an empty code before that.
     */
    var user: User? = null
    /**
     * Holds the position chosen in the area picker, as set by changeArea, rather than a field read
     * from the ResponseArea itself.
     */
    var groupId: Int = 0
    /**
     * Cache of response areas, filled by getResponseAreas and reused while it holds at least one
     * entry.
     */
    var groups: List<ResponseArea>? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getUserData()
    }

    fun openErrorsScreen() {
        router.navigateTo(QrWorkErrorsFragment.getScreen(ScanQrCodeType.QR_INSPECTION))
    }

    private fun getUserData() {
        // Keeps user only when the call succeeded with a non-null value; otherwise it shows the
        // error's displayMessage, or the generic unknown-error text when no error is attached.
        val disposable = threadWrapper { userManager.me }.subscribe(
            { response ->
                if (response.isSuccessful && response.value != null) {
                    user = response.value
                } else {
                    response.error?.let {
                        viewState.showMessage(it.displayMessage)
                    } ?: run {
                        viewState.showMessage(getString(R.string.err_unknown))
                    }
                }
            },
            { throwable ->
                viewState.showMessage(getString(R.string.err_unknown) + ": " + throwable.message)
            })
        addDisposable(disposable)
    }

    fun onBackPressed() {
        router.exit()
    }

    fun setUserNumber() {
        viewState.setUserNumber(user?.userCode ?: "")
    }

    /**
     * Confirm, reject and defect share one shape: success navigates through openConfirm, an
     * unsuccessful response shows the server message or the generic text, and a thrown error shows
     * the generic text followed by its message.
     */
    fun sendInspectionConfirm(qrInspectionConfirmationBody: QrInspectionConfirmationBody) {
        val disposable = threadWrapper {
            qrInspectionManager.sendQrInspectionConfirm(qrInspectionConfirmationBody)
        }.subscribe(
            {
                if (it.isSuccessful) {
                    openConfirm(QrStatusType.IS_CONFIRM)
                } else {
                    it.error?.run { viewState.showMessage(displayMessage) }
                        ?: viewState.showMessage(getString(R.string.err_unknown))
                }
            },
            { throwable ->
                viewState.showMessage(getString(R.string.err_unknown) + ": " + throwable.message)
            })
        addDisposable(disposable)
    }

    fun sendInspectionReject(qrInspectionConfirmationBody: QrInspectionConfirmationBody) {
        val disposable = threadWrapper {
            qrInspectionManager.sendQrInspectionReject(qrInspectionConfirmationBody)
        }.subscribe(
            {
                if (it.isSuccessful) {
                    openConfirm(QrStatusType.IS_REJECT)
                } else {
                    it.error?.run { viewState.showMessage(displayMessage) }
                        ?: viewState.showMessage(getString(R.string.err_unknown))
                }
            },
            { throwable ->
                viewState.showMessage(getString(R.string.err_unknown) + ": " + throwable.message)
            })
        addDisposable(disposable)
    }

    fun sendInspectionDefect(qrInspectionDefectRegistrationBody: QrInspectionDefectRegistrationBody, text: String) {
        val disposable = threadWrapper {
            qrInspectionManager.sendQrInspectionDefectRegistration(qrInspectionDefectRegistrationBody)
        }.subscribe(
            {
                if (it.isSuccessful) {
                    // Only the defect path forwards the caller's text and the body's description
                    // to the confirmation screen.
                    openConfirm(QrStatusType.IS_DEFECT, text, qrInspectionDefectRegistrationBody.description)
                } else {
                    it.error?.run { viewState.showMessage(displayMessage) }
                        ?: viewState.showMessage(getString(R.string.err_unknown))
                }
            },
            { throwable ->
                viewState.showMessage(getString(R.string.err_unknown) + ": " + throwable.message)
            })
        addDisposable(disposable)
    }

    /**
     * Passes the status as its enum name string; confirm and reject rely on the empty defaults for
     * text and description.
     */
    private fun openConfirm(actionType: QrStatusType, text: String = "", description: String = "") {
        router.navigateTo(
            QrWorkConfirmFragment.getScreen(
                actionType.name,
                ScanQrCodeType.QR_INSPECTION,
                text,
                description
            )
        )
    }

    fun getResponseAreas() {
        // Requests only when nothing is cached, so an empty list from an earlier call triggers a
        // fresh request on every call.
        if (groups.isNullOrEmpty()) {
            val disposable = threadWrapper { servicesManager.getResponseAreas() }
                .subscribe(
                    { response ->
                        if (response.isSuccessful) {
                            // A successful response with a null value leaves groups null, so the
                            // picker then opens with no entries.
                            groups = response.value
                            showDataPicker()
                        } else {
                            response.error?.let {
                                viewState.showMessage(it.displayMessage)
                            } ?: run {
                                viewState.showMessage(getString(R.string.err_unknown))
                            }
                        }
                    },
                    { throwable ->
                        viewState.showMessage(getString(R.string.err_unknown) + ": " + throwable.message)
                    })
            addDisposable(disposable)
        } else {
            showDataPicker()
        }

    }

    private fun showDataPicker() {
        // Names are copied in list order so picker positions match positions in groups; a null
        // name becomes an empty string, e.g. areas named A and null give the entries A and empty.
        val areas = mutableListOf<String>()
        groups?.forEach {
            areas.add(it.name ?: "")
        }

        viewState.showAreaPickerDialog(0, areas) { index ->
            changeArea(index)
            // Looks up the same position in groups to show the picked name; in the example,
            // picking position 1 sets groupId to 1 and shows empty text.
            val areaName = groups?.get(index)?.name ?: ""
            viewState.updateResponseAreaText(areaName)
        }
    }

    private fun changeArea(index: Int) {
        groupId = index
    }
}
