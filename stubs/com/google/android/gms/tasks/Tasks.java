/*
 * Stand-in for com.google.android.gms.tasks.Tasks (Google Play services, the device's, not on
 * these machines): makes finished tasks for the other stand-ins.
 */
package com.google.android.gms.tasks;

public final class Tasks {

    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result, null);
    }
}
