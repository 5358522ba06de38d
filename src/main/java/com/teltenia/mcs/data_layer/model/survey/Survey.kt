/*
 * Gson-mapped survey with its questions, author, voting window and counters. getSurveyState
 * classifies it against the device clock. equals and hashCode compare it field by field, and the
 * questions list is compared through SurveyQuestion.equals.
 */
package com.teltenia.mcs.data_layer.model.survey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.entity.User
import com.teltenia.mcs.data_layer.enums.SurveyState
import com.teltenia.mcs.data_layer.model.Image
import java.io.Serializable
import java.util.Objects

class Survey : Serializable {
    /**
     * Идентификатор опроса
     *
     */
    @SerializedName("id")
    @Expose
    var id: Long? = null

    /**
     * Краткий заголовок опроса
     *
     */
    @SerializedName("title")
    @Expose
    var title: String? = null

    /**
     * Описание
     *
     */
    @SerializedName("description")
    @Expose
    var description: String? = null

    /**
     * Автор опроса
     *
     */
    @SerializedName("author")
    @Expose
    var author: User? = null

    /**
     * Опрос активен
     *
     */
    @SerializedName("active")
    @Expose
    var isActive: Boolean? = null

    /**
     * Дата начала голосования
     *
     */
    @SerializedName("dateFrom")
    @Expose
    var dateFrom: Long? = null

    /**
     * Дата окончания голосования
     *
     */
    @SerializedName("dateTo")
    @Expose
    var dateTo: Long? = null

    /**
     * Список вопросов
     *
     */
    @SerializedName("questions")
    @Expose
    var questions: List<SurveyQuestion>? = null

    /**
     * Изображение опроса
     *
     */
    @SerializedName("img")
    @Expose
    var image: Image? = null

    /**
     * URL документа опроса
     *
     */
    @SerializedName("url")
    @Expose
    var url: String? = null

    /**
     * Группа для голосования
     *
     */
    @SerializedName("voteGroup")
    @Expose
    var voteGroup: VoteGroup? = null

    /**
     * Дата изменения
     *
     */
    @SerializedName("dateChange")
    @Expose
    var dateChange: Long? = null

    /**
     * Кол-во участвовавщих
     *
     */
    @SerializedName("counter")
    @Expose
    var counter: Int? = null

    /**
     * Кол-во просмотров
     *
     */
    @SerializedName("views")
    @Expose
    var views: Int? = null

    /**
     * Опрос в процессе прохождения
     * default: `false`
     *
     */
    @SerializedName("isProgress")
    var isProgress: Boolean = false

    /**
     * Starts as false. A JSON null sets it to null, which makes getSurveyState return ARCHIVE,
     * because the check is for exactly false.
     */
    @SerializedName("isVotePassed")
    @Expose
    var isVotePassed: Boolean? = false

    /**
     * Returns ACTIVE only when isActive is true, both dates are set, now lies in the inclusive
     * window and isVotePassed is false. Any null gives ARCHIVE. Dates are compared with
     * currentTimeMillis, so they are epoch milliseconds. For example, dateFrom 1000 and dateTo
     * 2000 give ACTIVE at now 2000 and ARCHIVE at 2001.
     */
    fun getSurveyState() : SurveyState {
        val now = System.currentTimeMillis()
        // Each let turns a nullable date into a plain Boolean, and a null date counts as outside
        // the window.
        return if (isActive == true && dateFrom.let { it != null && now >= it } == true && dateTo.let { it != null && now <= it } == true && isVotePassed == false)
            SurveyState.ACTIVE
        else
            SurveyState.ARCHIVE
    }

    /**
     * url is left out here and in hashCode alike, so two surveys differing only in url are equal
     * and hash the same.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Survey) return false

        return id == other.id && title == other.title && description == other.description && author == other.author &&
                isActive == other.isActive && dateFrom == other.dateFrom && dateTo == other.dateTo &&
                questions == other.questions && image == other.image && voteGroup == other.voteGroup &&
                dateChange == other.dateChange && counter == other.counter && views == other.views &&
                isProgress == other.isProgress && isVotePassed == other.isVotePassed
    }

    /**
     * Hashes the same fifteen fields equals compares, keeping equal surveys on equal hashes.
     */
    override fun hashCode(): Int {
        return Objects.hash(id, title, description, author, isActive, dateFrom, dateTo, questions, image,
            voteGroup, dateChange, counter, views, isProgress, isVotePassed)
    }
}
