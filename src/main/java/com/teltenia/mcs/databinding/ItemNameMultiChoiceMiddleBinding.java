/*
 * Binds the item_name_multi_choice_middle layout, which exposes only its LinearLayout root and no
 * child views. Bind therefore does no id lookups. It rejects only a null root and a root of the
 * wrong type.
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

public final class ItemNameMultiChoiceMiddleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemNameMultiChoiceMiddleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNameMultiChoiceMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNameMultiChoiceMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other holders, the root is inflated detached and added only through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_name_multi_choice_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNameMultiChoiceMiddleBinding bind(@NonNull View rootView) {
    // There are no children to look up, so this null check is the only validation besides the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new ItemNameMultiChoiceMiddleBinding((LinearLayout) rootView);
  }
}
