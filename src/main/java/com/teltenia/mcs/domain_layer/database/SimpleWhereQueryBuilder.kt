/*
 * Collects SQL condition fragments with their bound arguments and appends them to a base
 * statement, joined by WHERE and AND. Each add call puts its fragment and its arguments in
 * matching order, so the placeholders across all parts line up with the flat args list. Neither
 * build nor toString clears anything, so the same builder can be built more than once.
 */
package com.teltenia.mcs.domain_layer.database

import androidx.sqlite.db.SimpleSQLiteQuery

class SimpleWhereQueryBuilder(
    private var sql: String = ""
) {
    private val queryParts: MutableList<String> = arrayListOf()
    private val args: MutableList<Any> = mutableListOf()

    fun isArgsNotEmpty(): Boolean {
        return args.isNotEmpty()
    }

    fun add(
        sqlPartRaw: String,
        vararg args: Any
    ) {
        queryParts.add(sqlPartRaw)
        this.args.addAll(args)
    }

    fun build(): SimpleSQLiteQuery {
        var fullSql = sql
        if (queryParts.isNotEmpty()) {
            fullSql += " $WHERE "
        }
        // With no parts the join is empty, so an empty builder yields the base SQL followed by the
        // semicolon.
        fullSql += queryParts.joinToString(" $AND ") + END_LN
        return SimpleSQLiteQuery(fullSql, args.toTypedArray())
    }

    // Readable form of the query with the arguments substituted for the placeholders
    override fun toString(): String {
        var sqlFull = sql

        if (queryParts.isNotEmpty()) {
            sqlFull += " $WHERE "
        }

        sqlFull += queryParts.joinToString(" $AND ")

        for (arg in args) {
            sqlFull = sqlFull.replaceFirst("?", arg.toString())
        }

        return sqlFull
    }

    companion object {
        private const val WHERE = "WHERE"
        private const val AND = "AND"
        private const val END_LN = ";"
    }
}
