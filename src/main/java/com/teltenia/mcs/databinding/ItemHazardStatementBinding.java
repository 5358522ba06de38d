/*
 * Wraps the item_hazard_statement layout, a MaterialCardView whose descendants include a clickable
 * ConstraintLayout, four TextViews, a CircleImageView and a ProgressBar. Inflation and binding
 * follow the same route: inflate builds the view tree, then bind looks up all seven children and
 * stores them in final fields through the private constructor. The lookup stops at the first child
 * it cannot find and throws. Callers read the public fields to fill in the card and use getRoot to
 * place the card in a list or container.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.teltenia.mcs.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemHazardStatementBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clickLayout;

  @NonNull
  public final TextView dateAndFamilyTextView;

  @NonNull
  public final TextView departmentTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final CircleImageView imageView;

  @NonNull
  public final TextView numberStatementTextView;

  @NonNull
  public final ProgressBar progressBar;

  private ItemHazardStatementBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clickLayout, @NonNull TextView dateAndFamilyTextView,
      @NonNull TextView departmentTextView, @NonNull TextView descriptionTextView,
      @NonNull CircleImageView imageView, @NonNull TextView numberStatementTextView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.clickLayout = clickLayout;
    this.dateAndFamilyTextView = dateAndFamilyTextView;
    this.departmentTextView = departmentTextView;
    this.descriptionTextView = descriptionTextView;
    this.imageView = imageView;
    this.numberStatementTextView = numberStatementTextView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHazardStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHazardStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the card itself rather than the parent, so bind
    // below always receives the card root, whether or not it is attached afterwards.
    View root = inflater.inflate(R.layout.item_hazard_statement, parent, false);
    if (attachToParent) {
      // This addView runs only when the flag is true, so passing true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHazardStatementBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: clickLayout, dateAndFamilyTextView, departmentTextView,
    // descriptionTextView, imageView, numberStatementTextView, progressBar. If, for example, both
    // the image and the progress bar are absent, id still holds R.id.imageView when the block is
    // left, because that check comes first.
    missingId: {
      id = R.id.clickLayout;
      // findChildViewById searches below the root, not the root itself, so none of these IDs may
      // be set on the card.
      ConstraintLayout clickLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.dateAndFamilyTextView;
      TextView dateAndFamilyTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateAndFamilyTextView == null) {
        break missingId;
      }

      id = R.id.departmentTextView;
      TextView departmentTextView = ViewBindings.findChildViewById(rootView, id);
      if (departmentTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      CircleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.numberStatementTextView;
      TextView numberStatementTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberStatementTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups returned non-null, which is what allows
      // every field to be marked NonNull. The cast requires the root to be a MaterialCardView.
      return new ItemHazardStatementBinding((MaterialCardView) rootView, clickLayout,
          dateAndFamilyTextView, departmentTextView, descriptionTextView, imageView,
          numberStatementTextView, progressBar);
    }
    // The code after the labelled block runs only on a break, so it always reports the single ID
    // that was being checked at that moment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
