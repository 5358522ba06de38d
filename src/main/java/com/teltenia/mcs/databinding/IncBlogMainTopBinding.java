/*
 * Binds the inc_blog_main_top layout into typed fields: a LinearLayout root with a circular blog
 * image, a name text, a communities layout, two count texts, a done image and a subscribe button.
 * inflate creates the tree, and bind finds seven children by ID in declaration order. The binding
 * is built only when all seven are present. The first absent view stops binding with a
 * NullPointerException naming its resource, so a returned instance has every field set.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.libs.uikit.buttons.Button;
import com.teltenia.mcs.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class IncBlogMainTopBinding implements ViewBinding {
  /**
   * No public field refers to the root; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView blogImageView;

  @NonNull
  public final TextView blogNameTextView;

  /**
   * The lookup's result is cast to LinearLayout on assignment, so a view of another type with this
   * ID throws ClassCastException.
   */
  @NonNull
  public final LinearLayout communitiesButton;

  @NonNull
  public final TextView communitiesCount;

  @NonNull
  public final ImageView imageDone;

  /**
   * The Button type here comes from com.teltenia.libs.uikit.buttons, not android.widget.
   */
  @NonNull
  public final Button postSubscribeButton;

  @NonNull
  public final TextView subscribersCount;

  private IncBlogMainTopBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView blogImageView, @NonNull TextView blogNameTextView,
      @NonNull LinearLayout communitiesButton, @NonNull TextView communitiesCount,
      @NonNull ImageView imageDone, @NonNull Button postSubscribeButton,
      @NonNull TextView subscribersCount) {
    this.rootView = rootView;
    this.blogImageView = blogImageView;
    this.blogNameTextView = blogNameTextView;
    this.communitiesButton = communitiesButton;
    this.communitiesCount = communitiesCount;
    this.imageDone = imageDone;
    this.postSubscribeButton = postSubscribeButton;
    this.subscribersCount = subscribersCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncBlogMainTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncBlogMainTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the view is attached only below when attachToParent is
    // set, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.inc_blog_main_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncBlogMainTopBinding bind(@NonNull View rootView) {
    int id;
    // Each null breaks to the throw with id set to the view just tried. For example, if
    // communitiesCount and imageDone are both missing, id holds R.id.communitiesCount at the
    // break, so the message names communitiesCount.
    missingId: {
      id = R.id.blogImageView;
      CircleImageView blogImageView = ViewBindings.findChildViewById(rootView, id);
      if (blogImageView == null) {
        break missingId;
      }

      id = R.id.blogNameTextView;
      TextView blogNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (blogNameTextView == null) {
        break missingId;
      }

      id = R.id.communitiesButton;
      LinearLayout communitiesButton = ViewBindings.findChildViewById(rootView, id);
      if (communitiesButton == null) {
        break missingId;
      }

      id = R.id.communitiesCount;
      TextView communitiesCount = ViewBindings.findChildViewById(rootView, id);
      if (communitiesCount == null) {
        break missingId;
      }

      id = R.id.imageDone;
      ImageView imageDone = ViewBindings.findChildViewById(rootView, id);
      if (imageDone == null) {
        break missingId;
      }

      id = R.id.postSubscribeButton;
      Button postSubscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (postSubscribeButton == null) {
        break missingId;
      }

      id = R.id.subscribersCount;
      TextView subscribersCount = ViewBindings.findChildViewById(rootView, id);
      if (subscribersCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups, so a root of another type
      // throws ClassCastException at this point.
      return new IncBlogMainTopBinding((LinearLayout) rootView, blogImageView, blogNameTextView,
          communitiesButton, communitiesCount, imageDone, postSubscribeButton, subscribersCount);
    }
    // Reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
