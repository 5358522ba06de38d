/*
 * Binds R.layout.fragment_profile_main to an object that holds a final reference to each of its
 * sixteen required child views, plus the FrameLayout root. The inflate overloads create the tree
 * and pass its root to bind. bind checks the ids in a fixed order and either builds a complete
 * instance or throws with the name of the first missing id. Fields are set once in the private
 * constructor, and nothing here changes them afterward.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.libs.uikit.buttons.Button;
import com.teltenia.libs.uikit.buttons.SwitchButton;
import com.teltenia.mcs.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentProfileMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final CircleImageView avatarImageView;

  /**
   * Required like every other field, so a layout variant without this container makes bind throw.
   */
  @NonNull
  public final FrameLayout debugViewContainer;

  /**
   * Typed as plain View, so any view class that carries this id satisfies the lookup; the same
   * holds for the other two separators.
   */
  @NonNull
  public final View firstSeparator;

  /**
   * Button resolves to the imported uikit class, not android.widget.Button, and the lookup's cast
   * targets that class.
   */
  @NonNull
  public final Button logoutButton;

  @NonNull
  public final RelativeLayout myUserProfile;

  @NonNull
  public final LinearLayout newServices;

  @NonNull
  public final SwitchButton newServicesSwitch;

  @NonNull
  public final TextView pinCodeButton;

  @NonNull
  public final RelativeLayout profileMainLayout;

  @NonNull
  public final View secondSeparator;

  @NonNull
  public final TextView themeButton;

  @NonNull
  public final View thirdSeparator;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final TextView userPositionTextView;

  @NonNull
  public final TextView vaccinationButton;

  /**
   * Reachable only through bind, which has already null-checked every argument.
   */
  private FragmentProfileMainBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull CircleImageView avatarImageView,
      @NonNull FrameLayout debugViewContainer, @NonNull View firstSeparator,
      @NonNull Button logoutButton, @NonNull RelativeLayout myUserProfile,
      @NonNull LinearLayout newServices, @NonNull SwitchButton newServicesSwitch,
      @NonNull TextView pinCodeButton, @NonNull RelativeLayout profileMainLayout,
      @NonNull View secondSeparator, @NonNull TextView themeButton, @NonNull View thirdSeparator,
      @NonNull TextView userNameTextView, @NonNull TextView userPositionTextView,
      @NonNull TextView vaccinationButton) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.avatarImageView = avatarImageView;
    this.debugViewContainer = debugViewContainer;
    this.firstSeparator = firstSeparator;
    this.logoutButton = logoutButton;
    this.myUserProfile = myUserProfile;
    this.newServices = newServices;
    this.newServicesSwitch = newServicesSwitch;
    this.pinCodeButton = pinCodeButton;
    this.profileMainLayout = profileMainLayout;
    this.secondSeparator = secondSeparator;
    this.themeButton = themeButton;
    this.thirdSeparator = thirdSeparator;
    this.userNameTextView = userNameTextView;
    this.userPositionTextView = userPositionTextView;
    this.vaccinationButton = vaccinationButton;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own root; the
    // parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_profile_main, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be a FrameLayout and must contain all sixteen ids among its descendants;
   * views are matched by id, not by position.
   */
  @NonNull
  public static FragmentProfileMainBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out and is reported by its resource name.
    int id;
    missingId: {
      // Set before each lookup so that, after a break, the failing id is still available for the
      // error message.
      id = R.id.arrowImageView;
      // The generic result is cast on assignment, so a view of the wrong class under this id
      // throws ClassCastException rather than reaching the null check.
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.avatarImageView;
      CircleImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.debugViewContainer;
      FrameLayout debugViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (debugViewContainer == null) {
        break missingId;
      }

      id = R.id.firstSeparator;
      View firstSeparator = ViewBindings.findChildViewById(rootView, id);
      if (firstSeparator == null) {
        break missingId;
      }

      id = R.id.logoutButton;
      Button logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.myUserProfile;
      RelativeLayout myUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (myUserProfile == null) {
        break missingId;
      }

      id = R.id.newServices;
      LinearLayout newServices = ViewBindings.findChildViewById(rootView, id);
      if (newServices == null) {
        break missingId;
      }

      id = R.id.newServicesSwitch;
      SwitchButton newServicesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (newServicesSwitch == null) {
        break missingId;
      }

      id = R.id.pinCodeButton;
      TextView pinCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeButton == null) {
        break missingId;
      }

      id = R.id.profileMainLayout;
      RelativeLayout profileMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileMainLayout == null) {
        break missingId;
      }

      id = R.id.secondSeparator;
      View secondSeparator = ViewBindings.findChildViewById(rootView, id);
      if (secondSeparator == null) {
        break missingId;
      }

      id = R.id.themeButton;
      TextView themeButton = ViewBindings.findChildViewById(rootView, id);
      if (themeButton == null) {
        break missingId;
      }

      id = R.id.thirdSeparator;
      View thirdSeparator = ViewBindings.findChildViewById(rootView, id);
      if (thirdSeparator == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      id = R.id.userPositionTextView;
      TextView userPositionTextView = ViewBindings.findChildViewById(rootView, id);
      if (userPositionTextView == null) {
        break missingId;
      }

      id = R.id.vaccinationButton;
      TextView vaccinationButton = ViewBindings.findChildViewById(rootView, id);
      if (vaccinationButton == null) {
        break missingId;
      }

      // The root is cast only here, after all child lookups have passed, so a root that is not a
      // FrameLayout fails with ClassCastException, not with the missing-view exception.
      return new FragmentProfileMainBinding((FrameLayout) rootView, arrowImageView, avatarImageView,
          debugViewContainer, firstSeparator, logoutButton, myUserProfile, newServices,
          newServicesSwitch, pinCodeButton, profileMainLayout, secondSeparator, themeButton,
          thirdSeparator, userNameTextView, userPositionTextView, vaccinationButton);
    }
    // For example, if every view before themeButton was found, id holds R.id.themeButton, and the
    // message ends with a name of the form package:id/themeButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
