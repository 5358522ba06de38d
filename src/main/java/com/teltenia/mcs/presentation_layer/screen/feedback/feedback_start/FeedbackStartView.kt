/*
 * Declares no members of its own, so the screen's view contract is exactly BaseFragmentView's.
 */
package com.teltenia.mcs.presentation_layer.screen.feedback.feedback_start

import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface FeedbackStartView: BaseFragmentView {


}
