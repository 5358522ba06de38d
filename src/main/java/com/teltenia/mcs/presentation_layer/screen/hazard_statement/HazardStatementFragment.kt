/*
 * Runs the hazard statement screen: the four buttons only forward taps to
 * HazardStatementPresenter, and the presenter answers through the HazardStatementView methods
 * here, which open dialogs, a tooltip or a phone call. The companion builds Cicerone screens. Two
 * of those screens put a boolean into the fragment arguments. onResume reads it and fires the same
 * presenter action as the matching button. Click listeners are wired in onViewCreated, and the
 * arguments are read later, in onResume.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardType
import com.teltenia.mcs.databinding.FragmentHazardStatementMainBinding
import com.teltenia.mcs.extension.setThrottleOnClickListener
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.dialog.SingleChoiceVBDialog
import com.teltenia.mcs.presentation_layer.dialog.hazard_statement.HazardChooseStatementDialog
import com.teltenia.mcs.presentation_layer.dialog.hazard_statement.HazardTypeInfoDialog
import com.teltenia.mcs.presentation_layer.routing.IntentScreen
import com.teltenia.mcs.presentation_layer.utils.showVioletDefaultTooltip

class HazardStatementFragment
    : BaseVBFragment<FragmentHazardStatementMainBinding>(), HazardStatementView {

    // The argument keys are used only inside this class, so these builders are the only way to
    // request the automatic dialog.
    companion object {
        private const val IS_SHOW_HAZARD_TYPE_DIALOG_KEY = "is_show_hazard_type_dialog_key"
        private const val IS_SHOW_MY_STATEMENT_DIALOG_KEY = "is_show_my_statement_dialog_key"

        fun getScreen(): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment = HazardStatementFragment()
        }

        /**
         * For example, arguments {is_show_hazard_type_dialog_key: true} make onResume call
         * onAddRequestButtonClicked, as if the add-request button had been tapped.
         */
        fun getScreenWithShowType(): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment =
                HazardStatementFragment().apply {
                    arguments = bundleOf(
                        IS_SHOW_HAZARD_TYPE_DIALOG_KEY to true
                    )
                }
        }

        fun getScreenWithShowMyHazardStatementDialog(): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment =
                HazardStatementFragment().apply {
                    arguments = bundleOf(
                        IS_SHOW_MY_STATEMENT_DIALOG_KEY to true
                    )
                }
        }
    }

    override fun getWindowBackgroundColor(): Int
        = R.color.bgLightColor
    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentHazardStatementMainBinding
        = FragmentHazardStatementMainBinding::inflate

    // Assigned by HazardStatementFragment$$PresentersBinder, whose providePresenter creates a new
    // HazardStatementPresenter.
    @InjectPresenter lateinit var presenter: HazardStatementPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        initBottomMenuVisibility(true)
        contentBinding.addRequestButton.setThrottleOnClickListener {
            presenter.onAddRequestButtonClicked()
        }
        contentBinding.myRequestsButton.setThrottleOnClickListener {
            presenter.onMyRequestsButtonClicked()
        }
        contentBinding.emergencyServiceButton.setThrottleOnClickListener {
            presenter.onEmergencyServiceButtonClicked()
        }
        contentBinding.anonymousHotlineButton.setThrottleOnClickListener {
            presenter.onAnonymousHotlineButtonClicked()
        }
    }

    override fun onResume() {
        super.onResume()
        // Opens the dialog requested by the screen arguments once, then clears them
        if (arguments?.getBoolean(IS_SHOW_MY_STATEMENT_DIALOG_KEY) == true) {
            presenter.onMyRequestsButtonClicked()
        } else if (arguments?.getBoolean(IS_SHOW_HAZARD_TYPE_DIALOG_KEY) == true) {
            presenter.onAddRequestButtonClicked()
        }
        // Without this reset, every return to the foreground would open the dialog again.
        arguments = null
    }

    override fun makeCall(phoneNumber: String?) {
        // A null or empty number returns quietly without starting the call intent.
        if (phoneNumber.isNullOrEmpty()) return
        startActivity(IntentScreen.callIntent(phoneNumber))
    }

    override fun showSelectTypeDialog(types: List<HazardType>, isActiveTooltip: Boolean) {
        // Types without a name are dropped before building the labels, so namedTypes and typeNames
        // stay aligned by index. For example, [A(name=null), B("Fire")] gives namedTypes [B] and
        // typeNames ["Fire"], and which = 0 maps back to B.
        val namedTypes = types.filter { it.name != null }
        val typeNames = namedTypes.mapNotNull { it.name }
        // With no named types there is nothing to choose, so a failure dialog is shown instead;
        // its button asks the presenter to reload the types from the network.
        if (typeNames.isEmpty()) {
            InfoDialog(
                context = requireContext(),
                status = InfoDialog.Status.FAILED,
                message = getString(R.string.no_types_error),
                primeBtnTitle = getString(R.string.release_notes_now),
                callback = { presenter.loadTypesFromNetwork() }
            ).show()
            return
        }
        SingleChoiceVBDialog(
            context = requireContext(),
            values = typeNames,
            titleRes = R.string.situation_type,
            imageRes = R.drawable.hazard_help,
            imageClick = presenter::onImageButtonClicked,
            openTooltip = if (isActiveTooltip) ::openHelpHazardTooltip else null
        ) { which -> presenter.onTypeSelected(namedTypes[which]) }.show()
    }

    override fun showHelpDialog() {
        HazardTypeInfoDialog(requireContext())
            .show()
    }

    override fun showChooseStatementDialog() {
        // Each of the two choices goes straight to its own presenter handler.
        HazardChooseStatementDialog(
            context = requireContext(),
            myRequestClick = presenter::onPersonalRequestButtonClicked,
            requestsForResponsibleClick = presenter::onRequestsForResponsibleButtonClicked,
        ).show()
    }

    private fun openHelpHazardTooltip(v: View) {
        // The tooltip is tied to the view lifecycle rather than the fragment's, and its dismissal
        // is reported to the presenter through onHelpTooltipDismiss.
        showVioletDefaultTooltip(
            context = requireContext(),
            lifecycle = viewLifecycleOwner.lifecycle,
            anchor = v,
            title = getString(R.string.help),
            description = getString(R.string.hazard_statement_help_description),
            onDismissCallback = presenter::onHelpTooltipDismiss
        )
    }

}
