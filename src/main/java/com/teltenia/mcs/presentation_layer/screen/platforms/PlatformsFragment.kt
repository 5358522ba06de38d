/*
 * Builds the platforms screen as a passive Moxy view for PlatformsPresenter: it forwards tab
 * selections and list-item clicks to the presenter and carries out the presenter's calls to redraw
 * the list, set the platform title, show the bottom sheet, dial or copy text. The adapter is
 * created lazily and takes the presenter's click listener on first use, so the presenter must be
 * injected before that. The companion object builds a Cicerone screen that stores the platform id
 * in the fragment's arguments.
 */
package com.teltenia.mcs.presentation_layer.screen.platforms

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.google.android.material.tabs.TabLayout
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.platforms.PlatformModel
import com.teltenia.mcs.data_layer.model.platforms.PlatformsScreenItem
import com.teltenia.mcs.extension.addTabSelectedListener
import com.teltenia.mcs.presentation_layer.base.redesign.CollapsingLargeTitleRedesignFragment
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.RedesignMenuButtonView
import com.teltenia.mcs.presentation_layer.routing.IntentScreen
import com.teltenia.mcs.presentation_layer.screen.platforms.adapter.PlatformsListAdapter
import com.teltenia.mcs.presentation_layer.screen.platforms.platforms_bottom_sheet.PlatformsBottomSheetFragment
import kotlin.LazyThreadSafetyMode
import okhttp3.internal.toImmutableList

class PlatformsFragment: CollapsingLargeTitleRedesignFragment(), PlatformsView {

    /**
     * Set by Moxy through the presenters binder; because it is lateinit, any read before that
     * binding throws.
     */
    @InjectPresenter
    lateinit var presenter: PlatformsPresenter

    /**
     * Reached through the binder's providePresenter when Moxy needs a presenter instance for this
     * fragment.
     */
    @ProvidePresenter
    fun providePresenter(): PlatformsPresenter {
        return PlatformsPresenter()
    }


    override fun getLayoutId(): Int = R.layout.fragment_platforms

    override fun getWindowBackgroundColor(): Int =
        R.color.nlmk_white_100

    /**
     * Thread checks are off because the adapter is only touched from fragment lifecycle and view
     * callbacks; the first access reads presenter.platformsListener, which here happens in
     * onViewCreated after injection.
     */
    private val adapter: PlatformsListAdapter by lazy(LazyThreadSafetyMode.NONE) {
        PlatformsListAdapter().apply {
            platformsListener = presenter.platformsListener
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        initToolbarBackButton(R.drawable.back_black)

        setTitle(R.string.platforms)

        // Nested scrolling is turned off on the list, and the lazily created adapter is attached.
        rootView.findViewById<RecyclerView>(R.id.platforms_recycler_view).apply {
            isNestedScrollingEnabled = false
            adapter = this@PlatformsFragment.adapter
        }

        // The listener may deliver a null position; it is dropped, so the presenter only receives
        // real tab indices.
        rootView.findViewById<TabLayout>(R.id.tabLayout).addTabSelectedListener {
            it?.let { tabPosition -> presenter.onTabChange(tabPosition) }
        }
    }

    override fun updateList(list: List<PlatformsScreenItem>) {
        // The presenter's mutable list goes through okhttp's toImmutableList before it is handed
        // to the adapter.
        adapter.submitList(list.toImmutableList())
    }

    override fun updatePlatform(title: String) {
        // The view is looked up on every call; only the bottom text of the platform selector
        // changes.
        rootView.findViewById<RedesignMenuButtonView>(R.id.selectPlatform).textBottom = title
    }

    override fun openPlatformsBottomSheet(
        platforms: List<PlatformModel>,
        listener: PlatformsBottomSheetFragment.Listener) {
        // Shown with the child fragment manager under TAG, so the sheet belongs to this fragment.
        return PlatformsBottomSheetFragment.getNewInstance(
            platforms, listener
        ).show(childFragmentManager, PlatformsBottomSheetFragment.TAG)
    }

    override fun navigateToCall(phoneNumber: String) {
        startActivity(IntentScreen.callIntent(phoneNumber))
    }

    override fun copyText(text: String) {
        requireContext().apply {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The copied text is used as both the clip label and its content.
            val clip = ClipData.newPlainText(text, text)
            clipboard.setPrimaryClip(clip)
            // Confirms the copy with the shared message display.
            showMessage(getString(R.string.copied))
        }
    }

    companion object {

        /**
         * Key under which getScreen stores the platform id in the arguments bundle.
         */
        private const val PLATFORM_ID = "nav_platform_id"

        /**
         * Each createFragment call makes a new fragment carrying the given id; the supplied
         * factory is not used.
         */
        fun getScreen(platformId: Int): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): PlatformsFragment =
                PlatformsFragment().apply {
                    arguments = Bundle().apply {
                        putInt(PLATFORM_ID, platformId)
                    }
                }
        }
    }
}
