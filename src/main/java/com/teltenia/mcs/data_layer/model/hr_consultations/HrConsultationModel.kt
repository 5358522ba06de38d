package com.teltenia.mcs.data_layer.model.hr_consultations

class HrConsultationModel
