// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout fragment_vacation_user_requests (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.fragment_vacation_user_requests.view

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R

val View.newRequestButton: Button
    get() = findViewById(R.id.newRequestButton)

val View.requestsRecyclerView: RecyclerView
    get() = findViewById(R.id.requestsRecyclerView)
