/*
 * Binds the item_alert_service_not_picked_last layout, whose FrameLayout root must contain a view
 * with the bottom_padding_view ID. The inflate overloads build the tree and pass it to bind. bind
 * either wraps the root and that one child or throws naming the missing ID.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemAlertServiceNotPickedLastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomPaddingView;

  private ItemAlertServiceNotPickedLastBinding(@NonNull FrameLayout rootView,
      @NonNull View bottomPaddingView) {
    this.rootView = rootView;
    this.bottomPaddingView = bottomPaddingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertServiceNotPickedLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertServiceNotPickedLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; when attachToParent is true it must be non-null, because
    // addView is called on it below.
    View root = inflater.inflate(R.layout.item_alert_service_not_picked_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertServiceNotPickedLastBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // With a single lookup, a break here always reports R.id.bottom_padding_view; the throw after
    // the block runs only on that path.
    missingId: {
      id = R.id.bottom_padding_view;
      View bottomPaddingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomPaddingView == null) {
        break missingId;
      }

      // This root is cast to FrameLayout, so the layout file must use that root type or this line
      // throws ClassCastException.
      return new ItemAlertServiceNotPickedLastBinding((FrameLayout) rootView, bottomPaddingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
