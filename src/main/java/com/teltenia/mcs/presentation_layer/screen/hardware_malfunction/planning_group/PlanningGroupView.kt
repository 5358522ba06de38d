/*
 * Adds no members; the screen relies only on BaseFragmentView.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.planning_group

import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface PlanningGroupView : BaseFragmentView {
}
