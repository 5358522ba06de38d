/*
 * Binds the item_calendar_month layout, a LinearLayout root with one required monthTextView child.
 * Both inflate overloads create the view and pass it to bind. bind finds the child by id, fails if
 * it is missing, and otherwise wraps root and child together.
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

public final class ItemCalendarMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView monthTextView;

  private ItemCalendarMonthBinding(@NonNull LinearLayout rootView,
      @NonNull TextView monthTextView) {
    this.rootView = rootView;
    this.monthTextView = monthTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calendar_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarMonthBinding bind(@NonNull View rootView) {
    int id = R.id.monthTextView;
    // A null result means the inflated layout lacks R.id.monthTextView. The exception message then
    // carries the resource name from getResourceName rather than the bare int.
    TextView monthTextView = ViewBindings.findChildViewById(rootView, id);
    if (monthTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast comes after the child lookup, so a wrong root type surfaces as
    // ClassCastException only once monthTextView has been found.
    return new ItemCalendarMonthBinding((LinearLayout) rootView, monthTextView);
  }
}
