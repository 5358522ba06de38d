package com.teltenia.mcs.data_layer.model.ppe

class PPEWarehouse
