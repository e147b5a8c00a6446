/*
 * Represents one host known by a set of alias strings (IP addresses and host names) and derives
 * from that set the address, fully qualified name and short name to use for it. The constructor
 * decides once whether any alias names the local host and copies the aliases into a sorted set.
 * Each getter computes its value on first call and caches it in a field. Local host values come
 * from LocalHostChecker; otherwise the value is chosen from the aliases. Ordering and hashing both
 * go through getFqdn, so comparing or hashing a record also fixes its fqdn. Traced methods report
 * entry and return values to TraceLoggerAspect.
 */
package com.ibm.jsdt.main;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.Ipv6Utils;
import com.ibm.jsdt.common.LocalHostChecker;
import com.ibm.jsdt.common.TraceLoggerAspect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * This object key by the a fully qualified domain name and also contains  
 * an ip address.  Multiple computers/hosts can map to the same AliasNameRecord based
 * on the set of aliasSet that is passed in when the object is created.
 */
public class AliasNameRecord implements Comparable {
    
    private static final String copyright = "(C) Copyright Example Corporation 2007.";
    
    /**
     * These fields are computed lazily. ipAddress, fqdn, shortName and aliasString stay null until
     * their getter or toString first runs, and nothing clears them. That holds because aliasSet is
     * assigned only in the constructor.
     */
    private String ipAddress;
    private String fqdn;
    private String shortName;
    private String aliasString;
    /**
     * Fixed at construction. It is true when at least one alias is also in LocalHostChecker's
     * local host name cache.
     */
    private boolean localHost;
    /**
     * A sorted copy of the constructor's aliases. The caller's set is not shared, so later changes
     * to that set do not reach this record.
     */
    private SortedSet aliasSet;
    
    /**
     * Static join point descriptions for the traced methods and catch blocks, built once below.
     * The exception-handler parts tjp_3, tjp_5 and tjp_12 are used by the catch blocks in
     * getShortName, isIpAddress and compareTo.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0;
    private static final JoinPoint.StaticPart ajc$tjp_1;
    private static final JoinPoint.StaticPart ajc$tjp_2;
    private static final JoinPoint.StaticPart ajc$tjp_3;
    private static final JoinPoint.StaticPart ajc$tjp_4;
    private static final JoinPoint.StaticPart ajc$tjp_5;
    private static final JoinPoint.StaticPart ajc$tjp_6;
    private static final JoinPoint.StaticPart ajc$tjp_7;
    private static final JoinPoint.StaticPart ajc$tjp_8;
    private static final JoinPoint.StaticPart ajc$tjp_9;
    private static final JoinPoint.StaticPart ajc$tjp_10;
    private static final JoinPoint.StaticPart ajc$tjp_11;
    private static final JoinPoint.StaticPart ajc$tjp_12;
    private static final JoinPoint.StaticPart ajc$tjp_13;

    // trace join points used by TraceLoggerAspect
    static {
        try {
            // The Factory needs the source name and the class object. A failing Class.forName is
            // rethrown unchanged through rethrow$.
            Factory factory = new Factory("AliasNameRecord.java", Class.forName("com.ibm.jsdt.main.AliasNameRecord"));
            ajc$tjp_0 = factory.makeSJP("constructor-execution",
                    factory.makeConstructorSig("1", "com.ibm.jsdt.main.AliasNameRecord", "java.util.Set:", "aliases:",
                    ""), 55);
            ajc$tjp_1 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getIpAddress", "com.ibm.jsdt.main.AliasNameRecord", "", "", "",
                    "java.lang.String"), 67);
            ajc$tjp_10 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "setAliasSet", "com.ibm.jsdt.main.AliasNameRecord", "java.util.Set:",
                    "aliasSet:", "", "void"), 206);
            ajc$tjp_11 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "hashCode", "com.ibm.jsdt.main.AliasNameRecord", "", "", "", "int"), 216);
            ajc$tjp_12 = factory.makeSJP("exception-handler",
                    factory.makeCatchClauseSig("com.ibm.jsdt.main.AliasNameRecord", "java.lang.Exception:", "ex:"), 253);
            ajc$tjp_13 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "compareTo", "com.ibm.jsdt.main.AliasNameRecord", "java.lang.Object:",
                    "aliasNameRecord:", "", "int"), 248);
            ajc$tjp_2 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getFqdn", "com.ibm.jsdt.main.AliasNameRecord", "", "", "",
                    "java.lang.String"), 97);
            ajc$tjp_3 = factory.makeSJP("exception-handler",
                    factory.makeCatchClauseSig("com.ibm.jsdt.main.AliasNameRecord", "java.lang.Exception:", "ex:"), 133);
            ajc$tjp_4 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getShortName", "com.ibm.jsdt.main.AliasNameRecord", "", "", "",
                    "java.lang.String"), 126);
            ajc$tjp_5 = factory.makeSJP("exception-handler",
                    factory.makeCatchClauseSig("com.ibm.jsdt.main.AliasNameRecord", "java.lang.Exception:", "ex:"), 159);
            ajc$tjp_6 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "isIpAddress", "com.ibm.jsdt.main.AliasNameRecord", "java.lang.String:",
                    "host:", "", "boolean"), 150);
            ajc$tjp_7 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "isLocalHost", "com.ibm.jsdt.main.AliasNameRecord", "", "", "",
                    "boolean"), 174);
            ajc$tjp_8 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "setLocalHost", "com.ibm.jsdt.main.AliasNameRecord", "boolean:",
                    "localHost:", "", "void"), 184);
            ajc$tjp_9 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "getAliasSet", "com.ibm.jsdt.main.AliasNameRecord", "", "", "",
                    "java.util.SortedSet"), 196);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    
    /**
     * @param aliases set of Strings (ip addresses and fqdns).
     */
    public AliasNameRecord(Set aliases) {  
        // Collections.disjoint is false as soon as one alias also appears in the local host name
        // cache, so a single match marks the record as local. The aliases are then copied into a
        // TreeSet, which needs non-null, mutually comparable Strings.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, aliases);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$5$509c6bac(ajc$tjp_0, point);
        
        //determine localHost status.
        setLocalHost(!Collections.disjoint(aliases, LocalHostChecker.getLocalHostNameCache()));
        
        //set aliasSet.
        setAliasSet(aliases);
    }
    
    /**
     * @return either an IPV4 or IPV6 address.
     */
    public String getIpAddress() {        
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_1, point);
        // Computed only on the first call; later calls return the cached value.
        if (ipAddress == null) {         
            
            //set ipAddress based on if its the local host or not
            if (isLocalHost()) {
                // For the local host the address comes from LocalHostChecker, whatever the aliases
                // contain.
                ipAddress = LocalHostChecker.getLocalHostAddress();
            }
            else {   
                // The aliases are iterated through a HashSet copy, so candidates are tried in hash
                // order, not sorted order. With two address aliases, the one chosen need not be
                // the alphabetically first.
                Set tmpSet = new HashSet(getAliasSet());                    
                Iterator iter = tmpSet.iterator();
                String tmpString = null;
                while (iter.hasNext() && tmpString == null) {
                    tmpString = (String)iter.next();
                    if (!isIpAddress(tmpString)) {
                        // Resetting to null keeps the loop going. A null tmpString after the loop
                        // means no alias passed isIpAddress. The fallback then takes element 0 of
                        // the same hash-ordered copy, which throws IndexOutOfBoundsException when
                        // the alias set is empty.
                        tmpString = null;
                    }
                }
                
                //if all alias are strings, then just return the first one.
                ipAddress = tmpString == null ? (String)new ArrayList(tmpSet).get(0): tmpString;
            }
        }
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(ipAddress, ajc$tjp_1);
        return ipAddress;
    }
    
    /**
     * The fqdn for the local host is obtained from LocalHostChecker.
     * 
     * @return the canonical name to "expect" for this host.
     */
    public String getFqdn() {   
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_2, point);
        // Computed once and cached, like ipAddress.
        if (fqdn == null) {              
            
            //set fqdn based on if its the local host or not
            if (isLocalHost()) {
                fqdn = LocalHostChecker.getFullyQualifiedDomainName();
            }
            else {                    
                //pick the first alias that is a dotted name and not an ip address.
                Set tmpSet = new HashSet(getAliasSet());
                Iterator iter = tmpSet.iterator();
                String tmpString = null;
                while (iter.hasNext() && tmpString == null) {
                    tmpString = (String)iter.next();
                    if (isIpAddress(tmpString)) {
                        tmpString = null;
                    }
                    else if (tmpString.indexOf(".") == -1) {
                        tmpString = null;
                    }
                }
                
                //if no alias looks like a fqdn, then just return the first one.
                fqdn = tmpString == null ? (String)new ArrayList(tmpSet).get(0): tmpString;
            }
        }
        
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(fqdn, ajc$tjp_2);
        return fqdn;
    }
    
    /**
     * Returns the fqdn without its domain part, or the fqdn itself when it is an
     * ip address or has no domain part.
     */
    public String getShortName() {
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_4, point);
        if (shortName == null) {
            String tmpFqdn = this.getFqdn();
            try {  //take short name off of fqdn portion.
                shortName = isIpAddress(tmpFqdn) ? tmpFqdn : tmpFqdn.substring(0, tmpFqdn.indexOf("."));
            } catch (Exception e) {
                // The exception is reported to the aspect as handled, and the whole fqdn becomes
                // the short name, so "box" stays "box".
                TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_3);
                shortName = tmpFqdn;
            }
        }
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(shortName, ajc$tjp_4);
        return shortName;
    }
    
    /**
     * Handles IPV6 and IPV4 addresses.
     */
    private boolean isIpAddress(String host) {                            
        JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this, host);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_6, point);
        // IPv6 recognition is left to Ipv6Utils; anything it rejects gets the numeric test below.
        boolean isIp = Ipv6Utils.isIpv6Address(host);        
        if (!isIp) {
            try { //strip the dots and check that the rest is numeric.
                host = BeanUtils.replaceSubStr(host, ".", "");
                Long.parseLong(host);
                isIp = true;
            } catch (Exception e) {
                TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_5);
                // Any parse failure is reported to the aspect and counted as not an address.
                isIp = false;
            }
        }
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(isIp),
                ajc$tjp_6);
        return isIp;
    }
    
    private boolean isLocalHost() {
        JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_7, point);
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(localHost),
                ajc$tjp_7);
        return localHost;
    }
    
    /**
     * @param localHost The localHost to set.
     */
    private void setLocalHost(boolean localHost) {
        JoinPoint point = Factory.makeJP(ajc$tjp_8, (Object) this, (Object) this,
                Conversions.booleanObject(localHost));
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_8, point);
        this.localHost = localHost;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_8);
    }
    
    /**
     * @return Returns the aliasSet.
     */
    private SortedSet getAliasSet() {
        JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_9, point);
        // Returns the internal sorted set itself, not a copy. getIpAddress and getFqdn copy it
        // into a HashSet before iterating, and toString iterates it directly.
        SortedSet set = this.aliasSet;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(set, ajc$tjp_9);
        return set;
    }
    
    /**
     * @param aliasSet The aliasSet to set.
     */
    private void setAliasSet(Set aliasSet) {
        JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this, aliasSet);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_10, point);
        // The TreeSet sorts the aliases in String natural order, which gives toString its order.
        // It also detaches this record from the caller's set.
        this.aliasSet = new TreeSet(aliasSet);
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_10);
    }
    
    
    @Override
    public int hashCode() {        
        JoinPoint point = Factory.makeJP(ajc$tjp_11, this, this);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_11, point);
        // The hash depends only on the fqdn, so records whose aliases lead to the same fqdn share
        // a hash code. If fqdn has not been computed yet, this call computes and caches it.
        int hashCode = this.getFqdn().hashCode();
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.intObject(hashCode),
                ajc$tjp_11);
        return hashCode;
    }
    
    /**
     * @return all aliases concatenated in sorted order.
     */
    @Override
    public String toString() {

        if (aliasString == null) {
            StringBuffer sb = new StringBuffer();
            Iterator iter = this.getAliasSet().iterator();
            while (iter.hasNext()) {
                sb.append((String)iter.next());
            }            
            aliasString = sb.toString();
        }            
        return aliasString;
    }

    /**
     * Compare AliasNameRecord on fqdn. 
     */
    @Override
    public int compareTo(Object aliasNameRecord) {
        JoinPoint point = Factory.makeJP(ajc$tjp_13, this, this, aliasNameRecord);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_13, point);
        int rc = -1;
        try
        {
            // The result is the String comparison of the two fqdns, and it computes either one if
            // needed. A null argument or a non-AliasNameRecord throws inside the try.
            rc = this.getFqdn().compareTo(((AliasNameRecord)aliasNameRecord).getFqdn());
        }
        catch (Exception e)
        {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_12);
            // For such an argument this record always reports itself as less than it, whichever
            // way round the pair is compared.
            rc = -1;
        }
        
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.intObject(rc),
                ajc$tjp_13);
        return rc;
    }    

    /**
     * Throws the given Throwable without wrapping or declaring it. This lets the static
     * initializer pass on a checked exception unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
