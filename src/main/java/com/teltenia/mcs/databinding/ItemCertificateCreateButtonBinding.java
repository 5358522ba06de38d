/*
 * Binds item_certificate_create_button, whose layout is a single android.widget.Button serving as
 * both root and btnCreateCertificate. The inflate overloads route the inflated view into bind,
 * which rejects null and casts it.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.R;

public final class ItemCertificateCreateButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button btnCreateCertificate;

  private ItemCertificateCreateButtonBinding(@NonNull Button rootView,
      @NonNull Button btnCreateCertificate) {
    this.rootView = rootView;
    this.btnCreateCertificate = btnCreateCertificate;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCertificateCreateButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCertificateCreateButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, which keeps the returned view the button itself.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_certificate_create_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCertificateCreateButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: btnCreateCertificate is the root cast to the platform Button, so a
    // root of any other type throws ClassCastException.
    Button btnCreateCertificate = (Button) rootView;

    return new ItemCertificateCreateButtonBinding((Button) rootView, btnCreateCertificate);
  }
}
