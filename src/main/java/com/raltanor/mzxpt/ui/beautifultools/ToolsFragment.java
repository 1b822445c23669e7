/*
 * Builds the tools screen: onCreateView inflates fragment_tools, stores the switches, progress bar
 * and log view in public fields, and attaches listeners from app.tools.listeners that receive this
 * fragment. The four public string fields are never assigned in this class, so any value in them
 * comes from outside it.
 */
package com.raltanor.mzxpt.ui.beautifultools;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.raltanor.mzxpt.R;

import app.tools.listeners.AnimatorScaleCheckedListener;
import app.tools.listeners.ApplySelectedClickListener;
import app.tools.listeners.BaiduImeCheckedListener;
import app.tools.listeners.ClearBlacklistClickListener;
import app.tools.listeners.DpiCheckedListener;
import app.tools.listeners.RestoreSelectedClickListener;
import app.tools.listeners.TransitionScaleCheckedListener;
import app.tools.listeners.WindowScaleCheckedListener;

public class ToolsFragment extends Fragment {
    /**
     * The lint suppression allows the plain platform Switch instead of a compat or material
     * switch.
     */
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch seSwitch;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch bdSwitch;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch dpSwitch;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch windowAnimationSwitch;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch transitionAnimationSwitch;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch animatorDurationSwitch;
    public ProgressBar progressBar;
    public TextView logView;
    public String dpiValue;
    public String windowScaleValue;
    public String transitionScaleValue;
    public String animatorScaleValue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tools, container, false);
        // seSwitch is looked up but given no listener in this method.
        seSwitch = view.findViewById(R.id.switch_seconds);
        bdSwitch = view.findViewById(R.id.switch_baidu);
        dpSwitch = view.findViewById(R.id.switch_dpi);
        windowAnimationSwitch = view.findViewById(R.id.switch_window_animation);
        transitionAnimationSwitch = view.findViewById(R.id.switch_transition_animation);
        animatorDurationSwitch = view.findViewById(R.id.switch_animator_duration);
        progressBar = view.findViewById(R.id.progressBar);
        logView = view.findViewById(R.id.tv_log);
        final Button bt_apply = view.findViewById(R.id.bt_apply);
        final Button bt_restore = view.findViewById(R.id.bt_restore);
        final Button bt_clear_blacklist = view.findViewById(R.id.bt_clear_blacklist);

        // Listeners are attached only after every field is assigned, so any field a listener reads
        // through this fragment is already set when it fires.
        bdSwitch.setOnCheckedChangeListener(new BaiduImeCheckedListener(this));
        dpSwitch.setOnCheckedChangeListener(new DpiCheckedListener(this));
        windowAnimationSwitch.setOnCheckedChangeListener(new WindowScaleCheckedListener(this));
        transitionAnimationSwitch.setOnCheckedChangeListener(new TransitionScaleCheckedListener(this));
        animatorDurationSwitch.setOnCheckedChangeListener(new AnimatorScaleCheckedListener(this));
        bt_apply.setOnClickListener(new ApplySelectedClickListener(this));
        bt_restore.setOnClickListener(new RestoreSelectedClickListener(this));
        // The clear-blacklist button shares the single INSTANCE and gets no reference to this
        // fragment.
        bt_clear_blacklist.setOnClickListener(ClearBlacklistClickListener.INSTANCE);
        // The view is returned unattached because inflate was called with attachToRoot false; the
        // container adds it itself.
        return view;
    }
}
