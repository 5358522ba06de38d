/*
 * Shows a collapsing-title list of filter items the user can check, with apply and reset buttons
 * fixed at the bottom. getScreen puts all items, checked items and the filter type key into the
 * arguments and sets the listener field. providePresenter then builds the presenter from these.
 * Checks made in the adapter go to the presenter, which pushes lists, reset-button visibility and
 * the title back through the view methods. Apply hands the checked items to the listener.
 */
package com.teltenia.mcs.presentation_layer.screen.filter.filter_item_text_picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.libs.uikit.buttons.Button
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.feed.FilterItem
import com.teltenia.mcs.presentation_layer.adapter.FeedFilterItemsAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleRecyclerFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

class FilterItemTextPickerFragment : CollapsingTitleRecyclerFragment(), FilterItemTextPickerView {

    @InjectPresenter
    lateinit var presenter: FilterItemTextPickerPresenter

    private val adapter = FeedFilterItemsAdapter()
    /**
     * providePresenter reads this field, so it must be set before the presenter is created;
     * getScreen sets it right after building the fragment, outside the arguments.
     */
    var listener: FilterItemTextPickerListener? = null

    @ProvidePresenter
    fun providePresenter(): FilterItemTextPickerPresenter{
        // Missing lists fall back to empty ones; the presenter accepts a null type and then skips
        // the title and count text.
        val filterItemType = FilterItemType.getByKey(arguments?.getString(FILTER_ITEM_TYPE))
        return FilterItemTextPickerPresenter(
            arguments?.getParcelableArrayList(ALL_ITEMS) ?: arrayListOf(),
            arguments?.getParcelableArrayList(CHECKED_ITEMS) ?: arrayListOf(),
            filterItemType,
            listener
        )
    }


    override fun getWindowBackgroundColor(): Int {
        return requireContext().getNlmkBackgroundColor()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back)
        initLayoutManager(SafeLinearLayoutManager(context))
        initAdapter(adapter)
        // Added before the lookups below, which find applyButton and resetButton under rootView.
        initFixedBottomLayout(R.layout.inc_apply_and_reset_btns)
        setRecyclerPadding(R.dimen.paddingXS)
        // Each change in the adapter's checked set is forwarded whole to the presenter, which
        // replaces its own list with it.
        adapter.setListener(object : FeedFilterItemsAdapter.AdapterListener{
            override fun onCheckedListChanged(list: MutableList<FilterItem>) {
                presenter.onCheckedListChanged(list)
            }

        })
        rootView.findViewById<Button>(R.id.applyButton).setOnClickListener { presenter.onApplyButtonClicked() }
        rootView.findViewById<Button>(R.id.resetButton).setOnClickListener { presenter.onResetButtonClicked() }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated by this fragment get R.style.Theme_Nlmk layered over the host context's
        // theme.
        return inflater.cloneInContext(ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk))
    }

    override fun updateList(list: List<FilterItem>, checkedList: List<FilterItem>) {
        // toMutableList gives the adapter its own copy, so its edits reach the presenter only
        // through onCheckedListChanged.
        adapter.updateList(list, checkedList.toMutableList())
    }

    override fun updateCheckedButtonText(count: Int, text: String) {

    }

    override fun setResetButtonVisibility(visible: Boolean) {
        // GONE removes the button from the layout instead of leaving an empty gap.
        rootView.findViewById<Button>(R.id.resetButton).visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object{
        private const val ALL_ITEMS = "all_items"
        private const val CHECKED_ITEMS = "checked_items"
        private const val FILTER_ITEM_TYPE = "filterItemType"
        fun getScreen(allItems: List<FilterItem>, checkedItems: List<FilterItem>, filterItemType: FilterItemType, listener: FilterItemTextPickerListener): FragmentScreen{
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    val fragment = FilterItemTextPickerFragment()
                    val args = Bundle()
                    // Copied into ArrayList because the Bundle stores parcelable array lists.
                    args.putParcelableArrayList(ALL_ITEMS, ArrayList(allItems))
                    args.putParcelableArrayList(CHECKED_ITEMS, ArrayList(checkedItems))
                    args.putString(FILTER_ITEM_TYPE, filterItemType.key)
                    fragment.arguments = args
                    fragment.listener = listener
                    return fragment
                }
            }
        }
    }
}
