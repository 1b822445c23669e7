// Stand-in for the XXPermissions library's request: a headless framework fragment.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PermissionFragment extends Fragment {
    private ArrayList<String> permissions;
    private OnPermissionCallback callback;
    private int next;

    public static void beginRequest(Activity activity, ArrayList<String> permissions, boolean z, OnPermissionCallback callback) {
        PermissionFragment request = new PermissionFragment();
        request.permissions = permissions;
        request.callback = callback;
        activity.getFragmentManager().beginTransaction().add(request, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) {
            // recreated by the system without its request
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return;
        }
        askNext();
    }

    // each special permission on its settings page, one after another, then the others in one request
    private void askNext() {
        while (next < permissions.size()) {
            String permission = permissions.get(next++);
            List<String> one = Collections.singletonList(permission);
            if (PermissionUtils.containsSpecialPermission(one) && !PermissionUtils.isGrantedPermissions(getActivity(), one)) {
                startActivityForResult(page(permission), 1025);
                return;
            }
        }
        ArrayList<String> others = new ArrayList<>();
        for (String permission : permissions) {
            List<String> one = Collections.singletonList(permission);
            if (!PermissionUtils.containsSpecialPermission(one) && !PermissionUtils.isGrantedPermissions(getActivity(), one)) {
                others.add(permission);
            }
        }
        if (others.isEmpty()) {
            report();
        } else {
            requestPermissions(others.toArray(new String[0]), 1024);
        }
    }

    private Intent page(String permission) {
        switch (permission) {
            case Permission.MANAGE_EXTERNAL_STORAGE:
                return PermissionUtils.getStoragePermissionIntent(getActivity());
            case Permission.REQUEST_INSTALL_PACKAGES:
                return PermissionUtils.getInstallPermissionIntent(getActivity());
            case Permission.SYSTEM_ALERT_WINDOW:
                return PermissionUtils.getWindowPermissionIntent(getActivity());
            case Permission.NOTIFICATION_SERVICE:
                return PermissionUtils.getNotifyPermissionIntent(getActivity());
            default:
                return PermissionUtils.getSettingPermissionIntent(getActivity());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        askNext();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] asked, int[] results) {
        report();
    }

    private void report() {
        Activity activity = getActivity();
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : permissions) {
            List<String> one = Collections.singletonList(permission);
            if (PermissionUtils.isGrantedPermissions(activity, one)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                never |= PermissionUtils.containsSpecialPermission(one) || !activity.shouldShowRequestPermissionRationale(permission);
            }
        }
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, never);
        }
    }
}
