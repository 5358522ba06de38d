/*
 * Shows the outcome of a QR-scanned order action and sends the user onward. getScreen packs the
 * action name, the scan type and two optional texts into the arguments. onViewCreated uses them to
 * pick the message and, for inspection scans, the set of buttons, then wires the buttons. Each
 * button either posts a fragment result for a parent to act on and exits one screen, or asks the
 * presenter to return to the scanner screen.
 */
package com.teltenia.mcs.presentation_layer.screen.qr_work_confirm

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.setFragmentResult
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.libs.uikit.buttons.Button
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.base.BaseFragment
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.finish_handling_info.FinishHandlingInfoPresenter
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.scan_qr_code.QrStatusType
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.scan_qr_code.ScanQrCodeType

class QrWorkConfirmFragment : BaseFragment(), QrWorkConfirmView {

    companion object {
        /**
         * attachViews compares the stored value with QrStatusType names, and any string that
         * matches none of them falls to the generic message.
         */
        const val KEY_ACTION_TYPE = "KEY_CONFIRM"
        private const val KEY_SCAN_QR_CODE_TYPE = "KEY_SCAN_QR_CODE_TYPE"
        /**
         * Builds the screen; the action name, the scan type and both texts travel in the arguments
         * bundle. Text and description default to empty and are only read back in the inspection
         * close path.
         */
        fun getScreen(actionTypeName: String, scanQrCodeType: ScanQrCodeType, text: String = "", description: String = ""): FragmentScreen {
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment =
                    QrWorkConfirmFragment().apply {
                        // The keys written here must match the ones read in attachViews,
                        // scanQrCodeType and onCloseClicked.
                        arguments = bundleOf(
                            KEY_ACTION_TYPE to actionTypeName,
                            KEY_SCAN_QR_CODE_TYPE to scanQrCodeType,
                            QrStatusType.TEXT.name to text,
                            QrStatusType.DESCRIPTION.name to description
                        )
                    }
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: QrWorkConfirmPresenter

    /**
     * Read from the arguments on every access rather than cached, so it throws if the fragment was
     * built without arguments or without this key.
     */
    private val scanQrCodeType: ScanQrCodeType
        get() = requireArguments().getSerializable(KEY_SCAN_QR_CODE_TYPE) as ScanQrCodeType

    override fun getLayoutId(): Int = R.layout.fragment_qr_work_confirm

    @ProvidePresenter
    fun providePresenter(): FinishHandlingInfoPresenter = FinishHandlingInfoPresenter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        show()
    }


    private fun show() {
        attachViews()
        attachListeners()
    }

    private fun attachViews() {
        // Null when arguments are absent, which lands in the else branch; for example "IS_REJECT"
        // selects you_reject_order.
        val actionType = arguments?.getString(KEY_ACTION_TYPE)
        rootView.findViewById<TextView>(R.id.description).text = when(actionType) {
            QrStatusType.IS_CONFIRM.name -> getString(R.string.you_confirm_order)
            QrStatusType.IS_REJECT.name  -> getString(R.string.you_reject_order)
            QrStatusType.IS_DEFECT.name  -> getString(R.string.you_defected_order)
            else -> getString(R.string.some_one_was_wrong)
        }

        // Inspection flow: a defect leads back to the order, otherwise the inspection buttons are shown
        if (scanQrCodeType == ScanQrCodeType.QR_INSPECTION) {
            // A defect keeps the close button but relabels it. Its click then takes the inspection
            // branch of onCloseClicked and sends DEFECT_SEND instead of going back to the scanner.
            if (actionType == QrStatusType.IS_DEFECT.name) {
                rootView.findViewById<Button>(R.id.close).text = getString(R.string.to_order)
            } else {
                rootView.findViewById<Button>(R.id.close).isVisible = false
                rootView.findViewById<LinearLayout>(R.id.inspection_layout).isVisible = true
            }
        }
    }

    private fun attachListeners() {
        // Listeners are set on all three buttons whatever their visibility, so the layout must
        // contain each id or this throws.
        rootView.findViewById<Button>(R.id.close).setOnClickListener { onCloseClicked() }
        rootView.findViewById<Button>(R.id.inspection_close).setOnClickListener { presenter.close(scanQrCodeType) }
        rootView.findViewById<Button>(R.id.report_a_problem).setOnClickListener { defectReport() }
    }

    private fun defectReport() {
        // The result carries an empty bundle, so a listener for SEND_REPORT learns only that a
        // report was requested; the screen then exits one step.
        setFragmentResult(QrStatusType.SEND_REPORT.name, bundleOf())
        presenter.closeFragment()
    }

    private fun onCloseClicked() {
        if (scanQrCodeType == ScanQrCodeType.QR_INSPECTION) {
            // These come back as the empty defaults when getScreen was called without text or
            // description.
            val text = arguments?.getString(QrStatusType.TEXT.name)
            val description = arguments?.getString(QrStatusType.DESCRIPTION.name)
            setFragmentResult(QrStatusType.DEFECT_SEND.name, bundleOf(
                QrStatusType.TEXT.name to text,
                QrStatusType.DESCRIPTION.name to description
            ))
            presenter.closeFragment()
        } else {
            // Outside inspection no result is posted; the presenter goes back to the scanner
            // screen instead.
            presenter.close(scanQrCodeType)
        }
    }

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor
}
