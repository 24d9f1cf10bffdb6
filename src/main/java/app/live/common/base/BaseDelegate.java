package app.live.common.base;

/**
 * Base of the live screens' delegates; declares no members.
 */
public abstract class BaseDelegate {
}
