// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigValue (firebase-config, which
// no registry serves): the members the code calls.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    boolean asBoolean();

    String asString();
}
