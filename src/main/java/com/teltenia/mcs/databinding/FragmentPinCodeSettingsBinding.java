/*
 * Binds the fragment_pin_code_settings layout, a LinearLayout root with a button, two SwitchCompat
 * toggles and a CardView. Inflation through either inflate overload finishes in bind, as does
 * binding a ready-made root. bind requires all four ids, checking changePinCodeButton,
 * pin_code_switch, touch_id_layout and touch_id_switch in that order. It reports only the first
 * one missing.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentPinCodeSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button changePinCodeButton;

  /**
   * The field is the camel-case form of the id pin_code_switch; bind looks it up under that id,
   * and the two touchId fields follow the same pattern.
   */
  @NonNull
  public final SwitchCompat pinCodeSwitch;

  @NonNull
  public final CardView touchIdLayout;

  @NonNull
  public final SwitchCompat touchIdSwitch;

  private FragmentPinCodeSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull Button changePinCodeButton, @NonNull SwitchCompat pinCodeSwitch,
      @NonNull CardView touchIdLayout, @NonNull SwitchCompat touchIdSwitch) {
    this.rootView = rootView;
    this.changePinCodeButton = changePinCodeButton;
    this.pinCodeSwitch = pinCodeSwitch;
    this.touchIdLayout = touchIdLayout;
    this.touchIdSwitch = touchIdSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinCodeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinCodeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here; attaching is deferred to addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pin_code_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinCodeSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If both switches are missing, id is R.id.pin_code_switch at the first break and
    // touch_id_switch is never looked up, so the message names only pin_code_switch.
    missingId: {
      id = R.id.changePinCodeButton;
      Button changePinCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (changePinCodeButton == null) {
        break missingId;
      }

      id = R.id.pin_code_switch;
      SwitchCompat pinCodeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeSwitch == null) {
        break missingId;
      }

      id = R.id.touch_id_layout;
      CardView touchIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (touchIdLayout == null) {
        break missingId;
      }

      id = R.id.touch_id_switch;
      SwitchCompat touchIdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (touchIdSwitch == null) {
        break missingId;
      }

      // Fails with ClassCastException if the supplied root is not a LinearLayout.
      return new FragmentPinCodeSettingsBinding((LinearLayout) rootView, changePinCodeButton,
          pinCodeSwitch, touchIdLayout, touchIdSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
