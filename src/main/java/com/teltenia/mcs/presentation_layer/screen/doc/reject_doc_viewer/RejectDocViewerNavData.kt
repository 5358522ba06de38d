/*
 * Parcelable argument for the reject viewer, carrying Base64-encoded text.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.reject_doc_viewer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RejectDocViewerNavData(
    val encodedText: String,
) : Parcelable
