// Stand-in for org.slf4j.Logger under its obfuscated name: r = info(msg, t), u = warn(msg, t),
// B = info(format, a, b), h = warn(format, args...). Holds the real logger in `logger`.
package v1.f;

import org.slf4j.Logger;

public final class b {
    public final Logger logger;

    public b(Logger logger) {
        this.logger = logger;
    }

    public void r(String msg, Throwable t) {
        logger.info(msg, t);
    }

    public void u(String msg, Throwable t) {
        logger.warn(msg, t);
    }

    public void B(String format, Object arg1, Object arg2) {
        logger.info(format, arg1, arg2);
    }

    public void h(String format, Object... arguments) {
        logger.warn(format, arguments);
    }
}
