/*
 * Turns the fragment_alert_service_settings_single layout into one object that holds typed
 * references to its root FrameLayout and seventeen required child views. Callers either inflate
 * the layout through one of the two inflate methods, which both end in bind, or pass an already
 * inflated view straight to bind. bind resolves every child by resource id before the constructor
 * runs. An instance therefore exists only when all seventeen views were found, and its fields
 * never change afterwards. If any view is missing, construction stops with a NullPointerException
 * that names the resource.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

/**
 * Every field is final and is set once by the private constructor, which only bind calls, so the
 * public inflate and bind methods are the only way to get an instance.
 */
public final class FragmentAlertServiceSettingsSingleBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose FrameLayout return type spares callers a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The email fields come as container, checkbox, title and value; the sms group below has the
   * same four, while the push group has no value view.
   */
  @NonNull
  public final ConstraintLayout emailButton;

  @NonNull
  public final CheckBox emailCheckbox;

  @NonNull
  public final TextView emailTitleTextView;

  @NonNull
  public final TextView emailValueTextView;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final CardView methodCardView;

  @NonNull
  public final TextView methodTitleTextView;

  /**
   * Required like every other child: a layout without this RelativeLayout makes bind fail even
   * though the settings views are present.
   */
  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final ConstraintLayout pushButton;

  @NonNull
  public final CheckBox pushCheckbox;

  @NonNull
  public final TextView pushTitleTextView;

  @NonNull
  public final TextView serviceTitleTextView;

  @NonNull
  public final ConstraintLayout smsButton;

  @NonNull
  public final CheckBox smsCheckbox;

  @NonNull
  public final TextView smsTitleTextView;

  @NonNull
  public final TextView smsValueTextView;

  /**
   * The binding only locates this RecyclerView and sets no adapter or layout manager on it, so the
   * caller has to supply both.
   */
  @NonNull
  public final RecyclerView systemListRecyclerView;

  /**
   * Stores the references without checking them; bind has already rejected nulls, and the
   * arguments follow the field order one to one.
   */
  private FragmentAlertServiceSettingsSingleBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout emailButton, @NonNull CheckBox emailCheckbox,
      @NonNull TextView emailTitleTextView, @NonNull TextView emailValueTextView,
      @NonNull ConstraintLayout mainLayout, @NonNull CardView methodCardView,
      @NonNull TextView methodTitleTextView, @NonNull RelativeLayout progressBarLayout,
      @NonNull ConstraintLayout pushButton, @NonNull CheckBox pushCheckbox,
      @NonNull TextView pushTitleTextView, @NonNull TextView serviceTitleTextView,
      @NonNull ConstraintLayout smsButton, @NonNull CheckBox smsCheckbox,
      @NonNull TextView smsTitleTextView, @NonNull TextView smsValueTextView,
      @NonNull RecyclerView systemListRecyclerView) {
    this.rootView = rootView;
    this.emailButton = emailButton;
    this.emailCheckbox = emailCheckbox;
    this.emailTitleTextView = emailTitleTextView;
    this.emailValueTextView = emailValueTextView;
    this.mainLayout = mainLayout;
    this.methodCardView = methodCardView;
    this.methodTitleTextView = methodTitleTextView;
    this.progressBarLayout = progressBarLayout;
    this.pushButton = pushButton;
    this.pushCheckbox = pushCheckbox;
    this.pushTitleTextView = pushTitleTextView;
    this.serviceTitleTextView = serviceTitleTextView;
    this.smsButton = smsButton;
    this.smsCheckbox = smsCheckbox;
    this.smsTitleTextView = smsTitleTextView;
    this.smsValueTextView = smsValueTextView;
    this.systemListRecyclerView = systemListRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build layout params from, and the
   * root's layout_ attributes take effect only once the view is added somewhere.
   */
  @NonNull
  public static FragmentAlertServiceSettingsSingleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertServiceSettingsSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater returns the parent
    // instead of the layout root; the parent, when given, only supplies layout params, and
    // attaching happens separately below so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_alert_service_settings_single, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView, so callers
    // that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertServiceSettingsSingleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // break missingId leaves the labelled block and skips the return inside it, so the error code
    // after the block runs only when a lookup failed, and id still holds the id that was being
    // looked up.
    missingId: {
      id = R.id.emailButton;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when no descendant has the id.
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

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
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

      id = R.id.progressBarLayout;
      RelativeLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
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

      id = R.id.serviceTitleTextView;
      TextView serviceTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitleTextView == null) {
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

      id = R.id.systemListRecyclerView;
      RecyclerView systemListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (systemListRecyclerView == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeeded; a root that is not a FrameLayout still
      // fails here with a ClassCastException.
      return new FragmentAlertServiceSettingsSingleBinding((FrameLayout) rootView, emailButton,
          emailCheckbox, emailTitleTextView, emailValueTextView, mainLayout, methodCardView,
          methodTitleTextView, progressBarLayout, pushButton, pushCheckbox, pushTitleTextView,
          serviceTitleTextView, smsButton, smsCheckbox, smsTitleTextView, smsValueTextView,
          systemListRecyclerView);
    }
    // Example: if emailButton through smsCheckbox are found but smsTitleTextView is not, id equals
    // R.id.smsTitleTextView at the break, the full resource name ends in id/smsTitleTextView, and
    // the two later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
