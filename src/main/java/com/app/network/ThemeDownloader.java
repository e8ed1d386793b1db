/*
 * Builds one Apache-based client with http on port 80 and https through TlsSocketFactory on 443,
 * and runs each GET as a NetworkTask. Tasks are listed per Context in a weak map, so cancel can
 * stop everything a context started. A context that is garbage-collected drops its list.
 */
package com.app.network;

import android.content.Context;

import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.client.methods.HttpGet;
import cz.msebera.android.httpclient.conn.scheme.PlainSocketFactory;
import cz.msebera.android.httpclient.conn.scheme.Scheme;
import cz.msebera.android.httpclient.conn.scheme.SchemeRegistry;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.impl.conn.tsccm.ThreadSafeClientConnManager;
import cz.msebera.android.httpclient.params.BasicHttpParams;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The app's HTTP client: downloads with a response handler, and cancels what a Context started.
 */
public class ThemeDownloader {
	final DefaultHttpClient client;
	private final Map<Context, List<NetworkTask>> tasks = new WeakHashMap<>();

	public ThemeDownloader() {
		SchemeRegistry schemes = new SchemeRegistry();
		schemes.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		schemes.register(new Scheme("https", TlsSocketFactory.createFactory(), 443));
		BasicHttpParams params = new BasicHttpParams();
		// ThreadSafeClientConnManager lets requests from several threads share this single client.
		client = new DefaultHttpClient(new ThreadSafeClientConnManager(params, schemes), params);
	}

	public TaskHandle download(Context context, String url, ResponseHandlerInterface handler) {
		HttpGet request = new HttpGet(url);
		// A resumable handler adds its own header to the request before the task is built around
		// it.
		if (handler instanceof ResumableDownload) ((ResumableDownload) handler).addResumeHeader(request);
		NetworkTask task = new NetworkTask(client, new BasicHttpContext(), request, handler);
		synchronized (tasks) {
			List<NetworkTask> list = tasks.get(context);
			if (list == null) tasks.put(context, list = new ArrayList<>());
			// Finished tasks are pruned on each new download, so a context's list holds at most
			// its unfinished tasks plus the new one.
			for (Iterator<NetworkTask> it = list.iterator(); it.hasNext();) if (it.next().isFinished()) it.remove();
			list.add(task);
		}
		TaskHandle handle = new TaskHandle(task);
		handle.start(false);
		return handle;
	}

	public void cancel(Context context, boolean mayInterruptIfRunning) {
		List<NetworkTask> list;
		synchronized (tasks) {
			// The list is detached under the lock and cancelled outside it, so a slow cancel does
			// not block new downloads.
			list = tasks.remove(context);
		}
		if (list != null) for (NetworkTask task : list) task.cancel(mayInterruptIfRunning);
	}
}
