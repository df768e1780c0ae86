// Stand-in for the UMP SDK's internal form-error builder: (error code, message); a() gives the
// FormError.
package consent.funding.internal;

import com.google.android.ump.FormError;

public final class x1_2 {
    private final int code;
    private final String message;

    public x1_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public FormError a() {
        return new FormError(code, message);
    }
}
