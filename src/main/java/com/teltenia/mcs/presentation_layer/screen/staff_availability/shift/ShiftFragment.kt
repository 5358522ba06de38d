/*
 * Shows the employees of a shift for a chosen date and passes user actions to ShiftPresenter,
 * which updates the screen through the ShiftView callbacks. getScreen puts the personnel number
 * into the fragment's arguments, and providePresenter reads it back to build the presenter. A tap
 * on a status button in the list goes to the presenter, which may answer by calling
 * openStatusesBottomSheet. A tap on the date opens a picker set up by setStaffDateConfig, and the
 * chosen date goes back to the presenter.
 */
package com.teltenia.mcs.presentation_layer.screen.staff_availability.shift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.staff_availability_manager.StaffAvailabilityEmployee
import com.teltenia.mcs.data_layer.response_body.staff_availability.Status
import com.teltenia.mcs.databinding.FragmentShiftBinding
import com.teltenia.mcs.presentation_layer.adapter.staff_availability.ShiftEmployeeAdapter
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment
import com.teltenia.mcs.presentation_layer.dialog.DatePickerDialog
import com.teltenia.mcs.presentation_layer.screen.staff_availability.statuses_sheet.StatusesBottomSheet
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

class ShiftFragment : BaseVBFragment<FragmentShiftBinding>(), ShiftView {

    @InjectPresenter
    lateinit var presenter: ShiftPresenter

    /**
     * The adapter is created on first use from main-thread view callbacks, so it needs no locking,
     * and it stays the same across view recreation for the fragment's lifetime.
     */
    private val adapter: ShiftEmployeeAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ShiftEmployeeAdapter()
    }

    @ProvidePresenter
    fun providePresenter(): ShiftPresenter {
        // If the argument is missing, the presenter gets an empty id instead of null, so creating
        // it still succeeds.
        val employeeId = arguments?.getString(PERSONNEL_ID)
        return ShiftPresenter(employeeId.orEmpty())
    }

    companion object {
        /**
         * getScreen and providePresenter must use this same key, or the id never reaches the
         * presenter.
         */
        private const val PERSONNEL_ID = "staff_employee_user_code"

        @JvmStatic
        fun getScreen(employeePersonalNumber: String): FragmentScreen {
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment =
                    ShiftFragment().apply {
                        arguments = bundleOf(
                            PERSONNEL_ID to employeePersonalNumber,
                        )
                    }
            }
        }
    }

    private var bottomSheet: StatusesBottomSheet? = null
    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentShiftBinding =
        FragmentShiftBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBottomMenuVisibility(true)
        // Each row's status-button tap passes that row's personnel number and status type to the
        // presenter.
        adapter.setOnChangeStatusBtnListener { employeePersonalNum, statusType ->
            presenter.onSetStatusButtonClick(
                employeePersonalNum,
                statusType
            )
        }
        contentBinding.shiftRecyclerView.adapter = adapter
    }

    override fun setEmployeesList(list: List<StaffAvailabilityEmployee>) {
        adapter.submitList(list)
        // Only one of the two views is visible at a time: an empty list hides the recycler and
        // shows the error text.
        contentBinding.shiftRecyclerView.isVisible = list.isNotEmpty()
        contentBinding.errorText.isVisible = list.isEmpty()
    }

    override fun setStaffDateConfig(config: DatePickerDialog.DialogConfig) {
        // This call only installs the click listener, so tapping the date does nothing until the
        // presenter calls it, and each later call replaces the previous config.
        contentBinding.shiftDate.setOnClickListener {
            DatePickerDialog(
                requireContext(),
                config,
                { selectedDate -> presenter.onDateChange(selectedDate) }
            ).show()
        }
    }

    override fun setDate(date: String) {
        contentBinding.shiftDate.text = date
    }

    override fun openStatusesBottomSheet(
        title: String,
        statusesList: List<Status>,
        onSendClick: (Status) -> Unit
    ) {
        // A reference to the newest sheet is kept so that onDestroy can clear it.
        bottomSheet = StatusesBottomSheet.getNewInstance(title, statusesList, onSendClick)
        bottomSheet?.show(childFragmentManager, "statuses_bottom_sheet_dialog")
    }

    override fun showToast(message: String) {
        showMessage(message)
    }

    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the reference means the destroyed fragment no longer holds the sheet.
        bottomSheet = null
    }
}
