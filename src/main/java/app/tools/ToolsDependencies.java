package app.tools;

import app.market.socket.ConvertorApi;

import i0.y.c.k;

import r1.b.b0;

/**
 * Pairs the convertor api with the dispatcher the conversions run on. Both must be non-null.
 */
public final class ToolsDependencies {
    public final ConvertorApi api;
    public final b0 dispatcher;

    public ToolsDependencies(ConvertorApi convertorApi, b0 dispatcher) {
        k.e(convertorApi, "api");
        k.e(dispatcher, "dispatcher");
        this.api = convertorApi;
        this.dispatcher = dispatcher;
    }
}
