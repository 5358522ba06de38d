/*
 * View state for GlobalView, with no commands to record or replay.
 */
package com.teltenia.mcs.presentation_layer.base.global_fragment

import com.arellomobile.mvp.viewstate.MvpViewState

class `GlobalView$$State` : MvpViewState<GlobalView>(), GlobalView
