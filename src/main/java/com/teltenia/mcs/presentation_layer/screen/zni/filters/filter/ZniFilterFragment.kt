/*
 * Shows one filtered page of ZNI items as a paged list and hands its events to a presenter.
 * newInstance packs the list id, the filters and the type into the arguments, and providePresenter
 * reads them back to build the presenter. The fragment forwards events to that presenter: reaching
 * the last item, swipe, taps on the error area and the item buttons. The presenter in turn drives
 * the list, progress, error and scroll state through the view methods below.
 */
package com.teltenia.mcs.presentation_layer.screen.zni.filters.filter

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.zni.ZniType
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniModel
import com.teltenia.mcs.data_layer.model.zni_statuses.zni_list.ZniListModel
import com.teltenia.mcs.extension.setPaginationScrollListener
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.zni_statuses.ZniFiltersAdapter
import com.teltenia.mcs.presentation_layer.adapter.zni_statuses.ZniStatusesAdapter
import com.teltenia.mcs.presentation_layer.base.BaseRefreshFragment
import com.teltenia.mcs.presentation_layer.decorators.TopBottomMarginDecoration
import com.teltenia.mcs.presentation_layer.dialog.zni_dialog.ZniChooseRoleForRatingDialog
import com.teltenia.mcs.presentation_layer.screen.zni.filters.ZniFiltersView
import com.teltenia.mcs.presentation_layer.view_holder.ZniStatusViewHolder
import kotlin.LazyThreadSafetyMode
import kotlin.math.roundToInt

class ZniFilterFragment : BaseRefreshFragment(), ZniFilterView, ZniStatusViewHolder.ViewHolderListener {

    companion object {

        /**
         * Argument keys are shared by newInstance and the readers below, so a key changed in only
         * one place reads back as null or 0.
         */
        private const val STATUSES_FILTER_KEY = "statuses_filter_key"
        private const val ROLES_FILTERS_KEY = "roles_filter_key"
        private const val DATE_FILTER_KEY = "date_filter_key"
        private const val FILTERS_STATUS_KEY = "filters_status_key"
        private const val RECYCLER_VIEW_ID = "recycler_view_id"
        private const val ZNI_TYPE_KEY = "zni_type_key"

        /**
         * Null filter strings are stored as they are and reach the presenter as null, while
         * zniType is stored as a Parcelable and read back by getZniType.
         */
        fun newInstance(
            recyclerViewId: Int,
            filterStatus: ZniFiltersAdapter.ZniFiltersStatus,
            statusFilter: String?,
            rolesFilter: String?,
            dateFilter: String?,
            zniType: ZniType
        ) = ZniFilterFragment().apply {
            arguments = Bundle().also {
                it.putInt(RECYCLER_VIEW_ID, recyclerViewId)
                it.putParcelable(FILTERS_STATUS_KEY, filterStatus)
                it.putString(ROLES_FILTERS_KEY, rolesFilter)
                it.putString(DATE_FILTER_KEY, dateFilter)
                it.putString(STATUSES_FILTER_KEY, statusFilter)
                it.putParcelable(ZNI_TYPE_KEY, zniType)
            }
        }
    }

    /**
     * Reads the arguments on every access, and requireArguments throws if the fragment has no
     * arguments.
     */
    private val recyclerViewId: Int
        get() = requireArguments().getInt(RECYCLER_VIEW_ID)

    /**
     * Looks the view up by id on each access, so it only finds the list once onViewCreated has
     * given it that id.
     */
    private val recyclerView: RecyclerView
        get() = rootView.findViewById(recyclerViewId)

    @InjectPresenter
    lateinit var presenter: ZniFilterPresenter

    /**
     * Used by the presenter binder to create the presenter; missing arguments give null filters
     * and ZniType.ZNI.
     */
    @ProvidePresenter
    fun providePresenter() = ZniFilterPresenter(
        statusFilter = arguments?.getParcelable<ZniFiltersAdapter.ZniFiltersStatus>(
            FILTERS_STATUS_KEY),
        statusesFilter = arguments?.getString(STATUSES_FILTER_KEY),
        rolesFilter = arguments?.getString(ROLES_FILTERS_KEY),
        dateFilter = arguments?.getString(DATE_FILTER_KEY),
        zniType = getZniType()
    )

    /**
     * Built on first use without locking, and item button clicks come back to this fragment as its
     * listener.
     */
    private val zniStatusesAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ZniStatusesAdapter(listener = this)
    }

    override fun getLayoutId(): Int? = R.layout.inc_default_list

    override fun getErrorLayoutId(): Int? = R.layout.inc_error_redesing

    override fun getWindowBackgroundColor() = R.color.bgLightColor

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list takes the id passed in the arguments
        rootView.findViewById<RecyclerView>(R.id.recycler_view).id = recyclerViewId
        // This must come after the id change above, because recyclerView finds the view by the new
        // id.
        recyclerView.apply {
            adapter = zniStatusesAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // Asks the presenter for more items when the user scrolls to the last one.
            setPaginationScrollListener(onScrolledToLastItem =  presenter::onScrolledToLastItem)
            // paddingSM is rounded to whole pixels and used as both the top and bottom margin of
            // every item.
            val topBottomDecorationValue = resources.getDimension(R.dimen.paddingSM).roundToInt()
            addItemDecoration(
                TopBottomMarginDecoration(
                    topMargin = topBottomDecorationValue,
                    bottomMargin = topBottomDecorationValue
                )
            )
        }
        // Tapping the error area shows the parent's tabs again and reloads the same way a swipe
        // refresh does.
        rootView.findViewById<FrameLayout>(R.id.errorContainer).setOnClickListener {
            showViewPagerTabs()
            presenter.onSwipeRefresh()
        }
        setOnSwipeRefresh(presenter::onSwipeRefresh)

    }

    override fun onRatingButtonClick(zniStatusModel: ZniModel) {
        // The dialog is given presenter::openEstimateScreen along with this item, so the estimate
        // screen opens through the presenter.
        val zniChooseRoleForRatingDialog = ZniChooseRoleForRatingDialog(
            context = requireContext(),
            openRatingScreen = presenter::openEstimateScreen,
            statusModel = zniStatusModel
        )
        zniChooseRoleForRatingDialog.show()
    }

    override fun onDetailButtonClick(zniStatusModel: ZniModel) {
        presenter.openAboutProjectScreen(zniStatusModel.id)
    }

    override fun showList(list: List<ZniListModel>) {
        zniStatusesAdapter.submitList(list)
    }

    override fun scrollToTop() {
        // Posted to the view's queue, so the scroll runs after the current work on that queue
        // instead of in the middle of it.
        recyclerView.post { resetScrollState() }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        if (isVisible) {
            // On error the list is emptied, and only after the empty list is applied does it
            // scroll back to the top and show the tabs.
            zniStatusesAdapter.submitList(emptyList()) { resetScrollState() }
        }
        // The error container and the list always get opposite visibility.
        rootView.findViewById<FrameLayout>(R.id.errorContainer).setVisibleOrGone(isVisible)
        recyclerView.setVisibleOrGone(!isVisible)
    }

    /**
     * During a pull refresh, showing is skipped so only the refresh bar is visible, but hiding
     * always happens. For example, false during a pull refresh skips the first branch, then hides
     * both the progress and the refresh bar.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        if (!isPullRefreshing()) {
            super.setProgressVisibility(isVisible)
        }
        if (!isVisible) {
            super.setProgressVisibility(isVisible)
            hideRefreshingBar()
        }
    }


    override fun setErrorMessage(message: String?) {
        rootView.findViewById<TextView>(R.id.redesign_error_text_view).text = message
    }


    private fun resetScrollState() {
        // Shows the tabs before scrolling, and scrolling is skipped when no layout manager is set.
        showViewPagerTabs()
        recyclerView.layoutManager?.smoothScrollToPosition(recyclerView, null, 0)
    }

    /**
     * Does nothing unless the parent fragment implements ZniFiltersView.
     */
    private fun showViewPagerTabs() {
        (parentFragment as? ZniFiltersView)?.showTabs()
    }

    private fun getZniType(): ZniType {
        // Falls back to ZniType.ZNI when there are no arguments or the stored value is missing or
        // not a ZniType.
        val args = arguments ?: return ZniType.ZNI
        // The typed getParcelable overload exists from API 33 on
        val zniType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable(ZNI_TYPE_KEY, ZniType::class.java)
        } else {
            args.getParcelable<Parcelable>(ZNI_TYPE_KEY) as? ZniType
        }
        return zniType ?: ZniType.ZNI
    }

}
