/*
 * Binds the views of the act_ai_draw_new_two layout to typed final fields, so callers use them
 * without repeated id lookups. Either inflate overload builds the view tree from the layout
 * resource and hands its root to bind. bind looks up forty-one child ids in a fixed order, casts
 * the root to LinearLayout and passes every view to the private constructor. If a lookup returns
 * null, bind stops at that id and throws a NullPointerException naming it, so a returned binding
 * holds a non-null reference in every field. The binding keeps no state beyond these references.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.PicSelectView;
import com.jaltevel.main.view.TitleView;

public final class ActAiDrawNewTwoBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot; it is typed LinearLayout because bind
   * casts the passed view to that type before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once by the constructor, which bind calls only after every
   * lookup succeeded. Most names are the layout ids in camel case, e.g. by_pic_ll becomes byPicLl.
   */
  @NonNull
  public final LinearLayout byPicLl;

  @NonNull
  public final LinearLayout carefulLl;

  @NonNull
  public final TextView cleanUpDes;

  @NonNull
  public final TextView cleanUpReverseDes;

  /**
   * Five SeekBar fields (fineDes, freedom, picHeight, picQuality, picWidth) each have a TextView
   * field with the same name plus Txt. The binding only holds references to them and sets no
   * listener or range on either.
   */
  @NonNull
  public final SeekBar fineDes;

  @NonNull
  public final TextView fineDesTxt;

  @NonNull
  public final SeekBar freedom;

  @NonNull
  public final LinearLayout freedomLl;

  @NonNull
  public final TextView freedomTxt;

  @NonNull
  public final Button genLanBtn;

  @NonNull
  public final TextView paintingStyle;

  /**
   * Three fields (picByPicBtn, switchVersionBtn, txtByPicBtn) are CheckBox, not Button, so their
   * state is read with isChecked although their names end in Btn.
   */
  @NonNull
  public final CheckBox picByPicBtn;

  @NonNull
  public final TextView picDesSpot;

  /**
   * Two EditText fields, picDescribe and picReverseDescribe, hold user input; each has a word
   * count TextView field (wordDescNum, wordReverseDesNum) that nothing here updates.
   */
  @NonNull
  public final EditText picDescribe;

  @NonNull
  public final SeekBar picHeight;

  @NonNull
  public final TextView picHeightTxt;

  /**
   * Three RecyclerView fields (picModelListView, picNumListView, resolutionListView) are bound
   * only as references; the binding itself sets no adapter on them.
   */
  @NonNull
  public final RecyclerView picModelListView;

  @NonNull
  public final LinearLayout picModelLl;

  @NonNull
  public final RecyclerView picNumListView;

  @NonNull
  public final LinearLayout picNumLl;

  @NonNull
  public final SeekBar picQuality;

  @NonNull
  public final TextView picQualityTxt;

  @NonNull
  public final EditText picReverseDescribe;

  /**
   * PicSelectView and TitleView are app view types; the class the layout instantiates under each
   * id must be these types or a subtype, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PicSelectView picSelectView;

  @NonNull
  public final SeekBar picWidth;

  @NonNull
  public final TextView picWidthTxt;

  @NonNull
  public final LinearLayout qualityLl;

  /**
   * randomBtn is a LinearLayout, not a Button, so click handling for it goes on the container.
   */
  @NonNull
  public final LinearLayout randomBtn;

  @NonNull
  public final LinearLayout referL;

  @NonNull
  public final RecyclerView resolutionListView;

  @NonNull
  public final LinearLayout resolutionLl;

  @NonNull
  public final LinearLayout reverseD;

  @NonNull
  public final RelativeLayout reverseDesRl;

  @NonNull
  public final LinearLayout styleLl;

  @NonNull
  public final Button submit;

  @NonNull
  public final CheckBox switchVersionBtn;

  @NonNull
  public final TitleView title;

  @NonNull
  public final CheckBox txtByPicBtn;

  /**
   * Typed as plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View viewStatus;

  @NonNull
  public final TextView wordDescNum;

  @NonNull
  public final TextView wordReverseDesNum;

  /**
   * Private, so instances come only from bind, which has checked each argument for null. Many
   * neighbouring parameters share a type, so a swapped order in the call from bind would still
   * compile; the order must match the field assignments.
   */
  private ActAiDrawNewTwoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout byPicLl,
      @NonNull LinearLayout carefulLl, @NonNull TextView cleanUpDes,
      @NonNull TextView cleanUpReverseDes, @NonNull SeekBar fineDes, @NonNull TextView fineDesTxt,
      @NonNull SeekBar freedom, @NonNull LinearLayout freedomLl, @NonNull TextView freedomTxt,
      @NonNull Button genLanBtn, @NonNull TextView paintingStyle, @NonNull CheckBox picByPicBtn,
      @NonNull TextView picDesSpot, @NonNull EditText picDescribe, @NonNull SeekBar picHeight,
      @NonNull TextView picHeightTxt, @NonNull RecyclerView picModelListView,
      @NonNull LinearLayout picModelLl, @NonNull RecyclerView picNumListView,
      @NonNull LinearLayout picNumLl, @NonNull SeekBar picQuality, @NonNull TextView picQualityTxt,
      @NonNull EditText picReverseDescribe, @NonNull PicSelectView picSelectView,
      @NonNull SeekBar picWidth, @NonNull TextView picWidthTxt, @NonNull LinearLayout qualityLl,
      @NonNull LinearLayout randomBtn, @NonNull LinearLayout referL,
      @NonNull RecyclerView resolutionListView, @NonNull LinearLayout resolutionLl,
      @NonNull LinearLayout reverseD, @NonNull RelativeLayout reverseDesRl,
      @NonNull LinearLayout styleLl, @NonNull Button submit, @NonNull CheckBox switchVersionBtn,
      @NonNull TitleView title, @NonNull CheckBox txtByPicBtn, @NonNull View viewStatus,
      @NonNull TextView wordDescNum, @NonNull TextView wordReverseDesNum) {
    this.rootView = rootView;
    this.byPicLl = byPicLl;
    this.carefulLl = carefulLl;
    this.cleanUpDes = cleanUpDes;
    this.cleanUpReverseDes = cleanUpReverseDes;
    this.fineDes = fineDes;
    this.fineDesTxt = fineDesTxt;
    this.freedom = freedom;
    this.freedomLl = freedomLl;
    this.freedomTxt = freedomTxt;
    this.genLanBtn = genLanBtn;
    this.paintingStyle = paintingStyle;
    this.picByPicBtn = picByPicBtn;
    this.picDesSpot = picDesSpot;
    this.picDescribe = picDescribe;
    this.picHeight = picHeight;
    this.picHeightTxt = picHeightTxt;
    this.picModelListView = picModelListView;
    this.picModelLl = picModelLl;
    this.picNumListView = picNumListView;
    this.picNumLl = picNumLl;
    this.picQuality = picQuality;
    this.picQualityTxt = picQualityTxt;
    this.picReverseDescribe = picReverseDescribe;
    this.picSelectView = picSelectView;
    this.picWidth = picWidth;
    this.picWidthTxt = picWidthTxt;
    this.qualityLl = qualityLl;
    this.randomBtn = randomBtn;
    this.referL = referL;
    this.resolutionListView = resolutionListView;
    this.resolutionLl = resolutionLl;
    this.reverseD = reverseD;
    this.reverseDesRl = reverseDesRl;
    this.styleLl = styleLl;
    this.submit = submit;
    this.switchVersionBtn = switchVersionBtn;
    this.title = title;
    this.txtByPicBtn = txtByPicBtn;
    this.viewStatus = viewStatus;
    this.wordDescNum = wordDescNum;
    this.wordReverseDesNum = wordReverseDesNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance given to bind; every field is a descendant of it, so this is the
    // view to place in a window or parent.
    return rootView;
  }

  @NonNull
  public static ActAiDrawNewTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into LayoutParams until
    // the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAiDrawNewTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the parent's
    // type without adding the view. Attaching is done separately below, so the returned view is
    // always the layout root and never the parent.
    View root = inflater.inflate(R.layout.act_ai_draw_new_two, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks any required id surfaces here as the NullPointerException thrown by
    // bind.
    return bind(root);
  }

  @NonNull
  public static ActAiDrawNewTwoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each failed check jumps past the return to the throw below while id still holds the id that
    // failed. For example, if careful_ll is absent, id equals R.id.careful_ll when the block is
    // left and no lookup after it runs. Only the first missing id in this order is reported, even
    // if several are missing.
    missingId: {
      id = R.id.by_pic_ll;
      // findChildViewById searches the views below rootView, not rootView itself. Its generic
      // result is cast to the declared type on assignment, so a view of another class under this
      // id throws ClassCastException rather than yielding null.
      LinearLayout byPicLl = ViewBindings.findChildViewById(rootView, id);
      if (byPicLl == null) {
        break missingId;
      }

      id = R.id.careful_ll;
      LinearLayout carefulLl = ViewBindings.findChildViewById(rootView, id);
      if (carefulLl == null) {
        break missingId;
      }

      id = R.id.clean_up_des;
      TextView cleanUpDes = ViewBindings.findChildViewById(rootView, id);
      if (cleanUpDes == null) {
        break missingId;
      }

      id = R.id.clean_up_reverse_des;
      TextView cleanUpReverseDes = ViewBindings.findChildViewById(rootView, id);
      if (cleanUpReverseDes == null) {
        break missingId;
      }

      id = R.id.fine_des;
      SeekBar fineDes = ViewBindings.findChildViewById(rootView, id);
      if (fineDes == null) {
        break missingId;
      }

      id = R.id.fine_des_txt;
      TextView fineDesTxt = ViewBindings.findChildViewById(rootView, id);
      if (fineDesTxt == null) {
        break missingId;
      }

      id = R.id.freedom;
      SeekBar freedom = ViewBindings.findChildViewById(rootView, id);
      if (freedom == null) {
        break missingId;
      }

      id = R.id.freedom_ll;
      LinearLayout freedomLl = ViewBindings.findChildViewById(rootView, id);
      if (freedomLl == null) {
        break missingId;
      }

      id = R.id.freedom_txt;
      TextView freedomTxt = ViewBindings.findChildViewById(rootView, id);
      if (freedomTxt == null) {
        break missingId;
      }

      id = R.id.gen_lan_btn;
      Button genLanBtn = ViewBindings.findChildViewById(rootView, id);
      if (genLanBtn == null) {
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

      id = R.id.pic_height;
      SeekBar picHeight = ViewBindings.findChildViewById(rootView, id);
      if (picHeight == null) {
        break missingId;
      }

      id = R.id.pic_height_txt;
      TextView picHeightTxt = ViewBindings.findChildViewById(rootView, id);
      if (picHeightTxt == null) {
        break missingId;
      }

      id = R.id.pic_model_list_view;
      RecyclerView picModelListView = ViewBindings.findChildViewById(rootView, id);
      if (picModelListView == null) {
        break missingId;
      }

      id = R.id.pic_model_ll;
      LinearLayout picModelLl = ViewBindings.findChildViewById(rootView, id);
      if (picModelLl == null) {
        break missingId;
      }

      id = R.id.pic_num_list_view;
      RecyclerView picNumListView = ViewBindings.findChildViewById(rootView, id);
      if (picNumListView == null) {
        break missingId;
      }

      id = R.id.pic_num_ll;
      LinearLayout picNumLl = ViewBindings.findChildViewById(rootView, id);
      if (picNumLl == null) {
        break missingId;
      }

      id = R.id.pic_quality;
      SeekBar picQuality = ViewBindings.findChildViewById(rootView, id);
      if (picQuality == null) {
        break missingId;
      }

      id = R.id.pic_quality_txt;
      TextView picQualityTxt = ViewBindings.findChildViewById(rootView, id);
      if (picQualityTxt == null) {
        break missingId;
      }

      id = R.id.pic_reverse_describe;
      EditText picReverseDescribe = ViewBindings.findChildViewById(rootView, id);
      if (picReverseDescribe == null) {
        break missingId;
      }

      id = R.id.pic_select_view;
      PicSelectView picSelectView = ViewBindings.findChildViewById(rootView, id);
      if (picSelectView == null) {
        break missingId;
      }

      id = R.id.pic_width;
      SeekBar picWidth = ViewBindings.findChildViewById(rootView, id);
      if (picWidth == null) {
        break missingId;
      }

      id = R.id.pic_width_txt;
      TextView picWidthTxt = ViewBindings.findChildViewById(rootView, id);
      if (picWidthTxt == null) {
        break missingId;
      }

      id = R.id.quality_ll;
      LinearLayout qualityLl = ViewBindings.findChildViewById(rootView, id);
      if (qualityLl == null) {
        break missingId;
      }

      id = R.id.random_btn;
      LinearLayout randomBtn = ViewBindings.findChildViewById(rootView, id);
      if (randomBtn == null) {
        break missingId;
      }

      id = R.id.refer_l;
      LinearLayout referL = ViewBindings.findChildViewById(rootView, id);
      if (referL == null) {
        break missingId;
      }

      id = R.id.resolution_list_view;
      RecyclerView resolutionListView = ViewBindings.findChildViewById(rootView, id);
      if (resolutionListView == null) {
        break missingId;
      }

      id = R.id.resolution_ll;
      LinearLayout resolutionLl = ViewBindings.findChildViewById(rootView, id);
      if (resolutionLl == null) {
        break missingId;
      }

      id = R.id.reverse_d;
      LinearLayout reverseD = ViewBindings.findChildViewById(rootView, id);
      if (reverseD == null) {
        break missingId;
      }

      id = R.id.reverse_des_rl;
      RelativeLayout reverseDesRl = ViewBindings.findChildViewById(rootView, id);
      if (reverseDesRl == null) {
        break missingId;
      }

      id = R.id.style_ll;
      LinearLayout styleLl = ViewBindings.findChildViewById(rootView, id);
      if (styleLl == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.switch_version_btn;
      CheckBox switchVersionBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchVersionBtn == null) {
        break missingId;
      }

      // R.id constants are shared by every layout in the app, so the same title and viewStatus ids
      // appear in other bindings; the search is still limited to this rootView's tree.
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

      // This id is already camel case, so the field name matches it unchanged.
      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      id = R.id.word_desc_num;
      TextView wordDescNum = ViewBindings.findChildViewById(rootView, id);
      if (wordDescNum == null) {
        break missingId;
      }

      id = R.id.word_reverse_des_num;
      TextView wordReverseDesNum = ViewBindings.findChildViewById(rootView, id);
      if (wordReverseDesNum == null) {
        break missingId;
      }

      // Reached only after all forty-one lookups succeeded. The LinearLayout cast happens here,
      // last, so a tree with the wrong root type that also lacks an id reports the missing id
      // first.
      return new ActAiDrawNewTwoBinding((LinearLayout) rootView, byPicLl, carefulLl, cleanUpDes,
          cleanUpReverseDes, fineDes, fineDesTxt, freedom, freedomLl, freedomTxt, genLanBtn,
          paintingStyle, picByPicBtn, picDesSpot, picDescribe, picHeight, picHeightTxt,
          picModelListView, picModelLl, picNumListView, picNumLl, picQuality, picQualityTxt,
          picReverseDescribe, picSelectView, picWidth, picWidthTxt, qualityLl, randomBtn, referL,
          resolutionListView, resolutionLl, reverseD, reverseDesRl, styleLl, submit,
          switchVersionBtn, title, txtByPicBtn, viewStatus, wordDescNum, wordReverseDesNum);
    }
    // getResourceName returns the full name in package:type/entry form. For example, if only
    // submit is absent, the message ends in id/submit.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers are not forced to catch it; it signals a layout
    // that does not match this binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
