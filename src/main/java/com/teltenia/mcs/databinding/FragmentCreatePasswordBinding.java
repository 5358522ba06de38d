/*
 * Holds typed references to the password-creation layout: a RelativeLayout root with a checkbox
 * container, a password field and two text views. bind looks up each child in a fixed order and
 * stops at the first missing one, reporting its id. The root itself is exposed twice, through
 * getRoot and as contentView.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentCreatePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout checkboxesLayout;

  /**
   * The same object as rootView. It is not searched for, so it can never trigger the missing-view
   * error.
   */
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  private FragmentCreatePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout checkboxesLayout, @NonNull RelativeLayout contentView,
      @NonNull EditText edPassword, @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkboxesLayout = checkboxesLayout;
    this.contentView = contentView;
    this.edPassword = edPassword;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, so when several views are absent, only the first one, starting
    // with checkboxes_layout, is named in the exception.
    missingId: {
      id = R.id.checkboxes_layout;
      LinearLayout checkboxesLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxesLayout == null) {
        break missingId;
      }

      // Taken directly from the root by a cast, so no id is assigned here. A failure at this step
      // would be a ClassCastException, not the missing-view error.
      RelativeLayout contentView = (RelativeLayout) rootView;

      id = R.id.ed_password;
      EditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentCreatePasswordBinding((RelativeLayout) rootView, checkboxesLayout,
          contentView, edPassword, tvInfo, tvTitle);
    }
    // id still holds the last identifier tried. For example, a layout lacking tvTitle yields a
    // message ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
