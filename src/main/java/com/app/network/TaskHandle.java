/*
 * Weak handle to a NetworkTask that lets callers start it, query it and release it without keeping
 * it alive. Once the task is collected, or release has cleared the reference, both queries report
 * true and start returns false.
 */
package com.app.network;

import android.os.Looper;

import java.lang.ref.WeakReference;

public class TaskHandle {
	 
    private final WeakReference<NetworkTask> targetRef;
    
	public TaskHandle(NetworkTask task) {
		this.targetRef = new WeakReference<NetworkTask>(task);
	}
    
	/**
	 *  To get task is finished or not
	 * 
	 * @return true if the task is gone or finished
	 */
    public boolean isFinished() {
    	NetworkTask task = this.targetRef.get();
    	return (task == null || task.isFinished());
    }
 
    /**
     * Runs the task, on a new thread when called from the main thread.
     * 
     * @param background passed on to the task
     */
    public boolean start(final boolean background) {
    	boolean isStarted = false;
    	NetworkTask task = this.targetRef.get();
    	if (task != null) {
    		if (Looper.myLooper() == Looper.getMainLooper()) {
    			// On the main thread the task runs on a new thread and true is returned
    			// immediately, before the task's own start result is known. On other threads the
    			// task runs inline and its result is returned.
    			new Thread(new Runnable() { public void run() {  task.start(background); }}).start();
    			isStarted = true;
    		} else {
    			isStarted = task.start(background);
    		}
    	}
    	return isStarted;
    }
 
    /**
     * To get task is stopped or not.
     * 
     * @return true if the task is gone or stopped
     */
    public boolean isStopped() {
    	NetworkTask task = this.targetRef.get();
    	return (task == null || task.isStopped());
    }
    
    /**
     * To release resource used.
     * 
     * @return resource is released or not.
     */
    public boolean release() {
    	boolean unloaded = isStopped() || isFinished();
    	// The reference is cleared only when the task is stopped or finished, so a running task
    	// keeps its handle.
    	if (unloaded) this.targetRef.clear();
    	return unloaded;
    }
}
