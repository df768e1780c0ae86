/*
 * Abstract base through which subclasses become Java-serializable.
 */
package app.currency.format;

import java.io.Serializable;

public abstract class SerializableBase implements Serializable {}
