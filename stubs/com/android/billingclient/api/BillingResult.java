// Stand-in for com.android.billingclient.api.BillingResult (Play Billing library 3.x, which no
// registry serves at that version). The Java code reads results as d.c.a.a.g, their name in the
// app (a = response code, b = debug message), so this extends it.
package com.android.billingclient.api;

public final class BillingResult extends d.c.a.a.g {
    BillingResult(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }

    public int getResponseCode() {
        return a;
    }

    public String getDebugMessage() {
        return b;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private int responseCode;
        private String debugMessage = "";

        private Builder() {
        }

        public Builder setResponseCode(int responseCode) {
            this.responseCode = responseCode;
            return this;
        }

        public Builder setDebugMessage(String debugMessage) {
            this.debugMessage = debugMessage;
            return this;
        }

        public BillingResult build() {
            return new BillingResult(responseCode, debugMessage);
        }
    }
}
