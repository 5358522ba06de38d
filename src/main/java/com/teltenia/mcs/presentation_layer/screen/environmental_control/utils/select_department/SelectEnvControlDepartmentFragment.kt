/*
 * Shows a list of departments that the user picks from, with a search field, swipe-to-refresh, and
 * progress and error states. The presenter drives the screen through the view methods below, and
 * the user's actions go back to it. getScreen hands the pick callback to the fragment as a plain
 * field and puts the can-be-cleared flag in the arguments. providePresenter later passes both to
 * the presenter, which then handles a click on a department.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.utils.select_department

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.environmental_control.DepartmentModel
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.SimpleTitleAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleRefreshRecyclerFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleVH

class SelectEnvControlDepartmentFragment : CollapsingTitleRefreshRecyclerFragment(), SelectEnvControlDepartmentView {
    companion object {
        private const val CAN_BE_CLEARED_EXTRA = "select_department.can_be_cleared"

        /**
         * canBeCleared defaults to false, so callers that only pass a callback get a screen whose
         * choice cannot be cleared.
         */
        fun getScreen(
            canBeCleared: Boolean = false,
            callback: (DepartmentModel) -> Unit
        ): FragmentScreen {
            return object : FragmentScreen {
                override val screenKey: String = "SelectEnvControlDepartmentScreen"

                override fun createFragment(factory: FragmentFactory): Fragment {
                    val fragment = SelectEnvControlDepartmentFragment()
                    // The callback goes into a field rather than the Bundle, since a lambda cannot
                    // be put in arguments. It is set before the fragment is returned, so
                    // providePresenter can read it.
                    fragment.callback = callback
                    fragment.arguments = bundleOf(
                        CAN_BE_CLEARED_EXTRA to canBeCleared
                    )
                    return fragment
                }
            }
        }
    }

    private val adapter: SimpleTitleAdapter<DepartmentModel> = SimpleTitleAdapter()

    @InjectPresenter
    lateinit var presenter: SelectEnvControlDepartmentPresenter

    private var callback: ((DepartmentModel) -> Unit)? = null

    @ProvidePresenter
    fun providePresenter(): SelectEnvControlDepartmentPresenter {
        // With no arguments, or no stored flag, the flag reads as false.
        return SelectEnvControlDepartmentPresenter(
            arguments?.getBoolean(CAN_BE_CLEARED_EXTRA) ?: false,
            callback
        )
    }

    override fun getErrorLayoutId(): Int? {
        return R.layout.inc_error_base
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initBottomMenuVisibility(false)
        initToolbarBackButton(R.drawable.back)
        initTopScrollingLayout(R.layout.search_layout)
        setTopScrollingContainerPadding(R.dimen.paddingMD)

        setRecyclerPadding(R.dimen.paddingMD)
        initLayoutManager(SafeLinearLayoutManager(requireContext()))
        initAdapter(adapter)
        setTitle(R.string.environmental_control_structural_subdivision)

        // Clicks are only forwarded here; the presenter decides whether to call the callback.
        adapter.setListener(
            object : SimpleTitleVH.VHListener<DepartmentModel> {
                override fun onItemClicked(item: DepartmentModel) {
                    this@SelectEnvControlDepartmentFragment.presenter.onDepartmentClick(item)
                }
            }
        )
        adapter.setItemBackgroundsConfig(
            SimpleTitleAdapter.ItemBackgroundsConfig(
                R.drawable.button_bg_top_radius_middle,
                R.drawable.button_bg_radius_middle,
                R.drawable.button_bg_no_radius,
                R.drawable.button_bg_bottom_radius_middle
            )
        )

        val rootView = rootView

        // Gaining focus shows the clear button, but losing focus does not hide it; hiding happens
        // through setClearButtonVisibility or clearSearchIncButton.
        rootView.findViewById<EditText>(R.id.searchIncEditText).setOnFocusChangeListener { _, isFocus ->
            if (isFocus) {
                rootView.findViewById<TextView>(R.id.clearSearchIncButton).setVisibleOrGone(true)
            }
        }
        // Only the keyboard's search action runs a query and consumes the event. Other actions
        // return false so the system still handles them.
        rootView.findViewById<EditText>(R.id.searchIncEditText).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                presenter.searchDepartments(rootView.findViewById<EditText>(R.id.searchIncEditText).text.toString())
                return@setOnEditorActionListener true
            }
            false
        }

        rootView.findViewById<TextView>(R.id.clearSearchIncButton).setOnClickListener {
            presenter.onClearSearchIncButtonClick()
        }

        setOnSwipeRefresh {
            presenter.onSwipeRefresh()
        }
    }

    override fun updateList(list: List<DepartmentModel>) {
        hideRefreshingBar()
        // Scrolling back to the first item runs in the setData callback, so a new search result
        // does not open at the old scroll position.
        adapter.setData(list) {
            rootView.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
        }
    }

    override fun setError(errorText: String?) {
        // A null message falls back to the generic unknown-error string.
        rootView.findViewById<TextView>(R.id.error_text_view).text = errorText ?: getString(R.string.err_unknown)
    }

    override fun setClearButtonVisibility(isVisible: Boolean) {
        rootView.findViewById<TextView>(R.id.clearSearchIncButton).setVisibleOrGone(isVisible)
    }

    /**
     * The field loses focus before its text is cleared and the button is hidden. requireView
     * throws if the view is already gone.
     */
    override fun clearSearchIncButton() {
        requireView().findViewById<EditText>(R.id.searchIncEditText).clearFocus()
        requireView().findViewById<EditText>(R.id.searchIncEditText).text.clear()
        requireView().findViewById<TextView>(R.id.clearSearchIncButton).setVisibleOrGone(false)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        with(rootView) {
            // The error container is hidden only when progress is shown. Hiding progress leaves it
            // as it was, so setErrorVisibility keeps control of it and of the list under it.
            if (isVisible) findViewById<FrameLayout>(R.id.errorContainer).setVisibleOrGone(!isVisible)
            // A load that ends without a list, as on an error, stops the swipe spinner too.
            if (!isVisible) hideRefreshingBar()
            // The list shows only when progress is off and the error container is not visible. For
            // example, after setErrorVisibility(true), setProgressVisibility(false) keeps the list
            // gone.
            findViewById<RecyclerView>(R.id.recyclerView).setVisibleOrGone(
                !isVisible && findViewById<FrameLayout>(R.id.errorContainer).visibility != View.VISIBLE
            )
            findViewById<ProgressBar>(R.id.progressBar).setVisibleOrGone(isVisible)
        }
    }

    /**
     * The error container and the list are always set to opposite visibility.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        with(rootView) {
            findViewById<FrameLayout>(R.id.errorContainer).setVisibleOrGone(isVisible)
            findViewById<RecyclerView>(R.id.recyclerView).setVisibleOrGone(!isVisible)
        }
    }

    /**
     * This returns a color resource id, not a resolved color value.
     */
    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }
}
