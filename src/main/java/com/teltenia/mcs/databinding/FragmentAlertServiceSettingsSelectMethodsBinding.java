/*
 * Turns the fragment_alert_service_settings_select_methods layout into typed view references. It
 * covers a method card with email, push and SMS groups, each with a ConstraintLayout container, a
 * CheckBox and a title text, with email and SMS also carrying a value text. Around these are a
 * title text, a top ConstraintLayout, a buttonReady TextView and an ImageButton close control.
 * Either inflate overload builds the tree from the layout and calls bind, which resolves seventeen
 * children in a fixed order and builds the binding only if every one is found. getRoot returns the
 * cast ConstraintLayout root, and all fields stay fixed after construction.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

/**
 * Each instance pairs one root with the seventeen children found beneath it; the fields are final
 * and cannot be pointed at another tree.
 */
public final class FragmentAlertServiceSettingsSelectMethodsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, where it keeps the ConstraintLayout type that bind's
   * cast gives it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonReady;

  /**
   * The close control is held as an ImageButton. The view found under this id is assigned to that
   * type, so a view that is not an ImageButton fails with ClassCastException during bind.
   */
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ConstraintLayout emailButton;

  @NonNull
  public final CheckBox emailCheckbox;

  @NonNull
  public final TextView emailTitleTextView;

  @NonNull
  public final TextView emailValueTextView;

  @NonNull
  public final CardView methodCardView;

  @NonNull
  public final TextView methodTitleTextView;

  @NonNull
  public final ConstraintLayout pushButton;

  @NonNull
  public final CheckBox pushCheckbox;

  @NonNull
  public final TextView pushTitleTextView;

  @NonNull
  public final ConstraintLayout smsButton;

  @NonNull
  public final CheckBox smsCheckbox;

  @NonNull
  public final TextView smsTitleTextView;

  @NonNull
  public final TextView smsValueTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Private and called only from bind, with the arguments in lookup order: buttonReady first, then
   * the email, card, push and SMS views, and last titleTextView and topLayout.
   */
  private FragmentAlertServiceSettingsSelectMethodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonReady, @NonNull ImageButton closeButton,
      @NonNull ConstraintLayout emailButton, @NonNull CheckBox emailCheckbox,
      @NonNull TextView emailTitleTextView, @NonNull TextView emailValueTextView,
      @NonNull CardView methodCardView, @NonNull TextView methodTitleTextView,
      @NonNull ConstraintLayout pushButton, @NonNull CheckBox pushCheckbox,
      @NonNull TextView pushTitleTextView, @NonNull ConstraintLayout smsButton,
      @NonNull CheckBox smsCheckbox, @NonNull TextView smsTitleTextView,
      @NonNull TextView smsValueTextView, @NonNull TextView titleTextView,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.buttonReady = buttonReady;
    this.closeButton = closeButton;
    this.emailButton = emailButton;
    this.emailCheckbox = emailCheckbox;
    this.emailTitleTextView = emailTitleTextView;
    this.emailValueTextView = emailValueTextView;
    this.methodCardView = methodCardView;
    this.methodTitleTextView = methodTitleTextView;
    this.pushButton = pushButton;
    this.pushCheckbox = pushCheckbox;
    this.pushTitleTextView = pushTitleTextView;
    this.smsButton = smsButton;
    this.smsCheckbox = smsCheckbox;
    this.smsTitleTextView = smsTitleTextView;
    this.smsValueTextView = smsValueTextView;
    this.titleTextView = titleTextView;
    this.topLayout = topLayout;
  }

  /**
   * Returns the same object bind received, narrowed from View to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertServiceSettingsSelectMethodsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no container layout
    // params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertServiceSettingsSelectMethodsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching layout params. Attach stays
    // false here so that adding happens in one place, below.
    View root = inflater.inflate(R.layout.fragment_alert_service_settings_select_methods, parent,
        false);
    // When the flag is true, parent must not be null, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertServiceSettingsSelectMethodsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out with id still naming the view that was not found. For example, if
    // the first seven children resolve but methodTitleTextView does not, id is
    // R.id.methodTitleTextView and the nine lookups after it are skipped.
    missingId: {
      id = R.id.buttonReady;
      TextView buttonReady = ViewBindings.findChildViewById(rootView, id);
      if (buttonReady == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.emailButton;
      ConstraintLayout emailButton = ViewBindings.findChildViewById(rootView, id);
      if (emailButton == null) {
        break missingId;
      }

      id = R.id.emailCheckbox;
      CheckBox emailCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (emailCheckbox == null) {
        break missingId;
      }

      id = R.id.emailTitleTextView;
      TextView emailTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTitleTextView == null) {
        break missingId;
      }

      id = R.id.emailValueTextView;
      TextView emailValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailValueTextView == null) {
        break missingId;
      }

      id = R.id.methodCardView;
      CardView methodCardView = ViewBindings.findChildViewById(rootView, id);
      if (methodCardView == null) {
        break missingId;
      }

      id = R.id.methodTitleTextView;
      TextView methodTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (methodTitleTextView == null) {
        break missingId;
      }

      id = R.id.pushButton;
      ConstraintLayout pushButton = ViewBindings.findChildViewById(rootView, id);
      if (pushButton == null) {
        break missingId;
      }

      id = R.id.pushCheckbox;
      CheckBox pushCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (pushCheckbox == null) {
        break missingId;
      }

      id = R.id.pushTitleTextView;
      TextView pushTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (pushTitleTextView == null) {
        break missingId;
      }

      id = R.id.smsButton;
      ConstraintLayout smsButton = ViewBindings.findChildViewById(rootView, id);
      if (smsButton == null) {
        break missingId;
      }

      id = R.id.smsCheckbox;
      CheckBox smsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (smsCheckbox == null) {
        break missingId;
      }

      id = R.id.smsTitleTextView;
      TextView smsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (smsTitleTextView == null) {
        break missingId;
      }

      id = R.id.smsValueTextView;
      TextView smsValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (smsValueTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The seventeenth and last lookup. Passing it means every field of the binding has a view.
      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Runs only after every lookup has returned a view. The root cast throws ClassCastException
      // if the inflated or given root is not a ConstraintLayout.
      return new FragmentAlertServiceSettingsSelectMethodsBinding((ConstraintLayout) rootView,
          buttonReady, closeButton, emailButton, emailCheckbox, emailTitleTextView,
          emailValueTextView, methodCardView, methodTitleTextView, pushButton, pushCheckbox,
          pushTitleTextView, smsButton, smsCheckbox, smsTitleTextView, smsValueTextView,
          titleTextView, topLayout);
    }
    // The label and this local both use the name missingId in separate Java namespaces.
    // getResourceName gives the full name for id, which is the first view in lookup order that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partial binding, so no field annotated non-null is ever left
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
