/*
 * Binds the item_audio_record layout: a ConstraintLayout root holding a DownloadProgress, a play
 * text view, a CardView and an ExpandableTextView. Inflation goes through bind, which looks up the
 * four children in a fixed order and builds the instance only when all are found, so the public
 * fields are never null once it is constructed. The instance keeps only references; any state
 * belongs to the views themselves.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.DownloadProgress;
import com.jaltevel.main.view.ExpandableTextView;

public final class ItemAudioRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DownloadProgress btnDownload;

  @NonNull
  public final AppCompatTextView btnPlay;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ExpandableTextView tvContent;

  private ItemAudioRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull DownloadProgress btnDownload, @NonNull AppCompatTextView btnPlay,
      @NonNull CardView cardView, @NonNull ExpandableTextView tvContent) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnPlay = btnPlay;
    this.cardView = cardView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_* attributes, so the caller must
    // supply layout parameters if they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_audio_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id always holds the ID tried last, so after a break it names the missing view. For example,
    // if btnPlay is absent, id is R.id.btnPlay, and the btnDownload found earlier is discarded.
    missingId: {
      id = R.id.btnDownload;
      DownloadProgress btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      AppCompatTextView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      ExpandableTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemAudioRecordBinding((ConstraintLayout) rootView, btnDownload, btnPlay, cardView,
          tvContent);
    }
    // getResourceName gives the full package:type/entry name, not the bare number, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
