/*
 * Wraps the dialog_month_calendar_date_range_picker layout, exposing its root LinearLayout, a
 * MonthCalendarDateRangePickerView, and the included filter-buttons section as a nested binding.
 * bind first finds the date picker and the include's root view by ID. It then hands that view to
 * IncFilterButtonsBinding.bind, so the nested section's own children are resolved there rather
 * than in this file.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.libs.uikit.calendar.pickers.MonthCalendarDateRangePickerView;
import com.teltenia.mcs.R;

public final class DialogMonthCalendarDateRangePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MonthCalendarDateRangePickerView datePicker;

  /**
   * Holds the binding built from the included view, not the view itself. Children of that section
   * are reached through this object.
   */
  @NonNull
  public final IncFilterButtonsBinding incFilterButtons;

  /**
   * Only bind calls this, after both lookups have succeeded and the nested binding has been built.
   */
  private DialogMonthCalendarDateRangePickerBinding(@NonNull LinearLayout rootView,
      @NonNull MonthCalendarDateRangePickerView datePicker,
      @NonNull IncFilterButtonsBinding incFilterButtons) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.incFilterButtons = incFilterButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMonthCalendarDateRangePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since the root is then added to it.
   */
  @NonNull
  public static DialogMonthCalendarDateRangePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_month_calendar_date_range_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMonthCalendarDateRangePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.date_picker;
      MonthCalendarDateRangePickerView datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      // The include is first checked here as a plain View, so a missing include is reported by
      // this method with the inc_filter_buttons ID.
      id = R.id.inc_filter_buttons;
      View incFilterButtons = ViewBindings.findChildViewById(rootView, id);
      if (incFilterButtons == null) {
        break missingId;
      }
      // This runs only after the null check above. Any exception thrown inside the nested bind
      // passes straight out of this method instead of going through the message below.
      IncFilterButtonsBinding binding_incFilterButtons = IncFilterButtonsBinding.bind(incFilterButtons);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogMonthCalendarDateRangePickerBinding((LinearLayout) rootView, datePicker,
          binding_incFilterButtons);
    }
    // Example: if date_picker is found but inc_filter_buttons is not, id is
    // R.id.inc_filter_buttons and the message ends with a name of the form
    // "<package>:id/inc_filter_buttons".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
