// Stand-in for the Dynatrace Android agent's com.dynatrace.android.callback.Callback, written for this
// project (the agent is not served by Maven Central). The app only imports it and calls nothing on it, so
// it has no members.
package com.dynatrace.android.callback;

public final class Callback {
    private Callback() {
    }
}
