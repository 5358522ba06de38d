/*
 * Binds the fragment_check_updates layout. inflate builds its view tree, and bind picks out three
 * Button views, an image and two text views by id, then wraps them with the ConstraintLayout root.
 * Lookups run in a fixed order, and the first one that finds nothing aborts bind with an exception
 * naming that id. A binding therefore exists only when all six views are present.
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

public final class FragmentCheckUpdatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button exit;

  @NonNull
  public final Button skip;

  @NonNull
  public final Button update;

  @NonNull
  public final ImageView updateCheckBg;

  @NonNull
  public final TextView updateMessage;

  @NonNull
  public final TextView updateTitle;

  private FragmentCheckUpdatesBinding(@NonNull ConstraintLayout rootView, @NonNull Button exit,
      @NonNull Button skip, @NonNull Button update, @NonNull ImageView updateCheckBg,
      @NonNull TextView updateMessage, @NonNull TextView updateTitle) {
    this.rootView = rootView;
    this.exit = exit;
    this.skip = skip;
    this.update = update;
    this.updateCheckBg = updateCheckBg;
    this.updateMessage = updateMessage;
    this.updateTitle = updateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckUpdatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckUpdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_check_updates, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckUpdatesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so it names the missing one on failure.
    int id;
    // If exit and update are both missing, only exit is reported, because it is looked up first
    // and the block is left at the first null.
    missingId: {
      id = R.id.exit;
      // Button here is the uikit Button imported from com.teltenia.libs.uikit.buttons, not
      // android.widget.Button. The view with this id must be that class, or this assignment throws
      // ClassCastException.
      Button exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.skip;
      Button skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.update;
      Button update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      id = R.id.update_check_bg;
      ImageView updateCheckBg = ViewBindings.findChildViewById(rootView, id);
      if (updateCheckBg == null) {
        break missingId;
      }

      id = R.id.update_message;
      TextView updateMessage = ViewBindings.findChildViewById(rootView, id);
      if (updateMessage == null) {
        break missingId;
      }

      id = R.id.update_title;
      TextView updateTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor order: exit, skip, update, then image, message and title.
      // Swapping two of the Buttons would still compile, so this order alone keeps each field on
      // its own view.
      return new FragmentCheckUpdatesBinding((ConstraintLayout) rootView, exit, skip, update,
          updateCheckBg, updateMessage, updateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
