/*
 * Holds one task assignment record that Gson fills from the JSON keys named in each SerializedName
 * annotation, and lets Android carry it between components inside a Parcel. writeToParcel flattens
 * the properties in constructor order, and createFromParcel rebuilds the object by reading them
 * back in exactly that order. A Parcel stores no field names, so the two methods must always be
 * changed together. The nested CodeNameModel values travel as Parcelables of their own.
 */
package com.teltenia.mcs.data_layer.model.doc

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NewDocTaskAssignmentModel(
    @SerializedName("accepted_by") @Expose val accepted_by: String,
    @SerializedName("accepted_date") @Expose val accepted_date: String,
    @SerializedName("date_due") @Expose val date_due: String,
    @SerializedName("doc_kind") @Expose val doc_kind: CodeNameModel,
    @SerializedName("doc_name") @Expose val doc_name: String,
    @SerializedName("doc_subkind") @Expose val doc_subkind: CodeNameModel,
    @SerializedName("doc_type") @Expose val doc_type: CodeNameModel,
    @SerializedName("dog_subkind") @Expose val dog_subkind: CodeNameModel,
    @SerializedName("from_user_id") @Expose val from_user_id: Int,
    @SerializedName("from_user_name") @Expose val from_user_name: String,
    @SerializedName("iter_num") @Expose val iter_num: Int,
    @SerializedName("name") @Expose val name: String,
    @SerializedName("obj_id") @Expose val obj_id: Int,
    @SerializedName("opened_by_user") @Expose val opened_by_user: Boolean,
    @SerializedName("perf_dep_name") @Expose val perf_dep_name: String,
    @SerializedName("perf_gid") @Expose val perf_gid: Int,
    @SerializedName("perf_org_name") @Expose val perf_org_name: String,
    @SerializedName("perf_pos_name") @Expose val perf_pos_name: String,
    @SerializedName("phase_codes") @Expose val phase_codes: String,
    @SerializedName("priority") @Expose val priority: Int,
    @SerializedName("round_num") @Expose val round_num: Int,
    @SerializedName("status") @Expose val status: CodeNameModel,
    @SerializedName("to_user_id") @Expose val to_user_id: Int,
    @SerializedName("to_user_name") @Expose val to_user_name: String,
    @SerializedName("workflow_id") @Expose val workflow_id: Int,
    @SerializedName("workflow_subworkflow_id") @Expose val workflow_subworkflow_id: Int,
    @SerializedName("workflow_subworkflow_task_id") @Expose val workflow_subworkflow_task_id: Int
) : Parcelable {

    // Writes every property in declaration order, and that order is the only key the reader has.
    // Adding, removing or moving a write without the same change in createFromParcel shifts every
    // later read onto the wrong value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accepted_by)
        dest.writeString(accepted_date)
        dest.writeString(date_due)
        // CodeNameModel is written as a nested Parcelable, which also records its class so the
        // reader can recreate it. The caller's flags are passed through unchanged.
        dest.writeParcelable(doc_kind, flags)
        dest.writeString(doc_name)
        dest.writeParcelable(doc_subkind, flags)
        dest.writeParcelable(doc_type, flags)
        dest.writeParcelable(dog_subkind, flags)
        dest.writeInt(from_user_id)
        dest.writeString(from_user_name)
        dest.writeInt(iter_num)
        dest.writeString(name)
        dest.writeInt(obj_id)
        // The Boolean is stored as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(if (opened_by_user) 1 else 0)
        dest.writeString(perf_dep_name)
        dest.writeInt(perf_gid)
        dest.writeString(perf_org_name)
        dest.writeString(perf_pos_name)
        dest.writeString(phase_codes)
        dest.writeInt(priority)
        dest.writeInt(round_num)
        dest.writeParcelable(status, flags)
        dest.writeInt(to_user_id)
        dest.writeString(to_user_name)
        dest.writeInt(workflow_id)
        dest.writeInt(workflow_subworkflow_id)
        dest.writeInt(workflow_subworkflow_task_id)
    }

    // Returns 0 because the written contents hold no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR gives the class the static CREATOR field the Android framework
    // looks up when it rebuilds a NewDocTaskAssignmentModel from a Parcel.
    companion object CREATOR : Parcelable.Creator<NewDocTaskAssignmentModel> {
        override fun createFromParcel(parcel: Parcel): NewDocTaskAssignmentModel {
            // Reads values in the same order as writeToParcel writes them. A string read as null
            // becomes "", so the rebuilt object keeps its non-null types. Each CodeNameModel read
            // uses !!, so a null one throws NullPointerException here and no object is built.
            return NewDocTaskAssignmentModel(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readParcelable(CodeNameModel::class.java.classLoader)!!,
                parcel.readString() ?: "",
                parcel.readParcelable(CodeNameModel::class.java.classLoader)!!,
                parcel.readParcelable(CodeNameModel::class.java.classLoader)!!,
                parcel.readParcelable(CodeNameModel::class.java.classLoader)!!,
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readByte() != 0.toByte(),
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readInt(),
                parcel.readParcelable(CodeNameModel::class.java.classLoader)!!,
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Returns an array of size nulls, which the Parcel machinery then fills when it reads
         * typed arrays of this class.
         */
        override fun newArray(size: Int): Array<NewDocTaskAssignmentModel?> {
            return arrayOfNulls(size)
        }
    }
}
