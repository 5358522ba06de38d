/*
 * Shows a searchable, swipe-refreshable list of department areas and passes every tap to the
 * presenter. getScreen packs the department id and the clear flag into arguments, and
 * providePresenter reads them back together with the callback to build the presenter. The
 * presenter then drives the screen through updateList, setError and the visibility setters, which
 * share the progress, error container and list views. The search field, the clear button and
 * swipe-to-refresh each forward to a presenter method.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.utils.select_area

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
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.environmental_control.DepartmentAreaModel
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.SimpleTitleAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleRefreshRecyclerFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleVH

class SelectEnvControlAreaFragment:
    CollapsingTitleRefreshRecyclerFragment(),
    SelectEnvControlAreaView {

    companion object {
        private const val DEPARTMENT_ID_EXTRA = "select_area.department_id_extra"
        private const val CAN_BE_CLEARED_EXTRA = "select_area.can_be_cleared"
        /**
         * The callback goes straight onto the fragment field, while the id and the flag go into
         * arguments. A null departmentId writes no key at all, and providePresenter reads that
         * back as null.
         */
        fun getScreen(
            departmentId:Long?=null,
            canBeCleared:Boolean=false,
            callback: ((DepartmentAreaModel) -> Unit)
        ) = object : FragmentScreen {
            override val screenKey: String = "SelectEnvControlAreaScreen"

            override fun createFragment(factory: FragmentFactory): Fragment {
                val fragment = SelectEnvControlAreaFragment()
                fragment.callback = callback
                val bundle = Bundle().apply {
                    putBoolean(CAN_BE_CLEARED_EXTRA, canBeCleared)
                    if(departmentId!=null)putLong(DEPARTMENT_ID_EXTRA, departmentId)
                }
                fragment.arguments = bundle
                return fragment
            }
        }
    }

    /**
     * Set in createFragment before the fragment is returned, and handed unchanged to the presenter
     * in providePresenter.
     */
    internal var callback: ((DepartmentAreaModel) -> Unit)? = null
    @InjectPresenter
    lateinit var presenter: SelectEnvControlAreaPresenter

    @ProvidePresenter
    fun providePresenter():SelectEnvControlAreaPresenter{
        // The containsKey check keeps a missing id as null, because reading the Long directly from
        // a Bundle yields 0 for an absent key.
        val departmentId = if(arguments?.containsKey(DEPARTMENT_ID_EXTRA)==true)
            arguments?.getLong(DEPARTMENT_ID_EXTRA) else null
        // Missing arguments or a missing flag fall back to false.
        val canBeCleared = arguments?.getBoolean(CAN_BE_CLEARED_EXTRA)?:false
        return SelectEnvControlAreaPresenter(departmentId,canBeCleared,callback)
    }

    private val adapter = SimpleTitleAdapter<DepartmentAreaModel>()

    override fun getErrorLayoutId(): Int?
        = R.layout.inc_error_base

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
        setTitle(R.string.environmental_control_plot)
        // Taps are forwarded to presenter.onAreaClick, and the fragment does nothing else with the
        // chosen item.
        adapter.setListener(object : SimpleTitleVH.VHListener<DepartmentAreaModel>{
            override fun onItemClicked(item: DepartmentAreaModel) {
                presenter.onAreaClick(item)
            }
        })
        adapter.setItemBackgroundsConfig(SimpleTitleAdapter.ItemBackgroundsConfig(
            R.drawable.button_bg_top_radius_middle,
            R.drawable.button_bg_radius_middle,
            R.drawable.button_bg_no_radius,
            R.drawable.button_bg_bottom_radius_middle
        ))

        //Searching
        val rootView = rootView
        // Gaining focus reveals the clear button. Losing focus does not hide it; only the clear
        // button's own click or setClearButtonVisibility does that.
        rootView.findViewById<EditText>(R.id.searchIncEditText).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                val view = rootView.findViewById<TextView>(R.id.clearSearchIncButton)
                view.setVisibleOrGone(true)
            }
        }
        // Only the keyboard's search action runs a search, using the field's whole text. Returning
        // true consumes that action, and any other action is left to default handling.
        rootView.findViewById<EditText>(R.id.searchIncEditText).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                presenter.searchAreas(rootView.findViewById<EditText>(R.id.searchIncEditText).text.toString())
                true
            } else {
                false
            }
        }

        // Resets search in this order: hide the keyboard, drop focus, empty the text, hide this
        // button, then ask the presenter for the first page again.
        rootView.findViewById<TextView>(R.id.clearSearchIncButton).setOnClickListener {
            hideKeyboard()
            rootView.findViewById<EditText>(R.id.searchIncEditText).clearFocus()
            rootView.findViewById<EditText>(R.id.searchIncEditText).text.clear()
            val view = rootView.findViewById<TextView>(R.id.clearSearchIncButton)
            view.setVisibleOrGone(false)
            presenter.loadFirstPage()
        }

        this.setOnSwipeRefresh {
            presenter.onSwipeRefresh()
        }

    }

    /**
     * Stops the swipe spinner and hands setData a block that scrolls the recycler back to position
     * 0.
     */
    override fun updateList(list: List<DepartmentAreaModel>) {
        hideRefreshingBar()
        adapter.setData(list){
            rootView.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
        }
    }

    /**
     * Only sets the message text, and a null message shows R.string.err_unknown. Whether the error
     * container is visible is decided by setErrorVisibility and setProgressVisibility.
     */
    override fun setError(errorText: String?) {
        rootView.findViewById<TextView>(R.id.error_text_view).text = errorText?:getString(R.string.err_unknown)
    }

    override fun setClearButtonVisibility(isVisible:Boolean){
        val view = rootView.findViewById<TextView>(R.id.clearSearchIncButton)
        view.setVisibleOrGone(isVisible)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        rootView.apply {
            // Showing progress hides the error. Hiding progress leaves the error container as it
            // was, so an error set just before stays visible and the list stays hidden under it.
            if (isVisible) {
                val view = findViewById<FrameLayout>(R.id.errorContainer)
                view.setVisibleOrGone(!isVisible)
            } else {
                // A load that ends without a list, as on an error, stops the swipe spinner too.
                hideRefreshingBar()
            }
            run {
                val view = findViewById<RecyclerView>(R.id.recyclerView)
                // Reads the error container after the branch above has run. When progress is shown
                // the container is already gone, so in that case the list is always hidden by the
                // progress flag alone.
                view.setVisibleOrGone(!isVisible && findViewById<FrameLayout>(R.id.errorContainer).visibility != View.VISIBLE)
            }
            run {
                val view = findViewById<ProgressBar>(R.id.progressBar)
                view.setVisibleOrGone(isVisible)
            }

        }
    }

    /**
     * Error and list are shown strictly one or the other here, whether or not the progress bar is
     * still on screen.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        rootView.apply {
            val view = findViewById<FrameLayout>(R.id.errorContainer)
            view.setVisibleOrGone(isVisible)
            val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView.setVisibleOrGone(!isVisible)
        }
    }

    override fun getWindowBackgroundColor(): Int
        = R.color.bgLightColor
}
