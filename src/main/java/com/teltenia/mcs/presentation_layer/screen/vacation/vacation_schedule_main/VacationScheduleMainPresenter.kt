/*
 * Builds the two tabs of the vacation schedule and tracks whether the legend is open. On
 * construction it creates one table fragment for my team and one for my colleagues, then passes
 * them with their string titles to the view. Each legend click flips a private flag and pushes the
 * new value to the view.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_schedule_main

import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.PersonType
import com.teltenia.mcs.data_layer.model.VPAdapterItem
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_schedule_table.VacationScheduleTableConfig
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_schedule_table.VacationScheduleTableFragment

@InjectViewState
class VacationScheduleMainPresenter : BaseFragmentPresenter<VacationScheduleMainView>() {

    /**
     * Starts false, so the first legend click shows the legend and the next one hides it.
     */
    private var isLegendVisible = false

    init {
        // Called from init, so the page list is sent to viewState once per presenter instance.
        initView()
    }

    fun onLegendButtonClicked() {
        isLegendVisible = !isLegendVisible
        viewState.setLegendVisibility(isLegendVisible)
    }

    private fun initView() {
        val list = mutableListOf(
            VPAdapterItem(
                VacationScheduleTableFragment.getScreen(VacationScheduleTableConfig(PersonType.MY_TEAM))
                    .createFragment(FragmentFactory()),
                getString(R.string.my_team)
            ),
            VPAdapterItem(
                VacationScheduleTableFragment.getScreen(VacationScheduleTableConfig(PersonType.MY_COLLEAGUES))
                    .createFragment(FragmentFactory()),
                getString(R.string.my_colleagues)
            )
        )

        viewState.initView(list)
    }
}
