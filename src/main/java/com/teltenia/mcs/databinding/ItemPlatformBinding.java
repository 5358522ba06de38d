/*
 * Wraps the platform item layout, whose root is a single TextView. The binding exposes that same
 * view twice: as the root and as platformName. inflate passes the inflated root to bind, which
 * does no child lookups.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.R;

public final class ItemPlatformBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView platformName;

  private ItemPlatformBinding(@NonNull TextView rootView, @NonNull TextView platformName) {
    this.rootView = rootView;
    this.platformName = platformName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated TextView as the return value. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.item_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformBinding bind(@NonNull View rootView) {
    // A null root throws here with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // platformName is the root view itself, so both fields refer to one TextView. The cast throws
    // ClassCastException if the root is not a TextView.
    TextView platformName = (TextView) rootView;

    return new ItemPlatformBinding((TextView) rootView, platformName);
  }
}
