package com.teltenia.mcs.domain_layer.database

import androidx.sqlite.db.SimpleSQLiteQuery

/**
 * Accumulates WHERE conditions and their positional arguments on top of a base SQL string.
 */
class SimpleWhereQueryBuilder(
    private var sql: String = ""
) {
    private val queryParts: MutableList<String> = arrayListOf()
    private val args: MutableList<Any> = mutableListOf()

    fun isArgsNotEmpty(): Boolean {
        return args.isNotEmpty()
    }

    /**
     * Arguments are appended in call order, so they must follow the order of the "?" placeholders
     * across all parts.
     */
    fun add(
        sqlPartRaw: String,
        vararg args: Any
    ) {
        queryParts.add(sqlPartRaw)
        this.args.addAll(args)
    }

    fun build(): SimpleSQLiteQuery {
        if (isArgsNotEmpty()) {
            sql += " $WHERE "
        }
        // For example, base "SELECT * FROM t" with parts "a = ?" and "b = ?" becomes "SELECT *
        // FROM t WHERE a = ? AND b = ?;".
        sql += queryParts.joinToString(" $AND ") + END_LN
        return SimpleSQLiteQuery(sql, args.toTypedArray())
    }

    // Readable form of the query with the arguments substituted for the placeholders
    override fun toString(): String {
        var sqlFull = sql

        if (isArgsNotEmpty()) {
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
