/*
 * Shows one ZniType's list of entries in a paged list that can be refreshed by swiping, as the
 * view half of an MVP pair with MainListPresenter. The presenter is built from the fragment
 * arguments. Swipes, scrolling to the end, row buttons, the filter button and fragment results are
 * forwarded to it. The presenter answers through the MainListView methods, which show lists,
 * dialogs, progress and errors. The adapter exists only between onViewCreated and onDestroyView,
 * so the callbacks that use it do nothing outside that window.
 */
package com.teltenia.mcs.presentation_layer.screen.zni.main_list

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.zni.ZniFilterAssessment
import com.teltenia.mcs.data_layer.enums.zni.ZniFilterStatus
import com.teltenia.mcs.data_layer.enums.zni.ZniRoles
import com.teltenia.mcs.data_layer.enums.zni.ZniStatus
import com.teltenia.mcs.data_layer.enums.zni.ZniType
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniModel
import com.teltenia.mcs.data_layer.model.zni_statuses.zni_list.ZniListModel
import com.teltenia.mcs.extension.setPaginationScrollListener
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.zni_statuses.ZniStatusesAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleRefreshRecyclerFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.decorators.TopBottomMarginDecoration
import com.teltenia.mcs.presentation_layer.dialog.zni_dialog.ZniChooseRoleForRatingDialog
import com.teltenia.mcs.presentation_layer.dialog.zni_dialog.ZniFilterDialog
import com.teltenia.mcs.presentation_layer.dialog.zni_dialog.ZniInfoDialog
import com.teltenia.mcs.presentation_layer.dialog.zni_dialog.ZniRolesDialog
import com.teltenia.mcs.presentation_layer.dialog.zni_dialog.ZniStatusDialog
import com.teltenia.mcs.presentation_layer.view_holder.ZniStatusViewHolder
import kotlin.math.roundToInt

class MainListFragment : CollapsingTitleRefreshRecyclerFragment(), MainListView, ZniStatusViewHolder.ViewHolderListener {

    @InjectPresenter
    lateinit var presenter: MainListPresenter

    private var zniStatusesAdapter: ZniStatusesAdapter? = null

    /**
     * Reads the ZniType from the arguments, using the typed getParcelable on API 33+ and the
     * untyped call with a cast below it. Missing arguments, a missing key or a value of another
     * type all fall back to ZniType.ZNI.
     */
    @ProvidePresenter
    fun providePresenter(): MainListPresenter {
        val type: ZniType? = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(ZNI_TYPE_KEY, ZniType::class.java)
            } else {
                args.getParcelable<Parcelable>(ZNI_TYPE_KEY) as? ZniType
            }
        }
        return MainListPresenter(type ?: ZniType.ZNI)
    }

    override fun getErrorLayoutId(): Int? = R.layout.inc_error_redesing

    /**
     * The presenter's method references are captured here, so it must already be bound. The
     * adapter is created before initAdapter receives it, and the result listeners are registered
     * only once the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setRecyclerPadding(end = R.dimen.paddingLG)
        setAppBarVisibleOrGone(isVisible = false)
        zniStatusesAdapter = ZniStatusesAdapter(
            listener = this,
            filterClickListener = presenter::onFilterButtonClick
        )
        initLayoutManager(layoutManager = SafeLinearLayoutManager(context = requireContext()))
        zniStatusesAdapter?.let { initAdapter(adapter = it) }
        setOnSwipeRefresh { presenter.loadFirstPage() }
        // Reaching the last item asks the presenter for the next page, while a swipe reloads from
        // the first page.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).setPaginationScrollListener(
            onScrolledToLastItem = presenter::onScrolledToLastItem
        )
        addItemDecoration(
            TopBottomMarginDecoration(
                bottomMargin = resources.getDimension(R.dimen.paddingSM).roundToInt()
            )
        )
        initFragmentResultListeners()
        initRecyclerViewScrollListener()
        updateParams()
    }

    /**
     * On each scroll change, reads the view type of the first visible row and tells the presenter
     * whether it is 1. A position of -1, which happens when no rows are laid out, is skipped so
     * getItemViewType is never asked for an invalid index.
     */
    private fun initRecyclerViewScrollListener() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).setOnScrollChangeListener { _, _, _, _, _ ->
            val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
            (recyclerView.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                if (firstVisiblePosition >= 0) {
                    val visibleItemViewType = recyclerView.adapter?.getItemViewType(firstVisiblePosition)
                    val additionalPaddingNeeded = visibleItemViewType == 1
                    presenter.doOnScrollListener(additionalPaddingNeeded)
                }
            }
        }
    }

    /**
     * Replaces the current params with new CoordinatorLayout params, so only the MATCH_PARENT
     * width and height carry over.
     */
    private fun updateParams() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutParams =
            CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Shown in the child fragment manager, which is where initFragmentResultListeners waits for
     * the filter result.
     */
    override fun showFilterDialog(
        zniType: ZniType,
        statusFilter: ZniFilterStatus,
        assessmentFilter: ZniFilterAssessment
    ) {
        val dialog = ZniFilterDialog.getNewInstance(zniType, statusFilter, assessmentFilter)
        dialog.show(childFragmentManager, "zni_filter_dialog")
    }

    /**
     * Inflates this fragment's views through a context wrapped with a fixed theme, whatever the
     * host's theme is.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        val themeWrapperContext = ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk)
        return inflater.cloneInContext(themeWrapperContext)
    }

    override fun showStatusDialog(selectedStatus: List<ZniStatus>?, onSelect: (List<ZniStatus>?) -> Unit) {
        ZniStatusDialog(requireContext(), selectedStatus, onSelect).show()
    }

    override fun showRolesDialog(selectedRoles: List<ZniRoles>?, onSelect: (List<ZniRoles>?) -> Unit) {
        ZniRolesDialog(requireContext(), selectedRoles, onSelect).show()
    }

    override fun showInfoServiceDialog() {
        ZniInfoDialog(requireContext()).show()
    }

    /**
     * The error container and the list are always toggled opposite to each other.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        rootView.findViewById<FrameLayout>(R.id.errorContainer).setVisibleOrGone(isVisible)
        rootView.findViewById<RecyclerView>(R.id.recyclerView).setVisibleOrGone(!isVisible)
    }

    /**
     * During a pull refresh, showing progress is skipped because the refresh bar already shows
     * loading. Hiding always reaches super and clears the refresh bar. For example, with
     * isVisible=false and no pull refresh, super receives false twice.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        if (!isPullRefreshing()) super.setProgressVisibility(isVisible)
        if (!isVisible) {
            super.setProgressVisibility(isVisible)
            hideRefreshingBar()
        }
    }

    /**
     * The type is set before the list is submitted, so rows bound from the new list use it.
     */
    override fun showList(list: List<ZniListModel>, type: ZniType) {
        zniStatusesAdapter?.type = type
        zniStatusesAdapter?.submitList(list)
    }

    override fun setErrorMessage(message: String) {
        rootView.findViewById<TextView>(R.id.redesign_error_text_view).text = message
    }

    /**
     * The chosen role is passed back to the presenter through the onRatingButtonClick method
     * reference.
     */
    override fun onRatingButtonClick(zniStatusModel: ZniModel) {
        ZniChooseRoleForRatingDialog(requireContext(), presenter::onRatingButtonClick, zniStatusModel).show()
    }

    override fun onDetailButtonClick(zniStatusModel: ZniModel) {
        presenter.onDetailButtonClick(zniStatusModel)
    }

    /**
     * The filter result uses the child manager and defaults any missing or mistyped value to ALL.
     * For example, a bundle holding only a status yields assessment ALL. Filter data is updated
     * before the menu refresh so the menu reflects it. The other two keys end with the type's key,
     * so sibling lists of other types in the same parent manager ignore them. Passing this as the
     * lifecycle owner removes the listeners when the fragment is destroyed.
     */
    private fun initFragmentResultListeners() {
        childFragmentManager.setFragmentResultListener(
            "zni_filter_request_key",
            this
        ) { _, bundle ->
            val status: ZniFilterStatus = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("filter_status_key", ZniFilterStatus::class.java)
            } else {
                bundle.getParcelable<Parcelable>("filter_status_key") as? ZniFilterStatus
            }) ?: ZniFilterStatus.ALL
            val assessment: ZniFilterAssessment = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("filter_assessment_key", ZniFilterAssessment::class.java)
            } else {
                bundle.getParcelable<Parcelable>("filter_assessment_key") as? ZniFilterAssessment
            }) ?: ZniFilterAssessment.ALL
            presenter.updateFilterData(status, assessment)
            presenter.triggerUpdateMenuListener()
        }
        // The Fragment extension listens on the parent fragment manager, which lets the host open
        // this list's filter or refresh its menu.
        setFragmentResultListener("show_filter_dialog_request_key-" + presenter.zniType.key) { _, _ ->
            presenter.onFilterButtonClick()
        }
        setFragmentResultListener("change_menu_state_request_key-" + presenter.zniType.key) { _, _ ->
            presenter.triggerUpdateMenuListener()
        }
    }

    /**
     * Drops the adapter with the view, because the fragment instance can outlive it.
     */
    override fun onDestroyView() {
        zniStatusesAdapter = null
        super.onDestroyView()
    }

    override fun getWindowBackgroundColor(): Int =
        R.color.bgLightColor

    companion object {
        private const val SCREEN_KEY = "zni_main_list_screen_key"
        private const val ZNI_TYPE_KEY = "zni_type_key"

        /**
         * Stores the type under ZNI_TYPE_KEY, which providePresenter reads back when the presenter
         * is created.
         */
        fun getScreen(zniType: ZniType): FragmentScreen {
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment = MainListFragment().apply {
                    arguments = bundleOf(ZNI_TYPE_KEY to zniType)
                }
            }
        }

        /**
         * Returns the same key for every ZniType.
         */
        val screenKey: String
            get() = SCREEN_KEY
    }

}
