/*
 * Binds the document code confirmation screen: a CoordinatorLayout root with a collapsing app bar,
 * close and continue buttons, a code input with its text field, a message, a progress overlay and
 * a tag button for a rejection document. Callers inflate through either overload, and both end in
 * bind, which resolves nine children in a fixed order and fails fast on the first absent one.
 * Every reference in the resulting object is final, so the views cannot be swapped after binding.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.teltenia.libs.uikit.buttons.Button;
import com.teltenia.libs.uikit.buttons.tags.TextTagButton;
import com.teltenia.mcs.R;

public final class FragmentDocCodeConfirmationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextInputEditText codeEditText;

  @NonNull
  public final TextInputLayout codeInputLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * This Button type comes from the uikit library, not android.widget.Button, so its API follows
   * that class.
   */
  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final TextTagButton showRejectionDoc;

  /**
   * Private: only bind calls it, after confirming all nine views, so every field is non-null as
   * annotated.
   */
  private FragmentDocCodeConfirmationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton closeButton,
      @NonNull TextInputEditText codeEditText, @NonNull TextInputLayout codeInputLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull Button continueButton,
      @NonNull TextView message, @NonNull FrameLayout progressLayout,
      @NonNull TextTagButton showRejectionDoc) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.closeButton = closeButton;
    this.codeEditText = codeEditText;
    this.codeInputLayout = codeInputLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.continueButton = continueButton;
    this.message = message;
    this.progressLayout = progressLayout;
    this.showRejectionDoc = showRejectionDoc;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocCodeConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout parameters declared on the root in XML are not applied by the
    // inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocCodeConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false and the view is added manually afterwards. attachToParent
    // true therefore requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_doc_code_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocCodeConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the identifier in id before searching, so a break leaves the exact missing
    // identifier for the error message.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.codeEditText;
      TextInputEditText codeEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.codeInputLayout;
      TextInputLayout codeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeInputLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // This identifier comes from the Dexter library's resource class, not the app's. The
      // layout's message view must carry that id for the lookup to succeed.
      id = com.karumi.dexter.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.showRejectionDoc;
      TextTagButton showRejectionDoc = ViewBindings.findChildViewById(rootView, id);
      if (showRejectionDoc == null) {
        break missingId;
      }

      // The root is cast, not looked up. It must be a CoordinatorLayout, or this line throws
      // ClassCastException.
      return new FragmentDocCodeConfirmationBinding((CoordinatorLayout) rootView, appBarLayout,
          closeButton, codeEditText, codeInputLayout, collapsingToolbar, continueButton, message,
          progressLayout, showRejectionDoc);
    }
    // For a layout lacking progressLayout, for instance, the seven earlier lookups succeed and the
    // message names the progressLayout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
