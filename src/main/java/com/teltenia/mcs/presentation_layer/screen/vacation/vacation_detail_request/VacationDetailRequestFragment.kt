/*
 * Shows one vacation request. The fragment wires each action button and the withdraw-reason field
 * to VacationDetailRequestPresenter, and the presenter drives the screen back through the
 * VacationDetailRequestView setters, which toggle buttons, fill the employee and signer rows and
 * lay out the dates. The presenter is built from the request id in the fragment arguments plus the
 * callback field, so the screen is meant to be created through one of the getScreen factories,
 * which set both. Views are looked up again on every call, through rootView or view, so the
 * setters work only once the layout exists.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_detail_request

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.binaryfork.spanny.Spanny
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.vacation.VacationRequest
import com.teltenia.mcs.extension.addTextListener
import com.teltenia.mcs.extension.capitalize
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleFragment
import com.teltenia.mcs.presentation_layer.dialog.StatusChangeChoiceDialog
import java.text.SimpleDateFormat
import java.util.Locale

class VacationDetailRequestFragment : CollapsingTitleFragment(), VacationDetailRequestView {

    /**
     * Filled by the presenter binder with the instance returned from providePresenter; reading it
     * before binding throws UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: VacationDetailRequestPresenter

    /**
     * Day.month.four-digit-year pattern in the device locale, shared by the start, end and
     * creation dates.
     */
    private val dateFormat = SimpleDateFormat(
        "dd.MM.yyyy",
        Locale.getDefault()
    )

    /**
     * EEEE gives the full weekday name in the device language, which is then passed through
     * capitalize.
     */
    private val weekDayFormat = SimpleDateFormat(
        "EEEE",
        Locale.getDefault()
    )

    /**
     * Called through the binder when the presenter is created. A missing arguments bundle or a
     * missing id passes null as the request id, and callback is whatever getScreen assigned,
     * otherwise null.
     */
    @ProvidePresenter
    fun providePresenter(): VacationDetailRequestPresenter {
        return VacationDetailRequestPresenter(arguments?.getString(REQUEST_ID),
            callback
        )
    }

    override fun getLayoutId() = R.layout.fragment_vacation_detail_request
    override fun getErrorLayoutId() = R.layout.inc_error_base

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initToolbarBackButton(R.drawable.back)

        setTitle(R.string.request_for_vacation)

        // The decision dialog offers only the actions the loaded vacation user allows: approve and
        // reject together, cancel, all three, or nothing. When the presenter has no user yet, the
        // dialog still opens, with an empty choice list.
        rootView.findViewById<Button>(R.id.request_decision_button).setOnClickListener {
            val vacationUser = presenter.getVacationUser()

            val choices = mutableListOf<StatusChangeChoiceDialog.ChoiceType>()

            if (vacationUser != null) {
                if (vacationUser.isCanApproveOrReject()) {
                    choices.addAll(
                        listOf(
                            StatusChangeChoiceDialog.ChoiceType.APPROVE,
                            StatusChangeChoiceDialog.ChoiceType.REJECT
                        )
                    )
                }

                if (vacationUser.isCanCancelPlannedVacation()) {
                    choices.add(StatusChangeChoiceDialog.ChoiceType.CANCEL)
                }
            }

            val dialog = StatusChangeChoiceDialog(
                context,
                R.string.decision_for_request,
                choiceTypes = choices
            ) {
                // Each choice maps to one presenter action; any other ChoiceType value is ignored.
                when (it) {
                    StatusChangeChoiceDialog.ChoiceType.APPROVE -> presenter.onApproveButtonCLicked()
                    StatusChangeChoiceDialog.ChoiceType.REJECT -> presenter.onRejectReasonButtonClicked()
                    StatusChangeChoiceDialog.ChoiceType.CANCEL -> presenter.onCancelReasonButtonClicked()
                    else -> {}
                }
            }

            dialog.show()
        }

        rootView.findViewById<Button>(R.id.vacation_calendar_button).setOnClickListener {
            presenter.onCalendarButtonClicked()
        }

        rootView.findViewById<Button>(R.id.vacation_schedule_button).setOnClickListener {
            presenter.onScheduleButtonClicked()
        }

        rootView.findViewById<Button>(R.id.withdraw_request_button).setOnClickListener {
            presenter.onWithdrawRequestButtonClicked()
        }

        // Every edit of the reason goes to the presenter; whether the withdraw button is enabled
        // is set separately, through setWithdrawRequestButtonEnabled.
        rootView.findViewById<EditText>(R.id.ed_withdraw_reason).addTextListener {
            presenter.onWithdrawTextChanged(it)
        }

        // Marks the withdraw-reason label as required by appending the red star after its text.
        rootView.findViewById<TextView>(R.id.vacation_transfer_reason_text_view).text =
            getSpannyText(R.string.vacation_withdraw_reason)

        rootView.findViewById<Button>(R.id.send_new_request_button).setOnClickListener {
            presenter.onNewRequestButtonClicked()
        }

        rootView.findViewById<Button>(R.id.reschedule_button).setOnClickListener {
            presenter.onRescheduleButtonClicked()
        }

        rootView.findViewById<Button>(R.id.approve_button).setOnClickListener {
            presenter.onMyVacationApproveButtonClicked()
        }

        rootView.findViewById<Button>(R.id.read_order_button).setOnClickListener {
            presenter.onReadOrderButtonClicked()
        }
    }

    /**
     * Builds a label with the required-field star. With isStarAtTheEnd true (the default), the
     * result is the label followed by the text of R.string.required_field_star, otherwise the star
     * comes first. Only the star carries the red color span.
     */
    private fun getSpannyText(
        stringRes: Int,
        isStarAtTheEnd: Boolean = true
    ): Spanny {
        // requireContext throws when the fragment has no context; here it runs from onViewCreated,
        // where the context exists.
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.red))

        return if (isStarAtTheEnd) {
            Spanny(getString(stringRes)).append(
                getString(R.string.required_field_star),
                colorSpan
            )
        } else {
            Spanny(
                getString(R.string.required_field_star),
                colorSpan
            ).append(getString(stringRes))
        }
    }

    override fun setError(error: String?) {
        rootView.findViewById<TextView>(R.id.error_text_view).text = error
    }

    override fun setWithdrawRequestButtonVisible(isVisible: Boolean) {
        // Acts on the withdraw_layout container as a whole, not on withdraw_request_button itself.
        val layout = rootView.findViewById<LinearLayout>(R.id.withdraw_layout)
        layout.setVisibleOrGone(isVisible)
    }

    override fun setWithdrawRequestButtonEnabled(isEnabled: Boolean) {
        rootView.findViewById<Button>(R.id.withdraw_request_button).isEnabled = isEnabled
    }

    override fun setDecisionByApproverButtonVisible(isVisible: Boolean) {
        val button = rootView.findViewById<Button>(R.id.request_decision_button)
        button.setVisibleOrGone(isVisible)
    }

    override fun setApproveButtonVisible(isVisible: Boolean) {
        val button = rootView.findViewById<Button>(R.id.approve_button)
        button.setVisibleOrGone(isVisible)
    }

    override fun setRescheduleButtonVisible(isVisible: Boolean) {
        val button = rootView.findViewById<Button>(R.id.reschedule_button)
        button.setVisibleOrGone(isVisible)
    }

    override fun setNewRequestButtonVisible(isVisible: Boolean) {
        val button = rootView.findViewById<Button>(R.id.send_new_request_button)
        button.setVisibleOrGone(isVisible)
    }

    override fun setReadOrderButtonVisible(isVisible: Boolean) {
        val button = rootView.findViewById<Button>(R.id.read_order_button)
        button.setVisibleOrGone(isVisible)
    }

    /**
     * color must already be a resolved ARGB int, as setTextColor expects, not a color resource id.
     */
    override fun setVacationRequestStatusText(text: String, color: Int) {
        rootView.findViewById<TextView>(R.id.request_status_text_view).text = text
        rootView.findViewById<TextView>(R.id.request_status_text_view).setTextColor(color)
    }

    override fun setEmployeeLayoutVisible(isVisible: Boolean) {
        rootView.findViewById<RelativeLayout>(R.id.employee_layout).setVisibleOrGone(isVisible)
    }

    override fun updateEmployeeView(fullName: String?, positionName: String?) {
        rootView.findViewById<TextView>(R.id.employee_position_text_view).text = positionName
        rootView.findViewById<TextView>(R.id.employee_full_name_text_view).text = fullName
    }

    override fun setTitleText(title: String) {
        setTitle(title)
    }

    override fun updateSignerEmployeeView(fullName: String?) {
        // A null name shows "-", so the row is never blank; the other single-name rows below
        // follow the same rule.
        view!!.findViewById<TextView>(R.id.signer_text_view).text = fullName ?: "-"
    }

    override fun updateOtherSignersView(fullNames: List<String>) {
        // Names are joined with a comma and a space, so two names A and B give "A, B"; an empty
        // list yields an empty string, which becomes "-".
        val text = fullNames.joinToString(", ")

        view!!.findViewById<TextView>(R.id.other_signers_text_view).text = text.ifEmpty { "-" }
    }

    override fun updateFunctionalManagerEmployeeView(fullName: String?) {
        view!!.findViewById<TextView>(R.id.functional_manager_text_view).text = fullName ?: "-"
    }

    override fun updateApproverEmployeeView(fullName: String?) {
        view!!.findViewById<TextView>(R.id.approver_vacation_person_text_view).text =
            fullName ?: "-"
    }

    override fun updateDeputyEmployeeView(fullName: String?) {
        view!!.findViewById<TextView>(R.id.deputy_text_view).text = fullName ?: "-"
    }

    override fun updateVacationRequestInfoView(vacationRequest: VacationRequest) {
        // A null date falls back to 0 ms, which both formatters render as the epoch day in the
        // device time zone.
        with(rootView) {
            findViewById<TextView>(R.id.start_date_text_view).text =
                dateFormat.format(vacationRequest.dateFrom ?: 0L)
            findViewById<TextView>(R.id.start_week_day_text_view).text =
                weekDayFormat.format(vacationRequest.dateFrom ?: 0L).capitalize()

            // The same count picks the plural form of the days label under the device locale's
            // plural rules, for example 1 versus 5.
            val daysCount = vacationRequest.getDurationInDays()

            findViewById<TextView>(R.id.days_count_text_view).text = daysCount.toString()
            findViewById<TextView>(R.id.days_placeholder_text_view).text = resources.getQuantityString(
                R.plurals.days,
                daysCount
            )

            findViewById<TextView>(R.id.end_date_text_view).text =
                dateFormat.format(vacationRequest.dateTo ?: 0L)
            findViewById<TextView>(R.id.end_week_day_text_view).text =
                weekDayFormat.format(vacationRequest.dateTo ?: 0L).capitalize()

            findViewById<TextView>(R.id.date_created_text_view).text =
                dateFormat.format(vacationRequest.dateCreate ?: 0L)

            // The vacation kind supplies the string resource shown as the type label.
            findViewById<TextView>(R.id.vacation_type_text_view).text =
                getString(vacationRequest.getVacationKind().stringRes)

            updateDaysDifferenceView(vacationRequest)
        }
    }

    /**
     * Picks one of three states by comparing the dates with the current time. A start still ahead
     * shows the days until the start, an end already past shows the ended text, and any other case
     * (now between start and end) shows the days until the end. A null start counts as 0, so it is
     * never ahead and the end decides; a null end counts as 0 and falls in the ended state unless
     * the start is ahead.
     */
    private fun updateDaysDifferenceView(vacationRequest: VacationRequest) {
        val now = System.currentTimeMillis()

        if (((vacationRequest.dateFrom ?: 0L) > now)) {
            rootView.findViewById<TextView>(R.id.days_count_difference_placeholder)
                .setText(R.string.days_count_to_vacation_start)

            val daysCount = vacationRequest.getDaysCountToVacationStart().toString()

            rootView.findViewById<TextView>(R.id.days_count_difference_text_view).text = daysCount
        } else if (((vacationRequest.dateTo ?: 0L) < now)) {
            // In the ended state the placeholder is hidden, and the value view shows the
            // vacation_is_end text instead of a number.
            rootView.findViewById<TextView>(R.id.days_count_difference_placeholder)
                .setVisibleOrGone(false)

            rootView.findViewById<TextView>(R.id.days_count_difference_text_view)
                .setText(R.string.vacation_is_end)
        } else {
            rootView.findViewById<TextView>(R.id.days_count_difference_placeholder)
                .setText(R.string.days_count_to_vacation_end)

            val daysCount = vacationRequest.getDaysCountToVacationEnd().toString()
            rootView.findViewById<TextView>(R.id.days_count_difference_text_view).text = daysCount
        }
    }

    /**
     * Returns a color resource id, not a resolved color.
     */
    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }

    /**
     * Held only in memory, not in the arguments Bundle; getScreen assigns it right after
     * construction, and providePresenter passes it straight into the presenter constructor.
     */
    var callback: ((VacationRequest) -> Unit)? = null

    companion object {

        const val REQUEST = "request"
        /**
         * REQUEST_ID is the key providePresenter reads to build the presenter.
         */
        const val REQUEST_ID = "request_id"

        /**
         * Returns a Cicerone screen whose createFragment builds a fresh fragment on each call,
         * with its arguments and callback attached.
         */
        fun getScreen(
            request: VacationRequest,
            callback: ((VacationRequest) -> Unit)?
        ): FragmentScreen {
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {

                    val fragment = VacationDetailRequestFragment()
                    val bundle = Bundle()

                    // This overload stores the whole request under REQUEST, and its code, the id
                    // the presenter loads, under REQUEST_ID.
                    bundle.putSerializable(REQUEST, request)
                    bundle.putString(REQUEST_ID, request.code)

                    fragment.arguments = bundle
                    fragment.callback = callback

                    return fragment
                }
            }
        }

        /**
         * Used when only the id is known. The bundle then holds just REQUEST_ID, which may be
         * null, and the presenter receives that value unchanged.
         */
        fun getScreen(
            requestId: String?,
            callback: ((VacationRequest) -> Unit)?
        ): FragmentScreen {
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {

                    val fragment = VacationDetailRequestFragment()
                    val bundle = Bundle()

                    bundle.putString(REQUEST_ID, requestId)

                    fragment.arguments = bundle
                    fragment.callback = callback

                    return fragment
                }
            }
        }
    }
}
