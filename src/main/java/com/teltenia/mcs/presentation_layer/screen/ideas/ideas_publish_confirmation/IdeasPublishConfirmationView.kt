/*
 * Adds nothing to the base fragment view contract.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_publish_confirmation

import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface IdeasPublishConfirmationView: BaseFragmentView
