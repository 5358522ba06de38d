/*
 * Shows the code and name carried in a scanned QR text, collects a message and a response area,
 * and passes them to HandlingInfoPresenter. Area clicks call the presenter, which answers through
 * showAreaPickerDialog and updateResponseAreaText; confirm sends the code and message through
 * addInfo.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.handling_info

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.libs.uikit.buttons.Button
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.base.BaseFragment
import com.teltenia.mcs.presentation_layer.dialog.ListPickerDialog

class HandlingInfoFragment : BaseFragment(), HandlingInfoView {

    companion object {

        /**
         * Arguments key; onViewCreated reads it back with the same literal, so both must change
         * together.
         */
        private const val QRCODE_TEXT = "qrCodeText"
        fun getScreen(
            text: String,
        ): FragmentScreen =
            FragmentScreen {
                // The text travels in the arguments bundle rather than a constructor parameter, so
                // a recreated fragment still has it.
                HandlingInfoFragment().apply {
                    arguments = bundleOf(QRCODE_TEXT to text)
                }
            }
    }

    @InjectPresenter
    lateinit var presenter: HandlingInfoPresenter

    override fun getLayoutId(): Int? {
        return R.layout.fragment_handling_info
    }

    @ProvidePresenter
    fun providePresenter(): HandlingInfoPresenter = HandlingInfoPresenter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back_black)

        // The QR code text holds the code and the name separated by '|'
        val strings: List<String>? = arguments?.getString("qrCodeText")?.split("|")
        // split always yields at least one part, so it[0] always exists: "A1|Pump" shows A1 and
        // Pump, while "A1" shows A1 and an empty name.
        strings?.let {
            rootView.findViewById<TextView>(R.id.code_tm).text = it[0]
            rootView.findViewById<TextView>(R.id.name_tm).text = it.getOrElse(1) { "" }
        }

        // Submits only when a message was typed and the QR text was present; otherwise the click
        // does nothing.
        rootView.findViewById<Button>(R.id.confirm_button).setOnClickListener {
            if (rootView.findViewById<EditText>(R.id.message).text.isNotEmpty() &&
                strings != null
            ) {
                presenter.addInfo(
                    strings[0],
                    rootView.findViewById<EditText>(R.id.message).text.toString()
                )
            }
        }

        rootView.findViewById<TextView>(R.id.select_clickable).setOnClickListener {
            presenter.getResponseAreas()
        }

        // Shares the handler with select_clickable, because updateResponseAreaText swaps that
        // placeholder for this label and the user must still be able to change the area.
        rootView.findViewById<TextView>(R.id.response_area).setOnClickListener {
            presenter.getResponseAreas()
        }
    }

    override fun getWindowBackgroundColor() = R.color.bgLightColor

    override fun onKeyboardChanged(isOpen: Boolean) {
        super.onKeyboardChanged(isOpen)
        // Hides the info block while the soft keyboard is open and restores it when the keyboard
        // closes.
        rootView.findViewById<ConstraintLayout>(R.id.info_layout).visibility =
            if (isOpen) View.GONE else View.VISIBLE
    }

    override fun showAreaPickerDialog(selectedIndex: Int, areaNames: List<String>, callback: (Int) -> Unit) {
        ListPickerDialog(
            context = requireContext(),
            titleRes = R.string.response_area,
            values = areaNames,
            selectedIndex = selectedIndex,
            callback = callback
        ).show()
    }

    /**
     * Called after a pick: hides the placeholder and shows the chosen area name in its place.
     */
    override fun updateResponseAreaText(text: String) {
        rootView.findViewById<TextView>(R.id.select_clickable).visibility = View.GONE
        rootView.findViewById<TextView>(R.id.response_area).visibility = View.VISIBLE
        rootView.findViewById<TextView>(R.id.response_area).text = text
    }
}
