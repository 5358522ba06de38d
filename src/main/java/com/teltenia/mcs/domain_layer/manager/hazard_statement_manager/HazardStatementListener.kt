/*
 * Callback pair for hazard statement creation and change, each receiving a possibly null
 * statement.
 */
package com.teltenia.mcs.domain_layer.manager.hazard_statement_manager

import com.teltenia.mcs.data_layer.model.hazard_statement.HazardStatement

interface HazardStatementListener {

    fun onHazardStatementCreated(statement: HazardStatement?)
    fun onHazardStatementChanged(statement: HazardStatement?)

}
