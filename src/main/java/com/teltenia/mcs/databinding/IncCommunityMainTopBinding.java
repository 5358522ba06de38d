/*
 * Gives typed access to the inc_community_main_top layout: a LinearLayout holding the community
 * header, image and subscriber count, a done icon, a documents container, and join and publication
 * buttons. inflate creates the tree and hands its root to bind. bind finds all seven children by
 * id and throws naming the first one missing. Each binding holds fixed references to the views of
 * one tree.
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

public final class IncCommunityMainTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView communityHeader;

  @NonNull
  public final ImageView communityImageView;

  @NonNull
  public final LinearLayout documents;

  @NonNull
  public final ImageView imageDone;

  /**
   * The view under the join id must be of this imported Button class; findChildViewById returns it
   * through a generic cast, so another class fails at the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final Button join;

  @NonNull
  public final Button publication;

  @NonNull
  public final TextView subscribersCount;

  /**
   * Private; bind calls it only after every lookup returned a non-null view.
   */
  private IncCommunityMainTopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView communityHeader, @NonNull ImageView communityImageView,
      @NonNull LinearLayout documents, @NonNull ImageView imageDone, @NonNull Button join,
      @NonNull Button publication, @NonNull TextView subscribersCount) {
    this.rootView = rootView;
    this.communityHeader = communityHeader;
    this.communityImageView = communityImageView;
    this.documents = documents;
    this.imageDone = imageDone;
    this.join = join;
    this.publication = publication;
    this.subscribersCount = subscribersCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncCommunityMainTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncCommunityMainTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the LinearLayout root is what bind receives; the parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.inc_community_main_top, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncCommunityMainTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Lookups follow field order; if image_done and join are both absent, the break after
    // image_done leaves its id for the message and join is never searched.
    missingId: {
      id = R.id.communityHeader;
      TextView communityHeader = ViewBindings.findChildViewById(rootView, id);
      if (communityHeader == null) {
        break missingId;
      }

      id = R.id.communityImageView;
      ImageView communityImageView = ViewBindings.findChildViewById(rootView, id);
      if (communityImageView == null) {
        break missingId;
      }

      id = R.id.documents;
      LinearLayout documents = ViewBindings.findChildViewById(rootView, id);
      if (documents == null) {
        break missingId;
      }

      id = R.id.image_done;
      ImageView imageDone = ViewBindings.findChildViewById(rootView, id);
      if (imageDone == null) {
        break missingId;
      }

      id = R.id.join;
      Button join = ViewBindings.findChildViewById(rootView, id);
      if (join == null) {
        break missingId;
      }

      id = R.id.publication;
      Button publication = ViewBindings.findChildViewById(rootView, id);
      if (publication == null) {
        break missingId;
      }

      id = R.id.subscribers_count;
      TextView subscribersCount = ViewBindings.findChildViewById(rootView, id);
      if (subscribersCount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new IncCommunityMainTopBinding((LinearLayout) rootView, communityHeader,
          communityImageView, documents, imageDone, join, publication, subscribersCount);
    }
    // getResourceName turns the last attempted id into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
