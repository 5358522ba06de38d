/*
 * Shows a two-tab pager under a collapsing toolbar and passes user input to the presenter. The
 * presenter then calls back into the view. App bar offsets and page changes go to the presenter,
 * which recomputes the title and calls changeToolbarTitle. Menu clicks are also forwarded, and the
 * presenter answers with updateMenu, triggerFilterDialog or triggerChangeMenuState. The two
 * trigger methods post empty fragment results to child fragments, using keys suffixed with the
 * tab's ZniType key. The tab strip binding lives only from createBottomParallaxView until
 * onDestroyView.
 */
package com.teltenia.mcs.presentation_layer.screen.zni.main_pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentFactory

import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.zni.ZniType
import com.teltenia.mcs.data_layer.model.VPAdapterItem
import com.teltenia.mcs.databinding.IncZniTabLayoutBinding
import com.teltenia.mcs.extension.addOffsetListener
import com.teltenia.mcs.extension.getCompatColor
import com.teltenia.mcs.presentation_layer.adapter.VPAdapter
import com.teltenia.mcs.presentation_layer.base.vb.CollapsingTitleViewPagerVBFragment
import com.teltenia.mcs.presentation_layer.dialog.zni_dialog.ZniInfoDialog

class ZniMainPagerFragment : CollapsingTitleViewPagerVBFragment(), ZniMainPagerView {

    /**
     * Set in createBottomParallaxView and cleared in onDestroyView, so no tab views outlive the
     * fragment's view.
     */
    private var tabsBinding: IncZniTabLayoutBinding? = null

    /**
     * Filled by the presenter binder's bind before it is used here.
     */
    @InjectPresenter
    lateinit var presenter: ZniMainPagerPresenter


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        initMenu(R.menu.zni_main_menu)

        initScrollFlags(3)
        collapsingToolbar?.setCollapsedTitleTextAppearance(R.style.RedesignSmallMainTitle)

        // Every offset change updates the presenter's stored offset, which in turn reapplies the
        // toolbar title.
        appBar?.addOffsetListener(presenter::changeOffset)
    }

    override fun createBottomParallaxView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        isAttach: Boolean
    ): View? {
        tabsBinding = IncZniTabLayoutBinding.inflate(
            inflater,
            container,
            isAttach
        ).apply {
            // The tab strip uses the same colour as getWindowBackgroundColor, bgLightColor.
            zniTabLayout.setBackgroundColor(requireContext().getCompatColor(getWindowBackgroundColor()))
        }
        return tabsBinding?.root
    }

    override fun getWindowBackgroundColor() = R.color.bgLightColor

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Each of the three handled items returns the presenter method's result. Any other id
        // falls through to the superclass.
        return when (item.itemId) {
            R.id.zniFilter -> {
                presenter.triggerFilterDialogOpening()
            }
            R.id.infoService -> {
                presenter.onInfoButtonClick()
            }
            R.id.certificateService -> {
                presenter.onCertificateButtonClick()
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The presenter calls this on its first view attach, passing its two tabs. On a page change
     * the position is stored first, because triggerChangeMenuState picks the ZniType from that
     * position.
     */
    override fun initAdapter(tabs: List<VPAdapterItem>) {
        setupViewPager(VPAdapter(childFragmentManager).apply {
            setList(tabs)
        },
            R.id.zniTabLayout
        ) { position ->
            presenter.changePosition(position)
            presenter.triggerChangeMenuState()
        }
        // The `!!` throws if the root view has no zniTabLayout.
        initLiftOnScroll(rootView?.findViewById<View>(R.id.zniTabLayout)!!)
    }

    /**
     * The collapsed offset is toolbar height minus app bar height. For example, a 56 toolbar and a
     * 200 app bar give -144, so the title appears only at offset -144. The position argument is
     * not used.
     */
    override fun changeToolbarTitle(position: Int, offset: Int, title: String) {
        // The title is shown only when the app bar is fully collapsed
        if (
            toolbar?.height?.minus(appBar?.height ?: 0) == offset
        ) {
            collapsingToolbar?.title = title
        } else {
            collapsingToolbar?.title = ""
        }
    }

    override fun showInfoServiceDialog() {
        ZniInfoDialog(requireContext()).show()
    }

    /**
     * When needShowMainMenu is true, the main group is shown and the filter item hidden; when
     * false, the reverse. The filter icon is grey for the default filter and blue otherwise.
     * mutate() keeps the tint off other users of the same drawable.
     */
    override fun updateMenu(needShowMainMenu: Boolean, isDefaultZniFilter: Boolean) {
        val toolbar = rootView?.findViewById<Toolbar>(R.id.toolbar)
        val color = if (isDefaultZniFilter)
            R.color.nlmk_grey_main
        else
            R.color.colorTextBlue
        toolbar?.menu?.setGroupVisible(R.id.zniMainMenuGroup, needShowMainMenu)
        toolbar?.menu?.findItem(R.id.zniFilter)?.apply {
            isVisible = !needShowMainMenu
            val tintColor = ContextCompat.getColor(requireContext(), color)
            val icon = AppCompatResources.getDrawable(requireContext(), R.drawable.nlmk_ic_settings_32)
                ?.let { DrawableCompat.wrap(it).mutate() }
                ?.also { DrawableCompat.setTint(it, tintColor) }
            setIcon(icon)
        }
    }

    /**
     * A child fragment registered for this key plus the type's key receives an empty bundle.
     */
    override fun triggerFilterDialog(zniType: ZniType) {
        childFragmentManager.setFragmentResult(
            "${SHOW_FILTER_DIALOG_REQUEST_KEY}-${zniType.key}",
            bundleOf()
        )
    }

    /**
     * Uses the same keying scheme as triggerFilterDialog, but with the menu-state prefix.
     */
    override fun triggerChangeMenuState(zniType: ZniType) {
        childFragmentManager.setFragmentResult(
            "${CHANGE_MENU_STATE_REQUEST_KEY}-${zniType.key}",
            bundleOf()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        tabsBinding = null
    }

    companion object {
        private const val SCREEN_KEY = "zni_main_screen_key"
        const val SHOW_FILTER_DIALOG_REQUEST_KEY = "show_filter_dialog_request_key"
        const val CHANGE_MENU_STATE_REQUEST_KEY = "change_menu_state_request_key"

        /**
         * Each access creates a new screen, and each screen creates a new fragment.
         */
        val screen: FragmentScreen
            get() = object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory) = ZniMainPagerFragment()
            }

        fun getScreenKey() = SCREEN_KEY
    }
}
