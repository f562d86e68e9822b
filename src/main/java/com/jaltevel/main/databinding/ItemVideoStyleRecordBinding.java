/*
 * Wraps the inflated item_video_style_record layout and exposes its six named child views as final
 * fields, so callers skip repeated lookups. Both inflate overloads end in bind, which looks each
 * child up by ID in a fixed order. bind either builds an instance or throws naming the first ID
 * not found. An instance keeps the references fixed at construction and never changes them.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

/**
 * 视频风格记录列表项的视图绑定类
 * 用于提供视图引用
 */
public final class ItemVideoStyleRecordBinding implements ViewBinding {
  /**
   * Reached through getRoot. bind fills it by casting the bound view after all lookups, so the
   * layout's top element must be a ConstraintLayout or a ClassCastException follows.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 卡片视图，用于展示视频风格记录项
   */
  @NonNull
  public final CardView cardView;

  /**
   * 封面图片视图
   */
  @NonNull
  public final AppCompatImageView ivCover;

  /**
   * 右侧图标视图
   */
  @NonNull
  public final AppCompatImageView ivRight;

  /**
   * 时间文本视图
   */
  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * 标题文本视图
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * 底部视图
   */
  @NonNull
  public final View viewBottom;

  /**
   * 构造函数，初始化绑定类
   * 
   * @param rootView 根视图
   * @param cardView 卡片视图
   * @param ivCover 封面图片视图
   * @param ivRight 右侧图标视图
   * @param tvTime 时间文本视图
   * @param tvTitle 标题文本视图
   * @param viewBottom 底部视图
   */
  private ItemVideoStyleRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView ivCover,
      @NonNull AppCompatImageView ivRight, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewBottom) {
    // Only bind calls this constructor, and only after every lookup returned a non-null view, so
    // each field is non-null once set.
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivCover = ivCover;
    this.ivRight = ivRight;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
  }

  /**
   * 获取根视图
   * 
   * @return 根视图
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * 从布局文件创建视图绑定
   * 
   * @param inflater 布局填充器
   * @return 初始化后的视图绑定
   */
  @NonNull
  public static ItemVideoStyleRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, so
    // layout_ attributes on the top element are not applied here.
    return inflate(inflater, null, false);
  }

  /**
   * 从布局文件创建视图绑定，可选择是否附加到父容器
   * 
   * @param inflater 布局填充器
   * @param parent 父容器，可为null
   * @param attachToParent 是否附加到父容器
   * @return 初始化后的视图绑定
   */
  @NonNull
  public static ItemVideoStyleRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params. Attaching is
    // left to the check below, hence false.
    View root = inflater.inflate(R.layout.item_video_style_record, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so such a call needs a non-null parent or this
      // line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将现有视图绑定到该类
   * 
   * @param rootView 要绑定的根视图
   * @return 绑定后的视图绑定对象
   */
  @NonNull
  public static ItemVideoStyleRecordBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. When the block is left early it still names the view that was
    // not found, which the code after the block reports.
    int id;
    missingId: {
      // 查找卡片视图
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // 查找封面图片视图
      id = R.id.ivCover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // 查找右侧图标视图
      id = R.id.ivRight;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // 查找时间文本视图
      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // 查找标题文本视图
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // 查找底部视图
      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // 所有视图都找到了，创建并返回绑定对象
      return new ItemVideoStyleRecordBinding((ConstraintLayout) rootView, cardView, ivCover, ivRight,
          tvTime, tvTitle, viewBottom);
    }
    // 如果有任何视图未找到，抛出异常
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if cardView, ivCover and ivRight are found but tvTime is not, id still holds
    // R.id.tvTime and the message ends with tvTime's full resource name. tvTitle and viewBottom
    // are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
