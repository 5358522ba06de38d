package com.teltenia.mcs.data_layer.request_body

import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject

/**
 * Fields live in an untyped map that is serialized as-is. A field never set is absent from the
 * JSON, and the validators check key presence only.
 */
class EnvironmentControlActNewRequest : Cloneable {
    private val requestMap: MutableMap<String, Any> = mutableMapOf()
    private var realPhoneNumber: String? = null

    /**
     * Дата обнаружения нарушения
     *
     * @param date дата обнаружения нарушения (метка времени)
     */
    fun setDetectionDate(date: Long) {
        requestMap[DETECTION_DATE] = date
    }

    /**
     * Дата обнаружения нарушения
     *
     * @return дата обнаружения нарушения или null, если она не задана
     */
    fun getDetectionDate(): Long? {
        // Any stored value is read back through toString(). A value that does not parse as a Long
        // gives null.
        return if (requestMap.containsKey(DETECTION_DATE)) requestMap.getValue(DETECTION_DATE).toString().toLongOrNull() else null
    }

    /**
     * ИД площадки (первый уровень местоположения). При null значение удаляется из запроса
     *
     * @param facilityId ИД площадки
     */
    fun setFacilityId(facilityId: Int?) {
        if (facilityId != null) requestMap[FACILITY] = facilityId
        else requestMap.remove(FACILITY)
    }

    /**
     * @return ИД площадки
     */
    fun getFacilityId(): Int = requestMap.getValue(FACILITY) as Int


    /**
     * ИД подразделения (второй уровень местоположения). При null значение удаляется из запроса
     *
     * @param divisionId ИД подразделения
     */
    fun setDivisionId(divisionId: Int?) {
        if (divisionId != null) requestMap[DIVISION] = divisionId
        else requestMap.remove(DIVISION)
    }

    /**
     * @return ИД подразделения
     */
    fun getDivisionId(): Int = requestMap.getValue(DIVISION) as Int

    /**
     * Задать цех/участок (третий уровень местоположения). При null значение удаляется из запроса
     *
     * @param plotId ИД участка
     */
    fun setPlotId(plotId: Int?) {
        if (plotId != null) requestMap[PLOT] = plotId
        else requestMap.remove(PLOT)
    }

    /**
     * Координаты нарушения
     *
     * @param coordinates координаты нарушения
     */
    fun setCoordinates(coordinates: String) {
        requestMap[COORDINATES] = coordinates
    }

    /**
     * Дата, когда нужно устранить нарушение
     *
     * @return дата устранения нарушения (метка времени)
     */
    fun getExecutionDate(): Long? = if (requestMap.containsKey(EXECUTION_DATE))
        requestMap.getValue(EXECUTION_DATE).toString().toLongOrNull() else null

    /**
     * Дата, когда нужно устранить нарушение
     *
     * @param date дата устранения нарушения (метка времени)
     */
    fun setExecutionDate(date: Long) {
        requestMap[EXECUTION_DATE] = date
    }

    /**
     * Задать тип события нарушения
     *
     * @param eventTypeId ИД типа события нарушения
     */
    fun setEventTypeId(eventTypeId: Int) {
        requestMap[EVENT_TYPE] = eventTypeId
    }

    /**
     * Задать содержание нарушения
     *
     * @param content содержание нарушения
     */
    fun setContent(content: String) {
        requestMap[CONTENT] = content
    }

    /**
     * Задать комментарий к нарушению
     *
     * @param comment комментарий к нарушению
     */
    fun setComment(comment: String) {
        requestMap[COMMENT] = comment
    }

    /**
     * Задать совет по устранению нарушения
     *
     * @param advice совет по устранению нарушения
     */
    fun setAdvice(advice: String) {
        requestMap[ADVICE] = advice
    }

    /**
     * Задать причину нарушения
     *
     * @param cause причина нарушения
     */
    fun setCause(cause: String) {
        requestMap[CAUSE] = cause
    }

    /**
     * Задать количество нарушений
     *
     * @param quantity количество нарушений в виде строки
     */
    fun setQuantity(quantity: String) {
        // toInt throws NumberFormatException on empty or non-numeric text, leaving QUANTITY unset.
        requestMap[QUANTITY] = quantity.toInt()
    }

    /**
     * Рекомендуемое действие
     *
     * @param action рекомендуемое действие
     */
    fun setRecommendedAction(action: String) {
        requestMap[ACTION] = action
    }

    /**
     * Список фотографий нарушения
     *
     * @param photos фотографии
     */
    fun setPhotos(photos: List<String>) {
        requestMap[PHOTO] = photos
    }

    /**
     * Unchecked cast. With no PHOTO key this returns an empty list.
     */
    fun getPhotos(): List<String> = if (!requestMap.containsKey(PHOTO)) emptyList() else requestMap.getValue(PHOTO) as List<String>

    /**
     * Задать заявителя
     *
     * @param  employeeId идентификатор сотрудника, подавшего заявление
     */
    fun setApplicantId(employeeId: Int) {
        requestMap[REQUEST_FROM] = employeeId
    }

    /**
     * Устанавливает номер телефона. Номер для отображения попадает в запрос, только если реальный номер не пуст
     *
     * @param realPhoneNumber номер телефона без форматирования
     * @param displayPhoneNumber номер телефона для отображения
     */
    fun setPhones(realPhoneNumber: String?, displayPhoneNumber: String?) {
        this.realPhoneNumber = realPhoneNumber
        // When realPhoneNumber is non-empty, the cast throws if displayPhoneNumber is null. An
        // empty real number removes any earlier PHONE entry from the map.
        if (!realPhoneNumber.isNullOrEmpty()) requestMap[PHONE] = displayPhoneNumber as String
        else requestMap.remove(PHONE)
    }

    /**
     * Проверяет, что в поле [realPhoneNumber] ровно [PHONE_NUMBER_LENGTH] символов
     *
     * @return true - значение правильно, false - поле пустое или не прошло валидацию
     */
    fun isPhoneNumberValid(): Boolean = realPhoneNumber?.length == PHONE_NUMBER_LENGTH

    /**
     * Имя представителя
     *
     * @param representative полное имя
     */
    fun setRepresentative(representative: String) {
        requestMap[REPRESENTATIVE] = representative
    }

    /**
     * Проверить, что заполнены обязательные поля нарушения и номер телефона корректен
     *
     * @return `true` - все поля заполнены, `false` - иначе
     */
    fun validateRequest(): Boolean {
        // Division and plot are optional. Here the phone is effectively mandatory, since
        // isPhoneNumberValid needs exactly 10 characters.
        return requestMap.keys.containsAll(listOf(DETECTION_DATE, EXECUTION_DATE, ACTION, CAUSE, QUANTITY, FACILITY))
                && isPhoneNumberValid()
    }

    /**
     * Проверить, что заполнены обязательные поля несоответствия
     *
     * @return `true` - все поля заполнены, `false` - иначе
     */
    fun validateInconsistency(): Boolean {
        // There is no phone check here. A PHOTO key holding an empty list still passes.
        return requestMap.keys.containsAll(listOf(DETECTION_DATE, COMMENT, FACILITY, PHOTO))
    }

    @Throws(JSONException::class)
    fun getRequestJSON(): JSONObject {
        val gSon = Gson()
        // Gson writes the map to a string and org.json parses it back, so keys that were never set
        // are missing from the object.
        val stringJson = gSon.toJson(requestMap)
        return JSONObject(stringJson)
    }

    /**
     * The copy gets its own requestMap, so a setter called on either instance does not affect
     * the other.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        val copy = EnvironmentControlActNewRequest()
        copy.requestMap.putAll(requestMap)
        copy.realPhoneNumber = realPhoneNumber
        return copy
    }

    companion object {
        const val DETECTION_DATE = "detection_date"
        const val FACILITY = "location_depth_1"
        const val DIVISION = "location_depth_2"
        const val PLOT = "location_depth_3"
        const val COORDINATES = "violation_coordinates"
        const val EXECUTION_DATE = "execution_date"
        const val EVENT_TYPE = "violation_event_type"
        const val CONTENT = "violation_content"
        const val COMMENT = "comment"
        const val ADVICE = "advice"
        const val PHONE = "inspector_phone"
        const val CAUSE = "violation_cause"
        const val QUANTITY = "violation_quantity"
        const val ACTION = "recommended_action"
        const val PHOTO = "violation_photo"
        const val REQUEST_FROM = "request_from"
        const val REPRESENTATIVE = "representative_name"

        /**
         * Длина номера телефона. Используется для валидации поля
         */
        private const val PHONE_NUMBER_LENGTH = 10
        /**
         * 1000 milliseconds per second.
         */
        const val MILLIS_TO_SECONDS = 1000
    }
}
