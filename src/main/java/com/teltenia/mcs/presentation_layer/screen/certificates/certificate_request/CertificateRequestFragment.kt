/*
 * Hosts a two-step certificate request flow in a non-swipeable pager: a type-selection page
 * followed by a create/edit page. The tabs are shown but ignore touches. Pages change only through
 * forwardToTypeSelectScreen and forwardToCreateScreen, which the presenter calls through its view
 * state when the matching hub events arrive. Back always goes to the certificates screen. On the
 * second page, it asks for confirmation first if any field is filled.
 */
package com.teltenia.mcs.presentation_layer.screen.certificates.certificate_request

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.google.android.material.tabs.TabLayout
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.VPAdapterItem
import com.teltenia.mcs.presentation_layer.adapter.VPAdapter
import com.teltenia.mcs.presentation_layer.base.CenterTitleFragment
import com.teltenia.mcs.presentation_layer.custom_view.NonSwipeableViewPager
import com.teltenia.mcs.presentation_layer.dialog.ConfirmationDialog
import com.teltenia.mcs.presentation_layer.screen.certificates.CertificatesFragment
import com.teltenia.mcs.presentation_layer.screen.certificates.certificate_request.edit.CertificateCreateEditFragment
import com.teltenia.mcs.presentation_layer.screen.certificates.certificate_request.select_type.CertificateSelectTypeFragment

class CertificateRequestFragment : CenterTitleFragment(), CertificateRequestView {

    @InjectPresenter
    lateinit var presenter: CertificateRequestPresenter
    /**
     * The pager pages are child fragments of this fragment. The lazy delegate defers creation
     * until onViewCreated first touches the adapter.
     */
    private val adapter by lazy { VPAdapter(childFragmentManager) }

    override fun getLayoutId(): Int?
        = R.layout.fragment_certificate_request

    override fun getErrorLayoutId(): Int?
        = R.layout.inc_error_base

    override fun getWindowBackgroundColor(): Int
        = R.color.bgLightColor

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setErrorVisibility(false)
        initToolbar()
        initToolbarBackButton(R.drawable.back)
        setTitle(R.string.certificates_create_screen_title)

        // The list order must match TYPE_SELECT_SCREEN_INDEX (0) and CREATE_REQUEST_SCREEN_INDEX
        // (1), since page switching and isAtLeastOneFieldFilled index into it.
        val items = arrayListOf(
            VPAdapterItem(
                CertificateSelectTypeFragment(),
            ),
            VPAdapterItem(
                CertificateCreateEditFragment(),
            ),
        )
        val vp = rootView.findViewById<NonSwipeableViewPager>(R.id.view_pager)
        adapter.setList(items)
        vp.adapter = adapter
        val tl = rootView.findViewById<TabLayout>(R.id.tl_tabs)
        // Builds one tab per adapter page and keeps the selected tab in step with the pager's
        // current item.
        tl.setupWithViewPager(rootView.findViewById<NonSwipeableViewPager>(R.id.view_pager))

        // блокируем нажатие на табы
        val tabStrip = rootView.findViewById<TabLayout>(R.id.tl_tabs).getChildAt(0) as LinearLayout
        // Child 0 of the TabLayout is taken to be the LinearLayout that holds the tab views. Each
        // listener returns true, so every touch is consumed and a tap never selects a tab.
        for (i in tabStrip.children) {
            i.setOnTouchListener { v, event -> true }
        }
    }

    companion object {
        private const val TYPE_SELECT_SCREEN_INDEX = 0
        private const val CREATE_REQUEST_SCREEN_INDEX = 1

        /**
         * These keys are shared with CertificateRequestPresenter, which registers them on
         * EventsHub.
         */
        const val ON_FORWARD_TO_TYPE_SELECT_SCREEN_EVENT_KEY = "onForwardToTypeSelectScreen"
        const val ON_FORWARD_TO_CREATE_REQUEST_SCREEN_EVENT_KEY = "onForwardToCreateScreen"

        const val ON_TYPE_SELECT_EVENT_KEY = "onTypeSelect"

        fun getScreen(): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment = CertificateRequestFragment()
        }
    }

    override fun forwardToTypeSelectScreen() {
        rootView.findViewById<NonSwipeableViewPager>(R.id.view_pager).currentItem = TYPE_SELECT_SCREEN_INDEX
    }

    override fun forwardToCreateScreen() {
        rootView.findViewById<NonSwipeableViewPager>(R.id.view_pager).currentItem = CREATE_REQUEST_SCREEN_INDEX
    }

    override fun onBackPressed(): Boolean {

        // Confirmation is only needed on the create page with some input. From the type page, or
        // with an empty form, the user leaves at once.
        if (rootView.findViewById<NonSwipeableViewPager>(R.id.view_pager).currentItem == CREATE_REQUEST_SCREEN_INDEX && isAtLeastOneFieldFilled()) {
            val dialog = ConfirmationDialog(
                requireContext(),
                getString(R.string.info_will_not_save),
                getString(R.string.close),
                buttonColor = R.color.red
            ) { goBack() }

            dialog.show()
        } else {
            goBack()
        }

        // Returns true in every case, so the back press counts as handled here even while the
        // dialog is still open.
        return true
    }

    private fun goBack(){
        // Unwinds the router stack to the certificates screen, not just one step back.
        App.router.backTo(CertificatesFragment.getScreen())
    }

    private fun isAtLeastOneFieldFilled(): Boolean{
        // Casts the second adapter item, so the page at index 1 must stay a
        // CertificateCreateEditFragment.
        return (adapter.getItem(CREATE_REQUEST_SCREEN_INDEX) as CertificateCreateEditFragment).isAtLeastOneFieldFilled()
    }
}
