/*
 * Holds typed references to the views of the item_post_form_button layout, whose root is itself
 * the uikit Button, so the root and confirmButton are the same view. Callers either inflate the
 * layout, which ends in bind, or pass an already inflated view straight to bind.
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

public final class ItemPostFormButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button confirmButton;

  private ItemPostFormButtonBinding(@NonNull Button rootView, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostFormButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostFormButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use parent's layout params without
    // adding the view, so the view is attached once, below, and only when asked.
    View root = inflater.inflate(R.layout.item_post_form_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostFormButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused as confirmButton; this cast throws ClassCastException if the layout root
    // is not this Button type.
    Button confirmButton = (Button) rootView;

    return new ItemPostFormButtonBinding((Button) rootView, confirmButton);
  }
}
