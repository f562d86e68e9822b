// Stand-in for XXPermissions (not served): only what the app calls.
package com.hjq.permissions;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks the host for permissions: with(host).permission(...).request(callback). Granted ones are
 * answered at once; missing ones are asked through the activity (all-files access through its
 * settings page), with the tips dialog shown meanwhile.
 */
public final class XXPermissions {

    private final Context context;
    private final ArrayList<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public XXPermissions permission(String[] permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                Context host = context;
                while (!(host instanceof FragmentActivity)) {
                    host = ((ContextWrapper) host).getBaseContext();
                }
                PermissionFragment.start((FragmentActivity) host, permissions, callback);
                return;
            }
        }
        // With an empty permission list this stub calls onGranted with an empty list and
        // allGranted true. In debug mode, XXPermissions instead throws IllegalArgumentException
        // for an empty request.
        callback.onGranted(new ArrayList<>(permissions), true);
    }

    /** All-files access is granted when the environment says so (asked of the primary external storage). */
    static boolean isGranted(Context context, String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
        }
        // Before Android 11, this stub checks MANAGE_EXTERNAL_STORAGE with checkSelfPermission
        // like any runtime permission. The library instead counts it as granted on those versions
        // once READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE are both granted.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Headless fragment that asks the activity for the missing permissions and answers the callback. */
    public static final class PermissionFragment extends Fragment {

        private ArrayList<String> permissions;
        private OnPermissionCallback callback;
        private PermissionTipHelper tipHelper;

        private final ActivityResultLauncher<Intent> manageLauncher =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> requestRuntime());
        private final ActivityResultLauncher<String[]> runtimeLauncher =
                registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> answer());

        static void start(FragmentActivity activity, ArrayList<String> permissions, OnPermissionCallback callback) {
            PermissionFragment fragment = new PermissionFragment();
            fragment.permissions = new ArrayList<>(permissions);
            fragment.callback = callback;
            activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Re-created by the system after the request's owner was gone: nobody to answer.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            tipHelper = new PermissionTipHelper(requireActivity());
            tipHelper.buildPermissionTips(permissions);
            if (permissions.contains(Permission.MANAGE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    && !isGranted(requireContext(), Permission.MANAGE_EXTERNAL_STORAGE)) {
                manageLauncher.launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + requireContext().getPackageName())));
            } else {
                requestRuntime();
            }
        }

        private void requestRuntime() {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                boolean special = Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
                if (!special && !isGranted(requireContext(), permission)) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                answer();
            } else {
                runtimeLauncher.launch(missing.toArray(new String[0]));
            }
        }

        private void answer() {
            tipHelper.dismissDialog();
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean doNotAskAgain = false;
            for (String permission : permissions) {
                if (isGranted(requireContext(), permission)) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                    doNotAskAgain |= !Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                            && !shouldShowRequestPermissionRationale(permission);
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (!granted.isEmpty()) {
                callback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.onDenied(denied, doNotAskAgain);
            }
        }
    }
}
