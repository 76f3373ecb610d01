package com.cytarel.dengdengproperty.main;

import android.os.Bundle;

import com.cytarel.dengdengproperty.R;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Holds the main screen with its door and property tabs.
 */
public class MainActivity extends SupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // After a restore the fragments come back by themselves.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, MainFragment.newInstance());
        }
    }
}
