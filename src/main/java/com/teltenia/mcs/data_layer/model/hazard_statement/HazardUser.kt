package com.teltenia.mcs.data_layer.model.hazard_statement

class HazardUser
