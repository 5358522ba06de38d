/*
 * Describes where a tap leads: an in-app screen, a URL in an in-app web view, or a URL in the
 * browser.
 */
package com.teltenia.mcs.data_layer.model.transition

import java.io.Serializable

sealed class TransitionModel : Serializable {

    /**
     * Being sealed makes this when exhaustive; only a DeepLink can ask for a permission, through
     * its screen.
     */
    val permissionRequest: TransitionPermissionRequest?
        get() = when (this) {
            is DeepLink -> deepLinkPermissionRequest
            is WebView -> null
            is Browser -> null
        }

    class DeepLink(
        val screen: DeepLinkScreen
    ) : TransitionModel() {

        val deepLinkPermissionRequest: TransitionPermissionRequest?
            get() = screen.permissionRequest
    }

    class WebView(
        val url: String
    ) : TransitionModel()

    class Browser(
        val url: String
    ) : TransitionModel()
}
