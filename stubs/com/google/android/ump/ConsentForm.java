// Stand-in for com.google.android.ump.ConsentForm (User Messaging Platform, which no registry
// serves). The Java code takes forms as d.g.b.f.b, its name in the app, so this extends it. The
// stand-in never has a form to give.
package com.google.android.ump;

public interface ConsentForm extends d.g.b.f.b {
}
