/*
 * Stand-in for the voucher scanner (camera OCR), which is the device's work and not on these
 * machines. It shows no screen: it finishes at once with result code 888 and the extra "Result"
 * holding the text the device stand-in gives in System property "standin.scan"; with none set the
 * scan is cancelled (RESULT_CANCELED).
 */
package com.welvitor.zsmart.datamall.libyana.scanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class OcrCaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = System.getProperty("standin.scan");
        if (text == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(888, new Intent().putExtra("Result", text));
        }
        finish();
    }
}
