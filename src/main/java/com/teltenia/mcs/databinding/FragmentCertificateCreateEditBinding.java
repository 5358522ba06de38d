/*
 * Binds the certificate request form layout, whose NestedScrollView root contains three
 * SimpleRoundedButtonView selectors, four LinearLayouts, a request Button and three ProgressBars.
 * Both inflate overloads inflate without attaching, add the view to the parent themselves when
 * asked, and then call bind. bind looks up the eleven child views by id in field order and throws
 * a NullPointerException naming the first one not found. Only when all are present does it cast
 * the root to NestedScrollView and build the binding. The selector fields use a custom view class,
 * so layout elements with those ids must be of that class for the lookup's implicit cast to
 * succeed.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.rounded_button.SimpleRoundedButtonView;

/**
 * Created only through bind, since the constructor is private; all fields are final and point into
 * one inflated tree.
 */
public final class FragmentCertificateCreateEditBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout additionalLayout;

  @NonNull
  public final Button btnRequest;

  /**
   * A custom view type that is looked up the same way as the platform widgets. Its class is
   * checked only by the implicit cast of the generic lookup result.
   */
  @NonNull
  public final SimpleRoundedButtonView btnSelectCertificateType;

  @NonNull
  public final SimpleRoundedButtonView btnSelectCopiesCount;

  @NonNull
  public final SimpleRoundedButtonView btnSelectReceivingAddress;

  /**
   * These LinearLayouts are held separately from the selector views with matching names, so a
   * caller can act on either one without touching the other.
   */
  @NonNull
  public final LinearLayout llCopiesCount;

  @NonNull
  public final LinearLayout llReceivingAddress;

  @NonNull
  public final LinearLayout llType;

  /**
   * Each ProgressBar is its own field; the binding sets no state or visibility on any of them.
   */
  @NonNull
  public final ProgressBar pbCertificateType;

  @NonNull
  public final ProgressBar pbRequest;

  @NonNull
  public final ProgressBar pbSelectReceivingAddress;

  /**
   * Several parameters share a type: three SimpleRoundedButtonView, four LinearLayout and three
   * ProgressBar. Swapping two of the same type compiles but binds the wrong views, so the order
   * must match bind.
   */
  private FragmentCertificateCreateEditBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout additionalLayout, @NonNull Button btnRequest,
      @NonNull SimpleRoundedButtonView btnSelectCertificateType,
      @NonNull SimpleRoundedButtonView btnSelectCopiesCount,
      @NonNull SimpleRoundedButtonView btnSelectReceivingAddress,
      @NonNull LinearLayout llCopiesCount, @NonNull LinearLayout llReceivingAddress,
      @NonNull LinearLayout llType, @NonNull ProgressBar pbCertificateType,
      @NonNull ProgressBar pbRequest, @NonNull ProgressBar pbSelectReceivingAddress) {
    this.rootView = rootView;
    this.additionalLayout = additionalLayout;
    this.btnRequest = btnRequest;
    this.btnSelectCertificateType = btnSelectCertificateType;
    this.btnSelectCopiesCount = btnSelectCopiesCount;
    this.btnSelectReceivingAddress = btnSelectReceivingAddress;
    this.llCopiesCount = llCopiesCount;
    this.llReceivingAddress = llReceivingAddress;
    this.llType = llType;
    this.pbCertificateType = pbCertificateType;
    this.pbRequest = pbRequest;
    this.pbSelectReceivingAddress = pbSelectReceivingAddress;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCertificateCreateEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCertificateCreateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root, which bind casts to
    // NestedScrollView. Returning the parent instead would make that cast fail.
    View root = inflater.inflate(R.layout.fragment_certificate_create_edit, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCertificateCreateEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order sets which id is reported. With both additionalLayout and pbRequest
      // missing, only additionalLayout appears in the message.
      id = R.id.additionalLayout;
      LinearLayout additionalLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalLayout == null) {
        break missingId;
      }

      id = R.id.btnRequest;
      Button btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.btnSelectCertificateType;
      // The generic result is cast implicitly to SimpleRoundedButtonView, so a plain Button with
      // this id throws ClassCastException instead of breaking to the error path.
      SimpleRoundedButtonView btnSelectCertificateType = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectCertificateType == null) {
        break missingId;
      }

      id = R.id.btnSelectCopiesCount;
      SimpleRoundedButtonView btnSelectCopiesCount = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectCopiesCount == null) {
        break missingId;
      }

      id = R.id.btnSelectReceivingAddress;
      SimpleRoundedButtonView btnSelectReceivingAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectReceivingAddress == null) {
        break missingId;
      }

      id = R.id.llCopiesCount;
      LinearLayout llCopiesCount = ViewBindings.findChildViewById(rootView, id);
      if (llCopiesCount == null) {
        break missingId;
      }

      id = R.id.llReceivingAddress;
      LinearLayout llReceivingAddress = ViewBindings.findChildViewById(rootView, id);
      if (llReceivingAddress == null) {
        break missingId;
      }

      id = R.id.llType;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.pbCertificateType;
      ProgressBar pbCertificateType = ViewBindings.findChildViewById(rootView, id);
      if (pbCertificateType == null) {
        break missingId;
      }

      id = R.id.pbRequest;
      ProgressBar pbRequest = ViewBindings.findChildViewById(rootView, id);
      if (pbRequest == null) {
        break missingId;
      }

      id = R.id.pbSelectReceivingAddress;
      ProgressBar pbSelectReceivingAddress = ViewBindings.findChildViewById(rootView, id);
      if (pbSelectReceivingAddress == null) {
        break missingId;
      }

      // The root cast happens last, after all eleven lookups. A root of another class therefore
      // fails here with ClassCastException, not with the missing-view message.
      return new FragmentCertificateCreateEditBinding((NestedScrollView) rootView, additionalLayout,
          btnRequest, btnSelectCertificateType, btnSelectCopiesCount, btnSelectReceivingAddress,
          llCopiesCount, llReceivingAddress, llType, pbCertificateType, pbRequest,
          pbSelectReceivingAddress);
    }
    // id still holds the id of the lookup that returned null, and getResourceName turns it into
    // the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
