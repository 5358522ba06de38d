/*
 * Wraps the dialog_attach_files layout, a CardView root holding a delete button, a circular image
 * and two text views, so callers read typed final fields instead of looking views up. Both inflate
 * overloads build the view tree and pass it to bind, which finds each required child by id and
 * only then calls the private constructor. bind can also be called on a tree that already exists.
 * A missing child ends binding with a NullPointerException naming the resource, so a returned
 * instance has all four views.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogAttachFilesBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts the given view to CardView, so the layout's top
   * element must be a CardView or binding fails with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton deleteButton;

  /**
   * Typed CircleImageView, and bind assigns the lookup result to that type, so the layout element
   * with this id must be a CircleImageView or a subclass of it.
   */
  @NonNull
  public final CircleImageView documentExtensionTextView;

  @NonNull
  public final TextView documentSizeTextView;

  @NonNull
  public final TextView documentTitleTextView;

  private DialogAttachFilesBinding(@NonNull CardView rootView, @NonNull ImageButton deleteButton,
      @NonNull CircleImageView documentExtensionTextView, @NonNull TextView documentSizeTextView,
      @NonNull TextView documentTitleTextView) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.documentExtensionTextView = documentExtensionTextView;
    this.documentSizeTextView = documentSizeTextView;
    this.documentTitleTextView = documentTitleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttachFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the inflated view is added to it
   * after inflation.
   */
  @NonNull
  public static DialogAttachFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself rather than the parent, while a
    // non-null parent still supplies layout params; addView below then attaches it only when
    // asked.
    View root = inflater.inflate(R.layout.dialog_attach_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttachFilesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so after any break it still holds the id of the first view
      // that was not found.
      id = R.id.deleteButton;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.documentExtensionTextView;
      CircleImageView documentExtensionTextView = ViewBindings.findChildViewById(rootView, id);
      if (documentExtensionTextView == null) {
        break missingId;
      }

      id = R.id.documentSizeTextView;
      TextView documentSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (documentSizeTextView == null) {
        break missingId;
      }

      id = R.id.documentTitleTextView;
      TextView documentTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (documentTitleTextView == null) {
        break missingId;
      }

      return new DialogAttachFilesBinding((CardView) rootView, deleteButton,
          documentExtensionTextView, documentSizeTextView, documentTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
