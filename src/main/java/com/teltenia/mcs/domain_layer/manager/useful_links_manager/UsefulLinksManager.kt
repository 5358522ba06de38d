/*
 * Declares the useful-links operations: paged loading, optionally filtered by topic, URL
 * validation, mapping a URL to an in-app screen, file download and building a browser Intent, with
 * nullable results where no screen or Intent applies.
 */
package com.teltenia.mcs.domain_layer.manager.useful_links_manager

import android.content.Intent
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.data_layer.model.useful_links.UsefulLinkModel
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import okhttp3.ResponseBody

/**
 * Менеджер полезных ссылок
 */
interface UsefulLinksManager {
	/**
	 * limit and offset default to null, so callers may omit paging entirely.
	 */
	fun loadLinks(limit: Int? = null, offset: Int? = null): ApiResponse<List<UsefulLinkModel>>
	fun loadLinksByTopic(topicCode: String, limit: Int? = null, offset: Int? = null): ApiResponse<List<UsefulLinkModel>>
	fun isValid(url: String): Boolean
	fun getDeepLink(url: String): FragmentScreen?
	fun downloadFile(url: String): ApiResponse<ResponseBody>
	fun getOpenBrowserIntent(url: String): Intent?
}
