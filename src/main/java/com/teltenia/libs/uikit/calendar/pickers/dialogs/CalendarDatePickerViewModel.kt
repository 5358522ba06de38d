package com.teltenia.libs.uikit.calendar.pickers.dialogs

import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import com.teltenia.libs.uikit.calendar.base.CalendarView

class CalendarDatePickerViewModel<T> : ViewModel() where T : ViewGroup, T : CalendarView {
    /**
     * title and type are lateinit, so reading them before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var title: CharSequence
    var calendarConfiguration: ((T) -> Unit)? = null
    lateinit var type: CalendarType<T>

    /**
     * False until a factory method of the dialog sets the type, as in a ViewModel made anew after
     * the system ended the app.
     */
    val isSet: Boolean get() = this::type.isInitialized
}
