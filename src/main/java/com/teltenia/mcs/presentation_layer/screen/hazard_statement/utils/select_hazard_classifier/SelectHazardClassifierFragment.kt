/*
 * Shows a searchable, refreshable list of hazard kinds and reports the one the user picks. A
 * Cicerone screen factory builds the fragment with its arguments and a callback. The MVP library
 * then calls providePresenter, which hands those arguments and the callback to the presenter. The
 * view wires the search field, the clear button, item clicks and swipe refresh to presenter
 * methods. The presenter pushes results back through updateList, setProgressVisibility and
 * setError. View bindings and the adapter exist only between onViewCreated and onDestroyView.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.select_hazard_classifier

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
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardKind
import com.teltenia.mcs.databinding.IncErrorBaseBinding
import com.teltenia.mcs.databinding.ViewForTextSearchBinding
import com.teltenia.mcs.extension.afterTextChanged
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.SimpleTitleRedesignAdapter
import com.teltenia.mcs.presentation_layer.base.vb.CollapsingTitleRefreshRecyclerVBFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleVH

class SelectHazardClassifierFragment :
    CollapsingTitleRefreshRecyclerVBFragment(),
    SelectHazardClassifierView {

    companion object {

        private const val PARENT_ID_EXTRA = "parentIdExtra"
        private const val PARENT_NAME_EXTRA = "parentNameExtra"
        private const val SELECTED_ITEM = "selectedItem"
        private const val IS_SECOND_CLASSIFIER = "isSecondClassifier"

        /**
         * Builds a screen whose arguments carry no second-classifier flag, so providePresenter
         * reads that flag as false. The callback is set on the new fragment instance rather than
         * put in the arguments.
         */
        fun getFirstClassifierSelectorScreen(parentId: Int?, parentName: String?, selectedItem: HazardKind?, callback: (HazardKind?) -> Unit): FragmentScreen {
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    return SelectHazardClassifierFragment().apply {
                        arguments = bundleOf(
                            PARENT_ID_EXTRA to parentId,
                            PARENT_NAME_EXTRA to parentName,
                            SELECTED_ITEM to selectedItem
                        )
                        this.callback = callback
                    }
                }
            }
        }

        /**
         * Works like the first-classifier screen but also stores the flag, which is true unless
         * the caller passes false.
         */
        fun getSecondClassifierSelectorScreen(parentId: Int?, parentName: String?, selectedItem: HazardKind?, isSecondClassifier: Boolean = true, callback: (HazardKind?) -> Unit): FragmentScreen {
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    return SelectHazardClassifierFragment().apply {
                        arguments = bundleOf(
                            PARENT_ID_EXTRA to parentId,
                            PARENT_NAME_EXTRA to parentName,
                            SELECTED_ITEM to selectedItem,
                            IS_SECOND_CLASSIFIER to isSecondClassifier
                        )
                        this.callback = callback
                    }
                }
            }
        }
    }

    /**
     * Receives the chosen kind, or null. It is read only when providePresenter builds the
     * presenter, so it must be set before then, as both screen factories do.
     */
    var callback: ((HazardKind?) -> Unit)? = null

    @InjectPresenter
    lateinit var presenter: SelectHazardClassifierPresenter

    /**
     * Bundle.getInt returns 0 when the id was stored as null, so a null parentId reaches the
     * presenter as 0. Only missing arguments give null. The == true check turns missing arguments
     * into false.
     */
    @ProvidePresenter
    fun providePresenter() = SelectHazardClassifierPresenter(
        arguments
            ?.getInt(PARENT_ID_EXTRA),
        arguments
            ?.getString(PARENT_NAME_EXTRA),
        arguments?.run {
           getBoolean(IS_SECOND_CLASSIFIER)
        } == true,
        callback
    )

    /**
     * Created in onViewCreated and cleared in onDestroyView, so it is null whenever no view
     * exists.
     */
    private var adapter: SimpleTitleRedesignAdapter<HazardKind>? = null

    private var errorBinding: IncErrorBaseBinding? = null

    override fun createErrorView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        isAttach: Boolean
    ): View? {
        errorBinding = IncErrorBaseBinding.inflate(inflater, container, isAttach)
        return errorBinding?.root
    }

    private var topBinding: ViewForTextSearchBinding? = null
    private val emptyText = ""

    override fun createTopScrolledView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        isAttach: Boolean
    ): View? {
        // Margins are applied only when the inflated root already has margin layout params;
        // otherwise they are skipped. getDimension returns pixels as a float, which toInt
        // truncates.
        topBinding = ViewForTextSearchBinding.inflate(inflater, container, isAttach).also {
            with(it.root) {
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    (layoutParams as ViewGroup.MarginLayoutParams)
                        .run {
                            leftMargin =
                                this@SelectHazardClassifierFragment.resources.getDimension(R.dimen.paddingLG).toInt()
                            topMargin =
                                this@SelectHazardClassifierFragment.resources.getDimension(R.dimen.paddingSM).toInt()
                            rightMargin =
                                this@SelectHazardClassifierFragment.resources.getDimension(R.dimen.paddingLG).toInt()
                        }
                }
            }
        }
        return topBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()

        initToolbarBackButton(R.drawable.back_black)

        setRecyclerPadding(
            R.dimen.paddingLG,
            R.dimen.paddingSM,
            R.dimen.paddingLG,
            R.dimen.paddingSM
        )

        initLiftOnScroll(R.id.parentLayout)

        // Marks the kind passed under SELECTED_ITEM as selected. Clicks go to the presenter, which
        // handles the choice.
        adapter = SimpleTitleRedesignAdapter(
            arguments
                ?.getParcelable<HazardKind>(SELECTED_ITEM),
            object : SimpleTitleVH.VHListener<HazardKind> {
                override fun onItemClicked(item: HazardKind) {
                    presenter.onHazardKindClicked(item)
                }
            }
        )

        initLayoutManager(SafeLinearLayoutManager(context))

        initAdapter(adapter!!)

        // Resetting the text fires the afterTextChanged listener below, which sends the new text
        // to the presenter and updates the clear button.
        topBinding?.clearInputText?.setOnClickListener {
            topBinding?.textFilter?.setText(emptyText)
        }

        // Every edit triggers a search, and the clear button is visible only while the field holds
        // text.
        topBinding?.textFilter?.afterTextChanged {
            presenter.onSearchStringChanged(it)
            topBinding?.clearInputText?.setVisibleOrGone(it.isNotEmpty())
        }

        // The keyboard search action sends the current text again. Returning true consumes that
        // action; other actions return false and fall through.
        topBinding?.textFilter?.setOnEditorActionListener { textView, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    presenter.onSearchStringChanged(textView.text.toString())
                    true
                }
                else -> false
            }
        }

        // The spinner is turned off right after the presenter is asked to reload, without waiting
        // for the new list.
        swipeRefreshLayout?.run {
            setOnRefreshListener {
                presenter.onSwipeRefresh()
                isRefreshing = false
            }
        }
    }

    /**
     * Drops view-bound objects because the fragment can outlive its view; onViewCreated creates
     * them again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        errorBinding = null
        topBinding = null
        adapter = null
    }

    /**
     * Scrolls to the top before submitting, so a new filter result starts at its first item. It
     * also stops any refresh spinner.
     */
    override fun updateList(list: List<HazardKind>) {
        swipeRefreshLayout?.isRefreshing = false
        recyclerView?.layoutManager?.scrollToPosition(0)
        adapter?.submitList(list)
    }

    /**
     * Progress and the list are shown alternately. The error view is hidden when progress starts
     * but is left unchanged when progress ends.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        if (isVisible) errorContainer?.setVisibleOrGone(false)
        recyclerView?.setVisibleOrGone(!isVisible)
        progressBar?.setVisibleOrGone(isVisible)
    }

    /**
     * Only sets the message text and does not change whether the error container is visible.
     */
    override fun setError(error: String) {
        errorBinding?.errorTextView?.text = error
    }

    /**
     * Returns a color resource id, not a resolved color value.
     */
    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor
}
