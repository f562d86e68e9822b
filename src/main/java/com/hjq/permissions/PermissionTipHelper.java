/*
 * Builds a list of permission tips from requested permission names and shows them in a full-screen
 * dialog backed by a RecyclerView. buildPermissionTips collapses the three READ_MEDIA permissions
 * so that only the earliest requested one yields a tip. It maps each remaining name to a bean
 * through Permission and shows the dialog only if at least one bean came back. showDialog creates
 * the dialog, adapter and list on first use and reuses them afterward. dismissDialog swallows any
 * exception from dismiss.
 */
package com.hjq.permissions;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PermissionTipHelper {

    private Context context;
    private Dialog mDialog;

    private RecyclerView vPermissionTip;
    private PermissionTipAdapter mPermissionTipAdapter;

    public PermissionTipHelper(Context context) {
        this.context = context;
    }

    public void buildPermissionTips(ArrayList<String> permissions) {
        if (permissions == null || permissions.isEmpty()) {
            return;
        }
        List<PermissionTipBean> list = new ArrayList<>();
        // Holds the indices of requested media permissions and is refilled on every pass, so it
        // gathers repeated entries, which min and contains ignore.
        List<Integer> mediaList = new ArrayList<>();

        for (int i = 0; i < permissions.size(); i++) {
            String sp = permissions.get(i);

            int READ_MEDIA_IMAGES = permissions.indexOf("android.permission.READ_MEDIA_IMAGES");
            int READ_MEDIA_VIDEO = permissions.indexOf("android.permission.READ_MEDIA_VIDEO");
            int READ_MEDIA_AUDIO = permissions.indexOf("android.permission.READ_MEDIA_AUDIO");
            if (READ_MEDIA_IMAGES != -1) {
                mediaList.add(READ_MEDIA_IMAGES);
            }
            if (READ_MEDIA_VIDEO != -1) {
                mediaList.add(READ_MEDIA_VIDEO);
            }
            if (READ_MEDIA_AUDIO != -1) {
                mediaList.add(READ_MEDIA_AUDIO);
            }
            // Only the first of several requested media permissions gets a tip
            if (mediaList.size() > 1 && i > Collections.min(mediaList) && mediaList.contains(i)) {
                // Example: for [CAMERA, READ_MEDIA_VIDEO, READ_MEDIA_IMAGES], mediaList holds 2
                // and 1, so the min is 1; index 2 is skipped while indices 0 and 1 go on.
                continue;
            }
            // Receives the full request list as well as the name, and a null result means no tip
            // for that permission.
            PermissionTipBean bean = Permission.getPermissionTextName(permissions, sp);
            if (bean != null) {
                list.add(bean);
            }
        }
        LogUtils.dTag("buildPermissionTips", "buildPermissionTips: " + GsonUtils.toJson(list));
        if (list.size() > 0) {
            // showDialog must come first because it creates mPermissionTipAdapter on the first
            // call.
            showDialog();
            mPermissionTipAdapter.submitList(list);
        }
    }

    public void showDialog() {
        if (mDialog == null) {
            // MATCH_PARENT width and height with zeroed decor padding let the content fill the
            // whole window.
            mDialog = new Dialog(context, R.style.PermissionDialog);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setGravity(Gravity.CENTER);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);

            }
            View root = LayoutInflater.from(context).inflate(R.layout.permission_fragment_permission_tips, null, false);

            mPermissionTipAdapter = new PermissionTipAdapter(context);
            vPermissionTip = (RecyclerView) root.findViewById(R.id.vPermissionTip);
            vPermissionTip.setLayoutManager(new LinearLayoutManager(context));
            vPermissionTip.setAdapter(mPermissionTipAdapter);


            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mDialog.addContentView(root, params);
        }
        // Prevents showing an already visible dialog again when tips are rebuilt.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismissDialog() {
        if (mDialog != null) {
            try {
                mDialog.dismiss();
            } catch (Exception e) {
            }
        }
    }


}
