/*
 * Shows the user's HR consultations as a paged list with a collapsing title, swipe-to-refresh and
 * an error panel. It forwards list clicks, the create button, refresh gestures and scrolling near
 * the end to HrConsultationsPresenter. The presenter drives the screen only through render, whose
 * states toggle four things: the full-screen progress bar, the error container, a pagination
 * spinner inside the adapter and the refresh indicator. onViewCreated wires the adapter, layout
 * manager and listeners first, and calls loadFirstPage last.
 */
package com.teltenia.mcs.presentation_layer.screen.hr_consultations

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.hr_consultations.HrConsultationModel
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.HrConsultationsAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleRefreshRecyclerFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.view_holder.HrConsultationsViewHolder

class HrConsultationsFragment : CollapsingTitleRefreshRecyclerFragment(), HrConsultationsView {
    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }

    companion object {
        /**
         * Builds a new FragmentScreen on every read. Its factory ignores the given FragmentFactory
         * and always creates a fresh fragment with no arguments.
         */
        val screen: FragmentScreen
            get() = object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    return HrConsultationsFragment()
                }
            }
    }

    /**
     * Assigned by HrConsultationsFragment$$PresentersBinder, which also creates the instance.
     * Because the property is lateinit, reading it before that binding throws.
     */
    @InjectPresenter
    lateinit var presenter: HrConsultationsPresenter

    override fun getErrorLayoutId() = R.layout.inc_error_base

    /**
     * Held by the fragment instance rather than the view, so every render and the pagination
     * spinner work on this same adapter.
     */
    private val hrConsultationAdapter = HrConsultationsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initBottomMenuVisibility(true)
        initToolbarBackButton(R.drawable.back)
        setTitle(R.string.hr_consultation)

        // Starts with the error container hidden. This call also runs the adapter's
        // showOnlyCreateButton.
        setErrorVisibility(false)

        setRecyclerPadding(R.dimen.paddingMD)

        rootView.run {

            hrConsultationAdapter.setListener(object : HrConsultationsViewHolder.ItemListener {
                override fun onHrConsultationClick(item: HrConsultationModel) {
                    presenter.onHrConsultationsItemClick(item)
                }

                override fun onHrConsultationButtonClick() {
                    presenter.onCreateHrConsultationsButtonClick()
                }
            })

            initLayoutManager(SafeLinearLayoutManager(context))
            initAdapter(hrConsultationAdapter)

            findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    val visibleItemCount = (recyclerView.layoutManager as SafeLinearLayoutManager).itemCount
                    // Fires once the last fully visible position reaches itemCount / 1.6, roughly
                    // 62% of the list. With 20 items the threshold is 12.5, so position 13
                    // triggers it. It fires on every scroll event past that point, and the
                    // presenter's isLoading and full-page checks stop repeated requests.
                    if ((recyclerView.layoutManager as SafeLinearLayoutManager).findLastCompletelyVisibleItemPosition() >= visibleItemCount / (1.6)) {

                        presenter.onScrolledToLastItem()
                    }
                }
            })

            setOnSwipeRefresh {
                presenter.onSwipeRefresh()
            }
        }

        // Asks for the list from the start. The presenter ignores this while a request is already
        // running.
        presenter.loadFirstPage()
    }

    /**
     * The adapter change happens at once, but its notification is posted to the RecyclerView's
     * queue. Posting moves the notification out of the current scroll callback, because
     * RecyclerView rejects structural notifications while it is scrolling or computing a layout.
     */
    private fun setPaginationLoadingVisibility(isVisible: Boolean) {
        if (isVisible) {
            hrConsultationAdapter.addProgressBar()
            rootView.findViewById<RecyclerView>(R.id.recyclerView).post {
                hrConsultationAdapter.notifyProgressBarAdded()
            }
        } else {
            hrConsultationAdapter.removeProgressBar()
            rootView.findViewById<RecyclerView>(R.id.recyclerView).post {
                hrConsultationAdapter.notifyProgressBarRemoved()
            }
        }
    }

    /**
     * Showing progress hides both the list and the error container. Hiding progress shows the list
     * but leaves the error container unchanged, so the Error branch sets the container itself.
     */
    override fun setProgressVisibility(isVisible: Boolean) {

        if (isVisible) {
            rootView.findViewById<FrameLayout>(R.id.errorContainer).setVisibleOrGone(!isVisible)
        }

        rootView.findViewById<RecyclerView>(R.id.recyclerView).setVisibleOrGone(!isVisible)
        rootView.findViewById<ProgressBar>(R.id.progressBar).setVisibleOrGone(isVisible)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        hrConsultationAdapter.showOnlyCreateButton()
        rootView.findViewById<FrameLayout>(R.id.errorContainer).setVisibleOrGone(isVisible)
    }

    override fun render(state: HrConsultationsViewState) {
        when (state) {
            is HrConsultationsViewState.Loading -> {
                setProgressVisibility(true)
                setErrorVisibility(false)
            }

            // Only adds the in-list spinner, so the existing rows stay on screen during the
            // next-page request.
            HrConsultationsViewState.HrConsultationsUpdating -> {
                setPaginationLoadingVisibility(true)
            }

            is HrConsultationsViewState.Error -> {
                // The message is filled in before the container is made visible.
                rootView.findViewById<TextView>(R.id.error_text_view).text = state.message
                setErrorVisibility(true)
                setProgressVisibility(false)
                // Also ends a pending swipe-refresh gesture, which otherwise keeps spinning after
                // a failed reload.
                hideRefreshingBar()
            }

            is HrConsultationsViewState.HrConsultationsLoaded -> {
                setErrorVisibility(false)
                setProgressVisibility(false)
                hideRefreshingBar()
                hrConsultationAdapter.setData(state.hrConsultations)
            }

            is HrConsultationsViewState.HrConsultationsUpdated -> {
                setErrorVisibility(false)
                // Removes the in-list spinner before the enlarged list is applied.
                setPaginationLoadingVisibility(false)
                hideRefreshingBar()
                hrConsultationAdapter.setData(state.hrConsultations)
            }
        }
    }

}
