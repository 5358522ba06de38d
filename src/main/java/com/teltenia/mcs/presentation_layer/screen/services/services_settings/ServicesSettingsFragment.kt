/*
 * Shows the user's service settings as a list with a reset button and passes every edit to
 * ServicesSettingsPresenter, which Moxy injects through providePresenter. When the view is
 * created, the toolbar, title, back button and RecyclerView are set up. The adapter's
 * itemsChangeListener sends each changed list to the presenter, and the presenter answers through
 * updateList and changeResetSettingsButtonVisibility. The reset button only calls
 * presenter.resetSettings, so the network work and the settings state stay in the presenter.
 */
package com.teltenia.mcs.presentation_layer.screen.services.services_settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.services.ServiceSettings
import com.teltenia.mcs.databinding.FragmentServiceSettingsBinding
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.base.vb.CenterTitleVBFragment
import com.teltenia.mcs.presentation_layer.screen.services.adapter.settings.ServicesSettingsAdapter
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor

class ServicesSettingsFragment : CenterTitleVBFragment<FragmentServiceSettingsBinding>(), ServicesSettingsView {

    companion object {
        private const val SCREEN_KEY = "services_settings_screen_key"

        /**
         * Builds a Cicerone screen whose createFragment makes a new ServicesSettingsFragment on
         * every call, so no instance is shared between navigations.
         */
        fun getScreen(): FragmentScreen =
            object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment = ServicesSettingsFragment()
            }

        val screenKey: String
            get() = SCREEN_KEY
    }

    @InjectPresenter
    lateinit var presenter: ServicesSettingsPresenter

    /**
     * LazyThreadSafetyMode.NONE means the first access is not synchronized, so it must not race
     * across threads. The listener reads presenter only when an edit arrives, not when the adapter
     * is built.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        ServicesSettingsAdapter().also {
            it.itemsChangeListener = { serviceSettingsList ->
                presenter.onServiceSettingsListChanged(serviceSettingsList)
            }
        }
    }

    override fun getContentBindingInflate(): (inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> FragmentServiceSettingsBinding {
        return FragmentServiceSettingsBinding::inflate
    }

    @ProvidePresenter
    fun providePresenter(): ServicesSettingsPresenter {
        return ServicesSettingsPresenter()
    }

    override fun getWindowBackgroundColor(): Int {
        return requireContext().getNlmkBackgroundColor()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        setTitle(R.string.section_settings)
        initToolbarBackButton(R.drawable.back_black)
        initRecyclerView()
        // Reset sends the presenter's stored baseline back to the server, and the fragment keeps
        // no settings state of its own.
        contentBinding.resetButton.setOnClickListener {
            presenter.resetSettings()
        }
    }

    // Inflates this screen's views with the Nlmk theme applied
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        return super.onGetLayoutInflater(savedInstanceState).cloneInContext(
            ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk)
        )
    }

    private fun initRecyclerView() {
        contentBinding.rvServiceCategories.apply {
            adapter = this@ServicesSettingsFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    override fun updateList(list: List<ServiceSettings>) {
        // toMutableList always builds a new list, so the adapter never holds the presenter's list
        // instance itself.
        adapter.submitList(list.toMutableList())
    }

    override fun changeResetSettingsButtonVisibility(visible: Boolean) {
        contentBinding.resetButton.setVisibleOrGone(visible)
    }
}
