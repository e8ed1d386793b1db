package com.app.myapplication;

class EmptyRunnable implements Runnable {
    final ShowProRunnable outer;

    EmptyRunnable(ShowProRunnable showProRunnable) {
        outer = showProRunnable;
    }

    /**
     * Has no body, so running it has no effect on the activity.
     */
    @Override
    public void run() {
    }
}
