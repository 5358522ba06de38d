/*
 * Shows the response-area filter as a searchable multi-choice list and forwards every user action
 * to FilterResponseAreaPresenter. The list reaches the adapter by two paths. The observer of the
 * presenter's responseAreaMapLiveData resubmits the whole map after each change. setList receives
 * the search-narrowed list that the presenter pushes through the view interface. Selection, search
 * text, choose, reset and both back actions all go to the presenter, and the fragment keeps no
 * filter state of its own.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_response_area

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.services.body.ResponseArea
import com.teltenia.mcs.databinding.FragmentMalfunctionFilterMultiChoiceBinding
import com.teltenia.mcs.presentation_layer.adapter.hardware_malfunction.MalfunctionFilterResponseAreaAdapter
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment

class FilterResponseAreaFragment :
    BaseVBFragment<FragmentMalfunctionFilterMultiChoiceBinding>(),
    FilterResponseAreaView {

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentMalfunctionFilterMultiChoiceBinding
        = { inflater, parent, attachToParent ->
            FragmentMalfunctionFilterMultiChoiceBinding.inflate(
                inflater,
                parent,
                attachToParent
            )
        }

    @InjectPresenter
    lateinit var presenter: FilterResponseAreaPresenter

    @ProvidePresenter
    fun providePresenter() = FilterResponseAreaPresenter()

    /**
     * Created on first access from onViewCreated on the main thread, so no locking is used; the
     * same adapter instance serves both list paths.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { MalfunctionFilterResponseAreaAdapter() }

    override fun getWindowBackgroundColor() = R.color.bgLightColor

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(contentBinding) {
            initToolbar()
            initToolbarBackButton(R.drawable.back_black) {
                presenter.onBackPressed()
            }
            initBottomMenuVisibility(false)
            // Registered with viewLifecycleOwner so the callback is dropped when the view is
            // destroyed; system back then takes the same presenter path as the toolbar arrow.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                presenter.onBackPressed()
            }
            title.text = getString(R.string.response_area)
            filterButtons.primaryButton.text = getString(R.string.choose)
            recycler.adapter = adapter
            filterButtons.primaryButton.setOnClickListener {
                presenter.onChooseButtonClick()
            }
            filterButtons.resetButton.setOnClickListener {
                presenter.onResetButtonClick()
            }
            // Every keystroke sends the full current text; trimming and case-insensitive matching
            // happen in the presenter.
            searchBar.doOnTextChanged { text, _, _, _ -> presenter.onSearchTextChanged(text.toString()) }
            adapter.setOnSelectItemListener { presenter.onSelectItem(it) }
        }
        presenter.responseAreaMapLiveData.observe(viewLifecycleOwner) {
            // Map entries become (area, selected) pairs, the element type the adapter hands back
            // to onSelectItem.
            adapter.submitList(it.toList())
        }
    }

    override fun setList(list: List<Pair<ResponseArea, Boolean>>) {
        adapter.submitList(list)
    }

    companion object {

        /**
         * A getter, so each read builds a fresh screen object that creates a new fragment when the
         * router asks for it.
         */
        val screen: FragmentScreen
            get() = object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment =
                    FilterResponseAreaFragment()
            }
    }
}
