package com.ibm.jsdt.deployer.targetping.model;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * This class sorts the TargetModel objects for the TargetPing feature.
 * 
 */
public class TargetModelSorter {

    private static final String copyright = "(C) Copyright Example Vendor 2005.";
    
    /**
     * COLUMN_ZERO is a constant to help implement sorting functionality.
     * 
     */
    public static final Integer COLUMN_ZERO = new Integer(0);
    
    /**
     * COLUMN_ONE is a constant to help implement sorting functionality.
     * 
     */
    public static final Integer COLUMN_ONE = new Integer(1);
    
    /**
     * COLUMN_TWO is a constant to help implement sorting functionality.
     * 
     */
    public static final Integer COLUMN_TWO = new Integer(2);

	private HashMap sortTypeToComparatorMap;
	private DetailsComparator detailsComparator;
	private SummaryIconComparator summaryIconComparator;
    private TargetNameComparator nameComparator;

    public TargetModelSorter () {
        super();
    }

    /**
     * getNameComparator
     *
     * @return TargetNameComparator
     */
    public TargetNameComparator getNameComparator() {
        if ( nameComparator == null ) {
            nameComparator = new TargetNameComparator();
        }
        return nameComparator;
    }

    /**
     * @return DetailsComparator
     */
    private DetailsComparator getDetailsComparator() {
        if ( detailsComparator == null ) {
            detailsComparator = new DetailsComparator();
        }
        return detailsComparator;
    }

    /**
     * @return SummaryIconComparator
     */
    private SummaryIconComparator getSummaryIconComparator() {
        if ( summaryIconComparator == null ) {
            summaryIconComparator = new SummaryIconComparator();
        }
        return summaryIconComparator;
    }

    /**
     * sortTargetModels
     *
     * @param targetModels
     * @param sortType
     * @param reverse
     */
    public void sortTargetModels ( Vector targetModels, int sortType, boolean reverse ) {
        // Reverse only flips the current order and ignores sortType. It assumes the vector is
        // already sorted by the column being reversed.
        if ( reverse ) {
            Collections.reverse ( targetModels );
        } else {
            // Here sortType must be 0, 1 or 2. Any other value gives a null comparator, and
            // Collections.sort then uses natural ordering, which TargetModel does not define.
            Collections.sort ( targetModels, getComparator ( sortType ) );
        }
    }

    /**
     * getComparator
     *
     * @param sortType
     * @return TargetComparator
     */
    private TargetComparator getComparator ( int sortType ) {
        return ( TargetComparator ) ( getSortTypeToComparatorMap().get ( new Integer ( sortType ) ) );
    }

    /**
     * getSortTypeToComparatorMap
     *
     * @return Map
     */
    private Map getSortTypeToComparatorMap() {
        // Built once on first use: column 0 sorts by icon, 1 by name, 2 by details. Lookups with a
        // new Integer match these keys because Integer equality is by value.
        if ( sortTypeToComparatorMap == null ) {
            sortTypeToComparatorMap = new HashMap();
            sortTypeToComparatorMap.put ( COLUMN_ZERO, getSummaryIconComparator() );
            sortTypeToComparatorMap.put ( COLUMN_ONE, getNameComparator() );
            sortTypeToComparatorMap.put ( COLUMN_TWO, getDetailsComparator() );
        }
        return sortTypeToComparatorMap;
    }

}
