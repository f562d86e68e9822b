/*
 * Gives typed access to the frag_ai_draw_two layout: its RelativeLayout root plus a button, a tab
 * strip, a title and a ViewPager2. Both inflate overloads build the view tree and pass its root to
 * bind, which looks up each child by ID and builds the binding. A caller that already has an
 * inflated view can call bind directly. All fields are final and set once in the private
 * constructor.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jaltevel.main.R;
import com.google.android.material.tabs.TabLayout;

public final class FragAiDrawTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button aiCreationBtn;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 viewPager;

  private FragAiDrawTwoBinding(@NonNull RelativeLayout rootView, @NonNull Button aiCreationBtn,
      @NonNull TabLayout tabLayout, @NonNull TextView title, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.aiCreationBtn = aiCreationBtn;
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAiDrawTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and the caller
    // must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAiDrawTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than the parent; the
    // parent is passed only so layout parameters fit it.
    View root = inflater.inflate(R.layout.frag_ai_draw_two, parent, false);
    // A true attachToParent needs a non-null parent here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAiDrawTwoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, while id still
    // holds the failing ID. For example, if both tab_layout and title are absent, the break
    // happens at tab_layout, so the message names tab_layout.
    missingId: {
      id = R.id.ai_creation_btn;
      Button aiCreationBtn = ViewBindings.findChildViewById(rootView, id);
      if (aiCreationBtn == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a RelativeLayout, otherwise it throws
      // ClassCastException.
      return new FragAiDrawTwoBinding((RelativeLayout) rootView, aiCreationBtn, tabLayout, title,
          viewPager);
    }
    // This local may reuse the label's name because Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
