package app.enums;

import F9.c_2;

import F9.o_2;

import L9.a_2;

import S9.q_2;

import java.io.Serializable;

/**
 * Lookups use ordinals, so entries must be in declaration order with one slot per constant.
 */
public final class EnumEntryList extends c_2 implements a_2, Serializable {
    public final Enum[] entries;

    public EnumEntryList(Enum[] entries) {
        q_2.g(entries, "entries");
        this.entries = entries;
    }

    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof Enum)) {
            return false;
        }
        return containsEntry((Enum)element);
    }

    @Override
    public int e() {
        return this.entries.length;
    }

    public boolean containsEntry(Enum element) {
        q_2.g(element, "element");
        // Compares by identity the entry at element's ordinal, so a constant of another enum type
        // with the same ordinal is not contained.
        return (Enum)o_2.P(this.entries, element.ordinal()) == element;
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        return this.indexOfEntry((Enum)element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        return this.lastIndexOfEntry((Enum)element);
    }

    @Override
    public Enum get(int index) {
        c_2.q.b(index, this.entries.length);
        return this.entries[index];
    }

    public int indexOfEntry(Enum element) {
        q_2.g(element, "element");
        // When entries are in declaration order, an entry's index equals its ordinal; otherwise
        // the result is -1.
        int n = element.ordinal();
        Enum enum_ = (Enum)o_2.P(this.entries, n);
        if (enum_ != element) {
            n = -1;
        }
        return n;
    }

    public int lastIndexOfEntry(Enum element) {
        q_2.g(element, "element");
        // Each constant occupies exactly one slot, so the last index equals the first.
        return this.indexOf(element);
    }
}
