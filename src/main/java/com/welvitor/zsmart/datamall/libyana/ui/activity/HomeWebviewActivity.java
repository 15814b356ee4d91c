/*
 * Screen that only inflates the activity_home_webview layout when created, with no state or event
 * handling of its own.
 */
package com.welvitor.zsmart.datamall.libyana.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.welvitor.zsmart.datamall.libyana.R;

public class HomeWebviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_webview);
    }
}
