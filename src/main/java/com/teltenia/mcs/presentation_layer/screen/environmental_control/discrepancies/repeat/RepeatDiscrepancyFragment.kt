/*
 * Screen for returning a discrepancy for revision. getScreen builds it with a DiscrepancyModel,
 * and providePresenter hands that model to the presenter. After that the fragment only forwards
 * input (comment text, send clicks, back press) to the presenter. The presenter drives the screen
 * back through the view methods: button progress and enabled state, comment echo, dialogs, error
 * text and the embedded attach-files fragment. These methods read rootView, so they assume
 * onViewCreated has already inflated the layout.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.discrepancies.repeat

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.environmental_control.DiscrepancyModel
import com.teltenia.mcs.extension.appendAsterisk
import com.teltenia.mcs.extension.argument
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleFragment
import com.teltenia.mcs.presentation_layer.custom_view.title.TitledEditTextView
import com.teltenia.mcs.presentation_layer.dialog.ConfirmationDialog
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import kotlinx.android.synthetic.main.fragment_environment_control_disctepancy_repeat.view.*
import kotlinx.android.synthetic.main.inc_error_base.view.*

class RepeatDiscrepancyFragment : CollapsingTitleFragment(), RepeatDiscrepancyView {

    // Must be set before providePresenter runs, because the presenter is built from it.
    @Suppress("RedundantNullableReturnType")
    private var discrepancyModel: DiscrepancyModel by argument()

    // Assigned through the presenter binder's bind call, not in this class.
    @InjectPresenter
    lateinit var presenter: RepeatDiscrepancyPresenter

    companion object {
        private const val REPEAT_SCREEN_KEY = "repeat_discrepancy_screen_key"
        val screenKey: String
            get() = REPEAT_SCREEN_KEY
        /**
         * createFragment makes a new fragment each time and sets the model before returning it, so
         * the presenter always sees an item.
         */
        fun getScreen(item: DiscrepancyModel): FragmentScreen
            = object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): RepeatDiscrepancyFragment =
                    RepeatDiscrepancyFragment().apply {discrepancyModel = item}
            }
    }

    @Suppress("unused")
    @ProvidePresenter
    fun providePresenter(): RepeatDiscrepancyPresenter {
        return RepeatDiscrepancyPresenter(discrepancyModel)
    }

    override fun getLayoutId(): Int? = R.layout.fragment_environment_control_disctepancy_repeat

    override fun getErrorLayoutId(): Int? = R.layout.inc_error_base

    // Returning true marks back as handled here, and the presenter decides where to navigate.
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    // The error layout is made visible first, then its text is filled in.
    override fun setErrorMessage(item: String) {
        setErrorVisibility(true)
        with(rootView){
            errorTextView.text = item
        }
    }

    override fun showInfoDialog(title: String?, message: String?, status: InfoDialog.Status) {
        InfoDialog(requireContext(), status, title, message).show()
    }

    override fun showConfirmationDialog(
        title: Int,
        buttonText: Int,
        cancelButtonText: Int,
        buttonColor: Int,
        callback: () -> Unit
    ) {
        ConfirmationDialog(requireContext(),
            getString(title),
            getString(buttonText),
            getString(cancelButtonText),
            buttonColor,
            callback).show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back)
        setTitle(R.string.environmental_control_return_for_revision)
        setErrorVisibility(false)

        with(rootView) {
            // Binds the button to this fragment's lifecycle so that the showProgress and
            // hideProgress calls below can draw on it.
            this@RepeatDiscrepancyFragment.bindProgressButton(repeatRequestButton)
            // Every edit is pushed to the presenter, which may echo the value back through
            // setReAddedComment.
            discrepancyWarningReAddedCommentEditText.onTextChanged {
                presenter.onWarningReAddedCommentChange(it)
            }
            repeatRequestButton.setOnClickListener { presenter.onRepeatDiscrepancyBtnClick() }
        }

        setRequiredFields()
    }

    // While progress shows, the button is disabled, which blocks repeat sends.
    override fun setRepeatButtonProgressVisibility(isVisible: Boolean) {
        with(rootView) {
            if (isVisible) {
                repeatRequestButton.isEnabled = false
                repeatRequestButton.showProgress {
                    progressColorRes = R.color.colorPrimary
                }
            } else {
                // Hiding always re-enables the button and restores the send label, whatever
                // setReAddedButtonEnabled last set.
                repeatRequestButton.isEnabled = true
                repeatRequestButton.hideProgress(R.string.send)
            }
        }
    }

    override fun setReAddedComment(item: String?) {
        with(rootView) {
            // Skips writing when the text already matches, so an echo of the user's own typing
            // ("ab" against "ab") leaves the field alone. A null item never matches, because the
            // current text becomes a string.
            if (discrepancyWarningReAddedCommentEditText.getEditTextValue().toString() != item) {
                discrepancyWarningReAddedCommentEditText.setEditTextValue(item)
            }
        }
    }

    override fun setReAddedButtonEnabled(item: Boolean) {
        rootView.repeatRequestButton.isEnabled = item
    }

    override fun initAttachFilesFragment(fragment: Fragment) {
        // Replace puts any earlier attach-files fragment out of the container instead of stacking
        // on it.
        childFragmentManager.beginTransaction().replace(R.id.discrepancyReAddedPhotosContainer, fragment).commit()
    }

    // The two views are exclusive: true hides the container and shows the spinner, and false does
    // the opposite.
    override fun setReAddedPhotosProgressVisibility(item: Boolean) {
        rootView.discrepancyReAddedPhotosContainer.visibility = if (item) View.GONE else View.VISIBLE
        rootView.discrepancyReAddedPhotosProgressBar.visibility = if (item) View.VISIBLE else View.GONE
    }

    private fun setRequiredFields() {
        with(rootView) {
            discrepancyWarningReAddedCommentEditText.appendAsterisk()
            discrepancyReAddedPhoto.appendAsterisk()
        }
    }

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

}
