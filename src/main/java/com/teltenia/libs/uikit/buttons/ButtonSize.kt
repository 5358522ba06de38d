/*
 * Lists the two sizes a button can take, small and large.
 */
package com.teltenia.libs.uikit.buttons

enum class ButtonSize {
    SMALL, LARGE
}
