/*
 * Holds one document-task record, mapped from JSON keys by Gson through the serialized-name
 * annotations, and lets it travel between Android components as a Parcelable. writeToParcel
 * flattens the fields in a fixed sequence, and the private constructor reads them back in that
 * same sequence. The CREATOR companion is the entry point the platform calls to rebuild instances
 * from a parcel. Nested CodeNameModel values are written and read as parcelables of their own.
 */
package com.teltenia.mcs.data_layer.model.doc

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NewDocTaskBodyModel(

    @Expose
    @SerializedName("accepted_by") val acceptedBy: String,
    @Expose
    @SerializedName("accepted_date") val acceptedDate: String,
    @Expose
    @SerializedName("date_due") val dateDue: String,
    @Expose
    @SerializedName("doc_kind") val docKind: CodeNameModel,
    @Expose
    @SerializedName("doc_name") val docName: String,
    @Expose
    @SerializedName("doc_subkind") val docSubKind: CodeNameModel,
    @Expose
    @SerializedName("doc_type") val docType: CodeNameModel,
    @Expose
    @SerializedName("dog_subkind") val dogSubKind: CodeNameModel,
    @Expose
    @SerializedName("from_user_id") val fromUserId: Int,
    @Expose
    @SerializedName("from_user_name") val fromUsername: String,
    @Expose
    @SerializedName("iter_num") val iterNum: Int,
    @Expose
    @SerializedName("name") val name: String,
    @Expose
    @SerializedName("obj_id") val objId: Int,
    @Expose
    @SerializedName("opened_by_user") val openedByUser: Boolean,
    @Expose
    @SerializedName("perf_dep_name") val perfDepName: String,
    @Expose
    @SerializedName("perf_gid") val perfGid: Int,
    @Expose
    @SerializedName("perf_org_name") val perfOrgName: String,
    @Expose
    @SerializedName("perf_pos_name") val perfPosName: String,
    @Expose
    @SerializedName("phase_codes") val phaseCodes: String,
    @Expose
    @SerializedName("priority") val priority: Int,
    @Expose
    @SerializedName("round_num") val roundNum: Int,
    @Expose
    @SerializedName("status") val status: CodeNameModel,
    @Expose
    @SerializedName("to_user_id") val toUserId: Int,
    @Expose
    @SerializedName("to_user_name") val toUsername: String,
    @Expose
    @SerializedName("workflow_id") val workflowId: Int,
    @Expose
    @SerializedName("workflow_subworkflow_id") val workflowSubWorkflowId: Int,
    @Expose
    @SerializedName("workflow_subworkflow_task_id") val workflowSubWorkflowTaskId: Int
) : Parcelable {
    // Each read consumes the next value in exactly the order writeToParcel wrote it. The elvis
    // fallbacks keep the non-null property types intact if a read returns null: strings become
    // empty and nested values become a default CodeNameModel(). The boolean is rebuilt from one
    // byte, where any nonzero value means true.
    private constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readParcelable(CodeNameModel::class.java.classLoader) ?: CodeNameModel(),
        parcel.readString() ?: "",
        parcel.readParcelable(CodeNameModel::class.java.classLoader) ?: CodeNameModel(),
        parcel.readParcelable(CodeNameModel::class.java.classLoader) ?: CodeNameModel(),
        parcel.readParcelable(CodeNameModel::class.java.classLoader) ?: CodeNameModel(),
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
        parcel.readParcelable(CodeNameModel::class.java.classLoader) ?: CodeNameModel(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    // This sequence must match the private constructor read for read. If one field is added,
    // removed or moved on only one side, every later read is shifted; for example, the int
    // fromUserId could then be read where a string was written.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(acceptedBy)
        parcel.writeString(acceptedDate)
        parcel.writeString(dateDue)
        parcel.writeParcelable(docKind, flags)
        parcel.writeString(docName)
        parcel.writeParcelable(docSubKind, flags)
        parcel.writeParcelable(docType, flags)
        parcel.writeParcelable(dogSubKind, flags)
        parcel.writeInt(fromUserId)
        parcel.writeString(fromUsername)
        parcel.writeInt(iterNum)
        parcel.writeString(name)
        parcel.writeInt(objId)
        // Writes 1 or 0 because the constructor tests the byte against zero.
        parcel.writeByte(if (openedByUser) 1 else 0)
        parcel.writeString(perfDepName)
        parcel.writeInt(perfGid)
        parcel.writeString(perfOrgName)
        parcel.writeString(perfPosName)
        parcel.writeString(phaseCodes)
        parcel.writeInt(priority)
        parcel.writeInt(roundNum)
        parcel.writeParcelable(status, flags)
        parcel.writeInt(toUserId)
        parcel.writeString(toUsername)
        parcel.writeInt(workflowId)
        parcel.writeInt(workflowSubWorkflowId)
        parcel.writeInt(workflowSubWorkflowTaskId)
    }

    // Zero reports no special contents, such as file descriptors, inside the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // The companion is named CREATOR because Android looks up a static field with that name when
    // it unparcels this type.
    companion object CREATOR : Parcelable.Creator<NewDocTaskBodyModel> {
        override fun createFromParcel(parcel: Parcel): NewDocTaskBodyModel {
            return NewDocTaskBodyModel(parcel)
        }

        /**
         * Returns an array of nulls that the caller fills in.
         */
        override fun newArray(size: Int): Array<NewDocTaskBodyModel?> {
            return arrayOfNulls(size)
        }
    }
}
