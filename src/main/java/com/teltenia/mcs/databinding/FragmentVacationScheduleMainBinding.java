/*
 * Binds the fragment_vacation_schedule_main layout: a legend button, an included legend layout, a
 * tab strip and a view pager. inflate creates the tree and passes its root to bind. bind checks
 * the four ids in order and throws a NullPointerException naming the first one absent. The
 * included legend is not kept as a view but wrapped in its own ItemLegendBinding.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.teltenia.mcs.R;

public final class FragmentVacationScheduleMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton buttonLegend;

  /**
   * Nested binding for the included legend; its views are reached through this object, and this
   * class does no lookups of its own inside it.
   */
  @NonNull
  public final ItemLegendBinding layoutLegend;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentVacationScheduleMainBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton buttonLegend, @NonNull ItemLegendBinding layoutLegend,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.buttonLegend = buttonLegend;
    this.layoutLegend = layoutLegend;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacationScheduleMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacationScheduleMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vacation_schedule_main, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacationScheduleMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonLegend;
      FloatingActionButton buttonLegend = ViewBindings.findChildViewById(rootView, id);
      if (buttonLegend == null) {
        break missingId;
      }

      id = R.id.layoutLegend;
      // Looked up as a plain View because only its presence is checked here; any narrower typing
      // is left to ItemLegendBinding.bind.
      View layoutLegend = ViewBindings.findChildViewById(rootView, id);
      if (layoutLegend == null) {
        break missingId;
      }
      // Runs before tabLayout and viewPager are checked, so any failure raised by the nested bind
      // comes before a missing tab strip or pager could be reported.
      ItemLegendBinding binding_layoutLegend = ItemLegendBinding.bind(layoutLegend);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentVacationScheduleMainBinding((LinearLayout) rootView, buttonLegend,
          binding_layoutLegend, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
