/*
 * Shows the brigade's employees in a RecyclerView and swaps it for an error text whenever the list
 * is empty. Moxy injects the presenter, which it gets from providePresenter, and the presenter
 * pushes lists in through setEmployeesList. Row clicks go back to the presenter's onEmployeeClick.
 * The adapter lives in a fragment field, so onViewCreated and setEmployeesList both use the same
 * instance.
 */
package com.teltenia.mcs.presentation_layer.screen.staff_availability.my_brigade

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
import com.teltenia.mcs.databinding.FragmentMyBrigadeBinding
import com.teltenia.mcs.presentation_layer.adapter.staff_availability.MyBrigadeAdapter
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment

class MyBrigadeFragment : BaseVBFragment<FragmentMyBrigadeBinding>(), MyBrigadeView {

    companion object {

        @JvmStatic
        fun getScreen(): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment = MyBrigadeFragment()
        }
    }

    @InjectPresenter
    lateinit var presenter: MyBrigadePresenter

    /**
     * Created on first use with no locking, so only touch it from the main thread. The same
     * adapter is attached again to each newly created view.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { MyBrigadeAdapter() }

    override fun getWindowBackgroundColor(): Int
        = R.color.bgLightColor

    @ProvidePresenter
    fun providePresenter() = MyBrigadePresenter()

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentMyBrigadeBinding =
        FragmentMyBrigadeBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initBottomMenuVisibility(true)

        with(contentBinding) {
            myBrigadeRecyclerView.adapter = adapter
        }

        // The bound reference keeps the presenter injected at this point. Each row click passes
        // that row's employee to onEmployeeClick.
        adapter.setListener(presenter::onEmployeeClick)
    }

    /**
     * Called through the presenter's view state. An empty list hides the RecyclerView and shows
     * errorText. Three employees show the list and hide the text.
     */
    override fun setEmployeesList(list: List<StaffAvailabilityEmployee>) {
        adapter.submitList(list)

        with(contentBinding) {
            myBrigadeRecyclerView.isVisible = list.isNotEmpty()
            errorText.isVisible = list.isEmpty()
        }
    }
}
