/*
 * Adds no members; the screen's view contract is whatever BaseFragmentView declares.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_start

import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface IdeasStartView : BaseFragmentView {
}
