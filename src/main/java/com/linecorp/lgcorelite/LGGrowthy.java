/*
 * Keeps one GrowthyManager in a static field and exposes it through static calls. create builds it
 * from the app id, user mid, login type and phase, and start, resume and pause drive it. Every
 * other method checks the field for null, so calls made before create do nothing or return
 * fallback values.
 */
package com.linecorp.lgcorelite;

import com.linecorp.common.android.growthy.GrowthyDelegate;
import com.linecorp.common.android.growthy.GrowthyManager;
import com.linecorp.game.commons.android.Log;
import com.linecorp.lgcorelite.util.LGResourceUtil;

public class LGGrowthy {
    private static final String TAG = "LGGrowthy";
    private static GrowthyManager sGrowthyManager;
    /**
     * Lets create attach the delegate only on its first call; later calls replace sGrowthyManager
     * but skip setGrowthyDelegate.
     */
    private static boolean sIsDelegateSet = false;

    public static void create(String appId, String mid, int type, String phase) {
        final GrowthyManager.GrowthyProperty property = 
                new GrowthyManager.GrowthyProperty(appId, "HIGH", phase, "gp");
        
        sGrowthyManager = GrowthyManager.getInstance(LGResourceUtil.getContext(), mid, type, property);
        if (!sIsDelegateSet) {
            sGrowthyManager.setGrowthyDelegate(new LGGrowthyDelegate());
            sIsDelegateSet = true;
        }
        Log.d(TAG, "is create, sGrowthyManager:" + sGrowthyManager);
    }
    
    public static int getCurGrowthyLoginType() {
        // -1 means create has not run yet.
        return null == sGrowthyManager ? -1 : sGrowthyManager.getGrowthyClientInfo().loginType;
    }
    
    public static String getCurGrowthyLoginID() {
        // Empty string when create has not run yet.
        return null == sGrowthyManager ? "" : sGrowthyManager.getGrowthyClientInfo().mid;
    }

    public static void start() {
        Log.d(TAG, "is called. sGrowthyManager:" + sGrowthyManager);
        if (null != sGrowthyManager) {
            sGrowthyManager.start();
        }
        Log.d(TAG, "is finished.");
    }
    
    /**
     * Calls start just as start() does, but returns true only if a manager existed to start.
     */
    public static boolean resume() {
        Log.d(TAG, "is called. sGrowthyManager:" + sGrowthyManager);
        boolean ret = false;
        if (null != sGrowthyManager) {
            sGrowthyManager.start();
            ret = true;
        }
        Log.d(TAG, "is finished. ([resume]ret:" + ret + ")");
        return ret;
    }

    /**
     * Returns false when create has not run, meaning nothing was stopped.
     */
    public static boolean pause() {
        Log.d(TAG, "is called. sGrowthyManager:" + sGrowthyManager);
        boolean ret = false;
        if (null != sGrowthyManager) {
            sGrowthyManager.stop();
            ret = true;
        }
        Log.d(TAG, "is finished. ([pause]ret:" + ret + ")");
        return ret;
    }

    private static class LGGrowthyDelegate implements GrowthyDelegate {

        @Override
        public String getLGSDKVersion() {
            return LGCoreLiteConstants.getVersion();
        }
    }
}
