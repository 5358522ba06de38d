/*
 * Gives typed access to the snackbar_doc layout, a LinearLayout root holding an icon and a text
 * view. Either inflate overload builds the view tree and hands it to bind. bind looks up each
 * child by id in a fixed order and throws on the first one that is absent, so a constructed
 * binding never holds a null child.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class SnackbarDocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView snackbarIcon;

  /**
   * Always the same object as rootView: bind takes it from the root by cast rather than by id
   * lookup.
   */
  @NonNull
  public final LinearLayout snackbarRoot;

  @NonNull
  public final TextView snackbarText;

  private SnackbarDocBinding(@NonNull LinearLayout rootView, @NonNull ImageView snackbarIcon,
      @NonNull LinearLayout snackbarRoot, @NonNull TextView snackbarText) {
    this.rootView = rootView;
    this.snackbarIcon = snackbarIcon;
    this.snackbarRoot = snackbarRoot;
    this.snackbarText = snackbarText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarDocBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.snackbar_doc, parent, false);
    // attachToParent true requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarDocBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after a break it identifies the missing view for the
    // exception message.
    int id;
    missingId: {
      id = R.id.snackbarIcon;
      ImageView snackbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (snackbarIcon == null) {
        break missingId;
      }

      LinearLayout snackbarRoot = (LinearLayout) rootView;

      id = R.id.snackbarText;
      TextView snackbarText = ViewBindings.findChildViewById(rootView, id);
      if (snackbarText == null) {
        break missingId;
      }

      return new SnackbarDocBinding((LinearLayout) rootView, snackbarIcon, snackbarRoot,
          snackbarText);
    }
    // getResourceName turns the int id into a readable resource name; for example, a missing
    // snackbarText produces a name ending in id/snackbarText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
