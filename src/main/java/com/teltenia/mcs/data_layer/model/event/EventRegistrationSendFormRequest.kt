package com.teltenia.mcs.data_layer.model.event

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.presentation_layer.adapter.event.registration_form_properties.EventRegistrationFormPropertiesAdapterPickerItem

class EventRegistrationSendFormRequest {

    var formProperties: List<EventRegistrationFormProperty> = emptyList()
    var propertiesChangeListener: PropertiesChangeListener? = null

    @Expose
    @SerializedName("name")
    private var name: String? = null // Имя (Ф.И.О.)

    @Expose
    @SerializedName("iblockId")
    private var communityId: Long? = null // ID сообщества

    @Expose
    @SerializedName("property")
    private var propertiesList: MutableList<EventRegistrationSendFormProperty?> = mutableListOf()

    /**
     * Заполняет ID сообщества, имя и свойства формы значениями по умолчанию.
     *
     * @param id             ID сообщества
     * @param name           Ф.И.О. для заполнения в имени (name), если у свойства "Имя" нет значения
     * @param formProperties свойства формы
     */
    fun setFormData(
        id: Long,
        name: String,
        formProperties: List<EventRegistrationFormProperty>
    ) {
        this.communityId = id

        // Only the first NAME entry is used; any later ones are ignored.
        var property: EventRegistrationFormProperty? = null

        // Имя и Ф.И.О. для заполнения
        for (iProperty in formProperties) {
            if (iProperty.eventRegistrationFieldType === EventRegistrationFieldType.NAME) {
                property = iProperty
                break
            }
        }

        // Устанавливать поле name значением свойства "Имя" с сервера
        this.name = if (property != null
            && property.defaultValue != null
        ) {
            property.defaultValue
        } else {
            name
        }
        this.formProperties = formProperties

        // Заполняем список свойств значениями по умолчанию
        propertiesList =
            formProperties.filter { it.eventRegistrationFieldType !== EventRegistrationFieldType.NAME }
                .map {
                    val eventRegistrationSendFormProperty =
                        EventRegistrationSendFormProperty()
                    eventRegistrationSendFormProperty.setKey(it.id.toString())
                    eventRegistrationSendFormProperty.setValue(
                        if (it.propertiesType == EventRegistrationFormPropertiesType.DATE_PICKER) it.getFormattedDefaultDate() else it.defaultValue
                    )
                    eventRegistrationSendFormProperty
                }.toMutableList()
    }


    /**
     * Keeps at most one entry per key. Replacing an entry moves it to the end of the list.
     */
    private fun setPropertyToList(iEvent: EventRegistrationSendFormProperty) {

        // Удаляем из списка
        val removeIProperty = propertiesList.find { it?.key == iEvent.key }
        if (removeIProperty == null) {
            propertiesList.add(iEvent)
        } else {
            propertiesList.remove(removeIProperty)
            // Добавляем свойство в конец списка
            propertiesList.add(iEvent)
        }
    }

    // Заполнение класса свойства для единичных результатов выбора
    fun setProperty(id: Long, value: String) {
        val iProperty = EventRegistrationSendFormProperty()
        iProperty.setKey(id.toString())
        iProperty.setValue(value)
        setPropertyToList(iProperty)
        propertiesChangeListener?.onPropertiesChanged()
    }

    /**
     * Nothing is stored when no form property has this id, but the listener is still notified.
     */
    fun setProperty(id: Long, value: List<EventRegistrationFormPropertiesAdapterPickerItem>) {
        val currentSelected =
            value.filter{ it.isPicked }.map {it.id}.toList()

        val formProperty =
            formProperties.find { it.id == id }
        formProperty?.values?.let {

            //Если формара значений дожна соответствовать формату property[$id]
            //значение задается list до строки
            //property[1322598]: [51464,51465]
            val iProperty = EventRegistrationSendFormProperty()
            iProperty.setKey(id.toString())
            // For picked ids 51464 and 51465, List.toString gives "[51464, 51465]". An empty
            // selection stores null, which isValid treats as unfilled.
            iProperty.setValue(if (currentSelected.isNotEmpty()) currentSelected.toString() else null)
            setPropertyToList(iProperty)
        }
        propertiesChangeListener?.onPropertiesChanged()
    }

    fun setName(value: String) {
        this.name = value
        propertiesChangeListener?.onPropertiesChanged()
    }

    /**
     * @return true если все обязательные поля заполнены
     */
    val isValid: Boolean
        get() {
            // A required PROPERTY fails only when its entry exists with a null or empty value; a
            // missing entry passes. setFormData creates an entry for every non-NAME property.
            for (iRequiredProperty in this.formProperties) {
                if (iRequiredProperty.isRequired == true) {
                    when (iRequiredProperty.eventRegistrationFieldType) {
                        EventRegistrationFieldType.PROPERTY -> {
                            val value = propertiesList.find {
                                it?.key == iRequiredProperty.id.toString()
                            }
                            // A required field that is in the list but has no value
                            value?.let {
                                if (it.value.isNullOrEmpty()) return false
                            }
                        }
                        EventRegistrationFieldType.NAME -> {
                            if (name.isNullOrEmpty()) return false
                        }
                    }
                }
            }
            return true
        }

    interface PropertiesChangeListener {
        fun onPropertiesChanged()
    }
}
