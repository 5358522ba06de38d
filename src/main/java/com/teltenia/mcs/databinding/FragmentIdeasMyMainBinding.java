/*
 * Binds the fragment_ideas_my_main layout: a LinearLayout root with a RadioGroup, two RadioButtons
 * named draftsRadioButton and publishedRadioButton, and a ViewPager. inflate feeds a freshly
 * inflated tree to bind. bind resolves the four views by id and fails with a NullPointerException
 * naming the first one absent. The binding only exposes the views, so any link between the radio
 * group and the pager has to be wired by the caller.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.teltenia.mcs.R;

public final class FragmentIdeasMyMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both RadioButtons are bound as their own fields, separately from tabLayoutRadioGroup, so
   * callers can reach each button directly.
   */
  @NonNull
  public final RadioButton draftsRadioButton;

  @NonNull
  public final RadioButton publishedRadioButton;

  @NonNull
  public final RadioGroup tabLayoutRadioGroup;

  /**
   * A ViewPager shows no pages until an adapter is set on it, and nothing here sets one.
   */
  @NonNull
  public final ViewPager viewPager;

  private FragmentIdeasMyMainBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton draftsRadioButton, @NonNull RadioButton publishedRadioButton,
      @NonNull RadioGroup tabLayoutRadioGroup, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.draftsRadioButton = draftsRadioButton;
    this.publishedRadioButton = publishedRadioButton;
    this.tabLayoutRadioGroup = tabLayoutRadioGroup;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdeasMyMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdeasMyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; a true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_ideas_my_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdeasMyMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so a break leaves it naming the missing view; for example, if
    // tabLayoutRadioGroup is absent, viewPager is never looked up.
    missingId: {
      id = R.id.draftsRadioButton;
      RadioButton draftsRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (draftsRadioButton == null) {
        break missingId;
      }

      id = R.id.publishedRadioButton;
      RadioButton publishedRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (publishedRadioButton == null) {
        break missingId;
      }

      id = R.id.tabLayoutRadioGroup;
      RadioGroup tabLayoutRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutRadioGroup == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentIdeasMyMainBinding((LinearLayout) rootView, draftsRadioButton,
          publishedRadioButton, tabLayoutRadioGroup, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
