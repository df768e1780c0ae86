/*
 * Defines two value events: ToastEvent, which carries a message, and StartUpdateEvent, which
 * carries update info and an immediate flag. Each defines equals, hashCode and toString over its
 * own fields, so two events with equal fields compare equal.
 */
package app.market.event;

import java.util.Objects;

public abstract class MarketEvent {

    public static final class ToastEvent extends MarketEvent {
        public final String message;

        public ToastEvent(String message) {
            this.message = message;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ToastEvent)) {
                return false;
            }
            // Objects.equals counts two null messages as equal, which matches hashCode returning 0
            // for null.
            return Objects.equals(message, ((ToastEvent) o).message);
        }

        @Override
        public int hashCode() {
            return message != null ? message.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "ToastEvent(message=" + message + ")";
        }
    }

    public static final class StartUpdateEvent extends MarketEvent {
        public final d.g.b.e.a.a.a updateInfo;
        public final boolean immediate;

        public StartUpdateEvent(d.g.b.e.a.a.a updateInfo, boolean immediate) {
            this.updateInfo = updateInfo;
            this.immediate = immediate;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // The class is final, so instanceof only admits other StartUpdateEvent objects.
            if (!(o instanceof StartUpdateEvent)) {
                return false;
            }
            StartUpdateEvent other = (StartUpdateEvent) o;
            return Objects.equals(updateInfo, other.updateInfo) && immediate == other.immediate;
        }

        @Override
        public int hashCode() {
            // The result is the updateInfo hash times 31, plus 1 when immediate. For example, null
            // updateInfo with immediate true gives 0*31+1 = 1.
            int result = (updateInfo != null ? updateInfo.hashCode() : 0) * 31;
            return result + (immediate ? 1 : 0);
        }

        @Override
        public String toString() {
            return "StartUpdateEvent(updateInfo=" + updateInfo + ", immediate=" + immediate + ")";
        }
    }

}
