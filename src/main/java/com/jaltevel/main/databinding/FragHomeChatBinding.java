/*
 * Binds the frag_home_chat layout to typed fields: a ChatView, a nested binding for the empty
 * view, three text views and a status view. inflate builds the tree and passes it to bind; bind
 * finds each child by id in order and throws, naming the first one it cannot find. The root must
 * be a ConstraintLayout for the final cast in bind to succeed.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.ChatView;

public final class FragHomeChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChatView chatView;

  /**
   * Holds a nested binding built from the view found under R.id.emptyView rather than that view
   * itself, so callers reach the empty layout's parts through it.
   */
  @NonNull
  public final LayoutChatEmptyBinding emptyView;

  @NonNull
  public final AppCompatTextView tvReport;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewStatus;

  private FragHomeChatBinding(@NonNull ConstraintLayout rootView, @NonNull ChatView chatView,
      @NonNull LayoutChatEmptyBinding emptyView, @NonNull AppCompatTextView tvReport,
      @NonNull AppCompatTextView tvTips, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.chatView = chatView;
    this.emptyView = emptyView;
    this.tvReport = tvReport;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragHomeChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHomeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root by hand below lets parent supply layout params while bind
    // still receives the layout's own root; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.frag_home_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHomeChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chat_view;
      ChatView chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything this nested bind throws surfaces ahead of a
      // missing tvReport, tvTips, tvTitle or viewStatus.
      LayoutChatEmptyBinding binding_emptyView = LayoutChatEmptyBinding.bind(emptyView);

      id = R.id.tvReport;
      AppCompatTextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvTips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      return new FragHomeChatBinding((ConstraintLayout) rootView, chatView, binding_emptyView,
          tvReport, tvTips, tvTitle, viewStatus);
    }
    // Example: with chat_view and emptyView present but tvTitle absent, id still holds
    // R.id.tvTitle here and the message ends with that id's name in package:id/tvTitle form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
