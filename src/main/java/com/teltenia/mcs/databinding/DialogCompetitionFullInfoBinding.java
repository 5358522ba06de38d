/*
 * Wraps the dialog_competition_full_info layout, a FrameLayout root holding the competition's
 * dates, logo, title, description, two dividers, a background view, an info title and one material
 * button. inflate builds the tree and passes it to bind, which looks up all nine children by id
 * and constructs the binding only when every one is found. A missing child makes bind throw a
 * NullPointerException naming its resource. Most ids come from the app's R class, one from a
 * separate library R class.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.teltenia.mcs.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogCompetitionFullInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView competitionDates;

  @NonNull
  public final CircleImageView competitionLogo;

  @NonNull
  public final TextView competitionTitle;

  @NonNull
  public final TextView description;

  /**
   * divider, divider2 and imageBackgroundView are typed as plain View, so any view type in the
   * layout satisfies these lookups.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View imageBackgroundView;

  @NonNull
  public final TextView infoTitle;

  /**
   * Typed MaterialButton; the element with id multiButton must be a MaterialButton or subclass, or
   * the assignment in bind fails.
   */
  @NonNull
  public final MaterialButton multiButton;

  /**
   * Takes the nine children in the same order bind finds them; the public fields are final and set
   * only here.
   */
  private DialogCompetitionFullInfoBinding(@NonNull FrameLayout rootView,
      @NonNull TextView competitionDates, @NonNull CircleImageView competitionLogo,
      @NonNull TextView competitionTitle, @NonNull TextView description, @NonNull View divider,
      @NonNull View divider2, @NonNull View imageBackgroundView, @NonNull TextView infoTitle,
      @NonNull MaterialButton multiButton) {
    this.rootView = rootView;
    this.competitionDates = competitionDates;
    this.competitionLogo = competitionLogo;
    this.competitionTitle = competitionTitle;
    this.description = description;
    this.divider = divider;
    this.divider2 = divider2;
    this.imageBackgroundView = imageBackgroundView;
    this.infoTitle = infoTitle;
    this.multiButton = multiButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompetitionFullInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompetitionFullInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only, and the explicit addView below performs any
    // attaching, so the returned root is always the inflated FrameLayout.
    View root = inflater.inflate(R.layout.dialog_competition_full_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompetitionFullInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id first, so a break leaves id naming the first of the nine views that
    // was not found.
    missingId: {
      id = R.id.competitionDates;
      TextView competitionDates = ViewBindings.findChildViewById(rootView, id);
      if (competitionDates == null) {
        break missingId;
      }

      id = R.id.competitionLogo;
      CircleImageView competitionLogo = ViewBindings.findChildViewById(rootView, id);
      if (competitionLogo == null) {
        break missingId;
      }

      id = R.id.competitionTitle;
      TextView competitionTitle = ViewBindings.findChildViewById(rootView, id);
      if (competitionTitle == null) {
        break missingId;
      }

      // This id comes from the com.teltenia.mcs.ui_kit_deprecated R class, not the app's R, so the
      // layout's description view must use that id.
      id = com.teltenia.mcs.ui_kit_deprecated.R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.imageBackgroundView;
      View imageBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (imageBackgroundView == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.multiButton;
      MaterialButton multiButton = ViewBindings.findChildViewById(rootView, id);
      if (multiButton == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null; the root cast to FrameLayout fails
      // with a ClassCastException if the layout's top element changes type.
      return new DialogCompetitionFullInfoBinding((FrameLayout) rootView, competitionDates,
          competitionLogo, competitionTitle, description, divider, divider2, imageBackgroundView,
          infoTitle, multiButton);
    }
    // The resource name is resolved only on this failure path, so a successful bind never pays for
    // the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
