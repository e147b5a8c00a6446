/*
 * Maps a pair of resource bundle name and bundle key to a MessagePropertySet, using one fixed
 * table grouped by bundle. Each set pairs an identifier string such as IRU10000 with two integer
 * values. A lazily created single instance builds a SearchStructure over that table, keyed on the
 * bundle/key pair. Lookups combine the caller's two strings with MessageManager.buildCompositeKey
 * and take the first matching set, either returning it or testing it against null. Token counts
 * are not kept here; they are forwarded to IRUMessageTokenAbstraction under the same composite
 * key. getMessageAbstraction must run before any lookup, because that call is what builds the
 * search structure.
 */
package com.ibm.iru.message;

import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.common.message.MessagePropertySet;
import com.ibm.jsdt.common.message.SearchStructure;

/**
 * Because the class is final, its protected members cannot be reached through a subclass, so
 * protected here acts as package access: only code in com.ibm.iru.message can call the lookups or
 * read messageAbstractions. The private constructor leaves getMessageAbstraction as the only way
 * to get an instance, and every lookup method is an instance method. So no lookup can run before
 * the constructor has filled the shared search structure.
 */
public final class IRUMessageAbstraction
{

    /**
     * The trailing NON-NLS marker tells string externalization tooling that this literal is not a
     * translatable message. It keeps the notice out of the bundles listed in RB_NAMES, the same
     * way the markers on the table entries exempt their bundle keys and identifiers.
     */
    private static final String copyright0 = "Licensed Materials - Property of Example Corp."; //$NON-NLS-1$
    private static final String copyright1 = "5724-F71 5724-J10"; //$NON-NLS-1$
    private static final String copyright2 = "(C) Copyright Example Corp. 2004, 2005 All Rights Reserved."; //$NON-NLS-1$
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    /** Global instance of myself. */
    private static IRUMessageAbstraction messageAbstraction = null;

    /** SearchStructure for messages. */
    private static SearchStructure messageAbstractionSearchStructure;

    /**
     * Each of these six constants equals the position in RB_NAMES of one bundle name, in the same
     * order: 0 is RuntimeInstallerResourcesNLS and 5 is IRUErrorMessageData. The table below
     * indexes RB_NAMES with literal numbers rather than with these constants. Reordering RB_NAMES
     * would therefore silently move table entries to a different bundle and make these constants
     * point at the wrong names.
     */
    public static final int IRU = 0;
    /**
     * Value 1 is the index of com.ibm.iru.message.MessagesNLS. In the table, that bundle's entries
     * pair a five-digit key with IRU followed by the same digits, so key 11205 goes with IRU11205.
     */
    public static final int IRUINSTALL = 1;
    /**
     * Value 2 is the index of the samplelnx bundle. Its table entries use five-digit keys and map
     * them to IRUS plus the last four digits, so key 11016 is paired with IRUS1016.
     */
    public static final int IRUSMPLLNX = 2;
    /**
     * Value 3 is the index of the samplei5os bundle. Unlike indices 2 and 4, its keys in the table
     * start with S, such as S0000 paired with IRUS0000. A lookup with the numeric key 10000 under
     * this bundle therefore finds nothing.
     */
    public static final int IRUSMPLOS400 = 3;
    /**
     * Value 4 is the index of the samplewin bundle. It shares the IRUS identifier form with index
     * 2, such as 11400 paired with IRUS1400. Entries with the same identifier under different
     * bundles do not collide, because the bundle name is part of the composite search key.
     */
    public static final int IRUSMPLWIN = 4;
    /**
     * Value 5 is the index of IRUErrorMessageData, the last RB_NAMES element. Its table entries
     * use phrase keys such as "bundle error" and map them to identifiers IRU00053 through
     * IRU00057.
     */
    public static final int DJT = 5;

    /**
     * Positions in this array are referenced by literal index throughout messageAbstractions and
     * mirrored by the int constants above. New bundle names should be appended at the end so that
     * existing indices keep their meaning. Elements 0 and 5 carry no package prefix, while
     * elements 1 to 4 are fully qualified names. Whatever string is stored here becomes part of
     * the composite key. Lookups must therefore pass exactly the same bundle string, for example
     * RB_NAMES[2], not a shortened form.
     */
    public static final String RB_NAMES[] =
    { "RuntimeInstallerResourcesNLS",
            "com.ibm.iru.message.MessagesNLS", "com.ibm.iru.samplelnx.SampleMessagesNLS",
            "com.ibm.iru.samplei5os.SampleMessagesNLS", "com.ibm.iru.samplewin.SampleMessagesNLS",
            "IRUErrorMessageData" };

    /** Message abstractions. */
    protected static final MessagePropertySet messageAbstractions[] =
    {
            new MessagePropertySet( RB_NAMES[ 1 ], "10000", 1, "IRU10000", 4 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "10001", 1, "IRU10001", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "10002", 1, "IRU10002", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "10003", 1, "IRU10003", 4 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "10004", 1, "IRU10004", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "10010", 1, "IRU10010", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "10011", 1, "IRU10011", 4 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "10015", 1, "IRU10015", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "10021", 1, "IRU10021", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "10023", 1, "IRU10023", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "10024", 1, "IRU10024", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "10025", 1, "IRU10025", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "10026", 1, "IRU10026", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "10027", 1, "IRU10027", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "10028", 1, "IRU10028", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "10029", 1, "IRU10029", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "10030", 1, "IRU10030", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "10031", 1, "IRU10031", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "10032", 1, "IRU10032", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "10033", 1, "IRU10033", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "10034", 1, "IRU10034", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "10035", 1, "IRU10035", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "10036", 1, "IRU10036", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "10037", 1, "IRU10037", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "10038", 1, "IRU10038", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "10039", 1, "IRU10039", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "10040", 1, "IRU10040", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "10041", 1, "IRU10041", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11001", 1, "IRU11001", 4 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11002", 1, "IRU11002", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11004", 1, "IRU11004", 4 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11009", 1, "IRU11009", 4 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11010", 1, "IRU11010", 4 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11014", 1, "IRU11014", 4 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11015", 1, "IRU11015", 4 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11016", 1, "IRU11016", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11017", 1, "IRU11017", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11018", 1, "IRU11018", 4 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11019", 1, "IRU11019", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11020", 1, "IRU11020", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11023", 1, "IRU11023", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11025", 1, "IRU11025", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11026", 1, "IRU11026", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11031", 1, "IRU11031", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11032", 1, "IRU11032", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11037", 1, "IRU11037", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11039", 1, "IRU11039", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11040", 1, "IRU11040", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11044", 1, "IRU11044", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11045", 1, "IRU11045", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11046", 1, "IRU11046", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11047", 1, "IRU11047", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11100", 1, "IRU11100", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11101", 1, "IRU11101", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11102", 1, "IRU11102", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11103", 1, "IRU11103", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11104", 1, "IRU11104", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11105", 1, "IRU11105", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11106", 1, "IRU11106", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11107", 1, "IRU11107", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11108", 1, "IRU11108", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11109", 1, "IRU11109", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11110", 1, "IRU11110", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11112", 1, "IRU11112", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11200", 1, "IRU11200", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11201", 1, "IRU11201", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11202", 1, "IRU11202", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11203", 1, "IRU11203", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11204", 1, "IRU11204", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11205", 1, "IRU11205", 4 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11206", 1, "IRU11206", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11207", 1, "IRU11207", 4 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11208", 1, "IRU11208", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11209", 1, "IRU11209", 4 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11210", 1, "IRU11210", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11211", 1, "IRU11211", 4 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11212", 1, "IRU11212", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11213", 1, "IRU11213", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11216", 1, "IRU11216", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11217", 1, "IRU11217", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11218", 1, "IRU11218", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11219", 1, "IRU11219", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11220", 1, "IRU11220", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11221", 1, "IRU11221", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11222", 1, "IRU11222", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11223", 1, "IRU11223", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11224", 1, "IRU11224", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11225", 1, "IRU11225", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11226", 1, "IRU11226", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11227", 1, "IRU11227", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11228", 1, "IRU11228", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11301", 1, "IRU11301", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11302", 1, "IRU11302", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11303", 1, "IRU11303", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11304", 1, "IRU11304", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11306", 1, "IRU11306", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11307", 1, "IRU11307", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11308", 1, "IRU11308", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11309", 1, "IRU11309", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11310", 1, "IRU11310", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11311", 1, "IRU11311", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11312", 1, "IRU11312", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11313", 1, "IRU11313", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11314", 1, "IRU11314", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11315", 1, "IRU11315", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11316", 1, "IRU11316", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11317", 1, "IRU11317", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11318", 1, "IRU11318", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11320", 1, "IRU11320", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11321", 1, "IRU11321", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11322", 1, "IRU11322", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11323", 1, "IRU11323", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11324", 1, "IRU11324", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11325", 1, "IRU11325", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11326", 1, "IRU11326", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11327", 1, "IRU11327", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11400", 1, "IRU11400", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11401", 1, "IRU11401", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11402", 1, "IRU11402", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11403", 1, "IRU11403", 4 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11404", 1, "IRU11404", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11405", 1, "IRU11405", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11406", 1, "IRU11406", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11407", 1, "IRU11407", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11408", 1, "IRU11408", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11409", 1, "IRU11409", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11410", 1, "IRU11410", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11411", 1, "IRU11411", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11412", 1, "IRU11412", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11500", 1, "IRU11500", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11501", 1, "IRU11501", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11502", 1, "IRU11502", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11503", 1, "IRU11503", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11504", 1, "IRU11504", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11505", 1, "IRU11505", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11506", 1, "IRU11506", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11507", 1, "IRU11507", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11508", 1, "IRU11508", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11509", 1, "IRU11509", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11510", 1, "IRU11510", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11511", 1, "IRU11511", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11512", 1, "IRU11512", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11513", 1, "IRU11513", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11514", 1, "IRU11514", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "11515", 1, "IRU11515", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "15000", 1, "IRU15000", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "15001", 1, "IRU15001", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "15002", 1, "IRU15002", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "15003", 1, "IRU15003", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "15004", 1, "IRU15004", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "15006", 1, "IRU15006", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "15007", 1, "IRU15007", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "15008", 1, "IRU15008", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "15009", 1, "IRU15009", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "15010", 1, "IRU15010", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "15011", 1, "IRU15011", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "15014", 1, "IRU15014", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "15015", 1, "IRU15015", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "15016", 1, "IRU15016", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "15027", 1, "IRU15027", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "15028", 1, "IRU15028", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "15029", 1, "IRU15029", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "15030", 1, "IRU15030", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "15031", 1, "IRU15031", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "15032", 1, "IRU15032", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "15033", 1, "IRU15033", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "15034", 1, "IRU15034", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "15035", 1, "IRU15035", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "15036", 1, "IRU15036", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "15037", 1, "IRU15037", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "15038", 1, "IRU15038", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "15039", 1, "IRU15039", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "15040", 1, "IRU15040", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "15041", 1, "IRU15041", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "15042", 1, "IRU15042", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "15043", 1, "IRU15043", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "15044", 1, "IRU15044", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "15045", 1, "IRU15045", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "15046", 1, "IRU15046", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "15047", 1, "IRU15047", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "15048", 1, "IRU15048", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "15049", 1, "IRU15049", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 1 ], "15050", 1, "IRU15050", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            
            new MessagePropertySet( RB_NAMES[ 2 ], "10000", 1, "IRUS0000", 4 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 2 ], "10001", 1, "IRUS0001", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 2 ], "10003", 1, "IRUS0003", 4 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 2 ], "10004", 1, "IRUS0004", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 2 ], "10015", 1, "IRUS0015", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 2 ], "10016", 1, "IRUS0016", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 2 ], "11016", 1, "IRUS1016", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 2 ], "11017", 1, "IRUS1017", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 2 ], "11018", 1, "IRUS1018", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 2 ], "11100", 1, "IRUS1100", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 2 ], "11200", 1, "IRUS1200", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 2 ], "11201", 1, "IRUS1201", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 2 ], "11202", 1, "IRUS1202", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 2 ], "11401", 1, "IRUS1401", 4 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 2 ], "11402", 1, "IRUS1402", 4 ), //$NON-NLS-1$ //$NON-NLS-2$

            new MessagePropertySet( RB_NAMES[ 3 ], "S0000", 1, "IRUS0000", 4 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 3 ], "S0001", 1, "IRUS0001", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 3 ], "S0003", 1, "IRUS0003", 4 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 3 ], "S0004", 1, "IRUS0004", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 3 ], "S0010", 1, "IRUS0010", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 3 ], "S0011", 1, "IRUS0011", 4 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 3 ], "S0015", 1, "IRUS0015", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 3 ], "S0016", 1, "IRUS0016", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 3 ], "S0017", 1, "IRUS0017", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 3 ], "S0025", 1, "IRUS0025", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 3 ], "S1016", 1, "IRUS1016", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 3 ], "S1017", 1, "IRUS1017", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 3 ], "S1018", 1, "IRUS1018", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 3 ], "S1019", 1, "IRUS1019", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 3 ], "S1200", 1, "IRUS1200", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 3 ], "S1201", 1, "IRUS1201", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 3 ], "S1202", 1, "IRUS1202", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 3 ], "S1203", 1, "IRUS1203", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 3 ], "S1401", 1, "IRUS1401", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 3 ], "S1402", 1, "IRUS1402", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 3 ], "S1404", 1, "IRUS1404", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 3 ], "S1405", 1, "IRUS1405", 1 ), //$NON-NLS-1$ //$NON-NLS-2$

            new MessagePropertySet( RB_NAMES[ 4 ], "10000", 1, "IRUS0000", 4 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 4 ], "10001", 1, "IRUS0001", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 4 ], "10003", 1, "IRUS0003", 4 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 4 ], "10004", 1, "IRUS0004", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 4 ], "10010", 1, "IRUS0010", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 4 ], "10012", 1, "IRUS0012", 4 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 4 ], "10013", 1, "IRUS0013", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 4 ], "10014", 1, "IRUS0014", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 4 ], "10015", 1, "IRUS0015", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 4 ], "10016", 1, "IRUS0016", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 4 ], "11018", 1, "IRUS1018", 4 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 4 ], "11020", 1, "IRUS1020", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 4 ], "11100", 1, "IRUS1100", 4 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 4 ], "11102", 1, "IRUS1102", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 4 ], "11103", 1, "IRUS1103", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 4 ], "11104", 1, "IRUS1104", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 4 ], "11200", 1, "IRUS1200", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 4 ], "11201", 1, "IRUS1201", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 4 ], "11202", 1, "IRUS1202", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 4 ], "11300", 1, "IRUS1300", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 4 ], "11301", 1, "IRUS1301", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 4 ], "11302", 1, "IRUS1302", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 4 ], "11303", 1, "IRUS1303", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 4 ], "11304", 1, "IRUS1304", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 4 ], "11305", 1, "IRUS1305", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 4 ], "11400", 1, "IRUS1400", 4 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 4 ], "11401", 1, "IRUS1401", 4 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 4 ], "11402", 1, "IRUS1402", 4 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 4 ], "11403", 1, "IRUS1403", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 4 ], "11406", 1, "IRUS1406", 1 ), //$NON-NLS-1$ //$NON-NLS-2$

            new MessagePropertySet( RB_NAMES[ 0 ], "WrongOS", 1,
                    "IRU10800", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Must have at least 1 character",
                    1, "IRU10801", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "The first character has to be a /",
                    1, "IRU10802", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Must have at least 3 characters.",
                    1, "IRU10803", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "The first letter has to be a letter",
                    1, "IRU10804", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "The second character has to be a :",
                    1, "IRU10805", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "The third character has to be a \\",
                    1, "IRU10806", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Character not allowed",
                    1, "IRU10807", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Character not allowed \\\\",
                    1, "IRU10808", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "insufficient space",
                    1, "IRU10809", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "destinationDescription",
                    1, "IRU10810", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Confirm create directory",
                    1, "IRU10811", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Character not allowed for Unix",
                    1, "IRU10812", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Character not allowed //",
                    1, "IRU10813", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "InstallFailed", 1,
                    "IRU10814", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "InstallLang", 1,
                    "IRU10815", 4 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "InstallDir", 1,
                    "IRU10816", 4 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Complete", 1,
                    "IRU10817", 4 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "MaxCharsInDestination", 1,
                    "IRU10818", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "UninstallDir", 1,
                    "IRU10819", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "UnInstall Complete", 1,
                    "IRU10820", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ProductInstalled", 1,
                    "IRU10821", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "IRNotInstalled", 1,
                    "IRU10824", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "AgentNotInstalled", 1,
                    "IRU10825", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "IncorrectIRIFixInstall",
                    1, "IRU10826", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "IncorrectAgentIFixInstall",
                    1, "IRU10827", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "IIAFixpackInstalled",
                    1, "IRU10828", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "HigherLevelFixpackInstalled",
                    1, "IRU10829", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "StopIIA", 1,
                    "IRU10830", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "DataFilesOverwritting",
                    1, "IRU10831", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ErrorBackingSomeFiles",
                    1, "IRU10832", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ErrorBackingAllFiles",
                    1, "IRU10833", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "NeedToRestoreFiles",
                    1, "IRU10834", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ErrorDuringRollback",
                    1, "IRU10835", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "RollbackPreview", 1,
                    "IRU10836", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "RollbackComplete", 1,
                    "IRU10837", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "DataFilesBackup", 1,
                    "IRU10838", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ZipFileNotFound", 1,
                    "IRU10839", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "UninstallLang", 1,
                    "IRU10840", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SourceFileCopied",
                    1, "IRU10841", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SourceFileNotCopied",
                    1, "IRU10842", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ErrorReadingRollbackFp",
                    1, "IRU10843", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ErrorReadingRollbackRb",
                    1, "IRU10844", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "NO_ADMIN_AUTHORITY_UNINSTALL_IR",
                    1, "IRU10845", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ValidTaskFileNotSpecified",
                    1, "IRU10846", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "CurrentRuntimeWithDeveloperInstalled",
                    1, "IRU10847", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "CurrentRuntimeWithoutDeveloperInstalled",
                    1, "IRU10848", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "PreviousRuntimeWithDeveloperInstalled",
                    1, "IRU10849", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "PreviousRuntimeWithoutDeveloperInstalled",
                    1, "IRU10850", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "LaterRuntimeInstalled",
                    1, "IRU10851", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "BackupSuccess", 1,
                    "IRU10852", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ErrorBackingUpWorkspace",
                    1, "IRU10853", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ForceFeaturesToInstall",
                    1, "IRU10854", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "DeployerInstallSilentUpgrade",
                    1, "IRU10855", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "DeployerInstallInteractiveUpgrade",
                    1, "IRU10856", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "InvalidRuntimeDestination",
                    1, "IRU10857", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "AgentInstallationInProgressDuringInstallation",
                    1, "IRU10858", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "IncorrectEclipseWBVer",
                    1, "IRU10859", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "NoFeaturesSelected", 1,
                    "IRU10860", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "LauncherSCPropFileNotFound",
                    1, "IRU10861", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SpacesInDestPath", 1,
                    "IRU10862", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ProductAlreadyInstalled",
                    1, "IRU10863", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ProductNotMigrated", 1,
                    "IRU10864", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Migrate Product Silent",
                    1, "IRU10865", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "InvalidProductDestination",
                    1, "IRU10866", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "DependentProgramsStillRegistered",
                    1, "IRU10867", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "RWD_Install_Error", 1,
                    "IRU10868", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "LaterVersionAlreadyInstalled",
                    1, "IRU10869", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "NewerVersionInstalled",
                    1, "IRU10870", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "InternalError", 1,
                    "IRU10871", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "CantfindApplicationServer",
                    1, "IRU10872", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ISC_CannotStart", 1,
                    "IRU10873", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "IR_ConsoleLogLocation",
                    1, "IRU10874", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ISCInstallSuccessful",
                    1, "IRU10875", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ISCNotInstalled", 1,
                    "IRU10876", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "CurrentVersionInstalled",
                    1, "IRU10879", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ISCNotInstalled", 1,
                    "IRU10880", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SecurityIsNotEnabled",
                    1, "IRU10881", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SecuritySetUsingOS",
                    1, "IRU10882", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SecuritySetUsingDB",
                    1, "IRU10883", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SecuritySetUsingLDAP",
                    1, "IRU10884", 1 ), //$NON-NLS-1$ //$NON-NLS-2$

            new MessagePropertySet( RB_NAMES[ 0 ], "ModuleSelection", 1,
                    "IRU10885", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "PortInUse", 1,
                    "IRU10886", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ErrorDeployingModule", 1,
                    "IRU10887", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "DB2NotInstalled", 1,
                    "IRU10888", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "DB2PathNotFound", 1,
                    "IRU10889", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "IRIIANotInstalled", 1,
                    "IRU10890", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "PortInUse", 1,
                    "IRU10891", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "DetailedPortInUse", 1,
                    "IRU10892", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "GenericPortInUse", 1,
                    "IRU10893", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "GenericMissingField", 1,
                    "IRU10894", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "MissingUserName", 1,
                    "IRU10895", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "MissingPassword", 1,
                    "IRU10896", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
                    
            new MessagePropertySet( RB_NAMES[ 0 ], "DB2PathChanged", 1,
                    "IRU10898", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            
            new MessagePropertySet( RB_NAMES[ 0 ], "MozillaNotFound", 1,
                    "IRU10900", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "RestartISC", 1,
                    "IRU10901", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            
            new MessagePropertySet( RB_NAMES[ 0 ], "OlderVersionInstalled",
                    1, "IRU10902", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ConsoleHostnameInvalid", 1,
                    "IRU10904", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "CertificateCreationFailed", 1,
                    "IRU10905", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "JaasLogonServiceInstallationFailed",
                    1, "IRU10906", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SourceFileNotFound",
                    1, "IRU10907", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "InvalidEclipseWBDest",
                    1, "IRU10908", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ErrorDeployingDBModule",
            1, "IRU10909", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "InstallSuccessfull",
                    1, "IRU10910", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "InstallFailed",
                    1, "IRU10911", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "EWAS_WIN_API_NO_ADMIN_AUTHORITY",
                    1, "IRU10912", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "UserPasswordMismatch",
                    1, "IRU10913", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "GenericInvalidData",
                    1, "IRU10914", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "DB2PathMismatch",
                    1, "IRU10915", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "AgentNotRemoved", 1,
                    "IRU10916", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "MissingDestination", 1,
                    "IRU10917", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "DifferentDestinationUsed",
                    1, "IRU10918", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            
            new MessagePropertySet( RB_NAMES[ 0 ], "SpecifyDir", 1,
                    "IRU10920", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "EwasNotStarted", 1,
                    "IRU10921", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ConsoleAgentNotStarted", 1,
                    "IRU10922", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ISCInstallFailed", 1,
                    "IRU10923", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            
            new MessagePropertySet( RB_NAMES[ 0 ], "MissingLicense",
                    1, "IRU10924", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ProdNotInstalled", 1,
                    "IRU10925", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            
            new MessagePropertySet( RB_NAMES[ 0 ], "GENERIC_WIN_API_NO_ADMIN_AUTHORITY",
                    1, "IRU10926", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "GENERIC_NO_ROOT_AUTHORITY",
                    1, "IRU10927", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SERVER_STOPED_SUCCESS",
                    1, "IRU10928", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SERVER_STOPED_FAILED",
                    1, "IRU10929", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SERVER_STARTED_SUCCESS",
                    1, "IRU10930", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SERVER_STARTED_FAILED",
                    1, "IRU10931", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "DB2MEPortsMayHaveChanged",
                    1, "IRU10932", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ConsoleAgentConfigurationIgnored",
                    1, "IRU10933", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "DatabaseModuleAlreadyDeployed",
                    1, "IRU10934", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            
            new MessagePropertySet( RB_NAMES[ 0 ], "ErrorReplacingDBModule",
                    1, "IRU10935", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ErrorRemovingDBModule",
                    1, "IRU10936", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ChooseSolutionLauncherOrStandardInstallPanelLabel",
                    1, "ChooseSolutionLauncherOrStandardInstallPanelLabel", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ConsoleAgent",
                    1, "ConsoleAgent", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "IBMMiddlewareInstallationPreinstallSummaryText",
                    1, "IBMMiddlewareInstallationPreinstallSummaryText", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "CustomIHSPresummaryMessage",
                    1, "CustomIHSPresummaryMessage", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "CustomIHSSummaryMessage",
                    1, "CustomIHSSummaryMessage", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Embedded_WAS",
                    1, "Embedded_WAS", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "NoFeaturesToUpdate",
                    1, "IRU10937", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "PPAInstallFinished",
                    1, "PPAInstallFinished", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "PPATitle",
                    1, "PPATitle", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SelectEclipseProductRationalInstalled",
                    1, "SelectEclipseProductRationalInstalled", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "WASExpress",
                    1, "WASExpress", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "WaitWhileDeveloperConfigured",
                    1, "WaitWhileDeveloperConfigured", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "DeveloperWillBeInstalled",
                    1, "IRU10938", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "FixedRuntimeWithDeveloperInstalledAndNotAllMiddleware",
                    1, "IRU10939", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "FixpackAlreadyInstalled",
                    1, "IRU10940", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "RollbackToPreviousInstance",
                    1, "IRU10941", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "FixpackShouldBeReinstalled",
                    1, "IRU10942", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "KeyInvalidCharacter",
                    1, "IRU10943", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "InvalidTaskFileExtension",
                    1, "IRU10944", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "USER_WIN_API_NO_ADMIN_AUTHORITY",
                    1, "IRU10945", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SystemUserDoesNotExist",
                    1, "IRU10946", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "InvalidHostname",
                    1, "IRU10947", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ModuleAlreadyDeployed",
                    1, "IRU10948", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ProductStarted",
                    1, "IRU10949", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ConsolePluginUninstallFailed",
                    1, "IRU10950", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ConditionFailed",
                    1, "IRU10951", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ReturnCode",
                    1, "IRU10952", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ProcessOutput",
                    1, "IRU10953", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ModuleSelectionUninstall",
                    1, "IRU10954", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "NoWASMgmtExtInstalledForThisInstance",
                    1, "IRU10955", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "DB2MgmtExtNotInstalled",
                    1, "IRU10956", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ConsoleAgentNotInstalled",
                    1, "IRU10957", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "MustSelectComponentSilentFP",
                    1, "IRU10958", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "MustSelectComponentSilentRB",
                    1, "IRU10959", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "MustSpecifyUserIdAndPasswordSilentInstall",
                    1, "IRU10960", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "MustSpecifyUserIdAndPasswordSilentRollback",
                    1, "IRU10961", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "WASDoesNotNeedToBeUpdated",
                    1, "IRU10962", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "WASDoesNotNeedToBeRolledBack",
                    1, "IRU10963", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "WASLocationInvalid",
                    1, "IRU10964", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ConsoleSmartFixpackPostSummaryEntry",
                    1, "IRU10965", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ConsoleSmartRollbackPostSummaryEntry",
                    1, "IRU10966", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "NoRollbacksNeeded",
                    1, "IRU10967", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "FixPackOverallInfo",
                    1, "IRU10968", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "RollBackOverallInfo",
                    1, "IRU10969", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ConsoleRunningCheckFixPack",
                    1, "IRU10970", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ConsoleRunningCheckRollback",
                    1, "IRU10971", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ConsoleWrongUserIDPassword",
                    1, "IRU10972", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ErrorReplacingModule",
                    1, "IRU10973", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ErrorRemovingModule",
                    1, "IRU10974", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "RuntimeInstalled",
                    1, "IRU10975", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "UpgradeVersion",
                    1, "IRU10976", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "InvalidLocaleSpecified",
                    1, "IRU10977", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ComputerLocaleNotSupported",
                    1, "IRU10978", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "MissingInstallFolder",
                    1, "IRU10980", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "MissingInstallResourceslog",
                    1, "IRU10981", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Upgrade silent fail",
                    1, "IRU18000", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Upgrade silent",
                    1, "IRU18001", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "CAValidPortFound",
                    1, "IRU18002", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SOAPPortFound",
                    1, "IRU18003", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Path must have at least 1 character",
                    1, "IRU18004", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "InvalidSolutionLauncherTemp",
                    1, "IRU18005", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "InvalidSolutionLauncherPreferredTemp",
                    1, "IRU18006", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "NoUpgradesNeeded",
                    1, "IRU18007", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "RACNotStarted",
                    1, "IRU18008", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "RACPreReqNotFound",
                    1, "IRU18009", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ExistingRACfound",
                    1, "IRU18010", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "NoCmdsSpecified",
                    1, "IRU18011", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ImproperCAUserForIDS",
                    1, "IRU18012", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "LaterSATInstalled",
                    1, "IRU18013", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "LaterSATversionWODeveloper",
                    1, "IRU18014", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SATversionWODeveloper",
                    1, "IRU18015", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SATInstalled",
                    1, "IRU18016", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "DeveloperSATWillBeInstalled",
                    1, "IRU18017", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "CurrentRuntimeWithSATDeveloperInstalled",
                    1, "IRU18018", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "CurrentRuntimeWithoutSATDeveloperInstalled",
                    1, "IRU18019", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "IncorrectEclipseSATVer",
                    1, "IRU18020", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "CannotDetermineCAUserRights",
                    1, "IRU18021", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "StopInstallPanelTitle" , 1, "ISMP0001" , 4), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "About shortcut" , 1, "About shortcut" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Agent Installer" , 1, "Agent Installer" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Agent Title" , 1, "Agent Title" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Agent Uninstaller" , 1, "Agent Uninstaller" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "AgentTitle" , 1, "AgentTitle" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "BrowserButton" , 1, "BrowserButton" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "CheckWorkbench" , 1, "CheckWorkbench" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Console Installer" , 1, "Console Installer" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Console Title" , 1, "Console Title" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Console Uninstaller" , 1, "Console Uninstaller" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ConsoleAgentTitle" , 1, "ConsoleAgentTitle" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ConsoleTitle" , 1, "ConsoleTitle" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ConsoleTitleWithoutVersion" , 1, "ConsoleTitleWithoutVersion" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "CreateDirectoryResponseDoc" , 1, "CreateDirectoryResponseDoc" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "CreateDirectoryResponseTitle" , 1, "CreateDirectoryResponseTitle" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "CreateKeyPasswordDoc" , 1, "CreateKeyPasswordDoc" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "CreateKeyPasswordTitle" , 1, "CreateKeyPasswordTitle" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Custom Install" , 1, "Custom Install" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Custom Install Desc" , 1, "Custom Install Desc" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "DB2MgmtExt Installer" , 1, "DB2MgmtExt Installer" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "DB2MgmtExt Title" , 1, "DB2MgmtExt Title" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "DB2MgmtExt Uninstaller" , 1, "DB2MgmtExt Uninstaller" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Deployer Install" , 1, "Deployer Install" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Deployer Install Desc" , 1, "Deployer Install Desc" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Doc folder" , 1, "Doc folder" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "EclipseProductsDoc" , 1, "EclipseProductsDoc" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "EclipseProductsTitle" , 1, "EclipseProductsTitle" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "EmptyEclipseDir" , 1, "EmptyEclipseDir" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "EmptyEclipseDirTitle" , 1, "EmptyEclipseDirTitle" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Error" , 1, "Error" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ErrorBackingFiles_Approve" , 1, "ErrorBackingFiles_Approve" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ErrorBackingFiles_Disapprove" , 1, "ErrorBackingFiles_Disapprove" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Express Title" , 1, "Express Title" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ExpressProductName" , 1, "ExpressProductName" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "FeatureSelectionHeading" , 1, "FeatureSelectionHeading" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "First Steps" , 1, "First Steps" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "FixPackAgent" , 1, "FixPackAgent" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "FixPackIR" , 1, "FixPackIR" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "IBM MidMarket Runtime" , 1, "IBM MidMarket Runtime" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "IHSMgmtExt Installer" , 1, "IHSMgmtExt Installer" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "IHSMgmtExt Title" , 1, "IHSMgmtExt Title" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "IHSMgmtExt Uninstaller" , 1, "IHSMgmtExt Uninstaller" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "IIAServiceInputPanelPasswordDoc" , 1, "IIAServiceInputPanelPasswordDoc" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "IIAServiceInputPanelPasswordTitle" , 1, "IIAServiceInputPanelPasswordTitle" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "IIAServiceInputPanelUsernameDoc" , 1, "IIAServiceInputPanelUsernameDoc" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "IIAServiceInputPanelUsernameTitle" , 1, "IIAServiceInputPanelUsernameTitle" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "InstallLogEntry" , 1, "InstallLogEntry" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "InstallRWD" , 1, "InstallRWD" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "InstallRWDLabel" , 1, "InstallRWDLabel" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "InstallingRWD" , 1, "InstallingRWD" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "KeyGenerationTitle" , 1, "KeyGenerationTitle" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "LaunchFirstSteps" , 1, "LaunchFirstSteps" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "License shortcut" , 1, "License shortcut" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "LinuxDeploymentPackages" , 1, "LinuxDeploymentPackages" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "LinuxSampleWorkspace" , 1, "LinuxSampleWorkspace" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "LogLocation" , 1, "LogLocation" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "MMR Docs" , 1, "MMR Docs" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "MMR Installer" , 1, "MMR Installer" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "MMR Uninstaller" , 1, "MMR Uninstaller" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Migrate Product" , 1, "Migrate Product" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "MigrationResponseDoc" , 1, "MigrationResponseDoc" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "MigrationResponseTitle" , 1, "MigrationResponseTitle" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "NeedToRestoreFiles_Approve" , 1, "NeedToRestoreFiles_Approve" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "NeedToRestoreFiles_Disapprove" , 1, "NeedToRestoreFiles_Disapprove" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "NoEclipseSelected" , 1, "NoEclipseSelected" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "NoEclipseSelectedTitle" , 1, "NoEclipseSelectedTitle" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "OS400DeploymentPackages" , 1, "OS400DeploymentPackages" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "PluginToEclipse" , 1, "PluginToEclipse" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "PowerLinuxDeploymentPackages" , 1, "PowerLinuxDeploymentPackages" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Product Installer" , 1, "Product Installer" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Product Title" , 1, "Product Title" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Product Uninstaller" , 1, "Product Uninstaller" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ProductService" , 1, "ProductService" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "RemoveExistingResponseDoc" , 1, "RemoveExistingResponseDoc" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "RemoveExistingResponseTitle" , 1, "RemoveExistingResponseTitle" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "RemoveModifiedResponseDoc" , 1, "RemoveModifiedResponseDoc" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "RemoveModifiedResponseTitle" , 1, "RemoveModifiedResponseTitle" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ReplaceExistingResponseDoc" , 1, "ReplaceExistingResponseDoc" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ReplaceExistingResponseTitle" , 1, "ReplaceExistingResponseTitle" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ReplaceNewerResponseDoc" , 1, "ReplaceNewerResponseDoc" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ReplaceNewerResponseTitle" , 1, "ReplaceNewerResponseTitle" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "RequiredSpace" , 1, "RequiredSpace" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "RollbackInstallLogEntry" , 1, "RollbackInstallLogEntry" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "RollbackTitle" , 1, "RollbackTitle" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "RollbackWelcome" , 1, "RollbackWelcome" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "RunLevelsDoc" , 1, "RunLevelsDoc" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "RunLevelsTitle" , 1, "RunLevelsTitle" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Runtime Installer" , 1, "Runtime Installer" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Runtime Title" , 1, "Runtime Title" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Runtime Uninstaller" , 1, "Runtime Uninstaller" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "RuntimeDeploymentWizardOnlyFeaturePanelText" , 1, "RuntimeDeploymentWizardOnlyFeaturePanelText" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "RuntimeTitle" , 1, "RuntimeTitle" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "RuntimeTypicalAndCustomFeaturePanelText" , 1, "RuntimeTypicalAndCustomFeaturePanelText" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SEPlugin" , 1, "SEPlugin" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SelectEclipseProduct" , 1, "SelectEclipseProduct" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SilentInstallDoc" , 1, "SilentInstallDoc" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SilentInstallTitle" , 1, "SilentInstallTitle" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SkipCreateKeyDoc" , 1, "SkipCreateKeyDoc" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Solution Developer" , 1, "Solution Developer" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SolutionDeveloperNotConfiguredPanelLabel" , 1, "SolutionDeveloperNotConfiguredPanelLabel" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SolutionDeveloperNotConfiguredPanelRadio1" , 1, "SolutionDeveloperNotConfiguredPanelRadio1" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SolutionDeveloperNotConfiguredPanelRadio2" , 1, "SolutionDeveloperNotConfiguredPanelRadio2" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Start Sol Deployer" , 1, "Start Sol Deployer" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "StopInstallPanelTitle" , 1, "StopInstallPanelTitle" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "TempSpaceError" , 1, "TempSpaceError" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Typical Install" , 1, "Typical Install" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Typical Install Desc" , 1, "Typical Install Desc" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "TypicalTextDisplay" , 1, "TypicalTextDisplay" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "UndetectedEclipse" , 1, "UndetectedEclipse" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Warning" , 1, "Warning" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "WindowsDeploymentPackages" , 1, "WindowsDeploymentPackages" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "WindowsSampleWorkspace" , 1, "WindowsSampleWorkspace" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Workspace" , 1, "Workspace" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "backupLocation" , 1, "backupLocation" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "freeSpace" , 1, "freeSpace" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "no" , 1, "no" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "shutdown infocenter" , 1, "shutdown infocenter" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "yes" , 1, "yes" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "DB2MgmtExtWithoutTitle" , 1, "DB2MgmtExtWithoutTitle" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "IBMMiddlewareInstallationOption" , 1, "IBMMiddlewareInstallationOption" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "IHSMgmtExtWithoutTitle" , 1, "IHSMgmtExtWithoutTitle" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "MgmtExt Installer" , 1, "MgmtExt Installer" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "MgmtExt Uninstaller" , 1, "MgmtExt Uninstaller" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ProductStarted" , 1, "ProductStarted" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "RuntimeInstallationModeDoc" , 1, "RuntimeInstallationModeDoc" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "RuntimeInstallationModeTitle" , 1, "RuntimeInstallationModeTitle" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "RuntimeInstallationOption" , 1, "RuntimeInstallationOption" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "WASMgmtExt Title" , 1, "WASMgmtExt Title" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "WAS_RESTART_MESSAGE" , 1, "WAS_RESTART_MESSAGE" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ProductFixPack" , 1, "ProductFixPack" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "PPAInstallProgress1" , 1, "PPAInstallProgress1" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "PPAInstallProgress2" , 1, "PPAInstallProgress2" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SelectFeaturesToAdd" , 1, "SelectFeaturesToAdd" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "FilesInstalledInSubfolder" , 1, "FilesInstalledInSubfolder" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SeeLogFileForDetails" , 1, "SeeLogFileForDetails" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "UserIdPasswordTitle" , 1, "UserIdPasswordTitle" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "UseTheInstalled" , 1, "UseTheInstalled" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            
            new MessagePropertySet( RB_NAMES[ 0 ], "ADMIN_USER_CREATION_FAILED" , 1, "ADMIN_USER_CREATION_FAILED" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ADTInstallFinished" , 1, "ADTInstallFinished" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ADTInstallProgress1" , 1, "ADTInstallProgress1" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ADTInstallProgress2" , 1, "ADTInstallProgress2" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ADTInstallationPreinstallSummaryText" , 1, "ADTInstallationPreinstallSummaryText" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ADTSelectionLabel" , 1, "ADTSelectionLabel" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ADTTitle" , 1, "ADTTitle" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "AbortedInstallation" , 1, "AbortedInstallation" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "About" , 1, "About" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "AtLeastOneCheckBox" , 1, "AtLeastOneCheckBox" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "AtLeastOneInstallSelection" , 1, "AtLeastOneInstallSelection" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "BackingUpWorkspaceFiles" , 1, "BackingUpWorkspaceFiles" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "BlankField" , 1, "BlankField" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ByPass" , 1, "ByPass" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "CANNOT_INSTALL_SCRIPT" , 1, "CANNOT_INSTALL_SCRIPT" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ConsoleAgentFixpackTitle" , 1, "ConsoleAgentFixpackTitle" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ConsoleAgentTitleVpd" , 1, "ConsoleAgentTitleVpd" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ConsoleSmartCommonEntry" , 1, "ConsoleSmartCommonEntry" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ConsoleSmartFixPackWelcome" , 1, "ConsoleSmartFixPackWelcome" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ConsoleSmartFixpackPreviewEntry" , 1, "ConsoleSmartFixpackPreviewEntry" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ConsoleSmartFixpackPreviewPostText" , 1, "ConsoleSmartFixpackPreviewPostText" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ConsoleSmartFixpackTitle" , 1, "ConsoleSmartFixpackTitle" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ConsoleSmartRollbackPreviewEntry" , 1, "ConsoleSmartRollbackPreviewEntry" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ConsoleSmartRollbackPreviewPostText" , 1, "ConsoleSmartRollbackPreviewPostText" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ConsoleSmartRollbackTitle" , 1, "ConsoleSmartRollbackTitle" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ConsoleSmartRollbackWelcome" , 1, "ConsoleSmartRollbackWelcome" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ConsoleTitleNoTranslation" , 1, "ConsoleTitleNoTranslation" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Creatingkeys" , 1, "Creatingkeys" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "CustomIDSPresummaryMessage" , 1, "CustomIDSPresummaryMessage" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "CustomIDSSummaryMessage" , 1, "CustomIDSSummaryMessage" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "DB2MgmtExtFixpackTitle" , 1, "DB2MgmtExtFixpackTitle" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "DeployerSATInstallDesc" , 1, "DeployerSATInstallDesc" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "DetectedComponents" , 1, "DetectedComponents" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ERComponentsTitle" , 1, "ERComponentsTitle" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ErrorReadingLicenseFile" , 1, "ErrorReadingLicenseFile" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "GB" , 1, "GB" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "GENERIC_SERVICE_INSTALL_ERROR" , 1, "GENERIC_SERVICE_INSTALL_ERROR" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "GET_CURRENT_RUNLEVEL_FAILED" , 1, "GET_CURRENT_RUNLEVEL_FAILED" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Header" , 1, "Header" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Help" , 1, "Help" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "IBM Installation Agent" , 1, "IBM Installation Agent" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "IBMDevToolsOption" , 1, "IBMDevToolsOption" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "IDSMgmtExt Title" , 1, "IDSMgmtExt Title" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "IDSMgmtExtWithoutTitle" , 1, "IDSMgmtExtWithoutTitle" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "IIA First Steps" , 1, "IIA First Steps" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "IIA Log" , 1, "IIA Log" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "IIA Uninstall" , 1, "IIA Uninstall" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "IIA v3.0" , 1, "IIA v3.0" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "IIAFixpackTitle" , 1, "IIAFixpackTitle" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "IIARollbackTitle" , 1, "IIARollbackTitle" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "IIAService" , 1, "IIAService" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "INF_FILE_WRITE_FAILED" , 1, "INF_FILE_WRITE_FAILED" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "INVALID_HOME_DIRECTORY" , 1, "INVALID_HOME_DIRECTORY" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "INVALID_RUN_LEVEL_SET" , 1, "INVALID_RUN_LEVEL_SET" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "InstallIESDescription" , 1, "InstallIESDescription" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "InstallIESLabel" , 1, "InstallIESLabel" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "InstallService" , 1, "InstallService" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "InstallUpgradesFor" , 1, "InstallUpgradesFor" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "InvalidAgentDestination" , 1, "InvalidAgentDestination" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "InvalidUserNameCharacters" , 1, "InvalidUserNameCharacters" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Key Manager" , 1, "Key Manager" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "KeyCreated" , 1, "KeyCreated" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "KeyNotCreated" , 1, "KeyNotCreated" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "LINK_CREATION_FAILED" , 1, "LINK_CREATION_FAILED" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Label1" , 1, "Label1" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Label2" , 1, "Label2" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "LabelPass1" , 1, "LabelPass1" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "LabelPass2" , 1, "LabelPass2" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "LabelPassword" , 1, "LabelPassword" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "LabelRunLevel" , 1, "LabelRunLevel" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "LabelUserID" , 1, "LabelUserID" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "LabelUserName" , 1, "LabelUserName" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "License Agreement" , 1, "License Agreement" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "LicenseFilesNotFound" , 1, "LicenseFilesNotFound" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "MB" , 1, "MB" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Message1" , 1, "Message1" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Message2" , 1, "Message2" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "MgmtExtUninstall" , 1, "MgmtExtUninstall" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "MiddlewareSelectionLabel" , 1, "MiddlewareSelectionLabel" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "MiddlewareSelectionPanel" , 1, "MiddlewareSelectionPanel" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Migrate agent" , 1, "Migrate agent" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "MissingInstallResources" , 1, "MissingInstallResources" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "MissingInstallResourcesCancel" , 1, "MissingInstallResourcesCancel" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "MissingInstallResourcesEclipse" , 1, "MissingInstallResourcesEclipse" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "MoreThan20Characters" , 1, "MoreThan20Characters" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "MustSelectComponent" , 1, "MustSelectComponent" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "NO_ADMIN_AUTHORITY_UNINSTALL" , 1, "NO_ADMIN_AUTHORITY_UNINSTALL" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "NO_SERVICE_START_FOR_LEVEL" , 1, "NO_SERVICE_START_FOR_LEVEL" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "NULL_RUNLEVEL" , 1, "NULL_RUNLEVEL" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "NULL_WINDOWS_USERID" , 1, "NULL_WINDOWS_USERID" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "NoSpaceAllowed" , 1, "NoSpaceAllowed" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "NotAdminUser" , 1, "NotAdminUser" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "OEMSelectionLabel" , 1, "OEMSelectionLabel" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "OEMSelectionWOutDeveloperLabel" , 1, "OEMSelectionWOutDeveloperLabel" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "OneAndOnlyOne" , 1, "OneAndOnlyOne" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "OneClickLicenseCounter" , 1, "OneClickLicenseCounter" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "Overview" , 1, "Overview" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "PassMessage1" , 1, "PassMessage1" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "PassMessage2" , 1, "PassMessage2" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "RAC" , 1, "RAC" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "RC_FILE_NOT_FOUND" , 1, "RC_FILE_NOT_FOUND" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "RWDAlreadyInUse" , 1, "RWDAlreadyInUse" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "RWDExtractStatusText" , 1, "RWDExtractStatusText" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "RegistryUpdated" , 1, "RegistryUpdated" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "RollBackUpgradesFor" , 1, "RollBackUpgradesFor" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "RollbackComponents" , 1, "RollbackComponents" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SAT" , 1, "SAT" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SAT Installer" , 1, "SAT Installer" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SAT Title" , 1, "SAT Title" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SAT Uninstaller" , 1, "SAT Uninstaller" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SATInstallationOption" , 1, "SATInstallationOption" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SATSolutionDeveloperNotConfiguredPanelLabel" , 1, "SATSolutionDeveloperNotConfiguredPanelLabel" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SATSolutionDeveloperNotConfiguredPanelRadio1" , 1, "SATSolutionDeveloperNotConfiguredPanelRadio1" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SATTitle" , 1, "SATTitle" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SCRIPT_REMOVAL_ERROR" , 1, "SCRIPT_REMOVAL_ERROR" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SERVICES_KEY_REMOVAL_FAILED" , 1, "SERVICES_KEY_REMOVAL_FAILED" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SERVICE_FAILURE" , 1, "SERVICE_FAILURE" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SERVICE_SUCCESS" , 1, "SERVICE_SUCCESS" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "START_SERVICE_FAILED" , 1, "START_SERVICE_FAILED" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "STOP_SERVICE_FAILED" , 1, "STOP_SERVICE_FAILED" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SYMLINK_REMOVAL_ERROR" , 1, "SYMLINK_REMOVAL_ERROR" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SelectEclipseDescription" , 1, "SelectEclipseDescription" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SelectEclipseLabel" , 1, "SelectEclipseLabel" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SolutionDeveloperInstalled" , 1, "SolutionDeveloperInstalled" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SolutionSATDeveloper" , 1, "SolutionSATDeveloper" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SpecifyDirTitle" , 1, "SpecifyDirTitle" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "StepXofY" , 1, "StepXofY" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "SystemRequirement" , 1, "SystemRequirement" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "TempDirNotCreated" , 1, "TempDirNotCreated" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "TypicalSATInstallDesc" , 1, "TypicalSATInstallDesc" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "UNINSTALL_SERVICE_SUCCESS" , 1, "UNINSTALL_SERVICE_SUCCESS" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "UNRECOGNIZED_PLATFORM" , 1, "UNRECOGNIZED_PLATFORM" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "UninstallAdditionalConsoleComponents" , 1, "UninstallAdditionalConsoleComponents" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "UninstallConsoleConfiguration" , 1, "UninstallConsoleConfiguration" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "UninstallService" , 1, "UninstallService" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "UnixServiceInputHeader" , 1, "UnixServiceInputHeader" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "UserIdPasswordRequired" , 1, "UserIdPasswordRequired" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "UserIdPasswordRequiredRollback" , 1, "UserIdPasswordRequiredRollback" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "UserNamePaswordMissMatch" , 1, "UserNamePaswordMissMatch" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "UserSelection" , 1, "UserSelection" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "ValidDirectoryForSolutionFileNotSpecified" , 1, "ValidDirectoryForSolutionFileNotSpecified" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "WASInstanceLabel" , 1, "WASInstanceLabel" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "WASMgmtExtFixpackTitle" , 1, "WASMgmtExtFixpackTitle" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "WASMgmtExtWithoutTitle" , 1, "WASMgmtExtWithoutTitle" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "WASSecurityCheckboxLabel" , 1, "WASSecurityCheckboxLabel" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "WIN98_SERVICE_REGISTER_FAILED" , 1, "WIN98_SERVICE_REGISTER_FAILED" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "WIN_API_CHANGE_SERVICE_FAILED" , 1, "WIN_API_CHANGE_SERVICE_FAILED" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "WIN_API_SCM_CONNECT_FAILED" , 1, "WIN_API_SCM_CONNECT_FAILED" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "WIN_API_SERVICE_EXISTS" , 1, "WIN_API_SERVICE_EXISTS" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "WinServiceInputHeader" , 1, "WinServiceInputHeader" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "agent installed silent" , 1, "agent installed silent" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "eclipseAlreadyInUse" , 1, "eclipseAlreadyInUse" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "isAgentInstalled_agent" , 1, "isAgentInstalled_agent" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "loadDeployer" , 1, "loadDeployer" , 1), //$NON-NLS-1$ //$NON-NLS-2$
            new MessagePropertySet( RB_NAMES[ 0 ], "missingSolutionsFile" , 1, "missingSolutionsFile" , 1), //$NON-NLS-1$ //$NON-NLS-2$
             // IRUErrorMessageData
             new MessagePropertySet( RB_NAMES[ 5 ], "token error", 1,
             "IRU00053", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
             new MessagePropertySet( RB_NAMES[ 5 ], "abstraction key error", 1,
             "IRU00054", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
             new MessagePropertySet( RB_NAMES[ 5 ], "bundle key error", 1,
             "IRU00055", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
             new MessagePropertySet( RB_NAMES[ 5 ], "bundle error", 1,
             "IRU00056", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
             new MessagePropertySet( RB_NAMES[ 5 ], "token abstraction error",
             1, "IRU00057", 1 ), //$NON-NLS-1$ //$NON-NLS-2$
    };

    /**
     * Search structures must be initialized.
     */
    private IRUMessageAbstraction()
    {
        // Builds the shared search structure over the entire messageAbstractions table. The
        // composite key is built from the names resourceBundle and resourceBundleKey, in that
        // order. Lookups later build their key from real values in the same bundle-then-key order,
        // so the two orders must stay aligned. The field is static but assigned here in an
        // instance constructor, so it stays null until getMessageAbstraction creates the instance.
        // The table holds some bundle/key pairs twice. For example, PortInUse under RB_NAMES[0]
        // appears with IRU10886 and with IRU10891, so getFirstPropertySet returns only one set for
        // that pair.
        messageAbstractionSearchStructure = new SearchStructure( messageAbstractions, MessageManager
                .buildCompositeKey( "resourceBundle", "resourceBundleKey" ), true ); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Helper method, allows all classes to get the abstraction.
     * 
     * @return IRUMessageAbstraction
     */
    protected static IRUMessageAbstraction getMessageAbstraction()
    {
        // Creation waits until the first call, so the search structure over several hundred table
        // entries is built only when a message is first needed. After that, the non-null field
        // short-circuits this test.
        if ( messageAbstraction == null )
        {
            // Calling the private constructor is the step that assigns
            // messageAbstractionSearchStructure. Skipping it would leave every lookup below
            // reading a null structure.
            messageAbstraction = new IRUMessageAbstraction();
        }
        // Every call after the first returns this same instance. Its lookups all read the one
        // static search structure built during that first construction.
        return messageAbstraction;
    }

    /**
     * Returns the message property set if exist else null.
     * 
     * @param resourceBundle
     * @param resourceBundleKey
     * @return MessagePropertySet
     */
    protected MessagePropertySet getMessagePropertySet( String resourceBundle, String resourceBundleKey )
    {
        // Turns the two strings into the composite key array with the same helper the constructor
        // used, then delegates to the array overload. For example,
        // getMessagePropertySet(RB_NAMES[1], "10000") looks for the entry whose bundle is
        // com.ibm.iru.message.MessagesNLS and whose key is 10000, which the table pairs with
        // IRU10000. Passing the arguments in swapped order builds a different key and finds no
        // match.
        return getMessagePropertySet(
                MessageManager.buildCompositeKey( resourceBundle, resourceBundleKey ) );
    }

    /**
     * Returns the first message property set matching the composite key, or null.
     * 
     * @param keys
     * @return MessagePropertySet
     */
    protected MessagePropertySet getMessagePropertySet( String[] keys )
    {
        // The structure was filled from messageAbstractions alone, so whatever it returns is one
        // of those table entries, and the cast matches. A null result means no entry has this key.
        // isKeyValid relies on the same null test, so both methods always agree on which keys
        // exist.
        return (MessagePropertySet)getMessageAbstractionSearchStructure().getFirstPropertySet( keys );
    }

    /**
     * @return SearchStructure
     */
    private SearchStructure getMessageAbstractionSearchStructure()
    {
        // A private accessor for the static structure. It is non-null whenever it is reached,
        // because it can only be called from instance methods, and an instance exists only after
        // the constructor has assigned the field.
        return messageAbstractionSearchStructure;
    }

    /**
     * Existence check
     */
    protected boolean isKeyValid( String resourceBundle, String resourceBundleKey )
    {
        // Uses the same two-string to composite-key conversion as getMessagePropertySet, so a pair
        // reports valid exactly when that method would return a non-null set for it.
        return isKeyValid( MessageManager.buildCompositeKey( resourceBundle, resourceBundleKey ) );
    }

    /**
     * Existence check for a composite key.
     * 
     * @param keys
     * @return true if a message property set exists for the key
     */
    protected boolean isKeyValid( String[] keys )
    {
        // Only tests whether a match exists and discards the set. For example, RB_NAMES[5] with
        // "bundle error" returns true because the table has that entry, paired with IRU00056. The
        // same bundle with any key absent from the table returns false. A duplicated pair such as
        // ISCNotInstalled under RB_NAMES[0] still counts as a single valid key.
        return getMessageAbstractionSearchStructure().getFirstPropertySet( keys ) != null;
    }

    /**
     * @param resourceBundle
     * @param resourceBundleKey
     * 
     * @return int
     */
    protected int getTokenSize( String resourceBundle, String resourceBundleKey )
    {
        // Token counts are kept by IRUMessageTokenAbstraction, not in messageAbstractions, so this
        // table is never consulted here. The same composite-key form is passed on, which lets both
        // abstractions be addressed with the same bundle/key pair. A pair reported valid by
        // isKeyValid is not thereby shown to have token data in the other abstraction.
        return IRUMessageTokenAbstraction.getMessageTokenAbstraction().getTokenSize(
                MessageManager.buildCompositeKey( resourceBundle, resourceBundleKey ) );
    }

    /**
     * @param keys
     * @return int
     */
    protected int getTokenSize( String[] keys )
    {
        // hand off the work to the token abstraction layer.
        return IRUMessageTokenAbstraction.getMessageTokenAbstraction().getTokenSize( keys );
    }
}
