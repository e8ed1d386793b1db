/*
 * Wraps one async-http request so the client can run it directly and later ask whether it finished
 * or was cancelled. It keeps its own handler reference so start can set the handler's thread mode
 * before running.
 */
package com.app.network;

import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.AbstractHttpClient;
import cz.msebera.android.httpclient.protocol.HttpContext;

/**
 * One request of the client, run by TaskHandle.start.
 */
public class NetworkTask extends AsyncHttpRequest {
	private final ResponseHandlerInterface handler;

	public NetworkTask(AbstractHttpClient client, HttpContext context, HttpUriRequest request, ResponseHandlerInterface handler) {
		super(client, context, request, handler);
		this.handler = handler;
	}

	/**
	 * Runs the request on the calling thread.
	 *
	 * @param background true to call the handler on this thread too, false to call it on its looper
	 * @return false if the task was stopped before it could run
	 */
	public boolean start(boolean background) {
		// A task cancelled before start never runs, and this method calls nothing on its handler.
		if (isCancelled()) return false;
		handler.setUsePoolThread(background);
		// run performs the request synchronously, so start returns only after the response has
		// been handed to the handler.
		run();
		return true;
	}

	public boolean isFinished() {
		return isDone();
	}

	public boolean isStopped() {
		return isCancelled();
	}
}
