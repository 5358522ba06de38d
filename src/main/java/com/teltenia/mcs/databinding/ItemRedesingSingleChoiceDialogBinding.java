/*
 * Wraps the item_redesing_single_choice_dialog layout, whose root is itself the only bound view: a
 * TextView. Both inflate overloads end in bind, which casts the given view to TextView and stores
 * it twice, as root and as textView, so the two fields always refer to the same object.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.R;

public final class ItemRedesingSingleChoiceDialogBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private ItemRedesingSingleChoiceDialogBinding(@NonNull TextView rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedesingSingleChoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedesingSingleChoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the TextView itself rather than the parent; the
    // parent, if any, only supplies layout params and must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_redesing_single_choice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedesingSingleChoiceDialogBinding bind(@NonNull View rootView) {
    // Fails fast with the parameter name when a null gets past the annotation; a root that is not
    // a TextView instead throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;

    return new ItemRedesingSingleChoiceDialogBinding((TextView) rootView, textView);
  }
}
