/*
 * Drives a document task list screen: it fetches assignments through docManager, groups them into
 * titled sections and pushes the flat list to the view. The tasks list keeps the raw assignments
 * from the last load and items keeps the shown rows, so a new sort order can be applied without
 * another request. A load starts on creation, on swipe refresh and after a signing or rejection
 * callback, and the loading flag stops a second request from starting while one is pending. The
 * presenter registers as a signing callback handler and switches the theme in init, and onDestroy
 * undoes both.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.list

import android.util.Log

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.Theme
import com.teltenia.mcs.data_layer.enums.doc.DocSortType
import com.teltenia.mcs.data_layer.model.doc.DocTaskItem
import com.teltenia.mcs.presentation_layer.dialog.doc.doc_sorting.DocSortingDialog
import com.teltenia.mcs.presentation_layer.screen.doc.callback.SigningCallbackHandler
import com.teltenia.mcs.presentation_layer.screen.doc.callback.SigningCallbackHandlersHolder
import com.teltenia.mcs.presentation_layer.screen.doc.list.DocListFragment.Companion.DocSnackbarType
import com.teltenia.mcs.presentation_layer.screen.doc.list.base.DocListBasePresenter
import com.teltenia.mcs.presentation_layer.screen.doc.list.models.DocListItem
import com.teltenia.mcs.presentation_layer.screen.doc.search.DocSearchFragment

import io.reactivex.android.schedulers.AndroidSchedulers

import okhttp3.internal.toImmutableList

@InjectViewState
class DocListPresenter :
    DocListBasePresenter<DocListView>(), SigningCallbackHandler {


    /**
     * Raw assignments from the most recent successful load; regrouped when the sort type changes.
     */
    private val tasks = mutableListOf<DocTaskItem>()
    /**
     * Rows currently shown: each section title followed by its document entries.
     */
    private val items = mutableListOf<DocListItem>()

    /**
     * True while a request is pending; loadDataV2 and onSwipeRefresh do nothing while it is set.
     */
    private var loading = false
    private var isLastPage = false
    /**
     * Sort order applied by getSection; outside this class only the sorting dialog listener
     * changes it.
     */
    var sortingType = DocSortType.RECEIPT_DATE
        private set

    private var currentPage: Int = 0

    /**
     * Theme that was active before init switched to the custom theme with false; onDestroy uses it
     * to switch back.
     */
    private var theme: Theme? = null

    init {
        // Registered so that signedSuccessfully and rejectedSuccessfully reach this presenter;
        // removed again in onDestroy.
        SigningCallbackHandlersHolder.addHandler(this)

        // Read before the override, otherwise onDestroy would have no earlier theme to restore.
        theme = themeManager.currentTheme()
        themeManager.setCustomTheme(false)

        loadDataV2()

    }

    fun onSwipeRefresh() {  //after swipe
        if (!loading) {
            items.clear()
            tasks.clear()
            loadDataV2()
        }
    }

    //================================SnackBar after SIGN STATUS=====================================
    override fun signedSuccessfully() {
        viewState.showSnackbar(
            DocSnackbarType.SUCCESS,
            getString(R.string.doc_success_snackbar_text),
            R.drawable.check_outlined_24
        )

        items.clear()
        tasks.clear()
        loadDataV2()
    }

    override fun rejectedSuccessfully(workId: Int, subWorkId: Int, taskId: Int) {

        // Finds the shown row that matches all three ids so its name can go into the message; if
        // none matches, no message is shown and the list is not reloaded.
        val docForUpdate = items.filterIsInstance<DocListItem.DocInfo>().firstOrNull {
            (it.data.workflowId == workId && it.data.workflowSubworkflowId == subWorkId && it.data.workflowSubworkflowTaskId == taskId)
        }
        if (docForUpdate == null) return

        viewState.showSnackbar(
            DocSnackbarType.INFO,
            getString(R.string.doc_success_reject_snackbar_text, docForUpdate.data.docName),
            R.drawable.nlmk_ic_error_24,
        )

        items.clear()
        tasks.clear()
        loadDataV2()
    }
    //==================================LOADING menu item tabs=======================================

    private fun loadDataV2() {
        // A call made during a pending load is dropped, not queued.
        if (loading) return
        items.clear()
        tasks.clear()
        loading = true
         viewState.setProgressVisibility(true)

        addDisposable(
            singleWrapper {
                docManager.getTasks_v2(sortingType, currentPage)
            }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { data ->
                    if (data.isSuccessful && data.value != null) {
                        // Both collections were cleared before the request, so the new assignments
                        // replace earlier ones rather than being appended.
                        tasks.addAll(data.value.value.assignments)
                        items.addAll(getSection(data.value.value.assignments))
                        viewState.showList(items.toImmutableList())
                        viewState.setIsRefreshing(false)
                        viewState.setProgressVisibility(false)
                        loading = false
                    } else {
                        // On failure the list stays empty, because it was cleared before the
                        // request, and only the handled error message is shown.
                        viewState.showMessage(
                            getHandledMessage(data.error)
                        )
                        viewState.setIsRefreshing(false)
                        viewState.setProgressVisibility(false)
                        loading = false
                    }
                }
        )
    }

    /**
     * Sorts the tasks by sortingType, then emits a title row and its entries for each non-empty
     * group, the first label's group before the second. A task whose groups hold neither label is
     * left out, and one holding both appears in both sections. Example: A holding only the first
     * label and B holding both, sorted A then B, give Title, A, B, Title, B.
     */
    private fun getSection(tasks: List<DocTaskItem>): MutableList<DocListItem> {


        val items = mutableListOf<DocListItem>()

        // инициализация списков
        val workfliwTasks = mutableListOf<DocListItem>()
        val workfliwTasasSoglasovanie = mutableListOf<DocListItem>()
        val workfliwTasasPodpisanie = mutableListOf<DocListItem>()

        // сортировка по типу
        val sortedTasks: List<DocTaskItem> =
            when (sortingType) {
                // sortedBy is stable, so tasks with equal keys keep the order in which the server
                // sent them.
                DocSortType.RECEIPT_DATE -> tasks.sortedBy { it.dateDue }
                DocSortType.ACCEPTED_DATE -> tasks.sortedBy { it.acceptedDate }
                DocSortType.NAME -> tasks.sortedBy { it.taskName }
            }



        // Разделение документов на секции
        sortedTasks.forEach {
            // Both checks run for every task, so a single task can be added to both lists.
            if (it.taskGroups.contains("Согласование")) workfliwTasasSoglasovanie.add(
                DocListItem.DocInfo(it)
            )
            if (it.taskGroups.contains("Подписание")) workfliwTasasPodpisanie.add(
                DocListItem.DocInfo(it)
            )
        }


        // Проверка сортировки
        for (i in workfliwTasasSoglasovanie.indices){
            Log.i("TestSortList", "$i ${workfliwTasasSoglasovanie[i]}")
        }


        // Добавление заголовка и элементов в секцию "Согласование"
        workfliwTasasSoglasovanie.apply {
            // A group without entries gets no title row.
            if (isNotEmpty()) {
                workfliwTasks.add(
                    DocListItem.Title(
                        title = "Согласование"
                    )
                )
                workfliwTasks.addAll(this)
            }

        }

        // Добавление заголовка и элементов в секцию "Подписание"
        workfliwTasasPodpisanie.apply {
            if (isNotEmpty()) {
                workfliwTasks.add(
                    DocListItem.Title(
                        title = "Подписание"
                    )
                )
                workfliwTasks.addAll(this)
            }
        }
        items.addAll(workfliwTasks)
        return items
    }

    //======================================FILTERS====================================================

    val servicesSortingDialogListener = object : DocSortingDialog.Listener {

        override fun onDocSortTypePicked(docSortType: DocSortType) {
            // Regroups the cached tasks without a new request; the new order also applies to later
            // loads.
            sortingType = docSortType
            items.clear()
            items.addAll(getSection(tasks))
            viewState.showList(items)
        }
    }


    fun onSearchBtnClicked() {
        router.navigateTo(DocSearchFragment.getScreen())
    }

    fun closeScreen() {
        router.exit()
    }

    override fun onDestroy() {

        // Unregistered so that later signing callbacks no longer reach this presenter.
        SigningCallbackHandlersHolder.removeHandler(this)

        // Restores the theme saved in init; any other saved value, including null, leaves the
        // current theme unchanged.
        when (theme) {
            Theme.LIKE_IN_SYSTEM_THEME -> themeManager.setSystemTheme()
            Theme.DARK_THEME -> themeManager.setCustomTheme(true)
            else -> {}
        }

        super.onDestroy()
    }
}
