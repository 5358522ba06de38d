/*
 * Shows the list of services that have notifications, each with a push setting toggle, under a
 * large title with a toolbar and back button. The injected presenter sends the list through
 * updateList, and the adapter reports each toggle back through the presenter's listener. The
 * adapter is created lazily, so the presenter field must already be set when initRecyclerView or
 * updateList first touches it.
 */
package com.teltenia.mcs.presentation_layer.screen.notifications.setttings

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.services.model.ServiceModel
import com.teltenia.mcs.databinding.FragmentNotificationSettingsBinding
import com.teltenia.mcs.presentation_layer.adapter.push.settings.PushSettingsAdapter
import com.teltenia.mcs.presentation_layer.base.redesign.LargeTitleRedesignFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor
import kotlin.LazyThreadSafetyMode

class NotificationSettingsFragment : LargeTitleRedesignFragment<FragmentNotificationSettingsBinding>(),
    NotificationSettingsView {
    @InjectPresenter
    lateinit var presenter: NotificationSettingsPresenter

    /**
     * The adapter is built on first access and takes both the toggle callback and the dark-theme
     * flag from the presenter; NONE uses no lock, so that first access has to come from one
     * thread.
     */
    private val settingsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        PushSettingsAdapter(
            presenter.listener,
            presenter.isDarkTheme()
        )
    }

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentNotificationSettingsBinding =
        FragmentNotificationSettingsBinding::inflate
    override fun getWindowBackgroundColor(): Int =
        requireContext().getNlmkBackgroundColor()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar and title are set up before the list is attached, and each step uses the
        // content binding that is inflated before this callback.
        initBottomMenuVisibility(true)
        initToolbar()
        setTitle(R.string.notifications_settings)
        initToolbarBackButton(R.drawable.back_black)
        initRecyclerView()
    }

    /**
     * Inflates the fragment's views with the Nlmk theme applied.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Wrapping the context in a ContextThemeWrapper makes every view inflated through this
        // inflater resolve attributes from Theme_Nlmk rather than from the host theme alone.
        return inflater.cloneInContext(ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk))
    }

    private fun initRecyclerView() {
        contentBinding.rvPushSettings.apply {
            adapter = settingsAdapter
            layoutManager = SafeLinearLayoutManager(context)
        }
    }

    override fun updateList(list: List<ServiceModel>) {
        // The presenter calls this through its view state, and a failed service response arrives
        // here as an empty list.
        settingsAdapter.submitList(list)
    }

    companion object {
        /**
         * Each createFragment call makes a new fragment and does not use the factory it is given.
         */
        fun getScreen(): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment = NotificationSettingsFragment()
        }
    }
}
