// Stand-in for the Pix media picker (not served), a plain one: the real picker is a camera and gallery screen, and
// this machine has neither, so the screen answers at once with RESULT_CANCELED and no "image_results".
package com.fxn.pix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Pix extends AppCompatActivity {
    public static final String IMAGE_RESULTS = "image_results";

    public static void start(Activity activity, Options options) {
        Intent intent = new Intent(activity, Pix.class);
        intent.putExtra("options", options);
        activity.startActivityForResult(intent, options.getRequestCode());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
