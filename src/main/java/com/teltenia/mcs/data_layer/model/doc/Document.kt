package com.teltenia.mcs.data_layer.model.doc

class Document
