// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout fragment_idea_detail (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.fragment_idea_detail.view

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R

/**
 * Resolve, by resource id within the fragment_idea_detail layout, the text views, wrapper layouts,
 * card, list and publish button of this layout. Each read calls findViewById on the receiver
 * afresh. The receiver has to be the inflated layout or an ancestor of these views, since the
 * search goes only into descendants. A missing id or a mismatched class makes the read throw
 * rather than return null.
 */
val View.attachedFilesRecyclerView: RecyclerView
    get() = findViewById(R.id.attachedFilesRecyclerView)

val View.attachedFilesWrapperLayout: LinearLayout
    get() = findViewById(R.id.attachedFilesWrapperLayout)

val View.authorsLayout: LinearLayout
    get() = findViewById(R.id.authorsLayout)

val View.authorsWrapperLayout: LinearLayout
    get() = findViewById(R.id.authorsWrapperLayout)

val View.classificatorTextView: TextView
    get() = findViewById(R.id.classificatorTextView)

val View.commentTextView: TextView
    get() = findViewById(R.id.commentTextView)

val View.companyNameTextView: TextView
    get() = findViewById(R.id.companyNameTextView)

val View.currencyCardView: CardView
    get() = findViewById(R.id.currencyCardView)

/**
 * currencyText and currencyTextView are separate ids, so each getter finds its own view. Mixing
 * them up writes to the wrong one.
 */
val View.currencyText: TextView
    get() = findViewById(R.id.currencyText)

val View.currencyTextView: TextView
    get() = findViewById(R.id.currencyTextView)

val View.expectedResultTextView: TextView
    get() = findViewById(R.id.expectedResultTextView)

val View.lackOfCurrentSituationTextView: TextView
    get() = findViewById(R.id.lackOfCurrentSituationTextView)

val View.plotNameTextView: TextView
    get() = findViewById(R.id.plotNameTextView)

val View.publishButton: Button
    get() = findViewById(R.id.publishButton)

val View.shopNameTextView: TextView
    get() = findViewById(R.id.shopNameTextView)

val View.statusTextView: TextView
    get() = findViewById(R.id.statusTextView)

val View.suggestionForImprovementTextView: TextView
    get() = findViewById(R.id.suggestionForImprovementTextView)

/**
 * The fragment_idea_edit package declares several getters with the same names, such as
 * classificatorTextView, for its own layout ids. The import chooses which layout's id is searched.
 */
val View.titleTextView: TextView
    get() = findViewById(R.id.titleTextView)
