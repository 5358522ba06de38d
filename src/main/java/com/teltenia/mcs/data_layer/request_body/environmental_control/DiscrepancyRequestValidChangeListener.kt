package com.teltenia.mcs.data_layer.request_body.environmental_control

/**
 * слушатель изменения валидации [DiscrepancyRequestModel]
 *
 * @see DiscrepancyRequestModel
 * @see DiscrepancyRequestModel.registerValidChangeListener
 * @see DiscrepancyRequestModel.unregisterValidChangeListener
 */
interface DiscrepancyRequestValidChangeListener {

    /**
     * метод вызывается при изменении валидации [DiscrepancyRequestModel]
     *
     * @see DiscrepancyRequestModel
     *
     * @param isValid проверка на валидность данных объекта [DiscrepancyRequestModel]
     */
    fun onValidChange(isValid: Boolean)

}
