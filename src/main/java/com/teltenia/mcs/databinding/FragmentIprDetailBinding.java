/*
 * Binds the views of the fragment_ipr_detail layout, a LinearLayout root holding six TextViews,
 * into final fields, so callers use them without their own lookups. Either inflate overload loads
 * the layout and hands the root to bind. bind looks up each child id in turn and then either
 * builds the binding through the private constructor or throws, naming the first id it could not
 * find.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentIprDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView issueDateTextView;

  @NonNull
  public final TextView lifeTimeTextView;

  @NonNull
  public final TextView normalQuantityTextView;

  @NonNull
  public final TextView returnDateTextView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so every instance comes from bind, and only after all six lookups have succeeded.
   */
  private FragmentIprDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView issueDateTextView, @NonNull TextView lifeTimeTextView,
      @NonNull TextView normalQuantityTextView, @NonNull TextView returnDateTextView,
      @NonNull TextView statusTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.issueDateTextView = issueDateTextView;
    this.lifeTimeTextView = lifeTimeTextView;
    this.normalQuantityTextView = normalQuantityTextView;
    this.returnDateTextView = returnDateTextView;
    this.statusTextView = statusTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIprDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and the caller must add it where it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIprDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because the parent only supplies layout params here.
    // The addView below does the attaching, so a true attachToParent needs a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_ipr_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIprDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Each break jumps past the return to the error lines below, so those lines run only when a
    // lookup fails. The lookup order decides which id is reported when several views are missing.
    missingId: {
      id = R.id.issueDateTextView;
      TextView issueDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (issueDateTextView == null) {
        break missingId;
      }

      id = R.id.lifeTimeTextView;
      TextView lifeTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (lifeTimeTextView == null) {
        break missingId;
      }

      id = R.id.normalQuantityTextView;
      TextView normalQuantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (normalQuantityTextView == null) {
        break missingId;
      }

      id = R.id.returnDateTextView;
      TextView returnDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (returnDateTextView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentIprDetailBinding((LinearLayout) rootView, issueDateTextView,
          lifeTimeTextView, normalQuantityTextView, returnDateTextView, statusTextView,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
