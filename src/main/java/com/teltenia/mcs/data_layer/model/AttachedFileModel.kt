package com.teltenia.mcs.data_layer.model

class AttachedFileModel
