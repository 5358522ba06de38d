/*
 * Shows a paged list of hardware-malfunction requests for one employee user code and forwards
 * every user action to MalfunctionRequestsPresenter. The presenter is built from the argument that
 * getScreen puts in the fragment's bundle. It pushes MalfunctionRequestsState values back through
 * updateState, which switches between the progress indicator, the error text and the list.
 * Scrolling down to the bottom asks the presenter for more data. Taps on the filter view, the
 * search menu item, list rows and the fixed bottom button call the presenter's navigation methods.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.requests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.databinding.FragmentMalfunctionRequestsBinding
import com.teltenia.mcs.databinding.IncMalfunctionCreateRequestBtnBinding
import com.teltenia.mcs.presentation_layer.adapter.hardware_malfunction.MalfunctionRequestsAdapter
import com.teltenia.mcs.presentation_layer.base.redesign.CollapsingLargeTitleRedesignVBFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.decorators.HorizontalMarginItemDecoration
import com.teltenia.mcs.presentation_layer.decorators.MarginBetweenItemsDecoration
import com.teltenia.mcs.presentation_layer.decorators.TopBottomMarginDecoration
import kotlin.math.roundToInt

class MalfunctionRequestsFragment :
    CollapsingLargeTitleRedesignVBFragment<FragmentMalfunctionRequestsBinding>(),
    MalfunctionRequestsView {

    @InjectPresenter
    lateinit var presenter: MalfunctionRequestsPresenter

    @ProvidePresenter
    fun providePresenter(): MalfunctionRequestsPresenter {
        // A missing bundle or argument yields an empty user code rather than a failure.
        val employeeUserCode = arguments?.getString(EMPLOYEE_USER_CODE) ?: ""
        return MalfunctionRequestsPresenter(userCode = employeeUserCode)
    }

    /**
     * Held so onViewCreated can attach the click listener to the button built in
     * createFixedBottomView; it stays null until that method runs.
     */
    private var createRequestButtonBinding: IncMalfunctionCreateRequestBtnBinding? = null

    /**
     * Created once per fragment instance without locking. The same adapter, with its data, is
     * reattached when the view is recreated.
     */
    private val adapter: MalfunctionRequestsAdapter by lazy(LazyThreadSafetyMode.NONE) { MalfunctionRequestsAdapter() }

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentMalfunctionRequestsBinding =
        FragmentMalfunctionRequestsBinding::inflate

    override fun createFixedBottomView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        isAttach: Boolean
    ): View? {
        createRequestButtonBinding =
            IncMalfunctionCreateRequestBtnBinding.inflate(inflater, container, isAttach)
        return createRequestButtonBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        initMenu(R.menu.malfunction_requests_menu)
        setTitle(R.string.requests)
        initBottomMenuVisibility(true)

        // Decorations are added to the RecyclerView of the current view, so each new view gets
        // exactly one set.
        contentBinding.malfunctionRequestsRv.layoutManager = SafeLinearLayoutManager(context)
        contentBinding.malfunctionRequestsRv.adapter = adapter

        with(contentBinding.malfunctionRequestsRv) {
            addItemDecoration(HorizontalMarginItemDecoration(requireContext(), R.dimen.padding_lg))
            addItemDecoration(
                MarginBetweenItemsDecoration(
                    res = R.dimen.padding_md
                )
            )
            // getDimension returns a float pixel size; roundToInt turns it into the whole pixels
            // the decoration takes, with a medium gap above the list and a larger one below it.
            addItemDecoration(
                TopBottomMarginDecoration(
                    topMargin = resources.getDimension(R.dimen.padding_md)
                        .roundToInt(),
                    bottomMargin = resources.getDimension(R.dimen.padding_xxxxl)
                        .roundToInt()
                )
            )
        }

        contentBinding.filterView.setOnClickListener {
            presenter.openFilterScreen()
        }

        // Tapping the toolbar scrolls the content back to its top.
        toolbar?.setOnClickListener {
            scrollView?.smoothScrollTo(0, 0)
        }

        // Asks for the next page once the list is scrolled down to its bottom
        scrollView?.setOnScrollChangeListener { v: NestedScrollView, _, scrollY: Int, _, oldScrollY: Int ->
            if (scrollY >= (v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight) &&
                scrollY > oldScrollY
            ) {
                // Example: content 2000 px tall in an 800 px viewport gives a threshold of 1200.
                // Moving from 1150 to 1200 fires the request; scrolling upward never fires it
                // because scrollY must exceed oldScrollY.
                presenter.onScrolledToLastItem()
            }
        }

        adapter.setOnClickListener { requestId -> presenter.openRequestDetailScreen(requestId) }

        createRequestButtonBinding?.root?.setOnClickListener {
            presenter.openCreateRequestScreen()
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached before teardown to let the old
        // RecyclerView be released.
        contentBinding.malfunctionRequestsRv.adapter = null
        super.onDestroyView()
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // True is returned for every item, so items other than search are also reported as
        // handled.
        if (item.itemId == R.id.search) presenter.openSearchScreen()
        return true
    }

    /**
     * Loading leaves the list's visibility untouched, so items already shown stay visible while
     * more load. Error hides the list.
     */
    override fun updateState(state: MalfunctionRequestsState) {
        when (state) {
            is MalfunctionRequestsState.Error -> {
                setProgressVisibility(false)
                contentBinding.malfunctionRequestsRv.visibility = View.GONE
                // state.error is a string resource id resolved here.
                contentBinding.errorText.text = getString(state.error)
                contentBinding.errorText.visibility = View.VISIBLE
            }
            MalfunctionRequestsState.Loading -> {
                setProgressVisibility(true)
                contentBinding.errorText.visibility = View.GONE
            }
            is MalfunctionRequestsState.Success -> {
                contentBinding.errorText.visibility = View.GONE
                setProgressVisibility(false)
                contentBinding.malfunctionRequestsRv.visibility = View.VISIBLE
                adapter.setData(state.data)
            }
        }
    }

    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }

    companion object {
        private const val EMPLOYEE_USER_CODE = "malfunction_employee_user_code"

        /**
         * Each time the screen is created, a new fragment is built, carrying the user code that
         * providePresenter later reads.
         */
        fun getScreen(employeeUserCode: String): FragmentScreen {
            return FragmentScreen {
                return@FragmentScreen MalfunctionRequestsFragment().apply {
                    arguments = bundleOf(EMPLOYEE_USER_CODE to employeeUserCode)
                }
            }
        }
    }
}
