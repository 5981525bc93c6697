/*
 * A full-screen counting screen: the target count and a title arrive as intent extras, and each
 * tap on the count button plays a click and/or vibrates before advancing a shared counter until it
 * equals the target. The sound and vibration flags are flipped by their icon buttons and read on
 * every tap. Another button cycles the background image, and clear resets the counter. Reaching
 * the target opens a dialog that closes the screen. The click player is created in onCreate and
 * released in onDestroy.
 */
package com.cylabex.islamic.digitaltasbeeh;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Main2Activity extends AppCompatActivity {

    TextView textone;
    TextView text;
    Button count;
    Button clear;
    Button down;
    ImageView framee;
    ImageView silent;
    ImageView vibrate;
    ImageView zeroview;
    /**
     * Number of taps counted so far. It rises from 0 up to the target and is set back to 0 only by
     * clear.
     */
    int counter = 0;
    int frameIndex = 0;
    boolean vibration = true;
    Vibrator mVibrator;
    MediaPlayer mp;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    /**
     * Background frames stepped through by the down button. The modulo in its handler keeps
     * frameIndex a valid index into this array.
     */
    int[] images = {R.drawable.mainscreenblue,
            R.drawable.mainscreendarkblue,
            R.drawable.mainscreengreen,
            R.drawable.mainscreenjamni,
            R.drawable.mainscreenorange,
            R.drawable.mainscreenpink,
            R.drawable.mainscreenreddark
    };
    boolean sound = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this call has
        // to stay ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main2);
        getSupportActionBar().hide();
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());

        text = findViewById(R.id.text);
        mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        textone = findViewById(R.id.textone);
        count = findViewById(R.id.count);
        clear = findViewById(R.id.clear);
        down = findViewById(R.id.down);
        framee = findViewById(R.id.framee);
        silent = findViewById(R.id.silent);
        vibrate = findViewById(R.id.vibrate);
        zeroview = findViewById(R.id.zeroview);
        // The "count" extra must be a decimal integer string. A missing or non-numeric extra makes
        // parseInt throw, and onCreate fails.
        final int target = Integer.parseInt(getIntent().getStringExtra("count"));
        textone.setText(getIntent().getStringExtra("name"));
        mp = MediaPlayer.create(getApplicationContext(), R.raw.mouse_click);
        count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Feedback below runs on every tap, including the tap that opens the completion
                // dialog.
                zeroview.setVisibility(View.GONE);
                if (sound){
                    mp.start();
                }
                if (vibration){
                    // Buzzes for 100 milliseconds per tap.
                    mVibrator.vibrate(100);
                }
                // once the target count is reached, offer to start over instead of counting further
                if (counter == target){
                    showAlertdialog();
                }else {

                    // With a target of 33, taps 1 to 33 display 1 to 33 and the 34th tap shows the
                    // dialog. With a target of 0, the first tap shows the dialog at once.
                    counter++;
                    text.setTypeface(Typeface.createFromAsset(getAssets(), "font/digital.ttf"));
                    text.setText(String.valueOf(counter));

                }

            }
        });
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zeroview.setVisibility(View.GONE);
                // Resetting to 0 means the next tap displays 1.
                counter = 0;
                text.setTypeface(Typeface.createFromAsset(getAssets(), "font/digital.ttf"));
                text.setText("0");

            }
        });
        down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cycle through the background frames
                frameIndex++;
                // With seven frames, frameIndex 6 becomes 7 and wraps to 0, so the first frame
                // shows again.
                frameIndex = frameIndex % images.length;
                framee.setImageResource(images[frameIndex]);

            }
        });
        vibrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon and flag change together, so the icon always reflects whether taps will
                // vibrate.
                if (vibration){
                    vibrate.setImageResource(R.drawable.unvibrate);
                    vibration = false;
                }else {
                    vibrate.setImageResource(R.drawable.vibrate);
                    vibration = true;
                }
            }
        });
        silent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle pattern as vibration, gating mp.start() in the count handler.
                if (sound){
                    silent.setImageResource(R.drawable.silent);
                    sound = false;
                }else {
                    silent.setImageResource(R.drawable.normal);
                    sound = true;
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player created in onCreate.
        mp.release();
    }

    private void showAlertdialog() {

        AlertDialog.Builder alertdialog = new AlertDialog.Builder(this);
        // The dialog cannot be dismissed by back or an outside touch, so the user must pick one of
        // the two buttons.
        alertdialog.setCancelable(false);
        alertdialog.setTitle("Dhikr Complete !");
        alertdialog.setMessage("Are You Want to Start New Dhikr?");
        alertdialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes only this screen, returning to the activity beneath it in the task.
                finish();
            }
        });
        alertdialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Finishes this activity and those below it in the task that share its affinity.
                finishAffinity();
            }
        });
        alertdialog.create().show();
    }
}
