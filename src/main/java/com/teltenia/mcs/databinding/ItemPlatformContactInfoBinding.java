/*
 * Binds the item_platform_contact_info layout, a ConstraintLayout holding four TextViews for a
 * person's email, function, name and phone number, plus a CircleImageView photo. inflate creates
 * the view tree and passes its root to bind, which resolves each child by id and hands all five to
 * the private constructor. Callers fill the public fields with data; the binding holds no other
 * state.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemPlatformContactInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView personEmail;

  @NonNull
  public final TextView personFunction;

  @NonNull
  public final TextView personName;

  @NonNull
  public final TextView personPhoneNumber;

  @NonNull
  public final CircleImageView personPhoto;

  private ItemPlatformContactInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView personEmail, @NonNull TextView personFunction, @NonNull TextView personName,
      @NonNull TextView personPhoneNumber, @NonNull CircleImageView personPhoto) {
    this.rootView = rootView;
    this.personEmail = personEmail;
    this.personFunction = personFunction;
    this.personName = personName;
    this.personPhoneNumber = personPhoneNumber;
    this.personPhoto = personPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatformContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means bind is always given the inflated
    // root, not the parent; with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.item_platform_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformContactInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Ids are checked in the order listed, so if both person_email and person_photo are absent the
    // exception names person_email.
    missingId: {
      id = R.id.person_email;
      TextView personEmail = ViewBindings.findChildViewById(rootView, id);
      if (personEmail == null) {
        break missingId;
      }

      id = R.id.person_function;
      TextView personFunction = ViewBindings.findChildViewById(rootView, id);
      if (personFunction == null) {
        break missingId;
      }

      id = R.id.person_name;
      TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.person_phone_number;
      TextView personPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (personPhoneNumber == null) {
        break missingId;
      }

      id = R.id.person_photo;
      // CircleImageView comes from the de.hdodenhof library; the lookup is typed, so a view with
      // this id but of another class fails with ClassCastException at this assignment.
      CircleImageView personPhoto = ViewBindings.findChildViewById(rootView, id);
      if (personPhoto == null) {
        break missingId;
      }

      return new ItemPlatformContactInfoBinding((ConstraintLayout) rootView, personEmail,
          personFunction, personName, personPhoneNumber, personPhoto);
    }
    // Reached only through a break, with id holding the first unresolved lookup; throwing here
    // means a binding with null fields is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
