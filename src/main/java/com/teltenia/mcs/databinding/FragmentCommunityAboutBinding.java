/*
 * Binds the fragment_community_about layout to typed fields. inflate creates the tree from the
 * layout, and bind finds seven child views by id before storing them with the LinearLayout root in
 * the private constructor. Four of the fields are MenuButtonView instances, even where the field
 * name says text view, and each lookup checks only presence and type. Any absent view stops bind
 * with an exception carrying that view's resource name, so every returned binding has its root and
 * all its fields set.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MenuButtonView;

public final class FragmentCommunityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MenuButtonView. The view under date_created_text_view has to be that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MenuButtonView dateCreatedTextView;

  @NonNull
  public final CardView descriptionCardView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final MenuButtonView moderatorsButtonView;

  @NonNull
  public final LinearLayout ownerLayout;

  @NonNull
  public final MenuButtonView subjectTextView;

  @NonNull
  public final MenuButtonView typeTextView;

  private FragmentCommunityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull MenuButtonView dateCreatedTextView, @NonNull CardView descriptionCardView,
      @NonNull TextView descriptionTextView, @NonNull MenuButtonView moderatorsButtonView,
      @NonNull LinearLayout ownerLayout, @NonNull MenuButtonView subjectTextView,
      @NonNull MenuButtonView typeTextView) {
    this.rootView = rootView;
    this.dateCreatedTextView = dateCreatedTextView;
    this.descriptionCardView = descriptionCardView;
    this.descriptionTextView = descriptionTextView;
    this.moderatorsButtonView = moderatorsButtonView;
    this.ownerLayout = ownerLayout;
    this.subjectTextView = subjectTextView;
    this.typeTextView = typeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_community_about, parent, false);
    // When attachToParent is true, parent has to be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityAboutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so it names the missing one on failure.
    int id;
    // Lookups run from date_created_text_view to type_text_view. If the description card and the
    // owner layout are both absent, the message names description_card_view because it comes
    // first.
    missingId: {
      id = R.id.date_created_text_view;
      // findChildViewById returns its generic type, so the cast to MenuButtonView happens on this
      // assignment. A null result passes the cast and leads to the missing-id error.
      MenuButtonView dateCreatedTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateCreatedTextView == null) {
        break missingId;
      }

      id = R.id.description_card_view;
      CardView descriptionCardView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCardView == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.moderators_button_view;
      MenuButtonView moderatorsButtonView = ViewBindings.findChildViewById(rootView, id);
      if (moderatorsButtonView == null) {
        break missingId;
      }

      id = R.id.owner_layout;
      LinearLayout ownerLayout = ViewBindings.findChildViewById(rootView, id);
      if (ownerLayout == null) {
        break missingId;
      }

      id = R.id.subject_text_view;
      MenuButtonView subjectTextView = ViewBindings.findChildViewById(rootView, id);
      if (subjectTextView == null) {
        break missingId;
      }

      id = R.id.type_text_view;
      MenuButtonView typeTextView = ViewBindings.findChildViewById(rootView, id);
      if (typeTextView == null) {
        break missingId;
      }

      // subjectTextView and typeTextView share a type and sit next to each other in the argument
      // list, so only this order keeps each on its own view. The root cast needs a LinearLayout.
      return new FragmentCommunityAboutBinding((LinearLayout) rootView, dateCreatedTextView,
          descriptionCardView, descriptionTextView, moderatorsButtonView, ownerLayout,
          subjectTextView, typeTextView);
    }
    // Reached by a break from any failed lookup, with id still holding that lookup's value.
    // getResourceName turns it into a name ending in :id/ plus the entry, for example
    // :id/owner_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
