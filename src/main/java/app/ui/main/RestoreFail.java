/*
 * Value object that pairs a required message with a Uri that may be null. equals compares both
 * fields, and toString prints both.
 */
package app.ui.main;

import android.net.Uri;

import i0.y.c.k;

public final class RestoreFail {

    public final String message;

    public final Uri uri;

    public RestoreFail(String message, Uri uri) {
        k.e(message, "message");

        this.message = message;
        this.uri = uri;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RestoreFail) {
                RestoreFail restoreFail = (RestoreFail) other;
                if (k.a(this.message, restoreFail.message) && k.a(this.uri, restoreFail.uri)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String message = this.message;
        // Null counts as 0; for example, message hash 5 and a null uri give 5 * 31 + 0 = 155.
        int result = (message != null ? message.hashCode() : 0) * 31;
        Uri uri = this.uri;
        return result + (uri != null ? uri.hashCode() : 0);
    }

    public String toString() {
        return d.c.b.a.a.Q("RestoreFail(message=").append(this.message).append(", uri=").append(this.uri).append(")").toString();
    }
}
