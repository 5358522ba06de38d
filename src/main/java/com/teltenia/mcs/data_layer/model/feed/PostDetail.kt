/*
 * Full post model that extends PostPreview with descriptions, files, comments, votes and calendar
 * events, which Gson reads from the named JSON keys.
 */
package com.teltenia.mcs.data_layer.model.feed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.calendar_event.CalendarEvent
import com.teltenia.mcs.data_layer.model.post_detail.PostItemContent
import com.teltenia.mcs.data_layer.model.survey.Survey

class PostDetail : PostPreview() {
    @SerializedName("descriptions")
    @Expose
    var descriptions: List<PostItemContent> = listOf()

    /**
     * files and calendarEvents start as null, unlike descriptions, comments and votes, which start
     * as empty lists.
     */
    @SerializedName("files")
    @Expose
    var files: List<DownloadedFile>? = null

    @SerializedName("comments")
    @Expose
    var comments: List<Comment> = listOf()

    @SerializedName("votes")
    @Expose
    var votes: List<Survey> = listOf()

    @SerializedName("calendarEvents")
    @Expose
    var calendarEvents: List<CalendarEvent>? = null

}
