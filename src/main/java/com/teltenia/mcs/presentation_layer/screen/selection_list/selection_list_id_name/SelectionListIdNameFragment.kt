/*
 * Shows a titled list of id/name items and hands the tapped item back to the caller. getScreen
 * creates the fragment, sets the callback field and stores the config in its arguments. Through
 * the presenters binder, the MVP library then calls providePresenter, which passes both to the
 * presenter. The presenter pushes the title and items through the view state into updateList. Taps
 * go from the adapter listener to presenter.onItemClicked.
 */
package com.teltenia.mcs.presentation_layer.screen.selection_list.selection_list_id_name

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel
import com.teltenia.mcs.presentation_layer.adapter.SimpleTitleAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleRecyclerFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleVH

class SelectionListIdNameFragment : CollapsingTitleRecyclerFragment(), SelectionListIdNameView {
    /**
     * Set only by getScreen. It must be assigned before the presenter is created, because
     * providePresenter reads it once and the presenter keeps that value.
     */
    var callback: ((IdNameModel) -> Unit)? = null

    @InjectPresenter
    lateinit var presenter: SelectionListIdNamePresenter

    private val adapter = SimpleTitleAdapter<IdNameModel>()

    @ProvidePresenter
    fun providePresenter(): SelectionListIdNamePresenter {
        // Missing arguments give a null config, which the presenter turns into an empty title and
        // list. A stored value of another type makes the cast throw.
        return SelectionListIdNamePresenter(arguments?.getSerializable(CONFIG) as SelectionListIdNameConfig?, callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back)

        with(adapter) {
            setHeadersEnabled(false)
            // The same dimension resource id is used for the item vertical padding and for three
            // sides of the recycler padding. The fourth side is passed as null.
            val paddingMd = R.dimen.paddingMD
            setVerticalPadding(paddingMd)
            setImageResource(R.drawable.arrow_right_small)
            setListener(object : SimpleTitleVH.VHListener<IdNameModel> {
                override fun onItemClicked(item: IdNameModel) {
                    presenter.onItemClicked(item)
                }
            })
            setRecyclerPadding(paddingMd, paddingMd, paddingMd, null)
        }
        initLayoutManager(SafeLinearLayoutManager(context))
        initAdapter(adapter)
    }

    /**
     * sortedBy returns a new list, so the config's list is left untouched, but its order is not
     * shown. For example, names [b, a] display as a, b.
     */
    override fun updateList(list: List<IdNameModel>) {
        adapter.setData(list.sortedBy { it.name })
    }

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    companion object {
        /**
         * The key under which getScreen stores the config and providePresenter reads it back.
         */
        const val CONFIG = "config"

        fun getScreen(
            config: SelectionListIdNameConfig,
            callback: ((IdNameModel) -> Unit)
        ): FragmentScreen {
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    return SelectionListIdNameFragment().apply {
                        // Assigned inside apply, so the callback is already in place when the
                        // fragment is attached and the MVP library asks for its presenter.
                        this.callback = callback
                        arguments = Bundle().apply {
                            putSerializable(CONFIG, config)
                        }
                    }
                }
            }
        }
    }
}
