/*
 * Binds the inc_certificates_select_type layout, a NestedScrollView holding a select Button and a
 * buttonsLayout container. The inflate overloads create the tree and pass its root to bind. bind
 * resolves both children by id before building the binding, and throws for the first one absent.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class IncCertificatesSelectTypeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final LinearLayout buttonsLayout;

  private IncCertificatesSelectTypeBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnSelect, @NonNull LinearLayout buttonsLayout) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.buttonsLayout = buttonsLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncCertificatesSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncCertificatesSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attachment is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.inc_certificates_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncCertificatesSelectTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // If btn_select is missing, the block exits before buttonsLayout is searched, so the message
    // names btn_select whatever the state of the container.
    missingId: {
      id = R.id.btn_select;
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a NestedScrollView, else ClassCastException.
      return new IncCertificatesSelectTypeBinding((NestedScrollView) rootView, btnSelect,
          buttonsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
