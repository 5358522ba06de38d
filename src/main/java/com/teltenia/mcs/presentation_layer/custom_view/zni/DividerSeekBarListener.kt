/*
 * Callback through which a seek bar reports a new integer progress value.
 */
package com.teltenia.mcs.presentation_layer.custom_view.zni

interface DividerSeekBarListener {
    fun changeProgress(progress: Int)
}
