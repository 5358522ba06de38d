package com.teltenia.mcs.data_layer.enums.doc

/**
 * Each sort order carries its own string code, read through code.
 */
enum class DocSortType(val code: String) {
    //По дате получения
    RECEIPT_DATE("date"),

    //По названию документа
    NAME("name"),

    //По дате согласования
    ACCEPTED_DATE("accepted")
}
