/*
 * Turns the new-post layout, rooted at a RelativeLayout, into typed fields for its nine required
 * children: two EditTexts, an image with its ConstraintLayout container and ImageButton, a
 * CardView, two RecyclerViews and a uikit Button. inflate builds the tree and passes it to bind.
 * bind looks up the children one by one in a fixed order and creates the binding only when all
 * nine are present. Otherwise it throws at the first missing id and names it, and the later ids
 * are never looked up.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.libs.uikit.buttons.Button;
import com.teltenia.mcs.R;

public final class FragmentNewPostBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot gives callers the concrete layout type without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView attachedFilesCardView;

  @NonNull
  public final RecyclerView attachedFilesRecyclerView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RecyclerView employeesRecyclerView;

  @NonNull
  public final ImageButton mainImageDeleteButton;

  @NonNull
  public final ConstraintLayout mainImageLayout;

  @NonNull
  public final ImageView mainImageView;

  /**
   * This is the uikit Button imported above, not android.widget.Button.
   */
  @NonNull
  public final Button postButton;

  @NonNull
  public final EditText subjectEditText;

  private FragmentNewPostBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView attachedFilesCardView,
      @NonNull RecyclerView attachedFilesRecyclerView, @NonNull EditText editText,
      @NonNull RecyclerView employeesRecyclerView, @NonNull ImageButton mainImageDeleteButton,
      @NonNull ConstraintLayout mainImageLayout, @NonNull ImageView mainImageView,
      @NonNull Button postButton, @NonNull EditText subjectEditText) {
    this.rootView = rootView;
    this.attachedFilesCardView = attachedFilesCardView;
    this.attachedFilesRecyclerView = attachedFilesRecyclerView;
    this.editText = editText;
    this.employeesRecyclerView = employeesRecyclerView;
    this.mainImageDeleteButton = mainImageDeleteButton;
    this.mainImageLayout = mainImageLayout;
    this.mainImageView = mainImageView;
    this.postButton = postButton;
    this.subjectEditText = subjectEditText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root for bind; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_new_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPostBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The lookup order decides which id is reported; with both the card and the edit text
      // missing, attached_files_card_view is named.
      id = R.id.attached_files_card_view;
      CardView attachedFilesCardView = ViewBindings.findChildViewById(rootView, id);
      if (attachedFilesCardView == null) {
        break missingId;
      }

      id = R.id.attached_files_recycler_view;
      RecyclerView attachedFilesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attachedFilesRecyclerView == null) {
        break missingId;
      }

      // These ids mix snake_case and camelCase names, and each constant must match the id written
      // in the layout.
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.employees_recycler_view;
      RecyclerView employeesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (employeesRecyclerView == null) {
        break missingId;
      }

      id = R.id.mainImageDeleteButton;
      ImageButton mainImageDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (mainImageDeleteButton == null) {
        break missingId;
      }

      id = R.id.mainImageLayout;
      ConstraintLayout mainImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainImageLayout == null) {
        break missingId;
      }

      id = R.id.mainImageView;
      ImageView mainImageView = ViewBindings.findChildViewById(rootView, id);
      if (mainImageView == null) {
        break missingId;
      }

      id = R.id.postButton;
      // The generic result is cast to the uikit Button on assignment, so a view of another class
      // under this id throws ClassCastException instead of reaching the null check.
      Button postButton = ViewBindings.findChildViewById(rootView, id);
      if (postButton == null) {
        break missingId;
      }

      id = R.id.subjectEditText;
      EditText subjectEditText = ViewBindings.findChildViewById(rootView, id);
      if (subjectEditText == null) {
        break missingId;
      }

      // Reached only when all nine children were found; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentNewPostBinding((RelativeLayout) rootView, attachedFilesCardView,
          attachedFilesRecyclerView, editText, employeesRecyclerView, mainImageDeleteButton,
          mainImageLayout, mainImageView, postButton, subjectEditText);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
