/*
 * Binds the act_ai_draw_new layout, a LinearLayout root, to thirteen typed fields: three
 * EditTexts, two CheckBoxes, four TextViews, a PicSelectView, a nested LinearLayout, a Button and
 * a TitleView. inflate creates the views and calls bind, which resolves each ID in the order
 * written. bind then returns a fully populated binding or throws a NullPointerException naming the
 * first ID it could not find.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.PicSelectView;
import com.jaltevel.main.view.TitleView;

public final class ActAiDrawNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText freedom;

  @NonNull
  public final TextView paintingStyle;

  /**
   * The two CheckBoxes are independent views here; nothing in this class links their checked
   * states.
   */
  @NonNull
  public final CheckBox picByPicBtn;

  @NonNull
  public final TextView picDesSpot;

  @NonNull
  public final EditText picDescribe;

  /**
   * Custom view from the app's view package, found by ID just like the platform views.
   */
  @NonNull
  public final PicSelectView picSelectView;

  /**
   * Bound as a container, so changing its visibility affects every view inside it.
   */
  @NonNull
  public final LinearLayout referL;

  @NonNull
  public final EditText referLink;

  @NonNull
  public final TextView resolution;

  @NonNull
  public final Button submit;

  @NonNull
  public final TitleView title;

  @NonNull
  public final CheckBox txtByPicBtn;

  @NonNull
  public final TextView wordNum;

  /**
   * Private: only bind constructs it, once all thirteen lookups have returned non-null views.
   */
  private ActAiDrawNewBinding(@NonNull LinearLayout rootView, @NonNull EditText freedom,
      @NonNull TextView paintingStyle, @NonNull CheckBox picByPicBtn,
      @NonNull TextView picDesSpot, @NonNull EditText picDescribe,
      @NonNull PicSelectView picSelectView, @NonNull LinearLayout referL,
      @NonNull EditText referLink, @NonNull TextView resolution, @NonNull Button submit,
      @NonNull TitleView title, @NonNull CheckBox txtByPicBtn, @NonNull TextView wordNum) {
    this.rootView = rootView;
    this.freedom = freedom;
    this.paintingStyle = paintingStyle;
    this.picByPicBtn = picByPicBtn;
    this.picDesSpot = picDesSpot;
    this.picDescribe = picDescribe;
    this.picSelectView = picSelectView;
    this.referL = referL;
    this.referLink = referLink;
    this.resolution = resolution;
    this.submit = submit;
    this.title = title;
    this.txtByPicBtn = txtByPicBtn;
    this.wordNum = wordNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAiDrawNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAiDrawNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so this method controls attachment itself; attachToParent true with a null
    // parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.act_ai_draw_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAiDrawNewBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the missing view.
    int id;
    // Break target: leaving this block early skips the return and falls through to the throw.
    missingId: {
      id = R.id.freedom;
      // The result is cast to EditText through the generic return type; a view of another class
      // under this ID throws ClassCastException.
      EditText freedom = ViewBindings.findChildViewById(rootView, id);
      if (freedom == null) {
        break missingId;
      }

      id = R.id.painting_style;
      TextView paintingStyle = ViewBindings.findChildViewById(rootView, id);
      if (paintingStyle == null) {
        break missingId;
      }

      id = R.id.pic_by_pic_btn;
      CheckBox picByPicBtn = ViewBindings.findChildViewById(rootView, id);
      if (picByPicBtn == null) {
        break missingId;
      }

      id = R.id.pic_des_spot;
      TextView picDesSpot = ViewBindings.findChildViewById(rootView, id);
      if (picDesSpot == null) {
        break missingId;
      }

      id = R.id.pic_describe;
      EditText picDescribe = ViewBindings.findChildViewById(rootView, id);
      if (picDescribe == null) {
        break missingId;
      }

      id = R.id.pic_select_view;
      PicSelectView picSelectView = ViewBindings.findChildViewById(rootView, id);
      if (picSelectView == null) {
        break missingId;
      }

      id = R.id.refer_l;
      LinearLayout referL = ViewBindings.findChildViewById(rootView, id);
      if (referL == null) {
        break missingId;
      }

      // Example: if only refer_link is missing, the seven earlier lookups succeed, id becomes
      // R.id.refer_link, and the error names it while resolution onward are skipped.
      id = R.id.refer_link;
      EditText referLink = ViewBindings.findChildViewById(rootView, id);
      if (referLink == null) {
        break missingId;
      }

      id = R.id.resolution;
      TextView resolution = ViewBindings.findChildViewById(rootView, id);
      if (resolution == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_by_pic_btn;
      CheckBox txtByPicBtn = ViewBindings.findChildViewById(rootView, id);
      if (txtByPicBtn == null) {
        break missingId;
      }

      id = R.id.word_num;
      TextView wordNum = ViewBindings.findChildViewById(rootView, id);
      if (wordNum == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a differently typed root throws ClassCastException.
      return new ActAiDrawNewBinding((LinearLayout) rootView, freedom, paintingStyle, picByPicBtn,
          picDesSpot, picDescribe, picSelectView, referL, referLink, resolution, submit, title,
          txtByPicBtn, wordNum);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
