/*
 * Drives the QR work screen. It loads the current user to show the personnel number, sends the
 * confirmation or rejection bodies the fragment builds, and navigates to the errors screen or the
 * result screen. Each request runs through threadWrapper and subscribes with two handlers: one
 * checks isSuccessful and the other catches thrown errors. Each subscription's disposable is
 * registered through addDisposable. The loaded user is kept in the public user field, which the
 * fragment reads when it builds request bodies.
 */
package com.teltenia.mcs.presentation_layer.screen.qr_work

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.User
import com.teltenia.mcs.data_layer.model.qr_work_models.QrWorkConfirmationBody
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.scan_qr_code.QrStatusType
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.scan_qr_code.ScanQrCodeType
import com.teltenia.mcs.presentation_layer.screen.qr_work_confirm.QrWorkConfirmFragment
import com.teltenia.mcs.presentation_layer.screen.qr_work_errors.QrWorkErrorsFragment

@InjectViewState
class QrWorkPresenter : BaseFragmentPresenter<QrWorkView>() {

    /**
     * Stays null until getUserData succeeds, and the fragment reads its userCode for every request
     * body.
     */
    var user: User? = null

    fun openErrorsScreen() {
        router.navigateTo(QrWorkErrorsFragment.getScreen(ScanQrCodeType.QR_WORK))
    }

    fun getUserData() {
        val disposable = threadWrapper {
            userManager.me
        }.subscribe({
            // A successful response with no value is treated like a failure and shows an error
            // message.
            if (it.isSuccessful && it.value != null) {
                user = it.value
                setUserNumber()
            } else {
                // Shows the error's display message when an error object is present, and otherwise
                // a generic unknown-error text.
                it.error?.run { viewState.showMessage(displayMessage) }
                    ?: viewState.showMessage(getString(R.string.err_unknown))
            }
        }, {
            // Failures of the stream itself append the exception message to the generic text.
            viewState.showMessage(getString(R.string.err_unknown) + ": " + it.message)
        })
        addDisposable(disposable)
    }

    fun onBackPressed() {
        router.exit()
    }

    private fun setUserNumber() {
        viewState.setUserNumber(user?.userCode ?: "")
    }

    fun sendWorkConfirm(qrWorkConfirmationBody: QrWorkConfirmationBody) {
        val disposable = threadWrapper {
            qrWorkManager.sendQrWorkConfirm(qrWorkConfirmationBody)
        }.subscribe({
            if (it.isSuccessful) {
                // The screen navigates only on success. The action type's name tells the result
                // screen whether the work was confirmed or rejected.
                openConfirm(QrStatusType.IS_CONFIRM)
            } else {
                it.error?.run { viewState.showMessage(displayMessage) }
                    ?: viewState.showMessage(getString(R.string.err_unknown))
            }
        }, {
            viewState.showMessage(getString(R.string.err_unknown) + ": " + it.message)
        })
        addDisposable(disposable)
    }

    fun sendWorkReject(qrWorkConfirmationBody: QrWorkConfirmationBody) {
        val disposable = threadWrapper {
            qrWorkManager.sendQrWorkReject(qrWorkConfirmationBody)
        }.subscribe({
            if (it.isSuccessful) {
                openConfirm(QrStatusType.IS_REJECT)
            } else {
                it.error?.run { viewState.showMessage(displayMessage) }
                    ?: viewState.showMessage(getString(R.string.err_unknown))
            }
        }, {
            viewState.showMessage(getString(R.string.err_unknown) + ": " + it.message)
        })
        addDisposable(disposable)
    }

    private fun openConfirm(actionType: QrStatusType) {
        router.navigateTo(QrWorkConfirmFragment.getScreen(actionType.name, ScanQrCodeType.QR_WORK))
    }
}
