/*
 * Carries the data entered in a competition participation application, including an optional
 * attached file.
 */
package com.teltenia.mcs.data_layer.model

data class ApplicationForParticipationModel(
    val competitionId: Int,
    val date: String,
    val description: String,
    val isAgreementApproved: Boolean,
    val responsible: String,
    val time: String,
    val file: AttachedFile?
){
    companion object{
        /**
         * An unfilled form has competitionId -1, blank strings and no file, while the agreement
         * starts as approved rather than false.
         */
        fun getDefault() = ApplicationForParticipationModel(
            competitionId = -1,
            date = "",
            description = "",
            isAgreementApproved = true,
            responsible = "",
            time = "",
            file = null
        )
    }
}
