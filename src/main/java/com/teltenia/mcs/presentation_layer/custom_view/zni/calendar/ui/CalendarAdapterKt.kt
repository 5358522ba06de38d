package com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.ui
