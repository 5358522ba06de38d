/*
 * Turns document and task entries into RecyclerView rows. The sealed base holds a factory that
 * picks a progress-bar row or a document row, plus shared helpers that read a dimension and
 * reformat a timestamp to day.month.year. Each subclass inflates its own binding in a companion
 * create, and the adapter then calls that row's onBind with an item and a listener. The task row
 * handles clicks itself: it builds a DocTaskConfig from the item's three workflow ids and sends it
 * to one of two listener callbacks, chosen by the document type code.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.extensions.getDimen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.doc.DocTaskConfig
import com.teltenia.mcs.data_layer.model.doc.DocTaskItem
import com.teltenia.mcs.data_layer.model.doc.Document
import com.teltenia.mcs.data_layer.model.doc.NewDocTaskBodyModel
import com.teltenia.mcs.databinding.ItemDocBinding
import com.teltenia.mcs.databinding.ItemPaginationProgressBarBinding
import com.teltenia.mcs.databinding.ItemTaskTitleBinding
import com.teltenia.mcs.presentation_layer.adapter.doc.MessagesAdapter
import com.teltenia.mcs.presentation_layer.screen.doc.list.models.DocListItem
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Date

sealed class DocListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        /**
         * Returns a progress-bar row when isPagination is true and a DocViewHolder otherwise.
         * Title and task rows are never produced here and must be built through their own create
         * methods.
         */
        fun create(rootView: ViewGroup, isPagination: Boolean): DocListViewHolder {
            return if(isPagination)PaginationViewHolder.create(rootView)
                   else DocViewHolder.create(rootView)
        }
    }

    /**
     * Resolves the dimension resource against the row's own context, so the result follows that
     * context's display configuration.
     */
    protected fun getItemViewDimen(@DimenRes dimenRes: Int): Float =
        itemView.context.getDimen(dimenRes)

    /**
     * Parses a year-month-dayThour:minute:second value and writes it back as day.month.year. Blank
     * or unparseable input yields an empty string instead of an exception. The formatters are
     * created on each call, so no SimpleDateFormat instance is shared between calls.
     */
    protected fun getFormattedDate(date: String): String {
        if (date.isBlank()) return ""

        val oldFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val newFormat = SimpleDateFormat("dd.MM.yyyy")
        var mDate: Date
        try {
            // DateFormat.parse reads from the start of the string and throws only if nothing
            // matches, so trailing text such as fractional seconds is ignored.
            mDate = oldFormat.parse(date)
        } catch (e: ParseException) {
            return ""
        }
        return newFormat.format(mDate)
    }
    /**
     * DocTaskViewHolder calls onItemClickV2 for items whose type code is "protocol" and
     * onItemClick for every other type.
     */
    interface ViewHolderListener{
        fun onItemClick(docTaskConfig: DocTaskConfig)
        fun onItemClickV2(docTaskConfig: DocTaskConfig)
    }

    class DocTitleViewHolder(private val binding: ItemTaskTitleBinding) :
        DocListViewHolder(binding.root) {
        companion object {
            fun create(parentView: ViewGroup): DocListViewHolder {
                val inflater = LayoutInflater.from(parentView.context)
                val binding = ItemTaskTitleBinding.inflate(inflater, parentView, false)
                return DocTitleViewHolder(binding)
            }
        }

        fun onBind(item: DocListItem.Title) {
            binding.title.apply {
                // Only the row at adapter position 0 gets extra top space. setPadding takes raw
                // pixels, so the value 16 is not scaled by screen density.
                val top = if (absoluteAdapterPosition == 0) 16 else 0
                setPadding(16, top, 0, 0)
                text = item.title
            }
        }
    }

    /**
     * Holds only the inflated progress bar and has no onBind; it shows that a further page is
     * loading.
     */
    class PaginationViewHolder(private val binding: ItemPaginationProgressBarBinding) :
        DocListViewHolder(binding.root) {
        companion object {
            fun create(parentView: ViewGroup): DocListViewHolder {
                val inflater = LayoutInflater.from(parentView.context)
                val binding = ItemPaginationProgressBarBinding.inflate(inflater, parentView, false)
                return PaginationViewHolder(binding)
            }
        }
    }

    class DocViewHolder(private val binding: ItemDocBinding) :
        DocListViewHolder(binding.root) {
        companion object {
            fun create(parentView: ViewGroup): DocListViewHolder {
                val inflater = LayoutInflater.from(parentView.context)
                val binding = ItemDocBinding.inflate(inflater, parentView, false)
                return DocViewHolder(binding)
            }
        }

        /**
         * Fills in the name, the formatted due date, the sender and the document type name. The
         * title colour then marks whether the user has opened the item: black_50 once opened,
         * colorTextBlue2 otherwise.
         */
        fun onBind(item: NewDocTaskBodyModel, listener: ViewHolderListener) {
            binding.apply {
                title.text = item.name
                date.apply {
                    text = getFormattedDate(item.dateDue)
                }
                author.apply {
                    text = item.fromUsername
                }
                description.text = item.docType.name

                title.setTextColor(root.context.getColor(
                    if (item.openedByUser) R.color.black_50
                    else R.color.colorTextBlue2))
            }
        }
    }

    class DocTaskViewHolder(private val binding: ItemDocBinding) :
        DocListViewHolder(binding.root) {
        companion object {
            fun create(parentView: ViewGroup): DocListViewHolder {
                val inflater = LayoutInflater.from(parentView.context)
                val binding = ItemDocBinding.inflate(inflater, parentView, false)
                return DocTaskViewHolder(binding)
            }
        }

        fun onBind(item: DocTaskItem, listener: ViewHolderListener) {
            binding.apply {
                root.setOnClickListener {
                    // The listener is replaced on every bind, so a recycled row always reports the
                    // item it currently shows.
                    if (item.docType.code == "protocol") listener.onItemClickV2(
                        DocTaskConfig(
                            workflowId = item.workflowId,
                            workflowSubworkflowId = item.workflowSubworkflowId,
                            workflowSubworkflowTaskId = item.workflowSubworkflowTaskId
                        )
                    )
                    else listener.onItemClick(
                        DocTaskConfig(
                            workflowId = item.workflowId,
                            workflowSubworkflowId = item.workflowSubworkflowId,
                            workflowSubworkflowTaskId = item.workflowSubworkflowTaskId
                        )
                    )
                }
                title.text = item.taskName
                // Truncating to days and then taking the local date gives today's date in the
                // device's time zone.
                val todayDateTime = LocalDateTime.now().truncatedTo(ChronoUnit.DAYS).toLocalDate()
                val formatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
                // ISO_LOCAL_DATE_TIME requires a full date-time. A blank or malformed dateDue
                // throws DateTimeParseException here, whereas getFormattedDate returns an empty
                // string for the same input.
                val localDateTime: LocalDate =
                    LocalDateTime.parse(item.dateDue, formatter).toLocalDate()
                date.text = getFormattedDate(item.dateDue)
                // A due date strictly before today is drawn in docErrorSnackbarColor. A task due
                // today still counts as on time.
                date.setTextColor(
                    root.context.getColor(
                        if (localDateTime.isBefore(todayDateTime)) R.color.docErrorSnackbarColor
                        else R.color.black_50
                    )
                )
                // An empty taskDetails02 makes the author INVISIBLE, so it keeps its space. An
                // empty taskDetails01 makes the description GONE, so it collapses.
                if (item.taskDetails02.isNotEmpty()) {
                    author.visibility = View.VISIBLE
                    author.text = item.taskDetails02
                } else author.visibility = View.INVISIBLE

                if (item.taskDetails01.isNotEmpty()) {
                    binding.description.visibility = View.VISIBLE
                    binding.description.text = item.taskDetails01
                } else binding.description.visibility = View.GONE


                // The marker shows only above 50. For example, priority 51 shows it and priority
                // 50 hides it.
                priority.visibility = if (item.priority > 50) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // The container is hidden only when there is neither a high priority nor any task
                // state. With priority 30 and one state, it stays visible and shows only the
                // messages.
                priorityLayout.visibility =
                    if (item.priority <= 50 && item.taskStates.isEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

                if (item.taskStates.isNotEmpty()) {
                    messages.visibility = View.VISIBLE
                    // A new adapter and a horizontal layout manager are created on every bind.
                    // Each task state is wrapped in a Document for the adapter.
                    val messagesAdapter = MessagesAdapter()
                    messagesAdapter.setData(item.taskStates.map { s ->
                        Document(
                            s
                        )
                    })
                    messages.adapter = messagesAdapter
                    messages.layoutManager = LinearLayoutManager(
                        root.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                } else {
                    messages.visibility = View.GONE
                }

                // The icon tint and the title colour both follow openedByUser, using the same two
                // colours.
                icon.setColorFilter(root.context.getColor(
                    if (item.openedByUser) R.color.black_50
                    else R.color.colorTextBlue2))

                title.setTextColor(root.context.getColor(
                    if (!item.openedByUser) R.color.colorTextBlue2
                    else R.color.black_50))
            }
        }
    }
}
