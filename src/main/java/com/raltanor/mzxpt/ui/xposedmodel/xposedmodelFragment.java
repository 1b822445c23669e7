/*
 * Builds the settings screen for the hook module. It inflates a layout of 29 switches, shows each
 * switch's stored flag from the "xposed_config" preferences, then attaches one listener per
 * switch. Two static fields hold the state: the preferences object and a lazily created editor.
 * Because they are static, every instance of this fragment reads and writes the same store.
 * Listeners get a reference to the fragment to reach back into it. Order inside onCreateView
 * matters: find views, open preferences, set checked states, and only then attach listeners.
 * Twenty-five switches are also gated by the "Extra" setting; four are not.
 */
package com.raltanor.mzxpt.ui.xposedmodel;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

import com.raltanor.mzxpt.R;

import java.util.Objects;

import app.settings.SettingsCache;
import app.ui.xposedmodel.listener.AmPmSwitchListener;
import app.ui.xposedmodel.listener.DiyVibratorToggleListener;
import app.ui.xposedmodel.listener.CenterBatterySwitchListener;
import app.ui.xposedmodel.listener.CenterClockSwitchListener;
import app.ui.xposedmodel.listener.CenterLyricToggleListener;
import app.ui.xposedmodel.listener.CpuThermalToggleListener;
import app.ui.xposedmodel.listener.DiyCameraToggleListener;
import app.ui.xposedmodel.listener.DiyCpuToggleListener;
import app.ui.xposedmodel.listener.DiyModelToggleListener;
import app.ui.xposedmodel.listener.DiyRamToggleListener;
import app.ui.xposedmodel.listener.DiyRomToggleListener;
import app.ui.xposedmodel.listener.DiyVersionSwitchListener;
import app.ui.xposedmodel.listener.EmptyClickListener;
import app.ui.xposedmodel.listener.ForbidCheckListener;
import app.ui.xposedmodel.listener.HideRootUpgradeSwitchListener;
import app.ui.xposedmodel.listener.HideSignalToggleListener;
import app.ui.xposedmodel.listener.InstallPatcherToggleListener;
import app.ui.xposedmodel.listener.Layout65SwitchListener;
import app.ui.xposedmodel.listener.MeizuPaySwitchListener;
import app.ui.xposedmodel.listener.RightClockToggleListener;
import app.ui.xposedmodel.listener.SignLocationToggleListener;
import app.ui.xposedmodel.listener.SignSizeToggleListener;
import app.ui.xposedmodel.listener.SignSwitchListener;
import app.ui.xposedmodel.listener.TimeColorSwitchListener;
import app.ui.xposedmodel.listener.TimeDayToggleListener;
import app.ui.xposedmodel.listener.TimeSplitSymbolToggleListener;
import app.ui.xposedmodel.listener.TimeSplitToggleListener;
import app.ui.xposedmodel.listener.TimeWeekEnToggleListener;
import app.ui.xposedmodel.listener.TimeWeekToggleListener;
import app.ui.xposedmodel.listener.TimesizeToggleListener;

public class xposedmodelFragment extends Fragment {
    /**
     * Shared by all instances and created on the first savePreference call. It stays bound to the
     * SharedPreferences object that was current at that moment, even if sharedPrefs is later
     * reassigned.
     */
    public static SharedPreferences.Editor prefsEditor;
    /**
     * Static, so a failed open in a later onCreateView leaves the object from an earlier
     * successful open in place. It stays null only if no open has ever succeeded.
     */
    public static SharedPreferences sharedPrefs;
    /**
     * Every switch field below is public because the listeners get this fragment and may reach its
     * widgets. The annotation only silences the lint suggestion to use a compat or material switch
     * class.
     */
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch addSign;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch addSignLocation;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch addSignSize;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch ampmSwitch;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch backVibrator;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch centerBattery;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch centerClock;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch centerLyric;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch cpuThermal;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch diyCamera;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch diyCpu;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch diyModel;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch diyRam;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch diyRom;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch diyVersion;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch forbidCheck;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch hideNSignal;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch hideRootWithUpgrade;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch installPatcher;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch layout65;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch meizuPay;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch rightClock;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch timeColor;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch timeDay;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch timeSize;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch timeSplit;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch timeSplitSymbol;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch timeWeek;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch timeWeekEn;

    /**
     * Returns the inflated view in every case. Listeners are wired only when preferences are
     * available; otherwise the switches keep their layout defaults and react to nothing beyond
     * their own toggling.
     */
    @Override
    @SuppressLint("WorldReadableFiles")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself. Attaching here as well would add it twice.
        View view = inflater.inflate(R.layout.fragment_xposedmodel, container, false);
        centerClock = view.findViewById(R.id.switch_centerclock);
        centerLyric = view.findViewById(R.id.switch_centerlyric);
        rightClock = view.findViewById(R.id.switch_rightclock);
        meizuPay = view.findViewById(R.id.switch_meizupay);
        hideNSignal = view.findViewById(R.id.switch_hidensignal);
        hideRootWithUpgrade = view.findViewById(R.id.switch_HideRootWithUpgrade);
        forbidCheck = view.findViewById(R.id.switch_forbidcheck);
        cpuThermal = view.findViewById(R.id.switch_CPU_thermal);
        ampmSwitch = view.findViewById(R.id.switch_AMPM);
        installPatcher = view.findViewById(R.id.switch_installpatcher);
        timeSplit = view.findViewById(R.id.switch_Timesplit);
        timeWeek = view.findViewById(R.id.switch_Timeweek);
        timeWeekEn = view.findViewById(R.id.switch_Timeweek_en);
        timeSplitSymbol = view.findViewById(R.id.switch_Timesplitsymbol);
        timeDay = view.findViewById(R.id.switch_Timeday);
        timeSize = view.findViewById(R.id.switch_Timesize);
        timeColor = view.findViewById(R.id.switch_Timecolor);
        layout65 = view.findViewById(R.id.switch_layout_65);
        addSign = view.findViewById(R.id.switch_Add_sign);
        addSignSize = view.findViewById(R.id.switch_Add_sign_size);
        addSignLocation = view.findViewById(R.id.switch_addsign_location);
        diyModel = view.findViewById(R.id.switch_diy_model);
        diyCamera = view.findViewById(R.id.switch_diy_camera);
        diyRam = view.findViewById(R.id.switch_diy_ram);
        diyRom = view.findViewById(R.id.switch_diy_rom);
        diyCpu = view.findViewById(R.id.switch_diy_cpu);
        diyVersion = view.findViewById(R.id.switch_diy_version);
        backVibrator = view.findViewById(R.id.switch_back_vibrator);
        centerBattery = view.findViewById(R.id.switch_center_battery);
        // Most switches only show as checked when the "Extra" setting holds the unlock value
        boolean extraEnabled = SettingsCache.getInstance(getContext()).getValue("Extra").equals("8080");
        // Opening the file world-readable can throw SecurityException. The catch turns that into a
        // dialog instead of a crash, and the method continues with whatever sharedPrefs already
        // holds.
        try {
            // MODE_WORLD_READABLE is why the WorldReadableFiles lint is suppressed. The preferences
            // live in device-protected storage rather than credential-protected storage.
            sharedPrefs = requireContext().createDeviceProtectedStorageContext().getSharedPreferences("xposed_config", Context.MODE_WORLD_READABLE);
        } catch (SecurityException unused) {
            // The dialog tells the user, in Chinese, that the LSPosed framework is not active and
            // that these features will not take effect. EmptyClickListener.INSTANCE gives the
            // single button something to call, so it just dismisses.
            new AlertDialog.Builder(getContext()).setTitle("运行环境异常").setMessage("检测到未激活LSPosed框架\n该部分功能均不会生效！").setNegativeButton("知道了", EmptyClickListener.INSTANCE).show();
        }
        // Skipping this block when no preferences exist avoids calling getString on null. It also
        // means no listener can try to save into a missing store.
        if (sharedPrefs != null) {
            // Each flag is stored as a string, and a missing key falls back to "0". Example:
            // "time_color" = "1" with extraEnabled false gives true && false, so the switch shows
            // unchecked. A stored "0" or an absent key gives unchecked whatever extraEnabled is.
            timeColor.setChecked(Objects.equals(sharedPrefs.getString("time_color", "0"), "1") && extraEnabled);
            addSignLocation.setChecked(Objects.equals(sharedPrefs.getString("sign_location", "0"), "1") && extraEnabled);
            addSignSize.setChecked(Objects.equals(sharedPrefs.getString("sign_size_status", "0"), "1") && extraEnabled);
            addSign.setChecked(Objects.equals(sharedPrefs.getString("Addsign", "0"), "1") && extraEnabled);
            timeSize.setChecked(Objects.equals(sharedPrefs.getString("timesize_status", "0"), "1") && extraEnabled);
            layout65.setChecked(Objects.equals(sharedPrefs.getString("layout65", "0"), "1") && extraEnabled);
            timeDay.setChecked(Objects.equals(sharedPrefs.getString("timeday", "0"), "1") && extraEnabled);
            timeWeek.setChecked(Objects.equals(sharedPrefs.getString("timeweek", "0"), "1") && extraEnabled);
            timeWeekEn.setChecked(Objects.equals(sharedPrefs.getString("timeweek_en", "0"), "1") && extraEnabled);
            // installPatcher is one of four switches that skip the extraEnabled term. The others
            // are forbidCheck, hideRootWithUpgrade and meizuPay, and their checked state depends
            // only on the stored "1".
            installPatcher.setChecked(Objects.equals(sharedPrefs.getString("installpatcher", "0"), "1"));
            timeSplit.setChecked(Objects.equals(sharedPrefs.getString("timesplit", "0"), "1") && extraEnabled);
            timeSplitSymbol.setChecked(Objects.equals(sharedPrefs.getString("timesplitsymbol_status", "0"), "1") && extraEnabled);
            ampmSwitch.setChecked(Objects.equals(sharedPrefs.getString("AMPM", "0"), "1") && extraEnabled);
            cpuThermal.setChecked(Objects.equals(sharedPrefs.getString("CPU_thermal", "0"), "1") && extraEnabled);
            forbidCheck.setChecked(Objects.equals(sharedPrefs.getString("forbidcheck", "0"), "1"));
            hideNSignal.setChecked(Objects.equals(sharedPrefs.getString("hidensignal", "0"), "1") && extraEnabled);
            hideRootWithUpgrade.setChecked(Objects.equals(sharedPrefs.getString("HideRootWithUpgrade", "0"), "1"));
            meizuPay.setChecked(Objects.equals(sharedPrefs.getString("meizupay", "0"), "1"));
            centerClock.setChecked(Objects.equals(sharedPrefs.getString("centerclock", "0"), "1") && extraEnabled);
            centerLyric.setChecked(Objects.equals(sharedPrefs.getString("centerlyric", "0"), "1") && extraEnabled);
            rightClock.setChecked(Objects.equals(sharedPrefs.getString("rightclock", "0"), "1") && extraEnabled);
            diyModel.setChecked(Objects.equals(sharedPrefs.getString("diy_model", "0"), "1") && extraEnabled);
            diyCamera.setChecked(Objects.equals(sharedPrefs.getString("diy_camera", "0"), "1") && extraEnabled);
            diyRam.setChecked(Objects.equals(sharedPrefs.getString("diy_ram", "0"), "1") && extraEnabled);
            diyRom.setChecked(Objects.equals(sharedPrefs.getString("diy_rom", "0"), "1") && extraEnabled);
            diyCpu.setChecked(Objects.equals(sharedPrefs.getString("diy_cpu", "0"), "1") && extraEnabled);
            diyVersion.setChecked(Objects.equals(sharedPrefs.getString("diy_version", "0"), "1") && extraEnabled);
            backVibrator.setChecked(Objects.equals(sharedPrefs.getString("back_vibrator", "0"), "1") && extraEnabled);
            centerBattery.setChecked(Objects.equals(sharedPrefs.getString("Center_battery", "0"), "1") && extraEnabled);

            // Listeners are attached only after every setChecked call above. That way the initial
            // state restore does not fire them and cause writes. Most receive extraEnabled, so
            // they can act on the same gate that decided the displayed state.
            centerBattery.setOnCheckedChangeListener(new CenterBatterySwitchListener(this, extraEnabled));
            backVibrator.setOnCheckedChangeListener(new DiyVibratorToggleListener(this, extraEnabled));
            diyVersion.setOnCheckedChangeListener(new DiyVersionSwitchListener(this, extraEnabled));
            diyCpu.setOnCheckedChangeListener(new DiyCpuToggleListener(this, extraEnabled));
            diyRom.setOnCheckedChangeListener(new DiyRomToggleListener(this, extraEnabled));
            diyRam.setOnCheckedChangeListener(new DiyRamToggleListener(this, extraEnabled));
            diyCamera.setOnCheckedChangeListener(new DiyCameraToggleListener(this, extraEnabled));
            diyModel.setOnCheckedChangeListener(new DiyModelToggleListener(this, extraEnabled));
            addSignLocation.setOnCheckedChangeListener(new SignLocationToggleListener(this, extraEnabled));
            addSign.setOnCheckedChangeListener(new SignSwitchListener(this, extraEnabled));
            layout65.setOnCheckedChangeListener(new Layout65SwitchListener(this, extraEnabled));
            timeWeekEn.setOnCheckedChangeListener(new TimeWeekEnToggleListener(this, extraEnabled));
            timeDay.setOnCheckedChangeListener(new TimeDayToggleListener(this, extraEnabled));
            addSignSize.setOnCheckedChangeListener(new SignSizeToggleListener(this, extraEnabled));
            timeSize.setOnCheckedChangeListener(new TimesizeToggleListener(this, extraEnabled));
            // timeColor's listener is the only one that also receives the root view, so it can
            // reach widgets beyond its own switch.
            timeColor.setOnCheckedChangeListener(new TimeColorSwitchListener(this, extraEnabled, view));
            timeSplitSymbol.setOnCheckedChangeListener(new TimeSplitSymbolToggleListener(this, extraEnabled));
            timeWeek.setOnCheckedChangeListener(new TimeWeekToggleListener(this, extraEnabled));
            timeSplit.setOnCheckedChangeListener(new TimeSplitToggleListener(this, extraEnabled));
            ampmSwitch.setOnCheckedChangeListener(new AmPmSwitchListener(this, extraEnabled));
            cpuThermal.setOnCheckedChangeListener(new CpuThermalToggleListener(this, extraEnabled));
            hideNSignal.setOnCheckedChangeListener(new HideSignalToggleListener(this, extraEnabled));
            centerClock.setOnCheckedChangeListener(new CenterClockSwitchListener(this, extraEnabled));
            centerLyric.setOnCheckedChangeListener(new CenterLyricToggleListener(this, extraEnabled));
            rightClock.setOnCheckedChangeListener(new RightClockToggleListener(this, extraEnabled));
            // These last four listeners get only the fragment, with no extraEnabled. This matches
            // the ungated checked-state lines for forbidCheck, installPatcher, hideRootWithUpgrade
            // and meizuPay.
            forbidCheck.setOnCheckedChangeListener(new ForbidCheckListener(this));
            installPatcher.setOnCheckedChangeListener(new InstallPatcherToggleListener(this));
            hideRootWithUpgrade.setOnCheckedChangeListener(new HideRootUpgradeSwitchListener(this));
            meizuPay.setOnCheckedChangeListener(new MeizuPaySwitchListener(this));
        }
        // The same view is returned whether or not the preferences opened. A failed open therefore
        // still shows the full screen behind the warning dialog.
        return view;
    }

    /**
     * Stores value under key in the shared "xposed_config" preferences. Values are strings such as
     * "1" and "0", and a flag reads as on only when it equals "1". apply updates the in-memory
     * copy at once and writes to disk asynchronously, so a read right after this call sees the new
     * value. Requires sharedPrefs to be non-null. The editor is created lazily and then reused for
     * later calls.
     */
    public void savePreference(String key, String value) {
        // The static editor is created at most once per process as long as it stays non-null.
        // Later saves, including saves from other fragment instances, reuse it.
        if (prefsEditor == null) {
            prefsEditor = sharedPrefs.edit();
        }
        // putString only stages the change in the editor. Nothing is visible to readers until
        // apply runs below, and each call applies only the change staged since the last apply.
        prefsEditor.putString(key, value);
        if (prefsEditor == null) {
            prefsEditor = sharedPrefs.edit();
        }
        prefsEditor.apply();
    }
}
