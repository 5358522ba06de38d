/*
 * Builds the staff availability screen: a tab strip over a pager whose pages come from the
 * presenter. getScreen puts the employee user code into the fragment arguments, and
 * providePresenter reads it back to build the presenter. The presenter then calls initScreens with
 * the page list, and the fragment wraps it in a VPStateAdapter and links the tabs to the pager.
 * The toolbar back action and messages are routed through the presenter and the base fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.staff_availability

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.libs.uikit.tab_layout.TabLayoutMediator
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.VPAdapterItem
import com.teltenia.mcs.databinding.FragmentStaffAvailabilityBinding
import com.teltenia.mcs.presentation_layer.adapter.VPStateAdapter
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment

class StaffAvailabilityFragment : BaseVBFragment<FragmentStaffAvailabilityBinding>(), StaffAvailabilityView {

    companion object {
        /**
         * This argument key is shared by getScreen, which writes it, and providePresenter, which
         * reads it.
         */
        const val EMPLOYEE_USER_CODE = "staff_employee_user_code"

        @JvmStatic
        fun getScreen(employeeUserCode: String): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment =
                StaffAvailabilityFragment().apply {
                    arguments = bundleOf(EMPLOYEE_USER_CODE to employeeUserCode)
                }
        }
    }

    @InjectPresenter
    lateinit var presenter: StaffAvailabilityPresenter

    @ProvidePresenter
    fun providePresenter(): StaffAvailabilityPresenter =
        StaffAvailabilityPresenter(arguments?.getString(EMPLOYEE_USER_CODE).orEmpty())

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentStaffAvailabilityBinding
        = FragmentStaffAvailabilityBinding::inflate

    /**
     * Stays null until the presenter calls initScreens; the tab title lookup reads it through safe
     * calls.
     */
    private var adapter: VPStateAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBottomMenuVisibility(true)

        // With user input off, the pager does not move on swipes.
        contentBinding.staffViewPager.isUserInputEnabled = false

        contentBinding.toolbar.setNavigationOnClickListener {
            presenter.navigateBack()
        }
    }

    override fun initScreens(pages: List<VPAdapterItem>) {
        // Each call builds a new adapter, so a repeated call replaces the previous page set in the
        // pager.
        adapter = VPStateAdapter(this)
        adapter?.setList(pages)

        contentBinding.staffViewPager.adapter = adapter

        // Tab titles are taken from the adapter page at the same position
        TabLayoutMediator(
            tabLayout = contentBinding.staffTabLayout.staffAvailabilityTabLayout,
            viewPager = contentBinding.staffViewPager,
        ) { tab, position ->
            tab.text = adapter?.getItemByPosition(position)?.title.toString()
        }.attach()
    }

    override fun showToast(message: String) {
        showMessage(message)
    }

    /**
     * This is a colour resource id, not a resolved colour value.
     */
    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor
}
