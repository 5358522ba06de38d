/*
 * Holds one named HR topic together with its list of subtopic models.
 */
package com.teltenia.mcs.data_layer.model.hr_consultations.types

data class HrTopicModel(
    val name: String,
    val subTopics: List<HrSubTopicModel>
)
