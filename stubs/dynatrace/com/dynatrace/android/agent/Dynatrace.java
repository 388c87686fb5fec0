// Stand-in for the Dynatrace Android agent's com.dynatrace.android.agent.Dynatrace, written for this
// project (the agent is not served by Maven Central). Nothing is monitored and nothing is sent: it keeps
// the last privacy options applied and the last user identified in static fields, readable through
// getUserPrivacyOptions and getIdentifiedUser.
package com.dynatrace.android.agent;

import com.dynatrace.android.agent.conf.UserPrivacyOptions;

public final class Dynatrace {
    private static volatile UserPrivacyOptions userPrivacyOptions;
    private static volatile String identifiedUser;

    private Dynatrace() {
    }

    public static void applyUserPrivacyOptions(UserPrivacyOptions options) {
        userPrivacyOptions = options;
    }

    public static UserPrivacyOptions getUserPrivacyOptions() {
        return userPrivacyOptions;
    }

    public static void identifyUser(String user) {
        identifiedUser = user;
    }

    public static String getIdentifiedUser() {
        return identifiedUser;
    }
}
