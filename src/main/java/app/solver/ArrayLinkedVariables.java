/*
 * Sparse coefficient list for one row: each entry pairs a variable id with a float, kept in three
 * parallel arrays where nextIndices chains the live slots from head in ascending id order. add
 * accumulates into a coefficient and put overwrites it; both insert new ids after the last smaller
 * id and record the link on the variable through usageCount and addToRow, which remove and clear
 * undo. Ids are turned back into variables through the SolverVariable array in system.tertiary, so
 * the system must be a kind that holds that array.
 */
package app.solver;

import java.util.Arrays;

public final class ArrayLinkedVariables {
    /**
     * Owning row, passed to addToRow and removeFromRow for every variable entered or dropped.
     */
    public final ArrayRow row;
    /**
     * Number of linked entries; every walk stops after size nodes as well as at -1.
     */
    public int size = 0;
    public final LinearSystem system;
    /**
     * The next slot is tail + 1 until the arrays fill; once full, remove moves tail onto the slot
     * it freed so the next insertion can reuse it.
     */
    public int tail;
    /**
     * Starts at 8 and doubles when no free slot remains; the three arrays are always copied to
     * this same length.
     */
    public int capacity = 8;
    /**
     * A slot holding -1 is free; remove writes -1 and the full-array search looks for it.
     */
    public int[] variableIds = new int[capacity];
    public int[] nextIndices = new int[capacity];
    public float[] values = new float[capacity];
    /**
     * -1 means the list is empty; the first insertion after that always takes slot 0.
     */
    public int head = -1;
    /**
     * Set when tail reaches the end of the arrays; from then on slots come from tail, a scan for
     * -1, or growth.
     */
    public boolean full = false;

    public ArrayLinkedVariables(ArrayRow row, LinearSystem system) {
        this.row = row;
        this.system = system;
        this.tail = head;
    }

    /**
     * Adds value to v's coefficient, creating the entry if v is absent and dropping it if the sum
     * becomes exactly 0.0f; a zero value is ignored. Example: an existing 2.5 plus -2.5 gives 0,
     * so the entry is unlinked and v.usageCount drops, and removeFromVariable decides whether v
     * also forgets this row.
     */
    public final void add(SolverVariable v, float value, boolean removeFromVariable) {
        if (value == 0.0f) {
            return;
        }
        if (head == -1) {
            head = 0;
            values[head] = value;
            variableIds[head] = v.id;
            nextIndices[head] = -1;
            v.usageCount++;
            v.addToRow(row);
            size++;
            if (!full) {
                tail++;
                if (tail >= variableIds.length) {
                    full = true;
                    tail = variableIds.length - 1;
                }
            }
            return;
        }
        // The walk covers the whole list; previousIndex ends on the last node whose id is below
        // v.id, the insertion point that keeps ids ascending.
        int selectedIndex = head;
        int previousIndex = -1;
        int i = 0;
        while (true) {
            if (selectedIndex != -1 && i < size) {
                int currentId = variableIds[selectedIndex];
                int id = v.id;
                if (currentId == id) {
                    break;
                }
                if (currentId < id) {
                    previousIndex = selectedIndex;
                }
                selectedIndex = nextIndices[selectedIndex];
                i++;
            } else {
                int index = tail + 1;
                if (full) {
                    // once the arrays were filled, reuse the slot freed last or grow
                    index = variableIds[tail] == -1 ? tail : variableIds.length;
                }
                // When the candidate lies past the end but fewer entries are live than there are
                // slots, the first slot marked -1 is taken instead of growing.
                if (index >= variableIds.length && size < variableIds.length) {
                    for (int j = 0; j < variableIds.length; j++) {
                        if (variableIds[j] == -1) {
                            index = j;
                            break;
                        }
                    }
                }
                // Growth example: capacity 8 with all 8 slots in use gives index 8, arrays copied
                // to 16, tail set to 7, and the tail++ below moves tail to 8.
                if (index >= variableIds.length) {
                    int newCapacity = capacity * 2;
                    full = false;
                    index = variableIds.length;
                    tail = index - 1;
                    values = Arrays.copyOf(values, newCapacity);
                    variableIds = Arrays.copyOf(variableIds, newCapacity);
                    nextIndices = Arrays.copyOf(nextIndices, newCapacity);
                    capacity = newCapacity;
                }
                variableIds[index] = v.id;
                values[index] = value;
                // Linking after previousIndex, or at the head when every existing id is larger,
                // keeps the ascending order.
                if (previousIndex != -1) {
                    nextIndices[index] = nextIndices[previousIndex];
                    nextIndices[previousIndex] = index;
                } else {
                    nextIndices[index] = head;
                    head = index;
                }
                v.usageCount++;
                v.addToRow(row);
                size++;
                if (!full) {
                    tail++;
                }
                if (tail >= variableIds.length) {
                    full = true;
                    tail = variableIds.length - 1;
                    return;
                }
                return;
            }
        }
        // Match found, so the value is accumulated; an exact zero unlinks the entry, and when the
        // arrays are full tail points at that slot for reuse.
        values[selectedIndex] = values[selectedIndex] + value;
        if (values[selectedIndex] == 0.0f) {
            if (selectedIndex == head) {
                head = nextIndices[selectedIndex];
            } else {
                nextIndices[previousIndex] = nextIndices[selectedIndex];
            }
            if (removeFromVariable) {
                v.removeFromRow(row);
            }
            if (full) {
                tail = selectedIndex;
            }
            v.usageCount--;
            size--;
        }
    }

    /**
     * Detaches row from every live variable and resets the pointers; the arrays keep their
     * contents and capacity, and the next insertion starts again at slot 0.
     */
    public final void clear() {
        int selectedIndex = head;
        int i = 0;
        while (selectedIndex != -1 && i < size) {
            // Ids index straight into system.tertiary; a null entry there is skipped.
            SolverVariable solverVariable = ((SolverVariable[]) system.tertiary)[variableIds[selectedIndex]];
            if (solverVariable != null) {
                solverVariable.removeFromRow(row);
            }
            selectedIndex = nextIndices[selectedIndex];
            i++;
        }
        head = -1;
        tail = -1;
        full = false;
        size = 0;
    }

    /**
     * Linear walk; an absent variable reads as 0, the same as a zero coefficient.
     */
    public final float getValue(SolverVariable v) {
        int selectedIndex = head;
        int i = 0;
        while (selectedIndex != -1 && i < size) {
            if (variableIds[selectedIndex] == v.id) {
                return values[selectedIndex];
            }
            selectedIndex = nextIndices[selectedIndex];
            i++;
        }
        return 0.0f;
    }

    /**
     * Returns the variable with the most negative coefficient among type 3 or 4 variables that are
     * neither exclude nor marked in avoid, which is indexed by id; null when none qualifies. The
     * strict test keeps the earlier, lower id on ties. Example: -1 on type 3, -3 on type 4, then
     * -3 on type 3 picks the type 4 variable.
     */
    public final SolverVariable findPivot(boolean[] avoid, SolverVariable exclude) {
        int selectedIndex = head;
        int i = 0;
        float currentValue = 0.0f;
        SolverVariable selectedVariable = null;
        while (selectedIndex != -1 && i < size) {
            float value = values[selectedIndex];
            if (value < 0.0f) {
                SolverVariable currentVariable = ((SolverVariable[]) system.tertiary)[variableIds[selectedIndex]];
                if (((avoid == null || !avoid[currentVariable.id]) && currentVariable != exclude && (currentVariable.type == 3 || currentVariable.type == 4)) && value < currentValue) {
                    currentValue = value;
                    selectedVariable = currentVariable;
                }
            }
            selectedIndex = nextIndices[selectedIndex];
            i++;
        }
        return selectedVariable;
    }

    /**
     * Returns the variable at list position index, where 0 is the lowest id, or null past the end;
     * each call walks from head.
     */
    public final SolverVariable getVariableAt(int index) {
        int selectedIndex = head;
        int i = 0;
        while (selectedIndex != -1 && i < size) {
            if (i == index) {
                return ((SolverVariable[]) system.tertiary)[variableIds[selectedIndex]];
            }
            selectedIndex = nextIndices[selectedIndex];
            i++;
        }
        return null;
    }

    /**
     * Sets the coefficient instead of adding to it, and 0 removes the entry and detaches the
     * variable. New entries follow the same slot rules as add, while overwriting an existing one
     * leaves usageCount unchanged.
     */
    public final void put(SolverVariable variable, float value) {
        if (value == 0.0f) {
            remove(variable, true);
            return;
        }
        if (head == -1) {
            head = 0;
            values[head] = value;
            variableIds[head] = variable.id;
            nextIndices[head] = -1;
            variable.usageCount++;
            variable.addToRow(row);
            size++;
            if (!full) {
                tail++;
                if (tail >= variableIds.length) {
                    full = true;
                    tail = variableIds.length - 1;
                }
            }
            return;
        }
        int selectedIndex = head;
        int previousIndex = -1;
        int i = 0;
        while (true) {
            if (selectedIndex != -1 && i < size) {
                int currentId = variableIds[selectedIndex];
                int id = variable.id;
                if (currentId == id) {
                    break;
                }
                if (currentId < id) {
                    previousIndex = selectedIndex;
                }
                selectedIndex = nextIndices[selectedIndex];
                i++;
            } else {
                int index = tail + 1;
                if (full) {
                    // once the arrays were filled, reuse the slot freed last or grow
                    index = variableIds[tail] == -1 ? tail : variableIds.length;
                }
                if (index >= variableIds.length && size < variableIds.length) {
                    for (int j = 0; j < variableIds.length; j++) {
                        if (variableIds[j] == -1) {
                            index = j;
                            break;
                        }
                    }
                }
                if (index >= variableIds.length) {
                    int newCapacity = capacity * 2;
                    full = false;
                    index = variableIds.length;
                    tail = index - 1;
                    values = Arrays.copyOf(values, newCapacity);
                    variableIds = Arrays.copyOf(variableIds, newCapacity);
                    nextIndices = Arrays.copyOf(nextIndices, newCapacity);
                    capacity = newCapacity;
                }
                variableIds[index] = variable.id;
                values[index] = value;
                if (previousIndex != -1) {
                    nextIndices[index] = nextIndices[previousIndex];
                    nextIndices[previousIndex] = index;
                } else {
                    nextIndices[index] = head;
                    head = index;
                }
                variable.usageCount++;
                variable.addToRow(row);
                size++;
                if (!full) {
                    tail++;
                }
                // Unlike add, put also marks the list full as soon as size reaches the array
                // length.
                if (size >= variableIds.length) {
                    full = true;
                }
                if (tail >= variableIds.length) {
                    full = true;
                    tail = variableIds.length - 1;
                    return;
                }
                return;
            }
        }
        values[selectedIndex] = value;
    }

    /**
     * Unlinks the variable's entry, frees its slot with -1 and returns the coefficient it held;
     * returns 0 when the list is empty or the variable is absent. ArrayRow.pivot divides by this
     * returned value.
     */
    public final float remove(SolverVariable variable, boolean removeFromVariable) {
        int selectedIndex = head;
        if (selectedIndex == -1) {
            return 0.0f;
        }
        int previousIndex = -1;
        int i = 0;
        while (selectedIndex != -1 && i < size) {
            if (variableIds[selectedIndex] == variable.id) {
                if (selectedIndex == head) {
                    head = nextIndices[selectedIndex];
                } else {
                    nextIndices[previousIndex] = nextIndices[selectedIndex];
                }
                if (removeFromVariable) {
                    variable.removeFromRow(row);
                }
                variable.usageCount--;
                size--;
                variableIds[selectedIndex] = -1;
                // When full, tail points at the freed slot so the next insertion reuses it without
                // scanning.
                if (full) {
                    tail = selectedIndex;
                }
                return values[selectedIndex];
            }
            previousIndex = selectedIndex;
            selectedIndex = nextIndices[selectedIndex];
            i++;
        }
        return 0.0f;
    }

    @Override
    public final String toString() {
        // Prints entries in id order as " -> value : variable"; an empty list gives an empty
        // string.
        int selectedIndex = head;
        String text = "";
        int i = 0;
        while (selectedIndex != -1 && i < size) {
            String entry = (text + " -> ") + values[selectedIndex] + " : ";
            text = entry + ((SolverVariable[]) system.tertiary)[variableIds[selectedIndex]];
            selectedIndex = nextIndices[selectedIndex];
            i++;
        }
        return text;
    }
}
