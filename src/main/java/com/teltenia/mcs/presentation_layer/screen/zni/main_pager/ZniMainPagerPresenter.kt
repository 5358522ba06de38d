/*
 * Backs the pager screen by keeping the selected tab position and the latest app bar offset.
 * Whenever either changes, it sends the view a recomputed toolbar title. It builds its two tabs on
 * the first view attach. Between that attach and onDestroy it stays registered with
 * zniStatusesManager, passing menu updates on to the view. Menu actions become view commands or
 * router navigation, and the target ZniType comes from the current position.
 */
package com.teltenia.mcs.presentation_layer.screen.zni.main_pager

import androidx.fragment.app.FragmentFactory

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.OnBoardingType
import com.teltenia.mcs.data_layer.enums.zni.ZniType
import com.teltenia.mcs.data_layer.model.VPAdapterItem
import com.teltenia.mcs.domain_layer.manager.zni_statuses.ZniMenuUpdateListener
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.on_boarding.OnBoardingFragment
import com.teltenia.mcs.presentation_layer.screen.zni.main_list.MainListFragment

@InjectViewState
class ZniMainPagerPresenter : BaseFragmentPresenter<ZniMainPagerView>(), ZniMenuUpdateListener {
    private var currentPosition: Int = 0
    private var currentOffset: Int = 0
    /**
     * Built lazily on first use in onFirstViewAttach. Each item holds a new MainListFragment for
     * its type.
     */
    private val tabs: List<VPAdapterItem> by lazy {
        listOf(
            createVPAdapterItem(ZniType.ZNI),
            createVPAdapterItem(ZniType.USER_STORY),
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initAdapter(tabs)
        // Matched by the unregistration in onDestroy, so updates arrive only during that span.
        zniStatusesManager.registerUpdateZniMenuListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        zniStatusesManager.unRegisterUpdateZniMenuListener(this)
    }

    override fun updateMenu(needShowMainMenu: Boolean, isDefaultZniFilter: Boolean) {
        viewState.updateMenu(needShowMainMenu, isDefaultZniFilter)
    }

    fun changeOffset(offset: Int) {
        currentOffset = offset
        changeTitle()
    }

    fun changePosition(position: Int) {
        currentPosition = position
        changeTitle()
    }

    fun onInfoButtonClick(): Boolean {
        viewState.showInfoServiceDialog()
        return true
    }

    fun onCertificateButtonClick(): Boolean {
        router.navigateTo(OnBoardingFragment.getScreen(OnBoardingType.ZNI))
        return true
    }

    /**
     * Returning true lets onOptionsItemSelected report the click as handled.
     */
    fun triggerFilterDialogOpening() = true.also {
        viewState.triggerFilterDialog(selectedZniType)
    }

    fun triggerChangeMenuState() {
        viewState.triggerChangeMenuState(selectedZniType)
    }

    private fun changeTitle() {
        viewState.changeToolbarTitle(currentPosition, currentOffset, getTabTitle())
    }

    /**
     * Expects currentPosition to be 0 or 1; tabs[] throws outside that range. Titles are compared
     * as text, so the ZNI tab shows my_zni instead of its tab label.
     */
    private fun getTabTitle(): String {
        val title = tabs[currentPosition].title.toString()
        return if (title == getString(ZniType.ZNI.getStringResource())) {
            getString(R.string.my_zni)
        } else {
            title
        }
    }

    private fun createVPAdapterItem(zniType: ZniType) =
        VPAdapterItem(
            MainListFragment.getScreen(zniType).createFragment(FragmentFactory()),
            getString(zniType.getStringResource()),
        )

    /**
     * Position 0 maps to ZNI, and any other position maps to USER_STORY.
     */
    private val selectedZniType: ZniType
        get() = if (currentPosition == 0) ZniType.ZNI else ZniType.USER_STORY
}
