/*
 * Screen that lets the user pick a HotLineArea from a list and hands the choice back to the
 * caller. getScreen builds the fragment with the preselected item in its arguments and the
 * caller's listener in a field. providePresenter passes that listener to the presenter, which
 * loads the areas and pushes them to updateHotLineAreaList. On a click, the presenter calls the
 * listener and exits. The error binding and the adapter exist only from view creation until
 * onDestroyView.
 */
package com.teltenia.mcs.presentation_layer.screen.select_hot_line_area

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.HotLineArea
import com.teltenia.mcs.databinding.IncErrorBaseBinding
import com.teltenia.mcs.presentation_layer.adapter.SimpleTitleRedesignAdapter
import com.teltenia.mcs.presentation_layer.base.vb.CollapsingTitleRecyclerVBFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleVH

class SelectHotLineAreaFragment : CollapsingTitleRecyclerVBFragment(), SelectHotLineAreaView {

    @InjectPresenter
    lateinit var presenter: SelectHotLineAreaPresenter
    private var _errorBinding: IncErrorBaseBinding? = null
    /**
     * checkNotNull throws IllegalStateException if this is read before createErrorView or after
     * onDestroyView.
     */
    private val errorBinding get() = checkNotNull(_errorBinding)
    private var adapter: SimpleTitleRedesignAdapter<HotLineArea>? = null

    var listener: SelectHotLineAreaListener? = null

    /**
     * Moxy calls this when it creates the presenter, so listener must already be set, as getScreen
     * does; otherwise the presenter gets null.
     */
    @ProvidePresenter
    fun providePresenter() =
        SelectHotLineAreaPresenter(listener)

    override fun createErrorView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        isAttach: Boolean,
    ): View? {
        _errorBinding = IncErrorBaseBinding.inflate(inflater, container, isAttach)
        return _errorBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        recyclerView?.let { initLiftOnScroll(it.id) }

        setRecyclerPadding(
            R.dimen.paddingLG,
            R.dimen.paddingSM,
            R.dimen.paddingLG,
            R.dimen.paddingSM
        )
        setTitle(R.string.facility)

        // May be null, and is passed to the adapter as its selected item.
        val selectedItem = arguments?.getParcelable<HotLineArea>(SELECTED_ITEM_KEY)

        adapter = SimpleTitleRedesignAdapter(
            selectedItem,
            object : SimpleTitleVH.VHListener<HotLineArea> {
                override fun onItemClicked(item: HotLineArea) {
                    presenter.onHotLineAreaClicked(item)
                }
            }
        )
        adapter?.let { initAdapter(it) }
        initLayoutManager(SafeLinearLayoutManager(context))
    }

    override fun onDestroyView() {
        // Cleared so the destroyed view and its adapter are not kept alive; the presenter holds
        // its own reference to the listener.
        _errorBinding = null
        adapter = null
        listener = null
        super.onDestroyView()
    }

    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }

    override fun updateHotLineAreaList(list: List<HotLineArea>) {
        adapter?.submitList(list)
    }

    override fun setError(error: String?) {
        errorBinding.errorTextView.text = error
    }

    companion object {

        /**
         * The selected item survives recreation through this bundle entry, unlike listener, which
         * is a plain field.
         */
        private const val SELECTED_ITEM_KEY = "selected_item_key"

        fun getScreen(
            selectedItem: HotLineArea?,
            listener: SelectHotLineAreaListener
        ): FragmentScreen {
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    val fragment = SelectHotLineAreaFragment()
                    // bundleOf stores a null selectedItem as a null value, so getParcelable later
                    // returns null.
                    fragment.arguments = bundleOf(SELECTED_ITEM_KEY to selectedItem)
                    fragment.listener = listener
                    return fragment
                }
            }
        }
    }
}
