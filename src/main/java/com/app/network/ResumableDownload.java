/*
 * Base class for file downloads that continue from the end of a partial file. Subclasses handle
 * the response, and addResumeHeader must be applied to the request before it is sent.
 */
package com.app.network;

import com.loopj.android.http.FileAsyncHttpResponseHandler;

import cz.msebera.android.httpclient.client.methods.HttpUriRequest;

import java.io.File;

public abstract class ResumableDownload extends FileAsyncHttpResponseHandler {

	private long			resumeOffset;
	private boolean			resumed;

	// Appends to the file, so a resumed download completes it.
	public ResumableDownload(File file) {
		super(file, true);
	}

	// Requests only the bytes after what the file already holds.
	public void addResumeHeader(HttpUriRequest req) {
		if (file.exists() && file.canWrite()) {
			resumeOffset = file.length();
		}
		// A 2048-byte partial file gives "Range: bytes=2048-". An empty file adds no header and
		// leaves resumed false.
		if (resumeOffset > 0) {
			resumed = true;
			req.setHeader("Range", "bytes=" + resumeOffset + "-");
		}
	}
}
