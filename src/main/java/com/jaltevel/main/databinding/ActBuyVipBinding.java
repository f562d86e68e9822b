/*
 * Binds the act_buy_vip layout, whose root is a ConstraintLayout, to nine required child views
 * held in final public fields. Either inflate overload produces the tree and passes it to bind.
 * Bind searches for the children in a fixed order and builds the binding only when none is
 * missing; otherwise it throws a NullPointerException naming the first absent id. The private
 * constructor is reached only through bind, so every field is non-null for the life of the
 * binding.
 */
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
import androidx.viewpager2.widget.ViewPager2;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActBuyVipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivAvatar;

    @NonNull
    public final AppCompatImageView ivVipInfoBg;

    @NonNull
    public final MagicIndicator magicIndicator;

    /**
     * Typed as plain View, so the lookup accepts any view class carrying the rightBottomSpace id;
     * code that needs a subclass must cast.
     */
    @NonNull
    public final View rightBottomSpace;

    @NonNull
    public final TitleView titleBar;

    @NonNull
    public final AppCompatTextView tvNickName;

    @NonNull
    public final AppCompatTextView tvVipEndTime;

    @NonNull
    public final View viewStatus;

    @NonNull
    public final ViewPager2 viewpager2;

    /**
     * Only assigns; all null checks happen in bind before this is called.
     */
    private ActBuyVipBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatImageView ivVipInfoBg, @NonNull MagicIndicator magicIndicator, @NonNull View rightBottomSpace, @NonNull TitleView titleBar, @NonNull AppCompatTextView tvNickName, @NonNull AppCompatTextView tvVipEndTime, @NonNull View viewStatus, @NonNull ViewPager2 viewpager2) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivVipInfoBg = ivVipInfoBg;
        this.magicIndicator = magicIndicator;
        this.rightBottomSpace = rightBottomSpace;
        this.titleBar = titleBar;
        this.tvNickName = tvNickName;
        this.tvVipEndTime = tvVipEndTime;
        this.viewStatus = viewStatus;
        this.viewpager2 = viewpager2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no container: the root stays unattached and has no
     * parent-derived layout params.
     */
    @NonNull
    public static ActBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never told to attach, because when attaching it would return the parent
     * instead of the layout root; attachment is done here with addView. attachToParent true
     * requires a non-null parent, or addView throws NullPointerException.
     */
    @NonNull
    public static ActBuyVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_buy_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a root already inflated from act_buy_vip, for instance one produced elsewhere, and
     * must be given a ConstraintLayout root or the final cast throws ClassCastException.
     */
    @NonNull
    public static ActBuyVipBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.ivAvatar;
            // ViewBindings.findChildViewById yields null rather than throwing when nothing under
            // the root has the id, which is what the null checks rely on.
            AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivVipInfoBg;
            AppCompatImageView ivVipInfoBg = ViewBindings.findChildViewById(rootView, id);
            if (ivVipInfoBg == null) {
                break missingId;
            }

            id = R.id.magicIndicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.rightBottomSpace;
            View rightBottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (rightBottomSpace == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvNickName;
            AppCompatTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tvVipEndTime;
            AppCompatTextView tvVipEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvVipEndTime == null) {
                break missingId;
            }

            id = R.id.viewStatus;
            View viewStatus = ViewBindings.findChildViewById(rootView, id);
            if (viewStatus == null) {
                break missingId;
            }

            id = R.id.viewpager2;
            ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewpager2 == null) {
                break missingId;
            }

            return new ActBuyVipBinding((ConstraintLayout) rootView, ivAvatar, ivVipInfoBg, magicIndicator, rightBottomSpace, titleBar, tvNickName, tvVipEndTime, viewStatus, viewpager2);
        }
        // Example: with every view present except viewStatus, id was last set to R.id.viewStatus,
        // so the message ends in id/viewStatus even though viewpager2 was never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
