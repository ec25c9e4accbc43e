/*
 * Adapts a Push client to the PushChannel interface, forwarding init, start, stop, requests,
 * callback registration and connection queries to it. Every forwarding call catches exceptions:
 * sendRequest reports failure as -1, isConnected as false, and the rest ignore them. The status,
 * error, retry, app-event and message hooks do nothing here and are left for subclasses to
 * override.
 */
package com.didi.sdk.push;

import android.content.Context;

abstract class AbstractPushChannel implements PushChannel {
	protected Push pushClient;

	AbstractPushChannel(Push pushClient) {
		this.pushClient = pushClient;
	}
	

	@Override
	public int sendRequest(PushPacket request, PacketListener listener) {
		try {
			int msgId=pushClient.request(request.getMessageType(), request.getPayload(), request.getSequence(), request.getSessionKey(),request.isEncrypted());
			return msgId;
		} catch (Exception e) {
		    return -1;
		}
	}
	
	@Override
	public void start() {
		// startLoop runs on a new thread, so start returns at once; each call to start launches
		// another thread.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					pushClient.startLoop();
				} catch (Exception e) {
				}
			}
			
		}).start();
	}
	

	@Override
	public void init(Context ctx) {

		try {
			pushClient.init(ctx);
		} catch (Exception e) {
		}
	}

	@Override
	public void onStatusChanged(PushConfig cfg) {

	}


	@Override
	public void onErrorCode(int errCode) {

	}

	@Override
	public void stop() {
		try {
			pushClient.stopConnChannel();
		} catch (Exception e) {
		}
	}

	@Override
	public void onAppEvent(int type, int arg1) {

	}

	@Override
	public void onRetryCount(int retryCount) {

	}

	@Override
	public void onMessage(ConnectInfo conInfo) {

	}

	@Override
	public void registerCallback(PushCallback callback) {
		try {
			pushClient.setCallback(callback);
		} catch (Exception e) {
		}
	}
	
	@Override
	public boolean isConnected() {
		try {
			return pushClient.isConnected();
		} catch (Exception e) {
			return false;
		}
	}
	@Override
	public int getChannelType() {
	    return 1;
	}
}
