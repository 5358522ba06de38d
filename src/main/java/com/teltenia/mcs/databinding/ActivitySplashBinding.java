/*
 * Binds the activity_splash layout, a LinearLayout root containing an authorization button and a
 * text view. inflate produces the root, adds it to parent when asked, and hands it to bind. bind
 * finds both views by id before building the binding, and otherwise throws with the name of the
 * first id it could not find.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button authorizationButton;

  @NonNull
  public final TextView buildTypeTextView;

  private ActivitySplashBinding(@NonNull LinearLayout rootView,
      @NonNull Button authorizationButton, @NonNull TextView buildTypeTextView) {
    this.rootView = rootView;
    this.authorizationButton = authorizationButton;
    this.buildTypeTextView = buildTypeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // With attachToParent set, parent must be non-null, or addView throws NullPointerException.
    // Attaching comes before bind, so the root stays attached even if bind fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // authorizationButton is looked up first, so if both views are absent, the error names
      // authorizationButton, not buildTypeTextView.
      id = R.id.authorizationButton;
      Button authorizationButton = ViewBindings.findChildViewById(rootView, id);
      if (authorizationButton == null) {
        break missingId;
      }

      id = R.id.buildTypeTextView;
      TextView buildTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (buildTypeTextView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error.
      return new ActivitySplashBinding((LinearLayout) rootView, authorizationButton,
          buildTypeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
