/*
 * Shows an inspection screen for an object read from a QR code and lets the user confirm the work,
 * reject it with a reason, or register a defect. The scanned text comes in as a fragment argument
 * set by getScreen and is split into the order number and name shown at the top. Fragment result
 * listeners on the parent fragment manager react to results from other screens by switching which
 * buttons and fields are visible. When data is sent, onSendDataClicked picks one of three
 * presenter requests from that visibility, so the earlier steps decide what is sent. The code
 * field carries either a rejection reason id or the problem text being typed.
 */
package com.teltenia.mcs.presentation_layer.screen.qr_inspection

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.libs.uikit.buttons.Button
import com.teltenia.libs.uikit.inputs.TextFieldView
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.qr_inspection_models.QrInspectionConfirmationBody
import com.teltenia.mcs.data_layer.model.qr_inspection_models.QrInspectionDefectRegistrationBody
import com.teltenia.mcs.presentation_layer.base.BaseFragment
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.RedesignMenuButtonView
import com.teltenia.mcs.presentation_layer.dialog.ListPickerDialog
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.scan_qr_code.QrStatusType

class QrInspectionFragment : BaseFragment(), QrInspectionView {
    @InjectPresenter
    lateinit var presenter: QrInspectionPresenter
    /**
     * Holds the reason code from the SEND_ERROR result, or the latest text typed into
     * edit_problem; onReportProblemClicked enables send_data only when it is non-empty, and the
     * reject branch of onSendDataClicked sends it as rejectReasonId.
     */
    var code: String = ""

    @ProvidePresenter
    fun providePresenter(): QrInspectionPresenter {
        return QrInspectionPresenter()
    }

    companion object {
        /**
         * The scanned text is stored in the arguments bundle under the QRCODE_TEXT key, and
         * getFieldsText reads it back from there rather than from a constructor parameter.
         */
        fun getScreen(text: String): FragmentScreen {
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    return QrInspectionFragment(
                    ).apply {
                        arguments = bundleOf(QrStatusType.QRCODE_TEXT.name to text)
                    }
                }
            }
        }
    }

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        // Runs only after super.onViewCreated because initViews and initListeners look views up
        // through rootView and requireView.
        show()
    }

    private fun show() {
        initViews()
        initListeners()
    }

    private fun initViews() {
        showViewText(getFieldsText())
    }

    // The QR text holds the order number and the order name separated by " | "
    private fun showViewText(textFields: String?) {
        // For example "12345 | Pump" splits into ["12345", "Pump"] and fills both fields, while
        // null text, text without " | ", or text with more than one separator leaves both fields
        // unchanged.
        val textList = textFields?.split(" | ")?.toMutableList()
        if (textList != null && textList.count() == 2) {
            rootView.findViewById<RedesignMenuButtonView>(R.id.order_number).textBottom =
                if (textList.isNotEmpty()) textList[0] else ""
            rootView.findViewById<RedesignMenuButtonView>(R.id.order_name).textBottom =
                if (textList.isNotEmpty()) textList[1] else ""
        }
    }

    override fun getLayoutId(): Int? = R.layout.fragment_qr_inspection
    /**
     * The three fragment result listeners are registered before the buttons are wired, and
     * onDefectSendRequest also sets the confirm_work click listener.
     */
    private fun initListeners() {
        onSendRejectRequest()
        onSendDefectRequest()
        onDefectSendRequest()
        requireView().findViewById<Button>(R.id.cant_complete).setOnClickListener {
            // Marks the status as not confirmed right away; the SEND_ERROR listener below fills in
            // the reason when that result arrives.
            presenter.openErrorsScreen()
            rootView.findViewById<RedesignMenuButtonView>(R.id.status).visibility = View.VISIBLE
            rootView.findViewById<RedesignMenuButtonView>(R.id.status).textBottom =
                getString(R.string.not_confirmed)
        }
        requireView().findViewById<Button>(R.id.report_a_problem).setOnClickListener {
            onReportProblemClicked()
        }
        requireView().findViewById<Button>(R.id.send_data).setOnClickListener {
            onSendDataClicked()
        }
        requireView().findViewById<TextView>(R.id.select_clickable).setOnClickListener {
            presenter.getResponseAreas()
        }
        requireView().findViewById<TextView>(R.id.response_area).setOnClickListener {
            presenter.getResponseAreas()
        }
    }

    private fun onSendRejectRequest() {
        // Passing this as lifecycle owner ties the listener to this fragment, so a result is
        // delivered only while it is at least started.
        parentFragmentManager.setFragmentResultListener(
            QrStatusType.SEND_ERROR.name,
            this
        ) { _, bundle ->
            val text = bundle.getString(QrStatusType.ERROR.name)
            // A missing code becomes an empty string. Making reason_for_non_fulfillment visible
            // sends a later send_data click down the reject branch, unless edit_problem is also
            // visible.
            code = bundle.getString(QrStatusType.CODE.name) ?: ""
            requireView().findViewById<RedesignMenuButtonView>(R.id.reason_for_non_fulfillment).isVisible =
                true
            requireView().findViewById<RedesignMenuButtonView>(R.id.reason_for_non_fulfillment).textBottom =
                text
            requireView().findViewById<Button>(R.id.cant_complete).isGone = true
            requireView().findViewById<Button>(R.id.report_a_problem).isGone = true
            requireView().findViewById<Button>(R.id.confirm_work).isGone = true
            rootView.findViewById<Button>(R.id.send_data).isVisible = true
            presenter.setUserNumber()
            rootView.findViewById<RedesignMenuButtonView>(R.id.status).visibility = View.VISIBLE
            rootView.findViewById<RedesignMenuButtonView>(R.id.status).textBottom =
                getString(R.string.not_confirmed)
        }
    }

    private fun onSendDefectRequest() {
        parentFragmentManager.setFragmentResultListener(
            QrStatusType.SEND_REPORT.name,
            this
        ) { _, _ ->
            requireView().findViewById<Button>(R.id.send_data).isEnabled =
                !requireView().findViewById<TextFieldView>(R.id.edit_problem).text.isNullOrEmpty()
            requireView().findViewById<TextFieldView>(R.id.edit_problem).doOnTextChanged { text, _, _, _ ->
                requireView().findViewById<Button>(R.id.send_data).isEnabled = text.isNotEmpty()
                code = text.toString()
            }

            // Showing edit_problem makes onSendDataClicked take the defect branch, which is
            // checked before the reject branch.
            requireView().findViewById<Button>(R.id.send_data).isVisible = true
            requireView().findViewById<RedesignMenuButtonView>(R.id.personnel_number).isGone = true
            requireView().findViewById<Button>(R.id.cant_complete).isGone = true
            requireView().findViewById<Button>(R.id.report_a_problem).isGone = true
            requireView().findViewById<Button>(R.id.confirm_work).isGone = true
            requireView().findViewById<TextView>(R.id.cause_of_malfunction).isVisible = true
            requireView().findViewById<TextFieldView>(R.id.edit_problem).isVisible = true
            requireView().findViewById<LinearLayout>(R.id.response_area_container).isVisible =
                true
        }
    }

    private fun onDefectSendRequest() {
        parentFragmentManager.setFragmentResultListener(
            QrStatusType.DEFECT_SEND.name,
            this
        ) { _, bundle ->
            val textId = bundle.getString(QrStatusType.TEXT.name)
            val description = bundle.getString(QrStatusType.DESCRIPTION.name)
            showViewText(textId)
            requireView().findViewById<RedesignMenuButtonView>(R.id.malfunction).textBottom = description
            requireView().findViewById<RedesignMenuButtonView>(R.id.malfunction).isVisible = true
        }
        // Confirming hides the confirm and report buttons and shows send_data. Unless edit_problem
        // or the reject reason is also visible, the next send_data click takes the confirm branch.
        requireView().findViewById<Button>(R.id.confirm_work).setOnClickListener {
            rootView.findViewById<Button>(R.id.confirm_work).isGone = true
            rootView.findViewById<Button>(R.id.report_a_problem).isGone = true
            rootView.findViewById<Button>(R.id.send_data).isVisible = true
            presenter.setUserNumber()
            requireView().findViewById<RedesignMenuButtonView>(R.id.status).visibility = View.VISIBLE
            requireView().findViewById<RedesignMenuButtonView>(R.id.status).textBottom =
                getString(R.string.confirmed)
        }
    }

    private fun onReportProblemClicked() {
        // Before any typing, the button state comes from code, which may already hold a reason id
        // or text typed earlier.
        rootView.findViewById<Button>(R.id.send_data).isEnabled = code.isNotEmpty()
        rootView.findViewById<TextFieldView>(R.id.edit_problem).doOnTextChanged { text, _, _, _ ->
            rootView.findViewById<Button>(R.id.send_data).isEnabled = text.isNotEmpty()
            code = text.toString()
        }
        rootView.findViewById<Button>(R.id.send_data).isVisible = true
        rootView.findViewById<Button>(R.id.cant_complete).isGone = true
        rootView.findViewById<Button>(R.id.report_a_problem).isGone = true
        rootView.findViewById<Button>(R.id.confirm_work).isGone = true
        rootView.findViewById<TextView>(R.id.cause_of_malfunction).isVisible = true
        rootView.findViewById<TextFieldView>(R.id.edit_problem).isVisible = true
        requireView().findViewById<LinearLayout>(R.id.response_area_container).isVisible = true
    }

    private fun onSendDataClicked() {
        // The branches are checked in a fixed order: defect registration first, then rejection,
        // and confirmation otherwise.
        if (rootView.findViewById<TextFieldView>(R.id.edit_problem).isVisible) {
            // If the presenter has no groups or the selected entry has no group, the click returns
            // without sending anything.
            val groupCode = presenter.groups?.get(presenter.groupId)?.group ?: return
            presenter.sendInspectionDefect(
                QrInspectionDefectRegistrationBody(
                    tplnr = rootView.findViewById<RedesignMenuButtonView>(R.id.order_number).textBottom.toString(),
                    description = rootView.findViewById<TextFieldView>(R.id.edit_problem).text.toString(),
                    pernr = presenter.user?.userCode.toString(),
                    ingrp = groupCode
                ),
                getFieldsText() ?: ""
            )
        } else if (rootView.findViewById<RedesignMenuButtonView>(R.id.reason_for_non_fulfillment).isVisible) {
            presenter.sendInspectionReject(
                QrInspectionConfirmationBody(
                    functionalLocation = rootView.findViewById<RedesignMenuButtonView>(R.id.order_number).textBottom.toString(),
                    employeeTabNumber = presenter.user?.userCode.toString(),
                    rejectReasonId = code
                )
            )
        } else {
            presenter.sendInspectionConfirm(
                QrInspectionConfirmationBody(
                    functionalLocation = rootView.findViewById<RedesignMenuButtonView>(R.id.order_number).textBottom.toString(),
                    employeeTabNumber = presenter.user?.userCode.toString(),
                )
            )
        }
    }

    /**
     * Called through QrInspectionView; it makes the personnel number row visible and fills it.
     */
    override fun setUserNumber(text: String) {
        rootView.findViewById<RedesignMenuButtonView>(R.id.personnel_number).isVisible = true
        rootView.findViewById<RedesignMenuButtonView>(R.id.personnel_number).textBottom = text
    }

    override fun showAreaPickerDialog(
        selectedIndex: Int,
        areaNames: List<String>,
        callback: (Int) -> Unit
    ) {
        // Opens a list titled with the response_area string, with selectedIndex pre-selected;
        // callback receives the index the user picks.
        ListPickerDialog(
            requireContext(),
            R.string.response_area,
            areaNames,
            selectedIndex = selectedIndex,
            callback = callback
        ).show()
    }

    override fun updateResponseAreaText(text: String) {
        // The placeholder is hidden and the response_area text shows the chosen name; both views
        // open the same picker when clicked.
        rootView.findViewById<TextView>(R.id.select_clickable).isGone = true
        rootView.findViewById<TextView>(R.id.response_area).apply {
            isVisible = true
            this.text = text
        }
    }

    private fun getFieldsText(): String? {
        // Returns null when the fragment has no arguments, for example if it was created without
        // getScreen.
        return arguments?.getString(QrStatusType.QRCODE_TEXT.name)
    }
}
