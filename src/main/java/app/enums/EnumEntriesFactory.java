package app.enums;

import L9.a_2;

import S9.q_2;

public abstract class EnumEntriesFactory {

    /**
     * The list keeps this same array rather than a copy.
     */
    public static final a_2 of(Enum[] entries) {
        q_2.g(entries, "entries");
        return new EnumEntryList((Enum[])entries);
    }
}
