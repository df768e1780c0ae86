package consent.funding.internal;

// Shared static flag; null until assigned.
public class BooleanFlags {
    /**
     * Boxed so it can stay null; unboxing it before assignment throws NullPointerException.
     */
    public static Boolean enabled;
}
