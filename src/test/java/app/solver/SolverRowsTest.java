package app.solver;

import static org.junit.Assert.*;

import org.junit.Test;

public class SolverRowsTest {
    static SolverVariable variable(int id) {
        SolverVariable v = new SolverVariable();
        v.id = id;
        return v;
    }

    /** A negative margin flips the row's signs; pivoting on b divides by its negated coefficient; goal rows scale by strength. */
    @Test
    public void rowsBuildPivotAndScale() {
        LinearSystem system = new LinearSystem(0);
        SolverVariable a = variable(1), b = variable(2), s = variable(3);
        ArrayRow row = new ArrayRow(system);
        row.createRowLower(a, b, s, -4);
        assertEquals(4f, row.constant, 0f);
        assertEquals(1f, row.variables.getValue(a), 0f);
        assertEquals(-1f, row.variables.getValue(s), 0f);
        assertTrue(b.rows.contains(row));

        row.variables.put(b, -2f);
        row.pivot(b);
        assertSame(b, row.variable);
        assertEquals(2f, row.constant, 0f);
        assertEquals(0.5f, row.variables.getValue(a), 0f);
        assertFalse(b.rows.contains(row));

        ScaledRow goal = new ScaledRow(system);
        SolverVariable strong = variable(4);
        strong.strength = 3;
        goal.addScaled(strong);
        assertEquals(1000000f, goal.variables.getValue(strong), 0f);
        assertEquals(0, strong.usageCount);
    }
}
