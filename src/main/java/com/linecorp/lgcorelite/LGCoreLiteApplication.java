/*
 * Tracks whether the app's UI is in the foreground and reports each change to LGCoreLite as
 * internal_pause or internal_resume, using mInBackground so each change is reported once. Going to
 * the background is detected in onTrimMemory and onScreenOff, and coming back in onResume, which
 * receives the resumed activity. onCreate initializes LineSdkContextManager and, on API 14 or
 * later, registers lifecycle callbacks built around this instance.
 */
package com.linecorp.lgcorelite;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.util.Log;

import jp.line.android.sdk.LineSdkContextManager;

public class LGCoreLiteApplication  extends Application {

    private static final String TAG = "LGCoreLiteAppLication";
    
    private static Application sCurApplication = null;
    
    public LGCoreLiteApplication(){
        // Set in the constructor, so getApplication returns this instance even before onCreate has
        // run.
        LGCoreLiteApplication.sCurApplication = this;
    }
    
    public static Application getApplication(){
        return LGCoreLiteApplication.sCurApplication;
    }
    
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void registerActivityLifecycleCallbacks() {
        registerActivityLifecycleCallbacks( 
                new LGCoreLiteApplication14.LifecycleCallbacks(this ));
    }

    /** Treats the UI being hidden as the app going to the background. */
    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void onTrimMemory( int level ){
        super.onTrimMemory(level);

        // Any level at or above TRIM_MEMORY_UI_HIDDEN counts, so the deeper background trim levels
        // also pause, but only once per trip to the background.
        if( level >= TRIM_MEMORY_UI_HIDDEN ){			
            if(!mInBackground){
                mInBackground = true;
                if(LGCoreLite.getInstance() != null){
                    LGCoreLite.getInstance().internal_pause();	
                }
            }
        }
    }
    
    void onResume( Activity activity ) {
        if (mInBackground) {
            mInBackground = false;
            
            if(LGCoreLite.getInstance() != null){
                LGCoreLite.getInstance().internal_resume( activity );
            }
        }        
    }

    void onScreenOff( Activity activity ) {
        if (!mInBackground) {
            mInBackground = true;
            if(LGCoreLite.getInstance() != null){
                LGCoreLite.getInstance().internal_pause();
            }
        }
    }
    
    /**
     * Starts true, so the first onResume after launch calls internal_resume.
     */
    private boolean mInBackground = true;
    
    @Override
    public void onCreate(){
        super.onCreate();
        Log.d(TAG, "[LGCoreLiteAppLication.onCreate]");
        LineSdkContextManager.initialize(this);
        Log.d(TAG,"[LGCoreLiteAppLication.onCreate] context(this):" + this + ", sdkVersion:" + LGCoreLiteConstants.getVersion());
        
        // registerActivityLifecycleCallbacks exists only from API 14 on, so older devices skip the
        // registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            registerActivityLifecycleCallbacks();
        }
    }
    
}
