/*
 * Diffs Employee rows by equality alone, so an edited employee is replaced as a new row rather
 * than rebound.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.entity.Employee

class EmployeeDiffUtil : DiffUtil.ItemCallback<Employee>() {
    override fun areItemsTheSame(oldItem: Employee, newItem: Employee) = oldItem == newItem

    override fun areContentsTheSame(oldItem: Employee, newItem: Employee) = oldItem == newItem
}
