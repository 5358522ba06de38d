/*
 * Inflates the fragment_add_comment layout and holds typed references to its confirm button, its
 * TextInputLayout and the TextInputEditText for the reason text. The inflate overloads pass the
 * root to bind, which requires all three views before building the object and otherwise throws
 * with the missing ID.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.teltenia.libs.uikit.buttons.Button;
import com.teltenia.mcs.R;

public final class FragmentAddCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Button here is com.teltenia.libs.uikit.buttons.Button, not android.widget.Button, so the
   * layout's view must be that class for the assignment in bind to succeed.
   */
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextInputEditText reasonEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  private FragmentAddCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull TextInputEditText reasonEditText,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.reasonEditText = reasonEditText;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCommentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The layout ID is btn_confirm while the field is btnConfirm; the lookup uses the ID as
      // written, so the layout must keep btn_confirm even though the field is camel-cased.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.reasonEditText;
      TextInputEditText reasonEditText = ViewBindings.findChildViewById(rootView, id);
      if (reasonEditText == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      return new FragmentAddCommentBinding((ConstraintLayout) rootView, btnConfirm, reasonEditText,
          textInputLayout);
    }
    // Names the first missing view by resource name, e.g. "com.teltenia.mcs:id/reasonEditText".
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so the caller gets access to none of the three views,
    // not even those that were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
