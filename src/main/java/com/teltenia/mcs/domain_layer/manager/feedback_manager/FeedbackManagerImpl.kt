/*
 * Implements feedback through stored preferences and FeedbackApi. The first-launch state is a
 * single stored boolean that defaults to false. isFirstFeedbackLaunch therefore reports true until
 * setFeedbackWasLaunched writes true. Themes are mapped from the API's topics into IdNameModel
 * entries. Sending builds a multipart request with an auth header taken from the stored OAuth
 * token, three text parts and one file part per attached photo.
 */
package com.teltenia.mcs.domain_layer.manager.feedback_manager

import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel
import com.teltenia.mcs.data_layer.request_body.FeedbackNewRequest
import com.teltenia.mcs.data_layer.response_body.ResultResponse
import com.teltenia.mcs.domain_layer.database.Database
import com.teltenia.mcs.domain_layer.network.api.FeedbackApi
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class FeedbackManagerImpl(
    private val database: Database,
    private val api: FeedbackApi
) : FeedbackManager {

     override fun isFirstFeedbackLaunch():Boolean{
        return !database.preferences.getBoolean("isFeedbackWasLaunched",false)
    }

    /**
     * apply() updates the in-memory value at once and writes to disk in the background, so an
     * immediate isFirstFeedbackLaunch already returns false.
     */
    override fun setFeedbackWasLaunched(){
        database.preferences.edit().putBoolean("isFeedbackWasLaunched",true).apply()
    }

    override fun getFeedbackThemeList():List<IdNameModel>{
        val topicsResponse = api.getTopics()
        // A failed call, a null value or an empty list all yield an empty list, so callers cannot
        // tell an error apart from having no themes.
        if(topicsResponse.isSuccessful&&!topicsResponse.value.isNullOrEmpty()){
            return topicsResponse.value!!.map { IdNameModel().apply {
                // The topic id is converted to a String to fit IdNameModel.
                id = it.id.toString()
                name = it.name
            } }
        }
        return emptyList()
    }

    override fun sendFeedbackRequest(request: FeedbackNewRequest): ApiResponse<ResultResponse>{
        return api.postFeedback(
            "Bearer ${database.getOauthToken()?.accessToken}",
            (request.theme ?: "").toRequestBody("text/plain".toMediaTypeOrNull()),
            (request.phoneNumber ?: "").toRequestBody("text/plain".toMediaTypeOrNull()),
            (request.message ?: "").toRequestBody("text/plain".toMediaTypeOrNull()),
            getMultipartDataList(request.photos))
    }

    /**
     * Parts follow the order of the photos, and an empty list sends no file parts.
     */
    private fun getMultipartDataList(mediaFiles: List<MediaFile>): List<MultipartBody.Part> {
        return mutableListOf<MultipartBody.Part>().apply {
            mediaFiles.forEach {
                add(getMultipartDataFromFile(it))
            }
        }
    }

    private fun getMultipartDataFromFile(mediaFile: MediaFile): MultipartBody.Part {
        // Reads the whole file into memory and sets the media type to image/ plus the extension;
        // for example, a jpg extension gives image/jpg.
        val requestFile = mediaFile.fileObject?.readBytes()
            ?.toRequestBody("image/${mediaFile.extension}".toMediaTypeOrNull())
        // Each part uses the form field name files. Every MediaFile must have a fileObject, or the
        // !! throws a NullPointerException and the whole send fails.
        return MultipartBody.Part.createFormData(
            "files",
            mediaFile.fileName.toString(),
            requestFile!!
        )
    }
}
