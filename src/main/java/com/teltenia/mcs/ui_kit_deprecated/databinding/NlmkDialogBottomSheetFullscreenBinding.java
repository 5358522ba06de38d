/*
 * Gives typed access to the fullscreen bottom sheet layout: a LinearLayout root with an ImageView
 * close button and a FrameLayout container. The no-parent inflate overload delegates to the
 * three-argument one, which inflates, optionally adds the root to parent, and hands the root to
 * bind. bind checks the close button first and the container second, and throws with the missing
 * view's resource name.
 */
package com.teltenia.mcs.ui_kit_deprecated.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.ui_kit_deprecated.R;

public final class NlmkDialogBottomSheetFullscreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fullscreenBottomSheetCloseButton;

  @NonNull
  public final FrameLayout fullscreenBottomSheetContainer;

  private NlmkDialogBottomSheetFullscreenBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fullscreenBottomSheetCloseButton,
      @NonNull FrameLayout fullscreenBottomSheetContainer) {
    this.rootView = rootView;
    this.fullscreenBottomSheetCloseButton = fullscreenBottomSheetCloseButton;
    this.fullscreenBottomSheetContainer = fullscreenBottomSheetContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NlmkDialogBottomSheetFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the returned root is detached and has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NlmkDialogBottomSheetFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nlmk_dialog_bottom_sheet_fullscreen, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, and then parent must be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NlmkDialogBottomSheetFullscreenBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is written to id before its lookup, so a break leaves id pointing at the view not
    // found. If the close button exists but the container does not, the message names the
    // fullscreen_bottom_sheet_container ID.
    missingId: {
      id = R.id.fullscreen_bottom_sheet_close_button;
      ImageView fullscreenBottomSheetCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenBottomSheetCloseButton == null) {
        break missingId;
      }

      id = R.id.fullscreen_bottom_sheet_container;
      FrameLayout fullscreenBottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenBottomSheetContainer == null) {
        break missingId;
      }

      return new NlmkDialogBottomSheetFullscreenBinding((LinearLayout) rootView,
          fullscreenBottomSheetCloseButton, fullscreenBottomSheetContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
