/*
 * Binds the item_name_single_choice_first_last layout: a LinearLayout root with a bottom padding
 * view and a header text view. Unlike the multi-choice first-last holder, its header uses the id
 * header_employee_first_last_text_view. Code shared between the two variants therefore cannot
 * reach the header through one common field name. Both inflate overloads end in bind, which checks
 * the children in a fixed order.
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

public final class ItemNameSingleChoiceFirstLastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomPaddingView;

  @NonNull
  public final TextView headerEmployeeFirstLastTextView;

  private ItemNameSingleChoiceFirstLastBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomPaddingView, @NonNull TextView headerEmployeeFirstLastTextView) {
    this.rootView = rootView;
    this.bottomPaddingView = bottomPaddingView;
    this.headerEmployeeFirstLastTextView = headerEmployeeFirstLastTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNameSingleChoiceFirstLastBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is not attached to anything and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNameSingleChoiceFirstLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attaching happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_name_single_choice_first_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNameSingleChoiceFirstLastBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // The padding view is looked up before the header. With both missing, the exception names
    // bottom_padding_view.
    missingId: {
      id = R.id.bottom_padding_view;
      View bottomPaddingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomPaddingView == null) {
        break missingId;
      }

      // This header id differs from the header_first_text_view id used by the first variants, so
      // the first-last layout must declare this exact id.
      id = R.id.header_employee_first_last_text_view;
      TextView headerEmployeeFirstLastTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerEmployeeFirstLastTextView == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check and throws ClassCastException for any other root
      // type.
      return new ItemNameSingleChoiceFirstLastBinding((LinearLayout) rootView, bottomPaddingView,
          headerEmployeeFirstLastTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
