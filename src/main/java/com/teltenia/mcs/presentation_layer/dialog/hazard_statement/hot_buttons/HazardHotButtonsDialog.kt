/*
 * Builds an AlertDialog around the hot-buttons layout and sends each of its three clicks to the
 * injected presenter. The presenter navigates and then calls hide on this dialog. The keyboard and
 * link methods required by BaseView do nothing here.
 */
package com.teltenia.mcs.presentation_layer.dialog.hazard_statement.hot_buttons

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import com.arellomobile.mvp.MvpAppCompatDialogFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.teltenia.mcs.R
import com.teltenia.mcs.databinding.DialogHotHazardButtonsBinding

class HazardHotButtonsDialog : MvpAppCompatDialogFragment(), HazardHotButtonsView {

    /**
     * The MVP delegate assigns this while the fragment is being created, before onCreateDialog
     * runs, so the click handlers can use it directly.
     */
    @InjectPresenter
    lateinit var presenter: HazardHotButtonsPresenter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogHotHazardButtonsBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext(), R.style.HotButtonsDialog).create()
        dialog.setView(binding.root)
        binding.newHazardStatementButton.setOnClickListener { presenter.onNewRequestButtonClick() }
        binding.emergencyServiceButton.setOnClickListener { presenter.onEmergencyServiceButtonClick() }
        binding.myHazardStatementButton.setOnClickListener { presenter.onMyHazardStatementButtonClick() }
        return dialog
    }

    override fun hide() {
        // The presenter calls hide after navigating, which closes this dialog fragment.
        dismiss()
    }

    override fun showKeyboard(viewId: Int) {
        // empty
    }

    override fun hideKeyboard() {
        // empty
    }

    override fun openCustomTabsView(url: String) {
        // empty
    }

    override fun openSignInScreen(url: String) {
        // empty
    }
}
