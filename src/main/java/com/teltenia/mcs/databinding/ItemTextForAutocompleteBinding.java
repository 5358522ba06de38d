/*
 * Binds the item_text_for_autocomplete layout, whose root is a TextView. The field
 * textForAutoComplete is that same root, not a child found by id. inflate hands the tree to bind,
 * which only rejects null and casts.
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

public final class ItemTextForAutocompleteBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textForAutoComplete;

  private ItemTextForAutocompleteBinding(@NonNull TextView rootView,
      @NonNull TextView textForAutoComplete) {
    this.rootView = rootView;
    this.textForAutoComplete = textForAutoComplete;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextForAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextForAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.item_text_for_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextForAutocompleteBinding bind(@NonNull View rootView) {
    // No findViewById call would dereference rootView, and casting null does not throw. This check
    // is what stops a null root from producing a binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // textForAutoComplete and getRoot refer to the same TextView object, so setting text through
    // either one changes the whole row view.
    TextView textForAutoComplete = (TextView) rootView;

    return new ItemTextForAutocompleteBinding((TextView) rootView, textForAutoComplete);
  }
}
