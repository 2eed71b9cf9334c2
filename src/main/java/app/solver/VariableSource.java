package app.solver;

/** Hands out a new error variable of the given strength. */
public interface VariableSource {
    SolverVariable createErrorVariable(int strength);
}
