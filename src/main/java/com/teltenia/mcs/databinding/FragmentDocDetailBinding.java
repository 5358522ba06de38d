/*
 * Binds the document detail screen, whose root is a NestedScrollView holding task title, subtitle
 * and description texts, a documents tab strip with a ViewPager2, lists of buttons, members and
 * experts, and their containers. bind looks up fourteen children by id in a fixed order; the
 * fifteenth field, nested, is the root itself. A single missing child stops binding with an
 * exception naming it, so every field on a returned instance is usable.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.teltenia.libs.uikit.tab_layout.TabLayout;
import com.teltenia.mcs.R;

public final class FragmentDocDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView buttons;

  /**
   * This TabLayout is the uikit class, not the Material TabLayout.
   */
  @NonNull
  public final TabLayout documentsTab;

  @NonNull
  public final ViewPager2 documentsViewPager;

  @NonNull
  public final RecyclerView experts;

  @NonNull
  public final LinearLayout expertsOpinionLayout;

  @NonNull
  public final RecyclerView members;

  /**
   * Declared as a TextView despite its name, so only TextView methods are available on it.
   */
  @NonNull
  public final TextView membersButton;

  @NonNull
  public final LinearLayout membersLayout;

  @NonNull
  public final TextView membersTitle;

  /**
   * Refers to the same object as rootView and getRoot(); bind takes it by cast, not by id.
   */
  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final TextView taskDescription;

  @NonNull
  public final TextView taskDescriptionTitle;

  @NonNull
  public final TextView taskDocumentsTitle;

  @NonNull
  public final TextView taskSubTitle;

  @NonNull
  public final TextView taskTitle;

  /**
   * Parameter order must match the call in bind. Several neighbouring parameters share a type, so
   * a swap would compile without error.
   */
  private FragmentDocDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView buttons, @NonNull TabLayout documentsTab,
      @NonNull ViewPager2 documentsViewPager, @NonNull RecyclerView experts,
      @NonNull LinearLayout expertsOpinionLayout, @NonNull RecyclerView members,
      @NonNull TextView membersButton, @NonNull LinearLayout membersLayout,
      @NonNull TextView membersTitle, @NonNull NestedScrollView nested,
      @NonNull TextView taskDescription, @NonNull TextView taskDescriptionTitle,
      @NonNull TextView taskDocumentsTitle, @NonNull TextView taskSubTitle,
      @NonNull TextView taskTitle) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.documentsTab = documentsTab;
    this.documentsViewPager = documentsViewPager;
    this.experts = experts;
    this.expertsOpinionLayout = expertsOpinionLayout;
    this.members = members;
    this.membersButton = membersButton;
    this.membersLayout = membersLayout;
    this.membersTitle = membersTitle;
    this.nested = nested;
    this.taskDescription = taskDescription;
    this.taskDescriptionTitle = taskDescriptionTitle;
    this.taskDocumentsTitle = taskDocumentsTitle;
    this.taskSubTitle = taskSubTitle;
    this.taskTitle = taskTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. If attachToParent is true, the parent must be non-null
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_doc_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.buttons;
      RecyclerView buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.documents_tab;
      TabLayout documentsTab = ViewBindings.findChildViewById(rootView, id);
      if (documentsTab == null) {
        break missingId;
      }

      id = R.id.documents_view_pager;
      ViewPager2 documentsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (documentsViewPager == null) {
        break missingId;
      }

      id = R.id.experts;
      RecyclerView experts = ViewBindings.findChildViewById(rootView, id);
      if (experts == null) {
        break missingId;
      }

      id = R.id.experts_opinion_layout;
      LinearLayout expertsOpinionLayout = ViewBindings.findChildViewById(rootView, id);
      if (expertsOpinionLayout == null) {
        break missingId;
      }

      id = R.id.members;
      RecyclerView members = ViewBindings.findChildViewById(rootView, id);
      if (members == null) {
        break missingId;
      }

      id = R.id.members_button;
      TextView membersButton = ViewBindings.findChildViewById(rootView, id);
      if (membersButton == null) {
        break missingId;
      }

      id = R.id.members_layout;
      LinearLayout membersLayout = ViewBindings.findChildViewById(rootView, id);
      if (membersLayout == null) {
        break missingId;
      }

      id = R.id.members_title;
      TextView membersTitle = ViewBindings.findChildViewById(rootView, id);
      if (membersTitle == null) {
        break missingId;
      }

      // This cast sits in the middle of the sequence. If the root is not a NestedScrollView, it
      // throws ClassCastException before the task lookups run.
      NestedScrollView nested = (NestedScrollView) rootView;

      id = R.id.task_description;
      TextView taskDescription = ViewBindings.findChildViewById(rootView, id);
      if (taskDescription == null) {
        break missingId;
      }

      id = R.id.task_description_title;
      TextView taskDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.task_documents_title;
      TextView taskDocumentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskDocumentsTitle == null) {
        break missingId;
      }

      id = R.id.task_sub_title;
      TextView taskSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskSubTitle == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, giving the same reference as
      // nested.
      return new FragmentDocDetailBinding((NestedScrollView) rootView, buttons, documentsTab,
          documentsViewPager, experts, expertsOpinionLayout, members, membersButton, membersLayout,
          membersTitle, nested, taskDescription, taskDescriptionTitle, taskDocumentsTitle,
          taskSubTitle, taskTitle);
    }
    // Only the first absent view is reported. A layout missing both members_title and task_title
    // names only members_title, since it is searched earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
