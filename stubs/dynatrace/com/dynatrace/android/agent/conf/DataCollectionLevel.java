// Stand-in for the Dynatrace Android agent's com.dynatrace.android.agent.conf.DataCollectionLevel,
// written for this project (the agent is not served by Maven Central). The levels of monitoring a user
// can agree to, from none to user behaviour.
package com.dynatrace.android.agent.conf;

public enum DataCollectionLevel {
    OFF,
    PERFORMANCE,
    USER_BEHAVIOR
}
