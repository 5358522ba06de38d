/*
 * Shows a searchable, paged curator list with pull-to-refresh, and passes the curator the user
 * taps to the presenter. The presenter is built with the callback field, so callback must be set
 * before the presenter is created. showSearch sets it inside createFragment, before the fragment
 * is returned. The fragment forwards each UI event to the presenter: tap, scroll to the end,
 * search action, clear button and swipe. The presenter answers through the view methods here,
 * which show or hide progress, error, the list and the clear button, and set the list data.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.utils.select_curator

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.environmental_control.CuratorModel
import com.teltenia.mcs.extension.setPaginationScrollListener
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.SimpleTitleAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleRefreshRecyclerFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleVH

class CuratorSearchFragment : CollapsingTitleRefreshRecyclerFragment(), CuratorSearchView {

    @InjectPresenter
    lateinit var presenter: CuratorSearchPresenter

    @ProvidePresenter
    fun providePresenter() = CuratorSearchPresenter(callback)

    /**
     * A plain field that only showSearch assigns; it lives on this instance alone.
     */
    var callback: ((curator: CuratorModel) -> Unit)? = null

    private val adapter = SimpleTitleAdapter<CuratorModel>()

    override fun getErrorLayoutId() = R.layout.inc_error_base

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initBottomMenuVisibility(false)
        initToolbarBackButton(R.drawable.back)
        setTitle(R.string.environmental_control_inspector)
        initTopScrollingLayout(R.layout.search_layout)
        initLayoutManager(SafeLinearLayoutManager(context))
        initAdapter(adapter)
        setRecyclerPadding(R.dimen.paddingMD)
        setTopScrollingContainerPadding(R.dimen.paddingMD)

        adapter.setListener(object : SimpleTitleVH.VHListener<CuratorModel> {
            override fun onItemClicked(item: CuratorModel) {
                presenter.onSearchItemClick(item)
            }
        })

        // Picks a background by the row's place in the list, so the first row gets a top-rounded
        // shape and the last row a bottom-rounded one.
        adapter.setItemBackgroundsConfig(
            SimpleTitleAdapter.ItemBackgroundsConfig(
                firstItemBackground = R.drawable.button_bg_top_radius_middle,
                firstLastItemBackground = R.drawable.button_bg_radius_middle,
                middleItemBackground = R.drawable.button_bg_no_radius,
                lastItemBackground = R.drawable.button_bg_bottom_radius_middle
            )
        )

        with(rootView) {
            val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
            // Fires when the list is scrolled to its last item, letting the presenter request the
            // next page.
            recyclerView.setPaginationScrollListener {
                presenter.onScrolledToLastItem()
            }

            // Gaining focus only shows the clear button. Losing focus leaves it as it is, so
            // hiding is left to setClearButtonVisibility or clearSearchIncButton.
            findViewById<EditText>(R.id.searchIncEditText).setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    findViewById<TextView>(R.id.clearSearchIncButton).setVisibleOrGone(true)
                }
            }
            // Only the keyboard's search action starts a query, sending the raw typed text, and
            // returns true to consume the event. Other actions return false, so default handling
            // still runs.
            findViewById<EditText>(R.id.searchIncEditText).setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        presenter.search(findViewById<EditText>(R.id.searchIncEditText).text.toString())
                        true
                    }
                    else -> false
                }
            }
            val clearSearchIncButton = findViewById<TextView>(R.id.clearSearchIncButton)
            // The click only notifies the presenter. The field is emptied only when the presenter
            // calls clearSearchIncButton.
            clearSearchIncButton.setOnClickListener {
                presenter.onClearSearchIncButtonClick()
            }

            setOnSwipeRefresh {
                presenter.onSwipeRefresh()
            }
        }
    }

    override fun setClearButtonVisibility(isVisible: Boolean) {
        val clearSearchIncButton = rootView.findViewById<TextView>(R.id.clearSearchIncButton)
        clearSearchIncButton.setVisibleOrGone(isVisible)
    }

    override fun clearSearchIncButton() {
        requireView().findViewById<EditText>(R.id.searchIncEditText).apply {
            clearFocus()
            text.clear()
        }
        val clearSearchIncButton = requireView().findViewById<TextView>(R.id.clearSearchIncButton)
        clearSearchIncButton.setVisibleOrGone(false)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        with(rootView) {
            // Showing progress hides any error. Hiding progress leaves the error container, and the
            // list under it, to setErrorVisibility.
            if (isVisible) {
                findViewById<FrameLayout>(R.id.errorContainer).setVisibleOrGone(!isVisible)
            }
            findViewById<RecyclerView>(R.id.recyclerView).setVisibleOrGone(
                !isVisible && findViewById<FrameLayout>(R.id.errorContainer).visibility != View.VISIBLE
            )
            findViewById<ProgressBar>(R.id.progressBar).setVisibleOrGone(isVisible)
            if (!isVisible) {
                // The swipe spinner is stopped only on hide; showing progress leaves it untouched.
                findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = isVisible
            }
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        with(rootView) {
            findViewById<FrameLayout>(R.id.errorContainer).setVisibleOrGone(isVisible)
            // Keeps the list and the error container mutually exclusive.
            findViewById<RecyclerView>(R.id.recyclerView).setVisibleOrGone(!isVisible)
        }
    }

    override fun setError(error: String?) {
        // A null error leaves the text view empty.
        rootView.findViewById<TextView>(R.id.error_text_view).text = error
    }

    override fun showCurators(curators: List<CuratorModel>) {
        // Stops the pull-to-refresh indicator before the new data is shown.
        hideRefreshingBar()
        adapter.setData(curators)
    }

    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }

    companion object {
        /**
         * Each call yields a screen whose createFragment makes a new fragment with the callback
         * already set. All such screens share one screen key.
         */
        fun showSearch(callback: (curator: CuratorModel) -> Unit): FragmentScreen {
            return object : FragmentScreen {
                override val screenKey: String = "CuratorSearchScreen"

                override fun createFragment(factory: FragmentFactory): Fragment =
                    CuratorSearchFragment().also {
                        it.callback = callback
                    }
            }
        }
    }
}
