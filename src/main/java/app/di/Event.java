package app.di;

public class Event<T> {
    /**
     * Public and mutable: EventObserver reads and sets this flag directly instead of calling
     * getContentIfNotHandled.
     */
    public boolean handled;
    public final T content;

    public Event(T content) {
        this.content = content;
    }

    // Returns the content once and marks it handled; null once it has been handled.
    public final T getContentIfNotHandled() {
        if (handled) {
            return null;
        }
        handled = true;
        return content;
    }

    // Returns the content without marking it handled.
    public final T peekContent() {
        return content;
    }
}
