package com.teltenia.mcs.data_layer.model.certificates.types

class CertificateKindModel
