/*
 * Gives ExtendedFlow.setItems the key it matches against view tags.
 */
package com.teltenia.mcs.presentation_layer.custom_view.extended_flow_view

interface ExtendedFlowItem {
    val id: String
}
