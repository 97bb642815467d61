/*
 * Declares an empty class in the tracking package, with no fields or methods.
 */
package app.tracking;

public class Channel {
}
