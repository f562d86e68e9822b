/*
 * Holds typed references to the views of the frag_mine layout, so callers reach each child without
 * their own findViewById calls. A caller gets an instance in one of two ways: from either inflate
 * method, which inflates the layout and passes its root to bind, or by calling bind directly on a
 * view already inflated from that layout. bind looks up every required child by id in a fixed
 * order. It then either builds the object through the private constructor or throws, naming the
 * first id it could not find. After that every field is final and non-null, and getRoot returns
 * the LinearLayout the lookups ran against.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

/**
 * View Binding for frag_mine.
 */
public final class FragMineBinding implements ViewBinding {
    /**
     * Each public view field is assigned once, in the constructor, and only bind calls that
     * constructor after checking that every lookup returned non-null, so none of these fields is
     * null on an instance.
     */
    @NonNull
    public final AppCompatTextView btnEditUserInfo;

    @NonNull
    public final ImageView btnMineScore;

    @NonNull
    public final ImageView btnOpenVip;

    @NonNull
    public final ImageView btnShare;

    /**
     * The declared field type has to match the view class used in the layout. bind assigns the
     * lookup result to a variable of this type, so a different class there fails with
     * ClassCastException inside bind rather than with the missing-id exception.
     */
    @NonNull
    public final CardView flAdContainer;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivMineScoreIcon;

    @NonNull
    public final ImageView ivShareIcon;

    @NonNull
    public final ImageView ivVipIcon;

    @NonNull
    public final AppCompatTextView tvAudioRecord;

    @NonNull
    public final AppCompatTextView tvFeedBack;

    @NonNull
    public final TextView tvGetScore;

    @NonNull
    public final AppCompatTextView tvImageStyleRecord;

    @NonNull
    public final AppCompatTextView tvLoginOut;

    @NonNull
    public final AppCompatTextView tvMineLike;

    @NonNull
    public final TextView tvMineScore;

    @NonNull
    public final TextView tvMineScoreTips;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final AppCompatTextView tvSameRecord;

    @NonNull
    public final AppCompatTextView tvScoreCode;

    @NonNull
    public final AppCompatTextView tvSetting;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final TextView tvShareTips;

    @NonNull
    public final TextView tvUserId;

    @NonNull
    public final AppCompatTextView tvVersion;

    @NonNull
    public final AppCompatTextView tvVideoRecord;

    @NonNull
    public final AppCompatTextView tvVideoStyleRecord;

    @NonNull
    public final TextView tvVip;

    /**
     * viewScoreBottom and viewStatus are typed as plain View, so any view class in the layout
     * satisfies their lookups; only their presence is checked.
     */
    @NonNull
    public final View viewScoreBottom;

    @NonNull
    public final View viewStatus;

    /**
     * Private so that bind is the single way to build an instance; it only stores the references
     * it is given and does no lookup or check of its own. Argument order must match the call in
     * bind, because many neighbouring parameters share a type and a swapped pair would still
     * compile but bind the wrong view.
     */
    private FragMineBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView btnEditUserInfo,
            @NonNull ImageView btnMineScore, @NonNull ImageView btnOpenVip,
            @NonNull ImageView btnShare, @NonNull CardView flAdContainer, @NonNull ImageView ivAvatar,
            @NonNull ImageView ivMineScoreIcon, @NonNull ImageView ivShareIcon,
            @NonNull ImageView ivVipIcon, @NonNull AppCompatTextView tvAudioRecord,
            @NonNull AppCompatTextView tvFeedBack, @NonNull TextView tvGetScore,
            @NonNull AppCompatTextView tvImageStyleRecord, @NonNull AppCompatTextView tvLoginOut,
            @NonNull AppCompatTextView tvMineLike, @NonNull TextView tvMineScore,
            @NonNull TextView tvMineScoreTips, @NonNull TextView tvNickName,
            @NonNull AppCompatTextView tvSameRecord, @NonNull AppCompatTextView tvScoreCode,
            @NonNull AppCompatTextView tvSetting, @NonNull TextView tvShare,
            @NonNull TextView tvShareTips, @NonNull TextView tvUserId,
            @NonNull AppCompatTextView tvVersion, @NonNull AppCompatTextView tvVideoRecord,
            @NonNull AppCompatTextView tvVideoStyleRecord, @NonNull TextView tvVip,
            @NonNull View viewScoreBottom, @NonNull View viewStatus) {
        this.rootView = rootView;
        this.btnEditUserInfo = btnEditUserInfo;
        this.btnMineScore = btnMineScore;
        this.btnOpenVip = btnOpenVip;
        this.btnShare = btnShare;
        this.flAdContainer = flAdContainer;
        this.ivAvatar = ivAvatar;
        this.ivMineScoreIcon = ivMineScoreIcon;
        this.ivShareIcon = ivShareIcon;
        this.ivVipIcon = ivVipIcon;
        this.tvAudioRecord = tvAudioRecord;
        this.tvFeedBack = tvFeedBack;
        this.tvGetScore = tvGetScore;
        this.tvImageStyleRecord = tvImageStyleRecord;
        this.tvLoginOut = tvLoginOut;
        this.tvMineLike = tvMineLike;
        this.tvMineScore = tvMineScore;
        this.tvMineScoreTips = tvMineScoreTips;
        this.tvNickName = tvNickName;
        this.tvSameRecord = tvSameRecord;
        this.tvScoreCode = tvScoreCode;
        this.tvSetting = tvSetting;
        this.tvShare = tvShare;
        this.tvShareTips = tvShareTips;
        this.tvUserId = tvUserId;
        this.tvVersion = tvVersion;
        this.tvVideoRecord = tvVideoRecord;
        this.tvVideoStyleRecord = tvVideoStyleRecord;
        this.tvVip = tvVip;
        this.viewScoreBottom = viewScoreBottom;
        this.viewStatus = viewStatus;
    }

    /**
     * Returns the same LinearLayout that was passed to bind, narrowing the View return type of
     * ViewBinding so callers can use it as a LinearLayout without a cast.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Declared after getRoot but, being final, it is still assigned in the constructor before any
     * method can read it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Inflates with no parent, so the root's layout attributes are not turned into parent layout
     * params, and the root is left detached for the caller to add to a container.
     */
    @NonNull
    public static FragMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent to the inflater lets the root's layout attributes be resolved against that
     * parent's LayoutParams even though attachment happens separately. When attachToParent is
     * true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static FragMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With true, LayoutInflater would return the parent
        // instead of the layout's own root, and bind would then search under and cast the wrong
        // view; the explicit addView below attaches it instead.
        View root = inflater.inflate(R.layout.frag_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a view is missing the exception is thrown with the root
        // already inside parent.
        return bind(root);
    }

    /**
     * Accepts a view inflated elsewhere, as long as it is the root of frag_mine. The root must be
     * a LinearLayout, or the cast in the final constructor call throws ClassCastException.
     */
    @NonNull
    public static FragMineBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so that after a break it still holds the id of
        // the lookup that failed, which the code after the block turns into a resource name.
        int id;
        // Every lookup breaks out of this labelled block on null, so the first missing view in the
        // listed order ends the search and later ids are not checked; if both tvSetting and tvVip
        // were absent, only tvSetting would be reported because it is looked up first.
        missingId:
        {
            // findChildViewById searches the views below rootView, not rootView itself, so a view
            // with this id elsewhere in the window is not found.
            id = R.id.btnEditUserInfo;
            AppCompatTextView btnEditUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (btnEditUserInfo == null) {
                break missingId;
            }

            id = R.id.btnMineScore;
            ImageView btnMineScore = ViewBindings.findChildViewById(rootView, id);
            if (btnMineScore == null) {
                break missingId;
            }

            id = R.id.btnOpenVip;
            ImageView btnOpenVip = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenVip == null) {
                break missingId;
            }

            id = R.id.btnShare;
            ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.flAdContainer;
            CardView flAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (flAdContainer == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivMineScoreIcon;
            ImageView ivMineScoreIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivMineScoreIcon == null) {
                break missingId;
            }

            id = R.id.ivShareIcon;
            ImageView ivShareIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivShareIcon == null) {
                break missingId;
            }

            id = R.id.ivVipIcon;
            ImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivVipIcon == null) {
                break missingId;
            }

            id = R.id.tvAudioRecord;
            AppCompatTextView tvAudioRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvAudioRecord == null) {
                break missingId;
            }

            id = R.id.tvFeedBack;
            AppCompatTextView tvFeedBack = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedBack == null) {
                break missingId;
            }

            id = R.id.tvGetScore;
            TextView tvGetScore = ViewBindings.findChildViewById(rootView, id);
            if (tvGetScore == null) {
                break missingId;
            }

            id = R.id.tvImageStyleRecord;
            AppCompatTextView tvImageStyleRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvImageStyleRecord == null) {
                break missingId;
            }

            id = R.id.tvLoginOut;
            AppCompatTextView tvLoginOut = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginOut == null) {
                break missingId;
            }

            id = R.id.tvMineLike;
            AppCompatTextView tvMineLike = ViewBindings.findChildViewById(rootView, id);
            if (tvMineLike == null) {
                break missingId;
            }

            id = R.id.tvMineScore;
            TextView tvMineScore = ViewBindings.findChildViewById(rootView, id);
            if (tvMineScore == null) {
                break missingId;
            }

            id = R.id.tvMineScoreTips;
            TextView tvMineScoreTips = ViewBindings.findChildViewById(rootView, id);
            if (tvMineScoreTips == null) {
                break missingId;
            }

            id = R.id.tvNickName;
            TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tvSameRecord;
            AppCompatTextView tvSameRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvSameRecord == null) {
                break missingId;
            }

            id = R.id.tvScoreCode;
            AppCompatTextView tvScoreCode = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreCode == null) {
                break missingId;
            }

            id = R.id.tvSetting;
            AppCompatTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvSetting == null) {
                break missingId;
            }

            id = R.id.tvShare;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tvShareTips;
            TextView tvShareTips = ViewBindings.findChildViewById(rootView, id);
            if (tvShareTips == null) {
                break missingId;
            }

            id = R.id.tvUserId;
            TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
            if (tvUserId == null) {
                break missingId;
            }

            id = R.id.tvVersion;
            AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.tvVideoRecord;
            AppCompatTextView tvVideoRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoRecord == null) {
                break missingId;
            }

            id = R.id.tvVideoStyleRecord;
            AppCompatTextView tvVideoStyleRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoStyleRecord == null) {
                break missingId;
            }

            id = R.id.tvVip;
            TextView tvVip = ViewBindings.findChildViewById(rootView, id);
            if (tvVip == null) {
                break missingId;
            }

            id = R.id.viewScoreBottom;
            View viewScoreBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewScoreBottom == null) {
                break missingId;
            }

            // viewStatus is the last lookup, so its id can be reported only when every earlier
            // view was present.
            id = R.id.viewStatus;
            View viewStatus = ViewBindings.findChildViewById(rootView, id);
            if (viewStatus == null) {
                break missingId;
            }

            // Reached only when all thirty lookups succeeded. The thirty references are passed
            // positionally after the root, in the same order as the constructor's parameters.
            return new FragMineBinding((LinearLayout) rootView, btnEditUserInfo, btnMineScore, btnOpenVip, btnShare, flAdContainer, ivAvatar, ivMineScoreIcon, ivShareIcon, ivVipIcon, tvAudioRecord, tvFeedBack, tvGetScore, tvImageStyleRecord, tvLoginOut, tvMineLike, tvMineScore, tvMineScoreTips, tvNickName, tvSameRecord, tvScoreCode, tvSetting, tvShare, tvShareTips, tvUserId, tvVersion, tvVideoRecord, tvVideoStyleRecord, tvVip, viewScoreBottom, viewStatus);
        }
        // getResourceName turns the numeric id into its full "package:type/entry" name so the
        // message identifies the view by its layout name; it throws Resources.NotFoundException
        // instead if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers of bind and both inflate methods never
        // receive a partly built binding; for a missing tvVip the message ends in ":id/tvVip".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
