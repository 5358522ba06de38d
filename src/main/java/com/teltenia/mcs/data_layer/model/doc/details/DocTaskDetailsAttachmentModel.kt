/*
 * Holds one attachment from the task details JSON, decoded by Gson with its nested child files,
 * and derives a drawable icon from the attachment's MIME type.
 */
package com.teltenia.mcs.data_layer.model.doc.details

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.R

data class DocTaskDetailsAttachmentModel(
    @SerializedName("children") @Expose val children: List<DocTaskDetailsChildrenModel> = listOf(),
    @SerializedName("id") @Expose val id: Int? = null,
    @SerializedName("mimetype") @Expose val mimetype: String? = null,
    @SerializedName("name") @Expose val name: String? = null,
    @SerializedName("subtyle") @Expose val subtyle: Int? = null
) {
    /**
     * Recomputed on each read by an exact, case-sensitive match of mimetype against the three
     * constants. A null or any other value, e.g. "image/png", falls back to the PDF icon.
     */
    val iconRes: Int
        get() {
            return when (mimetype) {
                PDF_TYPE -> R.drawable.ic_pdf_red
                DOC_TYPE -> R.drawable.ic_docx_blue
                XLSX_TYPE -> R.drawable.ic_xlsx_green
                else -> R.drawable.ic_pdf_red
            }
        }

    companion object {
        private const val PDF_TYPE = "application/pdf"
        private const val DOC_TYPE = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        private const val XLSX_TYPE = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
    }
}
