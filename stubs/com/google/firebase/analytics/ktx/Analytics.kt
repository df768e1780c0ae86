// Stand-in for com.google.firebase.analytics.ktx (firebase-analytics-ktx, which no registry
// serves at the code's version): Firebase.analytics, handing on to FirebaseAnalytics.getInstance
// (the stand-in has no FirebaseApp, whose context the library passes; the stand-in ignores it).
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(null)
