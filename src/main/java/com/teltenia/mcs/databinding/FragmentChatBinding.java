/*
 * Binds the fragment_chat layout. inflate creates the view tree and passes it to bind, which
 * resolves ten children by id in a fixed order and builds the binding around the ConstraintLayout
 * root. The toolbar is a nested layout, so the view found for it is wrapped in its own
 * BaseAiToolbarBinding, and the field exposes that binding instead of a plain view. If any lookup
 * returns null, bind stops and throws with the resource name of that id, so a partly filled
 * binding is never returned.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.comment_edit_text.CommentEditTextView;
import com.teltenia.ui.shadow_view.NlmkShadowLayout;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout attentionLayout;

  /**
   * Holds a binding built from the view found under chat_toolbar, not the view itself, so callers
   * reach the toolbar's children through it.
   */
  @NonNull
  public final BaseAiToolbarBinding chatToolbar;

  @NonNull
  public final ConstraintLayout idPopularRequestsLayout;

  @NonNull
  public final RecyclerView idRcView;

  @NonNull
  public final CommentEditTextView message;

  @NonNull
  public final ConstraintLayout messageInputContainer;

  @NonNull
  public final RecyclerView popularRequestsRecycler;

  @NonNull
  public final TextView popularRequestsTitle;

  @NonNull
  public final ImageButton sendButton;

  @NonNull
  public final NlmkShadowLayout shadowContainer;

  private FragmentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout attentionLayout, @NonNull BaseAiToolbarBinding chatToolbar,
      @NonNull ConstraintLayout idPopularRequestsLayout, @NonNull RecyclerView idRcView,
      @NonNull CommentEditTextView message, @NonNull ConstraintLayout messageInputContainer,
      @NonNull RecyclerView popularRequestsRecycler, @NonNull TextView popularRequestsTitle,
      @NonNull ImageButton sendButton, @NonNull NlmkShadowLayout shadowContainer) {
    this.rootView = rootView;
    this.attentionLayout = attentionLayout;
    this.chatToolbar = chatToolbar;
    this.idPopularRequestsLayout = idPopularRequestsLayout;
    this.idRcView = idRcView;
    this.message = message;
    this.messageInputContainer = messageInputContainer;
    this.popularRequestsRecycler = popularRequestsRecycler;
    this.popularRequestsTitle = popularRequestsTitle;
    this.sendButton = sendButton;
    this.shadowContainer = shadowContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root. parent, if
    // given, only supplies layout params and is added to by hand below.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      // addView is called on parent directly, so it must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so it names the missing one on failure.
    int id;
    // The order matters for error reporting, because the first null result ends the block. For
    // example, a layout lacking both send_button and shadow_container reports send_button.
    missingId: {
      id = R.id.attentionLayout;
      LinearLayout attentionLayout = ViewBindings.findChildViewById(rootView, id);
      if (attentionLayout == null) {
        break missingId;
      }

      id = R.id.chat_toolbar;
      // Looked up as a plain View, since only its presence is checked here. Typed access comes
      // from the nested binding created next.
      View chatToolbar = ViewBindings.findChildViewById(rootView, id);
      if (chatToolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so whatever BaseAiToolbarBinding.bind does with the
      // toolbar's own children happens even if a later view in this method turns out to be
      // missing.
      BaseAiToolbarBinding binding_chatToolbar = BaseAiToolbarBinding.bind(chatToolbar);

      id = R.id.id_popular_requests_layout;
      ConstraintLayout idPopularRequestsLayout = ViewBindings.findChildViewById(rootView, id);
      if (idPopularRequestsLayout == null) {
        break missingId;
      }

      id = R.id.id_rcView;
      RecyclerView idRcView = ViewBindings.findChildViewById(rootView, id);
      if (idRcView == null) {
        break missingId;
      }

      // This id constant is read from com.karumi.dexter.R rather than the app's R. The search
      // still runs over this layout's tree, and a failure is reported under whatever name the
      // resources give that id.
      id = com.karumi.dexter.R.id.message;
      CommentEditTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.messageInputContainer;
      ConstraintLayout messageInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageInputContainer == null) {
        break missingId;
      }

      id = R.id.popular_requests_recycler;
      RecyclerView popularRequestsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (popularRequestsRecycler == null) {
        break missingId;
      }

      id = R.id.popular_requests_title;
      TextView popularRequestsTitle = ViewBindings.findChildViewById(rootView, id);
      if (popularRequestsTitle == null) {
        break missingId;
      }

      id = R.id.send_button;
      ImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.shadow_container;
      NlmkShadowLayout shadowContainer = ViewBindings.findChildViewById(rootView, id);
      if (shadowContainer == null) {
        break missingId;
      }

      // Passes binding_chatToolbar rather than the raw toolbar view, to match the field's
      // BaseAiToolbarBinding type. The root cast requires a ConstraintLayout root.
      return new FragmentChatBinding((ConstraintLayout) rootView, attentionLayout,
          binding_chatToolbar, idPopularRequestsLayout, idRcView, message, messageInputContainer,
          popularRequestsRecycler, popularRequestsTitle, sendButton, shadowContainer);
    }
    // Thrown as a NullPointerException whose message ends with the resource name, for example
    // :id/send_button when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
