// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout fragment_community_create_new (Fragment form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.fragment_community_create_new

import android.widget.Button
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.teltenia.mcs.R

val Fragment.communitySubjectButton: Button
    get() = requireView().findViewById(R.id.communitySubjectButton)

val Fragment.subjectCardView: CardView
    get() = requireView().findViewById(R.id.subjectCardView)
