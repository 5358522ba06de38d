/*
 * Wraps the fragment_notification_settings layout, whose one bound child is the RecyclerView
 * rvPushSettings under a LinearLayout root. inflate creates the layout and passes its root to
 * bind, which finds the list by id and returns the binding, or throws naming the id if it is
 * absent.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

/**
 * Holds the views of fragment_notification_settings. Every public field is non-null once built, because bind throws
 * before construction if any lookup fails.
 */
public final class FragmentNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPushSettings;

  private FragmentNotificationSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPushSettings) {
    this.rootView = rootView;
    this.rvPushSettings = rvPushSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and no attach: the root gets no LayoutParams built by a parent and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Found below the root by id; a view with this id of another class throws ClassCastException
      // instead of the NullPointerException below.
      id = R.id.rvPushSettings;
      RecyclerView rvPushSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvPushSettings == null) {
        break missingId;
      }

      return new FragmentNotificationSettingsBinding((LinearLayout) rootView, rvPushSettings);
    }
    // With a single lookup, a failure here can only name rvPushSettings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
