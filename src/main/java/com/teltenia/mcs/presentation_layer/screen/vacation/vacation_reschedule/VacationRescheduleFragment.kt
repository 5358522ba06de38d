/*
 * Shows a form for rescheduling a vacation request and acts as a passive view for
 * VacationReschedulePresenter. onViewCreated forwards clicks, text edits and signer deletions to
 * presenter callbacks. The presenter sends back labels, date-picker configs, signers, visibility
 * flags and progress state through the VacationRescheduleView methods. The request reaches the
 * presenter through the fragment arguments: getScreen stores it and providePresenter reads it. The
 * date buttons open a picker only after the presenter has sent their config.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_reschedule

import android.graphics.Typeface
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.binaryfork.spanny.Spanny
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.model.vacation.VacationPlanDataInfo
import com.teltenia.mcs.data_layer.model.vacation.VacationRequest
import com.teltenia.mcs.extension.addTextListener
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.EmployeesClosingAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.dialog.DatePickerDialog
import com.teltenia.mcs.presentation_layer.view_holder.EmployeesClosingViewHolder
import kotlinx.android.synthetic.main.fragment_vacation_reschedule.view.*

class VacationRescheduleFragment : CollapsingTitleFragment(), VacationRescheduleView {

    companion object {

        /**
         * This argument key is shared by getScreen, which writes the request, and
         * providePresenter, which reads it back.
         */
        const val REQUEST = "request"

        /**
         * Each createFragment call builds a new fragment with the request serialized into its
         * arguments. Because the request lives in the arguments, the presenter can be rebuilt from
         * them whenever the fragment is.
         */
        fun getScreen(request: VacationRequest): FragmentScreen =
            object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment =
                    VacationRescheduleFragment().apply {
                        arguments = Bundle().apply { putSerializable(REQUEST, request) }
                    }
            }
    }

    @InjectPresenter
    lateinit var presenter: VacationReschedulePresenter

    // The adapter is created once per fragment instance. Its list is replaced only by
    // updateOtherSignersPersons.
    private val otherSignersAdapter = EmployeesClosingAdapter()

    @ProvidePresenter
    fun providePresenter(): VacationReschedulePresenter {
        // This requires the fragment to have been created through getScreen. If the REQUEST
        // argument is missing, this non-null cast fails.
        val request = arguments?.getSerializable(REQUEST) as VacationRequest
        return VacationReschedulePresenter(request)
    }

    override fun getLayoutId() = R.layout.fragment_vacation_reschedule

    override fun getWindowBackgroundColor() = R.color.bgLightColor


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.close)
        setTitle(R.string.reschedule_request)

        initSpanViews()

        // Before the presenter reports a real difference, the label shows a zero-day duration.
        updateDateDifferenceView(0)
        rootView.vacationTransferTypeButton.setOnClickListener {
            presenter.onVacationTransferTypeButtonClicked()
        }
        rootView.vacationTransferFormatButton.setOnClickListener {
            presenter.onVacationTransferFormatButtonClicked()
        }
        // Every text change is passed to the presenter, not only the final value.
        rootView.edTransferReason.addTextListener {
            presenter.onTransferReasonDescriptionChanged(it)
        }
        rootView.otherSignersButton.setOnClickListener {
            presenter.onAddOtherSignersButtonClicked()
        }
        // Taps on a signer row do nothing. Only the delete action reaches the presenter.
        otherSignersAdapter.setListener(object : EmployeesClosingViewHolder.ViewHolderListener {
            override fun onItemClicked(employee: Employee) = Unit
            override fun onItemDelete(employee: Employee) {
                presenter.onOtherSignerDeleteButtonClicked(employee)
            }
        })
        rootView.otherSignersRecyclerView.layoutManager = SafeLinearLayoutManager(context)
        rootView.otherSignersRecyclerView.adapter = otherSignersAdapter
        rootView.signerPersonButton.setOnClickListener {
            presenter.onSignerPersonButtonClicked()
        }
        // This registers the button with the progress-button library. That must happen before
        // showProgress or hideProgress is used in setButtonProgressVisibility.
        bindProgressButton(rootView.sendRequestButton)
        rootView.sendRequestButton.setOnClickListener {
            presenter.onSendButtonClicked()
        }
    }

    private fun initSpanViews() {
        rootView.vacationTransferTypePersonTextView.text =
            getSpannyText(R.string.vacation_transfer_type)
        rootView.vacationTransferTitleTextView.text =
            getSpannyText(R.string.planned_vacation_transfer)
        rootView.transferDatesTextView.text = getSpannyText(R.string.transfer_dates)
        // The whole-transfer and the partial-transfer sections reuse the same transfer_dates
        // label.
        rootView.transferDatesPartsTextView.text = getSpannyText(R.string.transfer_dates)
        rootView.signerTextView.text = getSpannyText(R.string.matching_vacation_person)
        rootView.transferReasonTextView.text = getSpannyText(R.string.vacation_transfer_reason)
    }

    // Builds a required-field label: the string resource followed by the required_field_star
    // string in red. Every caller here uses the default true; passing false puts the star first
    // instead.
    private fun getSpannyText(@StringRes resId: Int, isStarAtTheEnd: Boolean = true): Spanny {
        val span = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.red))
        return  if (isStarAtTheEnd) {
             Spanny(getString(resId)).append(getString(R.string.required_field_star), span)
        } else {
            Spanny(getString(R.string.required_field_star), span).append(getString(resId))
        }
    }

    override fun updateTransferFormat(text: String?) {
        rootView.vacationTransferFormatButton.text = text.orEmpty()
    }

    override fun updateTransferType(text: String?) {
        rootView.vacationTransferTypeButton.text = text.orEmpty()
    }

    override fun updateStartDateView(text: String?) {
        rootView.dateStartButton.text = text.orEmpty()
    }

    override fun updateEndDateView(text: String?) {
        rootView.dateEndButton.text = text.orEmpty()
    }

    // For daysCount 5, the text is rescheduled_vacation_duration_1, then a bold "5", a space, and
    // the days plural form that the locale's quantity rules select for 5.
    override fun updateDateDifferenceView(daysCount: Int) {
        rootView.rescheduledVacationsDurationTextView.text =
            Spanny(getString(R.string.rescheduled_vacation_duration_1))
                .append(daysCount.toString(), StyleSpan(Typeface.BOLD))
                .append(" ")
                .append(resources.getQuantityString(R.plurals.days, daysCount))
    }

    // Each new config replaces the click listener, so the latest config is used for the next
    // picker. The picked date goes to onStartDateChanged, not to the button text. The text changes
    // only when the presenter calls updateStartDateView.
    override fun setVacationStartDateConfig(config: DatePickerDialog.DialogConfig) {
        rootView.dateStartButton.setOnClickListener {
            DatePickerDialog(context, config) { presenter.onStartDateChanged(it) }.show()
        }
    }

    override fun setVacationEndDateConfig(config: DatePickerDialog.DialogConfig) {
        rootView.dateEndButton.setOnClickListener {
            DatePickerDialog(context, config) { presenter.onEndDateChanged(it) }.show()
        }
    }

    override fun updateStartDatePartView(text: String?) {
        rootView.dateStartPartsButton.text = text.orEmpty()
    }

    override fun updateEndDatePartView(text: String?) {
        rootView.dateEndPartsButton.text = text.orEmpty()
    }

    // This uses the same format as updateDateDifferenceView, but for the partial-transfer section.
    override fun updateDateDifferencePartView(daysCount: Int) {
        rootView.rescheduledVacationsDurationPartsTextView.text =
            Spanny(getString(R.string.rescheduled_vacation_duration_1))
                .append(daysCount.toString(), StyleSpan(Typeface.BOLD))
                .append(" ")
                .append(resources.getQuantityString(R.plurals.days, daysCount))
    }

    // Partial-transfer pickers report to their own presenter callbacks, which keeps their dates
    // separate from the main date range.
    override fun setVacationStartDatePartConfig(config: DatePickerDialog.DialogConfig) {
        rootView.dateStartPartsButton.setOnClickListener {
            DatePickerDialog(context, config) { presenter.onStartDatePartsChanged(it) }.show()
        }
    }

    override fun setVacationEndDatePartConfig(config: DatePickerDialog.DialogConfig) {
        rootView.dateEndPartsButton.setOnClickListener {
            DatePickerDialog(context, config) { presenter.onEndDatePartsChanged(it) }.show()
        }
    }

    // A null employee shows the pick button and hides the layout. A non-null employee hides the
    // button and shows a single inflated card. removeAllViews stops repeated calls from stacking
    // cards. Tapping the card calls onSignerPersonButtonClicked, so the signer can be chosen
    // again.
    override fun updateMainSigner(employee: Employee?) {
        with(rootView) {
            signerPersonButton.setVisibleOrGone(employee == null)
            signerPersonLayout.setVisibleOrGone(employee != null)
            if (employee != null) {
                signerPersonLayout.removeAllViews()
                // The view is inflated with attachToRoot false, so it is added to the layout only
                // once, by the addView call below.
                val buttonView =
                    layoutInflater.inflate(
                        R.layout.item_employee_button,
                        signerPersonLayout,
                        false)
                buttonView.findViewById<TextView>(R.id.employeeNameTextView).text = employee.getFullName()
                buttonView.findViewById<TextView>(R.id.employeeRoleTextView).text =
                    employee.positionName
                buttonView.setOnClickListener {
                    presenter.onSignerPersonButtonClicked()
                }
                signerPersonLayout.addView(buttonView)
            }
        }
    }

    // The whole card is hidden when the list is empty, and the adapter still receives the empty
    // list.
    override fun updateOtherSignersPersons(employees: List<Employee>) {
        rootView.otherSignersCardView.setVisibleOrGone(employees.isNotEmpty())
        otherSignersAdapter.setData(employees)
    }

    override fun setPartsTransferVisibility(isVisible: Boolean) {
        rootView.partTransferDatesLayout.setVisibleOrGone(isVisible)
    }

    // The enabled state is the inverse of the progress flag, so hiding the progress always
    // re-enables the button. hideProgress also restores the send_for_matching label, because the
    // progress indicator replaces the button text.
    override fun setButtonProgressVisibility(isVisible: Boolean) {
        rootView.sendRequestButton.isEnabled = !isVisible
        if (isVisible) {
            rootView.sendRequestButton.showProgress {
                progressColorRes = R.color.colorPrimary
            }
        } else {
            rootView.sendRequestButton.hideProgress(R.string.send_for_matching)
        }
    }

    override fun setSendButtonEnabled(isEnabled: Boolean) {
        rootView.sendRequestButton.isEnabled = isEnabled
    }

    override fun setMergeTransferVisibility(isVisible: Boolean) {}

    override fun setPlannedVacationsList(plannedVacationsList: List<VacationPlanDataInfo>) {}
}
