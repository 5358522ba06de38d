/*
 * Shows a help screen that lists FAQ entries in a RecyclerView, with the user's city on a menu
 * button and an error text area. It is driven by IPRHelpPresenter through the IPRHelpView methods,
 * which are called once data is loaded. onViewCreated sets up the toolbar and the adapter, and
 * binds the list. A tap on a row sends only its position back to the presenter, which handles
 * navigation.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_help

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.FAQModel
import com.teltenia.mcs.presentation_layer.adapter.SimpleTitleWithNumberAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MenuButtonView
import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleWithNumberVH

class IPRHelpFragment: CollapsingTitleFragment(), IPRHelpView {

    companion object {
        /**
         * Each call builds a screen that creates a new fragment and ignores the given factory.
         */
        fun getScreen() = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment {
                return IPRHelpFragment()
            }
        }
    }

    /**
     * The adapter belongs to the fragment instance, so data set through updateFAQView goes to the
     * same adapter that onViewCreated attaches.
     */
    private val adapter = SimpleTitleWithNumberAdapter<FAQModel>()

    /**
     * Filled by the presenter binder's bind, so it must not be read before binding.
     */
    @InjectPresenter
    lateinit var presenter: IPRHelpPresenter

    override fun getLayoutId(): Int? {
        return R.layout.fragment_ipr_help
    }

    override fun getErrorLayoutId(): Int? {
        return R.layout.inc_error_base
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initToolbarBackButton(R.drawable.back)
        initBottomMenuVisibility(true)
        setTitle(R.string.need_a_help_2)
        adapter.setHeadersEnabled(true)
        adapter.setImageResource(R.drawable.arrow_right_small)
        // Only the position is forwarded, and the presenter indexes its own list with it. The
        // adapter data and the presenter list must therefore keep the same order.
        adapter.setListener(object: SimpleTitleWithNumberVH.VHListener<FAQModel> {
            override fun onItemClicked(item: FAQModel, position: Int) {
                presenter.onFAQItemClick(position)
            }
        })

        // Sets the layout manager before the adapter, and both look up the same RecyclerView by
        // id.
        rootView.findViewById<RecyclerView>(R.id.questionsRecyclerView).layoutManager = SafeLinearLayoutManager(context)
        rootView.findViewById<RecyclerView>(R.id.questionsRecyclerView).adapter = adapter
    }

    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }

    override fun updateFAQView(list: List<FAQModel>) {
        adapter.setData(list)
    }

    override fun updateCityView(city: String?) {
        rootView.findViewById<MenuButtonView>(R.id.cityButton).setTextBottom(city)
    }

    override fun setError(error: String?) {
        rootView.findViewById<TextView>(R.id.error_text_view).text = error
    }
}
