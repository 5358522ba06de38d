/*
 * Shows a list of other employees' vacation requests and turns user actions into presenter calls.
 * The presenter pushes the list, error text and status messages in through the view interface. The
 * fragment sorts the list by start date before giving it to a single adapter. It passes row taps
 * and the schedule button on to the presenter, which handles navigation. Snackbars report a
 * request's new status or its restoration, anchored to views in this fragment's layout.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_employees_requests

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.vacation.EmployeeVacationRequest
import com.teltenia.mcs.data_layer.model.vacation.VacationRequest
import com.teltenia.mcs.presentation_layer.adapter.vacation_request.VacationRequestAdapter
import com.teltenia.mcs.presentation_layer.adapter.vacation_request.VacationRequestViewHolder
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.custom_view.VerticalStartMarginItemDecorator
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MenuButtonView
import com.teltenia.mcs.presentation_layer.custom_view.snackbar.BaseSnackbar

class VacationEmployeesRequestsFragment : CollapsingTitleFragment(), VacationEmployeesRequestsView {
    @InjectPresenter
    lateinit var presenter: VacationEmployeesRequestsPresenter

    /**
     * One adapter lives as long as the fragment instance and is reused each time the view is
     * created. The flag false sets it up for requests that are not the user's own.
     */
    private val adapter = VacationRequestAdapter(isMyVacationRequest = false)

    companion object {
        // Builds a Cicerone screen whose createFragment ignores the given factory and makes a new,
        // argument-free fragment on each navigation.
        fun getScreen(): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): VacationEmployeesRequestsFragment {
                return VacationEmployeesRequestsFragment()
            }
        }
    }

    /**
     * Layout ids returned to the base fragment, which inflates them as the main content and the
     * error panel whose error_text_view setError writes to.
     */
    override fun getLayoutId(): Int? {
        return R.layout.fragment_vacation_employee_requests
    }

    override fun getErrorLayoutId(): Int? {
        return R.layout.inc_error_base
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is set again on each view creation, so taps on rows always reach the
        // presenter attached at that time. The presenter then opens the detail screen.
        adapter.listener = (object : VacationRequestViewHolder.Listener {
            override fun onVacationRequestClicked(vacationRequest: VacationRequest) {
                presenter.onVacationRequestClicked(vacationRequest)
            }
        })

        initToolbar()
        initToolbarBackButton(R.drawable.back)
        initBottomMenuVisibility(true)
        setTitle(R.string.employees_requests)

        rootView.findViewById<MenuButtonView>(R.id.vacation_schedule_button).setOnClickListener {
            presenter.onVacationScheduleButtonClicked()
        }

        // The recycler view is looked up by id for each of the three setup steps. The decorator
        // receives the constant 1 and the paddingSM size in pixels.
        rootView.findViewById<RecyclerView>(R.id.requests_recycler_view).layoutManager =
            SafeLinearLayoutManager(context)
        rootView.findViewById<RecyclerView>(R.id.requests_recycler_view).adapter = adapter
        rootView.findViewById<RecyclerView>(R.id.requests_recycler_view).addItemDecoration(
            VerticalStartMarginItemDecorator(
                requireContext(),
                1,
                resources.getDimensionPixelOffset(R.dimen.paddingSM)
            )
        )
    }

    override fun updateRequestsView(list: List<VacationRequest>) {
        // Sorting works on a new list, so the presenter's own order is never changed. For example,
        // a request edited on the detail screen is appended at the end of the presenter's list,
        // but it still appears here at its dateFrom position.
        adapter.setData(list.sortedBy { it.dateFrom })
    }

    override fun setError(error: String?) {
        // A null message leaves the error text view empty. Showing or hiding the panel is a
        // separate call from the presenter.
        rootView.findViewById<TextView>(R.id.error_text_view).text = error
    }

    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }

    override fun showSnackbarVacationStatusChanged(request: EmployeeVacationRequest) {
        val vacationRequestState = request.vacationRequest.getVacationState()
        // The flags are checked in order: cancelled, then approved, then rejected, and the first
        // one set wins. If none is set, text stays null and the snackbar is shown without setText.
        val text = when {
            vacationRequestState.isCancelled -> {
                R.string.request_withdrawn
            }
            vacationRequestState.isApproved -> {
                R.string.request_approved
            }
            vacationRequestState.isRejected -> {
                R.string.request_declined
            }
            else -> {
                null
            }
        }
        // Anchored to the recycler view, with a cancel action that only dismisses the snackbar and
        // a countdown value of 5.
        BaseSnackbar.make(rootView.findViewById(R.id.requests_recycler_view) as View).apply {
            text?.let {
                setText(getString(it))
            }
            setAction(getString(R.string.cancel)) { this.dismiss() }
            setCountdownTime(5)
            duration = 0
            show()
        }
    }

    override fun showSnackbarVacationStatusRestored() {
        // Anchored to mainLayout rather than the list, with the returned drawable as its image.
        BaseSnackbar.make(rootView.findViewById(R.id.mainLayout) as View)
            .setText(getString(R.string.request_restored))
            .setImage(ContextCompat.getDrawable(requireContext(), R.drawable.returned)!!)
            .show()
    }
}
