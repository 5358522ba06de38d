/*
 * Binds the item_new_multi_choice layout, a single CheckedTextView with no child fields. Bind only
 * checks the root for null and casts it, and both inflate overloads go through that step.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.R;

public final class ItemNewMultiChoiceBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  private ItemNewMultiChoiceBinding(@NonNull CheckedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewMultiChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is a detached CheckedTextView with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewMultiChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView, which throws if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.item_new_multi_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewMultiChoiceBinding bind(@NonNull View rootView) {
    // No id lookups follow, so this is the only explicit check and it names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CheckedTextView throws ClassCastException at this cast.
    return new ItemNewMultiChoiceBinding((CheckedTextView) rootView);
  }
}
