/*
 * The states of a searchable list: not started, loading, loaded with items, or empty.
 */
package com.teltenia.mcs.presentation_layer.state

sealed class SearchListViewState<out T> {
    object StartState : SearchListViewState<Nothing>()
    object LoadingState : SearchListViewState<Nothing>()
    class LoadedState<T>(list: List<T>) : SearchListViewState<T>() {
        val list = list
    }
    object EmptyState : SearchListViewState<Nothing>()
}
