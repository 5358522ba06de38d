/*
 * Binds the item_post_calendar_events layout, a FrameLayout root around one RecyclerView. inflate
 * builds the tree and bind fetches the RecyclerView by id, so callers reach the list only through
 * calendarEventRecyclerView, which is never null in a built binding.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemPostCalendarEventsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView calendarEventRecyclerView;

  private ItemPostCalendarEventsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView calendarEventRecyclerView) {
    this.rootView = rootView;
    this.calendarEventRecyclerView = calendarEventRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostCalendarEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostCalendarEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand returns the item's own root, which bind expects; a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_post_calendar_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostCalendarEventsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // With one lookup, the block either returns a binding or leaves id as
    // calendarEventRecyclerView for the exception below.
    missingId: {
      id = R.id.calendarEventRecyclerView;
      RecyclerView calendarEventRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (calendarEventRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new ItemPostCalendarEventsBinding((FrameLayout) rootView, calendarEventRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
