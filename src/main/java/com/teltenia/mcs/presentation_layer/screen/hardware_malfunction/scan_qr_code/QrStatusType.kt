package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.scan_qr_code

/**
 * Kinds of QR scan result and equipment fields, from the send outcome to the equipment name and
 * description.
 */
enum class QrStatusType {
    /**
     * Текст qr кода
     */
    QRCODE_TEXT,

    /**
     * Произошла ошибка при отправке
     */
    SEND_ERROR,

    /**
     * Сообщение отправлено
     */
    SEND_REPORT,

    /**
     * Дефект отправлен
     */
    DEFECT_SEND,

    /**
     * Произошла ошибка
     */
    ERROR,

    /**
     * Код ошибки
     */
    CODE,

    /**
     * Наличие дефекта
     */
    IS_DEFECT,

    /**
     * Подтверждение оборудования
     */
    IS_CONFIRM,

    /**
     * Отказ от работы
     */
    IS_REJECT,

    /**
     * Название оборудования
     */
    TEXT,

    /**
     * Описание оборудования
     */
    DESCRIPTION
}
