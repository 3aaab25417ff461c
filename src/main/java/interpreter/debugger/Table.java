/*
 * Maps variable names to stack slots with scoped shadowing. Each define pushes an Entry onto that
 * name's chain and records the previously defined name, so undo removes declarations in reverse
 * order. Dirty marks on entries flag watched variables.
 */
package interpreter.debugger;

import java.util.HashMap;
import java.util.Set;

// A hashtable for entries
//
public class Table {
    private HashMap entries = new HashMap();
    private String lastName;
    private Entry sentinel;

    public static void main(String[] args) {
        String f1 = "a";
        String f2 = "b";
        String f3 = "c";

        // Create new table
        Table sym = new Table();
        sym.sentinel = new Entry(0, null, sym.sentinel);
        sym.lastName = null;

        // Declare some variables
        sym.define(f1, 0);
        sym.define(f2, 1);
        sym.define(f3, 2);

        // Redeclaring variable 1:
        sym.define(f1, 10);

        // Undo the declarations:
        sym.undo(2); // should undo f1=10 and f3=2 at the same time

        // Redeclare variable 3
        sym.define(f3, 22);

        // undo f3 again;
        sym.undo(1);
    }

    public final int valueOf(String name) {
        Entry e = (Entry) entries.get(name);
        return e.getValue();
    }

    public final void define(String name, int value) {
        // The new entry stores the previous lastName, which forms a second chain through all
        // declarations in definition order.
        entries.put(name, new Entry(value, lastName, (Entry) entries.get(name)));
        lastName = name;
    }

    public final void undo(int count) {
        for (int i = 0; i < count; i++) {
            // count must not exceed the declarations still in scope. For example, after defining
            // a, b, c and then a again, undo(2) removes the second a (restoring a=0) and c,
            // leaving lastName as b.
            Entry e = (Entry) entries.get(lastName);
            if (e.getNext() != null) {
                entries.put(lastName, e.getNext());
            }
            else {
                entries.remove(lastName);
            }
            lastName = e.getName();
        }
    }

    public final Set names() {
        return entries.keySet();
    }

    public final void markDirty(String name) {
        Entry e = (Entry)entries.get(name);
        if (e == null) {
            return;
        }
        e.markDirty(true);
    }

    public final boolean isDirty(String name) {
        Entry e = (Entry)entries.get(name);
        if (e == null) {
            return false;
        }
        return e.isDirty();
    }
}
