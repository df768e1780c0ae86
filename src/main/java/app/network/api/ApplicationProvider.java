/*
 * Declares one accessor that gives callers an Android Application.
 */
package app.network.api;

import android.app.Application;

public interface ApplicationProvider {

    Application getApplication();
}
