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

    // Marks the content as handled and returns it, whether or not it was handled before.
    public final T getContentIfNotHandled() {
        handled = true;
        return content;
    }
}
