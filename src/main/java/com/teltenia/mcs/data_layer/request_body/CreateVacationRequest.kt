/*
 * Holds the body of a vacation request and checks whether it is complete enough to send. The
 * Employee-valued properties keep the chosen people, and their setters copy each person's userCode
 * into the matching @Expose code field, so the two always change together. The transfer helpers
 * create a VacationTransfer and its reason on demand. isValid checks a normal request and
 * isTransferValid checks a transfer request. isValid also depends on the current time through
 * checkVacationDelayAgreedIsRequired.
 */
package com.teltenia.mcs.data_layer.request_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.enums.VacationRequestKind
import com.teltenia.mcs.data_layer.model.vacation.VacationRequest
import com.teltenia.mcs.data_layer.model.vacation.VacationTransfer
import com.teltenia.mcs.data_layer.model.vacation.VacationTransferFormat
import com.teltenia.mcs.data_layer.model.vacation.VacationTransferReason
import com.teltenia.mcs.extension.daysDiff

class CreateVacationRequest {
    @SerializedName("approverUserCode")
    @Expose
    private var approverUserCode: String? = null

    @SerializedName("endDate")
    @Expose
    var endDate: Long? = null

    @SerializedName("endDateParts")
    @Expose
    var endDateParts: Long? = null

    @SerializedName("functionalManagerUserCode")
    @Expose
    private var functionalManagerUserCode: String? = null

    @SerializedName("otherSignerUserCodes")
    @Expose
    private val otherSignerUserCodes = mutableListOf<String?>()

    @SerializedName("startDate")
    @Expose
    var startDate: Long? = null

    @SerializedName("startDateParts")
    @Expose
    var startDateParts: Long? = null

    @SerializedName("substituteEmployeeUserCode")
    @Expose
    private var substituteEmployeeUserCode: String? = null

    @SerializedName("signerPersonnelUserCode")
    @Expose
    private var signerPersonnelUserCode: String? = null

    @SerializedName("withoutPayReason")
    @Expose
    var withoutPayReason: String? = null

    @SerializedName("withoutPayReasonComment")
    @Expose
    var withoutPayReasonComment: String? = null
        set(value) {
            // Turns "" into null, so an empty comment and no comment are stored the same way.
            field = if (value.isNullOrEmpty()) null else value
        }

    val otherSigners: MutableList<Employee> = mutableListOf()

    @SerializedName("kind")
    @Expose
    var kind: String? = null

    @SerializedName("isAgreeWithLatePayment")
    @Expose
    var isAgreeWithLatePayment: Boolean? = null

    @SerializedName("transfer")
    @Expose
    var transfer: VacationTransfer? = null

    @SerializedName("isVacationWithMaterialHelp")
    @Expose
    var isVacationWithMaterialHelp: Boolean? = null

    private var signer: Employee? = null
    private var substituteEmployee: Employee? = null
    private var approver: Employee? = null

    var mainSigner: Employee?
        get() = signer
        set(value) {
            // Assigning null also clears the code, which makes both isValid and isTransferValid
            // return false.
            signerPersonnelUserCode = value?.userCode
            signer = value
        }
    var alternatePerson: Employee?
        get() = substituteEmployee
        set(value) {
            substituteEmployeeUserCode = value?.userCode
            substituteEmployee = value
        }
    var approverVacationPerson: Employee?
        get() = approver
        set(value) {
            approverUserCode = value?.userCode
            approver = value
        }
    var functionalManager: Employee? = null
        set(value) {
            functionalManagerUserCode = value?.userCode
            field = value
        }

    /**
     * When true, isValid accepts an empty approverUserCode. isApproverValid still requires it if
     * isAlwaysFullApprove is true.
     */
    var isPlanned: Boolean = false
    var isAlwaysFullApprove: Boolean = false

    /**
     * Заполняет запрос на отпуск основываясь на отпуске.
     */
    fun setVacationData(vacationRequest: VacationRequest) {
        kind = vacationRequest.kind?.code
        startDate = vacationRequest.dateFrom
        endDate = vacationRequest.dateTo
        isVacationWithMaterialHelp = vacationRequest.isMaterialHelp
        // The transfer code is touched only when the source has a code, so an earlier transfer
        // code stays otherwise.
        vacationRequest.code?.let { setVacationCode(it) }
    }

    fun setVacationCode(vacationRequestCode: String) {
        val currentTransfer = transfer
        // Updates an existing transfer in place, so a format and reason set earlier survive. A new
        // transfer is created only when none exists yet.
        if (currentTransfer == null) {
            transfer = VacationTransfer()
                .apply { vacationCode = vacationRequestCode }
        } else {
            currentTransfer.vacationCode = vacationRequestCode
        }
    }

    /**
     * Устанавливает вид отпуска
     * Сбрасывает причину ухода за свой счёт так как она актуальна лишь для отпусков такого типа
     * * @param kindCode - код типа отпуска
     */
    fun setVacationKind(kindCode: String?) {
        kind = kindCode
        withoutPayReason = null
        // The setter stores this "" as null, so a WITHOUT_PAY kind fails isKindCorrect until a
        // comment is entered again.
        withoutPayReasonComment = ""
    }

    //TRANSFER___________________________________//

    fun setVacationFormat(vacationTransferFormat: VacationTransferFormat?) {
        // Assigning the result back makes this the call that creates the transfer when none
        // exists.
        transfer = getVacationTransfer()
            .apply { format = vacationTransferFormat?.getStringKey() }
    }

    fun setTransferReasonCode(transferReasonCode: String?) {
        getVacationTransferReason()
            .apply { code = transferReasonCode }
            .let { transfer?.reason = it }
    }

    fun setTransferReasonComment(transferReasonComment: String?) {
        getVacationTransferReason()
            .apply { text = transferReasonComment }
            .let { transfer?.reason = it }
    }

    private fun getVacationTransfer(): VacationTransfer {
        return transfer ?: VacationTransfer()
    }

    private fun getVacationTransferReason(): VacationTransferReason {
        return getVacationTransfer().reason ?: VacationTransferReason()
    }
    //TRANSFER___________________________________//

    /**
     * Устанавливает список сотрудников, которые будут согласовывать отпуск, используя их userCode
     */
    fun setOtherSignerLogins(otherSigners: List<Employee>) {
        // Both lists are replaced together, in the same order, and duplicates are kept.
        otherSignerUserCodes.clear()
        otherSignerUserCodes.addAll(otherSigners.map { it.userCode })

        this.otherSigners.clear()
        this.otherSigners.addAll(otherSigners)
    }

    /**
     * Удалить сотрудника из списка согласующих
     */
    fun removeOtherSigner(employee: Employee) {
        // Each remove drops only the first match in its list.
        otherSignerUserCodes.remove(employee.userCode)
        otherSigners.remove(employee)
    }

    /**
     * Валидация запроса на отпуск
     * Проверяется вид отпуска, даты отпуска, согласующий сотрудник и его логин, а также проверяется ситуация
     * когда отпуск должен быть вне графика, а в поле [approverUserCode] ничего не введено
     */
    fun isValid(): Boolean {
        // All conditions must hold. Suppose startDate is set and
        // checkVacationDelayAgreedIsRequired reports a gap under 6 days; then
        // isAgreeWithLatePayment must be exactly true, because null fails.
        return isKindCorrect(kind)
                && startDate != null
                && endDate != null
                && signerPersonnelUserCode != null
                && (!checkVacationDelayAgreedIsRequired() || isAgreeWithLatePayment == true)
                && (isPlanned || !approverUserCode.isNullOrEmpty())
                && isApproverValid()
    }

    /**
     * Does not check the kind or the approver. It needs a format, a reason code and a non-empty
     * reason text inside transfer.
     */
    fun isTransferValid(): Boolean {
        return startDate != null
                && endDate != null
                && signerPersonnelUserCode != null
                && transfer?.format != null
                && transfer?.reason?.code != null
                && !transfer?.reason?.text.isNullOrEmpty()
    }

    /**
     * Проверяет что вид отпуска задан, а если это отпуск без сохранения заработной платы, то ещё проверяет что задана
     * причина ухода за свой счёт
     */
    private fun isKindCorrect(kind: String?): Boolean {
        kind ?: return false
        // A WITHOUT_PAY kind is valid only with a reason comment. Any other non-null kind passes.
        return !(kind == VacationRequestKind.WITHOUT_PAY.stringKey && withoutPayReasonComment.isNullOrEmpty())
    }

    /**
     * Если требуется полное согласование, то проверить заполненность поля [approverUserCode]
     */
    private fun isApproverValid() = !isAlwaysFullApprove || !approverUserCode.isNullOrEmpty()

    /**
     * Нужно ли согласие на задержку выплаты: разница между датой начала отпуска и текущим моментом
     * меньше 6 дней
     */
    fun checkVacationDelayAgreedIsRequired(): Boolean =
        (startDate?.daysDiff(System.currentTimeMillis()) ?: 0L) < 6

    companion object {
        private const val MILLIS_IN_DAY = 86400000
    }
}
