package com.ibm.jsdt.support;

import com.ibm.jsdt.common.Base;
import com.ibm.jsdt.common.TraceLoggerAspect;
import java.util.List;
import java.util.Vector;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Abstract holder for the settings a support task is configured with. Every setter only stores its
 * argument. Protected fields are meant to be read by subclasses; private ones can be reached only
 * through this class's setters.
 */
public abstract class SupportBase extends Base {

    protected String              logFileDir;
    protected String              logFileName;

    protected String              path;
    protected String              jarName;
    protected String              registrySubKey;
    protected String              registryStringValue;
    protected String              responseFileName;
    
    protected String              key;
    protected String              keyValue;
    protected String              password;

    protected String              message;

    /**
     * Ints default to 0, so an unset port or registry key cannot be told apart from an explicit 0.
     */
    protected int                 portNumber;
    protected int                 registryKey;

    private   Object[]            rpms;
    private   String              rpmPackage;
    private   String              src;
    private   String              target;
    protected String[]            successString;
    protected int                 servicePack;
    protected String              propType;

    protected String              newResponseFileValue;
    
    private int kbSize;
    
    
    private String oldSubstring;
    private String newSubstring;
    
    private String section;
    
    private List privileges;
    private List services;
    private String targetString;

    // Join point descriptors passed to the trace advice
    private static final JoinPoint.StaticPart ajc$tjp_57;
    /**
     * Each setter passes its own descriptor to the trace advice, so two setters sharing one would
     * be logged under the wrong method.
     */
    private static final JoinPoint.StaticPart ajc$tjp_58;
    private static final JoinPoint.StaticPart ajc$tjp_59;
    private static final JoinPoint.StaticPart ajc$tjp_60;
    private static final JoinPoint.StaticPart ajc$tjp_61;
    private static final JoinPoint.StaticPart ajc$tjp_62;
    private static final JoinPoint.StaticPart ajc$tjp_63;
    private static final JoinPoint.StaticPart ajc$tjp_64;
    private static final JoinPoint.StaticPart ajc$tjp_65;
    private static final JoinPoint.StaticPart ajc$tjp_66;
    private static final JoinPoint.StaticPart ajc$tjp_67;
    private static final JoinPoint.StaticPart ajc$tjp_68;
    private static final JoinPoint.StaticPart ajc$tjp_69;
    private static final JoinPoint.StaticPart ajc$tjp_70;
    private static final JoinPoint.StaticPart ajc$tjp_71;
    private static final JoinPoint.StaticPart ajc$tjp_72;
    private static final JoinPoint.StaticPart ajc$tjp_73;
    private static final JoinPoint.StaticPart ajc$tjp_74;
    private static final JoinPoint.StaticPart ajc$tjp_75;
    private static final JoinPoint.StaticPart ajc$tjp_76;
    private static final JoinPoint.StaticPart ajc$tjp_77;
    private static final JoinPoint.StaticPart ajc$tjp_78;
    private static final JoinPoint.StaticPart ajc$tjp_79;
    private static final JoinPoint.StaticPart ajc$tjp_80;
    private static final JoinPoint.StaticPart ajc$tjp_81;
    private static final JoinPoint.StaticPart ajc$tjp_82;
    private static final JoinPoint.StaticPart ajc$tjp_83;
    private static final JoinPoint.StaticPart ajc$tjp_84;
    private static final JoinPoint.StaticPart ajc$tjp_85;
    private static final JoinPoint.StaticPart ajc$tjp_86;
    private static final JoinPoint.StaticPart ajc$tjp_87;
    private static final JoinPoint.StaticPart ajc$tjp_88;
    
    public void setInterval_Sec(int parm) {
        // The int is boxed because a join point carries its arguments as Objects. The point is
        // built before the field changes, so the before advice sees the new argument while the old
        // value is still in place.
        JoinPoint point = Factory.makeJP(ajc$tjp_57, (Object) this, (Object) this, (Object) Conversions.intObject(parm));
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_57, point);
        nInterval_Sec = parm;
        // The returned value is passed as null because the method is void. This call is reached
        // only if the assignment completed, so a setter that throws gets a before trace with no
        // matching after trace.
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_57);
    }
    
    /**
     * Package access, unlike the other fields. It stays 0 until setInterval_Sec runs.
     */
    int nInterval_Sec;
    
    /**
     * Stores into jarName; there is no jarFile field.
     */
    public void setJarFile(String parm) {
        JoinPoint point = Factory.makeJP(ajc$tjp_58, this, this, parm);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_58, point);
        jarName = parm;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_58);
    }

    public void setKey(String parm) {
        JoinPoint point = Factory.makeJP(ajc$tjp_59, this, this, parm);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_59, point);
        key = parm;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_59);
    }

    public void setKeyValue(String parm) {
        JoinPoint point = Factory.makeJP(ajc$tjp_60, this, this, parm);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_60, point);
        keyValue = parm;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_60);
    }

    public void setPassword(String parm) {
        // Unlike every other setter, this builds no join point, so the password value is never
        // handed to the trace advice. Adding tracing here would pass it to the logger as an
        // argument.
        password = parm;
    }

    public void setLogFileDir(String parm) {
        JoinPoint point = Factory.makeJP(ajc$tjp_61, this, this, parm);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_61, point);
        logFileDir = parm;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_61);
    }

    public void setLogFileName(String parm) {
        JoinPoint point = Factory.makeJP(ajc$tjp_62, this, this, parm);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_62, point);
        logFileName = parm;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_62);
    }

    public void setMessage(String parm) {
        JoinPoint point = Factory.makeJP(ajc$tjp_63, this, this, parm);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_63, point);
        message = parm;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_63);
    }

    public void setNewResponseFileValue(String parm) {
        JoinPoint point = Factory.makeJP(ajc$tjp_64, this, this, parm);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_64, point);
        newResponseFileValue = parm;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_64);
    }
    
    public void setNewSubstring(String parm) {
        JoinPoint point = Factory.makeJP(ajc$tjp_65, this, this, parm);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_65, point);
        newSubstring = parm;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_65);
    }
    
    public void setOldSubstring(String parm) {
        JoinPoint point = Factory.makeJP(ajc$tjp_66, this, this, parm);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_66, point);
        oldSubstring = parm;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_66);
    }

    public void setPath(String parm) {
        JoinPoint point = Factory.makeJP(ajc$tjp_67, this, this, parm);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_67, point);
        path = parm;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_67);
    }

    public void setPortNumber(int parm) {
        JoinPoint point = Factory.makeJP(ajc$tjp_68, (Object) this, (Object) this, (Object) Conversions.intObject(parm));
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_68, point);
        portNumber = parm;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_68);
    }
    
    /**
     * The list is kept by reference, so later changes the caller makes to it show up here. Null is
     * stored as is.
     */
    public void setPrivileges(List parms) {
        JoinPoint point = Factory.makeJP(ajc$tjp_69, this, this, parms);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_69, point);
        privileges = parms;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_69);
    }
    
    /**
     * Stores into propType, not a field named after the setter.
     */
    public void setPropertyKeyType(String parm) {
        JoinPoint point = Factory.makeJP(ajc$tjp_70, this, this, parm);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_70, point);
        propType = parm;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_70);
    }

    public void setRegistryKey(int parm) {
        JoinPoint point = Factory.makeJP(ajc$tjp_71, (Object) this, (Object) this, (Object) Conversions.intObject(parm));
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_71, point);
        registryKey = parm;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_71);
    }

    public void setRegistryStringValue(String parm) {
        JoinPoint point = Factory.makeJP(ajc$tjp_72, this, this, parm);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_72, point);
        registryStringValue = parm;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_72);
    }

    public void setRegistrySubKey(String parm) {
        JoinPoint point = Factory.makeJP(ajc$tjp_73, this, this, parm);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_73, point);
        registrySubKey = parm;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_73);
    }
    
    public void setResponseFileName(String parm) {
        JoinPoint point = Factory.makeJP(ajc$tjp_74, this, this, parm);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_74, point);
        responseFileName = parm;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_74);
    }

    /**
     * The array is kept by reference. Later writes to the caller's array are visible through rpms.
     */
    public void setRPMArray(Object[] parms) {
        JoinPoint point = Factory.makeJP(ajc$tjp_75, (Object) this, (Object) this, (Object) parms);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_75, point);
        rpms = parms;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_75);
    }

    /**
     * rpms keeps the String[] as its runtime type, so only Strings can later be stored into its
     * slots.
     */
    public void setRPMArray(String[] parms) {
        JoinPoint point = Factory.makeJP(ajc$tjp_76, (Object) this, (Object) this, (Object) parms);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_76, point);
        rpms = parms;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_76);
    }
    
    public void setRPMArray(Vector parms) {
        JoinPoint point = Factory.makeJP(ajc$tjp_77, this, this, parms);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_77, point);
        // toArray copies the elements, so later changes to the Vector are not seen. A null Vector
        // throws NullPointerException after the before trace has run, and rpms keeps its old
        // value.
        rpms = parms.toArray();
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_77);
    }
    
    /**
     * Separate from rpms. Setting one leaves the other unchanged.
     */
    public void setRpmPackage(String parms) {
        JoinPoint point = Factory.makeJP(ajc$tjp_78, this, this, parms);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_78, point);
        rpmPackage = parms;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_78);
    }
    
    public void setSection(String parm) {
        JoinPoint point = Factory.makeJP(ajc$tjp_79, this, this, parm);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_79, point);
        section = parm;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_79);
    }

    public void setServicePack(int parm) {
        JoinPoint point = Factory.makeJP(ajc$tjp_80, (Object) this, (Object) this, (Object) Conversions.intObject(parm));
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_80, point);
        servicePack = parm;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_80);
    }
    
    /**
     * The list is kept by reference and is not copied.
     */
    public void setServices(List parms) {
        JoinPoint point = Factory.makeJP(ajc$tjp_81, this, this, parms);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_81, point);
        services = parms;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_81);
    }

    /**
     * Shares kbSize with setSizeMegaBytes, so whichever of the two runs last decides the size.
     */
    public void setSizeKiloBytes(int parm) {
        JoinPoint point = Factory.makeJP(ajc$tjp_82, (Object) this, (Object) this, (Object) Conversions.intObject(parm));
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_82, point);
        kbSize = parm;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_82);
    }
    
    public void setSizeMegaBytes(int parm) {
        JoinPoint point = Factory.makeJP(ajc$tjp_83, (Object) this, (Object) this, (Object) Conversions.intObject(parm));
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_83, point);
        // Converts megabytes to kilobytes. For example, 4 gives 4096. Any argument above 2097151
        // exceeds int range and wraps, so 2097152 becomes Integer.MIN_VALUE.
        kbSize = parm * 1024;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_83);
    }
    
    /**
     * Stores into src.
     */
    public void setSource(String parm) {
        JoinPoint point = Factory.makeJP(ajc$tjp_84, this, this, parm);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_84, point);
        src = parm;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_84);
    }
    
    /**
     * The array is kept by reference, not copied.
     */
    public void setSuccessString(String[] parms) {
        JoinPoint point = Factory.makeJP(ajc$tjp_85, (Object) this, (Object) this, (Object) parms);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_85, point);
        successString = parms;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_85);
    }

    public void setSuccessString(Vector parms) {
        JoinPoint point = Factory.makeJP(ajc$tjp_86, this, this, parms);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_86, point);
        // Copies the elements into a new String[]. A non-String element throws
        // ArrayStoreException, and a null Vector throws NullPointerException. In both cases
        // successString keeps its previous value.
        successString = (String[]) parms.toArray(new String[0]);
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_86);
    }
    
    public void setTarget(String parm) {
        JoinPoint point = Factory.makeJP(ajc$tjp_87, this, this, parm);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_87, point);
        target = parm;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_87);
    }
    
    /**
     * The parameter named target hides the field set by setTarget. Inside this method, target
     * means the argument, and the target field is left untouched.
     */
    public void setTargetString(String target) {
        JoinPoint point = Factory.makeJP(ajc$tjp_88, this, this, target);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_88, point);
        this.targetString = target;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_88);
    }
}
