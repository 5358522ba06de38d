/*
 * Parcelable carrier of the task identifiers and disposition values that the reject dialog passes
 * on to the next screens.
 */
package com.teltenia.mcs.presentation_layer.dialog.doc.doc_reject

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DocRejectNavData(
    val workId: Int,
    val subWorkId: Int,
    val taskId: Int,
    val dispositionCode: String,
    val dispositionAction: String,
) : Parcelable
