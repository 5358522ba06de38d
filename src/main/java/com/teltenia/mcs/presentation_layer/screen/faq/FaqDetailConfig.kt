/*
 * Pairs a list of FAQ items with an index, and is Java-serializable.
 */
package com.teltenia.mcs.presentation_layer.screen.faq

import com.teltenia.mcs.data_layer.model.FAQModel
import java.io.Serializable

data class FaqDetailConfig(
    val helpItemsList: List<FAQModel>,
    val index: Int
) : Serializable
