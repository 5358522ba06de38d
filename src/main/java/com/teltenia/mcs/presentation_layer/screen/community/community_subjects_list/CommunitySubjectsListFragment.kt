/*
 * Shows the list of community subjects on a collapsing-title recycler screen and passes user
 * actions to its presenter. The presenter is injected into the `presenter` field by the binder. It
 * pushes subjects through updateSubjects into the adapter and receives row clicks and search-menu
 * taps, which it turns into navigation. The companion's getScreen wraps a new fragment instance so
 * the router can open it.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_subjects_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View

import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.CommunitySubject
import com.teltenia.mcs.presentation_layer.adapter.CommunitySubjectAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleRecyclerFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor
import com.teltenia.mcs.presentation_layer.view_holder.CommunitySubjectViewHolder

class CommunitySubjectsListFragment : CollapsingTitleRecyclerFragment(), CommunitySubjectsListView {

    /**
     * The adapter is created with the fragment, not with the view, so updateSubjects always has an
     * adapter to fill.
     */
    private val adapter = CommunitySubjectAdapter()

    @InjectPresenter
    lateinit var presenter: CommunitySubjectsListPresenter

    override fun getWindowBackgroundColor(): Int {
        return requireContext().getNlmkBackgroundColor()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBottomMenuVisibility(true)
        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        initMenu(R.menu.search_menu_button)
        setTitle(R.string.all_communities)
        // Row clicks go straight to the presenter, which decides where to navigate.
        adapter.setListener(object : CommunitySubjectViewHolder.ViewHolderListener {
            override fun onItemClicked(subject: CommunitySubject) {
                presenter.onSubjectClicked(subject)
            }
        })

        initLayoutManager(SafeLinearLayoutManager(context))
        initAdapter(adapter)
        setRecyclerPadding(R.dimen.paddingMD)
    }

    /**
     * Wraps the inflater in a ContextThemeWrapper so that views inflated by this fragment use
     * R.style.Theme_Nlmk and not the host's theme.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        val contextThemeWrapper = ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk)
        return inflater.cloneInContext(contextThemeWrapper)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.navSearch) {
            presenter.onSearchButtonClicked()
        }
        // Returns true for every item, not only navSearch, so each selection counts as handled
        // here and is not passed on to other handlers.
        return true
    }

    override fun updateSubjects(subjects: List<CommunitySubject>) {
        adapter.setData(subjects)
    }

    companion object {
        fun getScreen() = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment {
                return CommunitySubjectsListFragment()
            }
        }
    }
}
