/*
 * Receives the picked HotLineArea; as a fun interface it accepts a lambda.
 */
package com.teltenia.mcs.presentation_layer.screen.select_hot_line_area

import com.teltenia.mcs.data_layer.model.HotLineArea

fun interface SelectHotLineAreaListener {

    fun onHotLineAreaSelect(hotLineArea: HotLineArea)
}
