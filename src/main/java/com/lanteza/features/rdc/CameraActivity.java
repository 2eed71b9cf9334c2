package com.lanteza.features.rdc;

import android.os.Bundle;

import app.camera.CameraBaseActivity;
import app.camera.DepositCaptureFragment;

/** The cheque-capture screen: hosts the deposit-capture fragment. */
public class CameraActivity extends CameraBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new DepositCaptureFragment()).commit();
        }
    }
}
