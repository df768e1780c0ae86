/*
 * Reports rewards and screen names to the app's analytics through AnalyticsHelper. onAdRequest
 * builds screenName from the app's current screen name or screen class, plus a "/Rewarded" or
 * "/Interstitial" suffix. onAdVisible later sends that name as the current screen, through
 * invokeOnMeasurement or by reflection on FirebaseAnalytics, then marks the listener ready.
 * onAdLoaded clears that flag, and onRewarded forwards the reward. Because screenName is shared
 * between calls, onAdVisible sends nothing to analytics until onAdRequest has run.
 */
package ads.mediation.bridge;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import java.lang.reflect.Method;

public final class FirebaseScreenTracker
    implements RewardListener, ScreenTrackerCallbacks {

  public final AnalyticsHelper analytics;
  public final AdListener listener;
  public final Context context;
  public final View view;
  public final AdType adType;

  /**
   * Written by onAdRequest and read by onAdVisible; it is null before the first onAdRequest.
   */
  public String screenName;

  public FirebaseScreenTracker(
      AdListener listener,
      Context context,
      AnalyticsHelper analytics,
      View view,
      AdType adType) {
    this.listener = listener;
    this.context = context;
    this.analytics = analytics;
    this.view = view;
    this.adType = adType;
  }

  @Override
  public void onRewarded(RewardInfo reward, String amount, String currency) {
    AnalyticsHelper analytics = this.analytics;
    Context context = this.context;
    // Nothing is sent when the helper reports analytics unavailable for this context.
    if (analytics.isAvailable(context)) {
      try {
        // The reward argument must be a RewardItem, or the cast throws ClassCastException.
        analytics.sendReward(
            context,
            analytics.getRewardSource(context),
            listener.rewardConfig,
            ((RewardItem) reward).amount,
            ((RewardItem) reward).type);
      } catch (RemoteException ex) {
        // Only RemoteException is caught; it is logged and the callback returns normally.
        AdLogger.logException("Remote Exception to get reward item.", ex);
      }
    }
  }

  @Override
  public void onAdVisible() {
    View view = this.view;
    // With no view or no name from onAdRequest, analytics is skipped, but the listener is still
    // marked ready below.
    if ((view != null) && (screenName != null)) {
      AnalyticsHelper analytics = this.analytics;
      Context context = view.getContext();
      String screenName = this.screenName;
      if (analytics.isAvailable(context)) {
        // Reporting needs an Activity, since the reflective setCurrentScreen call takes one as its
        // first argument.
        if (context instanceof Activity) {
          if (AnalyticsHelper.usesFirebase(context)) {
            analytics.invokeOnMeasurement("setScreenName", new ScreenNameSetter(context, screenName));
          } else if (analytics.isClassAvailable(
              context, "com.google.firebase.analytics.FirebaseAnalytics", analytics.firebaseInstance, false)) {
            String methodName = "setCurrentScreen";
            // The Method is looked up once per name and kept in the helper's methodCache, so later
            // calls skip the class load.
            Method m = analytics.methodCache.get(methodName);
            if (m == null) {
              try {
                m = context.getClassLoader().loadClass("com.google.firebase.analytics.FirebaseAnalytics")
                    .getDeclaredMethod(methodName, Activity.class, String.class, String.class);
                analytics.methodCache.put(methodName, m);
              } catch (Exception e) {
                // A failed lookup or call disables the method in the helper instead of throwing
                // out of the callback.
                analytics.setMethodEnabled(methodName, false);
                m = null;
              }
            }
            try {
              m.invoke(analytics.firebaseInstance
                  .get(), (Activity) context, screenName, context.getPackageName());
            } catch (Exception e) {
              analytics.setMethodEnabled(methodName, false);
            }
          }
        }
      }
    }
    // Runs whether or not a screen name was sent.
    listener.setReady(true);
  }

  @Override
  public void onAdRequest() {
    AnalyticsHelper analytics = this.analytics;
    Context context = this.context;
    // Starts empty, so if no analytics source gives a name, the result is just the suffix.
    String tempString = "";
    if (analytics.isAvailable(context)) {
      if (AnalyticsHelper.usesFirebase(context)) {
        tempString = analytics.invokeStringMethod("getCurrentScreenNameOrScreenClass", tempString, ScreenNameCall.DEFAULT);
      } else if (analytics.isClassAvailable(
          context,
          "com.google.android.gms.measurement.AppMeasurement",
          analytics.appMeasurementInstance,
          true)) {
        try {
          // Asks for the screen name first and falls back to the screen class when the name is
          // null.
          Method m = analytics.findMethod(context, "getCurrentScreenName");
          String found = (String) m.invoke(analytics.appMeasurementInstance.get());
          if (found == null) {
            found = (String) analytics.findMethod(context, "getCurrentScreenClass")
                .invoke(analytics.appMeasurementInstance.get());
          }
          if (found != null) {
            tempString = found;
          }
        } catch (Exception e) {
          // Any reflection failure disables getCurrentScreenName and keeps the empty default.
          analytics.setMethodEnabled("getCurrentScreenName", false);
        }
      }
    }
    screenName = tempString;
    String loadedName = String.valueOf(tempString);
    String adTypeName;
    if (adType == AdType.REWARD_BASED_VIDEO_AD) {
      adTypeName = "/Rewarded";
    } else {
      adTypeName = "/Interstitial";
    }
    // For example, a current screen "Home" on a rewarded ad gives "Home/Rewarded"; an interstitial
    // with no screen found gives "/Interstitial".
    loadedName = adTypeName.length() != 0 ? loadedName.concat(adTypeName) : new String(loadedName);
    screenName = loadedName;
  }

  @Override
  public void onAdOpened() {}

  @Override
  public void onAdLoaded() {
    // Clears the ready flag that onAdVisible sets again.
    listener.setReady(false);
  }

  @Override
  public void onAdFailed() {}

  @Override
  public void onAdError() {}

  @Override
  public void onAdCompleted() {}
}
