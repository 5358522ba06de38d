/*
 * Binds the inc_save_button_bottom resource: a LinearLayout root, also exposed as
 * saveButtonLayout, that holds one Button whose id is taken from the ui_kit_deprecated module's R
 * class. The inflate overloads inflate the tree and call bind, which finds the button, casts the
 * root and returns the binding. A missing button becomes a NullPointerException naming its id.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class IncSaveButtonBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout saveButtonLayout;

  private IncSaveButtonBottomBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionButton, @NonNull LinearLayout saveButtonLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.saveButtonLayout = saveButtonLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncSaveButtonBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncSaveButtonBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inc_save_button_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncSaveButtonBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button's id comes from another module's R class, so the layout must give the button
      // that id for this lookup to find it.
      id = com.teltenia.mcs.ui_kit_deprecated.R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // saveButtonLayout is the root cast to LinearLayout, so it is the same view getRoot returns
      // and is never searched for.
      LinearLayout saveButtonLayout = (LinearLayout) rootView;

      return new IncSaveButtonBottomBinding((LinearLayout) rootView, actionButton,
          saveButtonLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
