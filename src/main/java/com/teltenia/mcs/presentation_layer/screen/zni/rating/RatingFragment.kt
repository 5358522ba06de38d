/*
 * Shows one ZNI item with three seek bars for time, quality and cost, and lets the user submit a
 * rating. It acts as a passive view. Bar moves, button clicks and menu taps go to RatingPresenter,
 * and the presenter calls back the RatingView methods here to update texts, bars, progress and
 * dialogs. The role and model travel in the arguments bundle built by getScreen and are read back
 * in providePresenter. onViewCreated must run setSeekbarValue after the layout exists, so the
 * presenter can seed or restore the ratings.
 */
package com.teltenia.mcs.presentation_layer.screen.zni.rating

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.zni.ZniRoles
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniModel
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.presentation_layer.base.LiftableTitleFragment
import com.teltenia.mcs.presentation_layer.custom_view.NewDesignButtonView
import com.teltenia.mcs.presentation_layer.custom_view.zni.DividerSeekBar
import com.teltenia.mcs.presentation_layer.custom_view.zni.DividerSeekBarListener
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import kotlinx.android.synthetic.main.fragment_zni_rating.*

class RatingFragment : LiftableTitleFragment(), RatingView {

    companion object {

        private const val SCREEN_KEY = "zni_estimate_screen_key"

        private const val ZNI_ROLES_KEY = "zni_roles_key"

        private const val ZNI_STATUS_MODEL_KEY = "zni_status_model_key"

        fun getScreenKey() = SCREEN_KEY

        /**
         * Builds the navigation screen. Each created fragment carries the role and model in its
         * arguments under the two private keys, which providePresenter reads back.
         */
        fun getScreen(role: ZniRoles, zniStatusModel: ZniModel): FragmentScreen {
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment =
                    RatingFragment().apply {
                        arguments =
                            bundleOf(
                                ZNI_ROLES_KEY to role,
                                ZNI_STATUS_MODEL_KEY to zniStatusModel,
                            )
                    }
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: RatingPresenter

    @ProvidePresenter
    fun providePresenter(): RatingPresenter {
        // If no role is stored, CUSTOMER is used. If no model is stored, null is passed, and the
        // presenter then shows the error layout instead of the item.
        return RatingPresenter(
            arguments?.getParcelable(ZNI_ROLES_KEY) ?: ZniRoles.CUSTOMER,
            arguments?.getParcelable(ZNI_STATUS_MODEL_KEY)
        )
    }

    override fun getLayoutId(): Int? = R.layout.fragment_zni_rating

    override fun getErrorLayoutId(): Int? = R.layout.inc_error_base

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        setTitle(R.string.rating_zni)
        initToolbarBackButton(R.drawable.back_black)
        initMenu(R.menu.zni_certificates_menu)
        initToolbarBackgroundColor(R.color.bgLightColor)
        // Hides the error layout by default. The presenter turns it on when the model is missing.
        setErrorVisibility(false)
        initLiftOnScrollTargetView(R.id.ratingScrollView)
        // On first creation this seeds all three stored ratings from the time bar's current value.
        // On a later view creation with the same presenter, it pushes the stored ratings back onto
        // the bars instead.
        presenter.setSeekbarValue(timeSeekBar.currentValue)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The presenter returns true here, which marks the menu item as handled after it
            // navigates to the onboarding screen.
            R.id.certificateService -> presenter.onCertificateButtonClick()
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun showInfo(zni: ZniModel, roles: ZniRoles) {
        // The button label is built from the role's own rating string, so the wording changes with
        // the role.
        ratingButton.textButton = getString(R.string.estimate_as, getString(roles.ratingAsId))
        keyZniText.text = zni.key.checkFieldForNull()
        taskZniText.text = zni.zniFields.title.checkFieldForNull()
        ratingButton.setOnClickListener { presenter.onRatingButtonClick() }
        // Listeners are attached only here, so they are never wired when the model is null and
        // showInfo is not called. Each bar forwards its progress through a function reference to
        // its matching presenter handler.
        timeSeekBar.seekBarListener = createSeekBarListener(presenter::onTimeProgressChange)
        qualitySeekBar.seekBarListener = createSeekBarListener(presenter::onQualityProgressChange)
        costSeekBar.seekBarListener = createSeekBarListener(presenter::onCostProgressChange)
    }

    override fun setErrorMessage(message: String) {
        // The text view is looked up under rootView because it belongs to the error layout, not to
        // the main rating layout.
        rootView.findViewById<TextView>(R.id.error_text_view).text = message
    }

    override fun setButtonProgressVisibility(isVisible: Boolean) {
        // The progress bar and the rating button are shown in turn, never both at once. This stops
        // the button from being tapped again while a request is running.
        progressBar.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (isVisible) {
            ratingButton.visibility = View.GONE
        } else {
            ratingButton.visibility = View.VISIBLE
        }
    }

    override fun showInfoDialog(status: InfoDialog.Status, title: String?, message: String?) {
        InfoDialog(requireContext(), status, title = title, message = message).show()
    }

    override fun setTimeProgress(progress: Int) {
        timeCountText.text = progress.toString()
    }

    override fun setQualityProgress(progress: Int) {
        qualityCountText.text = progress.toString()
    }

    override fun setCostProgress(progress: Int) {
        costCountText.text = progress.toString()
    }

    override fun setSeekBarRating(timeProgress: Int, qualityProgress: Int, costProgress: Int) {
        // Receives the stored rating values and applies them to each bar as its current
        // percentage.
        timeSeekBar.setCurrentPercentage(timeProgress)
        qualitySeekBar.setCurrentPercentage(qualityProgress)
        costSeekBar.setCurrentPercentage(costProgress)
    }

    // Wraps a plain (Int) -> Unit callback in the DividerSeekBarListener interface, so the three
    // bars can share one adapter.
    private fun createSeekBarListener(onProgressChange: (Int) -> Unit) =
        object : DividerSeekBarListener {
            override fun changeProgress(progress: Int) {
                onProgressChange(progress)
            }
        }
}
