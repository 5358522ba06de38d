/*
 * Screen where the user enters a comment before closing a document task, with AddCommentPresenter
 * handling its logic. The AddCommentConfig given to getScreen travels in the fragment arguments.
 * It is read back both when the presenter is created and when the view is set up, and it supplies
 * the button label and the dialog text. A click on the confirm button hands the typed text to
 * presenter.checkComment, which answers with showErrorCommentLength or showConfirmDialog. The
 * dialog's positive button then calls presenter.confirmTask, whose success comes back through
 * showSnackbar.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.details.new_design.add_comment

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.google.android.material.snackbar.Snackbar
import com.teltenia.libs.uikit.buttons.Button
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.doc.details.AddCommentConfig
import com.teltenia.mcs.databinding.FragmentAddCommentBinding
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment
import com.teltenia.mcs.presentation_layer.screen.doc.list.DocListFragment
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor

class AddCommentFragment : BaseVBFragment<FragmentAddCommentBinding>(), AddCommentView {
    companion object {
        private const val SCREEN_KEY = "add_comment_screen_key"
        private const val CONFIG = "add_comment_config"
        /**
         * Builds the navigation screen and stores the config under CONFIG, so providePresenter and
         * initView can read it back, also after the fragment is recreated from saved state.
         */
        fun getScreen(config: AddCommentConfig): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment =
                AddCommentFragment().apply {
                    arguments = bundleOf(CONFIG to config)
                }
        }

        val screenKey: String
            get() = SCREEN_KEY
    }

    @InjectPresenter
    lateinit var presenter: AddCommentPresenter

    @ProvidePresenter
    fun providePresenter(): AddCommentPresenter {
        // Android 13 (TIRAMISU) added a typed getParcelable; older versions use the deprecated
        // untyped call with a safe cast, so a stored value of another type yields null.
        val config = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(CONFIG, AddCommentConfig::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable(CONFIG) as? AddCommentConfig
            }
        }
        // Throws IllegalArgumentException when the arguments are missing or hold no
        // AddCommentConfig, so the screen has to be opened through getScreen.
        requireNotNull(config)
        return AddCommentPresenter(config)
    }

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddCommentBinding =
        FragmentAddCommentBinding::inflate

    override fun getWindowBackgroundColor(): Int =
        requireContext().getNlmkBackgroundColor()

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning the inflater with a theme wrapper makes views inflated for this fragment use
        // R.style.Theme_Nlmk, whatever theme the host activity has.
        val contextThemeWrapper = ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk)
        return inflater.cloneInContext(contextThemeWrapper)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        initBottomMenuVisibility(false)
        initView()
    }

    private fun initView() {
        // Same version-dependent read as in providePresenter; this copy supplies the button label.
        val config = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(CONFIG, AddCommentConfig::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable(CONFIG) as? AddCommentConfig
            }
        }
        requireNotNull(config)

        contentBinding.reasonEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Any edit clears the helper text and red outline set by showErrorCommentLength
                // and restores the gray_500 stroke.
                contentBinding.textInputLayout.helperText = ""
                contentBinding.textInputLayout.setBoxStrokeColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.gray_500
                    )
                )
                // Only the look of the button changes: an entry of three spaces trims to empty and
                // gives UNSELECTED, but the click listener stays active and checkComment still
                // rejects it.
                if (s?.trim()?.isNotEmpty() == true) {
                    contentBinding.btnConfirm.type = Button.Type.SECONDARY
                } else {
                    contentBinding.btnConfirm.type = Button.Type.UNSELECTED
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // The button shows config.name, the same text that labels the dialog's positive button.
        contentBinding.btnConfirm.setText(config.name)
        contentBinding.btnConfirm.setOnClickListener {
            // Passes the text untrimmed, leaving validation to the presenter.
            presenter.checkComment(contentBinding.reasonEditText.text.toString())
        }
    }

    override fun showSnackbar(type: DocListFragment.Companion.DocSnackbarType, text: String, icon: Int) {
        val snackbar = Snackbar.make(
            requireActivity().findViewById(R.id.container),
            text,
            Snackbar.LENGTH_LONG
        )
        val view = snackbar.view as ViewGroup
        view.setPadding(0, 0, 0, 0)
        // Removes the padding, fixes the height at 300 pixels and moves the bar to the top. The
        // cast needs the snackbar's layout params to be FrameLayout.LayoutParams, otherwise it
        // throws ClassCastException.
        view.layoutParams = view.layoutParams.apply {
            height = 300
            (this as FrameLayout.LayoutParams).gravity = Gravity.TOP
        }
        // Each DocSnackbarType maps to its own background color; because this when is an
        // expression, a new enum constant will not compile until it gets a branch here.
        val typeColor = when (type) {
            DocListFragment.Companion.DocSnackbarType.SUCCESS -> R.color.greenDoneTextColor
            DocListFragment.Companion.DocSnackbarType.ERROR -> R.color.docErrorSnackbarColor
            DocListFragment.Companion.DocSnackbarType.INFO -> R.color.docInfoSnackbarColor
        }
        view.setBackgroundColor(ContextCompat.getColor(requireContext(), typeColor))
        val textView = view.findViewById<TextView>(R.id.snackbar_text)
        textView.setTextAppearance(R.style.GrayNormalText)
        textView.setTextColor(requireContext().getColor(R.color.white_50))
        // Draws the icon resource at the start of the text, separated from it by paddingSM
        // converted to whole pixels.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
        textView.compoundDrawablePadding = textView.resources.getDimension(R.dimen.paddingSM).toInt()
        snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_FADE)
        snackbar.show()
    }

    override fun showErrorCommentLength() {
        // Marks the field as invalid until the next edit, when onTextChanged resets it.
        contentBinding.textInputLayout.helperText = getString(R.string.write_comment)
        contentBinding.textInputLayout.setBoxStrokeColor(ContextCompat.getColor(requireContext(), R.color.red))
    }

    override fun showConfirmDialog(comment: AddCommentConfig) {
        // The negative button has an empty handler, so cancelling only closes the dialog and keeps
        // the typed text. The positive button sends the comment that checkComment stored in the
        // config.
        AlertDialog.Builder(requireContext(), R.style.BlueButtonsDialog)
            .setTitle(comment.title)
            .setMessage(getString(R.string.Doc_confirmation_message, comment.name))
            .setPositiveButton(comment.name) { _, _ ->
                presenter.confirmTask(comment.comment)
            }
            .setNegativeButton(getString(R.string.cancel)) { _, _ ->
            }.show()
    }

}
