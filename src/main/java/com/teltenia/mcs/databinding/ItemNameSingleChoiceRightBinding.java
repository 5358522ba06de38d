/*
 * Binds the item_name_single_choice_right layout, whose whole tree is a single CheckedTextView.
 * Bind does no lookups. The root and text1 refer to the same object, so changing one of them
 * changes the other.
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

public final class ItemNameSingleChoiceRightBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private ItemNameSingleChoiceRightBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNameSingleChoiceRightBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching return a free-standing CheckedTextView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNameSingleChoiceRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_name_single_choice_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNameSingleChoiceRightBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as text1 instead of being found by id, so the layout must consist of
    // this one view.
    CheckedTextView text1 = (CheckedTextView) rootView;

    // Both fields receive the same cast root. A root that is not a CheckedTextView throws
    // ClassCastException at the cast above.
    return new ItemNameSingleChoiceRightBinding((CheckedTextView) rootView, text1);
  }
}
