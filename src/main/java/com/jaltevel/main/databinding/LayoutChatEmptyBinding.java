/*
 * Binds the layout_chat_empty layout to typed references for its button, ad card, avatar, message
 * list, tips text and two plain views. inflate creates the view tree unattached, optionally adds
 * it to the parent, then hands it to bind. bind resolves seven children by ID in declaration order
 * and stops at the first one missing. The root itself is exposed twice: as the private rootView
 * behind getRoot and as the public emptyRoot field.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

/**
 * 空聊天布局的视图绑定类
 * 用于提供聊天界面的视图绑定功能
 * 负责管理空聊天状态下的UI元素和布局结构
 */
public final class LayoutChatEmptyBinding implements ViewBinding {
  /**
   * Same object as emptyRoot. getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 切换按钮
   */
  @NonNull
  public final AppCompatTextView btnChange;

  /**
   * 空聊天布局的根布局，同时作为rootView的引用
   */
  @NonNull
  public final ConstraintLayout emptyRoot;

  /**
   * 广告容器
   */
  @NonNull
  public final CardView flAdContainer;

  /**
   * AI头像图标
   */
  @NonNull
  public final AppCompatImageView ivAiAvatar;

  /**
   * 消息列表视图
   */
  @NonNull
  public final RecyclerView rvMsg;

  /**
   * 提示信息文本视图
   */
  @NonNull
  public final TextView tvTips;

  /**
   * 背景视图
   */
  @NonNull
  public final View viewBg;

  /**
   * 底部视图
   */
  @NonNull
  public final View viewBottom;

  /**
   * 构造函数，初始化所有子视图的引用
   * 
   * @param rootView 布局的根视图
   * @param btnChange 切换按钮
   * @param emptyRoot 空聊天布局的根布局，同时作为rootView的引用
   * @param flAdContainer 广告容器
   * @param ivAiAvatar AI头像图标
   * @param rvMsg 消息列表视图
   * @param tvTips 提示信息文本视图
   * @param viewBg 背景视图
   * @param viewBottom 底部视图
   */
  private LayoutChatEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnChange, @NonNull ConstraintLayout emptyRoot,
      @NonNull CardView flAdContainer, @NonNull AppCompatImageView ivAiAvatar,
      @NonNull RecyclerView rvMsg, @NonNull TextView tvTips, @NonNull View viewBg,
      @NonNull View viewBottom) {
    // Called only from bind, so rootView and emptyRoot always arrive as the same instance.
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.emptyRoot = emptyRoot;
    this.flAdContainer = flAdContainer;
    this.ivAiAvatar = ivAiAvatar;
    this.rvMsg = rvMsg;
    this.tvTips = tvTips;
    this.viewBg = viewBg;
    this.viewBottom = viewBottom;
  }

  /**
   * 获取根视图
   * 
   * @return 空聊天布局的根视图
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * 创建新的ViewBinding实例
   * 
   * @param inflater 布局填充器，用于创建视图
   * @return 初始化后的ViewBinding实例
   */
  @NonNull
  public static LayoutChatEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 创建新的ViewBinding实例，支持指定父容器和是否自动添加到父容器
   * 
   * @param inflater 布局填充器，用于创建视图
   * @param parent 父视图组，可为null
   * @param attachToParent 是否自动将视图添加到父容器中
   * @return 初始化后的ViewBinding实例
   */
  @NonNull
  public static LayoutChatEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching. The parent only supplies layout params for the
    // root, and the flag below decides attaching.
    View root = inflater.inflate(R.layout.layout_chat_empty, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws a NullPointerException, so callers
      // that attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 绑定现有的根视图到ViewBinding
   * 如果找不到所需的视图会抛出空指针异常
   * 
   * @param rootView 需要绑定的根视图
   * @return 初始化后的ViewBinding实例
   * @throws NullPointerException 如果找不到所需的视图
   */
  @NonNull
  public static LayoutChatEmptyBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being resolved, so after an early exit it identifies the missing
    // view.
    int id;
    missingId: {
      id = R.id.btnChange;
      AppCompatTextView btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      // emptyRoot is not looked up by ID but taken from rootView itself. This cast throws a
      // ClassCastException before any further lookup if the bound view is not a ConstraintLayout.
      ConstraintLayout emptyRoot = (ConstraintLayout) rootView;

      id = R.id.flAdContainer;
      CardView flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.ivAiAvatar;
      AppCompatImageView ivAiAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAiAvatar == null) {
        break missingId;
      }

      id = R.id.rvMsg;
      RecyclerView rvMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvMsg == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The same rootView is cast again for
      // the private field.
      return new LayoutChatEmptyBinding((ConstraintLayout) rootView, btnChange, emptyRoot,
          flAdContainer, ivAiAvatar, rvMsg, tvTips, viewBg, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if btnChange is found but flAdContainer is not, id holds R.id.flAdContainer and the
    // message names that resource. ivAiAvatar and later IDs are not checked, so only the first gap
    // in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
