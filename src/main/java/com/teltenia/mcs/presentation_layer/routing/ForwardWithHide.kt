/*
 * Command carrying the screen to add over the current fragment, which is hidden.
 */
package com.teltenia.mcs.presentation_layer.routing

import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Screen

class ForwardWithHide(val screen: Screen?): Command
