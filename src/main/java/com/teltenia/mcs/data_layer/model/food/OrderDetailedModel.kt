/*
 * Holds the full details of one food order (identity, status, delivery, items, benefits, payments
 * and amounts) and lets Android pass it between components as a Parcelable. writeToParcel writes
 * the fields in a fixed order, and the Parcel constructor reads them back in that same order.
 * CREATOR calls that constructor when the object is unmarshalled. Every property is nullable, and
 * each write/read pair is chosen so that null survives the round trip.
 */
package com.teltenia.mcs.data_layer.model.food

import android.os.Parcel
import android.os.Parcelable

import com.teltenia.mcs.presentation_layer.screen.food.order_history.OrderHistoryPresenter.Companion.OrderStatus

data class OrderDetailedModel(
    val id: String?,
    val number: String?,
    val status: OrderStatus?,
    val statusName: String?,
    val orderDate: String?,
    val mealId: String?,
    val mealName: String?,
    val deliveryPointRef: String?,
    val deliveryPointName: String?,
    val deliveryTime: String?,
    val cancellationReason: String?,
    val comment: String?,
    val items: List<OrderItemModel>?,
    val statusPayment: OnlinePaymentStatus?,
    val confirmationUrl: String?,
    val quantitativeBenefits: List<QuantitativeBenefitModel>?,
    val usedBenefits: List<OrderUsedBenefitModel>?,
    val manuallyBenefits: List<OrderManuallyBenefitModel>?,
    val standardPayments: List<OrderStandardPaymentModel>?,
    val orderAmount: Double?,
    val standardPaymentsAmount: Double?,
    val benefitsTotalAmount: Double?,
    val benefitsAutoAmount: Double?,
    val benefitsManuallyAmount: String?,
    val benefitsQuantitativeAmount: String?
) : Parcelable
{
    // The reads must match writeToParcel one for one. Adding, removing or reordering a field on
    // only one side shifts every later value into the wrong property or type. A typed list written
    // as null comes back as null from createTypedArrayList. The safe cast returns null for a
    // missing amount instead of throwing.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(OrderStatus::class.java.classLoader),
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
        parcel.readParcelable(OnlinePaymentStatus::class.java.classLoader),
        parcel.readString(),
        parcel.createTypedArrayList(QuantitativeBenefitModel.CREATOR),
        parcel.createTypedArrayList(OrderUsedBenefitModel.CREATOR),
        parcel.createTypedArrayList(OrderManuallyBenefitModel.CREATOR),
        parcel.createTypedArrayList(OrderStandardPaymentModel.CREATOR),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readString(),
    ) {
    }

    // The amounts use writeValue because it tags null, which writeDouble cannot store. The two
    // benefit amounts declared as String are written with writeString, so they must stay paired
    // with readString in the constructor.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(number)
        parcel.writeParcelable(status, flags)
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
        parcel.writeParcelable(statusPayment, flags)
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

    // Zero means no special contents, such as file descriptors, are flagged.
    override fun describeContents(): Int {
        return 0
    }

    // Android finds this companion through the name CREATOR, so renaming it breaks unmarshalling.
    companion object CREATOR : Parcelable.Creator<OrderDetailedModel> {
        override fun createFromParcel(parcel: Parcel): OrderDetailedModel {
            return OrderDetailedModel(parcel)
        }

        /**
         * Returns an empty array of the requested size; the framework fills it.
         */
        override fun newArray(size: Int): Array<OrderDetailedModel?> {
            return arrayOfNulls(size)
        }
    }
}
