/*
 * run reads the whole stream into memory and then parses it. The parent's content field stays
 * null, so this run never uses it.
 */
package app.request;

import com.blockchain.explorer.R;
import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;

/**
 * A ResponseHandler whose payment request is read from a stream when it runs.
 */
public abstract class StreamResponseHandler extends ResponseHandler {
    public final InputStream is;

    public StreamResponseHandler(String contentType, InputStream is) {
        super(contentType, null);
        this.is = is;
    }

    @Override
    public void run() {
        byte[] content;
        try {
            // A read failure reports error_io instead of the payment request message, and handle
            // is not called.
            content = ByteStreams.toByteArray(is);
        } catch (IOException x) {
            onError(R.string.error_io, x.getMessage());
            return;
        }
        handle(content);
    }
}
