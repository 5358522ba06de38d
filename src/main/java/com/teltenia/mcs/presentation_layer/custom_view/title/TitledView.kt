/*
 * Title setters and asterisk toggles shared by titled views.
 */
package com.teltenia.mcs.presentation_layer.custom_view.title

interface TitledView {
    fun setTitle(title: CharSequence?)

    fun setTitle(title: Int)

    fun appendAsterisk()

    fun removeAsterisk()
}
