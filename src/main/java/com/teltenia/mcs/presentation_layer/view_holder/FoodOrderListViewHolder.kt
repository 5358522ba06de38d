/*
 * Binds one order-history entry to a row showing a date line, the total, a status icon and title
 * coloured by status, and an optional payment-status label. Each click passes the order to the
 * listener. The date is parsed with parseDateString into a Calendar, from which the day of month
 * and month name are taken. Holders are created through the companion create, which always returns
 * a FoodCartViewHolder.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.extensions.setTintList
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.food.FoodOrderHistoryItemModel
import com.teltenia.mcs.databinding.ItemOrderHistoryBinding
import com.teltenia.mcs.extension.getCompatDrawable
import com.teltenia.mcs.extension.getMonthName
import com.teltenia.mcs.extension.getPrice
import com.teltenia.mcs.extension.parseDateString
import java.util.Calendar

sealed class FoodOrderListViewHolder(private val binding: ItemOrderHistoryBinding) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(item: FoodOrderHistoryItemModel, listener: ViewHolderListener) {
        binding.run {
            // If orderDate is null or parsing yields null, dateNumber is null and the raw text
            // fallback below is used.
            val calendar = item.orderDate?.parseDateString()
            val dateNumber = calendar?.get(Calendar.DAY_OF_MONTH)
            val month = calendar?.getMonthName()

            // Parsed case: day 5 with month name M and deliveryTime T gives "5 M T". Otherwise the
            // raw orderDate is shown, with null treated as empty, and trimming removes the leading
            // space, leaving only the delivery time.
            textViewDate.text = if (dateNumber == null) {
                "${item.orderDate ?: ""} ${item.deliveryTime}".trim()
            } else {
                "$dateNumber ${month.orEmpty()} ${item.deliveryTime}".trim()
            }

            textViewSum.text = itemView.context.getString(
                R.string.ruble_price,
                item.amount?.getPrice()
            )

            // The icon tint and the title colour both come from status.colorRes, so they always
            // match. With a null status none of the three views is touched in this bind.
            item.status?.let { status ->
                statusIcon.setImageDrawable(itemView.context.getCompatDrawable(status.iconRes))
                statusIcon.setTintList(
                    ColorStateList.valueOf(ContextCompat.getColor(itemView.context, status.colorRes))
                )
                tvOrderTitle.setTextColor(ContextCompat.getColor(itemView.context, status.colorRes))
            }
            // The title text is set whether or not a status is present.
            tvOrderTitle.text = item.statusName

            item.paymentStatus?.let {
                // This colour lookup passes a null theme, so the colour is resolved without theme
                // attributes.
                binding.tvOrder.setTextColor(
                    itemView.context.resources.getColor(
                        it.textColorRes,
                        null
                    )
                )
                binding.tvOrder.setText(it.textRes)
            }
            // Visibility is set after the let block: the label is hidden exactly when
            // paymentStatus is null.
            binding.tvOrder.isVisible = item.paymentStatus != null
            binding.root.setOnClickListener { listener.onItemClick(item) }
        }
    }

    class FoodCartViewHolder(binding: ItemOrderHistoryBinding) :
        FoodOrderListViewHolder(binding) {
        companion object {
            fun create(parentView: ViewGroup): FoodOrderListViewHolder {
                val binding = ItemOrderHistoryBinding.inflate(
                    LayoutInflater.from(parentView.context),
                    parentView,
                    false
                )
                return FoodCartViewHolder(binding)
            }
        }
    }

    companion object {
        /**
         * The only public factory; it delegates to the nested FoodCartViewHolder.
         */
        fun create(rootView: ViewGroup): FoodOrderListViewHolder {
            return FoodCartViewHolder.create(rootView)
        }
    }

    interface ViewHolderListener {
        fun onItemClick(item: FoodOrderHistoryItemModel)
    }
}
