/*
 * Pairs the agreement flag with five flags that show or hide the application screen's fields.
 */
package com.teltenia.mcs.data_layer.model

data class ApplicationScreenFields(
    val isAgreementApproved: Boolean,
    val isDateShow: Boolean,
    val isTimeShow: Boolean,
    val isDescriptionShow: Boolean,
    val isAddFileButtonShow: Boolean,
    val isResponsibleShow: Boolean
)
