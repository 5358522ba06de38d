/*
 * Gives typed access to the six views of the fragment_on_boarding layout under a LinearLayout
 * root: a close image, two text views, a ViewPager2, a start button and a TabLayout. inflate
 * creates the layout and passes its root to bind. bind searches below the root for each id in the
 * order written. It stops at the first absent id and throws with that id's resource name;
 * otherwise it builds the binding from all six. The fields are final, so they stay fixed for the
 * binding's life.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.teltenia.mcs.R;

/**
 * Holds the views of fragment_on_boarding. Every public field is non-null once built, because bind throws
 * before construction if any lookup fails.
 */
public final class FragmentOnBoardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeOnBoarding;

  @NonNull
  public final TextView descriptionOnBoardingText;

  @NonNull
  public final TextView mainOnBoardingText;

  @NonNull
  public final ViewPager2 onBoardingViewPager;

  @NonNull
  public final Button startButton;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Called only from bind after every lookup has passed, so each argument is non-null.
   */
  private FragmentOnBoardingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeOnBoarding, @NonNull TextView descriptionOnBoardingText,
      @NonNull TextView mainOnBoardingText, @NonNull ViewPager2 onBoardingViewPager,
      @NonNull Button startButton, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.closeOnBoarding = closeOnBoarding;
    this.descriptionOnBoardingText = descriptionOnBoardingText;
    this.mainOnBoardingText = mainOnBoardingText;
    this.onBoardingViewPager = onBoardingViewPager;
    this.startButton = startButton;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false: with true, LayoutInflater would return the parent, and
    // bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_on_boarding, parent, false);
    // Passing true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Order matters for the error: if both closeOnBoarding and tabLayout are absent, bind breaks
      // at closeOnBoarding, reports it, and never searches for tabLayout.
      id = R.id.closeOnBoarding;
      ImageView closeOnBoarding = ViewBindings.findChildViewById(rootView, id);
      if (closeOnBoarding == null) {
        break missingId;
      }

      id = R.id.descriptionOnBoardingText;
      TextView descriptionOnBoardingText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionOnBoardingText == null) {
        break missingId;
      }

      id = R.id.mainOnBoardingText;
      TextView mainOnBoardingText = ViewBindings.findChildViewById(rootView, id);
      if (mainOnBoardingText == null) {
        break missingId;
      }

      id = R.id.onBoardingViewPager;
      // onBoardingViewPager is the androidx ViewPager2, so it takes a RecyclerView.Adapter rather
      // than a PagerAdapter.
      ViewPager2 onBoardingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingViewPager == null) {
        break missingId;
      }

      id = R.id.startButton;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // tabLayout is the Material TabLayout; any other view class under this id throws
      // ClassCastException here.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new FragmentOnBoardingBinding((LinearLayout) rootView, closeOnBoarding,
          descriptionOnBoardingText, mainOnBoardingText, onBoardingViewPager, startButton,
          tabLayout);
    }
    // Reached only through a break, with id still holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
