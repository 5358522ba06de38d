/*
 * Binds the item_main_buttons layout, a LinearLayout root holding two buttons from the uikit
 * library, to a holder with typed fields. inflate creates the tree and calls bind. bind resolves
 * both buttons by ID and throws, naming the first missing one.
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

@SuppressWarnings("NullableProblems")
public final class ItemMainButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field type is the uikit Button imported above. The view found under this ID is cast to
   * that class on assignment in bind, so a view of another class here fails with
   * ClassCastException.
   */
  @NonNull
  public final Button allServicesButton;

  @NonNull
  public final Button settingsButton;

  private ItemMainButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull Button allServicesButton, @NonNull Button settingsButton) {
    this.rootView = rootView;
    this.allServicesButton = allServicesButton;
    this.settingsButton = settingsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_buttons, parent, false);
    if (attachToParent) {
      // This needs a non-null parent. The inflate call above used parent only for layout
      // parameters and did not attach the root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so it is the one reported if both buttons are missing.
      id = R.id.all_services_button;
      Button allServicesButton = ViewBindings.findChildViewById(rootView, id);
      if (allServicesButton == null) {
        break missingId;
      }

      id = R.id.settings_button;
      Button settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemMainButtonsBinding((LinearLayout) rootView, allServicesButton, settingsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
