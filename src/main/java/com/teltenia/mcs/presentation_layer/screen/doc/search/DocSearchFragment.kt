/*
 * Implements the document search screen. Typed text is held back on a main-thread handler for 500
 * ms before it reaches the presenter. The presenter then drives the screen through the
 * DocSearchView methods: progress, messages, a found count and list items. Item clicks go straight
 * to the presenter. Any search still waiting is dropped when the view is destroyed. Views are
 * inflated under a fixed theme.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.search

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.GridLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.doc.DocTaskConfig
import com.teltenia.mcs.databinding.FragmentDocSearchBinding
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.extension.showKeyboard
import com.teltenia.mcs.presentation_layer.adapter.doc.DocListAdapter
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment
import com.teltenia.mcs.presentation_layer.screen.doc.list.models.DocListItem
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor
import com.teltenia.mcs.presentation_layer.view_holder.DocListViewHolder
import okhttp3.internal.toImmutableList

class DocSearchFragment : BaseVBFragment<FragmentDocSearchBinding>(), DocSearchView, DocListViewHolder.ViewHolderListener{
    @InjectPresenter
    lateinit var presenter: DocSearchPresenter
    /**
     * Created on first access; LazyThreadSafetyMode.NONE means no locking, so it must only be
     * touched from the main thread. The fragment itself is passed as the adapter's item click
     * listener.
     */
    private val docListAdapter: DocListAdapter by lazy(LazyThreadSafetyMode.NONE) { DocListAdapter(this) }
    /**
     * Bound to the main looper, so delayed search callbacks run on the UI thread, where the
     * presenter and views are used.
     */
    private val searchHandler: Handler = Handler(Looper.getMainLooper())
    private val emptyText: String = ""

    override fun getWindowBackgroundColor() = requireContext().getNlmkBackgroundColor()
    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentDocSearchBinding {
        return FragmentDocSearchBinding::inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initBottomMenuVisibility(isVisible = true)
        initBottomMenuVisibility(isVisible = false)

        contentBinding.rv.adapter = docListAdapter
        contentBinding.rv.layoutManager = GridLayoutManager(requireContext(), 1)
        contentBinding.cancelButton.setOnClickListener { presenter.onCancelClicked() }
        // Each text change cancels the pending search and schedules a new one. For example, typing
        // "a" then "b" within 500 ms sends only "ab", once, 500 ms after the last change.
        contentBinding.searchView.doOnTextChanged { text, _, _, _ ->
            searchHandler.removeCallbacksAndMessages(null)
            searchHandler.postDelayed({
                presenter.onSearchTextChanged(text.toString())
            }, SEARCH_DELAY)
        }
        // Opens the keyboard on the search field so the user can type right away; the safe call
        // skips this if the search view has no edit text.
        contentBinding.searchView.editText?.showKeyboard()
    }

    override fun onDestroyView() {
        // Cancels a search still waiting out the delay, so it cannot fire after the view is torn
        // down.
        searchHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
    /**
     * Every inflater handed out here is cloned onto a context wrapped in R.style.Theme_Nlmk. Views
     * inflated by this fragment therefore take that theme whatever the host's theme is.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        val contextThemeWrapper: Context = ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk)
        return inflater.cloneInContext(contextThemeWrapper)
    }

    override fun setProgressVisibility(isVisible: Boolean) { contentBinding.progressBar.setVisibleOrGone(isVisible) }
    override fun hideMessage() { contentBinding.screenMessageTitle.run { text = emptyText; visibility = View.GONE } }
    override fun showDefaultScreenMessage() {
        contentBinding.screenMessageTitle.run {
            text = resources.getString(R.string.doc_search_start_input_text)
            visibility = View.VISIBLE
        }
    }
    /**
     * The label is hidden for a count of zero, which is how each new search clears it before
     * results arrive.
     */
    override fun setFoundCount(count: Int) {
        contentBinding.itemsCountText.run {
            text = resources.getString(R.string.find_count, count)
            visibility = if (count == 0) View.GONE else View.VISIBLE
        }
    }
    override fun showSearchNoResultsMessage() {
        contentBinding.screenMessageTitle.run {
            text = resources.getString(R.string.no_results)
            visibility = View.VISIBLE
        }
    }

    override fun showList(items: List<DocListItem>) {
        docListAdapter.submitList(items.toImmutableList())
    }

    /**
     * Both click variants pass the config through unchanged; what each one opens is decided by the
     * presenter.
     */
    override fun onItemClick(item: DocTaskConfig) {
        presenter.onItemClick(item)
    }
    override fun onItemClickV2(item: DocTaskConfig) {
        presenter.onItemClickV2(item)
    }


    companion object {
        /**
         * Identifies this screen for navigation and is exposed only through getScreenKey.
         */
        private const val SCREEN_KEY = "doc_search_screen_key"
        private const val SEARCH_DELAY = 500L
        fun getScreenKey() = SCREEN_KEY
        /**
         * Builds the Cicerone screen; it creates a new fragment on every navigation and ignores
         * the given factory.
         */
        fun getScreen(): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment = DocSearchFragment()
        }
    }
}
