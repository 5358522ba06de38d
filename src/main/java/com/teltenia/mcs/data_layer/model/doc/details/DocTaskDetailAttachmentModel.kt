/*
 * Describes one attachment of a document task as received in JSON. An attachment can hold further
 * attachments in children, forming a tree. It also maps its MIME type to a drawable for display.
 */
package com.teltenia.mcs.data_layer.model.doc.details

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.R

data class DocTaskDetailAttachmentModel(
    @Expose
    @SerializedName("children")
    val children: List<DocTaskDetailAttachmentModel> = emptyList(),
    @Expose
    @SerializedName("id")
    val id: Int? = null,
    @Expose
    @SerializedName("mimetype")
    val mimetype: String? = null,
    @Expose
    @SerializedName("name")
    val name: String? = null,
    @Expose
    @SerializedName("is_main")
    val isMain: Boolean? = null,
    @Expose
    @SerializedName("subtyle")
    val subtyle: Int? = null,
) {

    /**
     * Recomputed on each access by exact string match against the four known MIME types. For
     * example, application/pdf yields ic_pdf_red, while a null or any other type falls back to
     * ic_doc_empty.
     */
    val iconRes: Int
        get() {
            return when (mimetype) {
                PDF_TYPE -> R.drawable.ic_pdf_red
                XLSX_TYPE -> R.drawable.ic_xlsx_green
                DOC_TYPE -> R.drawable.ic_docx_blue
                PPTX-> R.drawable.pptx_icon
                else -> R.drawable.ic_doc_empty
            }
        }

    /**
     * Full MIME strings for PDF and for the Office Open XML spreadsheet, presentation and
     * word-processing formats.
     */
    companion object {
        private const val PDF_TYPE = "application/pdf"
        private const val XLSX_TYPE = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        private const val PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation"
        private const val DOC_TYPE = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
    }
}
