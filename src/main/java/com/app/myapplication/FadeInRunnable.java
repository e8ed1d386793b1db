package com.app.myapplication;

/**
 * Delayed step that starts the hand fade-in on the activity.
 */
class FadeInRunnable implements Runnable {
    final FadeInListener outer;

    FadeInRunnable(FadeInListener fadeInListener) {
        outer = fadeInListener;
    }

    @Override
    public void run() {
        outer.activity.fadeInHandPermission();
    }
}
