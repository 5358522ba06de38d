/*
 * Holds an employee's profile as mutable fields that Gson reads and writes under the key names
 * declared in the companion object. From those fields it derives display names, a
 * personal-services flag, a data-validity check and whether a date range overlaps a planned
 * vacation month. Equality and hashing use only a fixed subset of the fields.
 */
package com.teltenia.mcs.data_layer.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.bank_idea.BankIdeaUserInfo
import com.teltenia.mcs.data_layer.model.vacation.VacationOptions
import com.teltenia.mcs.data_layer.model.vacation.VacationPlanData
import com.teltenia.mcs.extension.capitalize
import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar
import java.util.Objects

abstract class Person : Serializable {
    /**
     * Non-null and empty by default, unlike most fields, which default to null.
     */
    @SerializedName(ID)
    @Expose
    var id: String = ""

    @SerializedName(PERSONNEL_NUMBER)
    @Expose
    var personnelNumber: String = ""

    @SerializedName(FIRST_NAME)
    @Expose
    var firstName: String? = null

    @SerializedName(LAST_NAME)
    @Expose
    var lastName: String? = null

    @SerializedName(MIDDLE_NAME)
    @Expose
    var middleName: String? = null

    @SerializedName(BIRTHDAY)
    @Expose
    var birthday: Long? = null

    @SerializedName(GENDER)
    @Expose
    var gender: String? = null

    @SerializedName(COMPANY_CODE)
    @Expose
    var companyCode: String? = null

    @SerializedName(COMPANY_NAME)
    @Expose
    var companyName: String? = null

    @SerializedName(DEPARTMENT_ID)
    @Expose
    var departmentId: String? = null

    @SerializedName(DEPARTMENT_NAME)
    @Expose
    var departmentName: String? = null

    @SerializedName(POSITION_CODE)
    @Expose
    var positionCode: String? = null

    @SerializedName(POSITION_NAME)
    @Expose
    var positionName: String? = null

    @SerializedName(LOGIN_AD)
    @Expose
    var loginAd: String? = null

    @SerializedName(EMAIL)
    @Expose
    var email: String? = null

    @SerializedName(CHIEF_ID)
    @Expose
    var chiefId: String? = null

    @SerializedName(CHIEF_HUMAN)
    @Expose
    var chiefHuman: String? = null

    @SerializedName(CITY)
    @Expose
    var city: String? = null

    @SerializedName(USER_CODE)
    @Expose
    var userCode: String? = null

    @SerializedName(PHONE_MOBILE)
    @Expose
    var phoneMobile: String? = null

    @SerializedName(BLACK_LIST_TYPE)
    @Expose
    var blackListType: String? = null


    @SerializedName(BLACK_LIST_MESSAGE)
    @Expose
    var blackListMessage: String? = null

    @SerializedName(PHONE_INTERNAL)
    @Expose
    var phoneInternal: String? = null

    @SerializedName(BITRIX_USER_ID)
    @Expose
    var bitrixUserId: String? = null

    @SerializedName(PHOTO)
    @Expose
    var photo: String? = null

    /**
     * Each entry supplies the dates list that isTimeInPlannedVacation flattens, and it starts as
     * an empty list.
     */
    @SerializedName(PLAN_DATA)
    @Expose
    var planData: List<VacationPlanData> = listOf()

    @SerializedName(VACATION_OPTIONS)
    @Expose
    var vacationOptions: VacationOptions? = null

    @SerializedName(VERIFICATION_LEVEL)
    @Expose
    var verificationLevel: Int? = null

    @SerializedName(USER_BANK_IDEA)
    @Expose
    var userBankIdea: BankIdeaUserInfo? = null

    @SerializedName(VACATION_AVAILABLE_DAYS)
    @Expose
    var vacationAvailableDays: Int? = null

    /**
     * False when verificationLevel is null or any value other than 20.
     */
    val isPersonalServicesEnabled: Boolean
        get() = verificationLevel == ENABLED_SERVICES_VERIFICATION_LEVEL

    /**
     * True only when both loginAd and email are non-null and non-empty.
     */
    fun isValidData(): Boolean {
        return !loginAd.isNullOrEmpty() && !email.isNullOrEmpty()
    }

    /**
     * Expands each planned date to its whole calendar month in the default time zone and checks
     * inclusive overlap with the given range. A null startDate or endDate counts as 0L. For
     * example, a planned date of 15 March gives 1 March 00:00:00.000 to 31 March 23:59:59.999, so
     * the range 30 March to 2 April matches.
     */
    fun isTimeInPlannedVacation(startDate: Long?, endDate: Long?): Boolean {
        val allVacationDates = ArrayList<Long>()
        for (vacationDate in planData) {
            allVacationDates.addAll(vacationDate.dates)
        }

        if (allVacationDates.isEmpty()) return false
        // One Calendar is reused for every date, and each pass first overwrites timeInMillis, so
        // nothing carries over between dates.
        val calendar = Calendar.getInstance()
        return allVacationDates.any {
            calendar.timeInMillis = it
            calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
            calendar[Calendar.HOUR_OF_DAY] = calendar.getActualMinimum(Calendar.HOUR_OF_DAY)
            calendar[Calendar.MINUTE] = calendar.getActualMinimum(Calendar.MINUTE)
            calendar[Calendar.SECOND] = calendar.getActualMinimum(Calendar.SECOND)
            calendar[Calendar.MILLISECOND] = calendar.getActualMinimum(Calendar.MILLISECOND)

            val start = calendar.timeInMillis

            // The day is already 1 here, so the day maximum is that month's length, such as 28 or
            // 29 for February.
            calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            calendar[Calendar.HOUR_OF_DAY] = calendar.getActualMaximum(Calendar.HOUR_OF_DAY)
            calendar[Calendar.MINUTE] = calendar.getActualMaximum(Calendar.MINUTE)
            calendar[Calendar.SECOND] = calendar.getActualMaximum(Calendar.SECOND)
            calendar[Calendar.MILLISECOND] = calendar.getActualMaximum(Calendar.MILLISECOND)

            val end = calendar.timeInMillis
            (startDate ?: 0L) <= end && start <= (endDate ?: 0L)
        }
    }

    /**
     * Joins last, first and middle names in that order, each passed through capitalize, and uses
     * an empty part for a null name. trim strips only the outer spaces, so with firstName null two
     * spaces remain between the other parts.
     */
    fun getFullName(): String {
        return "${lastName?.capitalize() ?: ""} ${firstName?.capitalize() ?: ""} ${
            middleName?.capitalize() ?: ""
        }".trim()
    }

    /**
     * Shaped as the last name followed by " F." and " M." initials, skipping each initial whose
     * name is null or empty. There is no trim, so a null lastName leaves a leading space.
     */
    fun getShortName(): String {
        val firstNameShort = firstName?.firstOrNull()?.toString()?.capitalize()
        val middleNameShort = middleName?.firstOrNull()?.toString()?.capitalize()
        return "${lastName?.capitalize() ?: ""}" +
                "${if (!firstNameShort.isNullOrEmpty()) " $firstNameShort." else ""}${if (!middleNameShort.isNullOrEmpty()) " $middleNameShort." else ""}"
    }

    /**
     * First name then last name. A missing name leaves only the other name after trimming.
     */
    fun getNameSurname(): String {
        return "${firstName?.capitalize() ?: ""} ${lastName?.capitalize() ?: ""}".trim()
    }

    /**
     * Matches only when other is a Person. It compares personnel number, the three names and
     * position name, and ignores id and all other fields.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Person) return false

        return personnelNumber == other.personnelNumber
                && lastName == other.lastName
                && firstName == other.firstName
                && middleName == other.middleName
                && positionName == other.positionName
    }

    /**
     * Hashes exactly the fields that equals compares, so equal persons hash alike. Change both
     * methods together.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            personnelNumber,
            lastName,
            firstName,
            middleName,
            positionName
        )
    }

    fun getFullImageUrl() = photo

    fun getLastPeriodDataValue() = vacationAvailableDays

    companion object {
        /**
         * The verificationLevel value that isPersonalServicesEnabled requires.
         */
        private const val ENABLED_SERVICES_VERIFICATION_LEVEL = 20

        const val ID = "id"
        const val PERSONNEL_NUMBER = "personnelNumber"
        const val FIRST_NAME = "firstName"
        const val LAST_NAME = "lastName"
        const val MIDDLE_NAME = "middleName"
        const val BIRTHDAY = "birthday"
        const val GENDER = "gender"
        const val COMPANY_CODE = "companyCode"
        const val COMPANY_NAME = "companyName"
        const val DEPARTMENT_ID = "departmentId"
        const val DEPARTMENT_NAME = "departmentName"
        const val POSITION_CODE = "positionCode"
        const val POSITION_NAME = "positionName"
        const val LOGIN_AD = "loginAd"
        const val EMAIL = "email"
        const val CHIEF_ID = "chiefId"
        const val CHIEF_HUMAN = "chiefHuman"
        const val CITY = "city"
        const val USER_CODE = "userCode"
        const val PHONE_MOBILE = "phoneMobile"
        const val BLACK_LIST_TYPE = "blackListType"
        const val BLACK_LIST_MESSAGE = "blackListMessage"
        const val PHONE_INTERNAL = "phoneInternal"
        const val BITRIX_USER_ID = "bitrixUserId"
        const val PHOTO = "photo"
        const val PLAN_DATA = "planData"
        const val VACATION_OPTIONS = "vacationOptions"
        const val VERIFICATION_LEVEL = "verificationLevel"
        const val USER_BANK_IDEA = "userBankIdea"
        const val VACATION_AVAILABLE_DAYS = "vacationAvailableDays"
    }
}
