/*
 * Shows a vacation calendar as a swipeable pager of year pages under a collapsing title, with a
 * legend that can be opened and closed. Page swipes and legend button taps go to the presenter,
 * which calls back through the VacationCalendarView methods here to set the title, the pages and
 * the legend state. onViewCreated wires the listeners and creates the adapter, but the adapter is
 * attached to the pager only in initView. Views are looked up from rootView on each call rather
 * than kept in fields.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_calendar

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.viewpager.widget.ViewPager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.VPAdapterItem
import com.teltenia.mcs.extension.addPageChangeListener
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.VPAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleViewPagerFragment

class VacationCalendarFragment : CollapsingTitleViewPagerFragment(), VacationCalendarView {

    companion object {
        /**
         * Each call builds a screen whose createFragment returns a new fragment and does not use
         * the given factory.
         */
        fun getScreen(): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment = VacationCalendarFragment()
        }
    }

    /**
     * Assigned by the presenter binder, which sets it to the VacationCalendarPresenter it
     * provides.
     */
    @InjectPresenter
    lateinit var presenter: VacationCalendarPresenter

    /**
     * Created in onViewCreated; initView, setList, addNextPage and addPrevPage all assume that has
     * already run.
     */
    private lateinit var adapter: VPAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back)
        initFloatBottomLayout(R.layout.inc_legend_layout)

        // Each page change passes the new index, which the presenter uses to pick that page's
        // title.
        rootView.findViewById<ViewPager>(R.id.viewPager).addPageChangeListener { page -> presenter.onPageChanged(page) }
        rootView.findViewById<FloatingActionButton>(R.id.buttonLegend).setOnClickListener { presenter.onLegendButtonClicked() }
        // The close button inside the legend calls the same toggle as the floating button, so
        // either one flips the legend state.
        rootView.findViewById<ImageButton>(R.id.close_legend_button).setOnClickListener { presenter.onLegendButtonClicked() }

        // Uses the child fragment manager because each page is a fragment nested inside this one.
        adapter = VPAdapter(childFragmentManager)
    }

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    override fun setTitle(title: String) {
        rootView.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar).title = title
    }

    /**
     * The list is set before currentItem so that the position exists; with 21 year pages, position
     * 10 selects the middle year.
     */
    override fun initView(pages: List<VPAdapterItem>, position: Int) {
        rootView.findViewById<ViewPager>(R.id.viewPager).adapter = adapter
        adapter.setList(pages)
        rootView.findViewById<ViewPager>(R.id.viewPager).currentItem = position
    }

    /**
     * The legend and its open button are never shown together: when one is visible the other is
     * gone.
     */
    override fun setLegendVisibility(isVisible: Boolean) {
        rootView.findViewById<View>(R.id.layoutLegend).setVisibleOrGone(isVisible)
        rootView.findViewById<FloatingActionButton>(R.id.buttonLegend).setVisibleOrGone(!isVisible)
    }

    override fun setList(list: List<VPAdapterItem>) {
        adapter.setList(list)
    }

    override fun addNextPage(page: VPAdapterItem) {
        adapter.addNextItem(page)
    }

    override fun addPrevPage(page: VPAdapterItem) {
        adapter.addPrevItem(page)
    }

}
