/*
 * Shows the list of PPEModel records loaded by IPRActualListPresenter in a collapsing-title
 * recycler screen. onViewCreated sets up the toolbar, header layout and adapter. The presenter
 * then pushes rows through updateIPRView and failure text through setError. A tapped row goes back
 * to the presenter, which does the navigation. getScreen wraps the fragment so a Cicerone router
 * can open it.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_actual_list

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.ppe.PPEModel
import com.teltenia.mcs.presentation_layer.adapter.SimpleTitleAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleRecyclerFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleVH

class IPRActualListFragment : CollapsingTitleRecyclerFragment(), IPRActualListView {

    /**
     * setError looks up error_text_view under rootView, so this layout is expected to contain that
     * id.
     */
    override fun getErrorLayoutId(): Int? {
        return R.layout.inc_error_base
    }

    /**
     * The binder class assigns this by the field name "presenter". Being lateinit, any use before
     * binding throws UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: IPRActualListPresenter

    /**
     * The adapter is created once per fragment instance rather than per view, so it keeps its data
     * until updateIPRView replaces it.
     */
    private val adapter = SimpleTitleAdapter<PPEModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initTopScrollingLayout(R.layout.inc_ipr_list_top_layout)
        initBottomMenuVisibility(true)
        initToolbar()
        initToolbarBackButton(R.drawable.back)
        initBottomMenuVisibility(true)
        setTitle(R.string.ppe_list)

        adapter.setImageResource(R.drawable.arrow_right_small)
        adapter.setHeadersEnabled(true)
        // The click is not handled here. The tapped model is handed to the presenter, which owns
        // navigation.
        adapter.setListener(object : SimpleTitleVH.VHListener<PPEModel> {
            override fun onItemClicked(item: PPEModel) {
                presenter.onIPRItemClicked(item)
            }
        })

        initLayoutManager(SafeLinearLayoutManager(context))
        initAdapter(adapter)
        setRecyclerPadding(R.dimen.paddingMD, null, R.dimen.paddingMD, null)
    }

    override fun updateIPRView(list: List<PPEModel>) {
        // The adapter gets a sorted copy, with the highest status first. For example, statuses 1,
        // 3, 2 arrive as 3, 2, 1.
        adapter.setData(list.sortedByDescending { it.status })
    }

    override fun setError(error: String) {
        // Each call overwrites the previous message instead of appending to it.
        rootView.findViewById<TextView>(R.id.error_text_view).text = error
    }

    companion object {
        fun getScreen(): FragmentScreen {
            return object : FragmentScreen {
                /**
                 * The supplied factory is ignored, and a new fragment is built on every call.
                 */
                override fun createFragment(factory: FragmentFactory): Fragment {
                    return IPRActualListFragment()
                }
            }
        }
    }

    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }
}
