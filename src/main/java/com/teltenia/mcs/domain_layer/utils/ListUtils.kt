/*
 * Builds the Cartesian product recursively, taking one element from each list in order; for
 * example, [[1,2],[3]] gives [[1,3],[2,3]], an empty outer list gives [[]], and any empty inner
 * list gives an empty result.
 */
package com.teltenia.mcs.domain_layer.utils

fun <T> combine(lists: List<List<T>>, partial: List<T> = emptyList()): List<List<T>> {
    return if (lists.isEmpty()) {
        listOf(partial)
    } else {
        // Works on a copy so that removing the head leaves the caller's list untouched.
        val mutableLists = lists.toMutableList()
        val head = mutableLists.removeAt(0)
        val result = ArrayList<List<T>>()
        for (t in head) {
            result.addAll(combine(mutableLists, partial + t))
        }
        result
    }
}
