/*
 * Inflates the dialog_zni_message layout and holds typed references to its title, recipient texts,
 * message input, action button, progress bar, success image and text, and two ConstraintLayout
 * Groups. Both inflate overloads pass the inflated root to bind, which finds eleven views under
 * the root, takes the root itself as rootLayout, and only then builds the object. Through the
 * Groups a caller can show or hide each set of views referenced by enterMessageStateGroup and
 * successStateGroup with a single visibility change.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.NewDesignButtonView;

public final class DialogZniMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewDesignButtonView actionButton;

  @NonNull
  public final TextView dialogTitle;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies that visibility
   * to every view it references in the layout.
   */
  @NonNull
  public final Group enterMessageStateGroup;

  @NonNull
  public final TextInputEditText messageEditText;

  @NonNull
  public final TextInputLayout messageInputLayout;

  @NonNull
  public final ImageView messageSendSuccessfullyImage;

  @NonNull
  public final TextView messageSendSuccessfullyText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView recipientSubTitle;

  @NonNull
  public final TextView recipientTextView;

  /**
   * Same object as rootView and as the result of getRoot; bind sets both from the argument it
   * receives.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Group successStateGroup;

  /**
   * Takes thirteen views in alphabetical field order, matching the call in bind; several share a
   * type (four TextViews, two Groups, two ConstraintLayouts), so a swapped pair would still
   * compile.
   */
  private DialogZniMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewDesignButtonView actionButton, @NonNull TextView dialogTitle,
      @NonNull Group enterMessageStateGroup, @NonNull TextInputEditText messageEditText,
      @NonNull TextInputLayout messageInputLayout, @NonNull ImageView messageSendSuccessfullyImage,
      @NonNull TextView messageSendSuccessfullyText, @NonNull ProgressBar progressBar,
      @NonNull TextView recipientSubTitle, @NonNull TextView recipientTextView,
      @NonNull ConstraintLayout rootLayout, @NonNull Group successStateGroup) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.dialogTitle = dialogTitle;
    this.enterMessageStateGroup = enterMessageStateGroup;
    this.messageEditText = messageEditText;
    this.messageInputLayout = messageInputLayout;
    this.messageSendSuccessfullyImage = messageSendSuccessfullyImage;
    this.messageSendSuccessfullyText = messageSendSuccessfullyText;
    this.progressBar = progressBar;
    this.recipientSubTitle = recipientSubTitle;
    this.recipientTextView = recipientTextView;
    this.rootLayout = rootLayout;
    this.successStateGroup = successStateGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZniMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZniMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_zni_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZniMessageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Read from the ui_kit_deprecated module's R class, so the action button must use that
      // module's ID; its type NewDesignButtonView comes from the app's custom_view package.
      id = com.teltenia.mcs.ui_kit_deprecated.R.id.actionButton;
      NewDesignButtonView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.enterMessageStateGroup;
      Group enterMessageStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (enterMessageStateGroup == null) {
        break missingId;
      }

      id = R.id.messageEditText;
      TextInputEditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.messageInputLayout;
      TextInputLayout messageInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageInputLayout == null) {
        break missingId;
      }

      id = R.id.messageSendSuccessfullyImage;
      ImageView messageSendSuccessfullyImage = ViewBindings.findChildViewById(rootView, id);
      if (messageSendSuccessfullyImage == null) {
        break missingId;
      }

      id = R.id.messageSendSuccessfullyText;
      TextView messageSendSuccessfullyText = ViewBindings.findChildViewById(rootView, id);
      if (messageSendSuccessfullyText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recipientSubTitle;
      TextView recipientSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipientSubTitle == null) {
        break missingId;
      }

      id = R.id.recipientTextView;
      TextView recipientTextView = ViewBindings.findChildViewById(rootView, id);
      if (recipientTextView == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is cast directly instead of
      // looked up. If the root is not a ConstraintLayout, ClassCastException is thrown here,
      // before successStateGroup is checked, so a missing successStateGroup is then never
      // reported.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.successStateGroup;
      // Comes after the rootLayout assignment because steps follow alphabetical field order, in
      // which rootLayout falls between recipientTextView and successStateGroup.
      Group successStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (successStateGroup == null) {
        break missingId;
      }

      return new DialogZniMessageBinding((ConstraintLayout) rootView, actionButton, dialogTitle,
          enterMessageStateGroup, messageEditText, messageInputLayout, messageSendSuccessfullyImage,
          messageSendSuccessfullyText, progressBar, recipientSubTitle, recipientTextView, rootLayout,
          successStateGroup);
    }
    // Example: with messageEditText and progressBar both absent, the block exits at
    // messageEditText and the message names only that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
