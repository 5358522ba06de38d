/*
 * Wraps the item_name_multi_choice_first layout in a typed holder that exposes its root
 * LinearLayout and its header text view. Both inflate overloads end in bind, so bind is the only
 * place the layout's shape is checked. A missing header view, or a root that is not a
 * LinearLayout, fails right away instead of when a caller first uses the field.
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

public final class ItemNameMultiChoiceFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerFirstTextView;

  private ItemNameMultiChoiceFirstBinding(@NonNull LinearLayout rootView,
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
  public static ItemNameMultiChoiceFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached root that takes no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNameMultiChoiceFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens only through the explicit
    // addView below. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_name_multi_choice_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNameMultiChoiceFirstBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and reaches the throw, with id still
    // holding the lookup that found nothing.
    missingId: {
      id = R.id.header_first_text_view;
      TextView headerFirstTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerFirstTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemNameMultiChoiceFirstBinding((LinearLayout) rootView, headerFirstTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
