/*
 * Filter entry shown as a flow item, exposing a value, text and UI value.
 */
package com.teltenia.mcs.data_layer.model

import com.teltenia.mcs.presentation_layer.custom_view.extended_flow_view.ExtendedFlowItem

interface BaseFilter : ExtendedFlowItem {

    val value: String

    val text: String

    val uiValue: String

}
