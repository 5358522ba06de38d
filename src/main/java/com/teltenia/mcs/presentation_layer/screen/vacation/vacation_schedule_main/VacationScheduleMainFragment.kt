/*
 * Shows the vacation schedule screen: a toolbar, a tabbed pager whose pages come from the
 * presenter, and a legend panel opened by a floating button. Both legend buttons forward clicks to
 * the presenter. The presenter keeps the open/closed flag and calls setLegendVisibility back.
 * initView receives the page list and attaches it to the pager and tab layout.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_schedule_main

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.viewpager.widget.ViewPager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.VPAdapterItem
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.VPAdapter
import com.teltenia.mcs.presentation_layer.base.BaseFragment

class VacationScheduleMainFragment : BaseFragment(), VacationScheduleMainView {

    companion object {
        /**
         * The factory argument is not used; each call to createFragment builds a new fragment with
         * no arguments.
         */
        fun getScreen(): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment = VacationScheduleMainFragment()
        }
    }

    override fun getLayoutId(): Int? = R.layout.fragment_vacation_schedule_main

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    @InjectPresenter
    lateinit var presenter: VacationScheduleMainPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back)
        setTitle(R.string.vacation_table)
        // The floating button and the close button both call the same presenter method, which
        // flips a flag. Each click therefore toggles the legend rather than setting a fixed state.
        rootView.findViewById<FloatingActionButton>(R.id.buttonLegend).setOnClickListener { presenter.onLegendButtonClicked() }
        rootView.findViewById<ImageButton>(R.id.close_legend_button).setOnClickListener { presenter.onLegendButtonClicked() }
    }

    override fun setLegendVisibility(isVisible: Boolean) {
        val view = rootView.findViewById<View>(R.id.layoutLegend)
        // The legend panel and the floating button always get opposite visibility, so only one of
        // them is shown at a time.
        view.setVisibleOrGone(isVisible)
        val legendButton = rootView.findViewById<FloatingActionButton>(R.id.buttonLegend)
        legendButton.setVisibleOrGone(!isVisible)
    }

    override fun initView(items: List<VPAdapterItem>) {
        // The adapter gets childFragmentManager, so the page fragments are tied to this fragment
        // rather than to the activity.
        val vpAdapter = VPAdapter(childFragmentManager)
        vpAdapter.setList(items)
        rootView.findViewById<ViewPager>(R.id.viewPager).adapter = vpAdapter
        // The tab layout is linked to the pager that was just given the adapter, so the tabs are
        // built from the same page list.
        rootView.findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(rootView.findViewById<ViewPager>(R.id.viewPager))
    }
}
