package com.teltenia.mcs.hazard

import com.teltenia.mcs.StartPath
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.deepLink
import com.teltenia.mcs.domain_layer.database.Database
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.tapInDialog
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.HazardStatementFragment

/** From the main screen: the hazard statements tile, "my statements", and in its dialog [choice] (its words). */
fun StartPath.hazardStatements(choice: String) {
    signedIn()
    deepLink(DeepLinkScreen.HAZARD_STATEMENTS)
    awaitFront(HazardStatementFragment::class.java)
    tap("Мои заявки")
    tapInDialog(choice)
}

/** Clicks the card (its clickLayout) of the list row that shows [text]. */
fun StartPath.openRow(text: String) {
    val views = com.teltenia.mcs.allViews(activity.window.decorView)
    val label = views.first { it is android.widget.TextView && it.isShown && it.text.toString() == text }
    var row: android.view.View? = label
    while (row != null && row.findViewById<android.view.View>(com.teltenia.mcs.R.id.clickLayout) == null) row = row.parent as? android.view.View
    row!!.findViewById<android.view.View>(com.teltenia.mcs.R.id.clickLayout).performClick()
}

/**
 * Waits for the main screen's start-up sync to have stored the hazard types: the type chooser reads them from the
 * app's database when the hazard screen opens (its presenter's read then settles on the main looper).
 */
fun StartPath.awaitHazardTypes() = awaitStored("the hazard types") { it.getHazardTypeDao().getAll() }

/** Waits for the start-up sync to have stored the elimination reasons: their picker reads only the app's database. */
fun StartPath.awaitEliminationReasons() = awaitStored("the elimination reasons") { it.getHazardEliminationReasonsDao().getAll() }

/** Waits until [read] finds rows of [what] in the app's database (read off the main thread, as the app reads it). */
private fun StartPath.awaitStored(what: String, read: (Database) -> List<*>) {
    waitUntil("$what in the app's database") {
        val reader = java.util.concurrent.Executors.newSingleThreadExecutor()
        try {
            reader.submit<Boolean> { read(com.teltenia.mcs.App.appComponent.database).isNotEmpty() }.get()
        } finally {
            reader.shutdown()
        }
    }
}
