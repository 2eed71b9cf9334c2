/*
 * Row that enters a variable with a weight chosen by its strength: 1 and any value outside 2 to 5
 * give 1, then 2 gives 1000, 3 gives 1e6, 4 gives 1e9 and 5 gives 1e12, each level 1000 times the
 * one below.
 */
package app.solver;

public final class ScaledRow extends ArrayRow {
    public ScaledRow(LinearSystem linearSystem) {
        super(linearSystem);
    }

    public final void addScaled(SolverVariable solverVariable) {
        float weight;
        int strength = solverVariable.strength;
        if (strength != 1) {
            if (strength != 2) {
                if (strength != 3) {
                    if (strength != 4) {
                        if (strength != 5) {
                            weight = 1.0f;
                        } else {
                            weight = 1.0E12f;
                        }
                    } else {
                        weight = 1.0E9f;
                    }
                } else {
                    weight = 1000000.0f;
                }
            } else {
                weight = 1000.0f;
            }
        } else {
            weight = 1.0f;
        }
        this.variables.put(solverVariable, weight);
        // Offsets the usageCount increment put makes when it inserts a new entry; put does not
        // increment when it overwrites one.
        solverVariable.usageCount--;
    }
}
