/*
 * Binds the error layout, a ConstraintLayout root holding a button, an icon and two text views, to
 * final fields. Both inflate overloads pass the inflated tree to bind. bind checks the four ids in
 * order and throws NullPointerException with the first missing id's resource name.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.libs.uikit.buttons.Button;
import com.teltenia.mcs.R;

public final class FragmentErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed with the uikit library's Button class rather than android.widget.Button, so the view
   * under btn_clearly must be that class or bind throws ClassCastException.
   */
  @NonNull
  public final Button btnClearly;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvErrorDescription;

  @NonNull
  public final TextView tvErrorTitle;

  private FragmentErrorBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClearly,
      @NonNull ImageView icon, @NonNull TextView tvErrorDescription,
      @NonNull TextView tvErrorTitle) {
    this.rootView = rootView;
    this.btnClearly = btnClearly;
    this.icon = icon;
    this.tvErrorDescription = tvErrorDescription;
    this.tvErrorTitle = tvErrorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens separately so that the inflated
    // root, not parent, reaches bind. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      // Layout ids are snake_case while fields are camelCase: btn_clearly fills btnClearly, and
      // tv_error_title fills tvErrorTitle.
      id = R.id.btn_clearly;
      Button btnClearly = ViewBindings.findChildViewById(rootView, id);
      if (btnClearly == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_error_description;
      TextView tvErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDescription == null) {
        break missingId;
      }

      id = R.id.tv_error_title;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      // Reached only when all four views are found; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentErrorBinding((ConstraintLayout) rootView, btnClearly, icon,
          tvErrorDescription, tvErrorTitle);
    }
    // For example, a missing icon leaves id at R.id.icon, skips the two text view lookups, and
    // reports that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
