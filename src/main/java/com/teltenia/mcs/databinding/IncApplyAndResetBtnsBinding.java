/*
 * Binds the inc_apply_and_reset_btns layout, a LinearLayout root holding an apply button and a
 * reset button, into typed fields. inflate inflates the layout and passes its root to bind. bind
 * looks up the two buttons and returns a binding only when both exist. Otherwise it throws
 * NullPointerException with the resource name of the missing ID.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.libs.uikit.buttons.Button;
import com.teltenia.mcs.R;

public final class IncApplyAndResetBtnsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns both from the cast root.
   */
  @NonNull
  public final LinearLayout applyAndResetBtnsLayout;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final Button resetButton;

  private IncApplyAndResetBtnsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout applyAndResetBtnsLayout, @NonNull Button applyButton,
      @NonNull Button resetButton) {
    this.rootView = rootView;
    this.applyAndResetBtnsLayout = applyAndResetBtnsLayout;
    this.applyButton = applyButton;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncApplyAndResetBtnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncApplyAndResetBtnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the view is attached only below when attachToParent is
    // set, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.inc_apply_and_reset_btns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncApplyAndResetBtnsBinding bind(@NonNull View rootView) {
    // Throws ClassCastException before any lookup if the root is not a LinearLayout.
    LinearLayout applyAndResetBtnsLayout = (LinearLayout) rootView;

    int id;
    // A failed lookup breaks to the throw after this block. applyButton is checked first, so if
    // both buttons are absent the message names applyButton.
    missingId: {
      // Both button IDs come from the com.teltenia.mcs.ui_kit_deprecated R class, not this module's.
      // The layout's views must carry those IDs or the lookup returns null.
      id = com.teltenia.mcs.ui_kit_deprecated.R.id.applyButton;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = com.teltenia.mcs.ui_kit_deprecated.R.id.resetButton;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      return new IncApplyAndResetBtnsBinding((LinearLayout) rootView, applyAndResetBtnsLayout,
          applyButton, resetButton);
    }
    // Reached only through a break; id still holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
