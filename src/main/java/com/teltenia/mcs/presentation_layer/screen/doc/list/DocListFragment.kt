/*
 * Works as the passive view of DocListPresenter: button taps, pull-to-refresh and row clicks are
 * forwarded to the presenter, which drives the screen back through setProgressVisibility,
 * setIsRefreshing, showList and showSnackbar. Views are inflated with Theme_Nlmk applied on top of
 * the host context, so the list, dialogs and custom snackbar share that theme. Sorting is chosen
 * in a child dialog that reports to the presenter directly, not through this fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.list

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.GridLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.google.android.material.snackbar.Snackbar
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.doc.DocTaskConfig
import com.teltenia.mcs.databinding.FragmentDocListBinding
import com.teltenia.mcs.databinding.SnackbarDocBinding
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.doc.DocListAdapter
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment
import com.teltenia.mcs.presentation_layer.dialog.doc.doc_sorting.DocSortingDialog
import com.teltenia.mcs.presentation_layer.screen.doc.list.models.DocListItem
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor
import com.teltenia.mcs.presentation_layer.view_holder.DocListViewHolder
import okhttp3.internal.toImmutableList

/**
 * Documents to approve and to sign: the task list in its "Согласование" and "Подписание" sections,
 * with sorting, search and pull-to-refresh.
 */
class DocListFragment : BaseVBFragment<FragmentDocListBinding>(), DocListView,
    DocListViewHolder.ViewHolderListener {

    @InjectPresenter
    lateinit var presenter: DocListPresenter

    /**
     * Built on first use from the main thread only, so no locking is needed; this fragment is the
     * adapter's row listener, and one adapter is kept per fragment instance even if its view is
     * recreated.
     */
    private val docListAdapter: DocListAdapter by lazy(LazyThreadSafetyMode.NONE) { DocListAdapter(this) }

    override fun getWindowBackgroundColor() = requireContext().getNlmkBackgroundColor()

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentDocListBinding {
        return FragmentDocListBinding::inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initBottomMenuVisibility(false)

        with(contentBinding) {
            titleTextView.text = getString(R.string.documents)
            rvContent.adapter = docListAdapter
            // A grid with a span count of 1 lays the documents out as a single column.
            rvContent.layoutManager = GridLayoutManager(requireContext(), 1)

            backButton.setOnClickListener { presenter.closeScreen() }
            searchButton.setOnClickListener { presenter.onSearchBtnClicked() }
            sortButton.setOnClickListener { showSortingDialog() }
            swipeRefreshLayout.setOnRefreshListener { presenter.onSwipeRefresh() }
        }
    }

    /**
     * Fragment.layoutInflater is served through this method, so the snackbar layout inflated in
     * showSnackbar also gets the Theme_Nlmk attributes, not just the content binding.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        val contextThemeWrapper: Context = ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk)
        return inflater.cloneInContext(contextThemeWrapper)
    }

    private fun showSortingDialog() {
        // The dialog receives the presenter's current sortingType and the presenter's own
        // listener, so a new choice reaches the presenter without passing through this fragment.
        DocSortingDialog.getNewInstance(presenter.sortingType, presenter.servicesSortingDialogListener)
            .show(childFragmentManager, DocSortingDialog.TAG)
    }

    /**
     * Example: with isVisible true during a pull-to-refresh the call is dropped; isVisible false
     * always passes, so progress is still hidden mid-refresh.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        // A pull-to-refresh already shows its own spinner, so the list is not hidden for it.
        if (!isVisible || !contentBinding.swipeRefreshLayout.isRefreshing) {
            super.setProgressVisibility(isVisible)
        }
    }

    override fun setIsRefreshing(isRefreshing: Boolean) {
        contentBinding.swipeRefreshLayout.isRefreshing = isRefreshing
    }

    /**
     * The list is copied into an unmodifiable list before submitList, so later changes to the
     * caller's list cannot disturb the adapter's diff.
     */
    override fun showList(items: List<DocListItem>) {
        // Each call replaces the whole list shown. An empty list shows the no-documents text.
        docListAdapter.submitList(items.toImmutableList())
        contentBinding.screenMessageDescription.run {
            text = getString(R.string.err_empty_documents)
            setVisibleOrGone(items.isEmpty())
        }
    }

    override fun showSnackbar(type: DocSnackbarType, text: String, icon: Int) {
        // Created with empty text; its default content is replaced below by the doc snackbar
        // layout.
        val snackbar = Snackbar.make(contentBinding.root, "", Snackbar.LENGTH_LONG)
        val snackbarBinding = SnackbarDocBinding.inflate(layoutInflater)
        // The when covers every DocSnackbarType, so adding a type without a colour here fails to
        // compile.
        val typeColor = when (type) {
            DocSnackbarType.SUCCESS -> R.color.greenDoneTextColor
            DocSnackbarType.ERROR -> R.color.docErrorSnackbarColor
            DocSnackbarType.INFO -> R.color.docInfoSnackbarColor
        }
        with(snackbarBinding) {
            snackbarRoot.setBackgroundColor(ContextCompat.getColor(requireContext(), typeColor))
            snackbarIcon.setImageResource(icon)
            snackbarText.text = text
        }
        // The snackbar's own text row is replaced by the doc snackbar layout.
        (snackbar.view as ViewGroup).run {
            // Padding and background are cleared so only the inflated layout's own background
            // colour is visible.
            setPadding(0, 0, 0, 0)
            setBackgroundColor(Color.TRANSPARENT)
            removeAllViews()
            addView(snackbarBinding.root)
        }
        // Fade is used instead of the default slide animation.
        snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_FADE)
        snackbar.show()
    }

    /**
     * The adapter decides which of the two click callbacks a row fires; both go to the presenter
     * unchanged.
     */
    override fun onItemClick(item: DocTaskConfig) {
        presenter.onItemClick(item)
    }

    override fun onItemClickV2(item: DocTaskConfig) {
        presenter.onItemClickV2(item)
    }

    companion object {
        /**
         * Colour of the snackbar shown after a document action.
         */
        enum class DocSnackbarType {
            SUCCESS, ERROR, INFO
        }

        /**
         * Each call builds a new DocListFragment. backTo finds the list by this screen's key.
         */
        fun getScreen(): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment = DocListFragment()
        }
    }
}
