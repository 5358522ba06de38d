/*
 * Connects the QR code scanning layout to its title and description texts, a card container and a
 * CodeScannerView. inflate loads the layout and optionally attaches it to a parent, then calls
 * bind. bind finds each view by id and throws at the first one that is missing. The binding
 * exposes the views and a ConstraintLayout root.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.codescanner.CodeScannerView;
import com.teltenia.mcs.R;

public final class FragmentScanQrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final CardView scannerContainer;

  /**
   * View type from the code scanner library; the element found by this id must be a
   * CodeScannerView.
   */
  @NonNull
  public final CodeScannerView scannerView;

  @NonNull
  public final TextView title;

  private FragmentScanQrcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull CardView scannerContainer,
      @NonNull CodeScannerView scannerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.scannerContainer = scannerContainer;
    this.scannerView = scannerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root suitable layout params;
    // attaching only happens when the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_scan_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanQrcodeBinding bind(@NonNull View rootView) {
    int id;
    // The ids come from more than one resource class, but they are all checked the same way: id is
    // set, the view is looked up, and a null result breaks to the shared error path.
    missingId: {
      id = com.teltenia.mcs.ui_kit_deprecated.R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.scanner_container;
      CardView scannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (scannerContainer == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached when all four views exist; the cast requires a ConstraintLayout root.
      return new FragmentScanQrcodeBinding((ConstraintLayout) rootView, description,
          scannerContainer, scannerView, title);
    }
    // The exception names the resource of whichever id was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
