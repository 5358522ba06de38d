/*
 * Runs the form screen for a new vacation request. onViewCreated wires the buttons, switches, the
 * transfer-reason field and the other-signers list to presenter callbacks. The presenter pushes
 * state back through the VacationNewRequestView overrides, which write text, visibility, lists and
 * enabled state into views looked up from rootView each time. Each person slot (signer, approver,
 * alternate, functional manager) switches between a pick button and an inflated employee card that
 * reopens the picker when tapped. The date buttons only become clickable after the presenter
 * supplies picker configs.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_new_request

import android.graphics.Typeface
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.binaryfork.spanny.Spanny
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.extension.addTextListener
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.extension.toEditable
import com.teltenia.mcs.presentation_layer.adapter.EmployeesClosingAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.dialog.DatePickerDialog
import com.teltenia.mcs.presentation_layer.view_holder.EmployeesClosingViewHolder

class VacationNewRequestFragment : CollapsingTitleFragment(), VacationNewRequestView {

    /**
     * Gives the router a screen that builds a new fragment each time it is created; the factory
     * argument is not used.
     */
    companion object {
        fun getScreen(): FragmentScreen
            = object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment =
                    VacationNewRequestFragment()
            }
    }

    /**
     * lateinit: set through the binder's bind, so reading it before the MVP library binds the
     * presenter throws UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: VacationNewRequestPresenter

    /**
     * One adapter kept for the fragment's whole life, attached in onViewCreated, so
     * updateOtherSignersPersons only has to swap its data.
     */
    private val otherSignersAdapter = EmployeesClosingAdapter()
    /**
     * Fallback label for every update method that receives null text, and the value used to clear
     * the transfer-reason field.
     */
    private val emptyText = ""

    override fun getLayoutId(): Int? {
        return R.layout.fragment_vacation_new_request
    }

    /**
     * No click listener is set here for the start or end date buttons; those are set only by
     * setVacationStartDateConfig and setVacationEndDateConfig.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.close)
        setTitle(R.string.new_request)
        initSpanViews()
        // Fills the duration label with a count of 0 days before the presenter reports a real
        // range.
        updateDateDifferenceView(0)

        rootView.findViewById<Button>(R.id.vacation_type_Button).setOnClickListener {
            presenter.onVacationTypeButtonClicked()
        }
        rootView.findViewById<Button>(R.id.vacation_transfer_reason_Button)
            .setOnClickListener {
                presenter.onTransferReasonButtonClicked()
            }
        // Every edit forwards the field's current text to the presenter.
        rootView.findViewById<EditText>(R.id.ed_transfer_reason).addTextListener {
            presenter.onTransferReasonDescriptionChanged(it)
        }
        rootView.findViewById<Button>(R.id.otherSignersButton).setOnClickListener {
            presenter.onAddOtherSignersButtonClicked()
        }
        // Tapping a signer row does nothing; only deletion reaches the presenter, and the shown
        // list changes only when updateOtherSignersPersons is called.
        otherSignersAdapter.setListener(object : EmployeesClosingViewHolder.ViewHolderListener {
            override fun onItemClicked(employee: Employee) {
            }

            override fun onItemDelete(employee: Employee) {
                presenter.onOtherSignerDeleteButtonClicked(employee)
            }

        })
        rootView.findViewById<RecyclerView>(R.id.otherSignersRecyclerView).layoutManager =
            SafeLinearLayoutManager(context)
        rootView.findViewById<RecyclerView>(R.id.otherSignersRecyclerView).adapter = otherSignersAdapter
        rootView.findViewById<Button>(R.id.signerPersonButton).setOnClickListener {
            presenter.onSignerPersonButtonClicked()
        }
        rootView.findViewById<Button>(R.id.approverPersonButton).setOnClickListener {
            presenter.onApproverPersonButtonClicked()
        }
        rootView.findViewById<Button>(R.id.alternatePersonButton).setOnClickListener {
            presenter.onAlternatePersonButtonClicked()
        }
        rootView.findViewById<Button>(R.id.functionalManagerButton).setOnClickListener {
            presenter.onFunctionalManagerButtonClicked()
        }
        // A click listener fires on user taps, not on setChecked from code, so the presenter gets
        // the new isChecked value only for user changes.
        rootView.findViewById<SwitchCompat>(R.id.isMaterialAssistancePaymentButton).setOnClickListener {
            presenter.onMaterialAssistancePaymentChanged(rootView.findViewById<SwitchCompat>(R.id.isMaterialAssistancePaymentButton).isChecked)
        }
        // Same click-based pattern as the material assistance switch, reading the switch state
        // after the tap.
        rootView.findViewById<SwitchCompat>(R.id.isVacationDelayAgreedButton).setOnClickListener {
            presenter.onVacationDelayAgreedChanged(
                rootView.findViewById<SwitchCompat>(R.id.isVacationDelayAgreedButton).isChecked
            )
        }
        // Registers the send button with the progress-button library before
        // setButtonProgressVisibility draws a progress indicator on it.
        bindProgressButton(
            rootView.findViewById<Button>(R.id.sendRequestButton)
        )
        rootView.findViewById<Button>(R.id.sendRequestButton).setOnClickListener {
            presenter.onSendButtonClicked()
        }

    }

    /**
     * Labels the required fields with a red star marker built by getSpannyText.
     */
    private fun initSpanViews() {
        rootView.findViewById<TextView>(R.id.vacation_date_TextView)
            .text = getSpannyText(R.string.vacation_dates)
        rootView.findViewById<TextView>(R.id.vacation_type_TextView)
            .text = getSpannyText(R.string.vacation_type)
        rootView.findViewById<TextView>(R.id.vacation_transfer_reason_EditText)
            .text = getSpannyText(R.string.vacation_transfer_reason)
        rootView.findViewById<TextView>(R.id.signerTextView)
            .text = getSpannyText(R.string.matching_vacation_person)
        rootView.findViewById<TextView>(R.id.approverPersonTextView)
            .text = getSpannyText(R.string.approving_vacation_person)
        // The required-field legend puts the star before its text instead of after.
        rootView.findViewById<TextView>(R.id.requiredFieldTextView)
            .text = getSpannyText(R.string.required_fields, isStarAtTheEnd = false)
    }

    /**
     * With label text L and star S, the default gives L followed by a red S; with isStarAtTheEnd
     * false it gives a red S followed by L. Only the star carries the colour span.
     */
    private fun getSpannyText(@StringRes resId: Int, isStarAtTheEnd: Boolean = true): Spanny {
        // A fresh span is made on every call; requireContext throws IllegalStateException if the
        // fragment is not attached.
        val colorRed = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.red))
        return if (isStarAtTheEnd)
            Spanny(getString(resId))
                .append(getString(R.string.required_field_star), colorRed)
        else
            Spanny(getString(R.string.required_field_star), colorRed)
                .append(getString(resId))
    }

    /**
     * A null type resets the button to the fallback label.
     */
    override fun updateVacationType(text: String?) {
        rootView.findViewById<Button>(R.id.vacation_type_Button).text = text ?: emptyText
    }

    override fun updateTransferReason(text: String?) {
        rootView.findViewById<Button>(R.id.vacation_transfer_reason_Button).text = text ?: emptyText
    }

    /**
     * Shows or hides the whole transfer-reason block; updateTransferReasonEditTextVisibility
     * controls only the free-text field inside it.
     */
    override fun updateTransferReasonLayoutVisibility(isVisible: Boolean) {
        rootView.findViewById<LinearLayout>(R.id.transfer_reason_layout).setVisibleOrGone(isVisible)
    }

    override fun updateTransferReasonEditTextVisibility(isVisible: Boolean) {
        rootView.findViewById<EditText>(R.id.ed_transfer_reason).setVisibleOrGone(isVisible)
    }

    /**
     * Resets the free-text reason by assigning an Editable made from the fallback text.
     */
    override fun clearTransferReasonText() {
        rootView.findViewById<EditText>(R.id.ed_transfer_reason).text = emptyText.toEditable()
    }

    override fun updateStartDateView(text: String?) {
        rootView.findViewById<Button>(R.id.dateStartButton).text = text ?: emptyText
    }

    override fun updateEndDateView(text: String?) {
        rootView.findViewById<Button>(R.id.dateEndButton).text = text ?: emptyText
    }

    /**
     * Joins a prefix, the count in bold, a space and the plural form Android picks for that count
     * by locale rules. Example: 5 gives the prefix, bold "5", a space, then the days plural for
     * quantity 5.
     */
    override fun updateDateDifferenceView(daysCount: Int) {
        rootView.findViewById<TextView>(R.id.datesDifferenceTextView)
            .text = Spanny(getString(R.string.selected_vacation_duration_1))
            .append(daysCount.toString(), StyleSpan(Typeface.BOLD))
            .append(" ")
            .append(resources.getQuantityString(R.plurals.days, daysCount))
    }

    /**
     * Null shows the pick button and hides the card container; non-null hides the button, empties
     * the container, inflates a fresh employee item with name and position, and adds it.
     * removeAllViews keeps repeated calls from stacking cards, and inflating with attachToRoot
     * false lets addView add the item exactly once.
     */
    override fun updateMainSigner(employee: Employee?) {
        with(rootView) {
            findViewById<Button>(R.id.signerPersonButton)
                .setVisibleOrGone(employee == null)
            findViewById<LinearLayout>(R.id.signer_person_layout)
                .setVisibleOrGone(employee != null)
            if (employee != null) {
                findViewById<LinearLayout>(R.id.signer_person_layout)
                    .removeAllViews()
                val view = layoutInflater.inflate(
                    R.layout.item_employee_button,
                    findViewById<LinearLayout>(R.id.signer_person_layout),
                    false
                )
                with(view) {
                    findViewById<TextView>(R.id.employeeNameTextView)
                        .text = employee.getFullName()
                    findViewById<TextView>(R.id.employeeRoleTextView)
                        .text = employee.positionName
                    // Tapping the shown card goes to the same presenter callback as the pick
                    // button, so the signer can be replaced.
                    setOnClickListener { presenter.onSignerPersonButtonClicked() }
                }
                findViewById<LinearLayout>(R.id.signer_person_layout).addView(view)
            }
        }
    }

    /**
     * The card is hidden when the list is empty, yet the adapter still receives the empty list.
     */
    override fun updateOtherSignersPersons(employees: List<Employee>) {
        rootView.findViewById<CardView>(R.id.otherSignersCardView).setVisibleOrGone(employees.isNotEmpty())
        otherSignersAdapter.setData(employees)
    }

    /**
     * Same button-or-card switch as updateMainSigner, for the approver slot.
     */
    override fun updateApproverPerson(employee: Employee?) {
        with(rootView) {
            findViewById<Button>(R.id.approverPersonButton)
                .setVisibleOrGone(employee == null)
            findViewById<LinearLayout>(R.id.approver_person_layout)
                .setVisibleOrGone(employee != null)
            if (employee != null) {
                findViewById<LinearLayout>(R.id.approver_person_layout)
                    .removeAllViews()
                val view = layoutInflater.inflate(
                    R.layout.item_employee_button,
                    findViewById<LinearLayout>(R.id.approver_person_layout),
                    false
                )
                with(view) {
                    findViewById<TextView>(R.id.employeeNameTextView)
                        .text = employee.getFullName()
                    findViewById<TextView>(R.id.employeeRoleTextView)
                        .text = employee.positionName
                    setOnClickListener { presenter.onApproverPersonButtonClicked() }
                }
                findViewById<LinearLayout>(R.id.approver_person_layout).addView(view)
            }
        }
    }

    /**
     * Hides the whole approver section, separate from the button-or-card switch done in
     * updateApproverPerson.
     */
    override fun updateApproverVisibility(isVisible: Boolean) {
        rootView.findViewById<LinearLayout>(R.id.select_approver_person_layout).setVisibleOrGone(isVisible)
    }

    /**
     * Same button-or-card switch as updateMainSigner; tapping the card reopens the alternate
     * picker.
     */
    override fun updateAlternatePerson(employee: Employee?) {
        with(rootView) {
            findViewById<Button>(R.id.alternatePersonButton)
                .setVisibleOrGone(employee == null)
            findViewById<LinearLayout>(R.id.alternate_person_layout)
                .setVisibleOrGone(employee != null)
            if (employee != null) {
                findViewById<LinearLayout>(R.id.alternate_person_layout)
                    .removeAllViews()
                val view = layoutInflater.inflate(
                    R.layout.item_employee_button,
                    findViewById<LinearLayout>(R.id.alternate_person_layout),
                    false
                )
                with(view) {
                    findViewById<TextView>(R.id.employeeNameTextView)
                        .text = employee.getFullName()
                    findViewById<TextView>(R.id.employeeRoleTextView)
                        .text = employee.positionName
                    setOnClickListener { presenter.onAlternatePersonButtonClicked() }
                }
                findViewById<LinearLayout>(R.id.alternate_person_layout).addView(view)
            }
        }
    }

    /**
     * Same button-or-card switch as updateMainSigner; tapping the card reopens the functional
     * manager picker.
     */
    override fun updateFunctionalManager(employee: Employee?) {
        with(rootView) {
            findViewById<Button>(R.id.functionalManagerButton)
                .setVisibleOrGone(employee == null)
            findViewById<LinearLayout>(R.id.functional_manager_layout)
                .setVisibleOrGone(employee != null)
            if (employee != null) {
                findViewById<LinearLayout>(R.id.functional_manager_layout)
                    .removeAllViews()
                val view = layoutInflater.inflate(
                    R.layout.item_employee_button,
                    findViewById<LinearLayout>(R.id.functional_manager_layout),
                    false
                )
                with(view) {
                    findViewById<TextView>(R.id.employeeNameTextView)
                        .text = employee.getFullName()
                    findViewById<TextView>(R.id.employeeRoleTextView)
                        .text = employee.positionName
                    setOnClickListener { presenter.onFunctionalManagerButtonClicked() }
                }
                findViewById<LinearLayout>(R.id.functional_manager_layout).addView(view)
            }
        }
    }

    /**
     * Hides the whole functional manager section, separate from updateFunctionalManager's
     * button-or-card switch.
     */
    override fun updateFunctionalManagerVisibility(isVisible: Boolean) {
        rootView.findViewById<LinearLayout>(R.id.select_functional_manager_layout)
            .setVisibleOrGone(isVisible)
    }

    /**
     * Shares isEnabled with setButtonProgressVisibility; whichever runs last decides, so hiding
     * progress leaves the button enabled.
     */
    override fun setSendButtonEnabled(isEnabled: Boolean) {
        rootView.findViewById<Button>(R.id.sendRequestButton).isEnabled = isEnabled
    }

    /**
     * Each call replaces the start button's listener; each tap builds a new dialog from this
     * config and passes the chosen date to onStartDateChanged.
     */
    override fun setVacationStartDateConfig(config: DatePickerDialog.DialogConfig) {
        rootView.findViewById<Button>(R.id.dateStartButton).setOnClickListener {
            DatePickerDialog(
                context,
                config
            ) { presenter.onStartDateChanged(it) }.show()
        }
    }

    /**
     * Mirrors the start-date setup for the end button, reporting to onEndDateChanged.
     */
    override fun setVacationEndDateConfig(config: DatePickerDialog.DialogConfig) {
        rootView.findViewById<Button>(R.id.dateEndButton).setOnClickListener {
            DatePickerDialog(
                context,
                config
            ) { presenter.onEndDateChanged(it) }.show()
        }
    }

    override fun setMaterialAssistancePaymentLayoutVisible(isVisible: Boolean) {
        rootView.findViewById<LinearLayout>(R.id.isMaterialAssistancePaymentLayout).setVisibleOrGone(isVisible)
    }

    override fun setVacationDelayAgreedLayoutVisible(isVisible: Boolean) {
        rootView.findViewById<LinearLayout>(R.id.isVacationDelayAgreedLayout).setVisibleOrGone(isVisible)
    }

    /**
     * While progress shows, the button is disabled so it cannot be pressed again; hiding progress
     * puts back the send_for_matching label.
     */
    override fun setButtonProgressVisibility(isVisible: Boolean) {
        with(rootView.findViewById<Button>(R.id.sendRequestButton)) {
            isEnabled = !isVisible
            if (isVisible) {
                showProgress {
                    progressColorRes = R.color.colorPrimary
                }
            } else {
                hideProgress(R.string.send_for_matching)
            }
        }
    }

    /**
     * Returns a colour resource id, not a resolved colour value.
     */
    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }
}
