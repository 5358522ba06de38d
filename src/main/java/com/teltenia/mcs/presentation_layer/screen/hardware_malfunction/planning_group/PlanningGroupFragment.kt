/*
 * Displays the planning groups as a selectable list and returns the chosen one to the screen that
 * opened it. The presenter loads the list into a StateFlow, and this fragment collects it and
 * builds a fresh adapter for each emitted list. A row tap posts the name and group as a fragment
 * result under PLANNING_GROUP_REQUEST_KEY, then asks the presenter to leave the screen.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.planning_group

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.base.BaseFragment

import kotlinx.coroutines.launch

class PlanningGroupFragment : BaseFragment(), PlanningGroupView {

    @InjectPresenter
    lateinit var presenter: PlanningGroupPresenter

    override fun getLayoutId(): Int? = R.layout.fragment_planning_group

    @ProvidePresenter
    fun providePresenter(): PlanningGroupPresenter = PlanningGroupPresenter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        val recyclerView: RecyclerView = rootView.findViewById(R.id.planning_group_recycler)

        // Collection runs in the view's lifecycle scope, so it stops when the view is destroyed
        // and gets the current list again if the view is recreated.
        viewLifecycleOwner.lifecycleScope.launch {
            presenter.listPlanningGroup.collect {
                recyclerView.adapter = PlanningGroupAdapter(it) { itemId, group ->
                    setFragmentResult(
                        PLANNING_GROUP_REQUEST_KEY,
                        bundleOf(
                            SELECTED_PLANNING_GROUP_NAME to (itemId),
                            SELECTED_PLANNING_GROUP to (group)
                        )
                    )
                    // The result is posted even when name or group is null or empty, but the
                    // screen closes only when both are present.
                    if (!itemId.isNullOrEmpty() && !group.isNullOrEmpty()){presenter.close()}
                }
            }

        }

    }

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor


    companion object {
        fun getScreen(): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment = PlanningGroupFragment()
        }
        /**
         * The opening screen listens on this key and reads the name and group under the two keys
         * below.
         */
        const val PLANNING_GROUP_REQUEST_KEY = "planning_group_request_key"
        const val SELECTED_PLANNING_GROUP = "selected_planning_group"
        const val SELECTED_PLANNING_GROUP_NAME = "selected_planning_group_name"

    }
}
