package com.teltenia.mcs.data_layer.request_body.environmental_control

import com.teltenia.mcs.data_layer.model.environmental_control.DiscrepancyModel
import com.teltenia.mcs.extension.toISO8601DateOrNull
import com.teltenia.mcs.extension.toISO8601Timestamp
import okhttp3.internal.toImmutableMap
import java.util.Date

/**
 * модель редактирования [DiscrepancyModel]
 * содержит в себе набор доступных полей для редактирования
 * а так же механизм валидации заполнения
 *
 * @param requestMap список доступных полей для редактирования
 *
 * [registerValidChangeListener] следит за изменением валидации
 */
class DiscrepancyRequestModel private constructor(private val requestMap: MutableMap<String, String>) {

    private val validChangeListeners: MutableList<DiscrepancyRequestValidChangeListener> =
        mutableListOf()
    /**
     * These fields are required when neither coordinates nor re-added mode is set.
     */
    private val requiredFields =
        listOf("DiscrepancyWarning_Date", "DiscrepancyWarning_Comment")
    /**
     * This holds the same keys as requiredFields, so the custom-type flag alone does not change
     * what is required.
     */
    private val requiredFieldsWithCustomType =
        listOf("DiscrepancyWarning_Date", "DiscrepancyWarning_Comment")
    /**
     * In re-added mode this is the only field checked, so an empty date or comment still passes.
     */
    private val requiredFieldsRepeat =
        listOf("DiscrepancyWarning_ReAddedComment")
    /**
     * With coordinates on, the comment is no longer required, but both coordinates are.
     */
    private val requiredFieldsWithCoordinatesOn =
        listOf("DiscrepancyWarning_Date", "DiscrepancyWarning_XCoords", "DiscrepancyWarning_YCoords")
    /**
     * This holds the same keys as requiredFieldsWithCoordinatesOn, so the custom-type flag again
     * changes nothing.
     */
    private val requiredFieldsWithCoordinatesOnAndCustomType =
        listOf("DiscrepancyWarning_Date", "DiscrepancyWarning_XCoords", "DiscrepancyWarning_YCoords")

    /**
     * This stays null until saveInitialRequestState runs. Until then isChanged returns true,
     * because a map never equals null.
     */
    private var initialRequestMap: Map<String, String>? = null
    private var isCoordinatesAdded = false
    private var isCustomWarningType = false
    private var isReAdded = false

    init {
        // This pass runs before any listener can be registered, so it notifies nobody. Register
        // listeners first and then call onValidateRequest to get the first result. It must stay
        // below the property declarations above, because properties and init blocks run in
        // declaration order and the field lists would still be null here.
        validateRequest()
    }

    /**
     * добавляем слушатель изменения валидации
     *
     * [unregisterValidChangeListener] удаляем слушатель
     */
    fun registerValidChangeListener(listener: DiscrepancyRequestValidChangeListener) {
        // Nothing prevents adding the same listener twice. It would then be called twice per
        // validation, and one unregister call removes only one of those entries.
        validChangeListeners.add(listener)
    }

    /**
     * удаляем слушатель изменения валидации
     *
     * [registerValidChangeListener] добавляем слушатель
     */
    fun unregisterValidChangeListener(listener: DiscrepancyRequestValidChangeListener) {
        validChangeListeners.remove(listener)
    }

    /**
     * вызов валидация в ручную
     */
    fun onValidateRequest() {
        // Call this after any of the flag setters, which change the rule set without validating.
        validateRequest()
    }

    /**
     * метод сеттер
     * записывает значение value в поле key ([requestMap]) если поле существует
     * иначе не добавляет ничего
     *
     * @param key ключ
     * @param value значение
     */
    private operator fun set(key: String, value: String) {
        // Only keys created by the companion factories can be written. Any other key is dropped
        // silently, and the caller's validateRequest still runs.
        if (requestMap.containsKey(key))
            requestMap[key] = value
    }

    /**
     * устанавливаем признак пользовательского типа нарушения
     */
    fun setCustomWarningType(item: Boolean) {
        // Changing this flag does not re-run validation. Call onValidateRequest afterwards so
        // listeners see the new rule set.
        isCustomWarningType = item
    }

    /**
     * устанавливаем что задача повторно добавлена
     */
    fun setIsReAdded(item: Boolean) {
        // This does not validate. The flag takes effect on the next setter call or
        // onValidateRequest.
        isReAdded = item
    }

    /**
     * устанавливаем признак добавления координат
     */
    fun setIsCoordinatesAdded(item: Boolean) {
        // This does not validate. The flag takes effect on the next setter call or
        // onValidateRequest.
        isCoordinatesAdded = item
    }

    /**
     * валидация данных [requestMap]
     * если ошибки отсутствуют значит валидация пройдена
     * результат передается слушателям через [onRequestValidChange]
     */
    private fun validateRequest() {
        // Re-added mode takes precedence over both other flags, whatever their values.
        if (isReAdded) {
            val errors = mutableMapOf<String, String>()
            // A field counts as missing when it is blank, so a value of only spaces fails just
            // like an empty one. Only whether errors is empty is used, not its contents.
            requestMap.entries.forEach{ field ->
                if (field.key in requiredFieldsRepeat && field.value.isBlank()){
                    errors[field.key] = field.value
                }
            }
            onRequestValidChange(errors.isEmpty())
        } else {
            // The two if/else pairs below cover disjoint flag combinations, so exactly one branch
            // runs and listeners get exactly one call per validation.
            if (isCustomWarningType && !isCoordinatesAdded) {
                val errors = mutableMapOf<String, String>()
                requestMap.entries.forEach { field ->
                    if (field.key in requiredFieldsWithCustomType && field.value.isBlank()) {
                        errors[field.key] = field.value
                    }
                }
                onRequestValidChange(errors.isEmpty())
            } else if (!isCustomWarningType && !isCoordinatesAdded) {
                val errors = mutableMapOf<String, String>()
                requestMap.entries.forEach{ field ->
                    if (field.key in requiredFields && field.value.isBlank()){
                        errors[field.key] = field.value
                    }
                }
                onRequestValidChange(errors.isEmpty())
            }
            // For example, setLongitude(null) writes "" to the X coordinate and makes this branch
            // report invalid.
            if (isCoordinatesAdded && !isCustomWarningType){
                val errors = mutableMapOf<String, String>()
                requestMap.entries.forEach{ field ->
                    if (field.key in requiredFieldsWithCoordinatesOn && field.value.isBlank()){
                        errors[field.key] = field.value
                    }
                }
                onRequestValidChange(errors.isEmpty())
            }
            else if (isCoordinatesAdded && isCustomWarningType){
                val errors = mutableMapOf<String, String>()
                requestMap.entries.forEach{ field ->
                    if (field.key in requiredFieldsWithCoordinatesOnAndCustomType && field.value.isBlank()){
                        errors[field.key] = field.value
                    }
                }
                onRequestValidChange(errors.isEmpty())
            }
        }
    }

    /**
     * вызываем [DiscrepancyRequestValidChangeListener.onValidChange]
     *
     * @see validChangeListeners
     *
     * @param isValid флаг валидации
     */
    private fun onRequestValidChange(isValid: Boolean) {
        // Listeners are told on every validation, even when the result has not changed, so
        // onValidChange must tolerate repeated identical values. A listener must not register or
        // unregister from inside onValidChange, because changing the list during this forEach
        // throws ConcurrentModificationException.
        validChangeListeners.forEach {
            it.onValidChange(isValid)
        }
    }

    /**
     * геттер
     * возвращает неизменяемую копию [requestMap]
     *
     * @return список полей доступность для редактирования
     */
    fun getRequestMap(): Map<String, String> = requestMap.toImmutableMap()

    /**
     * проверяет изменилось ли что-нибудь в полях редактирования
     *
     * @return true, если [DiscrepancyRequestModel.requestMap] отличается от [DiscrepancyRequestModel.initialRequestMap]
     */
    fun isChanged(): Boolean = requestMap != initialRequestMap

    /**
     * сохраняем текущее состояние полей редактирования
     * [DiscrepancyRequestModel.initialRequestMap] хранит состояние полей
     */
    fun saveInitialRequestState() {
        // The snapshot must not follow later edits to requestMap, or isChanged would never report
        // a difference. Map equality compares entries, so setting a field back to its saved value
        // makes isChanged false again.
        initialRequestMap = requestMap.toImmutableMap()
    }

    /**
     * сеттер
     * устанавливает значения поля "DiscrepancyWarning_Comment" в параметр item
     * и вызывает [validateRequest]
     *
     * @param item устанавливаемое значение
     *
     * вызывает [set] и [validateRequest]
     *
     * @see set
     * @see requestMap
     * @see validateRequest
     */
    fun setComment(item: String) =
        set("DiscrepancyWarning_Comment", item).also { validateRequest() }

    /**
     * геттер
     * возвращает значение поля "DiscrepancyWarning_Date" в миллисекундах
     *
     * @return время в миллисекундах или null, если поле пустое или не разбирается
     *
     * @see requestMap
     */
    fun getDate(): Long? {
        // Elvis binds tighter than >, so this reads (length ?: 0) > 0. A missing key and an empty
        // string both return null without parsing.
        return if (requestMap["DiscrepancyWarning_Date"]?.length ?: 0 > 0) {
            // A non-empty value still yields null when toISO8601DateOrNull returns null.
            requestMap["DiscrepancyWarning_Date"]?.toISO8601DateOrNull()?.time
        } else {
            null
        }
    }

    /**
     * сеттер
     * устанавливает значения поля "DiscrepancyWarning_Date" в параметр date
     * и вызывает [validateRequest]
     *
     * @param date устанавливаемое значение
     *
     * вызывает [set] и [validateRequest]
     *
     * @see requestMap
     * @see set
     */
    fun setDate(date: Date) = set("DiscrepancyWarning_Date", date.toISO8601Timestamp()).also { validateRequest() }

    /**
     * геттер
     * возвращает значение поля "DiscrepancyWarning_PhoneNumber"
     *
     * @return phoneNumber в String
     *
     * @see requestMap
     */
    fun getPhoneNumbers(): String? = requestMap["DiscrepancyWarning_PhoneNumber"]

    /**
     * сеттер
     * устанавливает значения поля "DiscrepancyWarning_PhoneNumber" в параметр item
     * и вызывает [validateRequest]
     *
     * @param item устанавливаемое значение
     *
     * вызывает [set] и [validateRequest]
     *
     * @see requestMap
     * @see set
     */
    fun setPhoneNumber(item: String? = null) = set("DiscrepancyWarning_PhoneNumber", item ?: "").also { validateRequest() }

    /**
     * сеттер
     * устанавливает значения поля "DiscrepancyWarning_TabNumber" в параметр item
     * и вызывает [validateRequest]
     *
     * @param item устанавливаемое значение
     */
    fun setTabNumber(item: String? = null) = set("DiscrepancyWarning_TabNumber", item ?: "").also { validateRequest() }

    /**
     * геттер
     * возвращает значение поля "DiscrepancyWarning_Type"
     *
     * @return type
     */
    fun getType(): String? = requestMap["DiscrepancyWarning_Type"]

    /**
     * сеттер
     * устанавливает значения поля "DiscrepancyWarning_Type" в параметр item
     * и вызывает [validateRequest]
     *
     * @param item устанавливаемое значение
     *
     * вызывает [set] и [validateRequest]
     *
     * @see requestMap
     * @see set
     */
    fun setType(item: String?) = set("DiscrepancyWarning_Type", item ?: "").also { validateRequest() }

    /**
     * сеттер
     * устанавливает значения поля "DiscrepancyWarning_ReAdded" в параметр item
     * и вызывает [validateRequest]
     *
     * @param item
     *
     * вызывает [set] и [validateRequest]
     *
     * @see requestMap
     * @see set
     */
    fun setReAdded(item: String?) = set("DiscrepancyWarning_ReAdded", item ?: "").also { validateRequest() }

    /**
     * сеттер
     * устанавливает значения поля "DiscrepancyWarning_CustomComment" в параметр item
     * и вызывает [validateRequest]
     *
     * @param item
     *
     * вызывает [set] и [validateRequest]
     *
     * @see requestMap
     * @see set
     */
    fun setCustomComment(item: String? = null) = set("DiscrepancyWarning_CustomComment", item ?: "").also { validateRequest() }

    /**
     * сеттер
     * устанавливает значения поля "DiscrepancyWarning_ReAddedComment" в параметр item
     * и вызывает [validateRequest]
     *
     * @param item
     *
     * вызывает [set] и [validateRequest]
     *
     * @see requestMap
     * @see set
     */
    fun setReAddedComment(item: String? = null) = set("DiscrepancyWarning_ReAddedComment", item ?: "").also { validateRequest() }

    /**
     * геттер
     * возвращает значение поля "DiscrepancyWarning_Title"
     *
     * @return title
     *
     * @see requestMap
     */
    fun getTitle(): String? = requestMap["DiscrepancyWarning_Title"]

    /**
     * геттер
     * возвращает значение поля "DiscrepancyWarning_Status"
     *
     * @return status
     *
     * @see requestMap
     */
    fun getStatus() = requestMap["DiscrepancyWarning_Status"]

    /**
     * сеттер
     * устанавливает значения поля "DiscrepancyWarning_Status" в параметр item
     * и вызывает [validateRequest]
     *
     * @param item устанавливаемое значение
     *
     * вызывает [set] и [validateRequest]
     *
     * @see requestMap
     * @see set
     */
    fun setStatus(item: String) = set("DiscrepancyWarning_Status", item).also { validateRequest() }

    /**
     * геттер
     * возвращает значение поля "ID"
     *
     * @return id
     *
     * @see requestMap
     */
    fun getId(): String? = requestMap["ID"]

    /**
     * сеттер
     * устанавливает значения поля "DiscrepancyWarning_DepartmentId" в параметр id
     * и вызывает [validateRequest]
     *
     * @param id
     *
     * вызывает [set] и [validateRequest]
     *
     * @see requestMap
     * @see set
     */
    fun setDepartmentId(id: Long? = null) = set("DiscrepancyWarning_DepartmentId", id?.toString() ?: "").also { validateRequest() }

    /**
     * сеттер
     * устанавливает значения поля "DiscrepancyWarning_Area" в параметр area
     * и вызывает [validateRequest]
     *
     * @param area
     *
     * вызывает [set] и [validateRequest]
     *
     * @see requestMap
     * @see set
     */
    fun setArea(area: String? = null) = set("DiscrepancyWarning_Area", area ?: "").also { validateRequest() }

    /**
     * сеттер
     * устанавливает значения поля "DiscrepancyWarning_XCoords" в параметр coords
     * и вызывает [validateRequest]
     *
     * @param coords
     *
     * вызывает [set] и [validateRequest]
     *
     * @see requestMap
     * @see set
     */
    fun setLongitude(coords: String? = null) = set("DiscrepancyWarning_XCoords", coords ?: "").also { validateRequest() }

    /**
     * сеттер
     * устанавливает значения поля "DiscrepancyWarning_YCoords" в параметр coords
     * и вызывает [validateRequest]
     *
     * @param coords
     *
     * вызывает [set] и [validateRequest]
     *
     * @see requestMap
     * @see set
     */
    fun setLatitude(coords: String? = null) = set("DiscrepancyWarning_YCoords", coords ?: "").also { validateRequest() }

    /**
     * Both factories build the same 17 keys and never store null. Each absent source value becomes
     * "", which validation then treats as unfilled.
     */
    companion object {

        /**
         * возвращает пустой список полей [requestMap] для редактирования объекта [DiscrepancyModel]
         *
         * @see requestMap
         * @see DiscrepancyModel
         *
         * @return DiscrepancyRequestModel с пустыми полями
         */
        fun empty() =
            DiscrepancyRequestModel(
                mutableMapOf(
                    "DiscrepancyWarning_Comment" to "",
                    "DiscrepancyWarning_Date" to "",
                    "DiscrepancyWarning_FixComment" to "",
                    "DiscrepancyWarning_PhoneNumber" to "",
                    "DiscrepancyWarning_Status" to "",
                    "DiscrepancyWarning_TabNumber" to "",
                    "DiscrepancyWarning_Title" to "",
                    "DiscrepancyWarning_Type" to "",
                    "DiscrepancyWarning_UserId" to "",
                    "ID" to "",
                    "DiscrepancyWarning_isEditable" to "",
                    "DiscrepancyWarning_ReAdded" to "",
                    "DiscrepancyWarning_CustomComment" to "",
                    "DiscrepancyWarning_ReAddedComment" to "",
                    "DiscrepancyWarning_DepartmentId" to "",
                    "DiscrepancyWarning_XCoords" to "",
                    "DiscrepancyWarning_YCoords" to ""
                )
            )

        /**
         * создание списка полей [requestMap] для редактирования объекта [DiscrepancyModel]
         * на основе объекта [discrepancy]
         *
         * @see requestMap
         * @see DiscrepancyModel
         *
         * @param discrepancy исходный объект [DiscrepancyModel]
         *
         * @return DiscrepancyRequestModel
         */
        fun byDiscrepancy(discrepancy: DiscrepancyModel) = DiscrepancyRequestModel(
            mutableMapOf(
                "DiscrepancyWarning_Comment" to (discrepancy.discrepancyWarningComment ?: ""),
                "DiscrepancyWarning_Date" to (discrepancy.discrepancyWarningDate ?: ""),
                "DiscrepancyWarning_FixComment" to (discrepancy.discrepancyWarningFixComment
                    ?: ""),
                "DiscrepancyWarning_PhoneNumber" to (discrepancy.discrepancyWarningPhoneNumber
                    ?: ""),
                "DiscrepancyWarning_Status" to (discrepancy.discrepancyWarningStatus ?: ""),
                "DiscrepancyWarning_TabNumber" to (discrepancy.discrepancyWarningTabNumber ?: ""),
                "DiscrepancyWarning_Title" to (discrepancy.discrepancyWarningTitle ?: ""),
                "DiscrepancyWarning_Type" to (discrepancy.discrepancyWarningType ?: ""),
                "DiscrepancyWarning_UserId" to (discrepancy.discrepancyWarningUserId?.toString()
                    ?: ""),
                "ID" to (discrepancy.discrepancyWarningId?.toString() ?: ""),
                "DiscrepancyWarning_isEditable" to
                        (discrepancy.discrepancyWarningIsEditable?.toString() ?: ""),
                "DiscrepancyWarning_ReAdded" to (discrepancy.discrepancyWarningReAdded?.toString()
                    ?: ""),
                "DiscrepancyWarning_CustomComment" to (discrepancy.discrepancyWarningCustomComment
                    ?: ""),
                "DiscrepancyWarning_ReAddedComment" to (discrepancy.discrepancyWarningReAddedComment
                    ?: ""),
                "DiscrepancyWarning_DepartmentId" to (discrepancy.discrepancyWarningDepartmentId ?: ""),
                "DiscrepancyWarning_XCoords" to (discrepancy.warningXCoords ?: ""),
                "DiscrepancyWarning_YCoords" to (discrepancy.warningYCoords ?: "")
            )
        )

    }

}
