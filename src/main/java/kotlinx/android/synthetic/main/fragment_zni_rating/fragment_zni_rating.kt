// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout fragment_zni_rating (Fragment form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.fragment_zni_rating

import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.custom_view.NewDesignButtonView
import com.teltenia.mcs.presentation_layer.custom_view.zni.DividerSeekBar

val Fragment.costCountText: TextView
    get() = requireView().findViewById(R.id.costCountText)

val Fragment.costSeekBar: DividerSeekBar
    get() = requireView().findViewById(R.id.costSeekBar)

val Fragment.keyZniText: TextView
    get() = requireView().findViewById(R.id.keyZniText)

val Fragment.progressBar: ProgressBar
    get() = requireView().findViewById(R.id.progressBar)

val Fragment.qualityCountText: TextView
    get() = requireView().findViewById(R.id.qualityCountText)

val Fragment.qualitySeekBar: DividerSeekBar
    get() = requireView().findViewById(R.id.qualitySeekBar)

val Fragment.ratingButton: NewDesignButtonView
    get() = requireView().findViewById(R.id.ratingButton)

val Fragment.taskZniText: TextView
    get() = requireView().findViewById(R.id.taskZniText)

val Fragment.timeCountText: TextView
    get() = requireView().findViewById(R.id.timeCountText)

val Fragment.timeSeekBar: DividerSeekBar
    get() = requireView().findViewById(R.id.timeSeekBar)
