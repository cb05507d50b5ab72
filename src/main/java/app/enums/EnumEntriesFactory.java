/*
 * Wraps an array of enum constants as a read-only EnumEntries list that stores the array itself.
 */
package app.enums;

import kotlin.enums.EnumEntries;

import kotlin.jvm.internal.Intrinsics;

public abstract class EnumEntriesFactory {

    public static final EnumEntries of(Enum[] entries) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        return new EnumEntryList(entries);
    }
}
