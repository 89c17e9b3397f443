/*
 * Reads the advertising identifier and a flag from the Google Play services identifier service
 * over a raw Binder. Both public methods hold the shared lock and get the IBinder through
 * getBinder. On first use getBinder binds and waits up to 500 ms for AdvertisingConnection to
 * supply the IBinder through the static binder field and a semaphore. The IBinder is then reused
 * until the service disconnects. Calls must come from a worker thread: on the main thread, or on
 * any failure, they return an empty string or false.
 */
package com.linecorp.common.android.growthy;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.util.Log;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

class AdvertisingIdHelper {
    private static final String TAG = AdvertisingIdHelper.class.getName();
    private static final String GOOGLE_GMS_PACKAGE = "com.google.android.gms";
    private static final String GOOGLE_GMS_INTENT = "com.google.android.gms.ads.identifier.service.START";
    private static final String AD_INTERFACE_NAME = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    /**
     * Serializes both public methods, so only one bind-and-wait or transaction runs at a time.
     */
    private static Object lock = new Object();
    /**
     * Set by onServiceConnected and cleared by onServiceDisconnected; while it is non-null,
     * getBinder skips binding.
     */
    private static IBinder binder = null;
    private static AdvertisingConnection connection = new AdvertisingConnection();

    private static IBinder getBinder(Context context) {
        if (binder != null) {
            return binder;
        }

        Intent intent = new Intent(GOOGLE_GMS_INTENT);
        intent.setPackage(GOOGLE_GMS_PACKAGE);
        try {
            // bindService only starts the connection; the IBinder arrives later in
            // onServiceConnected, which releases a permit. If no permit comes within 500 ms this
            // returns null, though a later connection still fills binder for the next call.
            if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
                    && connection.getSemaphore() != null
                    && connection.getSemaphore().tryAcquire(500, TimeUnit.MILLISECONDS)) {
                return binder;
            }
        } catch (Exception e) {
            Log.e(TAG, "" + e);
            e.printStackTrace();
        }
        return null;
    }

    public static String getASIdentifier(Context context) {
        synchronized (lock) {
            // ServiceConnection callbacks arrive on the main thread, so waiting for the permit
            // there could only time out; the call is refused instead.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Log.e(TAG, "Can't be triggered in main thread");
                return "";
            }
            try {
                if (getBinder(context) != null) {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(AD_INTERFACE_NAME);
                        // This second getBinder call returns the binder cached a moment earlier.
                        // The reply holds an exception header, which is read first, and then the
                        // identifier string.
                        getBinder(context).transact(1, data, reply, 0);
                        reply.readException();
                        return reply.readString();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "" + e);
                e.printStackTrace();
            }
            return "";
        }
    }

    public static boolean getASIdentifierEnabled(Context context) {
        synchronized (lock) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
              Log.e(TAG, "Can't be triggered in main thread");
            } else {
                try {
                    if (getBinder(context) != null) {
                        Parcel data = Parcel.obtain();
                        Parcel reply = Parcel.obtain();
                        try {
                            boolean enabled = true;
                            data.writeInterfaceToken(AD_INTERFACE_NAME);
                            // The request carries the int 1 after the interface token.
                            data.writeInt(enabled ? 1 : 0);
                            getBinder(context).transact(2, data, reply, 0);
                            reply.readException();
                            // Any nonzero reply int yields true; zero yields false.
                            if (0 == reply.readInt()) {
                                enabled = false;
                            }
                            return enabled;
                        } finally {
                            reply.recycle();
                            data.recycle();
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "" + e);
                    e.printStackTrace();
                }
            }
            return false;
        }
    }

    private static final class AdvertisingConnection implements ServiceConnection {
        /**
         * Static and starting with zero permits, so tryAcquire in getBinder succeeds only after a
         * connection callback has released one.
         */
        private static Semaphore semaphore = new Semaphore(0);

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = service;
            semaphore.release();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            binder = null;
        }

        public Semaphore getSemaphore() {
            return semaphore;
        }
    }

}
