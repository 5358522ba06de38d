package com.teltenia.mcs.data_layer.model.qr_work_models

class RejectReason
