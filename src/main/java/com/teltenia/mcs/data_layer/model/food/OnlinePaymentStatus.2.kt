package com.teltenia.mcs.data_layer.model.food

/**
 * Успешный статус платежа
 */
private const val YOOKASSA_PAYMENT_SUCCESS = "success"

/**
 * Ошибочный статус платежа
 */
private const val YOOKASSA_PAYMENT_ERROR = "Error"
