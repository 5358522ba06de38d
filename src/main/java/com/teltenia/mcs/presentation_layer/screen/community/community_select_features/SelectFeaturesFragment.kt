/*
 * Shows the selectable feature list for a community and forwards feature clicks, the reset menu
 * item and the select button to the presenter, which pushes the list back through updateFeatures.
 * getScreen builds the fragment: it puts the config in the arguments bundle and the result
 * listener on the instance field. providePresenter reads both when the presenter is created, so
 * both must be set before that.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_select_features

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.Feature
import com.teltenia.mcs.presentation_layer.adapter.FeaturesAdapter
import com.teltenia.mcs.presentation_layer.base.LargeTitleFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.view_holder.FeaturesViewHolder

class SelectFeaturesFragment : LargeTitleFragment(), SelectFeaturesView {

    @InjectPresenter
    lateinit var presenter: SelectFeaturesPresenter

    private val adapter = FeaturesAdapter()

    private var listener: SelectFeaturesListener? = null

    /**
     * The arguments must contain a SelectFeaturesConfig under CONFIG; a missing bundle or key
     * makes the cast throw.
     */
    @ProvidePresenter
    fun providePresenter(): SelectFeaturesPresenter = SelectFeaturesPresenter(
        arguments?.getSerializable(CONFIG) as SelectFeaturesConfig,
        listener
    )

    override fun getLayoutId() = R.layout.fragment_select_features

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back)
        initMenu(R.menu.reset_menu)
        setTitle(R.string.features)

        //слушатель на клик по фиче
        adapter.setListener(object : FeaturesViewHolder.ViewHolderListener {
            override fun onItemClicked(feature: Feature) {
                presenter.onFeatureClicked(feature)
            }
        })

        // The adapter is a field created once, so each view creation rebinds the new RecyclerView
        // to the same adapter and sets its click listener again.
        rootView.findViewById<RecyclerView>(R.id.featuresRecyclerView).layoutManager = SafeLinearLayoutManager(context)
        rootView.findViewById<RecyclerView>(R.id.featuresRecyclerView).adapter = adapter
        rootView.findViewById<Button>(R.id.selectButton).setOnClickListener {
            presenter.onSelectedFeaturesButtonClicked()
        }
    }

    override fun updateFeatures(features: List<Feature>) {
        rootView.let {
            adapter.setData(features)
        }
    }

    //обработка кликов по меню
    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the reset item has an action, but true is returned for every item, so any other
        // selection is also reported as consumed.
        when (item.itemId) {
            R.id.navReset -> presenter.onResetButtonClicked()
        }
        return true
    }

    override fun getWindowBackgroundColor() = R.color.bgLightColor

    companion object {

        const val CONFIG = "config"

        fun getScreen(
            config: SelectFeaturesConfig,
            listener: SelectFeaturesListener? = null
        ): FragmentScreen {
            return FragmentScreen {
                val fragment = SelectFeaturesFragment()
                // The listener is held only on the instance field, not in the arguments, while the
                // serializable config goes into the bundle.
                fragment.listener = listener
                fragment.arguments = Bundle().apply {
                    putSerializable(CONFIG, config)
                }
                return@FragmentScreen fragment
            }

        }
    }
}
