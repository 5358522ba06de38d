/*
 * Binds the item_calendar_day layout: a LinearLayout root that doubles as dayTextContainer, plus a
 * required headerTextView child. inflate creates the view and passes it to bind, which looks the
 * header up by id and fails with the resource name if it is absent. The binding then exposes both
 * views.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemCalendarDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dayTextContainer;

  @NonNull
  public final TextView headerTextView;

  private ItemCalendarDayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dayTextContainer, @NonNull TextView headerTextView) {
    this.rootView = rootView;
    this.dayTextContainer = dayTextContainer;
    this.headerTextView = headerTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarDayBinding bind(@NonNull View rootView) {
    // dayTextContainer is the root itself, so this field and getRoot refer to the same object.
    LinearLayout dayTextContainer = (LinearLayout) rootView;

    int id = R.id.headerTextView;
    // The lookup walks the root's children. A layout without R.id.headerTextView makes bind throw
    // a NullPointerException whose message ends with the resource's full name in
    // package:type/entry form.
    TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
    if (headerTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemCalendarDayBinding((LinearLayout) rootView, dayTextContainer, headerTextView);
  }
}
