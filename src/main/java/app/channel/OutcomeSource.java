/*
 * Pairs a direct and an indirect outcome body in public mutable fields, and either may be null.
 */
package app.channel;

public final class OutcomeSource {
    public OutcomeSourceBody directBody;
    public OutcomeSourceBody indirectBody;


    public OutcomeSource(OutcomeSourceBody direct, OutcomeSourceBody indirect) {
        this.directBody = direct;
        this.indirectBody = indirect;
    }

    @Override
    public String toString() {
        // Both bodies go through string concatenation, so a null body prints as "null" instead of
        // failing.
        return "OSOutcomeSource{" +
                "directBody=" + directBody +
                ", indirectBody=" + indirectBody +
                '}';
    }
}
