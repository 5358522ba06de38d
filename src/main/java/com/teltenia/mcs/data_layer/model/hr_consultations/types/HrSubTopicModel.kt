package com.teltenia.mcs.data_layer.model.hr_consultations.types

/**
 * A subtopic of an HR consultation topic.
 */
data class HrSubTopicModel(
    val code: String,
    val name: String
)
