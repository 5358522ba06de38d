/*
 * Shows the confirmation screen after a vacation request is created and offers two exits: the
 * services list or the user's own requests. The fragment only forwards clicks to its presenter,
 * which owns all navigation. The presenter field is filled in by the matching presenters binder
 * before onViewCreated uses it.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_request_created

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.base.BaseFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

class VacationRequestCreatedFragment : BaseFragment(), VacationRequestCreatedView {
    companion object {
        /**
         * Builds a new fragment on each call; the supplied factory is not used.
         */
        fun getScreen(): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment {
                return VacationRequestCreatedFragment()
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: VacationRequestCreatedPresenter

    override fun getLayoutId() = R.layout.fragment_vacation_created

    override fun getWindowBackgroundColor() = R.color.bgLightColor

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        // The back arrow does not pop to the previous screen; it resets the stack to the services
        // list, the same as the button below.
        initToolbarBackButton(R.drawable.back) {
            presenter.onServicesListButtonClicked()
            true
        }

        rootView.findViewById<Button>(R.id.services_list_button)
            .setOnClickListener { presenter.onServicesListButtonClicked() }
        rootView.findViewById<Button>(R.id.my_requests_button)
            .setOnClickListener { presenter.onMyRequestsButtonClicked() }
    }
}
