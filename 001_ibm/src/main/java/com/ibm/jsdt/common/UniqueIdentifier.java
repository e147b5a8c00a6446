package com.ibm.jsdt.common;

import java.util.UUID;

/**
 * Generate and store a unique identifier.
 */
public class UniqueIdentifier {

    // CHECKSTYLE:OFF
    private static final String copyright = "(C) Copyright Example Vendor 2009.";
    // CHECKSTYLE:ON

    /** Unique identifier. */
    private String id;

    /**
     * Constructor. Generate a UUID from System.currentMillis and the common UUID generator.
     */
    public UniqueIdentifier() {
        // The id is the milliseconds, then "_", then the UUID with its hyphens replaced, for
        // example "1234_0945a6fa_ad27_479f_b36f_b5475aeaeaf2".
        StringBuilder idBuilder = new StringBuilder(String.valueOf(System.currentTimeMillis()));
        idBuilder.append("_"); // $codepro.audit.disable emptyStringTest
        /*
         * We don't need the whole UUID. In fact, having the uuid be of the form '0945a6fa-ad27-479f-b36f-b5475aeaeaf2'
         * makes our regular expressions easier if we replace '-' with something else (underbar in this case). This is
         * because '-' is a range specifier so '[a0-9]' is not the same thing as '[a09]' (which is what the person means
         * when they write '[a0-9]')
         */
        idBuilder.append(UUID.randomUUID().toString().replaceAll("-", "_"));
        // This is the only place setId is called, and setId is private, so the id never changes
        // after construction.
        setId(idBuilder.toString());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return getId();
    }

    /**
     * @return unique identifier
     */
    public String getId() {
        return id;
    }

    /**
     * @param id The id to set.
     */
    private void setId(String id) { // $codepro.audit.disable booleanMethodNamingConvention
        this.id = id;
    }
}
