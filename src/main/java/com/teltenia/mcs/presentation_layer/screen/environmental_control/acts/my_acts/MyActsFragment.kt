/*
 * Shows the user's acts as a paged list and forwards taps, scroll-to-end and swipe-refresh to
 * MyActsPresenter, which decides when to load. The presenter pushes the list, error text and
 * progress state back through the MyActsView methods. The fragment only renders that state.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.acts.my_acts

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.environmental_control.ActModel
import com.teltenia.mcs.extension.setPaginationScrollListener
import com.teltenia.mcs.presentation_layer.adapter.ActsAdapter
import com.teltenia.mcs.presentation_layer.base.BaseRefreshFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import kotlinx.android.synthetic.main.inc_default_list.view.*
import kotlin.LazyThreadSafetyMode

class MyActsFragment : BaseRefreshFragment(), MyActsView {
    @InjectPresenter
    lateinit var presenter: MyActsPresenter

    private val adapter by lazy(LazyThreadSafetyMode.NONE) { ActsAdapter(presenter::onActClick) }

    @ProvidePresenter
    fun providePresenter(): MyActsPresenter = MyActsPresenter()

    override fun getLayoutId(): Int?
        = R.layout.inc_default_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBottomMenuVisibility(true)
        rootView.apply {
            recyclerView.adapter = adapter
            recyclerView.layoutManager = SafeLinearLayoutManager(context)
            recyclerView.setPadding(resources.getDimension(R.dimen.paddingMD).toInt())
            // Fires whenever the last item scrolls into view; the presenter checks whether another
            // page is worth requesting.
            recyclerView.setPaginationScrollListener(onScrolledToLastItem = presenter::onScrolledToLastItem)
        }
        // A swipe throws away the current list and reloads from the first page.
        setOnSwipeRefresh { presenter.loadFirstPage() }
    }

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    override fun setList(list: List<ActModel>) {
        adapter.submitList(list)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        rootView.listErrorContainer.isVisible = isVisible
    }

    override fun setErrorMessage(message: String) {
        rootView.errorTextView.text = message
    }

    /**
     * During a pull-refresh a "show" call is dropped, so only the swipe indicator spins. A "hide"
     * call always clears both the base progress and the swipe bar, so neither is left running.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        if (!isPullRefreshing()) super.setProgressVisibility(isVisible)
        if (!isVisible) {
            super.setProgressVisibility(isVisible)
            hideRefreshingBar()
        }
    }
}
