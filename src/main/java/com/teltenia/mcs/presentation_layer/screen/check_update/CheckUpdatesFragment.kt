/*
 * Shows the app-update prompt. getScreen packs the required flag and message into the arguments,
 * and providePresenter reads them back for the presenter. The presenter then calls
 * setExitOrSkipButton and setUpdateText on this view. The three buttons only forward clicks to the
 * presenter, which decides on navigation or logout.
 */
package com.teltenia.mcs.presentation_layer.screen.check_update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.libs.uikit.buttons.Button
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.base.BaseFragment

class CheckUpdatesFragment: BaseFragment(), CheckUpdatesView {

    override fun getLayoutId(): Int? = R.layout.fragment_check_updates

    @InjectPresenter
    lateinit var presenter: CheckUpdatesPresenter

    /**
     * With no arguments both values are null. With arguments that lack a key, the flag reads as
     * false and the message as null.
     */
    @ProvidePresenter
    fun providePresenter() = CheckUpdatesPresenter(
        isRequiredUpdate = arguments?.getBoolean(IS_REQUIRED_UPDATE),
        updateMessage = arguments?.getString(UPDATE_MESSAGE)
    )

    companion object {
        const val IS_REQUIRED_UPDATE = "isRequiredUpdate"
        const val UPDATE_MESSAGE = "updateMessage"

        fun getScreen(
            isRequiredUpdate: Boolean,
            updateMessage: String
        ): FragmentScreen =
            FragmentScreen {
                CheckUpdatesFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean(IS_REQUIRED_UPDATE, isRequiredUpdate)
                        putString(UPDATE_MESSAGE, updateMessage)
                    }
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
    }

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    /**
     * Layouts inflated by this fragment are styled through a ContextThemeWrapper carrying
     * R.style.Theme_Nlmk.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        return super.onGetLayoutInflater(savedInstanceState)
            .cloneInContext(ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk))
    }

    /**
     * Called from onViewCreated because requireView throws before the view exists.
     */
    private fun setListeners() {
        requireView().findViewById<Button>(R.id.exit).setOnClickListener { presenter.onExitBtnClick() }
        requireView().findViewById<Button>(R.id.skip).setOnClickListener { presenter.onSkipBtnClick() }
        requireView().findViewById<Button>(R.id.update).setOnClickListener { presenter.onUpdateBtnClick() }
    }

    /**
     * A required update hides skip and shows exit, so the user can only update or exit; otherwise
     * skip takes the place of exit.
     */
    override fun setExitOrSkipButton(isRequiredUpdate: Boolean) {
        when (isRequiredUpdate) {
            true -> {
                requireView().findViewById<Button>(R.id.skip).visibility = View.GONE
                requireView().findViewById<Button>(R.id.exit).visibility = View.VISIBLE
            }

            false -> {
                requireView().findViewById<Button>(R.id.skip).visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.exit).visibility = View.GONE
            }
        }
    }

    override fun setUpdateText(text: String) {
        requireView().findViewById<TextView>(R.id.update_message).text = text
    }
}
