/*
 * Runs a call screen whose remote side is a video clip: it shows a loading fragment, picks a
 * random clip from the vdo-list database node, plays it in a VideoView, and shows a generated
 * caller name beside a front-camera preview. The connectionChecker Runnable polls once a second
 * until the video plays, then hides the loading view and starts the timer Runnable, which updates
 * the call clock every second and ends the call when playback stops. Both Runnables and the tone
 * releases share the Handler mH, and callDisconnecting removes both Runnables and releases the
 * camera. Each delivered clip also raises a call count in preferences and the database.
 */
package com.elnodex.randomvideocall;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import b.b.c.i;
import b.l.a.j;
import b.l.a.q;

import c.c.b.b.a.f;
import c.c.d.m.h;
import c.c.d.m.l;
import c.c.d.m.m;
import c.c.d.m.o;
import c.c.d.m.s.r0;
import c.c.d.m.s.v0;
import c.c.d.m.s.z0.k;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class CallingScreen extends i  {
    /**
     * Front camera; null when permission was denied or after stopCamera released it.
     */
    private Camera mCamera;
    private CameraPreview mPreview;
    private LinearLayout cameraPreview;
    public VideoView videoView;
    public Uri videoUri;
    public TextView tv_name,tv_connect,tv_time_count;
    /**
     * Created on the UI thread in onCreate, so every Runnable posted here runs on that thread.
     */
    public Handler mH;
    // uptimeMillis time when the call got connected
    public long startTime;
    /**
     * Set only by btn2; the timer uses it to choose which message it shows when playback stops.
     */
    public boolean disconnectingByYou=false;
    public LoadingFragment loadingFragment;
    public q transaction;
    /**
     * Stays null until the ad load callback delivers an ad; onDestroy checks for null before using
     * it.
     */
    public c.c.b.b.a.z.a_2 interstitialAdMain=null;
    private Context myContext;
    public boolean mic=false; // off , true -> on

    public boolean camera=false; // on , true -> off

    // The video list listener's registration, removed when the screen is destroyed
    private r0 registration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calling_screen);

        //For full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        loadingFragment = new LoadingFragment();
        j fragmentManager = getSupportFragmentManager();
        transaction = new b.l.a.a_2(fragmentManager);
        // Put the transaction on the back stack
        if (!transaction.i) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        transaction.h = true;
        transaction.j_3 = null;
        // Places loadingFragment in the calling_activity_container view; connectionChecker removes
        // it once the video starts playing.
        transaction.d(R.id.calling_activity_container, loadingFragment, null, 2);
        transaction.c();


        cameraPreview=findViewById(R.id.cPreview);
        videoView = findViewById(R.id.videoView);
        tv_name = findViewById(R.id.tv_name);
        tv_connect = findViewById(R.id.tv_connect);
        tv_time_count = findViewById(R.id.tv_time_count);


        // The node's value is read as a map holding a total entry and clip URL strings keyed by
        // index as text.
        m videoList = h.a().b().a("vdo-list");
        o listener = new o() {
            @Override
            public void onDataChange(c.c.d.m.a_2 dataSnapshot) {
                HashMap hashMap = (HashMap) dataSnapshot.a.c_4.getValue();
                // String.valueOf turns a missing total into the text null, so parseInt throws when
                // the entry is absent or not numeric.
                int totalVideo = Integer.parseInt(String.valueOf(hashMap.get("total")));
                int random = generateVideoNumber(totalVideo);

                // For example total 5 and a pick of 3 play the URL stored under key 3.
                videoUri = Uri.parse((String) hashMap.get(String.valueOf(random)));
                videoView.setVideoURI(videoUri);
                videoView.requestFocus();
                videoView.start();
                // Each delivered snapshot counts as one call: the count is raised in preferences
                // and the same value is written under this device's entry in the users node.
                int callCount = MyApplication.sharedPreferences.getInt(MyApplication.SP_CALL_COUNT,0)+1;
                MyApplication.editor.putInt(MyApplication.SP_CALL_COUNT,callCount).apply();
                MyApplication.mDatabase.a(MyApplication.DB_USERS)
                        .a(MyApplication.deviceId)
                        .a(MyApplication.DB_CALL_COUNT)
                        .c(callCount);
            }

            @Override
            public void onCancelled(c.c.d.m.b_2 error) {

            }
        };

        // Register the listener on the video list reference
        registration = new r0(videoList.a, listener, new k(videoList.b, videoList.c_4));
        v0 registrations = v0.b;
        // A key seen for the first time gets a new list; later registrations under the same key
        // are appended to it.
        synchronized (registrations.a) {
            List<c.c.d.m.s.j> list = registrations.a.get(registration);
            if (list == null) {
                list = new ArrayList<>();
                registrations.a.put(registration, list);
            }
            list.add(registration);
            // When e().b() is false the registration is also filed under the key built as
            // defaultRegistration.
            if (!registration.e().b()) {
                c.c.d.m.s.j defaultRegistration = registration.a(k.a(registration.e().a));
                List<c.c.d.m.s.j> defaultList = registrations.a.get(defaultRegistration);
                if (defaultList == null) {
                    defaultList = new ArrayList<>();
                    registrations.a.put(defaultRegistration, defaultList);
                }
                defaultList.add(registration);
            }
            registration.c_4 = true;
            c.c.d.m.s.y0.m.b(!registration.g(), "");
            c.c.d.m.s.y0.m.b(registration.b == null, "");
            registration.b = registrations;
        }
        // The registration field must stay set, since onDestroy passes this same object to d on
        // the vdo-list reference.
        videoList.a.o(new l(videoList, registration));

        mH=new Handler();

        // Starts polling at once; connectionChecker reposts itself every second until the video
        // plays.
        mH.post(connectionChecker);



        // you can change and set you needed random Name
        String randomName[]={"Roshni","Kp","Rohit Verma","R.K.","Kajal","Stella","Zoe","Alice","Amanda","Julia","Zara","Zareen","Annie","Madhu","Madhulika","Mahi","Priya","Priyanka","Shivani","Nandni","Natasha","Pooja","Shalini","Akansha","Palak","Ananya","Rahul","Shivam","shubham","Dev","Satyanand","Geetika","Heena","Aastha","prachi","Rajesh","Mohit","Ritika","Seema","Harshita","Kanta"};

        //used for add "-","","@" after name
        String randomMiddle[]={"-","","@",};
        Random r =new Random();
        int x,y;

        // y = get last 0,1,2
        y= r.nextInt(3);
        // x = get any of the 41 names
        x=r.nextInt(randomName.length);

        // For example middle index 2 and number 7 give the chosen name followed by @7; the
        // trailing number ranges from 0 to 99.
        String generatedName=randomName[x]+randomMiddle[y]+r.nextInt(100);

        //its will display on screen
        tv_name.setText(generatedName);


        //used to make device in wake screen
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //Camera stuff
        myContext = this;

        //open the front camera only when the camera permission is granted
        if (b.i.c.a_2.a(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_DENIED){
            mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
            // Rotates the preview by 90 degrees.
            mCamera.setDisplayOrientation(90);
        }else {
            Toast.makeText(this, "Your camera access permission is DENIED \nUser cannot see your face", Toast.LENGTH_LONG).show();
        }
        // When permission was denied, mCamera is still null at this point and is passed on as
        // null.
        mPreview = new CameraPreview(myContext, mCamera);
        cameraPreview.addView(mPreview);

        // Starts loading the interstitial with an empty request; the callback stores the ad or
        // shows the error text in a toast.
        f adRequest = new f(new f.a_2());

        c.c.b.b.a.z.a_2.a(this, getString(R.string.interstitial_real_ad_unit_id), adRequest, new c.c.b.b.a.z.b_2() {
                    @Override
                    public void onAdLoaded(c.c.b.b.a.z.a_2 interstitialAd) {
                        interstitialAdMain = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(c.c.b.b.a.l loadAdError) {
                        Toast.makeText(CallingScreen.this, loadAdError.b, Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Polls once a second; the first check that finds the video playing records startTime, starts
     * the timer, removes the loading fragment, hides the container and plays a tone, and then
     * stops reposting.
     */
    public Runnable connectionChecker=new Runnable() {
        @Override
        public void run() {
            if(videoView.isPlaying()){
                tv_connect.setText("Connected");
                tv_connect.setVisibility(View.INVISIBLE);
                startTime = SystemClock.uptimeMillis();
                mH.post(timer);
                // Dismiss the loading fragment
                new b.l.a.a_2(getSupportFragmentManager()).e(loadingFragment).c();
                findViewById(R.id.calling_activity_container).setAnimation(AnimationUtils.loadAnimation(CallingScreen.this, R.anim.zoom_out));
                findViewById(R.id.calling_activity_container).setVisibility(View.GONE);
                Toast.makeText(CallingScreen.this, "Connected", Toast.LENGTH_LONG).show();
                // play a short tone once the call is connected
                ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_MUSIC,ToneGenerator.MAX_VOLUME);
                tone.startTone(ToneGenerator.TONE_CDMA_PIP,500);
                // Frees the ToneGenerator after its 500 ms tone has ended.
                mH.postDelayed(tone::release,500);

            }else {
                mH.postDelayed(this,1000);
            }
        }
    };

    // Updates the call time every second and ends the call when the video stops
    public Runnable timer = new Runnable() {
        @Override
        public void run() {
            String currentCallTime = getMyTime();
            tv_time_count.setText(currentCallTime);
            // The repost happens before the playback check, so removeCallbacks below is needed to
            // cancel it once the call ends.
            mH.postDelayed(this, 1000);

            if(!videoView.isPlaying()){
                callDisconnecting(disconnectingByYou?"Call disconnected by you":"Call disconnected by stranger ");
                mH.removeCallbacks(this);
            }

        }
    };

    /**
     * Formats the time since startTime as minutes:seconds; for example 125000 ms gives 125 s,
     * which is 2 minutes and 5 seconds, shown as 2:05. Minutes are neither padded nor capped, so
     * 61 minutes shows as 61:00.
     */
    public String getMyTime(){
        Long tDif = SystemClock.uptimeMillis() - startTime;
        Long tSecs = tDif/1000;
        Long tMins = tSecs/60;
        tSecs = tSecs%60;
        String mins,secs;
        mins=String.valueOf(tMins);
        secs=String.format("%02d",tSecs);
        return  mins+":"+secs;
    }

    /**
     * Calls d on the loaded ad, if any, and removes the vdo-list listener registered in onCreate.
     */
    @Override
    public void onDestroy() {
        if (interstitialAdMain != null) {
            interstitialAdMain.d(CallingScreen.this);
        }
        h.a().b().a("vdo-list").d(registration);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        Toast.makeText(this, "Press Red button to disconnect the call", Toast.LENGTH_SHORT).show();
    }

    /**
     * Picks an index from 0 to totalVideo-1 that is not in the comma-separated list saved in
     * preferences, then saves it. The saved string begins with a comma, so splitting gives an
     * empty first element and length-1 equals the number of saved picks; for example ,3,0 splits
     * into three parts, meaning two picks.
     */
    public int generateVideoNumber(int totalVideo){
        Random r = new Random();
        // totalVideo must be positive, since nextInt throws for zero or less.
        int random = r.nextInt(totalVideo);
        String savedVideoString = MyApplication.sharedPreferences.getString(MyApplication.SP_OPENED_VIDEO_ARRAY,"");
        String[] savedVideoArrayString=savedVideoString.split(",");
        // every video was already shown: start a new round
        if (savedVideoArrayString.length-1 >= totalVideo) {
            // Starts a new round. The saved string restarts empty, and 0 and 1 are excluded for
            // this pick when more videos remain.
            savedVideoArrayString = (totalVideo > 2 ? "0,1" : "").split(",");
            savedVideoString = "";
        }
        List<String> videoArrayList = new ArrayList<String>(Arrays.asList(savedVideoArrayString));

        // Redraws until the pick is absent from the list; fewer saved picks than totalVideo leave
        // at least one index free, and after a reset at most 0 and 1 are excluded, only when more
        // than two videos exist.
        while (videoArrayList.contains(String.valueOf(random))){
            r=new Random();
            random=r.nextInt(totalVideo);

        }
        // Appends the pick after a comma; after a reset the saved string restarts as just a comma
        // and this pick.
        MyApplication.editor.putString(MyApplication.SP_OPENED_VIDEO_ARRAY,savedVideoString+","+random).apply();

        return random;
    }


    /**
     * Plays a shorter, quieter tone, shows the message, stops playback, finishes the activity and
     * releases the camera, then cancels both polling Runnables; the tv_connect updates still run
     * because finish only schedules the teardown.
     */
    public void callDisconnecting(String text){
        ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_MUSIC,150);
        tone.startTone(ToneGenerator.TONE_CDMA_PIP,200);
        mH.postDelayed(tone::release,200);
        Toast.makeText(CallingScreen.this, text, Toast.LENGTH_LONG).show();
        videoView.stopPlayback();
        finish();
        stopCamera();
        mH.removeCallbacks(connectionChecker);
        mH.removeCallbacks(timer);
        tv_connect.setVisibility(View.VISIBLE);
        tv_connect.setText(text);

    }


    /**
     * Flips mic and shows the icon for the new state, mic_on when switching on.
     */
    public void btn1(View view){
        if (!mic){
            view.setForeground(getResources().getDrawable(R.mipmap.mic_on));
        }else {
            view.setForeground(getResources().getDrawable(R.mipmap.mic_off));
        }
        mic=!mic;
    }

    /**
     * Marks the end as chosen by the user, shows Disconnecting..., and ends the call after one
     * second on a fresh Handler rather than mH, so the removeCallbacks calls in callDisconnecting
     * do not cancel it.
     */
    public void btn2(View view){
        disconnectingByYou=true;
        tv_connect.setVisibility(View.VISIBLE);
        tv_connect.setText("Disconnecting...");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                callDisconnecting("Call Disconnected");
            }
        },1000);

    }

    /**
     * camera true means the preview view is removed; pressing again adds the same CameraPreview
     * back.
     */
    public void btn3(View view){
        if (!camera){
            cameraPreview.removeView(mPreview);
            view.setForeground(getResources().getDrawable(R.mipmap.camera_on));
        }else {
            cameraPreview.addView(mPreview);
            view.setForeground(getResources().getDrawable(R.mipmap.camera_off));
        }
        camera=!camera;

    }

    @Override
    public void onPause() {
        super.onPause();
        stopCamera();
    }

    /**
     * The null check and reset to null let onPause and callDisconnecting both call this without
     * releasing twice; the preview callback is cleared before release.
     */
    public void stopCamera(){
        if (mCamera!=null){
            mCamera.stopPreview();
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera=null;
        }
    }


}
