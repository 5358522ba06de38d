/*
 * A bottom-sheet fragment that offers two radio buttons, sort by name and sort by publication, and
 * reports the choice to a RadioGroupListener. Once its view exists, it checks by-name, makes it
 * unclickable and tells the listener that by-name is on. After that, each button's checked-change
 * handler notifies the listener and sets the other button to the opposite state. The listener
 * lives only as a constructor argument, which is why onCreate reacts to its absence.
 */
package com.teltenia.mcs.presentation_layer.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teltenia.libs.uikit.buttons.RadioButton
import com.teltenia.mcs.R
import com.teltenia.mcs.databinding.SortingFiltersDialogBinding
import com.teltenia.ui.bottom_sheet.NlmkBottomSheetDialogFragment

class SortingFiltersDialog(private val listener: RadioGroupListener? = null) : NlmkBottomSheetDialogFragment<SortingFiltersDialogBinding>() {

    companion object {

        const val TAG = "sorting_filters_dialog"

        fun getNewInstance(listener: RadioGroupListener): SortingFiltersDialog {
            return SortingFiltersDialog(
                listener
            )
        }
    }

    /**
     * Gives the base fragment the binding's inflate function to build the content view.
     */
    override fun getContentBindingInflate(): (
        LayoutInflater, ViewGroup?, Boolean
    ) -> SortingFiltersDialogBinding =
        SortingFiltersDialogBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system makes the sheet again without the screen's listener, so it closes.
        if (listener == null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        show()
    }

    private fun show() {
        attachListeners()
    }

    private fun attachListeners() {

        // Clears any click listeners on both buttons, so only the checked-change listeners
        // attached below drive the state.
        view!!.findViewById<RadioButton>(R.id.byNameRadioButton).setOnClickListener(null)
        view!!.findViewById<RadioButton>(R.id.byPublicationRadioButton).setOnClickListener(null)
        // Checked before any change listener exists, so no handler fires; the listener is told
        // directly on the next lines instead.
        view!!.findViewById<RadioButton>(R.id.byNameRadioButton).isChecked = true
        view!!.findViewById<RadioButton>(R.id.byNameRadioButton).isClickable = false
        listener?.onByNameRadioButtonClick(true)
        view!!.findViewById<RadioButton>(R.id.byNameRadioButton).setOnCheckedChangeListener{_, isChecked ->
            listener?.onByNameRadioButtonClick(isChecked)
            // Sets the other button to the opposite state: by-name checked makes by-publication
            // unchecked. By-name is unclickable while selected and clickable again once unchecked.
            view!!.findViewById<RadioButton>(R.id.byNameRadioButton).isChecked = isChecked
            view!!.findViewById<RadioButton>(R.id.byPublicationRadioButton).isChecked = !isChecked
            view!!.findViewById<RadioButton>(R.id.byNameRadioButton).isClickable = !isChecked
        }

        // Mirrors the by-name handler but never changes clickability; only the by-name handler
        // does that.
        view!!.findViewById<RadioButton>(R.id.byPublicationRadioButton).setOnCheckedChangeListener{_, isChecked ->
            listener?.onByPublicationRadioButtonClick(isChecked)
            view!!.findViewById<RadioButton>(R.id.byPublicationRadioButton).isChecked = isChecked
            view!!.findViewById<RadioButton>(R.id.byNameRadioButton).isChecked = !isChecked
        }

    }


}
