package com.teltenia.mcs.data_layer.model.doc

/**
 * Rows of two kinds, told apart by type. The id comes from the row's type and fields.
 */
sealed class ExpertInfo {
    abstract val type: ExpertType
    abstract val id: String

    data class ItemTitle(
        val title: String
    ) : ExpertInfo() {
        override val type: ExpertType
            get() = ExpertType.TITLE

        // Derived from the row's type and title
        override val id: String
            get() = "${type}_$title"
    }

    data class ItemTaskExpert(
        val gid: Int? = null,
        val name: String? = null,
        val position: String? = null,
        val personalNumber: String? = null,
        val login: String? = null,
        val lastComment: String? = null,
        val lastDisp: String? = null,
        val taskState: String? = null,
    ) : ExpertInfo() {
        override val type: ExpertType
            get() = ExpertType.EXPERT

        // Derived from the row's type and identifying fields
        override val id: String
            get() = "${type}_${gid}_${personalNumber}_${login}"
    }
}
