/*
 * Binds the inc_number_picker_screen_bottom resource: a LinearLayout root holding one Button whose
 * id comes from the ui_kit_deprecated module's R class rather than this module's. Both inflate
 * overloads lead into bind, which looks the button up and throws at once if it is absent.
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

public final class IncNumberPickerScreenBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  private IncNumberPickerScreenBottomBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncNumberPickerScreenBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncNumberPickerScreenBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inc_number_picker_screen_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncNumberPickerScreenBottomBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path while id still holds
    // the id that was searched for, so the exception names that exact view.
    missingId: {
      id = com.teltenia.mcs.ui_kit_deprecated.R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new IncNumberPickerScreenBottomBinding((LinearLayout) rootView, actionButton);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message. A
    // root that is not a LinearLayout fails earlier, at the cast, with ClassCastException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
