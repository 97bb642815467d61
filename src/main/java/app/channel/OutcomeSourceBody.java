/*
 * Declares an empty class in the channel package, with no fields or methods.
 */
package app.channel;

public class OutcomeSourceBody {
}
