/*
 * Wraps the popup item layout, whose root is a single TextView, so the binding's root and its
 * txtPopup field are the same view object.
 */
package com.teltenia.mcs.ui_kit_deprecated.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.ui_kit_deprecated.R;

public final class ItemPopupBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtPopup;

  private ItemPopupBinding(@NonNull TextView rootView, @NonNull TextView txtPopup) {
    this.rootView = rootView;
    this.txtPopup = txtPopup;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attaching stays a
    // separate step. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if rootView is not a TextView.
    TextView txtPopup = (TextView) rootView;

    return new ItemPopupBinding((TextView) rootView, txtPopup);
  }
}
