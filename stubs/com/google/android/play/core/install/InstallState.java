// Stand-in for com.google.android.play.core.install.InstallState (Play Core 1.x), with the members
// the code calls under their R8 names: a = bytesDownloaded, e = totalBytesToDownload. The stand-in
// update manager never installs anything, so no state is ever made.
package com.google.android.play.core.install;

public abstract class InstallState {
    public abstract long a();

    public abstract long e();
}
