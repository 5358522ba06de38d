/*
 * Holds typed references to the six required child views of the map screen layout, which has a
 * FrameLayout as its root. inflate builds the view tree and always hands it to bind. bind resolves
 * each child by id in a fixed order and throws on the first one it cannot find. Once built, the
 * object does not change: its fields are final and only the private constructor sets them.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentGisMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ConstraintLayout foregroundLayout;

  @NonNull
  public final Button goToServiceButton;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final WebView webView;

  private FragmentGisMapBinding(@NonNull FrameLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull ConstraintLayout foregroundLayout,
      @NonNull Button goToServiceButton, @NonNull ImageView iconImageView,
      @NonNull TextView titleTextView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.foregroundLayout = foregroundLayout;
    this.goToServiceButton = goToServiceButton;
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGisMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGisMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the layout's own root rather than parent, which is
    // the view bind expects. Here parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_gis_map, parent, false);
    // When this flag is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGisMapBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so when control breaks out of the labeled block, id
    // names the view that was missing.
    int id;
    missingId: {
      id = R.id.descriptionTextView;
      // A null result means no view below rootView carries this id. That is the only failure this
      // method checks for each view.
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.foregroundLayout;
      ConstraintLayout foregroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (foregroundLayout == null) {
        break missingId;
      }

      id = R.id.goToServiceButton;
      Button goToServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (goToServiceButton == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // This is reached only when all six lookups succeed. The cast throws ClassCastException if
      // the layout root is not a FrameLayout.
      return new FragmentGisMapBinding((FrameLayout) rootView, descriptionTextView,
          foregroundLayout, goToServiceButton, iconImageView, titleTextView, webView);
    }
    // For example, if only the web view is absent, id still equals R.id.webView, and its resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
