/*
 * Read-only list over an array of enum constants that answers contains and index lookups from each
 * constant's ordinal instead of scanning. The array must therefore hold the constants in ordinal
 * order.
 */
package app.enums;

import kotlin.collections.AbstractList;

import kotlin.collections.ArraysKt;

import kotlin.enums.EnumEntries;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class EnumEntryList extends AbstractList implements EnumEntries, Serializable {
    public final Enum[] entries;

    public EnumEntryList(Enum[] entries) {
        Intrinsics.checkNotNullParameter(entries, "entries");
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
    public int getSize() {
        return this.entries.length;
    }

    public boolean containsEntry(Enum element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // Example: with entries [A, B, C], B has ordinal 1 and entries[1] is B, so the result is
        // true. A constant of another enum with ordinal 1 fails the identity test.
        return ArraysKt.getOrNull(this.entries, element.ordinal()) == element;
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
        // Throws IndexOutOfBoundsException for any index outside 0 to size minus 1.
        AbstractList.Companion.checkElementIndex$kotlin_stdlib(index, this.entries.length);
        return this.entries[index];
    }

    public int indexOfEntry(Enum element) {
        Intrinsics.checkNotNullParameter(element, "element");
        int n = element.ordinal();
        Enum enum_ = ArraysKt.getOrNull(this.entries, n);
        // An ordinal past the end makes getOrNull return null, which also ends in -1.
        if (enum_ != element) {
            n = -1;
        }
        return n;
    }

    public int lastIndexOfEntry(Enum element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // Each constant sits only at its ordinal, so the last index equals the first.
        return this.indexOf(element);
    }
}
