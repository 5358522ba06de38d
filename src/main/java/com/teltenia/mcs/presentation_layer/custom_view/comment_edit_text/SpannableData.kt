package com.teltenia.mcs.presentation_layer.custom_view.comment_edit_text

/**
 * indexEnd is exclusive; the view sets it to indexStart plus the text length.
 */
data class SpannableData constructor(
    // уникальный идентификатор
    val id: String,
    // тип. Например USER - пользователь
    val type: SpannableDataType,
    // текст спана
    var text: String,
    // индекс начала выделения
    var indexStart: Int? = null,
    // индекс конца выделения
    var indexEnd: Int? = null
){
    /**
     * Same values as the original, with only the indices replaced.
     */
    fun getSpannableData(indexStart: Int, indexEnd : Int) : SpannableData{
        return SpannableData(id = id, type = type, text = text, indexStart = indexStart, indexEnd = indexEnd)
    }
}
