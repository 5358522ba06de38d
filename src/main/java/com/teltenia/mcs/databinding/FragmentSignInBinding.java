/*
 * Maps the fragment_sign_in layout onto a holder with a RelativeLayout root, a LinearLayout
 * container, two Buttons and two EditTexts. Callers get an instance either by inflating the layout
 * or by passing an existing root to bind; both paths resolve the five children by id in the order
 * they are declared and throw when one is missing. The holder never looks views up again, so its
 * fields stay tied to the tree they were found in.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentSignInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button btnForgotPassword;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final EditText edLogin;

  @NonNull
  public final EditText edPassword;

  private FragmentSignInBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull Button btnForgotPassword,
      @NonNull Button btnSignIn, @NonNull EditText edLogin, @NonNull EditText edPassword) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnForgotPassword = btnForgotPassword;
    this.btnSignIn = btnSignIn;
    this.edLogin = edLogin;
    this.edPassword = edPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout params during inflation; the addView call below is the
    // sole place the root gets attached, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id comes from the uikit library's R class, not the app's, so the layout must tag the
      // container with that library id for the lookup to succeed.
      id = com.teltenia.libs.uikit.R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnForgotPassword;
      Button btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btnSignIn;
      Button btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.edLogin;
      EditText edLogin = ViewBindings.findChildViewById(rootView, id);
      if (edLogin == null) {
        break missingId;
      }

      // Ids mix naming styles (edLogin next to ed_password), so each must match its layout
      // attribute exactly; if only ed_password is missing, id holds R.id.ed_password at the break
      // and the message names it.
      id = R.id.ed_password;
      EditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      return new FragmentSignInBinding((RelativeLayout) rootView, bottomLayout, btnForgotPassword,
          btnSignIn, edLogin, edPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
