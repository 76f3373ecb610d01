package com.cytarel.dengdengproperty.main.launch;

import android.os.Bundle;

import com.cytarel.dengdengproperty.R;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * The launcher: holds the splash screen.
 */
public class SplashActivity extends SupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // After a restore the fragments come back by themselves.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, SplashFragment.newInstance());
        }
    }
}
