package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

/**
 * VIP 权益项的视图绑定类
 * 用于将权益项布局 (item_vip_rights.xml) 中的 UI 组件与 Java 代码关联
 * 使用 ViewBinding 实现类型安全的视图访问
 */
public final class ItemVipRightsBinding implements ViewBinding {
  // 根布局引用，对应 item_vip_rights.xml 的顶级视图
  @NonNull
  private final ConstraintLayout rootView;

  // 权益图标视图，对应 rightsIcon 控件
  @NonNull
  public final AppCompatImageView rightsIcon;

  // 权益文本视图，对应 tvVipRights 控件
  @NonNull
  public final AppCompatTextView tvVipRights;

  /**
   * 私有构造函数，初始化视图绑定的成员变量
   * @param rootView 根布局视图引用
   * @param rightsIcon VIP权益图标视图
   * @param tvVipRights VIP权益文本视图
   */
  private ItemVipRightsBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView rightsIcon,
      @NonNull AppCompatTextView tvVipRights) {
    this.rootView = rootView;
    this.rightsIcon = rightsIcon;
    this.tvVipRights = tvVipRights;
  }

  /**
   * 获取根视图
   * @return 根布局视图引用
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * 静态工厂方法，不指定父容器填充布局视图
   * @param inflater 布局填充器，负责将 XML 布局实例化为视图对象
   * @return 绑定的视图对象，包含所有初始化后的 UI 组件
   */
  @NonNull
  public static ItemVipRightsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  /**
   * 静态工厂方法，可指定父容器并控制是否自动附加到父容器
   * @param inflater 布局填充器，负责将 XML 布局实例化为视图对象
   * @param parent 可选的父视图容器，为 null 时表示不指定
   * @param attachToParent 是否将根视图自动添加到父容器中，true 为自动添加
   * @return 绑定的视图对象，包含所有初始化后的 UI 组件
   */
  @NonNull
  public static ItemVipRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root LayoutParams from its XML
    // attributes. Adding is left to the next step.
    final View root = inflater.inflate(R.layout.item_vip_rights, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将现有视图绑定到当前绑定类，执行实际的视图查找操作
   * @param rootView 从布局填充器中获取的根视图，必须包含所有必需的子视图
   * @return 绑定的视图对象，包含所有初始化后的 UI 组件
   * @throws NullPointerException 当布局中缺失任何必需控件时抛出
   */
  @NonNull
  public static ItemVipRightsBinding bind(@NonNull View rootView) {
    // 以下代码通过控件 ID 查找布局中的具体组件
    int id;
    // id tracks the current lookup, so the exception names the first missing view. The root must
    // be a ConstraintLayout for the final cast to succeed.
    missingId: {
      // 查找权益图标视图，对应 R.id.rightsIcon
      id = R.id.rightsIcon;
      AppCompatImageView rightsIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightsIcon == null) {
        break missingId;
      }

      // 查找权益文本视图，对应 R.id.tvVipRights
      id = R.id.tvVipRights;
      AppCompatTextView tvVipRights = ViewBindings.findChildViewById(rootView, id);
      if (tvVipRights == null) {
        break missingId;
      }

      // 所有控件都找到后创建绑定实例
      return new ItemVipRightsBinding((ConstraintLayout) rootView, rightsIcon, tvVipRights);
    }
    // 当某个必需控件未找到时抛出异常，提供详细的错误信息
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
