/*
 * Adds no members; the screen uses only the BaseFragmentView contract.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_main

import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface IdeasMainView : BaseFragmentView {
}
