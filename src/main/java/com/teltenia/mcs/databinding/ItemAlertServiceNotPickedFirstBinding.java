/*
 * Binds the item_alert_service_not_picked_first layout, a LinearLayout root with one required
 * header TextView, to typed fields. Both inflate overloads end in bind, which finds the header
 * under the root and builds the binding, or throws with the resource name of the missing ID.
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

public final class ItemAlertServiceNotPickedFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerFirstTextView;

  private ItemAlertServiceNotPickedFirstBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerFirstTextView) {
    this.rootView = rootView;
    this.headerFirstTextView = headerFirstTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertServiceNotPickedFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertServiceNotPickedFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToParent is passed as false here; the
    // addView below does the attaching, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_alert_service_not_picked_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertServiceNotPickedFirstBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // A break out of this labeled block skips the return and leaves id holding the lookup that
    // failed, which the throw below turns into a resource name.
    missingId: {
      id = R.id.header_first_text_view;
      TextView headerFirstTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerFirstTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails with
      // ClassCastException, not with the missing-view message.
      return new ItemAlertServiceNotPickedFirstBinding((LinearLayout) rootView,
          headerFirstTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
