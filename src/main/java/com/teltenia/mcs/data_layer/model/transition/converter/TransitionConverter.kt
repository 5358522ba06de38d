/*
 * Converts between the TransitionBody wire form, with a string type, a string value and an
 * isWebView flag, and the typed TransitionModel. For every model, toBody then toModel gives back
 * the same kind and target, except a URL model with an empty url, which comes back null.
 */
package com.teltenia.mcs.data_layer.model.transition.converter

import com.teltenia.mcs.data_layer.model.services.body.TransitionBody
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.data_layer.model.transition.TransitionModel
import com.teltenia.mcs.data_layer.model.transition.TransitionType
import com.teltenia.mcs.data_layer.model.transition.TransitionType.DEEPLINK
import com.teltenia.mcs.data_layer.model.transition.TransitionType.URL

/**
 * Returns null when the type is unknown, the deep link key is unknown, or the URL value is null or
 * empty.
 */
fun TransitionBody.toModel(): TransitionModel? =
    when (TransitionType.getFromKey(type)) {
        DEEPLINK -> DeepLinkScreen.getFromKey(value)?.let { deeplinkScreen ->
            TransitionModel.DeepLink(deeplinkScreen)
        }
        URL -> {
            if (value.isNullOrEmpty()) {
                null
            } else {
                // A null or false isWebView sends the url to the browser; only true opens it in a
                // web view.
                if (isWebView == true) {
                    TransitionModel.WebView(value!!)
                } else {
                    TransitionModel.Browser(value!!)
                }
            }
        }
        else -> null
    }

fun TransitionModel?.toBody(): TransitionBody? {
    val transitionModel = this ?: return null
    return TransitionBody().apply {
        type = when (transitionModel) {
            is TransitionModel.DeepLink -> DEEPLINK.key
            is TransitionModel.WebView -> URL.key
            is TransitionModel.Browser -> URL.key
        }
        value = when (transitionModel) {
            is TransitionModel.DeepLink -> transitionModel.screen.key
            is TransitionModel.WebView -> transitionModel.url
            is TransitionModel.Browser -> transitionModel.url
        }
        // DeepLink bodies carry a null isWebView.
        isWebView = when (transitionModel) {
            is TransitionModel.WebView -> true
            is TransitionModel.Browser -> false
            else -> null
        }
    }
}
