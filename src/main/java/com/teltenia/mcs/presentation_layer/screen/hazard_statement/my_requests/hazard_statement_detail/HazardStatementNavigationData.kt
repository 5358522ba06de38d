/*
 * Gives a Serializable sealed set of ways to identify a hazard statement: by numeric id, by a
 * whole HazardStatement, or by a string id with an optional push id.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.my_requests.hazard_statement_detail

import com.teltenia.mcs.data_layer.model.hazard_statement.HazardStatement

import java.io.Serializable

sealed class HazardStatementNavigationData: Serializable {
    class ByStatementId(val id: Int): HazardStatementNavigationData()
    class ByStatement(val hazardStatement: HazardStatement): HazardStatementNavigationData()
    class ByPushData(val id: String, val pushId: String?): HazardStatementNavigationData()
}
