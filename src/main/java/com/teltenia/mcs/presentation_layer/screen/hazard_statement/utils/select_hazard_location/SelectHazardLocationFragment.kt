/*
 * Shows a searchable, pull-to-refresh list of hazard locations and hands the user's input to
 * SelectHazardLocationPresenter. getScreen stores the settings in the fragment arguments and sets
 * callback, and providePresenter later reads both back to build the presenter. The base class asks
 * this fragment for the search header and the error view. onViewCreated then wires up the adapter
 * and listeners, and the presenter sends results back through updateList, setError and
 * setErrorVisibility. The bindings and adapter exist only between view creation and onDestroyView.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.select_hazard_location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardLocation
import com.teltenia.mcs.databinding.IncErrorBaseBinding
import com.teltenia.mcs.databinding.ViewForTextSearchBinding
import com.teltenia.mcs.extension.afterTextChanged
import com.teltenia.mcs.extension.setMargins
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.SimpleTitleRedesignAdapter
import com.teltenia.mcs.presentation_layer.base.vb.CollapsingTitleRefreshRecyclerVBFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleVH

class SelectHazardLocationFragment :
    CollapsingTitleRefreshRecyclerVBFragment(),
    SelectHazardLocationView {
    @InjectPresenter
    lateinit var presenter: SelectHazardLocationPresenter
    /**
     * getScreen sets this right after construction, and providePresenter passes it to the
     * presenter when the presenter is built, so a value assigned later never reaches the
     * presenter.
     */
    var callback: ((HazardLocation) -> Unit)? = null
    private var topBinding: ViewForTextSearchBinding? = null
    private var errorBinding: IncErrorBaseBinding? = null
    private val emptyText: String = ""

    private var adapter: SimpleTitleRedesignAdapter<HazardLocation>? = null

    @ProvidePresenter
    fun providePresenter(): SelectHazardLocationPresenter {
        // getInt returns the -1 default both when the key is absent and when getScreen stored a
        // null parentId, so a null parent comes back out as null.
        val id = arguments?.getInt(PARENT_ID, -1) ?: -1
        // Missing flags, or missing arguments, read as false.
        val canBeCleared = arguments?.getBoolean(CAN_BE_CLEARED) ?: false
        val isNotSelectedAvailable = arguments?.getBoolean(IS_NOT_SELECTED_AVAILABLE) ?: false
        // A negative id means no parent was given
        return SelectHazardLocationPresenter(
            if (id >= 0) id else null,
            canBeCleared,
            isNotSelectedAvailable,
            callback
        )
    }

    override fun createErrorView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        isAttach: Boolean
    ): View? {
        // Kept so that setError can write into its text view later.
        errorBinding = IncErrorBaseBinding.inflate(inflater, container, isAttach)
        return errorBinding?.root
    }

    override fun createTopScrolledView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        isAttach: Boolean
    ): View? {
        // Search field with a clear button, placed above the list with a horizontal margin of 24
        // and a top margin of 12.
        topBinding = ViewForTextSearchBinding.inflate(inflater, container, isAttach)
        topBinding?.root?.setMargins(HORIZONTAL_MARGIN, TOP_MARGIN, HORIZONTAL_MARGIN)
        return topBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        initLiftOnScroll(R.id.appBarLayout)
        setRecyclerPadding(R.dimen.paddingLG, R.dimen.paddingSM, R.dimen.paddingLG, R.dimen.paddingSM)

        // Only missing arguments give -1; a missing TITLE_RES key inside existing arguments reads
        // as 0.
        setTitle(arguments?.getInt(TITLE_RES) ?: -1)
        // The preselected item comes from the same arguments that getScreen wrote, and every tap
        // is passed to the presenter, which decides what the selection does.
        adapter = SimpleTitleRedesignAdapter<HazardLocation>(
            selectedItem = arguments?.getParcelable<HazardLocation>(SELECTED_ITEM),
            object : SimpleTitleVH.VHListener<HazardLocation> {
                override fun onItemClicked(item: HazardLocation) {
                    presenter.onLocationClicked(item)
                }
            }
        )
        initLayoutManager(SafeLinearLayoutManager(context))
        // The non-null assertion holds because adapter was assigned just above.
        initAdapter(adapter!!)
        // Setting the text fires the afterTextChanged listener below, so the presenter also
        // receives the cleared query and the clear button hides.
        topBinding?.clearInputText?.setOnClickListener {
            topBinding?.textFilter?.setText(emptyText)
        }
        // Every edit sends a new query, and the clear button shows only while the text has
        // non-blank content.
        topBinding?.textFilter?.afterTextChanged { text ->
            presenter.onSearchStringChanged(text)
            topBinding?.clearInputText?.setVisibleOrGone(text.isNotBlank())
        }
        // The search key sends the current text again, and returning true consumes the action;
        // other editor actions return false and get default handling.
        topBinding?.textFilter?.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                presenter.onSearchStringChanged(textView.text.toString())
                true
            } else {
                false
            }
        }
        // The spinner this starts is stopped again in updateList or setErrorVisibility.
        swipeRefreshLayout?.setOnRefreshListener {
            presenter.onSwipeRefresh()
        }
    }

    /**
     * Releases the bindings and adapter so that the fragment keeps no references to views after
     * its view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        errorBinding = null
        topBinding = null
    }

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    override fun setErrorVisibility(isVisible: Boolean) {
        super.setErrorVisibility(isVisible)
        // Stops the refresh spinner whether the error is being shown or hidden.
        swipeRefreshLayout?.isRefreshing = false
    }

    override fun updateList(list: List<HazardLocation>) {
        swipeRefreshLayout?.isRefreshing = false
        // Scrolls back to the first position before new results arrive, so each new filter starts
        // at the top of the list.
        recyclerView?.layoutManager?.scrollToPosition(0)
        adapter?.submitList(list)
    }

    override fun setError(errorText: String?) {
        errorBinding?.errorTextView?.text = errorText
    }

    /**
     * These keys are shared by getScreen, providePresenter and onViewCreated, so renaming a key on
     * one side only makes that value read as its default.
     */
    companion object {
        private const val PARENT_ID = "parentId"
        private const val CAN_BE_CLEARED = "canBeCleared"
        private const val IS_NOT_SELECTED_AVAILABLE = "isNotSelectedAvailable"
        private const val TITLE_RES = "titleRes"
        private const val SELECTED_ITEM = "selectedItem"
        private const val HORIZONTAL_MARGIN = 24f
        private const val TOP_MARGIN = 12f

        fun getScreen(
            parentId: Int?,
            canBeCleared: Boolean,
            isNotSelectedAvailable: Boolean,
            titleRes: Int,
            selectedItem: HazardLocation?,
            callback: ((HazardLocation) -> Unit)?
        ): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment {
                return SelectHazardLocationFragment().apply {
                    arguments = bundleOf(
                        PARENT_ID to parentId,
                        CAN_BE_CLEARED to canBeCleared,
                        IS_NOT_SELECTED_AVAILABLE to isNotSelectedAvailable,
                        TITLE_RES to titleRes,
                        SELECTED_ITEM to selectedItem
                    )
                    this.callback = callback
                }
            }
        }
    }
}
