/*
 * Builds the preview screen and hands its two text views to two polling tasks on background
 * threads, which share one Handler. The threads are made anew in each onCreateView and stopped by
 * interruption in onDestroyView. The fragment lifecycle calls onCreateView before onDestroyView,
 * so the thread fields are set by the time they are read.
 */
package com.raltanor.mzxpt.ui.xposedmodel;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.raltanor.mzxpt.R;

import app.ui.xposedmodel.listener.BatteryPollingTask;
import app.ui.xposedmodel.listener.CpuTempPollingTask;

/**
 * Status preview: the battery ring and the CPU temperature, each refreshed by its own polling
 * thread through a main-looper Handler; the threads end when the view goes.
 */
public class xposed_center extends Fragment {
    private Thread batteryThread, cpuThread;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xposed_center, container, false);
        final TextView tv_battery = view.findViewById(R.id.tv_battery);
        final TextView tv_cpu_temp = view.findViewById(R.id.tv_cpu_temp);
        // One Handler on the main looper is shared by both tasks, so their view updates run on the
        // UI thread, where views may be touched.
        final Handler handler = new Handler(Looper.getMainLooper());
        batteryThread = new Thread(new BatteryPollingTask(this, handler, tv_battery));
        batteryThread.start();
        cpuThread = new Thread(new CpuTempPollingTask(handler, tv_cpu_temp));
        cpuThread.start();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        batteryThread.interrupt();
        cpuThread.interrupt();
    }
}
