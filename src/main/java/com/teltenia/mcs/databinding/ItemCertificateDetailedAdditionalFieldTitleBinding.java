/*
 * Holds a layout whose root is a single TextView, with no child views to look up. Both inflate
 * overloads end in bind, so a binding built by fresh inflation and one built from an existing view
 * go through the same null check and cast.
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

public final class ItemCertificateDetailedAdditionalFieldTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemCertificateDetailedAdditionalFieldTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCertificateDetailedAdditionalFieldTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCertificateDetailedAdditionalFieldTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent for layout params, while attachment
    // happens just below; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_certificate_detailed_additional_field_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCertificateDetailedAdditionalFieldTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCertificateDetailedAdditionalFieldTitleBinding((TextView) rootView);
  }
}
