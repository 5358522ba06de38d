/*
 * Bundles axis labels, Y-value bounds, units and chart type that configure a chart.
 */
package com.teltenia.libs.uikit.chart

data class ChartOptions(
    val labelsX: List<String>,
    val labelsY: List<Float>,
    val labelsYConverter: (value : Float) -> String = { value -> "${value.toInt()}" },
    val minYValue: Float = 0f,
    val maxYValue: Float = 0f,
    val unitX: String? = null,
    val unitY: String? = null,
    val type: ChartType = ChartType.ORDINARY) {
    companion object {
        /**
         * Has no labels and both Y bounds at zero; visible only inside this module.
         */
        internal val Default = ChartOptions(emptyList(), emptyList())
    }
}
