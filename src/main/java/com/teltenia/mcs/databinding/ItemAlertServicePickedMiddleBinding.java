/*
 * Binds the item_alert_service_picked_middle layout, which exposes no child views: the binding
 * only wraps its LinearLayout root. The inflate overloads build the tree and call bind, which
 * checks for null and casts.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.R;

public final class ItemAlertServicePickedMiddleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemAlertServicePickedMiddleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertServicePickedMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertServicePickedMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; if attachToParent is true it must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.item_alert_service_picked_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertServicePickedMiddleBinding bind(@NonNull View rootView) {
    // No views are looked up, so a null root is the only failure reported by message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new ItemAlertServicePickedMiddleBinding((LinearLayout) rootView);
  }
}
