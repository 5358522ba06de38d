/*
 * Shows the vacation requests of the current user, or of an employee passed in, as a list sorted
 * by start date. getScreen stores the employee in the fragment arguments, and providePresenter
 * reads it back to build the presenter, which loads the data and calls the view methods here.
 * onViewCreated connects the recycler view, toolbar and new-request button, and sends taps to the
 * presenter. The presenter also asks this fragment to show error text, toggle the button and show
 * status snackbars.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_user_requests

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.model.vacation.VacationRequest
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.vacation_request.VacationRequestAdapter
import com.teltenia.mcs.presentation_layer.adapter.vacation_request.VacationRequestViewHolder
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.custom_view.VerticalStartMarginItemDecorator
import com.teltenia.mcs.presentation_layer.custom_view.snackbar.BaseSnackbar
import kotlinx.android.synthetic.main.fragment_vacation_user_requests.view.*
import kotlinx.android.synthetic.main.inc_error_base.view.*

class VacationUserRequestsFragment : CollapsingTitleFragment(), VacationUserRequestsView {

    override fun getLayoutId(): Int? = R.layout.fragment_vacation_user_requests
    override fun getErrorLayoutId(): Int? = R.layout.inc_error_base
    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    @InjectPresenter
    lateinit var presenter: VacationUserRequestsPresenter

    // Moxy calls this when it first creates the presenter; getScreen puts employee in the
    // arguments, so a fragment the system makes again reads it back.
    @ProvidePresenter
    fun providePresenter() = VacationUserRequestsPresenter(
        employee = employee
    )

    // Kept as a field, so it outlives a recreated view; each onViewCreated attaches this same
    // adapter to the new recycler view.
    private val adapter = VacationRequestAdapter(true)
    // Read from the arguments on each access; it is null when there are no arguments or the key
    // holds null, and the presenter treats null as the user's own requests.
    private val employee: Employee?
        get() = arguments?.getSerializable(EMPLOYEE) as Employee?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set before the adapter is attached, so every item tap reaches the presenter, which opens
        // the detail screen.
        adapter.listener = (object : VacationRequestViewHolder.Listener {
            override fun onVacationRequestClicked(vacationRequest: VacationRequest) {
                presenter.onVacationRequestClicked(vacationRequest)
            }
        })

        rootView.requestsRecyclerView.layoutManager = SafeLinearLayoutManager(context)
        rootView.requestsRecyclerView.adapter = adapter
        // The margin is the paddingSM dimension converted to whole pixels.
        rootView.requestsRecyclerView.addItemDecoration(
            VerticalStartMarginItemDecorator(
                requireContext(), 1, resources.getDimensionPixelOffset(R.dimen.paddingSM)
            )
        )

        initToolbar()
        initToolbarBackButton(R.drawable.back)
        initBottomMenuVisibility(true)

        rootView.newRequestButton.setOnClickListener {
            presenter.onNewRequestButtonClicked()
        }
    }

    // The presenter passes its own-requests flag, so the button shows only on the user's own list.
    override fun setNewRequestButtonVisible(isVisible: Boolean) {
        rootView.newRequestButton.setVisibleOrGone(isVisible)
    }

    override fun updateRequestsView(list: List<VacationRequest>) {
        // Sorts a copy, so the presenter's list order does not matter: an updated request the
        // presenter appends at the end is shown again in its dateFrom position.
        adapter.setData(list.sortedBy { it.dateFrom })
    }

    override fun showSnackbarVacationStatusChanged(request: VacationRequest) {
        // The first state that matches wins, in the order cancelled, approved, rejected; any other
        // state leaves message null, and the snackbar gets no text from here.
        val message = when {
            request.getVacationState().isCancelled -> R.string.request_withdrawn
            request.getVacationState().isApproved -> R.string.request_approved
            request.getVacationState().isRejected -> R.string.request_declined
            else -> null
        }
        val snackbar = BaseSnackbar
            .make(rootView.requestsRecyclerView)
            .apply {
                message?.let { setText(getString(it)) }
                // The cancel action only dismisses the snackbar; it does not undo the status
                // change.
                setAction(getString(R.string.cancel)) { dismiss() }
                setCountdownTime()
            }
        snackbar.show()
    }

    override fun showSnackbarVacationStatusRestored() {
        BaseSnackbar
            .make(rootView.requestsRecyclerView)
            .setText(getString(R.string.request_restored))
            .setImage(ContextCompat.getDrawable(requireContext(), R.drawable.returned)!!)
            .show()
    }

    override fun setError(error: String?) {
        // Sets the text only; the presenter shows the error layout with a separate
        // setErrorVisibility call.
        rootView.errorTextView.text = error
    }

    companion object {
        private const val EMPLOYEE = "employee"

        fun getScreen(
            employee: Employee? = null
        ) = object : FragmentScreen {
            // employee goes into the arguments; null means the current user's own requests.
            override fun createFragment(factory: FragmentFactory) = VacationUserRequestsFragment()
                .apply {
                // A null employee is stored as a null value under the key, so the employee getter
                // returns null.
                arguments = bundleOf(EMPLOYEE to employee)
            }
        }
    }
}
