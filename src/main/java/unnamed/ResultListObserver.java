/*
 * Observes Event values and reads each event's content with peekContent. Variant 0 casts the
 * content to ApiResult, and variants 1 and 2 cast it to List. A null event or null content is
 * skipped. Content of another type throws ClassCastException from the cast.
 */
package unnamed;

import androidx.lifecycle.Observer;
import app.util.ApiResult;
import app.di.Event;
import java.util.List;

public final class ResultListObserver<T> implements Observer {
    public final int variant;

    @Override
    public final void onChanged(Object object) {
        switch (this.variant) {
            default: {
                throw null;
            }
            case 0: {
                Event event = (Event)object;
                if (event != null) {
                    Object content = event.peekContent();
                    if (content != null) {
                        ApiResult result = (ApiResult)content;
                    }
                }
                return;
            }
            case 1: {
                Event event = (Event)object;
                if (event != null) {
                    Object content = event.peekContent();
                    if (content != null) {
                        List list = (List)content;
                    }
                }
                return;
            }
            // Variant 2 falls through to the code after the switch, which repeats the List steps
            // of variant 1.
            case 2: 
        }
        Event event = (Event)object;
        if (event != null) {
            Object content = event.peekContent();
            if (content != null) {
                List list = (List)content;
            }
        }
    }

    public ResultListObserver(int n) {
        this.variant = n;
    }
}
