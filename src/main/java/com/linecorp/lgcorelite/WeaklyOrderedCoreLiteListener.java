/*
 * Wraps another LGCoreLiteListener and forwards each callback to it on a new thread, so the caller
 * returns without waiting for the wrapped listener. Because each call gets its own thread, two
 * callbacks made in a row may reach base in either order.
 */
package com.linecorp.lgcorelite;

import com.linecorp.game.commons.android.Log;
import com.linecorp.lgcorelite.listener.LGCoreLiteListener;
import com.linecorp.lgcorelite.model.LGErrorResponse;
import com.linecorp.lgcorelite.model.LGLoginData;
import com.linecorp.lgcorelite.state.LGLoginState;

import java.util.concurrent.Semaphore;

public class WeaklyOrderedCoreLiteListener implements LGCoreLiteListener {
	private static final String TAG = WeaklyOrderedCoreLiteListener.class.getSimpleName();
	
	private final LGCoreLiteListener base;

    /**
     * Both semaphores start with one permit that the constructor takes, leaving zero; each
     * onLoginResult then adds one permit to each after base has handled the result.
     */
    private Semaphore authorize_onNoticeResult  = new Semaphore(1);
    private Semaphore authorize_onLitmusState   = new Semaphore(1);

	public WeaklyOrderedCoreLiteListener(LGCoreLiteListener base)
	{
		this.base = base;
		
		try {
			authorize_onNoticeResult.acquire();
			authorize_onLitmusState.acquire();
        } catch (InterruptedException e) {
            Log.e(TAG, "should never happen!", e); // can't occurs.
        }
	}

	@Override
	public void onLoginResult(final LGLoginState state, final LGLoginData data, final LGErrorResponse err) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "onLoginResult:" + String.valueOf(state));
                base.onLoginResult(state, data, err);
                // Released only after base.onLoginResult returns, so a thread acquiring either
                // semaphore proceeds only once a login result has been delivered.
                authorize_onNoticeResult.release();
                authorize_onLitmusState.release();
            }
        }).start();
    }

	@Override
	public void onRetryLogin() {
	      new Thread(new Runnable() {
	            @Override
	            public void run() {
	                Log.i(TAG, "onRetryLogin.");
	                base.onRetryLogin();
	            }
	      }).start();
	}

}
