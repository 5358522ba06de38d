/*
 * Shows the PIN creation screen: a password field whose text length drives a row of check boxes,
 * plus a title and an info text. Typed text goes to CreatePasswordPresenter, which answers through
 * the view methods here to clear or lock the input, reopen the keyboard and swap texts. The mode
 * travels in the arguments bundle and the completion callback in a field. getScreen sets both
 * before the presenter is built, so the fragment should be created only through getScreen.
 */
package com.teltenia.mcs.presentation_layer.screen.pin_code.pin_code_create

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.annotation.ColorRes
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.extension.addTextListener
import com.teltenia.mcs.presentation_layer.base.BaseFragment
import com.teltenia.mcs.presentation_layer.screen.pin_code.PinCodeMode
import kotlinx.android.synthetic.main.fragment_create_password.view.*

class CreatePasswordFragment : BaseFragment(), CreatePasswordView {

    @InjectPresenter
    lateinit var presenter: CreatePasswordPresenter
    // Read by providePresenter, so it must be set before the presenter is created; it is passed to
    // the presenter unchanged.
    var callback: (() -> Unit)? = null
    private val emptyText = ""

    // The cast fails if the arguments hold no mode.
    @ProvidePresenter
    fun providePresenter(): CreatePasswordPresenter =
        CreatePasswordPresenter(arguments?.getSerializable(MODE) as PinCodeMode, callback)

    override fun getLayoutId(): Int? = R.layout.fragment_create_password

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        // A back arrow is shown only in EDIT_OR_ENTER mode.
        if (arguments?.getSerializable(MODE) == PinCodeMode.EDIT_OR_ENTER) {
            initToolbarBackButton(R.drawable.back)
        }
        rootView.edPassword.addTextListener { presenter.onPasswordChanged(it) }
        // Tapping anywhere in the content reopens the keyboard for the password field.
        rootView.contentView.setOnClickListener { showKeyboard() }
    }

    override fun showKeyboard() {
        getBaseActivity()?.showKeyboard(rootView.edPassword)
    }

    override fun clearInputText() {
        rootView.edPassword.setText(emptyText)
    }

    override fun setInputEnabled(isEnabled: Boolean) {
        rootView.edPassword.isEnabled = isEnabled
    }

    override fun updatePasswordView(code: String) {
        // For code "12", boxes 0 and 1 are checked and every later box is unchecked.
        val quantity = code.length
        // One checked box per entered digit
        rootView.checkboxesLayout.children.forEachIndexed { i, it -> (it as CheckBox).isChecked = (i + 1) <= quantity }
    }

    override fun setTextResource(res: Int) {
        rootView.tvInfo.setText(res)
    }

    override fun setTitleResource(res: Int) {
        rootView.tvTitle.setText(res)
    }

    @ColorRes
    override fun getWindowBackgroundColor() = R.color.bgLightColor

    companion object {
        private const val MODE = "mode"

        fun getScreen(mode: PinCodeMode, callback: (() -> Unit)?): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment =
                CreatePasswordFragment().apply {
                    arguments = bundleOf(MODE to mode)
                    this.callback = callback
                }
        }
    }
}
