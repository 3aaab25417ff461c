package interpreter.debugger;

// An entry keeps track of a value, the previously declared name and the earlier
// entry with the same name. When we undo, the earlier entry with the same name is restored.
final class Entry {
    private int value;
    private String name;
    private Entry next;
    private boolean dirty;

    /**
     * Entries start clean; only markDirty sets the watch flag, and nothing here clears it.
     */
    Entry(int v, String n, Entry e) {
        value = v;
        name = n;
        next = e;
        dirty = false;
    }

    final int getValue() {
        return value;
    }

    final String getName() {
        return name;
    }

    final Entry getNext() {
        return next;
    }

    /**
     * The argument is ignored, so this always marks the entry dirty.
     */
    final void markDirty(boolean d) {
        dirty = true;
    }

    final boolean isDirty() {
        return dirty;
    }
}
