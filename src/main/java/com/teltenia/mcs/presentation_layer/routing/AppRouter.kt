/*
 * Router with one extra call that queues ForwardWithHide, which AppNavigator handles by adding the
 * screen over the current fragment.
 */
package com.teltenia.mcs.presentation_layer.routing

import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen

class AppRouter: Router() {
    fun navigateToWithHide(screen: Screen) {
        executeCommands(ForwardWithHide(screen))
    }
}
