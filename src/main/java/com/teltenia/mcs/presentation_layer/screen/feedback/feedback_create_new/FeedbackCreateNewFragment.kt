/*
 * Form fragment for creating a feedback request: once its view exists it sets up the toolbar, red
 * required-field stars and a child fragment for attaching images. It then forwards theme, phone,
 * message, attachment and send events to the presenter. The presenter answers only through the
 * view methods here, which set the send button's enabled and progress state and the theme button's
 * text.
 */
package com.teltenia.mcs.presentation_layer.screen.feedback.feedback_create_new

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.binaryfork.spanny.Spanny
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.AttachFileType
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.extension.addTextListener
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleFragment
import com.teltenia.mcs.presentation_layer.include.attach_files.AttachFilesConfig
import com.teltenia.mcs.presentation_layer.include.attach_files.AttachFilesFragment
import com.teltenia.mcs.presentation_layer.include.attach_files.AttachFilesListener
import kotlinx.android.synthetic.main.fragment_feedback_create_new.view.*

class FeedbackCreateNewFragment : CollapsingTitleFragment(), FeedbackCreateNewView {

    // Assigned by the presenter binder before the view is created, which matters because
    // onViewCreated and initAttachFilesFragment both call it.
    @InjectPresenter
    lateinit var presenter: FeedbackCreateNewPresenter

    override fun getLayoutId(): Int? = R.layout.fragment_feedback_create_new

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back)
        initSpanViews()
        initAttachFilesFragment()
        setTitle(R.string.feedback)
        rootView.themeButton.setOnClickListener { presenter.onSelectThemeButtonClicked() }
        // Sends both the displayed text and the mask's raw digits; the presenter stores both and
        // saves only the raw number once it is valid.
        rootView.phoneNumberEditText.addTextListener { presenter.onPhoneNumberChanged(it, rootView.phoneNumberEditText.rawText) }
        rootView.yourMessageEditText.addTextListener { presenter.onMessageChanged(it) }
        rootView.sendButton.setOnClickListener { presenter.onSendRequestButtonClicked() }
    }

    // The button stays disabled while the spinner shows, so repeated taps cannot start a second
    // send. Hiding the progress restores the Send label but leaves the button disabled; the
    // presenter calls checkButtonEnabled afterwards to re-enable it when the form is valid.
    override fun setSendButtonProgressVisibility(isVisible: Boolean) {
        rootView.sendButton.isEnabled = !isVisible
        if (isVisible)   rootView.sendButton.showProgress { progressColorRes = R.color.colorPrimary }
        else     rootView.sendButton.hideProgress(R.string.send)
    }

    // isSecondary picks the grey placeholder colour; the presenter passes false once a theme is
    // chosen, so the chosen name shows in the dark colour.
    override fun setThemeButtonText(text: String, isSecondary: Boolean) {
        rootView.themeButton.text = text
        rootView.themeButton.setTextColor(
                if (isSecondary) ContextCompat.getColor(requireContext(), R.color.grayTextColor)
                else ContextCompat.getColor(requireContext(), R.color.baseTextDarkColor)
        )
    }

    override fun setSendButtonEnabled(isEnabled: Boolean) { rootView.sendButton.isEnabled = isEnabled }

    // The two field titles get the star after their text, and the required-fields note gets it
    // before, e.g. "* required fields".
    private fun initSpanViews() {
        rootView.themeTextView.text = getSpannyText(R.string.theme)
        rootView.yourMessageTitleTextView.text = getSpannyText(R.string.your_message)
        rootView.requiredFieldTextView.text = getSpannyText(R.string.required_fields, false)
    }

    // Only the star gets the red span, e.g. "Theme" followed by a red "*"; the rest of the text
    // keeps the view's own colour.
    private fun getSpannyText(@StringRes resId: Int, isStarAtTheEnd: Boolean = true): Spanny {
        val span = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.red))
        return if (isStarAtTheEnd) {
            Spanny(getString(resId)).append(getString(R.string.required_field_star), span)
        } else {
            Spanny(getString(R.string.required_field_star), span).append(getString(resId))
        }
    }

    // The child list starts with the presenter's current photos, so photos attached earlier are
    // shown again when the view is rebuilt. Only IMAGE files are allowed, and every change goes
    // back to the presenter.
    private fun initAttachFilesFragment() {
        val fragment = AttachFilesFragment.getFragment(
                presenter.getSelectedPhotos(),
                AttachFilesConfig(
                        R.string.attach_photo,
                        3,
                        allowedTypes = arrayOf(AttachFileType.IMAGE)),
                object : AttachFilesListener {
                    override fun onAttachedFilesChanged(files: List<MediaFile>) {
                        presenter.onAttachedFilesChanged(files)
                    }
                }
        )
        // replace, not add, so a rebuilt view never holds two attach-file fragments in the
        // container.
        childFragmentManager.beginTransaction().replace(R.id.attachFilesContainer, fragment).commit()
    }

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    companion object {
        /**
         * Used with the Cicerone router to open this form as a fresh fragment.
         */
        fun getScreen(): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment = FeedbackCreateNewFragment()
        }
    }
}
