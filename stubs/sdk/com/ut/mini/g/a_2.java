package com.ut.mini.g;

/**
 * Stand-in for the UT analytics (com.ut.mini) event handler base class (obfuscated name): a
 * handler names the event ids it takes in a() and receives each such event in a(int, Object).
 */
public abstract class a_2 {

    /** The event ids this handler subscribes to. */
    public abstract int[] a();

    /** Handles one event with its payload. */
    public abstract void a(int eventId, Object payload);
}
