/*
 * Adds no methods; the screen uses only BaseFragmentView's contract.
 */
package com.teltenia.mcs.presentation_layer.screen.feedback.feedback_created

import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface FeedbackCreatedView : BaseFragmentView {



}
