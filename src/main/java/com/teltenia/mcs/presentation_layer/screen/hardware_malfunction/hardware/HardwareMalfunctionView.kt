/*
 * Adds nothing to BaseFragmentView; every view method comes from it.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.hardware

import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface HardwareMalfunctionView : BaseFragmentView
