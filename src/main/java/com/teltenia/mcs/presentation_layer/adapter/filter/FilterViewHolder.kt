/*
 * Creates and fills the rows of the filter list, with one holder subclass per FilterItemType. The
 * companion create picks the subclass from the type. Ideas and news rows inflate the same
 * item_filter layout and set a title, a subtitle and a click handler. The undefined row inflates
 * item_undefined and binds nothing. Clicks go to the Listener passed into bind.
 */
package com.teltenia.mcs.presentation_layer.adapter.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.FilterIdeas
import com.teltenia.mcs.data_layer.entity.FilterNews

/**
 * ViewHolder для фильтров UGC.
 */
sealed class FilterViewHolder(
    rootView: View
) : RecyclerView.ViewHolder(rootView) {

    /**
     * Метод связывает данные для фильтров с конкретными View.
     */
    abstract fun bind(filterItem: FilterAdapterItem, listener: Listener?)

    /**
     * Основной ViewHolder для фильтра идей
     */
    class FilterIdeasItem(
        rootView: View
    ) : FilterViewHolder(rootView) {

        override fun bind(filterItem: FilterAdapterItem, listener: Listener?) {
            // The cast depends on the adapter pairing each item's type with the holder made for
            // that type. An item of any other class arriving here throws ClassCastException.
            val item = filterItem as FilterAdapterItemIdeas

            itemView.apply {

                with(item.filterIdeas) {
                    findViewById<TextView>(R.id.item_title_text_view).text = name ?: ""

                    findViewById<TextView>(R.id.item_subtitle_text_view).text =
                        getFiltersDescription(resources)

                    // Inside with, this is the bound FilterIdeas. The listener value is captured
                    // when bind runs, so a listener set later reaches only rows bound after that.
                    setOnClickListener {
                        listener?.onFilterIdeasClicked(this)
                    }
                }
            }
        }

        companion object {

            /**
             * Фабричный метод для создания ViewHolder'a.
             */
            fun create(parentView: ViewGroup): FilterIdeasItem {
                // attachToRoot is false because the RecyclerView attaches the row itself, while
                // the parent still supplies the layout params.
                return FilterIdeasItem(
                    LayoutInflater.from(parentView.context)
                        .inflate(R.layout.item_filter, parentView, false)
                )
            }
        }
    }

    /**
     * Основной ViewHolder для фильтра новостей
     */
    class FilterNewsItem(
        rootView: View,
    ) : FilterViewHolder(rootView) {

        override fun bind(filterItem: FilterAdapterItem, listener: Listener?) {
            // The same pairing rule as the ideas holder applies: only FilterAdapterItemNews may
            // reach this point.
            val item = filterItem as FilterAdapterItemNews

            itemView.apply {
                with(item.filterNews) {
                    findViewById<TextView>(R.id.item_title_text_view).text = name ?: ""

                    findViewById<TextView>(R.id.item_subtitle_text_view).text =
                        getFiltersDescription(resources)

                    setOnClickListener {
                        // this is the FilterNews from with, captured along with the listener at
                        // bind time.
                        listener?.onFilterNewsClicked(this)
                    }
                }
            }
        }

        companion object {

            /**
             * Фабричный метод для создания ViewHolder'a.
             */
            fun create(
                parentView: ViewGroup
            ): FilterNewsItem {
                return FilterNewsItem(
                    LayoutInflater.from(parentView.context)
                        .inflate(R.layout.item_filter, parentView, false)
                )
            }
        }
    }

    /**
     * ViewHolder, не отображающий ничего.
     */
    class UndefinedItem(rootView: View) : FilterViewHolder(rootView) {

        /**
         * Nothing is bound and no click listener is set here, so the row stays as item_undefined
         * was inflated.
         */
        override fun bind(filterItem: FilterAdapterItem, listener: Listener?) {
            // - пустое тело метода
        }

        companion object {

            /**
             * Фабричный метод для создания ViewHolder'a.
             */
            fun create(parentView: ViewGroup): UndefinedItem {
                return UndefinedItem(
                    LayoutInflater.from(parentView.context)
                        .inflate(R.layout.item_undefined, parentView, false)
                )
            }
        }
    }

    /**
     * Содержит в себе обратные вызовы для взаимодействия с данным ViewHolder.
     */
    interface Listener {

        /**
         * Срабатывает в момент нажатия на элемент фильтра идей.
         */
        fun onFilterIdeasClicked(filterIdeas: FilterIdeas)

        /**
         * Срабатывает в момент нажатия на элемент фильтра новостей.
         */
        fun onFilterNewsClicked(filterNews: FilterNews)
    }

    companion object {

        /**
         * Фабричный метод создания ViewHolder'ов.
         */
        fun create(parentView: ViewGroup, itemType: FilterItemType): FilterViewHolder {

            // The when covers all three enum values, so any view type that getTypeById does not
            // recognise still gets a holder through UNDEFINED instead of failing.
            return when (itemType) {

                FilterItemType.IDEAS -> FilterIdeasItem.create(parentView)

                FilterItemType.NEWS -> FilterNewsItem.create(parentView)

                FilterItemType.UNDEFINED -> UndefinedItem.create(parentView)
            }
        }
    }
}
