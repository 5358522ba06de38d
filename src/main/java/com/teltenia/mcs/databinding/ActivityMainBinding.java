/*
 * Gives typed access to the views of the activity_main layout, so callers do not have to look each
 * one up by id. An instance comes either from inflate, which inflates the layout and hands its
 * root to bind, or from bind called directly on a root that is already inflated. bind looks up
 * every required descendant by id in a fixed order. It then either builds the binding with all of
 * them or throws, naming the first id it could not find. The root must be a FrameLayout, and every
 * field is final and set once in the private constructor, so an instance never changes after it is
 * created.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.libs.uikit.BottomNavigationView;
import com.teltenia.mcs.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the given root to FrameLayout, so a root of any other
   * type fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final ImageView konfiti;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout progressBarLayout;

  @NonNull
  public final CoordinatorLayout screenForegroundView;

  /**
   * sharik1 through sharik15 are fifteen separate required image views, and bind throws if any one
   * of them is absent.
   */
  @NonNull
  public final ImageView sharik1;

  @NonNull
  public final ImageView sharik10;

  @NonNull
  public final ImageView sharik11;

  @NonNull
  public final ImageView sharik12;

  @NonNull
  public final ImageView sharik13;

  @NonNull
  public final ImageView sharik14;

  @NonNull
  public final ImageView sharik15;

  @NonNull
  public final ImageView sharik2;

  @NonNull
  public final ImageView sharik3;

  @NonNull
  public final ImageView sharik4;

  @NonNull
  public final ImageView sharik5;

  @NonNull
  public final ImageView sharik6;

  @NonNull
  public final ImageView sharik7;

  @NonNull
  public final ImageView sharik8;

  @NonNull
  public final ImageView sharik9;

  /**
   * bind checks sharikiContainer last, so it is reported missing only when every earlier view was
   * found.
   */
  @NonNull
  public final FrameLayout sharikiContainer;

  /**
   * The constructor is private, so instances come only from bind, which passes views it has
   * already confirmed are non-null.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout contentView,
      @NonNull ImageView konfiti, @NonNull RelativeLayout mainLayout,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout progressBarLayout,
      @NonNull CoordinatorLayout screenForegroundView, @NonNull ImageView sharik1,
      @NonNull ImageView sharik10, @NonNull ImageView sharik11, @NonNull ImageView sharik12,
      @NonNull ImageView sharik13, @NonNull ImageView sharik14, @NonNull ImageView sharik15,
      @NonNull ImageView sharik2, @NonNull ImageView sharik3, @NonNull ImageView sharik4,
      @NonNull ImageView sharik5, @NonNull ImageView sharik6, @NonNull ImageView sharik7,
      @NonNull ImageView sharik8, @NonNull ImageView sharik9,
      @NonNull FrameLayout sharikiContainer) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.contentView = contentView;
    this.konfiti = konfiti;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.screenForegroundView = screenForegroundView;
    this.sharik1 = sharik1;
    this.sharik10 = sharik10;
    this.sharik11 = sharik11;
    this.sharik12 = sharik12;
    this.sharik13 = sharik13;
    this.sharik14 = sharik14;
    this.sharik15 = sharik15;
    this.sharik2 = sharik2;
    this.sharik3 = sharik3;
    this.sharik4 = sharik4;
    this.sharik5 = sharik5;
    this.sharik6 = sharik6;
    this.sharik7 = sharik7;
    this.sharik8 = sharik8;
    this.sharik9 = sharik9;
    this.sharikiContainer = sharikiContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root gets no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so it returns the inflated root rather than the parent.
    // A non-null parent still supplies the root's layout params, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if it throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Checks stop at the first missing view. For example, if both sharik2 and sharik10 are absent,
    // the error names sharik10, because it is checked earlier.
    missingId: {
      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.contentView;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.konfiti;
      ImageView konfiti = ViewBindings.findChildViewById(rootView, id);
      if (konfiti == null) {
        break missingId;
      }

      // This id comes from the R class of com.teltenia.mcs.ui_kit_deprecated, not this module's R. The
      // RelativeLayout in the layout must carry that id.
      id = com.teltenia.mcs.ui_kit_deprecated.R.id.mainLayout;
      // If no descendant carries that id, the error message names the resource under the other
      // module's package.
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarLayout;
      FrameLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.screenForegroundView;
      CoordinatorLayout screenForegroundView = ViewBindings.findChildViewById(rootView, id);
      if (screenForegroundView == null) {
        break missingId;
      }

      id = R.id.sharik1;
      ImageView sharik1 = ViewBindings.findChildViewById(rootView, id);
      if (sharik1 == null) {
        break missingId;
      }

      id = R.id.sharik10;
      ImageView sharik10 = ViewBindings.findChildViewById(rootView, id);
      if (sharik10 == null) {
        break missingId;
      }

      id = R.id.sharik11;
      ImageView sharik11 = ViewBindings.findChildViewById(rootView, id);
      if (sharik11 == null) {
        break missingId;
      }

      id = R.id.sharik12;
      ImageView sharik12 = ViewBindings.findChildViewById(rootView, id);
      if (sharik12 == null) {
        break missingId;
      }

      id = R.id.sharik13;
      ImageView sharik13 = ViewBindings.findChildViewById(rootView, id);
      if (sharik13 == null) {
        break missingId;
      }

      id = R.id.sharik14;
      ImageView sharik14 = ViewBindings.findChildViewById(rootView, id);
      if (sharik14 == null) {
        break missingId;
      }

      id = R.id.sharik15;
      ImageView sharik15 = ViewBindings.findChildViewById(rootView, id);
      if (sharik15 == null) {
        break missingId;
      }

      id = R.id.sharik2;
      ImageView sharik2 = ViewBindings.findChildViewById(rootView, id);
      if (sharik2 == null) {
        break missingId;
      }

      id = R.id.sharik3;
      ImageView sharik3 = ViewBindings.findChildViewById(rootView, id);
      if (sharik3 == null) {
        break missingId;
      }

      id = R.id.sharik4;
      ImageView sharik4 = ViewBindings.findChildViewById(rootView, id);
      if (sharik4 == null) {
        break missingId;
      }

      id = R.id.sharik5;
      ImageView sharik5 = ViewBindings.findChildViewById(rootView, id);
      if (sharik5 == null) {
        break missingId;
      }

      id = R.id.sharik6;
      ImageView sharik6 = ViewBindings.findChildViewById(rootView, id);
      if (sharik6 == null) {
        break missingId;
      }

      id = R.id.sharik7;
      ImageView sharik7 = ViewBindings.findChildViewById(rootView, id);
      if (sharik7 == null) {
        break missingId;
      }

      id = R.id.sharik8;
      ImageView sharik8 = ViewBindings.findChildViewById(rootView, id);
      if (sharik8 == null) {
        break missingId;
      }

      id = R.id.sharik9;
      ImageView sharik9 = ViewBindings.findChildViewById(rootView, id);
      if (sharik9 == null) {
        break missingId;
      }

      id = R.id.sharikiContainer;
      FrameLayout sharikiContainer = ViewBindings.findChildViewById(rootView, id);
      if (sharikiContainer == null) {
        break missingId;
      }

      // This is reached only when every lookup found its view. The arguments must follow the
      // constructor's order, which lists the sharik views in the same string order as the checks:
      // sharik1, sharik10 to sharik15, then sharik2 to sharik9.
      return new ActivityMainBinding((FrameLayout) rootView, bottomNavigation, contentView, konfiti,
          mainLayout, progressBar, progressBarLayout, screenForegroundView, sharik1, sharik10,
          sharik11, sharik12, sharik13, sharik14, sharik15, sharik2, sharik3, sharik4, sharik5,
          sharik6, sharik7, sharik8, sharik9, sharikiContainer);
    }
    // getResourceName turns the id left by the last break into its full package:type/entry name,
    // so the message shows which lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with some fields left empty.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
