/*
 * Binds the item_calendar_month_header layout: a LinearLayout root with two required TextViews,
 * one for the month and one for the year. bind searches for them in that order inside a labeled
 * block. It breaks out on the first missing one with its id kept and throws with that id's
 * resource name. Only when both exist does it return the binding.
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

public final class ItemCalendarMonthHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerMonthTextView;

  @NonNull
  public final TextView headerYearTextView;

  private ItemCalendarMonthHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerMonthTextView, @NonNull TextView headerYearTextView) {
    this.rootView = rootView;
    this.headerMonthTextView = headerMonthTextView;
    this.headerYearTextView = headerYearTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarMonthHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarMonthHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calendar_month_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarMonthHeaderBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // If headerMonthTextView is missing, the year view is never looked up, and the error names
      // headerMonthTextView even if both are absent.
      id = R.id.headerMonthTextView;
      TextView headerMonthTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerMonthTextView == null) {
        break missingId;
      }

      id = R.id.headerYearTextView;
      TextView headerYearTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerYearTextView == null) {
        break missingId;
      }

      // Returning from within the block means the throw after it runs only on a break.
      return new ItemCalendarMonthHeaderBinding((LinearLayout) rootView, headerMonthTextView,
          headerYearTextView);
    }
    // id holds whichever lookup ran last, so here it is the id of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
