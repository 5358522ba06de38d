/*
 * Shows company entries in a collapsing-title recycler list and passes taps on to the presenter.
 * Subclasses supply the concrete presenter. Data comes back from it through updateList and
 * setError, and a tap goes back to it through onCompanyClicked.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.idea_select_companies

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel
import com.teltenia.mcs.presentation_layer.adapter.SimpleTitleAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleRecyclerFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleVH

abstract class IdeaSelectCompaniesFragment<Presenter : IdeaSelectCompaniesPresenter> : CollapsingTitleRecyclerFragment(), IdeaSelectCompaniesView {

    private val adapter = SimpleTitleAdapter<IdNameModel>()

    @LayoutRes
    override fun getErrorLayoutId(): Int? = R.layout.inc_error_base

    /**
     * Supplied by subclasses; it is read only inside the click listener, so it has to be set
     * before the first tap.
     */
    abstract var presenter: Presenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initToolbarBackButton(R.drawable.back)

        adapter.setHeadersEnabled(true)
        adapter.setImageResource(R.drawable.arrow_right_small)
        // Each tapped row's model goes straight to the presenter, which closes the screen and
        // reports the choice.
        adapter.setListener(object : SimpleTitleVH.VHListener<IdNameModel> {
            override fun onItemClicked(item: IdNameModel) {
                presenter.onCompanyClicked(item)
            }
        })

        setRecyclerPadding(R.dimen.paddingMD, R.dimen.paddingMD, R.dimen.paddingMD, null)
        initLayoutManager(SafeLinearLayoutManager(context))
        initAdapter(adapter)
    }

    override fun updateList(list: List<IdNameModel>) {
        // sortedBy returns a new list ordered by name and leaves the presenter's list as passed;
        // e.g. names Beta, Alpha are shown as Alpha, Beta.
        adapter.setData(list.sortedBy { it.name })
    }

    override fun setError(errorText: String?) {
        rootView.findViewById<TextView>(R.id.error_text_view).text = errorText
    }

    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }
}
