/*
 * Binds a layout whose root is a LinearLayout and that has no looked-up children, so the binding
 * carries nothing but the root. Every path to an instance goes through bind, whose null check runs
 * before the cast.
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

public final class ItemCertificateFirstLastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemCertificateFirstLastBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCertificateFirstLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCertificateFirstLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; the view joins parent below, and only
    // if attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_certificate_first_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCertificateFirstLastBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCertificateFirstLastBinding((LinearLayout) rootView);
  }
}
