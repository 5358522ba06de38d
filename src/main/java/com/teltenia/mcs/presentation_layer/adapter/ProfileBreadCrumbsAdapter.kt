/*
 * Shows department names as breadcrumbs, one text row per string.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R

class ProfileBreadCrumbsAdapter : RecyclerView.Adapter<ProfileBreadCrumbsAdapter.ViewHolder>() {

    /**
     * A fixed ArrayList that setData clears and refills, so the adapter keeps its own copy of the
     * names and later changes to the caller's list do not reach it.
     */
    private val list = ArrayList<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setData(newList: List<String>) {
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }

    class ViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

        fun bind(departmentName: String) {
            itemView.findViewById<TextView>(R.id.tvDepartmentName).text = departmentName
        }

        companion object {
            fun create(rootView: ViewGroup): ViewHolder {
                // Inflated with attachToRoot set to false because RecyclerView adds the row to its
                // parent itself.
                val view = LayoutInflater.from(rootView.context)
                    .inflate(R.layout.item_profile_breadcrumb, rootView, false)
                return ViewHolder(view)
            }
        }
    }
}
