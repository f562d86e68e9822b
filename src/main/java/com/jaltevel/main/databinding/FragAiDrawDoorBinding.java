/*
 * Binds the frag_ai_draw_door layout, whose root must be a RelativeLayout, to a RecyclerView, a
 * Button and a SwipeRefreshLayout. Both inflate overloads finish in bind. bind resolves the three
 * children in order and throws a NullPointerException naming the first one missing. The resulting
 * binding holds only final references.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class FragAiDrawDoorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final Button newCreateBtn;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragAiDrawDoorBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView listView,
      @NonNull Button newCreateBtn, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.listView = listView;
    this.newCreateBtn = newCreateBtn;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAiDrawDoorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAiDrawDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. If attachToParent is true, addView below attaches the
    // root and needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_ai_draw_door, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAiDrawDoorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Each lookup stores its id first, so a break leaves the failing id for the error message.
      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.new_create_btn;
      Button newCreateBtn = ViewBindings.findChildViewById(rootView, id);
      if (newCreateBtn == null) {
        break missingId;
      }

      // Looked up as swipe_refresh here, whereas FragAiDrawBinding uses swipeRefresh. The two
      // bindings are tied to different layout ids even though their field names match.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded. The cast throws if the root is not a
      // RelativeLayout.
      return new FragAiDrawDoorBinding((RelativeLayout) rootView, listView, newCreateBtn,
          swipeRefresh);
    }
    // Converts the failing id to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
