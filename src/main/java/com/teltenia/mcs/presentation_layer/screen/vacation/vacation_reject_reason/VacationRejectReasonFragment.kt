/*
 * Shows a screen where the user types a reject reason and sends it back to the caller. The screen
 * builder creates the fragment, stores the hint in its arguments and the callback in a plain
 * field. Moxy then calls providePresenter, which builds the presenter from both. Clicks and text
 * edits go to the presenter, which sets the send button state and the hint through the view
 * interface.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_reject_reason

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.extension.addTextListener
import com.teltenia.mcs.presentation_layer.base.LargeTitleFragment

class VacationRejectReasonFragment: LargeTitleFragment(), VacationRejectReasonView {
    companion object {
        /**
         * The hint goes into the arguments bundle, which the framework keeps when it re-creates
         * the fragment. The callback is only set on this one instance, so a re-created fragment
         * has none.
         */
        fun getScreen(hint: String, callback: ((String) -> Unit)?) =
            object: FragmentScreen {
            override fun createFragment(factory: FragmentFactory) =
                VacationRejectReasonFragment()
                    .apply {
                        arguments = Bundle().apply {
                            putString(HINT, hint)
                        }
                        this.callback = callback
                    }
        }

        const val HINT = "hint"
    }

    /**
     * Null when the caller passes none, and also after the system rebuilds the fragment;
     * providePresenter checks it.
     */
    private var callback: ((String) -> Unit)? = null

    @InjectPresenter
    lateinit var presenter: VacationRejectReasonPresenter

    @ProvidePresenter
    fun providePresenter(): VacationRejectReasonPresenter {
        // A null hint is allowed; the presenter then falls back to its default string. Made again
        // by the system in a new process, the fragment has no callback and the detail can't hand
        // it back, so it leaves instead of closing on "send" without sending.
        if (callback == null) parentFragmentManager.popBackStack()
        return VacationRejectReasonPresenter(arguments?.getString(HINT), callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.close)
        setTitle(R.string.reason)

        // Send reads nothing from the field, since the text listener has already handed every
        // change to the presenter.
        rootView.findViewById<Button>(R.id.sendButton).setOnClickListener {
            presenter.onSendButtonClicked()
        }
        // Each change goes to the presenter, which keeps the text and enables send only when it is
        // non-empty.
        rootView.findViewById<EditText>(R.id.ed_reject_reason).addTextListener {
            presenter.onRejectReasonChanged(it)
        }
    }

    override fun getLayoutId(): Int? = R.layout.fragment_vacation_reject_reason

    override fun setSendButtonEnabled(isEnabled: Boolean) {

        rootView.findViewById<Button>(R.id.sendButton).isEnabled = isEnabled
    }

    override fun setEditTextHint(hint: String) {
        rootView.findViewById<EditText>(R.id.ed_reject_reason).hint = hint
    }

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor
}
