/*
 * Inflates the dialog_zni_info layout and holds typed references to its nine TextViews: an
 * information text plus text and description pairs for open, uat, done and cancel. Each inflate
 * overload inflates the layout and hands the root to bind, which checks all nine lookups before
 * the private constructor runs. A failed lookup ends in an exception instead of a partly filled
 * object. The caller reads or sets text through the public fields and shows getRoot.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class DialogZniInfoBinding implements ViewBinding {
  /**
   * Root view of the layout; every other field is a descendant found beneath it, since
   * ViewBindings.findChildViewById searches the root's children rather than the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelDescription;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView doneDescription;

  @NonNull
  public final TextView doneText;

  @NonNull
  public final TextView informationText;

  @NonNull
  public final TextView openDescription;

  @NonNull
  public final TextView openText;

  @NonNull
  public final TextView uatDescription;

  @NonNull
  public final TextView uatText;

  /**
   * Only bind calls this, so the argument order here must match the order bind passes the views
   * in; all nine are TextViews, so swapping two would still compile.
   */
  private DialogZniInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelDescription, @NonNull TextView cancelText,
      @NonNull TextView doneDescription, @NonNull TextView doneText,
      @NonNull TextView informationText, @NonNull TextView openDescription,
      @NonNull TextView openText, @NonNull TextView uatDescription, @NonNull TextView uatText) {
    this.rootView = rootView;
    this.cancelDescription = cancelDescription;
    this.cancelText = cancelText;
    this.doneDescription = doneDescription;
    this.doneText = doneText;
    this.informationText = informationText;
    this.openDescription = openDescription;
    this.openText = openText;
    this.uatDescription = uatDescription;
    this.uatText = uatText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZniInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZniInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_zni_info, parent, false);
    if (attachToParent) {
      // Reached with attachToParent true; if the parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZniInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters, alphabetical by field name,
      // which also decides which ID the error reports when several views are missing.
      id = R.id.cancelDescription;
      TextView cancelDescription = ViewBindings.findChildViewById(rootView, id);
      if (cancelDescription == null) {
        break missingId;
      }

      id = R.id.cancelText;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.doneDescription;
      TextView doneDescription = ViewBindings.findChildViewById(rootView, id);
      if (doneDescription == null) {
        break missingId;
      }

      id = R.id.doneText;
      TextView doneText = ViewBindings.findChildViewById(rootView, id);
      if (doneText == null) {
        break missingId;
      }

      id = R.id.informationText;
      TextView informationText = ViewBindings.findChildViewById(rootView, id);
      if (informationText == null) {
        break missingId;
      }

      id = R.id.openDescription;
      TextView openDescription = ViewBindings.findChildViewById(rootView, id);
      if (openDescription == null) {
        break missingId;
      }

      id = R.id.openText;
      TextView openText = ViewBindings.findChildViewById(rootView, id);
      if (openText == null) {
        break missingId;
      }

      id = R.id.uatDescription;
      TextView uatDescription = ViewBindings.findChildViewById(rootView, id);
      if (uatDescription == null) {
        break missingId;
      }

      id = R.id.uatText;
      TextView uatText = ViewBindings.findChildViewById(rootView, id);
      if (uatText == null) {
        break missingId;
      }

      return new DialogZniInfoBinding((ConstraintLayout) rootView, cancelDescription, cancelText,
          doneDescription, doneText, informationText, openDescription, openText, uatDescription,
          uatText);
    }
    // Resolves the last attempted ID to its resource name for the message, for example
    // "com.teltenia.mcs:id/uatText" if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding exists, so a caller catching it never holds a half-built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
