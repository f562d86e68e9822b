package com.jaltevel.main;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/* 添加GlideModule
 * 用于为应用配置Glide。该类需要使用@GlideModule
 * ，每个应用只能存在一个@GlideModule类，且其必须存在于app模块
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {


}
