// Stand-in for com.google.android.ump.FormError (User Messaging Platform, which no registry
// serves). The Java code reads errors as d.g.b.f.e, its name in the app, so this extends it.
package com.google.android.ump;

public class FormError extends d.g.b.f.e {
    private final int errorCode;

    public FormError(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return a;
    }
}
