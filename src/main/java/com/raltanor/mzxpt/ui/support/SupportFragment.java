/*
 * Sets up a screen with an image and a button. Tapping the image triggers a listener built from
 * this fragment, a flag read from SettingsCache and a fixed list of id strings. Tapping the button
 * triggers a second listener that receives only this fragment.
 */
package com.raltanor.mzxpt.ui.support;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.raltanor.mzxpt.R;

import app.settings.SettingsCache;
import app.account.user.AddAccountDialogClick;
import app.account.user.AlipayLaunchClick;

public class SupportFragment extends Fragment {
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_support, container, false);
        // True only when the cached "Extra" setting equals "8080"; it goes to the image's
        // listener.
        boolean mDebugConfig = SettingsCache.getInstance(getContext()).getValue("Extra").equals("8080");
        final Button bt_donate_ali = view.findViewById(R.id.bt_donate_ali);//打赏
        final ImageView img_donate_ali = view.findViewById(R.id.img_donate_ali);//打赏的图片

        // Rebuilt each time the view is created and passed to the listener as it stands.
        String[] donatePerson = {
                "10000001",
                "10000002",
                "10000003",
                "10000004",
                "10000005",
                "10000006",
                "10000007",
                "10000008",
                "10000009",
                "10000010",
                "10000011",
                "10000012",
                "10000013"
        };
        img_donate_ali.setOnClickListener(new AddAccountDialogClick(SupportFragment.this, mDebugConfig,donatePerson));
        bt_donate_ali.setOnClickListener(new AlipayLaunchClick(SupportFragment.this));


        return view;

    }
}
