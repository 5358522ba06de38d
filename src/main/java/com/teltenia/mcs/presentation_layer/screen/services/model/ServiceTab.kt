/*
 * Names the two service tabs, each paired with a numeric index.
 */
package com.teltenia.mcs.presentation_layer.screen.services.model

enum class ServiceTab(val index: Int) {
    FAVORITES(0),
    POPULAR(1)
}
