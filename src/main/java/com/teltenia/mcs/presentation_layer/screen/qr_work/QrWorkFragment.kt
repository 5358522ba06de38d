/*
 * Shows an order decoded from scanned QR text and lets the worker either confirm the work or
 * report why it cannot be done, then sends that outcome through QrWorkPresenter. onViewCreated
 * parses the text that getScreen stored, fills the rows, and installs the click listeners and a
 * result listener. The errors screen sets the reason row through that result listener, and whether
 * that row is visible decides if sending confirms or rejects. The user code in each request comes
 * from presenter.user, which getUserData loads asynchronously.
 */
package com.teltenia.mcs.presentation_layer.screen.qr_work

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.qr_work_models.QrWorkConfirmationBody
import com.teltenia.mcs.presentation_layer.base.BaseFragment
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.scan_qr_code.QrStatusType
import kotlinx.android.synthetic.main.fragment_qr_work.view.*

class QrWorkFragment : BaseFragment(), QrWorkView {

    companion object {
        /**
         * Splits the first space-separated token of the QR text into the order code and an
         * optional operation number.
         */
        const val QR_WORK_DELIMITER = "/"

        fun getScreen(text: String): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment = QrWorkFragment().apply {
                arguments = bundleOf(
                    QrStatusType.QRCODE_TEXT.name to text
                )
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: QrWorkPresenter

    // Error code received from the errors screen. It stays empty until a result arrives and is
    // sent only with a rejection.
    private var code: String = ""

    override fun getLayoutId(): Int? = R.layout.fragment_qr_work

    @ProvidePresenter
    fun providePresenter(): QrWorkPresenter = QrWorkPresenter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initToolbarBackButton(R.drawable.back_black)

        // QR text: "<order>/<operation> <order name>", the operation part is optional
        val qrCodeText = arguments?.getString(QrStatusType.QRCODE_TEXT.name)
        // Example: "12345/10 Pump repair" splits into ["12345/10", "Pump repair"], then ["12345",
        // "10"]. The limit of 2 keeps spaces inside the name, and "12345" alone yields no
        // operation and no name.
        val orderValues = qrCodeText?.split(" ", limit = 2)
        val orderCodeAndOperation = orderValues?.firstOrNull()?.split(QR_WORK_DELIMITER)
        // Without QR text the method returns here, so neither the click listeners nor the result
        // listener are installed.
        val orderCode = orderCodeAndOperation?.firstOrNull() ?: return
        val operation = orderCodeAndOperation.getOrNull(1)
        val orderName = orderValues?.getOrNull(1)

        rootView.order_name.textBottom = (orderName ?: "")
        rootView.order_number.textBottom = (orderCode)
        rootView.operation_number.run {
            // Sending checks this visibility again, so a hidden row means no operation number is
            // sent.
            visibility = if (operation.isNullOrBlank()) GONE else VISIBLE
            textBottom = (operation ?: "")
        }

        setListeners()

        // Runs when the errors screen posts a SEND_ERROR result. Showing the reason row switches
        // the send button to the reject path, and the remaining steps repeat the confirm click.
        parentFragmentManager.setFragmentResultListener(QrStatusType.SEND_ERROR.name, this) { _, bundle ->
            val reason = bundle.getString(QrStatusType.ERROR.name)
            code = bundle.getString(QrStatusType.CODE.name) ?: ""
            rootView.reason_for_non_fulfillment.run {
                visibility = VISIBLE
                textBottom = (reason)
            }

            rootView.confirm_layout.visibility = GONE
            rootView.send_data.visibility = VISIBLE
            presenter.getUserData()
            rootView.status.run {
                visibility = VISIBLE
                textBottom = (getString(R.string.confirmed))
            }
        }
    }

    override fun setUserNumber(text: String) {
        rootView.personnel_number.run {
            visibility = VISIBLE
            textBottom = (text)
        }
    }

    private fun setListeners() {
        // Hides the choice buttons, shows the send button and starts loading the user so that the
        // user's code is ready for the request.
        rootView.confirm_work.setOnClickListener {
            rootView.confirm_layout.visibility = GONE
            rootView.send_data.visibility = VISIBLE
            presenter.getUserData()
            rootView.status.run {
                visibility = VISIBLE
                textBottom = (getString(R.string.confirmed))
            }
        }

        // The reason itself is filled in later by the SEND_ERROR result listener.
        rootView.cant_complete.setOnClickListener {
            presenter.openErrorsScreen()
            rootView.status.run {
                visibility = VISIBLE
                textBottom = (getString(R.string.not_confirmed))
            }
        }

        rootView.send_data.setOnClickListener {
            onSendDataClicked()
        }

        // Lets the worker pick a different reason, and the new result overwrites both the reason
        // and the code.
        rootView.reason_for_non_fulfillment.setOnClickListener {
            presenter.getUserData()
            presenter.openErrorsScreen()
        }
    }

    private fun onSendDataClicked() {
        // A visible reason row means a reason was chosen, so the rejection carries the stored
        // code. Otherwise a confirmation without a code is sent.
        if (rootView.reason_for_non_fulfillment.visibility == VISIBLE) {
            presenter.sendWorkReject(
                QrWorkConfirmationBody(
                    rootView.order_number.textBottom.toString(),
                    if (rootView.operation_number.visibility == VISIBLE) rootView.operation_number.textBottom.toString() else null,
                    presenter.user?.userCode.toString(),
                    code
                )
            )
        } else {
            presenter.sendWorkConfirm(
                QrWorkConfirmationBody(
                    rootView.order_number.textBottom.toString(),
                    if (rootView.operation_number.visibility == VISIBLE) rootView.operation_number.textBottom.toString() else null,
                    presenter.user?.userCode.toString()
                )
            )
        }
    }

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor
}
