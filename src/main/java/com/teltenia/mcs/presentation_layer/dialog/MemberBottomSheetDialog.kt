/*
 * Shows a bottom sheet listing task participants grouped under group headings. The list travels in
 * the fragment arguments, stored by getNewInstance and read back by participants on every access.
 * onViewCreated flattens it through getExpertInfo into ExpertInfo titles and entries for
 * TaskExpertsAdapter. It also attaches a scroll listener that raises the toolbar card whenever the
 * list is not at its top.
 */
package com.teltenia.mcs.presentation_layer.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.doc.ExpertInfo
import com.teltenia.mcs.databinding.DialogMembersBinding
import com.teltenia.mcs.presentation_layer.adapter.doc.DocTaskParticipants
import com.teltenia.mcs.presentation_layer.adapter.doc.TaskExpertsAdapter
import kotlin.LazyThreadSafetyMode

class MemberBottomSheetDialog : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView, so onViewCreated and the scroll listener can use it, but nothing
     * that runs before view creation can.
     */
    private lateinit var binding: DialogMembersBinding
    /**
     * Reads the arguments afresh on every access. A missing bundle, a missing key or a value of
     * another type all yield an empty list.
     */
    @Suppress("UNCHECKED_CAST")
    private val participants: List<DocTaskParticipants>
        get() = arguments?.getSerializable(PARTICIPANTS_KEY) as? List<DocTaskParticipants> ?: emptyList()
    private val expertsAdapter: TaskExpertsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        TaskExpertsAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.LightBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogMembersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        expertsAdapter.setData(getExpertInfo())
        binding.members.layoutManager = LinearLayoutManager(requireContext())
        binding.members.adapter = expertsAdapter

        binding.members.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scrolling down always shows the shadow. On upward or zero movement the shadow is
                // removed only once the first row is visible again: first visible position 3 keeps
                // elevation 8, and position 0 sets it to 0.
                if (dy > 0) {
                    binding.toolbar.cardElevation = 8f
                } else {
                    val firstItemPosition =
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    binding.toolbar.cardElevation = if (firstItemPosition != 0) 8f else 0f
                }

            }
        })

    }

    /**
     * Sorting by group puts each group's participants next to each other, so one pass adds an
     * ItemTitle whenever the group changes. A null group counts as an empty string and
     * currentGroup starts empty, so such participants sort first and get no title. For groups B,
     * null, A the result is expert, Title A, expert, Title B, expert.
     */
    private fun getExpertInfo(): List<ExpertInfo> {
        return if (participants.isEmpty()) {
            emptyList()
        } else {
            val groupedData = mutableListOf<ExpertInfo>()
            val sortedParticipants = participants.sortedBy { it.group }
            var currentGroup = ""
            for (item in sortedParticipants) {
                if (currentGroup != (item.group ?: "")) {
                    currentGroup = item.group ?: ""
                    groupedData.add(ExpertInfo.ItemTitle(currentGroup))
                }
                groupedData.add(
                    ExpertInfo.ItemTaskExpert(
                        gid = item.gid,
                        name = item.name,
                        personalNumber = item.personalNumber,
                        login = item.login,
                        position = item.position,
                        taskState = item.taskState,
                        lastComment = item.lastComment,
                        lastDisp = item.lastDisp,
                    )
                )
            }
            groupedData
        }
    }

    companion object {
        val TAG = MemberBottomSheetDialog::class.java.name
        private const val PARTICIPANTS_KEY = "participants_key"

        /**
         * Copies the list into an ArrayList so that bundleOf stores it as a Serializable, which
         * participants reads back under PARTICIPANTS_KEY.
         */
        fun getNewInstance(participants: List<DocTaskParticipants>): MemberBottomSheetDialog {
            return MemberBottomSheetDialog().also {
                it.arguments = bundleOf(PARTICIPANTS_KEY to ArrayList(participants))
            }
        }
    }
}
