/*
 * Plays a rewarded video as soon as the screen opens, and again each time the button is tapped.
 * Each request goes through the same chain: showRewardVideo enables verification and starts a
 * load. The SDK's onLoad callback then shows the ad. onVideoEnd shows a long toast, and onClose
 * releases the ad through destory. Every other callback is ignored.
 */
package com.quabevo.bletool;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.kc.openset.OSETRewardVideo;
import com.kc.openset.OSETVideoListener;

public class NativeAd extends Activity {

    private Button mrAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.nativead);

        mrAd = findViewById(R.id.btn_reward_c);
        mrAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRewardVideo();
            }
        });
        // Starts the video without waiting for a tap. The button only repeats the same
        // load-and-show sequence.
        showRewardVideo();
    }

    private void showRewardVideo() {
        // Verification is set on the shared SDK instance before every load, so each new request
        // runs with it on.
        OSETRewardVideo.getInstance().setVerify(true);

        OSETRewardVideo.getInstance().load(this, Ad.rewAd, new OSETVideoListener() {

            @Override
            public void onClick() {

            }

            @Override
            public void onReward(String s) {

            }

            @Override
            public void onVideoEnd(String s) {
                // Fires whenever the SDK reports the video ended, so each watched video gives one
                // toast.
                Toast.makeText(NativeAd.this, "完成视频观看，积分加10\uD83D\uDE0A", Toast.LENGTH_LONG)
                        .show();
            }

            @Override
            public void onClose(String s) {
                // Releases the singleton's ad when the viewer closes it. A later tap starts over
                // with a fresh load.
                OSETRewardVideo.getInstance().destory();
            }

            @Override
            public void onError(String s, String s1) {
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onVideoStart() {

            }

            @Override
            public void onLoad() {
                // Showing waits for this callback, so the ad appears only after the SDK reports
                // the load finished.
                OSETRewardVideo.getInstance().showRewardAd(NativeAd.this);
            }
        });
    }
}
