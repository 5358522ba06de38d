/*
 * Turns the fragment_alert_service_method_picker layout into a set of typed view references.
 * Either inflate overload builds the view tree from that layout and passes its root to bind. bind
 * looks up thirteen child views by id in a fixed order and, only when every one is found, hands
 * them with the root to the private constructor. The fields are final and set once, so a binding
 * always describes one view tree, and getRoot gives back the ConstraintLayout root for the caller
 * to put on screen. The children form a card with a title text, then email, push and SMS groups,
 * each made of a ConstraintLayout container, a CheckBox and a title text, with email and SMS also
 * carrying a value text.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

/**
 * Instances come only from bind, through inflate or directly, so every field is known to be
 * non-null once an instance exists.
 */
public final class FragmentAlertServiceMethodPickerBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. bind casts the given root, so it is always a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Private, so nothing can build a binding from views that were not checked. The arguments follow
   * the order in which bind looks them up.
   */
  private FragmentAlertServiceMethodPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emailButton, @NonNull CheckBox emailCheckbox,
      @NonNull TextView emailTitleTextView, @NonNull TextView emailValueTextView,
      @NonNull CardView methodCardView, @NonNull TextView methodTitleTextView,
      @NonNull ConstraintLayout pushButton, @NonNull CheckBox pushCheckbox,
      @NonNull TextView pushTitleTextView, @NonNull ConstraintLayout smsButton,
      @NonNull CheckBox smsCheckbox, @NonNull TextView smsTitleTextView,
      @NonNull TextView smsValueTextView) {
    this.rootView = rootView;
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
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout and returns the same view that bind
   * was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertServiceMethodPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertServiceMethodPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, while parent is still passed. This lets LayoutInflater build
    // layout params from the parent without adding the view; the view is added separately below
    // when requested.
    View root = inflater.inflate(R.layout.fragment_alert_service_method_picker, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertServiceMethodPickerBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // Each failed lookup leaves this block with id still set to the view that was not found. For
    // example, if emailButton and emailCheckbox resolve but emailTitleTextView does not, id stays
    // R.id.emailTitleTextView and the ten lookups after it never run.
    missingId: {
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

      // Reached only when all thirteen lookups return a view. The cast throws ClassCastException
      // if the given root is not a ConstraintLayout.
      return new FragmentAlertServiceMethodPickerBinding((ConstraintLayout) rootView, emailButton,
          emailCheckbox, emailTitleTextView, emailValueTextView, methodCardView,
          methodTitleTextView, pushButton, pushCheckbox, pushTitleTextView, smsButton, smsCheckbox,
          smsTitleTextView, smsValueTextView);
    }
    // The block label and this local both use the name missingId, which Java keeps in separate
    // namespaces. getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Stops with an exception instead of returning a partly filled binding, which keeps the
    // non-null field annotations true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
