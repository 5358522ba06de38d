/*
 * Turns raw HrConsultationsApi responses into ApiResponse results for the HR consultations
 * feature. Calls that yield one object succeed only when the response is successful and itemsCount
 * is above zero; they then return the first item. List queries succeed when the response is
 * successful with a non-null body, and they return its items whole. Every other outcome wraps
 * response.error instead. createHrConsultation builds on uploadFile: it uploads each attachment
 * first, gathers the returned codes, and only then sends the create request.
 */
package com.teltenia.mcs.domain_layer.manager.hr_consultations_manager

import com.teltenia.mcs.data_layer.model.hr_consultations.HrActionStatusModel
import com.teltenia.mcs.data_layer.model.hr_consultations.HrAssessmentModel
import com.teltenia.mcs.data_layer.model.hr_consultations.HrConsultationCreateModel
import com.teltenia.mcs.data_layer.model.hr_consultations.HrConsultationModel
import com.teltenia.mcs.data_layer.model.hr_consultations.HrExtraInfoModel
import com.teltenia.mcs.data_layer.model.hr_consultations.HrUploadFileModel
import com.teltenia.mcs.domain_layer.network.api.HrConsultationsApi
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response

/**
 * Keeps no state beyond api, so calls do not affect each other. Each method makes one API request,
 * except createHrConsultation, which makes one per attached file plus one more.
 */
class HrConsultationsManagerImpl(private val api: HrConsultationsApi): HrConsultationsManager {

    override fun getHrConsultationByCode(code: String): ApiResponse<HrConsultationModel> {
        val response = api.getHrConsultation(code)

        if (response.isSuccessful) {
            // The null check on itemsCount lets the comparison compile and ensures that value is
            // present. With itemsCount 3, the first of the three items is returned. With 0 or
            // null, even a successful call falls through to the error branch below. If items is
            // null, the success carries null.
            if (response.value?.itemsCount != null && response.value.itemsCount > 0) {
                return ApiResponse(Response.success(response.value.items?.get(0)))
            }
        }

        return ApiResponse(response.error)
    }

    override fun cancelHrConsultationRequest(code: String): ApiResponse<HrActionStatusModel> {
        val response = api.cancelHrConsultationRequest(code)

        if (response.isSuccessful) {
            if (response.value?.itemsCount != null && response.value.itemsCount > 0) {
                return ApiResponse(Response.success(response.value.items?.get(0)))
            }
        }

        return ApiResponse(response.error)
    }

    override fun rateHrConsultationsResponse(
        code: String,
        assessmentCode: Int,
        text: String?
    ): ApiResponse<HrActionStatusModel> {
        val response = api.rateHrConsultationResponse(code, assessmentCode, text)

        if (response.isSuccessful) {
            if (response.value?.itemsCount != null && response.value.itemsCount > 0) {
                return ApiResponse(Response.success(response.value.items?.get(0)))
            }
        }

        return ApiResponse(response.error)
    }

    override fun createHrConsultation(
        themeCode: String,
        phone: String,
        text: String,
        files: List<File>?
    ): ApiResponse<HrActionStatusModel> {
        // Collects one entry per upload that returned a code, in the order of files. The list is
        // sent even when it is empty.
        val uploadFiles = mutableListOf<HrUploadFileModel>()
        files?.forEach { file ->
            val uploadResponse = uploadFile(file)
            // A failed upload ends the call with its error and no consultation is created. An
            // upload that returns no code is skipped. With null files the list stays empty.
            if (!uploadResponse.isSuccessful) {
                return ApiResponse(uploadResponse.error)
            }
            if (uploadResponse.isSuccessful && uploadResponse.value != null) {
                // Each code gets its own HrUploadFileModel. For two files whose uploads both
                // return codes, the request lists two entries in the same order.
                uploadResponse.value?.code?.let { code ->
                    uploadFiles.add(HrUploadFileModel().apply {
                        this.code = code
                    })
                }
            }
        }

        // theme takes themeCode. files is never null here, so a consultation without attachments
        // sends an empty list.
        val request = HrConsultationCreateModel().apply {
            theme = themeCode
            this.phone = phone
            this.text = text
            this.files = uploadFiles
        }

        val response = api.createHrConsultation(body = request)

        if (response.isSuccessful) {
            if (response.value?.itemsCount != null && response.value.itemsCount > 0) {
                return ApiResponse(Response.success(response.value.items?.get(0)))
            }
        }

        return ApiResponse(response.error)
    }


    override fun getMyHrConsultations(limit: Int?, offset: Int?): ApiResponse<List<HrConsultationModel>> {
        // Paging values pass through as given, including null, and every call adds the ORDER
        // constant as the third argument.
        val response = api.getMyHrConsultations(limit, offset, ORDER)

        // List calls skip the itemsCount check, so a successful call with an empty list is still a
        // success. The returned list is items as the body holds it, which may be null.
        if (response.isSuccessful && response.value != null) {
            return ApiResponse(Response.success(response.value.items))
        }

        return ApiResponse(response.error)
    }

    override fun getHrParentThemes(limit: Int?, offset: Int?): ApiResponse<List<HrExtraInfoModel>> {
        val response = api.getHrParentThemes(limit, offset)

        if (response.isSuccessful && response.value != null) {
            return ApiResponse(Response.success(response.value.items))
        }

        return ApiResponse(response.error)
    }

    override fun getHrParentThemeByCode(code: String): ApiResponse<HrExtraInfoModel> {
        val response = api.getHrParentThemeByCode(code)


        if (response.isSuccessful) {
            if (response.value?.itemsCount != null && response.value.itemsCount > 0) {
                return ApiResponse(Response.success(response.value.items?.get(0)))
            }
        }

        return ApiResponse(response.error)
    }

    override fun getHrThemesByParentCode(
        code: String,
        limit: Int?,
        offset: Int?
    ): ApiResponse<List<HrExtraInfoModel>> {
        val response = api.getHrThemesByParentCode(code, limit, offset)

        if (response.isSuccessful && response.value != null) {
            return ApiResponse(Response.success(response.value.items))
        }

        return ApiResponse(response.error)
    }

    override fun getAllAssessments(): ApiResponse<List<HrAssessmentModel>> {
        val response = api.getAllAssessments()

        if (response.isSuccessful && response.value != null) {
            return ApiResponse(Response.success(response.value.items))
        }

        return ApiResponse(response.error)
    }

    override fun getAssessmentByCode(code: String): ApiResponse<HrAssessmentModel> {
        val response = api.getAssessmentByCode(code = code)

        if (response.isSuccessful) {
            if (response.value?.itemsCount != null && response.value.itemsCount > 0) {
                return ApiResponse(Response.success(response.value.items?.get(0)))
            }
        }

        return ApiResponse(response.error)
    }
    override fun uploadFile(file: File): ApiResponse<HrActionStatusModel> {
        // Wraps the file as a request body typed with ATTACHED_FILE_MEDIA_TYPE. toMediaTypeOrNull
        // yields null instead of throwing if the string cannot be parsed.
        val fileToUpload = file.asRequestBody(ATTACHED_FILE_MEDIA_TYPE.toMediaTypeOrNull())

        // The part uses the form field name "file" and sends the file's own name, its last path
        // segment, as the upload file name.
        val filePart = MultipartBody.Part.createFormData(
            name = "file",
            filename = file.name,
            body = fileToUpload
        )

        val response = api.uploadFile(file = filePart)

        // The first returned item carries the code that createHrConsultation reads to reference
        // this upload.
        if (response.isSuccessful) {
            if (response.value?.itemsCount != null && response.value.itemsCount > 0) {
                return ApiResponse(Response.success(response.value.items?.get(0)))
            }
        }

        return ApiResponse(response.error)
    }

    companion object {
        private const val ATTACHED_FILE_MEDIA_TYPE = "multipart/form-data"
        const val ORDER = "-dateCreate"
    }
}
