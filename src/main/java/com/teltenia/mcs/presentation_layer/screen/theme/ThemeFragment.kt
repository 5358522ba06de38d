/*
 * Shows a settings screen where the user picks a light theme, a dark theme or the system theme for
 * the app. Moxy injects the ThemePresenter. The presenter's view state calls checkThemeRadioButton
 * to mark the saved choice, and the radio group listener sends each new selection back through
 * presenter.setTheme. Views are inflated under a fixed style wrapper, and the screen is opened
 * through the FragmentScreen returned by getScreen.
 */
package com.teltenia.mcs.presentation_layer.screen.theme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.libs.uikit.cells.TextCellRadioGroup
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.Theme
import com.teltenia.mcs.databinding.FragmentThemeBinding
import com.teltenia.mcs.presentation_layer.base.redesign.LargeTitleRedesignFragment
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor

class ThemeFragment :
    LargeTitleRedesignFragment<FragmentThemeBinding>(),
    ThemeView {

    @InjectPresenter
    lateinit var presenter: ThemePresenter

    @ProvidePresenter
    fun providePresenter(): ThemePresenter = ThemePresenter()

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentThemeBinding = 
        FragmentThemeBinding::inflate

    override fun getWindowBackgroundColor(): Int = requireContext().getNlmkBackgroundColor()

    /**
     * initViews must run after super and after the view exists, because it looks up the radio
     * group through requireView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        setTitle(R.string.app_color)
        initToolbarBackButton(R.drawable.back_black)
        initViews()
    }

    /**
     * A checked id that matches none of the three cells is ignored, so no theme change is sent to
     * the presenter.
     */
    private fun initViews() {
        requireView().findViewById<TextCellRadioGroup>(R.id.theme_radio_group)
            .setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.light_theme_cell -> presenter.setTheme(Theme.LIGHT_THEME)
                    R.id.dark_theme_cell -> presenter.setTheme(Theme.DARK_THEME)
                    R.id.like_in_system_cell -> presenter.setTheme(Theme.LIKE_IN_SYSTEM_THEME)
                }
            }
    }

    /**
     * Every layout this fragment inflates resolves its theme attributes against Theme_Nlmk, which
     * is layered over the fragment's context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        return super.onGetLayoutInflater(savedInstanceState).cloneInContext(
            ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk)
        )
    }

    /**
     * This is called through the Moxy view state. Any other Theme value leaves the current
     * selection unchanged.
     */
    override fun checkThemeRadioButton(theme: Theme) {
        when (theme) {
            Theme.LIGHT_THEME -> contentBinding.lightThemeCell.isChecked = true
            Theme.DARK_THEME -> contentBinding.darkThemeCell.isChecked = true
            Theme.LIKE_IN_SYSTEM_THEME -> contentBinding.likeInSystemCell.isChecked = true
            else -> {}
        }
    }

    companion object {
        /**
         * Each call returns a new screen object. Each createFragment call builds a fresh
         * ThemeFragment and does not use the given factory.
         */
        fun getScreen(): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment = ThemeFragment()
        }
    }
}
