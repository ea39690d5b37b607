/*
 * Error codes that turn a message into a RuntimeException prefixed with the code's name.
 */
package im.dart.boot.common.constant;

public enum DartCode {
    RECEIVED_DATA_EMPTY, NOT_IMPLEMENTED;

    public RuntimeException exception(String msg) {
        return new RuntimeException(name() + ": " + msg);
    }
}
