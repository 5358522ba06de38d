/*
 * Binds a LinearLayout-rooted layout and resolves five required child views: a RelativeLayout, an
 * end ImageView, a TextView, an inner LinearLayout and a ProgressBar. Inflation and optional
 * attachment to parent happen first, then bind looks the children up in a fixed order and builds
 * the binding only when all five are found. A missing child aborts with a NullPointerException
 * naming its resource, so every public field is non-null once an instance exists.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemCertificatesCategoryButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnLayout;

  @NonNull
  public final ImageView ivButtonEndDrawable;

  @NonNull
  public final TextView tvButtonText;

  @NonNull
  public final LinearLayout typesLayout;

  @NonNull
  public final ProgressBar typesProgressBar;

  private ItemCertificatesCategoryButtonBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnLayout, @NonNull ImageView ivButtonEndDrawable,
      @NonNull TextView tvButtonText, @NonNull LinearLayout typesLayout,
      @NonNull ProgressBar typesProgressBar) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.ivButtonEndDrawable = ivButtonEndDrawable;
    this.tvButtonText = tvButtonText;
    this.typesLayout = typesLayout;
    this.typesProgressBar = typesProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCertificatesCategoryButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCertificatesCategoryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_certificates_category_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCertificatesCategoryButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and control breaks
    // out of the block, id still names the missing view; the first missing view in this order is
    // the one reported.
    missingId: {
      id = R.id.btn_layout;
      // findChildViewById searches below rootView and not rootView itself, so these ids must sit
      // on descendants.
      RelativeLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.iv_button_end_drawable;
      ImageView ivButtonEndDrawable = ViewBindings.findChildViewById(rootView, id);
      if (ivButtonEndDrawable == null) {
        break missingId;
      }

      id = R.id.tv_button_text;
      TextView tvButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonText == null) {
        break missingId;
      }

      id = R.id.types_layout;
      LinearLayout typesLayout = ViewBindings.findChildViewById(rootView, id);
      if (typesLayout == null) {
        break missingId;
      }

      id = R.id.types_progress_bar;
      ProgressBar typesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (typesProgressBar == null) {
        break missingId;
      }

      return new ItemCertificatesCategoryButtonBinding((LinearLayout) rootView, btnLayout,
          ivButtonEndDrawable, tvButtonText, typesLayout, typesProgressBar);
    }
    // getResourceName turns the int id into package:type/entry form; if tv_button_text were
    // missing, the message would end in id/tv_button_text after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
