/*
 * One equation of the solver: variable = constant + the sum of coefficient times variable held in
 * variables, where variable is the row's basic variable and may be null. The createRow methods
 * fill in a difference constraint with a slack term, pivot makes another variable basic by solving
 * the equation for it, and toString prints the equation. Terms enter and leave through
 * ArrayLinkedVariables.put and remove, which keep each variable's row links and usage counts.
 */
package app.solver;

import format.TextFormatter;
import util.TextJoiner;

public class ArrayRow {
    /**
     * Created with this row as owner, so variables added here are linked back to this row.
     */
    public final ArrayLinkedVariables variables;
    public float constant = 0.0f;
    public boolean simple = false;
    public SolverVariable variable = null;

    public ArrayRow(LinearSystem linearSystem) {
        this.variables = new ArrayLinkedVariables(this, linearSystem);
    }

    /**
     * Requests an error variable twice at the given strength, putting the first at +1 and the
     * second at -1; if both requests yield the same variable, the second put overwrites and only
     * -1 remains.
     */
    public final void addSingleError(VariableSource variableSource, int strength) {
        this.variables.put(variableSource.createErrorVariable(strength), 1.0f);
        this.variables.put(variableSource.createErrorVariable(strength), -1.0f);
    }

    /**
     * Fills the terms -first + second + slack with constant set to margin. A negative margin is
     * made positive and every sign flipped, so margin -5 gives constant 5 with first - second -
     * slack; margin 0 leaves constant as it was.
     */
    public final void createRowLower(SolverVariable first, SolverVariable second, SolverVariable slack, int margin) {
        boolean inverse = false;
        if (margin != 0) {
            if (margin < 0) {
                margin *= -1;
                inverse = true;
            }
            this.constant = margin;
        }
        if (!inverse) {
            this.variables.put(first, -1.0f);
            this.variables.put(second, 1.0f);
            this.variables.put(slack, 1.0f);
        } else {
            this.variables.put(first, 1.0f);
            this.variables.put(second, -1.0f);
            this.variables.put(slack, -1.0f);
        }
    }

    /**
     * Same as createRowLower except that slack enters with the opposite sign: margin 3 gives
     * constant 3 with -first + second - slack, and margin -3 gives constant 3 with first - second
     * + slack.
     */
    public final void createRowGreater(SolverVariable first, SolverVariable second, SolverVariable slack, int margin) {
        boolean inverse = false;
        if (margin != 0) {
            if (margin < 0) {
                margin *= -1;
                inverse = true;
            }
            this.constant = margin;
        }
        if (!inverse) {
            this.variables.put(first, -1.0f);
            this.variables.put(second, 1.0f);
            this.variables.put(slack, -1.0f);
        } else {
            this.variables.put(first, 1.0f);
            this.variables.put(second, -1.0f);
            this.variables.put(slack, 1.0f);
        }
    }

    /**
     * Solves the row for newVariable: the old basic variable, if any, re-enters the terms at -1,
     * newVariable's coefficient c is removed, and the constant and every remaining term are
     * divided by -c.
     */
    public final void pivot(SolverVariable newVariable) {
        SolverVariable previous = this.variable;
        if (previous != null) {
            this.variables.put(previous, -1.0f);
            this.variable = null;
        }
        // Example: coefficient -2 gives divisor = 2, so constant 6 becomes 3 and each term is halved.
        float divisor = this.variables.remove(newVariable, true) * -1.0f;
        this.variable = newVariable;
        // When divisor is 1, the row is already scaled and division is skipped.
        if (divisor == 1.0f) {
            return;
        }
        this.constant /= divisor;
        ArrayLinkedVariables arrayLinkedVariables = this.variables;
        int selectedIndex = arrayLinkedVariables.head;
        int i = 0;
        while (selectedIndex != -1 && i < arrayLinkedVariables.size) {
            arrayLinkedVariables.values[selectedIndex] = arrayLinkedVariables.values[selectedIndex] / divisor;
            selectedIndex = arrayLinkedVariables.nextIndices[selectedIndex];
            i++;
        }
    }

    @Override
    public final String toString() {
        // The left side is the basic variable, or 0 when there is none.
        String text = TextFormatter.concat(this.variable == null ? "0" : TextFormatter.newBuilder("").append(this.variable).toString(), " = ");
        boolean hasTerms;
        if (this.constant != 0.0f) {
            text = TextFormatter.newBuilder(text).append(this.constant).toString();
            hasTerms = true;
        } else {
            hasTerms = false;
        }
        int count = this.variables.size;
        // Each term walks the list twice, in getVariableAt and in the coefficient loop, so
        // printing takes quadratic time in size.
        for (int index = 0; index < count; index++) {
            if (this.variables.getVariableAt(index) != null) {
                ArrayLinkedVariables arrayLinkedVariables = this.variables;
                int selectedIndex = arrayLinkedVariables.head;
                int i = 0;
                float coefficient = 0.0f;
                while (selectedIndex != -1 && i < arrayLinkedVariables.size) {
                    if (i == index) {
                        coefficient = arrayLinkedVariables.values[selectedIndex];
                        break;
                    }
                    selectedIndex = arrayLinkedVariables.nextIndices[selectedIndex];
                    ++i;
                }
                if (coefficient != 0.0f) {
                    StringBuilder stringBuilder;
                    // A negative first term is shown as "- " with no leading space, later terms
                    // get " + " or " - ", and the coefficient is then made positive for printing.
                    if (!hasTerms) {
                        if (coefficient < 0.0f) {
                            text = TextFormatter.newBuilder(text).append("- ").toString();
                            coefficient *= -1.0f;
                        }
                    } else if (!(coefficient > 0.0f)) {
                        text = TextFormatter.newBuilder(text).append(" - ").toString();
                        coefficient *= -1.0f;
                    } else {
                        text = TextFormatter.newBuilder(text).append(" + ").toString();
                    }
                    // A coefficient of exactly 1 is left unprinted.
                    if (coefficient == 1.0f) {
                        stringBuilder = new StringBuilder();
                    } else {
                        stringBuilder = new StringBuilder();
                        stringBuilder.append(text);
                        stringBuilder.append(coefficient);
                        text = " ";
                    }
                    text = TextJoiner.join(stringBuilder, text, String.valueOf(this.variables.getVariableAt(index)));
                    hasTerms = true;
                }
            }
        }
        // With no constant and no terms the right side reads 0.0.
        if (!hasTerms) {
            text = TextFormatter.concat(text, "0.0");
        }
        return text;
    }
}
