package com.teltenia.mcs.hazard

import com.teltenia.mcs.StartPath
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.deepLink
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.tapInDialog
import com.teltenia.mcs.touch
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.HazardStatementFragment

/** From the main screen: the hazard statements tile, "my statements", and in its dialog [choice] (its words). */
fun StartPath.hazardStatements(choice: String) {
    signedIn()
    deepLink(DeepLinkScreen.HAZARD_STATEMENTS)
    awaitFront(HazardStatementFragment::class.java)
    tap("Мои заявки")
    tapInDialog(choice)
}

/** Touches the card (its clickLayout) of the list row that shows [text] on the screen (the current tab's list). */
fun StartPath.openRow(text: String) {
    fun onScreen(view: android.view.View) = IntArray(2).also { view.getLocationInWindow(it) }[0] in 0 until view.rootView.width
    var label: android.view.View? = null
    waitDrawing("the row \"$text\" on the screen") { // a pager's scroll to a touched tab moves on drawn frames
        label = com.teltenia.mcs.allViews(activity.window.decorView)
            .firstOrNull { it is android.widget.TextView && it.isShown && it.text.toString() == text && onScreen(it) }
        label != null
    }
    var row: android.view.View? = label
    while (row != null && row.findViewById<android.view.View>(com.teltenia.mcs.R.id.clickLayout) == null) row = row.parent as? android.view.View
    touch(row!!.findViewById(com.teltenia.mcs.R.id.clickLayout))
}

/**
 * Waits for the main screen's start-up sync to have stored the hazard types: the type chooser reads them from the
 * app's database when the hazard screen opens (its presenter's read then settles on the main looper).
 */
fun StartPath.awaitHazardTypes() = awaitStored("the hazard types") { it.getHazardTypeDao().getAll() }

/** Waits for the start-up sync to have stored the elimination reasons: their picker reads only the app's database. */
fun StartPath.awaitEliminationReasons() = awaitStored("the elimination reasons") { it.getHazardEliminationReasonsDao().getAll() }

/** Adds [statements] (JSON objects) to the stand-in's statement list at [list] ("/apiv2/hazard/statement/my..."). */
fun standin.Server.addStatements(list: String, vararg statements: String) {
    val items = store().get("api.example", list).asJsonArray
    statements.forEach { items.add(com.google.gson.JsonParser.parseString(it)) }
    store().put("api.example", list, items)
}

/** A statement of the type "Опасное условие" as the server lists it, in [status] (NEW, IN_WORK or DONE). */
fun statementJson(id: Int, description: String, status: String = "NEW"): String {
    val (number, name) = mapOf("NEW" to (1 to "Новая"), "IN_WORK" to (2 to "В работе"), "DONE" to (3 to "Выполнена"))[status]!!
    return """{"id": $id, "status": {"id": $number, "name": "$name", "xml_id": "$status", "sort": $number, "is_default": ${status == "NEW"}},
        "create_date": 1765600000, "detection_date": 1765600000, "detection_time": "09:00", "anonymous_request": false,
        "hazard_event_type": {"id": 1, "name": "Опасное условие", "active": true, "code": "dangerous-condition"}, "hazard_event_kind": [],
        "hazard_description": "$description", "workers_number": 1, "hazard_photo": [], "responsibles": []}"""
}

/** The responsible's edit [edit]: its rating's three circles in one row, left to right, under their title, above the comment and the save button. */
fun assertRatingRow(edit: android.view.View) {
    val at = listOf(com.teltenia.mcs.R.id.reGeneralRatingLeftCircleImageView, com.teltenia.mcs.R.id.reGeneralRatingCenterCircleImageView,
        com.teltenia.mcs.R.id.reGeneralRatingRightCircleImageView).map { id -> IntArray(2).also { edit.findViewById<android.view.View>(id).getLocationInWindow(it) }.toList() }
    org.junit.Assert.assertTrue("$at", at.map { it[1] }.distinct().size == 1 && at.zipWithNext().all { (a, b) -> a[0] < b[0] })
    com.teltenia.mcs.assertReadDown(edit, com.teltenia.mcs.R.id.reGeneralRatingTitleTextView, com.teltenia.mcs.R.id.reGeneralRatingCenterCircleImageView,
        com.teltenia.mcs.R.id.reGeneralRatingComment, com.teltenia.mcs.R.id.reSaveApplicationButton)
}
