/*
 * Turns the fragment_alert_service_settings_multi layout into typed view references. Either
 * inflate overload builds the tree and passes its root to bind. bind resolves each child by id and
 * then calls the private constructor. Two steps differ from a plain lookup. bottomLayout's id
 * comes from the com.teltenia.libs.uikit resources, and mainLayout is not looked up at all but
 * reuses the root. As a result, eleven fields, counting rootView, hold ten distinct view objects.
 * Any child that cannot be found ends binding with an exception that names its id.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

/**
 * Instances exist only after bind has found all nine looked-up children and cast the root.
 */
public final class FragmentAlertServiceSettingsMultiBinding implements ViewBinding {
  /**
   * The same object as mainLayout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView buttonReady;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout closeContainer;

  @NonNull
  public final Button continueSelectionButton;

  /**
   * Shares its object with rootView, so changes made through either field affect the same view.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final Button settingsButton;

  @NonNull
  public final RecyclerView systemListRecyclerView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Private. The arguments arrive in the order bind gathers them, with the cast root passed both
   * as rootView and as mainLayout.
   */
  private FragmentAlertServiceSettingsMultiBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView buttonReady,
      @NonNull ImageView closeButton, @NonNull LinearLayout closeContainer,
      @NonNull Button continueSelectionButton, @NonNull ConstraintLayout mainLayout,
      @NonNull Button settingsButton, @NonNull RecyclerView systemListRecyclerView,
      @NonNull TextView titleTextView, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.buttonReady = buttonReady;
    this.closeButton = closeButton;
    this.closeContainer = closeContainer;
    this.continueSelectionButton = continueSelectionButton;
    this.mainLayout = mainLayout;
    this.settingsButton = settingsButton;
    this.systemListRecyclerView = systemListRecyclerView;
    this.titleTextView = titleTextView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertServiceSettingsMultiBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the inflated root unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertServiceSettingsMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the view is added only through the explicit addView below. The
    // parent is still passed so that layout params can be generated from it.
    View root = inflater.inflate(R.layout.fragment_alert_service_settings_multi, parent, false);
    // A true flag with a null parent fails at addView, because the parent is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertServiceSettingsMultiBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out with id naming that view. If bottomLayout is absent, id holds the
    // library id, and the name reported is the one the root's resources give for it.
    missingId: {
      // This id comes from the com.teltenia.libs.uikit resources, not the app's R. The layout must use
      // that library id, or lookup fails here.
      id = com.teltenia.libs.uikit.R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.buttonReady;
      TextView buttonReady = ViewBindings.findChildViewById(rootView, id);
      if (buttonReady == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.closeContainer;
      LinearLayout closeContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeContainer == null) {
        break missingId;
      }

      id = R.id.continueSelectionButton;
      Button continueSelectionButton = ViewBindings.findChildViewById(rootView, id);
      if (continueSelectionButton == null) {
        break missingId;
      }

      // The root view itself serves as the main layout.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      // mainLayout needed no lookup, so it can never be the id reported; the checks go on with
      // settingsButton.
      id = R.id.settingsButton;
      Button settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.systemListRecyclerView;
      RecyclerView systemListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (systemListRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The last check. Only after topLayout is found can the constructor run.
      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // rootView appears twice in effect, once as the root and once through the local mainLayout,
      // both from the same cast.
      return new FragmentAlertServiceSettingsMultiBinding((ConstraintLayout) rootView, bottomLayout,
          buttonReady, closeButton, closeContainer, continueSelectionButton, mainLayout,
          settingsButton, systemListRecyclerView, titleTextView, topLayout);
    }
    // The label and this local both use the name missingId in separate Java namespaces. The
    // resource name makes the message readable instead of a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a binding with null fields, so callers can use every field
    // without checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
