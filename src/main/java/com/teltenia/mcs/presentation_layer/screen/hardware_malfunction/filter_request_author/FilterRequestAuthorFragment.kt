/*
 * Shows the request-author filter screen. It uses a multi-choice layout whose title and primary
 * button text are set once the view exists, with a back-arrow toolbar and the bottom menu hidden.
 * Moxy fills the presenter field through the binder, using the instance built by providePresenter.
 * The companion's getScreen wraps a new fragment for navigation.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_request_author

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.databinding.FragmentMalfunctionFilterMultiChoiceBinding
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment

class FilterRequestAuthorFragment : BaseVBFragment<FragmentMalfunctionFilterMultiChoiceBinding>(), FilterRequestAuthorView {

    @InjectPresenter
    lateinit var presenter: FilterRequestAuthorPresenter

    @ProvidePresenter
    fun providePresenter(): FilterRequestAuthorPresenter {
        return FilterRequestAuthorPresenter()
    }

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentMalfunctionFilterMultiChoiceBinding
        = { inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean ->
            FragmentMalfunctionFilterMultiChoiceBinding.inflate(inflater, container, attachToRoot)
        }

    /**
     * Runs after the base class's onViewCreated. The title and button texts are written on each
     * view creation rather than saved, so a recreated view gets them again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        initBottomMenuVisibility(false)
        contentBinding.apply {
            title.text = getString(R.string.request_author)
            filterButtons.primaryButton.text = getString(R.string.choose)
        }
    }

    companion object {
        /**
         * Each call to createFragment returns a new fragment instance, whatever factory is passed
         * in.
         */
        fun getScreen(): FragmentScreen =
            object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory) =
                    FilterRequestAuthorFragment()
            }
    }

    override fun getWindowBackgroundColor(): Int
        = R.color.bgLightColor
}
