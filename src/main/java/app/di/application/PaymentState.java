/*
 * States of the send screen, from requesting a payment request through to sent or failed.
 */
package app.di.application;

public enum PaymentState {
    REQUEST_PAYMENT_REQUEST,
    INPUT,
    DECRYPTING,
    SIGNING,
    SENDING,
    SENT,
    FAILED
}
