// Stand-in for com.google.android.play.core.appupdate.AppUpdateManager (Play Core). MainActivity
// holds the manager by this name and the Java code reads the same field as d.g.b.e.a.a.b, the
// name it has in the app, whose members the code calls; so this type is that one.
package com.google.android.play.core.appupdate;

public interface AppUpdateManager extends d.g.b.e.a.a.b {
}
