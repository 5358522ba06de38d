/*
 * Shows the user's ideas for one IdeaState, passing user actions to IdeasMyListPresenter and
 * drawing what the presenter pushes back through the IdeasMyListView methods. The state travels
 * from getScreen through the fragment arguments into providePresenter, which builds the presenter
 * with it. onViewCreated wires the list, the paging scroll listener, the search field and the
 * filter and reset buttons. The presenter then drives the list, search text, filter description,
 * progress and error views, and onResume notifies it each time the screen resumes.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_my_list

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
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.IdeaState
import com.teltenia.mcs.data_layer.model.bank_idea.IdeaItem
import com.teltenia.mcs.extension.addTextListener
import com.teltenia.mcs.extension.setAccentColor
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.IdeasAdapter
import com.teltenia.mcs.presentation_layer.base.BaseFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.view_holder.IdeasViewHolder

import kotlinx.android.synthetic.main.fragment_ideas_my_list.view.*
import kotlinx.android.synthetic.main.inc_error_base.view.errorTextView

class IdeasMyListFragment : BaseFragment(), IdeasMyListView {

    /**
     * Created with the fragment and attached to the list in onViewCreated, so updateList only
     * replaces its data.
     */
    private val adapter = IdeasAdapter()
    @InjectPresenter
    lateinit var presenter: IdeasMyListPresenter

    companion object {
        const val STATE = "state"
        /**
         * Builds a navigation screen whose fragment carries the state as a serializable argument
         * under STATE, the only place here that sets that argument.
         */
        fun getScreen(state: IdeaState): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment =
                IdeasMyListFragment().apply {
                    val bundle = Bundle()
                    bundle.putSerializable(STATE, state)
                    arguments = bundle
                }
        }
    }

    @ProvidePresenter
    fun providePresenter(): IdeasMyListPresenter {
        // If the fragment was not made through getScreen, the argument is missing and casting null
        // to IdeaState throws.
        val state = arguments?.getSerializable(STATE) as IdeaState
        return IdeasMyListPresenter(state)
    }

    override fun getLayoutId(): Int? {
        return R.layout.fragment_ideas_my_list
    }

    override fun getErrorLayoutId(): Int? = R.layout.inc_error_base

    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The scroll listener below reads this same manager, and it is then set on the list, so
        // its counts are the list's.
        val linearLayoutManager = SafeLinearLayoutManager(context)

        rootView.ideasRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Example: with 40 loaded items the threshold is 40 / 1.3 ≈ 30.8, so paging fires
                // once the last visible position reaches 31 while moving down, and again on every
                // further downward scroll event past that point.
                val totalItemCount: Int = linearLayoutManager.itemCount
                val lastVisibleItem: Int = linearLayoutManager.findLastVisibleItemPosition()
                // Load more once scrolling down past roughly three quarters of the loaded items
                if (lastVisibleItem >= (totalItemCount / 1.3) && dy > 0) {
                    presenter.onScrolledToLastItem()
                }
            }
        })
        rootView.ideasRecyclerView.layoutManager = linearLayoutManager

        rootView.ideasRecyclerView.adapter = adapter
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

        rootView.searchEditText.addTextListener {
            rootView.clearSearchButton.setVisibleOrGone(it.isNotEmpty())
            presenter.onSearchTextChanged(it)
        }
        rootView.searchEditText.setOnFocusChangeListener { _, hasFocus ->
            rootView.searchHintTextView.setVisibleOrGone(hasFocus)
        }

        rootView.buttonFiltersReset.setOnClickListener {
            presenter.onResetFiltersButtonClicked()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.navCreate) {
            presenter.onCreateIdeaButtonClicked()
        }
        // Returning true for every item marks all menu selections as handled, not only navCreate.
        return true
    }

    override fun setFiltersDescriptionView(isFilterActive: Boolean, filterTextDescription: String?) {
        rootView.filterButton.setAccentColor(isFilterActive)
        rootView.filtersDescriptionTextView.setVisibleOrGone(isFilterActive)
        rootView.buttonFiltersReset.setVisibleOrGone(isFilterActive)
        // When the filter is inactive, the text is emptied as well as hidden. A null description
        // becomes an empty string before the span is built.
        rootView.filtersDescriptionTextView.text =
            if (isFilterActive) getFiltersDescriptionText(filterTextDescription.orEmpty()) else ""
    }

    private fun getFiltersDescriptionText(filterTextDescription: String): Spannable {
        val filterText = filterTextDescription
        // The span over index 0 to 1 replaces the first of the two leading spaces with the filter
        // icon, and the second space separates the icon from the text.
        val builder = SpannableString("  $filterText")
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_nav_filter)
        // Bounds are raw pixels, 24 wide and 16 high, so the icon does not scale with screen
        // density.
        drawable?.setBounds(0, 0, 24, 16)
        if (drawable != null) {
            builder.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun updateCurrentSearch(search: String) {
        rootView.searchEditText.setText(search)
    }

    override fun updateList(list: List<IdeaItem>) {
        adapter.setData(list)
    }

    override fun setError(errorText: String) {
        rootView.errorTextView.text = errorText
    }

    /**
     * Showing progress also hides the error container and the list. Hiding progress shows the list
     * but leaves the error container as setErrorVisibility last set it.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        if (isVisible) {
            rootView.findViewById<ViewGroup>(R.id.errorContainer).setVisibleOrGone(false)
        }
        rootView.findViewById<RecyclerView>(R.id.ideasRecyclerView).setVisibleOrGone(!isVisible)
        rootView.findViewById<ProgressBar>(R.id.progress_bar).setVisibleOrGone(isVisible)
    }

    /**
     * The list and the error container are toggled opposite each other, and the progress bar is
     * left unchanged.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        rootView.findViewById<RecyclerView>(R.id.ideasRecyclerView).setVisibleOrGone(!isVisible)
        rootView.findViewById<ViewGroup>(R.id.errorContainer).setVisibleOrGone(isVisible)
    }
}
