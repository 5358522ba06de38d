/*
 * Holds typed references into the inc_image_view layout: a circular user image, a user text view
 * inside a FrameLayout, and the LinearLayout root. inflate builds the tree and delegates to bind.
 * bind resolves the three children by id in order and throws on the first that is absent, naming
 * it by resource name.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class IncImageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView userImage;

  /**
   * Same object as rootView; bind fills it by casting the root rather than searching for a child.
   */
  @NonNull
  public final LinearLayout userImageLayout;

  @NonNull
  public final TextView userText;

  @NonNull
  public final FrameLayout userTextLayout;

  private IncImageViewBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView userImage,
      @NonNull LinearLayout userImageLayout, @NonNull TextView userText,
      @NonNull FrameLayout userTextLayout) {
    this.rootView = rootView;
    this.userImage = userImage;
    this.userImageLayout = userImageLayout;
    this.userText = userText;
    this.userTextLayout = userTextLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; when it is true, the view is added below,
    // so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.inc_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncImageViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing child breaks out with id naming it. For example, if user_text is absent, id is
    // R.id.user_text and the message carries its resource name; the exception type is
    // NullPointerException even though no null is dereferenced.
    missingId: {
      id = R.id.user_image;
      CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      LinearLayout userImageLayout = (LinearLayout) rootView;

      id = R.id.user_text;
      TextView userText = ViewBindings.findChildViewById(rootView, id);
      if (userText == null) {
        break missingId;
      }

      id = R.id.user_text_layout;
      FrameLayout userTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (userTextLayout == null) {
        break missingId;
      }

      return new IncImageViewBinding((LinearLayout) rootView, userImage, userImageLayout, userText,
          userTextLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
