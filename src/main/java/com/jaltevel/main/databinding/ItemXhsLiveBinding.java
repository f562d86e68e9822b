package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

/**
 * XhsLive 列表项的视图绑定类
 * 用于提供视图引用
 * 通过该类可以直接访问布局文件中的视图
 */
public final class ItemXhsLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 内容容器视图
   */
  @NonNull
  public final FrameLayout flContent;

  /**
   * 选择指示器视图
   */
  @NonNull
  public final AppCompatImageView ivSelect;

  /**
   * 点击区域视图
   */
  @NonNull
  public final View viewClick;

  /**
   * 构造函数初始化所有子视图引用
   * 
   * @param rootView 根布局视图
   * @param flContent 内容容器视图
   * @param ivSelect 选择指示器视图
   * @param viewClick 点击区域视图
   */
  private ItemXhsLiveBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flContent,
      @NonNull AppCompatImageView ivSelect, @NonNull View viewClick) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivSelect = ivSelect;
    this.viewClick = viewClick;
  }

  /**
   * 获取根视图
   * 
   * @return 根布局视图
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * 创建并返回一个新的 ItemXhsLiveBinding 实例
   * 使用给定的 LayoutInflater 进行 XML 布局文件的实例化
   *
   * @param inflater 布局填充器，用于将 XML 布局资源转换为视图对象
   * @return 新创建的 ItemXhsLiveBinding 实例
   */
  @NonNull
  public static ItemXhsLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * 创建并返回一个新的 ItemXhsLiveBinding 实例（支持指定父布局和附加状态）
   * 使用给定的 LayoutInflater 进行 XML 布局文件的实例化
   *
   * @param inflater 布局填充器，用于将 XML 布局资源转换为视图对象
   * @param parent 可选的父视图组，用于附加创建的视图
   * @param attachToParent 是否将创建的视图附加到父视图组中
   * @return 新创建的 ItemXhsLiveBinding 实例
   */
  @NonNull
  public static ItemXhsLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root here. Attaching is done separately so the
    // binding is built the same way in both cases.
    View root = inflater.inflate(R.layout.item_xhs_live, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 绑定现有的根视图并初始化所有子视图引用
   * 用于将已经存在的视图层次结构与 ViewBinding 对象关联
   *
   * @param rootView 要绑定的根视图
   * @return 已初始化所有子视图引用的 ItemXhsLiveBinding 实例
   * @throws NullPointerException 如果找不到必需的视图
   */
  @NonNull
  public static ItemXhsLiveBinding bind(@NonNull View rootView) {
    int id;
    // All three views are required. id keeps the last ID tried, so the message names the first one
    // missing in this order.
    missingId: {
      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.viewClick;
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Another type fails here with a ClassCastException
      // even when every child was found.
      return new ItemXhsLiveBinding((ConstraintLayout) rootView, flContent, ivSelect, viewClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
