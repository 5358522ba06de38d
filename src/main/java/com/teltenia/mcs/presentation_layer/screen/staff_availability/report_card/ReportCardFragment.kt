/*
 * Shows the staff-availability report card: a list of employees and a date, both pushed in by the
 * presenter through the ReportCardView methods. The presenter is created by Moxy through
 * providePresenter, and taps on the filter view go straight to it. An empty list hides the
 * RecyclerView and shows the error text in its place. getScreen wraps the fragment for Cicerone
 * navigation.
 */
package com.teltenia.mcs.presentation_layer.screen.staff_availability.report_card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.staff_availability_manager.StaffAvailabilityEmployee
import com.teltenia.mcs.databinding.FragmentReportCardBinding
import com.teltenia.mcs.presentation_layer.adapter.staff_availability.ReportCardAdapter
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment

class ReportCardFragment : BaseVBFragment<FragmentReportCardBinding>(),
    ReportCardView {

    @InjectPresenter
    lateinit var presenter: ReportCardPresenter

    /**
     * Built on first access in onViewCreated on the main thread, so it needs no locking, and the
     * same adapter instance lives as long as the fragment.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { ReportCardAdapter() }

    @ProvidePresenter
    fun providePresenter(): ReportCardPresenter {
        return ReportCardPresenter()
    }

    override fun getContentBindingInflate():
            (LayoutInflater, ViewGroup?, Boolean) -> FragmentReportCardBinding =
        FragmentReportCardBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBottomMenuVisibility(true)
        contentBinding.reportCardRecyclerView.adapter = adapter

        contentBinding.reportCardFilterView.setOnClickListener { presenter.onFilterViewClick() }
    }

    override fun setEmployeesList(list: List<StaffAvailabilityEmployee>) {
        adapter.submitList(list)
        // Exactly one of the list and the error text is visible; for example, an empty list hides
        // the RecyclerView and shows errorText.
        contentBinding.reportCardRecyclerView.isVisible = list.isNotEmpty()
        contentBinding.errorText.isVisible = list.isEmpty()
    }

    override fun setDate(date: String) {
        contentBinding.reportCardDate.text = date
    }

    /**
     * Returns a colour resource id, not a resolved colour value.
     */
    override fun getWindowBackgroundColor() = R.color.bgLightColor

    companion object {
        @JvmStatic
        fun getScreen(): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment = ReportCardFragment()
        }
    }
}
