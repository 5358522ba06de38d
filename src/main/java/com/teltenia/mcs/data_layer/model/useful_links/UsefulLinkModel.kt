package com.teltenia.mcs.data_layer.model.useful_links

class UsefulLinkModel
