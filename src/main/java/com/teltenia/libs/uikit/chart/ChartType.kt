/*
 * Lists the two chart types a ChartOptions can carry; ORDINARY is its default.
 */
package com.teltenia.libs.uikit.chart

enum class ChartType {
    COMPACT,
    ORDINARY
}
