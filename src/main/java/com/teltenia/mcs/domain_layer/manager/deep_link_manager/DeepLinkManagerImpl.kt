/*
 * Turns raw post text into HTML with links and reads deep link data from URLs.
 * getFormattedStringWithLinks runs two passes in order: convertLinksToHtmlTags wraps plain http
 * and https URLs in anchor tags, then getFormattedBody rewrites the scheme of anchors that point
 * at known sections. The second pass only finds anchors written as `<a href=...">`, which is the
 * shape the first pass produces. getDeepLinkData matches a URL against the same four path keys and
 * sends it to a parser for that section, each of which cuts an id out of the text after the key.
 */
package com.teltenia.mcs.domain_layer.manager.deep_link_manager

import com.teltenia.mcs.data_layer.enums.DeepLinkType
import com.teltenia.mcs.data_layer.model.DeepLink
import java.util.regex.Pattern

class DeepLinkManagerImpl: DeepLinkManager {

    /***
     * Функция фильтрует строку
     ***/
    override fun getFormattedStringWithLinks(inputString: String?): String {
        return when {
            // Both null and empty input return an empty string, so neither pass ever sees null.
            inputString.isNullOrEmpty() -> ""
            else -> {
                val stringWithLinksHrefTags = convertLinksToHtmlTags(inputString)
                val formattedString = getFormattedBody(stringWithLinksHrefTags)
                formattedString
            }
        }
    }

    /***
     * Функция заменяет ссылки на HTML формат
     * inputBody - оригинальная строка с ссылалками
     * returns - отфильтрованая строка
     ***/
    private fun convertLinksToHtmlTags(inputBody: String): String {
        val links = ArrayList<String>()

        //Ищем все "чистые" ссылки
        val httpsPattern = Pattern.compile("https://(\\S+)")
        var matcherHttps = httpsPattern.matcher(inputBody)
        while (matcherHttps.find()) {
            val link = matcherHttps.group()
            if (!link.contains("</a>"))
                links.add(link)
        }
        // Each link is replaced only where no non-whitespace character follows it. That means a
        // URL that appears twice is wrapped on the first fold step, and on the second step both
        // the href copy (followed by a quote) and the text copy (followed by "<") are passed over.
        val httpPattern = Pattern.compile("http://(\\S+)")
        val matcherHttp = httpPattern.matcher(inputBody)
        while (matcherHttp.find()) {
            val link = matcherHttp.group()
            if (!link.contains("</a>"))
                links.add(link)
        }

        //Заменяем их все на HTML формат
        return links.fold(inputBody) { body, link ->
            body.replace(
                Regex(Regex.escape(link) + "(?!\\S)"),
                Regex.escapeReplacement(when {
                    link.contains(link) -> link.replace(link, "<a href=\"$link\">$link</a>")
                    link.contains(link) -> link.replace(link, "<a href=\"$link\">$link</a>")
                    else -> link
                })
            )
        }
    }

    /***
     * Функция заменяет схему стандартных ссылок в получившемся HTML теле на формат приложения, остальные ссылки оставляет без изменений
     * inputBody - оригинальное тело поста с отфильтрованными ссылками, близкими к HTML формату
     * returns - конечная строка
     ***/
    private fun getFormattedBody(inputBody: String): String {
        val formattedLinks = inputBody
        // Only anchors whose tag contains one of these path fragments get the app scheme; other
        // links stay as plain web links.
        val correctLinks = listOf(
            "stream/log/", "stream_user/", "polls/view/", "workgroups/group/"
        )

        //Находим все ссылки в формате href
        val hTextPattern = Pattern.compile("<a href=(\\S+)\"")
        val hTextMatcher = hTextPattern.matcher(inputBody)
        val linksContainer = ArrayList<String>()

        while (hTextMatcher.find()) {
            val hrefTag = hTextMatcher.group()
            linksContainer.add(hrefTag)
        }

        //Отбираем стандартные ссылки
        val standardLinks = linksContainer.filter { link ->
            correctLinks.any { link.contains(it) }
        }

        //Формируем ссылку на форматирование
        val replaceURL = "com.teltenia.mcs.formatted_link"
        val formattedStandardLinks = standardLinks.map {
            when {
                it.contains("https") -> it.replace("https", replaceURL)
                it.contains("http") -> it.replace("http", replaceURL)
                else -> it
            }
        }

        //Заменяем стандартные ссылки на форматированные
        var output = formattedLinks
        // standardLinks and formattedStandardLinks are index-aligned by map. Each String.replace
        // changes every occurrence of that tag in the body.
        for (i in standardLinks.indices) {
            val currentLink = standardLinks[i]
            val replace = formattedStandardLinks[i]
            output = output.replace(currentLink, replace)
        }
        return output
    }

    /**
     * Функция форматирует глубокие ссылки из тела ответа
     * inputBody - ссылка
     * returns - модель с данными для глубокой ссылки.
     */
    override fun getDeepLinkData(deepLink: String): DeepLink? {
        // The first key found decides the type, so a URL containing several keys is parsed as the
        // earliest branch. Any URL without one of these keys yields null.
        return when {
            deepLink.contains("stream/log/") -> {
                getDeepLinkNewsData(deepLink)
            }
            deepLink.contains("polls/view/") -> {
                getDeepLinkSurveyData(deepLink)
            }
            deepLink.contains("workgroups/group/") -> {
                getDeepLinkGroupOrCommunityData(deepLink)
            }
            deepLink.contains("stream_user/") -> {
                getDeepLinkBlogPostData(deepLink)
            }
            else -> null
        }
    }

    /***
     * Функция форматирует ссылку блогов
     ***/
    private fun getDeepLinkBlogPostData(inputBody: String): DeepLink? {
        val startKey = "stream_user/"

        // Callers only reach this after a contains check on the key, so indexOf is never -1 here.
        val startKeyIndex = inputBody.indexOf(startKey)
        var deepLinkBodyWithoutStartKey = inputBody.substring(startKeyIndex + startKey.length)

        return if (deepLinkBodyWithoutStartKey.contains("blog/")) {

            val startCommunityPostKey = "blog/"
            val startCommunityPostKeyIndex = deepLinkBodyWithoutStartKey.indexOf(startCommunityPostKey)
            // ".../stream_user/blog/42/" becomes "blog/42/", then "42/", then "42" below, giving
            // BLOG_POST with id "42".
            deepLinkBodyWithoutStartKey = deepLinkBodyWithoutStartKey.substring(startCommunityPostKeyIndex + startCommunityPostKey.length)

            val endCommunityPostKey = "/"
            if (deepLinkBodyWithoutStartKey.contains(endCommunityPostKey))
                deepLinkBodyWithoutStartKey = deepLinkBodyWithoutStartKey.substring(0, deepLinkBodyWithoutStartKey.indexOf(endCommunityPostKey))

            return DeepLink(deepLinkBodyWithoutStartKey, DeepLinkType.BLOG_POST)
        } else {
            null
        }
    }

    /***
     * Функция форматирует ссылку сообщества
     ***/
    private fun getDeepLinkGroupOrCommunityData(inputBody: String): DeepLink? {

        //Находим ключ начала значения
        val startKey = "workgroups/group/"
        val startKeyIndex = inputBody.indexOf(startKey)

        var deepLinkBodyWithoutStartKey = inputBody.substring(startKeyIndex + startKey.length)

        //Пытаемся найти id сообщества
        val endKey = "/"
        val deepLinkBodyWithoutStartKeyGroupId = when {
            // ".../workgroups/group/7/blog/15/" gives the group id "7" here.
            deepLinkBodyWithoutStartKey.contains(endKey) -> deepLinkBodyWithoutStartKey.substring(0, deepLinkBodyWithoutStartKey.indexOf(endKey))
            else -> deepLinkBodyWithoutStartKey
        }

        //Проверяем является ли ссылка ссылкой на пост сообщества
        return when {
            // The blog check looks at the whole rest of the URL, not just the part after the group
            // id. In the example above this yields COMMUNITY_POST "15", and without "blog/" the
            // result is COMMUNITY "7".
            deepLinkBodyWithoutStartKey.contains("blog/") -> {
                val startKeyPostId = "blog/"
                val startKeyPostIdIndex = deepLinkBodyWithoutStartKey.indexOf(startKeyPostId)
                deepLinkBodyWithoutStartKey = deepLinkBodyWithoutStartKey.substring(startKeyPostIdIndex + startKeyPostId.length)

                if (deepLinkBodyWithoutStartKey.contains(endKey))
                    deepLinkBodyWithoutStartKey = deepLinkBodyWithoutStartKey.substring(0, deepLinkBodyWithoutStartKey.indexOf(endKey))
                DeepLink(deepLinkBodyWithoutStartKey, DeepLinkType.COMMUNITY_POST)
            }
            else -> DeepLink(deepLinkBodyWithoutStartKeyGroupId, DeepLinkType.COMMUNITY)
        }
    }

    /***
     * Функция форматирует ссылку на опрос (при переходе по ссылке на экране открывается опрос)
     ***/
    private fun getDeepLinkSurveyData(inputBody: String): DeepLink? {
        val deepLinkBodyWithoutStartKeyIndex = inputBody.indexOf("polls/view/") + "polls/view/".length

        var deepLinkBodyWithoutStartKey = inputBody.substring(deepLinkBodyWithoutStartKeyIndex)

        val searchedTag = "?VOTE_ID="
        // A survey URL without the VOTE_ID parameter produces no deep link.
        if (!deepLinkBodyWithoutStartKey.contains(searchedTag)) return null

        // Everything after the tag is kept as the id. For example "polls/view/?VOTE_ID=9" gives
        // "9", but any further parameters would stay attached.
        val deepLinkBodyWithoutStartKeyIndex2 = deepLinkBodyWithoutStartKey.indexOf(searchedTag) + searchedTag.length
        deepLinkBodyWithoutStartKey = deepLinkBodyWithoutStartKey.substring(deepLinkBodyWithoutStartKeyIndex2)
        return DeepLink(deepLinkBodyWithoutStartKey, DeepLinkType.SURVEY)
    }

    /***
     * Функция форматирует ссылку на новость (при переходе по ссылке на экране открывается новость)
     ***/
    private fun getDeepLinkNewsData(inputBody: String): DeepLink {
        val deepLinkBodyWithoutStartKeyIndex = inputBody.indexOf("stream/log/") + "stream/log/".length
        var deepLinkBodyWithoutStartKey = inputBody.substring(deepLinkBodyWithoutStartKeyIndex)

        if (deepLinkBodyWithoutStartKey.contains("/"))
            // The cut is at the last slash, so "stream/log/123/" gives "123" and "stream/log/a/b/"
            // gives "a/b". Text with no slash is kept whole.
            deepLinkBodyWithoutStartKey = deepLinkBodyWithoutStartKey.substring(0, deepLinkBodyWithoutStartKey.lastIndexOf("/"))
        return DeepLink(deepLinkBodyWithoutStartKey, DeepLinkType.NEWS)
    }
}
