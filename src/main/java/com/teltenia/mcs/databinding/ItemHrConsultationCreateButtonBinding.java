/*
 * Binds the item_hr_consultation_create_button layout, whose root is a single Button that also
 * serves as btnCreateHrConsultation. inflate creates the view and calls bind. bind does not look
 * up any children: it casts the root and stores it in both fields.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.R;

public final class ItemHrConsultationCreateButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button btnCreateHrConsultation;

  private ItemHrConsultationCreateButtonBinding(@NonNull Button rootView,
      @NonNull Button btnCreateHrConsultation) {
    this.rootView = rootView;
    this.btnCreateHrConsultation = btnCreateHrConsultation;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHrConsultationCreateButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHrConsultationCreateButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the button the parent's layout params
    // without attaching it. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_hr_consultation_create_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHrConsultationCreateButtonBinding bind(@NonNull View rootView) {
    // This check makes a null argument fail with the argument's name in the message before the
    // cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // btnCreateHrConsultation and the root are one object, so a listener set on the field is the
    // listener of the root returned by getRoot. A root that is not a Button throws
    // ClassCastException here.
    Button btnCreateHrConsultation = (Button) rootView;

    return new ItemHrConsultationCreateButtonBinding((Button) rootView, btnCreateHrConsultation);
  }
}
