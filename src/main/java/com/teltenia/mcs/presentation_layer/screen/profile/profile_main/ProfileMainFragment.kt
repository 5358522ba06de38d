/*
 * Shows the user's profile (avatar, name, optional position) and forwards every button, switch,
 * checkbox and text change to ProfileMainPresenter, which drives the screen back through the
 * ProfileMainView methods. getScreen builds the fragment, and its flag decides in onViewCreated
 * between a bottom menu and a back-arrow toolbar. A push-debug panel is inflated lazily and wired
 * on view creation, but it is only attached when the presenter calls showPushDebugLayout, which
 * then hides the normal profile layout. PIN editing runs in a separate activity, and only its OK
 * result is reported back to the presenter.
 */
package com.teltenia.mcs.presentation_layer.screen.profile.profile_main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.User
import com.teltenia.mcs.databinding.FragmentProfileMainBinding
import com.teltenia.mcs.databinding.IncPushDebugViewBinding
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.extension.addTextListener
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.base.BaseActivity
import com.teltenia.mcs.presentation_layer.base.redesign.LargeTitleRedesignFragment
import com.teltenia.mcs.presentation_layer.screen.pin_code.PinCodeMode
import com.teltenia.mcs.presentation_layer.screen.pin_code.pin_code_main.PinCodeMainActivity
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor

class ProfileMainFragment :
    LargeTitleRedesignFragment<FragmentProfileMainBinding>(),
    ProfileMainView {

    @InjectPresenter
    lateinit var presenter: ProfileMainPresenter

    /**
     * Inflated with attachToRoot false, so it stays detached until showPushDebugLayout adds it.
     * The first access is in initDebugView, so contentBinding must already exist by then.
     */
    private val debugBinding by lazy {
        IncPushDebugViewBinding.inflate(layoutInflater, contentBinding.debugViewContainer, false)
    }

    @ProvidePresenter
    fun providePresenter(): ProfileMainPresenter {
        // The casts require the host activity to be a BaseActivity, or a ClassCastException is
        // thrown. The presenter receives only whether that activity's custom tabs intent can be
        // resolved.
        return ProfileMainPresenter(
            (activity as BaseActivity).isIntentCanBeResolved(
                (activity as BaseActivity).customTabsIntent
            )
        )
    }

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileMainBinding =
        { inflater, container, attach ->
            FragmentProfileMainBinding.inflate(inflater, container, attach)
        }

    override fun getWindowBackgroundColor(): Int =
        requireContext().getNlmkBackgroundColor()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        // A missing arguments bundle or key counts as false and gives the back-arrow toolbar.
        // getScreen() defaults the flag to true.
        if (arguments?.getBoolean(WITH_BOTTOM_NAV) == true) {
            initBottomMenuVisibility(true)
        } else {
            initToolbarBackButton(R.drawable.back_black)
        }
        setTitle(R.string.profile)

        initView()
        initDebugView()
    }

    /**
     * Wraps the context in Theme_Nlmk so views inflated for this fragment use that theme
     * regardless of the activity's theme.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        return super.onGetLayoutInflater(savedInstanceState).cloneInContext(
            ContextThemeWrapper(
                requireContext(),
                R.style.Theme_Nlmk
            )
        )
    }

    private fun initView() {
        contentBinding.pinCodeButton.setOnClickListener { presenter.onPinCodeButtonClicked() }
        contentBinding.logoutButton.setOnClickListener { presenter.onLogoutButtonClicked() }
        contentBinding.myUserProfile.setOnClickListener { presenter.onMyUserProfileClicked() }
        contentBinding.vaccinationButton.setOnClickListener { presenter.onVaccinationButtonClicked() }
        contentBinding.themeButton.setOnClickListener { presenter.changeThemeSettings() }
        // The listener also fires when setServicesSettings changes isChecked in code and the value
        // differs, so that change is reported to changeServicesSettings too.
        contentBinding.newServicesSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.changeServicesSettings(isChecked)
        }
    }

    override fun showPushDebugLayout() {
        (debugBinding.root.parent as? ViewGroup)?.removeView(debugBinding.root)
        contentBinding.debugViewContainer.addView(debugBinding.root)
        contentBinding.debugViewContainer.visibility = View.VISIBLE
        contentBinding.profileMainLayout.visibility = View.GONE
    }

    /**
     * With a null user, a null image URL goes to the photo manager together with the placeholder
     * drawable. The name is set to null and the position row is hidden.
     */
    override fun updateUserView(user: User?) {
        App.photoManager.loadImage(
            LoadPhotoConfig(
                user?.getFullImageUrl(),
                R.dimen.iconSizeLarge,
                R.drawable.person_image_placeholder
            ),
            contentBinding.avatarImageView
        )

        contentBinding.userNameTextView.text = user?.getFullName()
        val positionName = user?.positionName
        // Null and "" are treated the same. For example, positionName "" hides the row instead of
        // showing a blank line.
        if (positionName.isNullOrEmpty()) {
            contentBinding.userPositionTextView.setVisibleOrGone(false)
        } else {
            contentBinding.userPositionTextView.text = positionName
            contentBinding.userPositionTextView.setVisibleOrGone(true)
        }
    }

    override fun setServicesSettings(isChecked: Boolean) {
        contentBinding.newServicesSwitch.isChecked = isChecked
    }

    override fun setVaccinationVisibility(isVisible: Boolean) {
        contentBinding.vaccinationButton.setVisibleOrGone(isVisible)
    }

    override fun openPinCodeScreen() {
        val screen = PinCodeMainActivity.getScreen(PinCodeMode.EDIT_OR_ENTER)
        // The request code links the result to onActivityResult below.
        startActivityForResult(
            context?.let { screen.createIntent(it) },
            PIN_CODE_REQUEST
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result, or one with another request code, is ignored here after the
        // superclass handles it.
        if (requestCode == PIN_CODE_REQUEST && resultCode == Activity.RESULT_OK) {
            presenter.onPinCodeSuccess()
        }
    }

    private fun initDebugView() {
        debugBinding.apply {
            // Tapping the panel's background, outside its controls, calls onMainLayoutClicked.
            root.setOnClickListener { presenter.onMainLayoutClicked() }

            testPushSurvey.setOnClickListener { presenter.testPushSurvey() }
            testPushPpe.setOnClickListener { presenter.testPushPpe() }
            testPushHazard.setOnClickListener { presenter.testPushHazard() }
            testPushImportant.setOnClickListener { presenter.testPushImportant() }
            testPushVacation.setOnClickListener { presenter.testPushVacation() }
            testPushNotification.setOnClickListener { presenter.testPushNotification() }

            testPushSurveyCheckbox.setOnCheckedChangeListener { _, isChecked ->
                presenter.setCheckboxStateSurvey(isChecked)
            }
            testPushPpeCheckbox.setOnCheckedChangeListener { _, isChecked ->
                presenter.setCheckboxStatePpe(isChecked)
            }
            testPushHazardCheckbox.setOnCheckedChangeListener { _, isChecked ->
                presenter.setCheckboxStateHazard(isChecked)
            }
            testPushImportantCheckbox.setOnCheckedChangeListener { _, isChecked ->
                presenter.setCheckboxStateImportant(isChecked)
            }
            testPushVacationCheckbox.setOnCheckedChangeListener { _, isChecked ->
                presenter.setCheckboxStateVacation(isChecked)
            }
            testPushNotificationCheckbox.setOnCheckedChangeListener { _, isChecked ->
                presenter.setCheckboxStateNotification(isChecked)
            }

            // Each field reports its text to the presenter on every edit, not only when editing
            // finishes.
            editTextSurvey.addTextListener { presenter.onSurveyIdChanged(it) }
            editTextPpe.addTextListener { presenter.onPpeIdChanged(it) }
            editTextHazard.addTextListener { presenter.onHazardIdChanged(it) }
            editTextVacation.addTextListener { presenter.onVacationIdChanged(it) }
            editTextNotification.addTextListener { presenter.onNotificationIdChanged(it) }
        }
    }

    companion object {

        private const val WITH_BOTTOM_NAV = "with_bottom_nav"

        private const val PIN_CODE_REQUEST = 1

        /**
         * The flag is stored in the fragment's arguments rather than a field, so it survives the
         * system recreating the fragment.
         */
        fun getScreen(withBottomNav: Boolean = true): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment =
                ProfileMainFragment().apply {
                    arguments = bundleOf(
                        WITH_BOTTOM_NAV to withBottomNav
                    )
                }
        }
    }
}
