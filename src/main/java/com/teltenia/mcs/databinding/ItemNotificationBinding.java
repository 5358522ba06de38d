/*
 * Connects the notification item layout to typed fields for its clickable inner LinearLayout and
 * its content, date, header and title text views. Both inflate overloads inflate the layout and
 * then hand its root to bind. bind finds the five children in a fixed order and builds the binding
 * only when all of them exist. Otherwise it throws a NullPointerException naming the first ID it
 * could not find, so a layout missing several of these views reports only the earliest one in that
 * order.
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

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clickLayout;

  @NonNull
  public final TextView notificationContentTextView;

  @NonNull
  public final TextView notificationDateTextView;

  @NonNull
  public final TextView notificationHeaderTextView;

  @NonNull
  public final TextView notificationTitleTextView;

  private ItemNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clickLayout, @NonNull TextView notificationContentTextView,
      @NonNull TextView notificationDateTextView, @NonNull TextView notificationHeaderTextView,
      @NonNull TextView notificationTitleTextView) {
    this.rootView = rootView;
    this.clickLayout = clickLayout;
    this.notificationContentTextView = notificationContentTextView;
    this.notificationDateTextView = notificationDateTextView;
    this.notificationHeaderTextView = notificationHeaderTextView;
    this.notificationTitleTextView = notificationTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Because attachToParent is passed as false,
    // inflate returns the new root and not parent, and that root is what bind needs. When
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view, keeping its ID for the error message.
    int id;
    // id is reassigned before each lookup, so at a break it names the view that was just found
    // missing. For example, if clickLayout exists but notificationContentTextView does not, the
    // loop stops at the second lookup and the later three are skipped.
    missingId: {
      id = R.id.clickLayout;
      LinearLayout clickLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.notificationContentTextView;
      TextView notificationContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationContentTextView == null) {
        break missingId;
      }

      id = R.id.notificationDateTextView;
      TextView notificationDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationDateTextView == null) {
        break missingId;
      }

      id = R.id.notificationHeaderTextView;
      TextView notificationHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationHeaderTextView == null) {
        break missingId;
      }

      id = R.id.notificationTitleTextView;
      TextView notificationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitleTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or a ClassCastException is
      // thrown.
      return new ItemNotificationBinding((LinearLayout) rootView, clickLayout,
          notificationContentTextView, notificationDateTextView, notificationHeaderTextView,
          notificationTitleTextView);
    }
    // Builds the exception text from the resource name of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
