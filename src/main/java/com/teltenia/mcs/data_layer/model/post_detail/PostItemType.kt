/*
 * Lists every row kind a post detail list can contain, and each PostItem reports one of these.
 */
package com.teltenia.mcs.data_layer.model.post_detail

enum class PostItemType {
    SUB_INFO,
    TITLE,
    POST_CONTENT_TEXT,
    POST_CONTENT_VIDEO,
    POST_CONTENT_IMAGE,
    POST_CONTENT_FILE,
    POST_CONTENT_WEB_VIEW,
    FILES,
    POST_CONTROLS,
    COMMENT,
    REPOST,
    VOTE,
    FORM_BUTTON,
    TAGS,
    CALENDAR_EVENTS
}
