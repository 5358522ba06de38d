/*
 * Defines the contract for working with HR consultations through a remote service: reading the
 * user's consultations, the theme tree and the rating options, and acting on a consultation by
 * cancelling, rating or creating it with attachments. Every result comes wrapped in ApiResponse,
 * so callers check for success and then read either a value or an error. The methods are not
 * suspend functions, so each one returns only after its work finishes.
 */
package com.teltenia.mcs.domain_layer.manager.hr_consultations_manager

import com.teltenia.mcs.data_layer.model.hr_consultations.HrActionStatusModel
import com.teltenia.mcs.data_layer.model.hr_consultations.HrAssessmentModel
import com.teltenia.mcs.data_layer.model.hr_consultations.HrConsultationModel
import com.teltenia.mcs.data_layer.model.hr_consultations.HrExtraInfoModel
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import java.io.File

interface HrConsultationsManager {

    /**
     * limit and offset default to null, so an implementation can leave paging unset. The other
     * list methods follow the same pattern.
     */
    fun getMyHrConsultations(limit: Int? = null, offset: Int? = null): ApiResponse<List<HrConsultationModel>>

    fun getHrParentThemes(limit: Int? = null, offset: Int? = null): ApiResponse<List<HrExtraInfoModel>>

    fun getHrConsultationByCode(code: String): ApiResponse<HrConsultationModel>

    fun cancelHrConsultationRequest(code: String): ApiResponse<HrActionStatusModel>

    fun rateHrConsultationsResponse(
        code: String,
        assessmentCode: Int,
        text: String? = null
    ): ApiResponse<HrActionStatusModel>

    fun uploadFile(file: File): ApiResponse<HrActionStatusModel>

    fun createHrConsultation(
        themeCode: String,
        phone: String,
        text: String,
        files: List<File>? = null
    ): ApiResponse<HrActionStatusModel>

    fun getHrParentThemeByCode(code: String): ApiResponse<HrExtraInfoModel>

    fun getHrThemesByParentCode(
        code: String,
        limit: Int? = null,
        offset: Int? = null
    ): ApiResponse<List<HrExtraInfoModel>>

    fun getAllAssessments(): ApiResponse<List<HrAssessmentModel>>

    fun getAssessmentByCode(code: String): ApiResponse<HrAssessmentModel>
}
