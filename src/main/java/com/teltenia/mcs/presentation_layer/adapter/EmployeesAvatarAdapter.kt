/*
 * Shows a strip of employee avatars, typing only the final row differently from the rest. getItem
 * and getItemCount are overridden to read a local mutable list. setData clears and refills that
 * list, then calls notifyDataSetChanged, so the differ passed to ListAdapter takes no part in
 * updates. The listener from setListener reaches each holder when it is bound.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.enums.ViewHolderType
import com.teltenia.mcs.presentation_layer.diff_util.EmployeeDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.EmployeesAvatarViewHolder

class EmployeesAvatarAdapter : ListAdapter<Employee, EmployeesAvatarViewHolder>(EmployeeDiffUtil()) {

        private var listener: EmployeesAvatarViewHolder.ViewHolderListener? = null
        private val list: MutableList<Employee> = mutableListOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmployeesAvatarViewHolder {
            return EmployeesAvatarViewHolder.create(parent, ViewHolderType.getType(viewType))
        }

        override fun getItemViewType(position: Int): Int =
            ViewHolderType.getIntValue(getViewHolderType(position))


        /**
         * Only two types occur: the last position is LAST and every other position is FIRST, so a
         * single item is LAST. Example with 3 items: FIRST, FIRST, LAST.
         */
        private fun getViewHolderType(position: Int): ViewHolderType = when (position) {
            list.size - 1 -> ViewHolderType.LAST
            else -> ViewHolderType.FIRST
        }

        override fun onBindViewHolder(holder: EmployeesAvatarViewHolder, position: Int) {
            holder.bind(getItem(position), listener)
        }

        override fun getItem(position: Int): Employee {
            return list[position]
        }

        override fun getItemCount(): Int {
            return list.size
        }

        /**
         * Copies the given elements in, so later changes to the caller's list are not seen until
         * setData runs again.
         */
        fun setData(newList: List<Employee>) {
            list.clear()
            list.addAll(newList)
            notifyDataSetChanged()
        }

        /**
         * Only rows bound after this call receive the new listener.
         */
        fun setListener(listener: EmployeesAvatarViewHolder.ViewHolderListener) {
            this.listener = listener
        }
    }
