// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl under its obfuscated name. Subclasses
// override the obfuscated invoke of their arity as i0.y.c.m does: f (1), p (2), e (3), m (4);
// each FunctionN.invoke hands on to it.
package i0.y.c;

public abstract class j extends kotlin.jvm.internal.FunctionReferenceImpl {
    /** The bound receiver (CallableReference.receiver) under its obfuscated name. */
    protected final Object I;

    public j(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
        this.I = NO_RECEIVER;
    }

    public j(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
        this.I = receiver;
    }

    public Object invoke(Object p1) {
        return f(p1);
    }

    public Object invoke(Object p1, Object p2) {
        return p(p1, p2);
    }

    public Object invoke(Object p1, Object p2, Object p3) {
        return e(p1, p2, p3);
    }

    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return m(p1, p2, p3, p4);
    }

    public Object f(Object p1) {
        throw new UnsupportedOperationException();
    }

    public Object p(Object p1, Object p2) {
        throw new UnsupportedOperationException();
    }

    public Object e(Object p1, Object p2, Object p3) {
        throw new UnsupportedOperationException();
    }

    public Object m(Object p1, Object p2, Object p3, Object p4) {
        throw new UnsupportedOperationException();
    }
}
