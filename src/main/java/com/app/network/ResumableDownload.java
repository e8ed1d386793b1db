package com.app.network;

import b.a.a.a.b.c.l;

public abstract class ResumableDownload extends FileDownloadHandler {

	private long			resumeOffset;
	private boolean			resumed;

	// Requests only the bytes after what the file already holds.
	public void addResumeHeader(l req) {
		if (file.exists() && file.canWrite()) {
			resumeOffset = file.length();
		}
		if (resumeOffset > 0) {
			resumed = true;
			req.b("Range", "bytes=" + resumeOffset + "-");
		}
	}
}
