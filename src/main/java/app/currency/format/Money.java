package app.currency.format;

/**
 * Base of the money value types. It adds nothing to SerializableBase, so every amount type stays
 * Serializable.
 */
public abstract class Money extends SerializableBase {}
