/*
 * Declares a callback type with no methods, passed to addConnectionCallback.
 */
package livestream.connection;

public interface ConnectionCallback {
}
