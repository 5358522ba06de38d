// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout fragment_employees_list (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.fragment_employees_list.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R

val View.employeesRecyclerView: RecyclerView
    get() = findViewById(R.id.employeesRecyclerView)

val View.errorContainer: FrameLayout
    get() = findViewById(R.id.errorContainer)

val View.progressBar: ProgressBar
    get() = findViewById(R.id.progress_bar)
