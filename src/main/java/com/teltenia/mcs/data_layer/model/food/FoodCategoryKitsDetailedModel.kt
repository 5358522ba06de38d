package com.teltenia.mcs.data_layer.model.food

class FoodCategoryKitsDetailedModel
