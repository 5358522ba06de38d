/*
 * Implements the useful-links contract, using UsefulLinksApi for network calls and the app-wide
 * deep-link manager for URL routing. Both loaders call the same endpoint with the children
 * relationship and differ only in the topic code. Each one re-wraps the page's items in a new
 * successful Response. Browser intents reuse isValid, so an invalid URL yields null instead of an
 * Intent.
 */
package com.teltenia.mcs.domain_layer.manager.useful_links_manager

import android.content.Intent
import android.net.Uri
import android.util.Patterns
import android.webkit.URLUtil
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.App
import com.teltenia.mcs.data_layer.enums.DeepLinkType
import com.teltenia.mcs.data_layer.enums.PostType
import com.teltenia.mcs.data_layer.model.useful_links.UsefulLinkModel
import com.teltenia.mcs.domain_layer.network.api.UsefulLinksApi
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.presentation_layer.screen.community.community_main.CommunityMainFragment
import com.teltenia.mcs.presentation_layer.screen.post_detail.PostDetailFragment
import com.teltenia.mcs.presentation_layer.screen.survey.survey_passing.SurveyPassingFragment
import okhttp3.ResponseBody
import retrofit2.Response

class UsefulLinksManagerImpl(
	private val api: UsefulLinksApi,
) : UsefulLinksManager {
	override fun loadLinks(limit: Int?, offset: Int?): ApiResponse<List<UsefulLinkModel>> {
		val usefulLinks = api.getUsefulLinks(
			relationships = "children", offset = offset, limit = limit
		)
		// A successful call whose value is null still takes the else branch, so the caller gets an
		// ApiResponse built from usefulLinks.error rather than an empty list.
		return if (usefulLinks.isSuccessful && usefulLinks.value != null) {
			val response = Response.success(usefulLinks.value.items)
			ApiResponse(response)
		} else {
			ApiResponse(usefulLinks.error)
		}
	}

	override fun loadLinksByTopic(
		topicCode: String, limit: Int?, offset: Int?
	): ApiResponse<List<UsefulLinkModel>> {
		val usefulLinks = api.getUsefulLinks(
			relationships = "children", offset = offset, limit = limit, topicCode = topicCode
		)
		return if (usefulLinks.isSuccessful && usefulLinks.value != null) {
			val response = Response.success(usefulLinks.value.items)
			ApiResponse(response)
		} else {
			ApiResponse(usefulLinks.error)
		}
	}

	override fun isValid(url: String): Boolean {
		// Both checks must pass. URLUtil.isValidUrl looks at the scheme prefix, while matches()
		// requires the entire string to fit Patterns.WEB_URL, so a prefix alone is not enough.
		return URLUtil.isValidUrl(url) && Patterns.WEB_URL.matcher(url).matches()
	}

	override fun getDeepLink(url: String): FragmentScreen? {
		// The deep-link manager is read from the global App component on every call instead of
		// being injected through the constructor.
		val deepLinkManager = App.appComponent.deepLinkManager
		val deepLinkData = deepLinkManager.getDeepLinkData(url)
		// If getDeepLinkData returns null, the subject is null and falls to else. Unlisted
		// deep-link types also give null, so callers must treat null as meaning there is no in-app
		// screen.
		return when (deepLinkData?.deepLinkType) {
			DeepLinkType.COMMUNITY -> getCommunityScreen(deepLinkData.contentId)
			DeepLinkType.COMMUNITY_POST -> getCommunityPostScreen(deepLinkData.contentId)
			DeepLinkType.SURVEY -> getSurveyScreen(deepLinkData.contentId)
			DeepLinkType.NEWS -> getNewsScreen(deepLinkData.contentId)
			DeepLinkType.BLOG_POST -> getBlogPostScreen(deepLinkData.contentId)
			else -> null
		}
	}

	/**
	 * The body is passed through unchanged inside a new successful Response, with no unwrapping of
	 * items as in the loaders.
	 */
	override fun downloadFile(url: String): ApiResponse<ResponseBody> {
		val file = api.downloadFile(url)
		return if (file.isSuccessful && file.value != null) {
			val response = Response.success(file.value)
			ApiResponse(response)
		} else {
			ApiResponse(file.error)
		}
	}

	/**
	 * News, community posts and blog posts all open PostDetailFragment and are told apart only by
	 * PostType.
	 */
	private fun getNewsScreen(newsId: String): FragmentScreen {
		return PostDetailFragment.getScreen(type = PostType.NEWS, postId = newsId)
	}

	private fun getSurveyScreen(surveyId: String): FragmentScreen {
		return SurveyPassingFragment.getScreen(surveyId = surveyId)
	}

	private fun getCommunityScreen(communityId: String): FragmentScreen {
		return CommunityMainFragment.getScreen(communityId = communityId)
	}

	private fun getCommunityPostScreen(communityPostId: String): FragmentScreen {
		return PostDetailFragment.getScreen(
			postId = communityPostId, type = PostType.COMMUNITY_POST
		)
	}

	private fun getBlogPostScreen(blogPostId: String): FragmentScreen {
		return PostDetailFragment.getScreen(
			postId = blogPostId, type = PostType.BLOG_POST
		)
	}

	override fun getOpenBrowserIntent(url: String): Intent? {
		return if (isValid(url)) {
			Intent(Intent.ACTION_VIEW, Uri.parse(url))
		} else {
			null
		}
	}
}
