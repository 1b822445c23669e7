/*
 * Builds a screen of shortcut buttons, each bound to a shared singleton click listener from
 * app.shortcuts. A root check runs each time the view is created, but it only warns with a toast.
 * The buttons are wired whether or not root is available, so what happens without root is up to
 * the listeners themselves.
 */
package com.raltanor.mzxpt.ui.hidensettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.raltanor.mzxpt.R;

import app.shortcuts.AppMemoryUsageClickListener;
import app.shortcuts.CabcSetupClickListener;
import app.shortcuts.DemoModeClickListener;
import app.shortcuts.GestureNavigationClickListener;
import app.shortcuts.HighPowerAppsClickListener;
import app.shortcuts.NetworkAccessLicenseClickListener;
import app.shortcuts.NetworkSettingsClickListener;
import app.shortcuts.PowerUsageClickListener;
import app.shortcuts.SuperManagerClickListener;
import app.shortcuts.TestingSettingsClickListener;
import app.shell.ShellCommand;

public class hidensetFragment extends Fragment {

    public static final int defaultFlag = 0;

    @Override
    public View onCreateView(
            LayoutInflater inflater, final ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_hidenset, container, false);

        // The listener assigned below decides what each button opens; the button ids and the
        // listener names do not always use the same wording.
        final Button bt_battery_show = view.findViewById(R.id.bt_battery_show);

        final Button bt_MessageRecord = view.findViewById(R.id.bt_MessageRecord);
        final Button bt_battery_icbcsave = view.findViewById(R.id.bt_battery_icbcsave);
        final Button bt_internet = view.findViewById(R.id.bt_internet);
        final Button bt_phoneTesting = view.findViewById(R.id.bt_phoneTesting);
        final Button bt_cellseting = view.findViewById(R.id.bt_cellseting);

        final Button bt_open_data = view.findViewById(R.id.bt_open_data);
        final Button bt_demon = view.findViewById(R.id.bt_demon);
        final Button bt_Gestures_sensitive = view.findViewById(R.id.bt_Gestures_sensitive);
        final Button bt_open_battery = view.findViewById(R.id.bt_open_battery);
        //非Root设备 提示不可用
        if (!ShellCommand.hasRootAccess()) {
            Toast.makeText(getContext(), "未能获取Root权限，不可用！", Toast.LENGTH_LONG).show();
        }
        // The same INSTANCE object is reused across view recreations, and its onClick receives
        // only the clicked View, not this fragment.
        bt_open_battery.setOnClickListener(HighPowerAppsClickListener.INSTANCE);
        bt_Gestures_sensitive.setOnClickListener(GestureNavigationClickListener.INSTANCE);
        bt_open_data.setOnClickListener(SuperManagerClickListener.INSTANCE);
        bt_demon.setOnClickListener(DemoModeClickListener.INSTANCE);

        bt_cellseting.setOnClickListener(NetworkSettingsClickListener.INSTANCE);
        bt_phoneTesting.setOnClickListener(TestingSettingsClickListener.INSTANCE);
        bt_internet.setOnClickListener(NetworkAccessLicenseClickListener.INSTANCE);
        bt_battery_show.setOnClickListener(PowerUsageClickListener.INSTANCE);
        bt_MessageRecord.setOnClickListener(AppMemoryUsageClickListener.INSTANCE);
        bt_battery_icbcsave.setOnClickListener(CabcSetupClickListener.INSTANCE);
        return view;
    }
}
