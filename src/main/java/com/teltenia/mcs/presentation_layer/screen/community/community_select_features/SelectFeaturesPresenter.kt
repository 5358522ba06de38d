/*
 * Holds the feature list for the selection screen. On creation it builds five fixed features,
 * marks those whose ids appear in the config's initial list and sends them to the view. Clicks
 * update the selected flags in place and reset clears them all. The select button hands the
 * selected subset to the listener, then leaves the screen.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_select_features

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.data_layer.model.Feature
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter

@InjectViewState
class SelectFeaturesPresenter(
    private val config: SelectFeaturesConfig,
    private val listener: SelectFeaturesListener?
) :
    BaseFragmentPresenter<SelectFeaturesView>() {

    var features = arrayListOf<Feature>()

    init {
        loadFeatures()
    }

    private fun loadFeatures() {
        features = getAllFeaturesFromManager()
        // Matching is by id only; for example, an initial list with ids 2 and 4 marks the second
        // and fourth features, and ids outside 1 to 5 are ignored.
        features.forEach { feature -> feature.isSelected = config.initialSelectedList.any { it.id == feature.id } }
        viewState.updateFeatures(features)
    }

    private fun getAllFeaturesFromManager(): ArrayList<Feature> {
        val id1 = "1"
        val name1 = "Календарь"
        val feature1 = Feature().apply {
            id = id1
            name = name1
        }
        val id2 = "2"
        val name2 = "Документы"
        val feature2 = Feature().apply {
            id = id2
            name = name2
        }
        val id3 = "3"
        val name3 = "Форум"
        val feature3 = Feature().apply {
            id = id3
            name = name3
        }
        val id4 = "4"
        val name4 = "Сообщения"
        val feature4 = Feature().apply {
            id = id4
            name = name4
        }
        val id5 = "5"
        val name5 = "Фотогалерея"
        val feature5 = Feature().apply {
            id = id5
            name = name5
        }

        return arrayListOf(feature1, feature2, feature3, feature4, feature5)
    }

    /**
     * Клик по фиче
     */
    fun onFeatureClicked(feature: Feature) {
        features.forEach { item ->
            if (item.id == feature.id) {
                // Copies the clicked feature's flag onto the entry with the same id; the view is
                // not refreshed here.
                item.isSelected = feature.isSelected
            }
        }
    }

    /**
     * Клик по сбросу результата
     */
    fun onResetButtonClicked() {
        features.forEach { it.isSelected = false }
        viewState.updateFeatures(features)
    }

    /**
     * Кнопка выбора фич
     */
    fun onSelectedFeaturesButtonClicked() {
        val selectedFeatures = arrayListOf<Feature>()
        features.forEach {
            if (it.isSelected) {
                selectedFeatures.add(it)
            }
        }
        // The listener gets a read-only copy in list order, or an empty list when nothing is
        // selected; router.exit runs even when the listener is null.
        listener?.onFeaturesSelect(selectedFeatures.toList())

        router.exit()
    }
}
