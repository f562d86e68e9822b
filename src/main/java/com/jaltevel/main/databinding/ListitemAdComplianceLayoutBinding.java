/*
 * Binds the listitem_ad_compliance_layout layout, whose root is a LinearLayout, to eight TextView
 * fields. Both inflate overloads create the tree unattached and pass it to bind. bind resolves
 * every TextView by ID in the order of the fields and builds the instance only when all eight are
 * found. The first ID that resolves to null becomes a NullPointerException carrying its resource
 * name.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

/**
 * 广告合规列表项布局的绑定类
 * 用于提供广告合规信息列表项布局中各个UI元素的直接引用
 */
public final class ListitemAdComplianceLayoutBinding implements ViewBinding {
  // 根布局视图引用
  @NonNull
  private final LinearLayout rootView;

  // 应用名称文本视图
  @NonNull
  public final TextView appname;

  // 应用版本文本视图
  @NonNull
  public final TextView appversion;

  // 开发商名称文本视图
  @NonNull
  public final TextView developername;

  // 功能描述链接文本视图
  @NonNull
  public final TextView functionDescUrl;

  // 权限列表文本视图
  @NonNull
  public final TextView permissionlist;

  // 权限详情链接文本视图
  @NonNull
  public final TextView permissionurl;

  // 隐私政策链接文本视图
  @NonNull
  public final TextView privacyurl;

  // 注册号码文本视图
  @NonNull
  public final TextView regNumber;

  /**
   * 构造函数，初始化所有UI元素的引用
   * @param rootView 根布局视图
   * @param appname 应用名称文本视图
   * @param appversion 应用版本文本视图
   * @param developername 开发商名称文本视图
   * @param functionDescUrl 功能描述链接文本视图
   * @param permissionlist 权限列表文本视图
   * @param permissionurl 权限详情链接文本视图
   * @param privacyurl 隐私政策链接文本视图
   * @param regNumber 注册号码文本视图
   */
  private ListitemAdComplianceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appname, @NonNull TextView appversion, @NonNull TextView developername,
      @NonNull TextView functionDescUrl, @NonNull TextView permissionlist,
      @NonNull TextView permissionurl, @NonNull TextView privacyurl, @NonNull TextView regNumber) {
    // Only bind calls this, after all eight lookups succeeded, so every field is set to a non-null
    // view.
    this.rootView = rootView;
    this.appname = appname;
    this.appversion = appversion;
    this.developername = developername;
    this.functionDescUrl = functionDescUrl;
    this.permissionlist = permissionlist;
    this.permissionurl = permissionurl;
    this.privacyurl = privacyurl;
    this.regNumber = regNumber;
  }

  /**
   * Returns the root typed as LinearLayout. bind casts to that class, so a root of another type
   * fails there with a ClassCastException.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 创建新的绑定实例
   * @param inflater 布局填充器，用于将布局实例化为视图
   * @return 初始化后的绑定实例
   */
  @NonNull
  public static ListitemAdComplianceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached and without
    // parent-generated layout params.
    return inflate(inflater, null, false);
  }

  /**
   * 创建新的绑定实例
   * @param inflater 布局填充器
   * @param parent 视图的父容器视图组
   * @param attachToParent 是否将视图附加到父容器
   * @return 初始化后的绑定实例
   */
  @NonNull
  public static ListitemAdComplianceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while the parent still lets it build layout
    // params for the root element.
    View root = inflater.inflate(R.layout.listitem_ad_compliance_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将视图绑定到绑定类
   * @param rootView 要绑定的根视图
   * @return 初始化后的绑定实例
   */
  @NonNull
  public static ListitemAdComplianceLayoutBinding bind(@NonNull View rootView) {
    // 以下代码块用于查找视图中的各个元素并处理可能缺失的ID
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the remaining lookups and the
    // return. Control then falls through to the exception code with id still set to the failed ID.
    missingId: {
      // 查找应用名称文本视图
      id = R.id.appname;
      TextView appname = ViewBindings.findChildViewById(rootView, id);
      if (appname == null) {
        break missingId;
      }

      // 查找应用版本文本视图
      id = R.id.appversion;
      TextView appversion = ViewBindings.findChildViewById(rootView, id);
      if (appversion == null) {
        break missingId;
      }

      // 查找开发商名称文本视图
      id = R.id.developername;
      TextView developername = ViewBindings.findChildViewById(rootView, id);
      if (developername == null) {
        break missingId;
      }

      // 查找功能描述链接文本视图
      id = R.id.function_desc_url;
      // The fields functionDescUrl and regNumber come from the underscored IDs function_desc_url
      // and reg_number. Renaming those IDs in the layout means changing these lookups too.
      TextView functionDescUrl = ViewBindings.findChildViewById(rootView, id);
      if (functionDescUrl == null) {
        break missingId;
      }

      // 查找权限列表文本视图
      id = R.id.permissionlist;
      TextView permissionlist = ViewBindings.findChildViewById(rootView, id);
      if (permissionlist == null) {
        break missingId;
      }

      // 查找权限详情链接文本视图
      id = R.id.permissionurl;
      TextView permissionurl = ViewBindings.findChildViewById(rootView, id);
      if (permissionurl == null) {
        break missingId;
      }

      // 查找隐私政策链接文本视图
      id = R.id.privacyurl;
      TextView privacyurl = ViewBindings.findChildViewById(rootView, id);
      if (privacyurl == null) {
        break missingId;
      }

      // 查找注册号码文本视图
      id = R.id.reg_number;
      TextView regNumber = ViewBindings.findChildViewById(rootView, id);
      if (regNumber == null) {
        break missingId;
      }

      // 所有视图元素都找到，创建并返回绑定实例
      return new ListitemAdComplianceLayoutBinding((LinearLayout) rootView, appname, appversion,
          developername, functionDescUrl, permissionlist, permissionurl, privacyurl, regNumber);
    }
    // 如果有任何视图元素未找到，抛出包含缺失ID信息的异常
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with appname through permissionurl present but privacyurl missing, six lookups
    // succeed and id is R.id.privacyurl at the break. reg_number is never checked, so the message
    // names privacyurl only.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
