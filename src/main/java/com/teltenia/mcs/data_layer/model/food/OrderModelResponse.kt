/*
 * Holds one food order as Gson maps it from JSON and lets it cross Android component boundaries as
 * a Parcelable. Gson fills the constructor fields by their serialized names. The parcel
 * constructor and writeToParcel must walk the fields in the same order, because the parcel carries
 * values but no names. The CREATOR companion is the entry point Android uses to rebuild an
 * instance, and nested order lists are rebuilt through their own element types' CREATORs.
 */
package com.teltenia.mcs.data_layer.model.food

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson leaves a field null when its key is absent from the JSON.
 * The manual and quantitative benefit amounts are strings, so they are read and written as strings
 * rather than as numbers.
 */
data class OrderModelResponse (
    @SerializedName("id")
    @Expose
    val id: String?,

    @SerializedName("number")
    @Expose
    val number: String?,

    @SerializedName("status")
    @Expose
    val status: String?,

    @SerializedName("statusName")
    @Expose
    val statusName: String?,

    @SerializedName("orderDate")
    @Expose
    val orderDate: String?,

    @SerializedName("mealId")
    @Expose
    val mealId: String?,

    @SerializedName("mealName")
    @Expose
    val mealName: String?,

    @SerializedName("deliveryPointRef")
    @Expose
    val deliveryPointRef: String?,

    @SerializedName("deliveryPointName")
    @Expose
    val deliveryPointName: String?,

    @SerializedName("deliveryTime")
    @Expose
    val deliveryTime: String?,

    @SerializedName("cancellationReason")
    @Expose
    val cancellationReason: String?,

    @SerializedName("comment")
    @Expose
    val comment: String?,

    @SerializedName("items")
    @Expose
    val items: List<OrderItemModel>?,

    @SerializedName("statusPayment")
    @Expose
    val statusPayment: String?,

    @SerializedName("confirmationUrl")
    @Expose
    val confirmationUrl: String?,

    @SerializedName("quantitativeBenefits")
    @Expose
    val quantitativeBenefits: MutableList<QuantitativeBenefitModel>?,

    @SerializedName("usedBenefits")
    @Expose
    val usedBenefits: MutableList<OrderUsedBenefitModel>?,

    @SerializedName("manuallyBenefits")
    @Expose
    val manuallyBenefits: MutableList<OrderManuallyBenefitModel>?,

    @SerializedName("standardPayments")
    @Expose
    val standardPayments: MutableList<OrderStandardPaymentResponse>?,

    @SerializedName("orderAmount")
    @Expose
    val orderAmount: Double?,

    @SerializedName("standardPaymentsAmount")
    @Expose
    val standardPaymentsAmount: Double?,

    @SerializedName("benefitsTotalAmount")
    @Expose
    val benefitsTotalAmount: Double?,

    @SerializedName("benefitsAutoAmount")
    @Expose
    val benefitsAutoAmount: Double?,

    @SerializedName("benefitsManuallyAmount")
    @Expose
    val benefitsManuallyAmount: String?,

    @SerializedName("benefitsQuantitativeAmount")
    @Expose
    val benefitsQuantitativeAmount: String?
): Parcelable {
    // Reads the fields in exactly the order writeToParcel writes them; adding, removing or
    // reordering a field on only one side shifts every later read onto the wrong bytes.
    // createTypedArrayList returns null when a null list was written and otherwise an ArrayList,
    // which satisfies the MutableList parameters. readValue with as? Double yields null when null
    // was written.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(OrderItemModel.CREATOR),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(QuantitativeBenefitModel.CREATOR),
        parcel.createTypedArrayList(OrderUsedBenefitModel.CREATOR),
        parcel.createTypedArrayList(OrderManuallyBenefitModel.CREATOR),
        parcel.createTypedArrayList(OrderStandardPaymentResponse.CREATOR),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    // The amounts go through writeValue rather than writeDouble because writeValue records a type
    // tag, so a null amount survives the round trip. The flags argument is not used.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(number)
        parcel.writeString(status)
        parcel.writeString(statusName)
        parcel.writeString(orderDate)
        parcel.writeString(mealId)
        parcel.writeString(mealName)
        parcel.writeString(deliveryPointRef)
        parcel.writeString(deliveryPointName)
        parcel.writeString(deliveryTime)
        parcel.writeString(cancellationReason)
        parcel.writeString(comment)
        parcel.writeTypedList(items)
        parcel.writeString(statusPayment)
        parcel.writeString(confirmationUrl)
        parcel.writeTypedList(quantitativeBenefits)
        parcel.writeTypedList(usedBenefits)
        parcel.writeTypedList(manuallyBenefits)
        parcel.writeTypedList(standardPayments)
        parcel.writeValue(orderAmount)
        parcel.writeValue(standardPaymentsAmount)
        parcel.writeValue(benefitsTotalAmount)
        parcel.writeValue(benefitsAutoAmount)
        parcel.writeString(benefitsManuallyAmount)
        parcel.writeString(benefitsQuantitativeAmount)
    }

    // Returning 0 declares that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
    // when it rebuilds the object from a parcel.
    companion object CREATOR : Parcelable.Creator<OrderModelResponse> {
        override fun createFromParcel(parcel: Parcel): OrderModelResponse {
            return OrderModelResponse(parcel)
        }

        /**
         * Returns an array whose slots are all null, so a size of 3 gives three null entries for
         * the framework to fill.
         */
        override fun newArray(size: Int): Array<OrderModelResponse?> {
            return arrayOfNulls(size)
        }
    }
}
