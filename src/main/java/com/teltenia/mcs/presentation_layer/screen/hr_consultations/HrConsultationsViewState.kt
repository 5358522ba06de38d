/*
 * Lists what the consultations screen can show: a first load, a refresh in progress, the list
 * after a load or after a refresh, or an error with an optional message.
 */
package com.teltenia.mcs.presentation_layer.screen.hr_consultations

import com.teltenia.mcs.data_layer.model.hr_consultations.HrConsultationModel

sealed class HrConsultationsViewState {
    object Loading : HrConsultationsViewState()
    object HrConsultationsUpdating : HrConsultationsViewState()
    class HrConsultationsLoaded(val hrConsultations: List<HrConsultationModel>) : HrConsultationsViewState()
    class HrConsultationsUpdated(val hrConsultations: List<HrConsultationModel>) : HrConsultationsViewState()
    class Error(val message: String?) : HrConsultationsViewState()
}
