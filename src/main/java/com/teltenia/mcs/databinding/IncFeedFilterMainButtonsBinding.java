/*
 * Wraps the inc_feed_filter_main_buttons layout, which has a LinearLayout root and one required
 * Button child. Both inflate overloads pass the new view to bind. bind looks the button up by
 * R.id.submitFilterButton. If it is found, bind returns a binding holding the root and the button;
 * if not, it throws a NullPointerException that names the absent ID.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class IncFeedFilterMainButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button submitFilterButton;

  /**
   * The constructor is private, so an instance exists only after bind has found the button.
   */
  private IncFeedFilterMainButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull Button submitFilterButton) {
    this.rootView = rootView;
    this.submitFilterButton = submitFilterButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncFeedFilterMainButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncFeedFilterMainButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params. The
    // view is added by hand below, which means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.inc_feed_filter_main_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncFeedFilterMainButtonsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.submitFilterButton;
      Button submitFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (submitFilterButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new IncFeedFilterMainButtonsBinding((LinearLayout) rootView, submitFilterButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
