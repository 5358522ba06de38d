/*
 * Binds item_calendar_event, whose whole layout is one Button from the uikit library; the same
 * view serves as root and as addToCalendarBtn. The inflate overloads route through bind, which
 * rejects null and casts.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.libs.uikit.buttons.Button;
import com.teltenia.mcs.R;

public final class ItemCalendarEventBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button addToCalendarBtn;

  private ItemCalendarEventBinding(@NonNull Button rootView, @NonNull Button addToCalendarBtn) {
    this.rootView = rootView;
    this.addToCalendarBtn = addToCalendarBtn;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calendar_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarEventBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by id happens: the root is the button, so addToCalendarBtn and getRoot return one
    // object. A root of another type fails the cast with ClassCastException.
    Button addToCalendarBtn = (Button) rootView;

    return new ItemCalendarEventBinding((Button) rootView, addToCalendarBtn);
  }
}
