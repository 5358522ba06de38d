// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout fragment_alert_service_main (Fragment form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.fragment_alert_service_main

import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.custom_view.rounded_button.RoundedButtonView

val Fragment.alertServiceItemsRecyclerView: RecyclerView
    get() = requireView().findViewById(R.id.alertServiceItemsRecyclerView)

val Fragment.filterButton: RoundedButtonView
    get() = requireView().findViewById(R.id.filterButton)

val Fragment.searchEditText: EditText
    get() = requireView().findViewById(R.id.searchEditText)
