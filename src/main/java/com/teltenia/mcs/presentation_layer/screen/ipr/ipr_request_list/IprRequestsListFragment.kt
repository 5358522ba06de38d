/*
 * Shows a scrollable list of PPERequestModel items under a collapsing title and hands every user
 * action to IprRequestListPresenter. onViewCreated builds the toolbar, layout manager, adapter and
 * listeners. The presenter then pushes results back through updateList, setError and
 * setNewRequestButtonVisibility. Paging is pulled from the scroll listener, which asks the
 * presenter for more rows once a downward scroll nears the end of the loaded list.
 * presenter.onStart runs on every fragment start, not only the first.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_request_list

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.ppe.PPERequestModel
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.PPERequestAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleRecyclerFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.view_holder.PPERequestViewHolder

class IprRequestsListFragment : CollapsingTitleRecyclerFragment(), IprRequestListView {
    companion object {
        /**
         * Each createFragment call builds a new fragment through the no-arg constructor when
         * Cicerone navigates to this screen.
         */
        fun getScreen(): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment = IprRequestsListFragment()
        }
    }

    /**
     * Created once per fragment instance and filled only through updateList.
     */
    private val adapter = PPERequestAdapter()

    @InjectPresenter
    lateinit var presenter: IprRequestListPresenter

    override fun getErrorLayoutId(): Int? = R.layout.inc_error_message_base

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initBottomMenuVisibility(true)
        initToolbarBackButton(R.drawable.back)
        initTopScrollingLayout(R.layout.inc_ipr_requests_list_top)
        setIsIncContainersAlwaysVisible(true)

        setTitle(R.string.my_requests)

        // The scroll listener below reads its counts from this same instance, so it must be the
        // one passed to initLayoutManager; passing a different manager there would make the
        // threshold check read one that is not attached.
        val layoutManager = SafeLinearLayoutManager(context)
        rootView.findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val totalItemCount = layoutManager.itemCount
                // With 20 items (positions 0 to 19) the limit is 20 / 1.3 ≈ 15.38, so the call
                // fires once position 16 or later is visible. dy > 0 ignores upward scrolls, and
                // every further downward scroll event past that point calls the presenter again.
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // Request the next page once the user scrolls down past roughly three quarters of the list
                if (lastVisibleItem >= totalItemCount / 1.3 && dy > 0) presenter.onScrolledToLastItem()
            }
        })

        initLayoutManager(layoutManager)
        initAdapter(adapter)
        setRecyclerPadding(R.dimen.paddingXS, null, R.dimen.paddingXS, R.dimen.paddingXS)

        adapter.setListener(object : PPERequestViewHolder.ViewHolderListener {
            override fun onPpeRequestClicked(ppeRequest: PPERequestModel) {
                presenter.onPpeRequestItemClicked(ppeRequest)
            }

            override fun onPpeRequestDeleted(ppeRequest: PPERequestModel) {
                presenter.onPpeRequestDeleted(ppeRequest)
            }
        })

        rootView.findViewById<Button>(R.id.newRequestButton).setOnClickListener {
            presenter.onNewRequestButtonClicked()
        }
    }

    /**
     * Forwarded on every start, so returning to this fragment from a pushed screen reaches the
     * presenter again.
     */
    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun getWindowBackgroundColor() = R.color.bgLightColor

    override fun updateList(list: List<PPERequestModel>) {
        adapter.setData(list)
    }

    override fun setError(errorText: String?) {
        rootView.findViewById<TextView>(R.id.error_text_view).text = errorText
    }

    override fun setNewRequestButtonVisibility(isVisible: Boolean) {
        rootView.findViewById<Button>(R.id.newRequestButton).setVisibleOrGone(isVisible)
    }
}
