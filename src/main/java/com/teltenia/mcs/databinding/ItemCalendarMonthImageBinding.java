/*
 * Binds the item_calendar_month_image layout: a LinearLayout root with a required ImageView,
 * calendarDaysImage, and a required TextView, monthTextView. bind finds them in that order in a
 * labeled block. A missing view breaks out with its id still in id, and the code after the block
 * raises a NullPointerException naming that resource.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemCalendarMonthImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView calendarDaysImage;

  @NonNull
  public final TextView monthTextView;

  private ItemCalendarMonthImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView calendarDaysImage, @NonNull TextView monthTextView) {
    this.rootView = rootView;
    this.calendarDaysImage = calendarDaysImage;
    this.monthTextView = monthTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarMonthImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarMonthImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calendar_month_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarMonthImageBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // This view is searched first, so if both views are missing the message names
      // calendarDaysImage.
      id = R.id.calendarDaysImage;
      ImageView calendarDaysImage = ViewBindings.findChildViewById(rootView, id);
      if (calendarDaysImage == null) {
        break missingId;
      }

      id = R.id.monthTextView;
      // findChildViewById is generic, so a view with this id that is not a TextView fails at this
      // assignment with ClassCastException rather than being reported as missing.
      TextView monthTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthTextView == null) {
        break missingId;
      }

      // The root cast happens last, after both children are found.
      return new ItemCalendarMonthImageBinding((LinearLayout) rootView, calendarDaysImage, monthTextView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
