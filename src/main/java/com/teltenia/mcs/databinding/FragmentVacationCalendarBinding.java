/*
 * Gives typed access to the vacation calendar layout, whose root view is itself the RecyclerView.
 * Because of that, bind does no child lookups: it only rejects a null view and casts the root, and
 * both inflate overloads end in that call.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.R;

public final class FragmentVacationCalendarBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView calendarRecyclerView;

  private FragmentVacationCalendarBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView calendarRecyclerView) {
    this.rootView = rootView;
    this.calendarRecyclerView = calendarRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacationCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacationCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vacation_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacationCalendarBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null view would yield a binding
    // holding nulls instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field and the private root are the same object; a root of any other type fails with
    // ClassCastException.
    RecyclerView calendarRecyclerView = (RecyclerView) rootView;

    return new FragmentVacationCalendarBinding((RecyclerView) rootView, calendarRecyclerView);
  }
}
