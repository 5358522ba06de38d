/*
 * Binds item_calendar_month_grid, whose root GridLayout is also exposed as daysGridLayout, with no
 * children looked up. The inflate overloads feed the inflated view to bind, which rejects null and
 * casts it.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.R;

public final class ItemCalendarMonthGridBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final GridLayout daysGridLayout;

  private ItemCalendarMonthGridBinding(@NonNull GridLayout rootView,
      @NonNull GridLayout daysGridLayout) {
    this.rootView = rootView;
    this.daysGridLayout = daysGridLayout;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarMonthGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarMonthGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the grid itself, which is what bind must cast.
    // The addView below then attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_calendar_month_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarMonthGridBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // daysGridLayout and the root are the same GridLayout, so changes through either field affect
    // one view.
    GridLayout daysGridLayout = (GridLayout) rootView;

    return new ItemCalendarMonthGridBinding((GridLayout) rootView, daysGridLayout);
  }
}
