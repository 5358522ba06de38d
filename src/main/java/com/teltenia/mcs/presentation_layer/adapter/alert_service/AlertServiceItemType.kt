package com.teltenia.mcs.presentation_layer.adapter.alert_service

//Тип для класса AlertServiceItemModel: выбранная или невыбранная услуга
enum class AlertServiceItemType {
    /**
     * SUBSCRIBED_SERVICE rows use the picked layouts and everything else uses the not-picked
     * layouts.
     */
    SUBSCRIBED_SERVICE, NOT_SUBSCRIBED_SERVICE
}
