package com.teltenia.mcs.data_layer.model.bank_idea

class IdeaAuthor
