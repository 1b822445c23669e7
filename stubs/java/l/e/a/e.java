// Stand-in for the permission library's request (obfuscated name l.e.a.e): a headless framework fragment.
package l.e.a;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class e extends Fragment {
    private ArrayList<String> permissions;
    private c callback;
    private int next;

    public static void a(Activity activity, ArrayList<String> permissions, boolean z, c callback) {
        e request = new e();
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
            if (l.d.a.a.a.d(one) && !l.d.a.a.a.C(getActivity(), one)) {
                startActivityForResult(page(permission), 1025);
                return;
            }
        }
        ArrayList<String> others = new ArrayList<>();
        for (String permission : permissions) {
            List<String> one = Collections.singletonList(permission);
            if (!l.d.a.a.a.d(one) && !l.d.a.a.a.C(getActivity(), one)) {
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
            case d.MANAGE_EXTERNAL_STORAGE:
                return l.d.a.a.a.s(getActivity());
            case d.REQUEST_INSTALL_PACKAGES:
                return l.d.a.a.a.n(getActivity());
            case d.SYSTEM_ALERT_WINDOW:
                return l.d.a.a.a.u(getActivity());
            case d.NOTIFICATION_SERVICE:
                return l.d.a.a.a.o(getActivity());
            default:
                return l.d.a.a.a.r(getActivity());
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
            if (l.d.a.a.a.C(activity, one)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                never |= l.d.a.a.a.d(one) || !activity.shouldShowRequestPermissionRationale(permission);
            }
        }
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (!granted.isEmpty()) {
            callback.a(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.b(denied, never);
        }
    }
}
