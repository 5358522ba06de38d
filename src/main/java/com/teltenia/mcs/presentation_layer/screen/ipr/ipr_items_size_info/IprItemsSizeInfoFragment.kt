/*
 * Shows a help screen inside a collapsing-title fragment, using a layout resource and a light
 * window background. After the base view setup runs, onViewCreated sets up the toolbar, its back
 * icon and the title. Moxy fills the presenter field, and getScreen hands Cicerone a screen that
 * creates the fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_items_size_info

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleFragment

class IprItemsSizeInfoFragment: CollapsingTitleFragment(), IprItemsSizeInfoView{

    @InjectPresenter
    lateinit var presenter: IprItemsSizeInfoPresenter

    private val adapter:IprItemsSizeInfoPresenter = IprItemsSizeInfoPresenter()

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    override fun getLayoutId(): Int? = R.layout.fragment_ipr_items_size_info

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back)
        setTitle(R.string.ppe_size_help_title)
    }

    companion object {
        /**
         * Each call returns a new screen object, and its createFragment ignores the factory and
         * builds a new fragment instance every time.
         */
        fun getScreen() = object: FragmentScreen {
            override fun createFragment(factory: FragmentFactory) = IprItemsSizeInfoFragment()
        }

    }

}
