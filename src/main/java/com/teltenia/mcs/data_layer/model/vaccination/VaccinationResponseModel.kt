package com.teltenia.mcs.data_layer.model.vaccination

class VaccinationResponseModel
