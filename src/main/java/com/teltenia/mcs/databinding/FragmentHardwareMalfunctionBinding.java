/*
 * Binds the two required views of the hardware-malfunction layout, a QR code preview image and a
 * material scan button, under a LinearLayout root. inflate hands the new tree to bind. bind checks
 * both ids in turn and throws naming the first one that is absent.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.teltenia.mcs.R;

public final class FragmentHardwareMalfunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView qrcodePreview;

  @NonNull
  public final MaterialButton scanButton;

  private FragmentHardwareMalfunctionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView qrcodePreview, @NonNull MaterialButton scanButton) {
    this.rootView = rootView;
    this.qrcodePreview = qrcodePreview;
    this.scanButton = scanButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHardwareMalfunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHardwareMalfunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the LinearLayout itself, which bind needs. The
    // view is attached to parent below only when attachToParent is true, and in that case parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_hardware_malfunction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHardwareMalfunctionBinding bind(@NonNull View rootView) {
    // id records which lookup is running. For example, if the preview is found but the scan button
    // is not, id equals R.id.scan_button when control leaves the block.
    int id;
    missingId: {
      id = R.id.qrcode_preview;
      ImageView qrcodePreview = ViewBindings.findChildViewById(rootView, id);
      if (qrcodePreview == null) {
        break missingId;
      }

      id = R.id.scan_button;
      MaterialButton scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root throws
      // ClassCastException here.
      return new FragmentHardwareMalfunctionBinding((LinearLayout) rootView, qrcodePreview,
          scanButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
