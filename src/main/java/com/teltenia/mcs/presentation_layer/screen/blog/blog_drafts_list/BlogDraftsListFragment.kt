/*
 * Shows the drafts list for a user id passed through the fragment's arguments, under a collapsing
 * title with a back button and the bottom menu. getScreen stores the id in the arguments bundle.
 * providePresenter reads it back and passes it to the presenter. The presenter loads the drafts
 * and calls updateList, which replaces the adapter's data. The layout inflater is wrapped in a
 * themed context, so the screen's views use Theme_Nlmk.
 */
package com.teltenia.mcs.presentation_layer.screen.blog.blog_drafts_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.feed.PostPreview
import com.teltenia.mcs.presentation_layer.adapter.MenuButtonsAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleRecyclerFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor

class BlogDraftsListFragment : CollapsingTitleRecyclerFragment(), BlogDraftsListView {
    @InjectPresenter
    lateinit var presenter: BlogDraftsListPresenter

    private val adapter = MenuButtonsAdapter<PostPreview>()

    /**
     * Reads the id from the arguments, so it is null when the fragment was not built through
     * getScreen, and the presenter then gets a null user id.
     */
    @ProvidePresenter
    fun providePresenter(): BlogDraftsListPresenter = BlogDraftsListPresenter(
        arguments?.getString(BITRIX_USER_ID)
    )

    override fun getWindowBackgroundColor(): Int {
        return requireContext().getNlmkBackgroundColor()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBottomMenuVisibility(true)
        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        setTitle(R.string.drafts)

        // The same padding resource is used for the first three sides, and the fourth argument is
        // null.
        with(R.dimen.paddingMD) {
            setRecyclerPadding(this, this, this, null)
        }

        initLayoutManager(SafeLinearLayoutManager(context))
        initAdapter(adapter)
    }

    /**
     * Cloning the inflater with a theme wrapper makes every view this fragment inflates take
     * Theme_Nlmk, whatever the activity's theme.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        val contextThemeWrapper = ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk)
        return inflater.cloneInContext(contextThemeWrapper)
    }

    override fun updateList(list: List<PostPreview>) {
        adapter.setData(list)
    }

    companion object {
        private const val BITRIX_USER_ID = "bitrixUserId"

        /**
         * Each call of the screen factory builds a new fragment; the id travels in the arguments,
         * which survive fragment recreation.
         */
        fun getScreen(bitrixUserId: String?) = FragmentScreen {
            BlogDraftsListFragment().apply {
                arguments = Bundle().apply {
                    putString(BITRIX_USER_ID, bitrixUserId)
                }
            }
        }
    }
}
