/*
 * Builds the JSON body for creating or editing a hazard statement, and holds every value to be
 * sent in one map keyed by the companion constants. Each setter writes its field into that map,
 * and most then rerun validateRequest. validateRequest combines a set of rule checks, sends the
 * overall result to the required-field listeners and sends the stop-work result to the stop-work
 * listeners. The selected type, kind, classifier, risk category, real phone number and media files
 * are also kept in fields outside the map, because the checks read them. Callers get an instance
 * from createNewRequest or editRequest, call setters, and then take getRequestMapForSending, or
 * requestMapForEditing, which sends only the keys that differ from the snapshot taken in
 * editRequest.
 */
package com.teltenia.mcs.data_layer.request_body.hazard_statement

import com.teltenia.mcs.data_layer.enums.hazard_statement.HazardRiskCategoryType
import com.teltenia.mcs.data_layer.enums.hazard_statement.HazardTypeCode
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardKind
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardStatement
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardType
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The constructor is private, so instances come only from createNewRequest, which starts with an
 * empty map, or from editRequest, which fills the map from a stored statement. requestMap is a var
 * so that editRequest can give the cloned snapshot a map of its own.
 */
class HazardStatementRequest private constructor(private var requestMap: MutableMap<String, Any?>) : Cloneable {


    /**
     * isPhoneNumberValid reads this phone value, but it is never written to the map, so it affects
     * validation and not the body. setRealPhoneNumber changes it without revalidating.
     */
    private var realPhoneNumber: String? = null

    /**
     * The map holds these selections only as ids, so the checks read typeCode, kind, classifier
     * and riskCategory from these fields; riskCategory never enters the map.
     */
    private var type: HazardType? = null
    private var typeCode: HazardTypeCode? = null
    private var classifier: HazardKind? = null
    private var kind: HazardKind? = null
    private var riskCategory: HazardRiskCategoryType? = null

    /**
     * Only editRequest sets these mode flags, one or the other depending on isResponsible.
     * isEditState changes whether isKindsValid requires a kind or a classifier, and
     * isEditByResponsibleState turns on the stop-work and rating checks.
     */
    private var isEditState: Boolean = false
    private var isEditByResponsibleState: Boolean = false

    /**
     * Notifications run synchronously, in registration order, inside whichever setter triggered
     * validation; a listener added twice is called twice, and unregistering removes one
     * occurrence.
     */
    private val requiredFieldChangeListeners: MutableList<HazardRequestRequiredFieldChangeListener> =
        mutableListOf()
    private val isStopWorkingValidChangeListeners: MutableList<HazardRequestIsStopWorkingValidListener> =
        mutableListOf()


    fun registerRequiredFieldChangeListener(listener: HazardRequestRequiredFieldChangeListener) {
        requiredFieldChangeListeners.add(listener)
    }

    fun unregisterRequiredFieldChangeListener(listener: HazardRequestRequiredFieldChangeListener) {
        requiredFieldChangeListeners.remove(listener)
    }

    fun registerStopWorkingChangeListener(listener: HazardRequestIsStopWorkingValidListener) {
        isStopWorkingValidChangeListeners.add(listener)
    }

    fun unregisterStopWorkingChangeListener(listener: HazardRequestIsStopWorkingValidListener) {
        isStopWorkingValidChangeListeners.remove(listener)
    }

    private fun onRequestValidChange(isValid: Boolean) {
        requiredFieldChangeListeners.forEach { listener -> listener.onValidChange(isValid) }
    }

    private fun onStopWorkValidChange(isValid: Boolean) {
        isStopWorkingValidChangeListeners.forEach { listener ->
            listener.onStopWorkingValidChange(
                isValid
            )
        }
    }

    // "detection_date" - Дата выявления опасного события
    fun setDate(date: Long) {
        requestMap[DATE] = date
        validateRequest()
    }

    // "detection_time" - Время возникновения опасного события
    fun setTime(time: String) {
        requestMap[TIME] = time
        validateRequest()
    }

    fun setAnonymousity(isAnonymous: Boolean) {
        requestMap[ANONYMOUS] = isAnonymous
        validateRequest()
    }

    /**
     * A missing key reads as not anonymous.
     */
    fun getAnonymousity() = requestMap[ANONYMOUS] as Boolean? ?: false

    fun setRealPhoneNumber(realPhoneNumber: String?) {
        this.realPhoneNumber = realPhoneNumber
    }

    // "detection_person_phone" - Номер выявившего
    fun setPhone(phone: String?) {

        // A null phone is stored as an empty string, so the key is always present; validateRequest
        // does not check PHONE and judges realPhoneNumber instead.
        if (phone != null)
            requestMap[PHONE] = phone
        else
            requestMap[PHONE] = ""

        validateRequest()
    }

    fun getPhone() = requestMap[PHONE] as String?

    // "location_depth_1" - ID площадки
    fun setFacilityID(locationID: Int?) {
        // A null id becomes 0, and the facility check only tests for non-null, so 0 passes.
        if (locationID != null)
            requestMap[FACILITY] = locationID
        else
            requestMap[FACILITY] = 0
        validateRequest()
    }

    fun getFacilityID() = requestMap[FACILITY] as Int?

    // "location_depth_2" - ID подразделения
    fun setDivisionID(locationID: Int?) {
        // Both null and 0 store 0, which isDivisionValid rejects; for example, setDivisionID(null)
        // keeps the request invalid until a non-zero id is set.
        if (locationID != null && locationID != 0)
            requestMap[DIVISION] = locationID
        else
            requestMap[DIVISION] = 0

        validateRequest()
    }

    fun getDivisionID() = requestMap[DIVISION] as Int?

    // "location_depth_3" - ID участка
    fun setPlotID(locationID: Int?) {
        // A null plot is stored as 0, and no validation runs here.
        if (locationID != null)
            requestMap[PLOT] = locationID
        else
            requestMap[PLOT] = 0
    }

    // "hazard_event_type" - ID типа опасного события
    fun setType(type: HazardType) {
        // The map gets only the id; typeCode is kept because isKindsValid, isRuleBreakerValid,
        // isRatingValid, isFixedOnTheSpotValid and isStopWorkValid all branch on it.
        requestMap[TYPE] = type.id
        this.type = type
        this.typeCode = type.getTypeCode()

        validateRequest()
    }

    fun getType() = type

    fun getTypeCode() = typeCode

    // "hazard_event_classifier" - ID классификатора опасного события (Когда тип опасного события - НС)
    fun setClassifier(hazardClassifier: HazardKind?) {
        // A classifier whose id is null leaves the previous map value in place while the field
        // still changes, and validation reads the field. A null classifier stores an explicit
        // null, which is serialized as JSON null.
        if (hazardClassifier != null) {
            if (hazardClassifier.id != null)
                requestMap[CLASSIFIER] = hazardClassifier.id
        } else {
            requestMap[CLASSIFIER] = null
        }

        this.classifier = hazardClassifier
        validateRequest()
    }

    fun getClassifier() = classifier

    // "hazard_event_kind" - ID вида опасного события (Когда тип опасного события - ОД или ОУ)
    fun setKind(kind: HazardKind?) {
        // Follows the same rules as setClassifier, applied to KIND and the kind field.
        if (kind != null) {
            if (kind.id != null)
                requestMap[KIND] = kind.id
        } else {
            requestMap[KIND] = null
        }
        this.kind = kind
        validateRequest()
    }

    fun getKind() = kind

    // "hazard_event_kind_other" - Текст "Другое", если вид опасного события - "Другое"
    fun setKindOther(other: String) {
        // Any non-null string, including an empty one, satisfies the "other" text rule in
        // isKindsValid.
        requestMap[KIND_OTHER] = other
        validateRequest()
    }

    // "hazard_description" - Описание опасного события
    fun setDescription(description: String) {
        // validateRequest requires the description to be non-null and non-empty.
        requestMap[DESCRIPTION] = description
        validateRequest()
    }

    // "agree_kvo_od" - Согласовано с КВО (Когда выбрано НС)
    fun setIsOD(isOD: Boolean) {
        requestMap[IS_OD] = isOD
    }

    // "workers_number" - Число работающих на участке
    fun setWorkersNumber(workersNumber: Int?) {
        // With serializeNulls, a null value is sent as JSON null.
        requestMap[WORKERS_NUMBER] = workersNumber
    }

    // "taken_action" - Предпринятые первоочередные действия
    fun setTakenAction(takenAction: String) {
        requestMap[TAKEN_ACTION] = takenAction
    }

    // "detection_person_corrective_measures" - Мероприятия выявившего для устранения (Если я не ОТВЕТСТВЕННЫЙ)
    fun setCorrectiveMeasures(correctiveMeasures: String) {
        requestMap[CORRECTIVE_MEASURES] = correctiveMeasures
    }

    /**
     * A null list becomes an empty list, so the key always holds a list.
     */
    fun setBase64Photo(base64Photos: List<String>?) {
        if (base64Photos != null)
            requestMap[PHOTO] = base64Photos
        else
            requestMap[PHOTO] = emptyList<String>()
    }

    // "hazard_photo" - Фото во время создания заявки на ОС
    fun setPhoto(photos: List<MediaFile>) {
        // The MediaFile list is stored outside the map and is never sent; only the base64 strings
        // from setBase64Photo go into the body.
        this.photos = photos
        validateRequest()
    }

    /**
     * Writes into the companion snapshot, not into this request, so that prepareRequestForEditing
     * and checkWereChangesImplemented compare PHOTO against these values.
     */
    fun setPreEditRequestBase64Photo(base64Photos: List<String>?) {
        if (base64Photos != null)
            preEditRequest.requestMap[PHOTO] = base64Photos
        else
            preEditRequest.requestMap[PHOTO] = emptyList<String>()
    }

    private var photos: List<MediaFile> = emptyList()
    fun getPhotos() = photos


    // "request_from" - ID инициатора(Если я не ОТВЕТСТВЕННЫЙ); null - сам заявитель
    fun setFrom(senderBitrixID: Int?) {
        // A null id removes the key, so FROM is left out of the body instead of being sent as
        // null.
        if (senderBitrixID != null) requestMap[FROM] = senderBitrixID else requestMap.remove(FROM)
    }

    // "is_external_user" - Подрядчик (Если тип опасного события - "Нарушение ПКВОУ (ДД)")
    fun setExternalUser(isExternalUser: Boolean) {
        // Turning the external flag off drops COMPANY_VIOLATED from the map, so for KPB
        // isRuleBreakerValid then checks only RULE_BREAKER.
        requestMap[IS_EXTERNAL] = isExternalUser
        if (!isExternalUser) requestMap.remove(COMPANY_VIOLATED)

        validateRequest()
    }

    fun getExternalUser() = requestMap[IS_EXTERNAL] as Boolean? ?: false

    // "company_violated" - Фирма, чьи самоделися и бармалейки разрушили ПКВОУ
    fun setCompanyViolated(company: String?) {

        // A null company becomes "", which isRuleBreakerValid rejects for an external user.
        if (company != null)
            requestMap[COMPANY_VIOLATED] = company
        else
            requestMap[COMPANY_VIOLATED] = ""

        validateRequest()
    }

    // "kpb_user" - ID нарушитель (Когда тип опасного события - "Нарушение ПКВОУ (ДД)")
    fun setRuleBreaker(ruleBreaker: String?) {
        requestMap[RULE_BREAKER] = ruleBreaker
        validateRequest()
    }

    // "stop_work" - Работа остановлена (Если я не ОТВЕТСТВЕННЫЙ)
    fun setStopWork(isWorkStopped: Boolean) {

        // Stored as the Int 1 or 0, which is what isStopWorkValid compares against. No validation
        // runs here, so the change takes effect at the next validating setter.
        if (isWorkStopped)
            requestMap[STOP_WORK] = 1
        else
            requestMap[STOP_WORK] = 0
    }

    // "fixed_on_the_spot" - Устранено на месте
    fun setFixedOnTheSpot(isFixedOnTheSpot: Boolean) {
        // While this key is absent, isFixedOnTheSpotValid skips its rule.
        requestMap[FIXED_ON_THE_SPOT] = isFixedOnTheSpot
        validateRequest()
    }

    // "event_rating_probability" - Вероятность
    fun setProbability(probability: Int?) {
        // In responsible editing of DANGEROUS_CONDITION, isRatingValid needs probability, severity
        // and frequency all non-null.
        requestMap[PROBABILITY] = probability
        validateRequest()
    }

    fun getProbability() = requestMap[PROBABILITY] as Int?

    // "event_rating_severity" - Тяжесть последствий
    fun setSeverity(severity: Int?) {
        requestMap[SEVERITY] = severity
        validateRequest()
    }

    fun getSeverity() = requestMap[SEVERITY] as Int?

    // "event_rating_frequency" - Числоштатных единиц, находящихся в зоне возможностью ОС
    fun setFrequency(frequency: Int?) {
        requestMap[FREQUENCY] = frequency
        validateRequest()
    }

    fun getFrequency() = requestMap[FREQUENCY] as Int?

    // "general_rating" - Итоговая оценка степени опасности
    fun setRating(rating: Int) {
        requestMap[RATING] = rating
    }

    fun setRiskCategory(riskCategory: HazardRiskCategoryType?) {
        // Only isStopWorkValid reads this value; it is not part of the body.
        this.riskCategory = riskCategory
        validateRequest()
    }

    fun getRiskCategory() = riskCategory

    // "rating_comment" - Комментарий к оценке степени опасности
    fun setRatingComment(ratingComment: String) {
        requestMap[RATING_COMMENT] = ratingComment
    }

    // "causes" - Причины опасного события (Если я не ОТВЕТСТВЕННЫЙ)
    fun setCauses(causes: String) {
        requestMap[CAUSES] = causes
    }

    // "immediate_action_taken" - Предпринятые немедленные действия (Если я не ОТВЕТСТВЕННЫЙ)
    fun setImmediateTakenAction(immediateAction: String) {
        requestMap[IMMEDIATE_TAKEN_ACTION] = immediateAction
    }

    // "taken_measures" - Мероприятия, принимаемые для устранения и недопущения повторения(Если я не ОТВЕТСТВЕННЫЙ)
    fun setTakenMeasure(takenMeasure: String) {
        requestMap[TAKEN_MEASURE] = takenMeasure
    }

    // "performance_report" - Отчет о выполнении
    fun setReport(report: String) {
        requestMap[REPORT] = report
    }

    // "performance_report_photo" - фото отчета о вполнении (Если требуется закрытие на месте)
    fun setBase64ReportPhoto(base64Photos: List<String>?) {
        // Report photos feed isFixedOnTheSpotValid, so this setter revalidates.
        if (base64Photos != null)
            requestMap[REPORT_PHOTO] = base64Photos
        else
            requestMap[REPORT_PHOTO] = emptyList<String>()
        validateRequest()
    }

    /**
     * Like setPreEditRequestBase64Photo, this writes into the companion snapshot, here under
     * REPORT_PHOTO.
     */
    fun setPreEditRequestBase64ReportPhoto(base64Photos: List<String>?) {
        if (base64Photos != null)
            preEditRequest.requestMap[REPORT_PHOTO] = base64Photos
        else
            preEditRequest.requestMap[REPORT_PHOTO] = emptyList<String>()
    }

    private var reportPhotos: List<MediaFile> = emptyList()
    fun setReportPhoto(photos: List<MediaFile>) {
        this.reportPhotos = photos
    }

    fun getReportPhotos() = reportPhotos

    // "comments" - Комментарий
    fun setComments(comments: String) {
        requestMap[COMMENTS] = comments
    }

    // "elimination_term" - Срок устранения
    fun setEliminationTerm(eliminationTerm: Long) {
        requestMap[ELIMINATION_TERM] = eliminationTerm
    }

    // "reason_postponing_elimination_list" - Причина переноса срока устранения. Документ-основание.
    fun setReasonPostponingVariant(reasonPostponingVariantIndex: Int?) {
        requestMap[REASON_POSTPONING] = reasonPostponingVariantIndex
    }

    // "reason_elimination" - Причина переноса срока устранения, поле при вводе в ручную
    fun setReasonElimination(reasonElimination: String?) {
        requestMap[REASON_ELIMINATION] = reasonElimination
    }

    // "responsibles" - Ответсвенные
    fun setResponsibles(responsibles: List<Int>) {
        requestMap[RESPONSIBLES] = responsibles
    }

    @Suppress("UNCHECKED_CAST")
    fun getResponsibles(): List<Int> {
        // Keeps only the elements that are Int or null before the unchecked cast; a missing key
        // gives an empty list.
        return requestMap[RESPONSIBLES]?.let {
            (it as List<*>).filter { elem -> elem == null || elem is Int } as List<Int>
        } ?: emptyList()
    }

    /**
     * Every check is stored in its own variable before the results are combined, so
     * isStopWorkValid runs and notifies its listeners on every call. A chain of && would skip it
     * once an earlier check failed.
     */
    private fun validateRequest() {
        val isTypeValid: Boolean = requestMap[TYPE] != null
        val isDateValid: Boolean = requestMap[DATE] != null
        val isTimeValid: Boolean = requestMap[TIME] != null
        val isFacilityValid: Boolean = requestMap[FACILITY] != null
        // setDivisionID writes 0 when there is no division, so 0 fails here.
        val isDivisionValid: Boolean = requestMap[DIVISION] != null && requestMap[DIVISION] != 0
        val isDescriptionValid: Boolean =
            requestMap[DESCRIPTION] != null && requestMap[DESCRIPTION] != ""
        val isKindsValid = isKindsValid()
        val isPhoneValid = isPhoneNumberValid()
        val isRulebreakerValid = isRuleBreakerValid()
        val isRatingValid = isRatingValid()
        val isFixedOnTheSpotValid = isFixedOnTheSpotValid()
        val isStopWorkingValid = isStopWorkValid()

        onRequestValidChange(
            isTypeValid
                    && isDateValid
                    && isTimeValid
                    && isFacilityValid
                    && isDivisionValid
                    && isDescriptionValid
                    && isKindsValid
                    && isPhoneValid
                    && isRulebreakerValid
                    && isRatingValid
                    && isFixedOnTheSpotValid
                    && isStopWorkingValid
        )
    }

    /**
     * Only responsible editing applies this rule. Example: STOP_WORK 1 with DANGEROUS_CONDITION
     * and riskCategory null gives false; with HIGH_RISK it gives true. In every other case the
     * result is true, and it is sent to the stop-work listeners before being returned.
     */
    private fun isStopWorkValid(): Boolean {
        var isStopWorkValid = true
        if (isEditByResponsibleState) {
            val isStopWork = requestMap[STOP_WORK] == 1
            val isStopWorking = isStopWork && typeCode == HazardTypeCode.DANGEROUS_CONDITION

            if (isStopWorking)
                isStopWorkValid =
                    riskCategory == HazardRiskCategoryType.HIGH_RISK || riskCategory == HazardRiskCategoryType.FATAL_RISK
        }
        onStopWorkValidChange(isStopWorkValid)

        return isStopWorkValid
    }

    private fun isKindsValid(): Boolean {
        // If either selection has code "OTHER", KIND_OTHER must be non-null.
        val isOther = kind?.code == "OTHER" || classifier?.code == "OTHER"
        val isOtherTextFieldFilled = !(isOther && requestMap[KIND_OTHER] == null)

        // isKPB is true when typeCode is neither KPB nor WITH_HAZARD, and also when typeCode is
        // null.
        val isKPB = typeCode != HazardTypeCode.KPB && typeCode != HazardTypeCode.WITH_HAZARD

        // Non-responsible editing of such a type needs only a classifier. Every other case needs a
        // kind plus any "other" text. Example: a new request with kind code "OTHER" and KIND_OTHER
        // unset gives false.
        return if (isEditState && isKPB)
            classifier != null
        else
            kind != null && isOtherTextFieldFilled
    }

    // очень странная логика работы этого метода, менять надо с ОСТОРОЖНОСТЬЮ
    fun isPhoneNumberValid(): Boolean {
        // The result depends only on realPhoneNumber and ANONYMOUS. Examples: anonymous with no
        // number gives true; a number of exactly 10 characters gives true whether anonymous or
        // not; anonymous with 9 characters gives false.
        return if (realPhoneNumber.isNullOrEmpty() && getAnonymousity())
            true
        else if (realPhoneNumber?.length == PHONE_NUMBER_LENGTH)
            true
        else
            false

    }

    private fun isRuleBreakerValid(): Boolean {
        // Only KPB and DANGEROUS_ACTION constrain the violator. For an external user, both
        // RULE_BREAKER and COMPANY_VIOLATED must differ from "". For an internal user, KPB needs a
        // non-null RULE_BREAKER and DANGEROUS_ACTION needs nothing.
        return when (typeCode) {
            HazardTypeCode.KPB -> {
                if (getExternalUser())
                    requestMap[RULE_BREAKER] != "" && requestMap[COMPANY_VIOLATED] != ""
                else
                    requestMap[RULE_BREAKER] != null
            }
            HazardTypeCode.DANGEROUS_ACTION -> {
                if (getExternalUser())
                    requestMap[RULE_BREAKER] != "" && requestMap[COMPANY_VIOLATED] != ""
                else
                    true
            }
            else -> true
        }
    }

    private fun isRatingValid(): Boolean {
        // Only non-null is tested, so a value of 0 counts as filled.
        val isAllRatingFieldsFilled = requestMap[FREQUENCY] != null
                && requestMap[PROBABILITY] != null
                && requestMap[SEVERITY] != null
        // проверяем заполнены ли поля, если редактирует ответственный, заявка на НС
        return !isEditByResponsibleState || typeCode != HazardTypeCode.DANGEROUS_CONDITION
                || isAllRatingFieldsFilled
    }

    private fun isFixedOnTheSpotValid(): Boolean {
        // Because && binds tighter than ||, this passes when the spot is not fixed, or the type is
        // DANGEROUS_ACTION, or the type is DANGEROUS_CONDITION with a non-empty REPORT_PHOTO list.
        // Any non-false value counts as fixed. Example: DANGEROUS_CONDITION, fixed, empty report
        // list gives false.
        return if (requestMap[FIXED_ON_THE_SPOT] != null) {
            val isFixedOnTheSpot = requestMap[FIXED_ON_THE_SPOT] != false
            // устранение на месте допустимо для ОД, а для НС - только с фото отчета о выполнении
            (!isFixedOnTheSpot || typeCode == HazardTypeCode.DANGEROUS_ACTION
                    || typeCode == HazardTypeCode.DANGEROUS_CONDITION
                    && requestMap[REPORT_PHOTO] != null
                    && requestMap[REPORT_PHOTO] != emptyList<Any>())
        } else true
    }

    /**
     * Sends the whole current map.
     */
    fun getRequestMapForSending(): RequestBody {
        return prepareRequestForSending(requestMap)
    }

    /**
     * Object.clone copies field references, so the clone shares requestMap and the listener lists
     * until editRequest replaces its map; Cloneable keeps the call from throwing
     * CloneNotSupportedException.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun prepareRequestForSending(map: Map<String, Any?>): RequestBody {

        // A new Moshi instance is built on every call. serializeNulls writes null entries as JSON
        // null instead of dropping them, and the reified adapter function is experimental, which
        // is why the method needs OptIn.
        val moshi = Moshi.Builder().build()
        val requestAdapter = moshi.adapter<Map<String, Any?>>()
            .serializeNulls()

        return requestAdapter.toJson(map).toRequestBody(JSON_MEDIA_TYPE.toMediaTypeOrNull())
    }

    fun checkWereChangesImplemented(): Boolean {
        // Map equality compares entries by value, so a field set back to its original value counts
        // as unchanged; the comparison is against the snapshot from the latest editRequest.
        return requestMap != preEditRequest.requestMap
    }

    /**
     * Rebuilt on every read.
     */
    val requestMapForEditing: RequestBody
        get() = prepareRequestForEditing()


    // отправляются только поля, изменённые после начала редактирования
    private fun prepareRequestForEditing(): RequestBody {

        val preparedMap: MutableMap<String, Any?> = mutableMapOf()

        // A key counts as changed when its value differs from the snapshot's, and a key missing
        // from the snapshot compares as null. Keys removed from requestMap are not sent. Example:
        // if only DESCRIPTION changed from "a" to "b", the body is {"hazard_description":"b"}.
        requestMap.forEach {
            val isChanged: Boolean = preEditRequest.requestMap[it.key] != it.value
            if (isChanged)
                preparedMap[it.key] = it.value

        }
        return prepareRequestForSending(preparedMap)
    }

    companion object {

        /**
         * These are the JSON keys of the body; setters and mapStatementToRequest store values
         * under them.
         */
        const val TYPE = "hazard_event_type"
        const val DATE = "detection_date"
        const val TIME = "detection_time"
        const val ANONYMOUS = "anonymous_request"
        const val PHONE = "detection_person_phone"

        const val FACILITY = "location_depth_1"
        const val DIVISION = "location_depth_2"
        const val PLOT = "location_depth_3"

        const val CLASSIFIER = "hazard_event_classifier"
        const val KIND = "hazard_event_kind"
        const val KIND_OTHER = "hazard_event_kind_other"
        const val IS_OD = "agree_kvo_od"
        const val COMPANY_VIOLATED = "company_violated"
        const val DESCRIPTION = "hazard_description"
        const val PHOTO = "hazard_photo"
        const val WORKERS_NUMBER = "workers_number"
        const val TAKEN_ACTION = "taken_action"
        const val CORRECTIVE_MEASURES = "detection_person_corrective_measures"

        const val FROM = "request_from"
        const val IS_EXTERNAL = "is_external_user"
        const val RULE_BREAKER = "kpb_user"
        const val STOP_WORK = "stop_work"
        const val FIXED_ON_THE_SPOT = "fixed_on_the_spot"

        const val PROBABILITY = "event_rating_probability"
        const val SEVERITY = "event_rating_severity"
        const val FREQUENCY = "event_rating_frequency"
        const val RATING = "general_rating"
        const val RATING_COMMENT = "rating_comment"

        const val CAUSES = "causes"
        const val IMMEDIATE_TAKEN_ACTION = "immediate_action_taken"
        const val TAKEN_MEASURE = "taken_measures"
        const val REPORT = "performance_report"
        const val REPORT_PHOTO = "performance_report_photo"
        const val COMMENTS = "comments"

        const val ELIMINATION_TERM = "elimination_term"
        const val REASON_POSTPONING = "reason_postponing_elimination_list"
        const val REASON_ELIMINATION = "reason_elimination"
        const val RESPONSIBLES = "responsibles"

        /**
         * PHONE_NUMBER_LENGTH is the exact realPhoneNumber length that isPhoneNumberValid accepts.
         */
        private const val JSON_MEDIA_TYPE = "application/json; charset=utf-8"
        private const val PHONE_NUMBER_LENGTH = 10

        /**
         * Starts with an empty map and both mode flags false; no validation runs until the first
         * validating setter.
         */
        fun createNewRequest(): HazardStatementRequest {

            return HazardStatementRequest(mutableMapOf())
        }

        /**
         * The snapshot lives in the companion, so every instance shares one; each editRequest
         * replaces it, and the two edit comparisons on any instance use the latest one.
         */
        private var preEditRequest = createNewRequest()

        fun editRequest(statement: HazardStatement, isResponsible: Boolean): HazardStatementRequest {
            val request = if (isResponsible)
                mapStatementToRequest(statement, true)
            else
                mapStatementToRequest(statement, false)

            // The flag is set before cloning so the snapshot has the same mode; mapping already
            // ran its validating setters with both flags false.
            if (isResponsible)
                request.isEditByResponsibleState = true
            else
                request.isEditState = true

            // The clone shares requestMap, so the map is copied at once; without the copy, later
            // setters would also change the snapshot and no edit would appear.
            preEditRequest = request.clone() as HazardStatementRequest
            preEditRequest.requestMap = preEditRequest.requestMap.toMutableMap()

            // Revalidates now that the mode flag is set, because isKindsValid, isRatingValid and
            // isStopWorkValid depend on it.
            request.validateRequest()
            return request
        }

        /**
         * The map is filled straight from the statement, so setter defaults such as 0 for a
         * missing division do not apply. Responsibles without bitrixId are dropped, and only the
         * first cause is kept.
         */
        private fun mapStatementToRequest(statement: HazardStatement, isResponsible: Boolean) =
                with(HazardStatementRequest(
                        mutableMapOf<String, Any?>(

                                // Общая информация - описание ОС
                                RESPONSIBLES to statement.responsibles?.mapNotNull { responsible ->
                                    responsible.bitrixId
                                },
                                DATE to statement.detectionDate,
                                TIME to statement.detectionTime,
                                ANONYMOUS to (statement.anonymousRequest ?: false),
                                PHONE to statement.detectionPersonPhone,
                                FACILITY to statement.locationDepth1?.id,
                                DIVISION to statement.locationDepth2?.id,

                                // Характер опасного события
                                KIND_OTHER to statement.hazardEventKindOther,
                                IS_EXTERNAL to statement.isExternalUser,
                                DESCRIPTION to statement.hazardDescription,

                                WORKERS_NUMBER to statement.workersNumber,
                                TAKEN_ACTION to statement.takenAction,
                                CORRECTIVE_MEASURES to statement.detectionPersonCorrectiveMeasures,

                                // Оценка риска
                                PROBABILITY to statement.eventRatingProbability,
                                SEVERITY to statement.eventRatingSeverity,
                                FREQUENCY to statement.eventRatingFrequency,
                                RATING to statement.generalRating,
                                RATING_COMMENT to statement.ratingComment,

                                // Мероприятия по устранению
                                CAUSES to statement.causes?.firstOrNull(),
                                IMMEDIATE_TAKEN_ACTION to statement.immediateActionTaken,
                                TAKEN_MEASURE to statement.takenMeasures,
                                REPORT to statement.performanceReport,
                                COMMENTS to statement.comments,

                                // Срок устранения
                                ELIMINATION_TERM to statement.eliminationTerm,
                                REASON_ELIMINATION to statement.reasonElimination,
                                IS_OD to statement.isOD,
                        )))
                {
                    // Keeps digits and '.', then drops the first character. Example: "+7 (912)
                    // 345-67-89" becomes "79123456789" and then "9123456789", ten characters,
                    // which isPhoneNumberValid accepts.
                    realPhoneNumber = statement.detectionPersonPhone?.filter { it.isDigit() || it == '.' }?.drop(1)
                    // setType also sets typeCode, which the following branches and the checks
                    // read.
                    statement.hazardEventType?.let { setType(it) }
                    // Responsible editing loads both the classifier and the first kind. Other
                    // editing loads only the selection that fits the type: the kind for KPB or
                    // WITH_HAZARD, and the classifier otherwise.
                    if (isResponsible) {
                        statement.hazardEventClassifier?.let { setClassifier(HazardKind(it.id, it.name)) }
                        statement.hazardEventKind?.firstOrNull()?.let { setKind(HazardKind(it.id, it.name)) }
                    } else {
                        // Derives typeCode again, so it is null when the statement has no type.
                        typeCode = statement.hazardEventType?.getTypeCode()

                        when (typeCode) {
                            HazardTypeCode.KPB,
                            HazardTypeCode.WITH_HAZARD -> {
                                // Характер опасного события
                                statement.hazardEventKind?.firstOrNull()?.let { setKind(HazardKind(it.id, it.name)) }
                            }
                            else -> {
                                // Характер опасного события
                                statement.hazardEventClassifier?.let { setClassifier(HazardKind(it.id, it.name)) }
                            }
                        }
                    }

                    // The value is lowercased with the default locale before comparing to "y". Any
                    // other value, or none, leaves STOP_WORK out of the map rather than storing 0.
                    val stopWorkStatus = statement.stopWork?.xmlId?.lowercase(Locale.getDefault())
                    if (stopWorkStatus == "y")
                        setStopWork(true)

                    // External violators are stored by name and company. Internal ones are stored
                    // by user id as a string, or null if it is missing, which fails the internal
                    // KPB check.
                    if (statement.isExternalUser == true) {
                        setRuleBreaker(statement.nameViolated)
                        setCompanyViolated(statement.companyViolated)
                    } else {
                        setRuleBreaker(statement.ruleBreaker?.bitrixUserId?.toString())
                    }
                    // with returns this receiver as the built request.
                    this
                }
    }
}
