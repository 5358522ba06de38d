/*
 * Shows the full list of ideas on a collapsing-title recycler screen with a search box and filter
 * bar on top. User actions are forwarded to the presenter: scrolling near the end, tapping an
 * item, filter, clear and reset buttons, search text changes and the create menu item. The
 * presenter answers through the IdeasAllListView methods, which set the list data, the search
 * text, the filter description, and the progress and error states. onResume and onPause are passed
 * on after the base class has handled them.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_all_list

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.bank_idea.IdeaItem
import com.teltenia.mcs.extension.addTextListener
import com.teltenia.mcs.extension.setAccentColor
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.extension.setVisibleOrInvisible
import com.teltenia.mcs.presentation_layer.adapter.IdeasAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleRecyclerFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.view_holder.IdeasViewHolder
import kotlinx.android.synthetic.main.inc_error_base.view.*
import kotlinx.android.synthetic.main.inc_filters_top_layout.view.*

class IdeasAllListFragment : CollapsingTitleRecyclerFragment(), IdeasAllListView {

    // One adapter lives as long as the fragment; updateList only replaces its data.
    private val adapter = IdeasAdapter()

    // Filled by the binder's bind before use; a presenter made by providePresenter is handed in
    // there.
    @InjectPresenter
    lateinit var presenter: IdeasAllListPresenter

    companion object {
        /**
         * Each createFragment call builds a new fragment; the factory argument is not used.
         */
        fun getScreen() =
            object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory) =
                    IdeasAllListFragment()
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back)
        initMenu(R.menu.ideas_list_menu)
        initTopFixedLayout(R.layout.inc_filters_top_layout)
        setTitle(R.string.ideas_all)

        // Kept in a local so that the scroll listener and initLayoutManager share the same
        // instance.
        val manager = SafeLinearLayoutManager(context)

        rootView.findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val count = manager.itemCount
                val lastVisible = manager.findLastVisibleItemPosition()

                // With 20 items the threshold is 20 / 1.3 ≈ 15.4, so positions 16 to 19 trigger
                // loading while scrolling down (dy > 0). With an empty list, lastVisible is -1 and
                // never reaches 0. Every qualifying scroll event calls the presenter again, so the
                // call can repeat many times in one gesture.
                if (lastVisible >= (count / 1.3) && dy > 0) {
                    presenter.onScrolledToLastItem()
                }
            }
        })

        initLayoutManager(manager)
        initAdapter(adapter)
        setRecyclerPadding(R.dimen.paddingXS, null, R.dimen.paddingXS, R.dimen.paddingXS)

        adapter.setListener(object : IdeasViewHolder.ViewHolderListener {
            override fun onIdeaClicked(ideaId: Int) {
                presenter.onIdeaItemClicked(ideaId)
            }
        })

        rootView.filterButton.setOnClickListener {
            presenter.onFilterButtonCLicked()
        }

        rootView.clearSearchButton.setOnClickListener {
            presenter.onClearSearchButtonClicked()
        }

        // The clear button is visible only while there is text, and every change is sent on to the
        // presenter.
        rootView.searchEditText.addTextListener { newText ->
            rootView.clearSearchButton.setVisibleOrGone(newText.isNotEmpty())
            presenter.onSearchTextChanged(newText)
        }

        // The hint shows only while the search field has focus.
        rootView.searchEditText.setOnFocusChangeListener { _, hasFocus ->
            rootView.searchHintTextView.setVisibleOrGone(hasFocus)
        }

        rootView.buttonFiltersReset.setOnClickListener {
            presenter.onResetFiltersButtonClicked()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only navCreate has an action, yet true is returned for every item, so all items count as
        // consumed.
        when (item.itemId) {
            R.id.navCreate -> {
                presenter.onCreateIdeaButtonClicked()
            }
        }
        return true
    }

    override fun setFiltersDescriptionView(
        isFilterActive: Boolean,
        filterTextDescription: String?
    ) {
        rootView.filterButton.setAccentColor(isFilterActive)
        rootView.filtersDescriptionTextView.setVisibleOrGone(isFilterActive)
        rootView.buttonFiltersReset.setVisibleOrGone(isFilterActive)
        // An inactive filter clears the text as well as hiding the view.
        rootView.filtersDescriptionTextView.text = if (isFilterActive) {
            getFiltersDescriptionText(filterTextDescription)
        } else ""
    }

    private fun getFiltersDescriptionText(filterTextDescription: String?): Spannable {
        // The two leading spaces serve different roles: the image span replaces the first one, and
        // the second leaves a gap before the description.
        val spannable = SpannableString("  $filterTextDescription")
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_nav_filter)
        // The bounds are fixed pixel sizes, so they are not scaled for screen density.
        drawable?.setBounds(0, 0, 24, 16)
        // If the drawable cannot be loaded, the text is returned with only its leading spaces and
        // no icon.
        if (drawable != null) {
            spannable.setSpan(
                ImageSpan(drawable, ImageSpan.ALIGN_BASELINE),
                0,
                1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    override fun getErrorLayoutId(): Int? = R.layout.inc_error_base

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    override fun updateCurrentSearch(search: String) {
        rootView.searchEditText.setText(search)
    }

    override fun updateList(list: List<IdeaItem>) {
        adapter.setData(list)
    }

    override fun setError(errorText: String) {
        rootView.errorTextView.text = errorText
    }

    // Progress and the list swap visibility. The top container goes invisible rather than gone, so
    // it keeps its space. Showing progress hides the error container, but hiding progress does not
    // bring it back.
    override fun setProgressVisibility(isVisible: Boolean) {
        rootView.findViewById<ProgressBar>(R.id.progressBar).setVisibleOrGone(isVisible)
        rootView.findViewById<ViewGroup>(R.id.recyclerView).setVisibleOrGone(!isVisible)
        if (!isIncContainersAlwaysVisible) {
            rootView.findViewById<ViewGroup>(R.id.fixedBottomContentContainer).setVisibleOrGone(!isVisible)
            rootView.findViewById<ViewGroup>(R.id.parallax_content_container).setVisibleOrGone(!isVisible)
            rootView.findViewById<ViewGroup>(R.id.topScrollingContainer).setVisibleOrInvisible(!isVisible)
        }
        if (isVisible) {
            rootView.findViewById<ViewGroup>(R.id.errorContainer).setVisibleOrGone(false)
        }
    }

    // This mirrors setProgressVisibility for the list and containers but leaves the progress bar
    // unchanged.
    override fun setErrorVisibility(isVisible: Boolean) {
        rootView.findViewById<ViewGroup>(R.id.recyclerView).setVisibleOrGone(!isVisible)

        if (!isIncContainersAlwaysVisible) {
            rootView.findViewById<ViewGroup>(R.id.fixedBottomContentContainer).setVisibleOrGone(!isVisible)
            rootView.findViewById<ViewGroup>(R.id.parallax_content_container).setVisibleOrGone(!isVisible)
            rootView.findViewById<ViewGroup>(R.id.topScrollingContainer).setVisibleOrInvisible(!isVisible)
        }
        rootView.findViewById<ViewGroup>(R.id.errorContainer).setVisibleOrGone(isVisible)
    }
}
