/*
 * Exposes Windows deployment operations as static methods: operating-system checks, registry
 * reads, writes, deletes and subkey listings, local users, groups and privileges, service start,
 * stop and startup type, ISS response-file values, temp and short paths, NTFS checks, and running
 * a command as another user. Nearly every method makes one delegate call to BeanUtils, a new
 * WindowsRegistryAccessor, a new NativeWin32API or an inherited helper, placed between a
 * TraceLoggerAspect before call and an afterReturning call. Each of those trace calls takes a
 * join-point descriptor built once in the static initializer. The only shared state is the static
 * winVersion, which the constructor writes and getWindowsVersion reads, so an instance must be
 * built before that getter returns anything but 0.
 */
package com.ibm.jsdt.support.deploymenthelper;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.TraceLoggerAspect;
import com.ibm.jsdt.factory.base.LanguageTagMap;
import com.ibm.jsdt.osaccess.WindowsRegistryAccessor;
import com.ibm.rtpwid.util.NativeWin32API;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Has no instance state and no instance methods. Building an instance matters only because the
 * constructor refreshes the static winVersion. Every operation is called statically, and registry
 * methods take one of the HKEY constants below as their key argument.
 */
public class WindowsDeploymentHelper extends DeploymentHelper {
    public static final String copyright = "(C) Copyright Example Corporation 2008, 2009. ";
    /**
     * Cached version value that all callers share. Only setWindowsVersion writes it, and the
     * constructor is its only caller. It keeps the Java default of 0 until the first instance is
     * built, and each later construction overwrites it with whatever BeanUtils.getWindowsVersion
     * returns at that moment.
     */
    private static int winVersion;
    /**
     * These integer selectors go in the key argument of the registry methods. They run from 1 to
     * 5, and this class forwards them unchanged to BeanUtils or WindowsRegistryAccessor without
     * any range check, so a value outside 1 to 5 reaches the delegate as is.
     */
    public static final int HKEY_LOCAL_MACHINE = 1;
    public static final int HKEY_CLASSES_ROOT = 2;
    public static final int HKEY_USERS = 3;
    public static final int HKEY_CURRENT_USER = 4;
    public static final int HKEY_CURRENT_CONFIG = 5;
    /**
     * Each of these static join-point descriptors stands for one traced method execution or catch
     * clause. The static initializer fills them and they are handed to TraceLoggerAspect. Their
     * numeric suffixes do not follow declaration order: _55 to _57 are the three catch clauses of
     * getRegistrySubkeys and _58 is that method's own execution. A new traced method needs both a
     * field here and a matching makeSJP entry below.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0;
    private static final JoinPoint.StaticPart ajc$tjp_1;
    private static final JoinPoint.StaticPart ajc$tjp_10;
    private static final JoinPoint.StaticPart ajc$tjp_11;
    private static final JoinPoint.StaticPart ajc$tjp_12;
    private static final JoinPoint.StaticPart ajc$tjp_13;
    private static final JoinPoint.StaticPart ajc$tjp_14;
    private static final JoinPoint.StaticPart ajc$tjp_15;
    private static final JoinPoint.StaticPart ajc$tjp_16;
    private static final JoinPoint.StaticPart ajc$tjp_17;
    private static final JoinPoint.StaticPart ajc$tjp_18;
    private static final JoinPoint.StaticPart ajc$tjp_19;
    private static final JoinPoint.StaticPart ajc$tjp_2;
    private static final JoinPoint.StaticPart ajc$tjp_20;
    private static final JoinPoint.StaticPart ajc$tjp_21;
    private static final JoinPoint.StaticPart ajc$tjp_22;
    private static final JoinPoint.StaticPart ajc$tjp_23;
    private static final JoinPoint.StaticPart ajc$tjp_24;
    private static final JoinPoint.StaticPart ajc$tjp_25;
    private static final JoinPoint.StaticPart ajc$tjp_26;
    private static final JoinPoint.StaticPart ajc$tjp_27;
    private static final JoinPoint.StaticPart ajc$tjp_28;
    private static final JoinPoint.StaticPart ajc$tjp_29;
    private static final JoinPoint.StaticPart ajc$tjp_3;
    private static final JoinPoint.StaticPart ajc$tjp_30;
    private static final JoinPoint.StaticPart ajc$tjp_31;
    private static final JoinPoint.StaticPart ajc$tjp_32;
    private static final JoinPoint.StaticPart ajc$tjp_33;
    private static final JoinPoint.StaticPart ajc$tjp_34;
    private static final JoinPoint.StaticPart ajc$tjp_35;
    private static final JoinPoint.StaticPart ajc$tjp_36;
    private static final JoinPoint.StaticPart ajc$tjp_37;
    private static final JoinPoint.StaticPart ajc$tjp_38;
    private static final JoinPoint.StaticPart ajc$tjp_39;
    private static final JoinPoint.StaticPart ajc$tjp_4;
    private static final JoinPoint.StaticPart ajc$tjp_40;
    private static final JoinPoint.StaticPart ajc$tjp_41;
    private static final JoinPoint.StaticPart ajc$tjp_42;
    private static final JoinPoint.StaticPart ajc$tjp_43;
    private static final JoinPoint.StaticPart ajc$tjp_44;
    private static final JoinPoint.StaticPart ajc$tjp_45;
    private static final JoinPoint.StaticPart ajc$tjp_46;
    private static final JoinPoint.StaticPart ajc$tjp_47;
    private static final JoinPoint.StaticPart ajc$tjp_48;
    private static final JoinPoint.StaticPart ajc$tjp_49;
    private static final JoinPoint.StaticPart ajc$tjp_5;
    private static final JoinPoint.StaticPart ajc$tjp_50;
    private static final JoinPoint.StaticPart ajc$tjp_51;
    private static final JoinPoint.StaticPart ajc$tjp_52;
    private static final JoinPoint.StaticPart ajc$tjp_53;
    private static final JoinPoint.StaticPart ajc$tjp_54;
    private static final JoinPoint.StaticPart ajc$tjp_55;
    private static final JoinPoint.StaticPart ajc$tjp_56;
    private static final JoinPoint.StaticPart ajc$tjp_57;
    private static final JoinPoint.StaticPart ajc$tjp_58;
    private static final JoinPoint.StaticPart ajc$tjp_59;
    private static final JoinPoint.StaticPart ajc$tjp_6;
    private static final JoinPoint.StaticPart ajc$tjp_60;
    private static final JoinPoint.StaticPart ajc$tjp_61;
    private static final JoinPoint.StaticPart ajc$tjp_62;
    private static final JoinPoint.StaticPart ajc$tjp_63;
    private static final JoinPoint.StaticPart ajc$tjp_64;
    private static final JoinPoint.StaticPart ajc$tjp_65;
    private static final JoinPoint.StaticPart ajc$tjp_66;
    private static final JoinPoint.StaticPart ajc$tjp_67;
    private static final JoinPoint.StaticPart ajc$tjp_7;
    private static final JoinPoint.StaticPart ajc$tjp_8;
    private static final JoinPoint.StaticPart ajc$tjp_9;

    static {
        // Any failure while building the descriptors, such as Class.forName not resolving the
        // class name, falls into the catch below and is rethrown unchanged.
        try {
            // A single Factory bound to this class creates every descriptor. In each signature
            // string, parameter types and parameter names are colon-separated lists in declaration
            // order, and they must line up with the argument arrays later passed to
            // Factory.makeJP.
            Factory factory = new Factory("WindowsDeploymentHelper.java", Class.forName("com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper"));
            // This descriptor is for the constructor, and the constructor is the only traced
            // execution with a non-null this and target.
            ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "", "", ""), 60);
            ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("c", "localeMap", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "", "", "", "java.util.Map"), 69);
            ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRegistryValue", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "int:java.lang.String:java.lang.String:", "key:subKey:value:", "", "java.lang.String"), 208);
            ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRegistryValue32", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "int:java.lang.String:java.lang.String:", "key:subKey:value:", "", "java.lang.String"), 239);
            ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRegistryValue64", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "int:java.lang.String:java.lang.String:", "key:subKey:value:", "", "java.lang.String"), 265);
            ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRegistryValueInt", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "int:java.lang.String:java.lang.String:", "key:subKey:value:", "", "int"), 291);
            ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRegistryValueInt32", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "int:java.lang.String:java.lang.String:", "key:subKey:value:", "", "int"), 322);
            ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRegistryValueInt64", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "int:java.lang.String:java.lang.String:", "key:subKey:value:", "", "int"), 348);
            ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "createRegistryKey", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "int:java.lang.String:", "key:subKey:", "", "boolean"), 376);
            ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "createRegistryKey32", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "int:java.lang.String:", "key:subKey:", "", "boolean"), 408);
            ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "createRegistryKey64", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "int:java.lang.String:", "key:subKey:", "", "boolean"), 436);
            ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "deleteRegistryKey", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "int:java.lang.String:", "key:subKey:", "", "boolean"), 461);
            ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "isWin2000", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "", "", "", "boolean"), 92);
            ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "deleteRegistryKey32", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "int:java.lang.String:", "key:subKey:", "", "boolean"), 491);
            ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "deleteRegistryValueField", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "int:java.lang.String:java.lang.String:", "key:subKey:value:", "", "boolean"), 520);
            ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "deleteRegistryValueField32", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "int:java.lang.String:java.lang.String:", "key:subKey:value:", "", "boolean"), 554);
            ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "deleteRegistryValueField64", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "int:java.lang.String:java.lang.String:", "key:subKey:value:", "", "boolean"), 583);
            ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setRegistryStringValue", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "int:java.lang.String:java.lang.String:java.lang.String:", "key:subKey:value:sValue:", "", "boolean"), 615);
            ajc$tjp_25 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setRegistryStringValue32", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "int:java.lang.String:java.lang.String:java.lang.String:", "key:subKey:valueKey:valueData:", "", "boolean"), 652);
            ajc$tjp_26 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setRegistryStringValue64", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "int:java.lang.String:java.lang.String:java.lang.String:", "key:subKey:valueKey:valueData:", "", "boolean"), 684);
            ajc$tjp_27 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setRegistryNumericValue", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "int:java.lang.String:java.lang.String:int:", "key:subKey:value:sValue:", "", "boolean"), 716);
            ajc$tjp_28 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setRegistryNumericValue32", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "int:java.lang.String:java.lang.String:int:", "key:subKey:valueKey:valueData:", "", "boolean"), 753);
            ajc$tjp_29 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setRegistryNumericValue64", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "int:java.lang.String:java.lang.String:int:", "key:subKey:valueKey:valueData:", "", "boolean"), 785);
            ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "isWinXP", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "", "", "", "boolean"), 106);
            ajc$tjp_30 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "addLocalUser", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "java.lang.String:java.lang.String:", "userName:password:", "", "boolean"), 800);
            ajc$tjp_31 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "addUser", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "java.lang.String:java.lang.String:java.lang.String:", "userName:password:groupName:", "", "boolean"), 818);
            ajc$tjp_32 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "addUserToGroup", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "java.lang.String:java.lang.String:", "userName:groupName:", "", "boolean"), 838);
            ajc$tjp_33 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getServicePack", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "", "", "", "int"), 850);
            ajc$tjp_34 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "doesRegKeyExist", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "int:java.lang.String:", "key:subKey:", "", "boolean"), 886);
            ajc$tjp_35 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "doesRegKeyExist32", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "int:java.lang.String:", "key:subKey:", "", "boolean"), 924);
            ajc$tjp_36 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "doesRegKeyExist64", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "int:java.lang.String:", "key:subKey:", "", "boolean"), 958);
            ajc$tjp_37 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getWinDir", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "", "", "", "java.lang.String"), 968);
            ajc$tjp_38 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "waitForFileOrRegKey", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "int:int:java.lang.String:int:java.lang.String:", "timeOut:interval:path:key:subKey:", "", "boolean"), 994);
            ajc$tjp_39 = factory.makeSJP("method-execution", factory.makeMethodSig("a", "setWindowsVersion", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "int:", "v:", "", "void"), 1015);
            ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "isWin2003", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "", "", "", "boolean"), 120);
            ajc$tjp_40 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getWindowsVersion", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "", "", "", "int"), 1032);
            ajc$tjp_41 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getIssResponseFileValue", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "java.lang.String:java.lang.String:java.lang.String:", "responseFileName:section:key:", "", "java.lang.String"), 1045);
            ajc$tjp_42 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setIssResponseFileValue", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "java.lang.String:java.lang.String:java.lang.String:java.lang.String:", "responseFileName:section:key:keyValue:", "", "void"), 1067);
            ajc$tjp_43 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "doesUserIdExist", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "java.lang.String:", "userName:", "", "boolean"), 1080);
            ajc$tjp_44 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "grantPrivilegesToUser", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "java.lang.String:java.util.List:", "userName:requestedPrivileges:", "", "void"), 1100);
            ajc$tjp_45 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "isUserAndPasswordValid", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "java.lang.String:java.lang.String:", "userName:password:", "", "boolean"), 1120);
            ajc$tjp_46 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getAdministratorsGroupName", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "", "", "", "java.lang.String"), 1134);
            ajc$tjp_47 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "stopServices", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "java.util.List:", "requestedServices:", "", "void"), 1147);
            ajc$tjp_48 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "startServices", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "java.util.List:", "requestedServices:", "", "void"), 1159);
            ajc$tjp_49 = factory.makeSJP("method-execution", factory.makeMethodSig("a", "controlServices", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "java.util.List:boolean:", "requestedServices:start:", "", "void"), 1172);
            ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "isWinNT40", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "", "", "", "boolean"), 134);
            ajc$tjp_50 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setServiceTypeManualStart", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "java.util.List:", "requestedServices:", "", "void"), 1189);
            ajc$tjp_51 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setServiceTypeAutoStart", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "java.util.List:", "requestedServices:", "", "void"), 1200);
            ajc$tjp_52 = factory.makeSJP("method-execution", factory.makeMethodSig("a", "setServiceAutoStarted", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "java.util.List:boolean:", "requestedServices:autostart:", "", "void"), 1213);
            ajc$tjp_53 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getWindowsShortPath", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "java.lang.String:", "path:", "", "java.lang.String"), 1234);
            ajc$tjp_54 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getWindowsTempDirectoryPath", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "", "", "", "java.lang.String"), 1249);
            // The exception-handler descriptors name the caught type and the catch variable. The
            // three catch blocks of getRegistrySubkeys pass them to the aspect's handler advice
            // along with the caught exception.
            ajc$tjp_55 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "java.lang.reflect.InvocationTargetException:", "ite:"), 1284);
            ajc$tjp_56 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "java.lang.NoSuchMethodException:", "nsme:"), 1290);
            ajc$tjp_57 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "java.lang.Exception:", "e:"), 1296);
            // The return type is written as [Ljava.lang.String;, which is the JVM name for
            // String[], as the three getRegistrySubkeys variants return.
            ajc$tjp_58 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRegistrySubkeys", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "int:java.lang.String:", "key:subKey:", "", "[Ljava.lang.String;"), 1276);
            ajc$tjp_59 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRegistrySubkeys32", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "int:java.lang.String:", "key:subKey:", "", "[Ljava.lang.String;"), 1325);
            ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "isWin98", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "", "", "", "boolean"), 148);
            ajc$tjp_60 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRegistrySubkeys64", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "int:java.lang.String:", "key:subKey:", "", "[Ljava.lang.String;"), 1350);
            ajc$tjp_61 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "isNTFSDrive", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "java.lang.String:", "windowsDrive:", "", "boolean"), 1367);
            ajc$tjp_62 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getWindowsDrives", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "java.lang.String:", "compareVersion:", "", "java.util.List"), 1382);
            ajc$tjp_63 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "createWindowsUser", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "java.lang.String:java.lang.String:", "userName:password:", "", "int"), 1412);
            ajc$tjp_64 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "isNTFSDirectory", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "java.lang.String:", "directory:", "", "boolean"), 1429);
            // The two runAsWindowsSystemUser overloads get separate descriptors that differ only
            // in their parameter lists, so traces can tell the three-argument call from the
            // four-argument one.
            ajc$tjp_65 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "runAsWindowsSystemUser", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "java.lang.String:java.lang.String:java.lang.String:", "localAdminUser:localAdminPassword:command:", "", "int"), 1463);
            ajc$tjp_66 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "runAsWindowsSystemUser", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "java.lang.String:java.lang.String:java.lang.String:boolean:", "localAdminUser:localAdminPassword:command:shouldLogOutput:", "", "int"), 1480);
            ajc$tjp_67 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "isWindows_64", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "", "", "", "boolean"), 1490);
            ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "isWinVista", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "", "", "", "boolean"), 162);
            ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "isWin2008", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "", "", "", "boolean"), 176);
            ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "isWin95", "com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper", "", "", "", "boolean"), 188);
        } catch (Throwable thrown) {
            // Because this throw happens during class initialization, the JVM reports any
            // non-Error throwable as ExceptionInInitializerError. After that, later uses of the
            // class fail with NoClassDefFoundError instead of running.
            throw rethrow(thrown);
        }
    }

    /**
     * The constructor sends only a before-trace, with this as both the this and target of the join
     * point. It then updates the shared version cache, so every new instance resets winVersion for
     * all callers.
     */
    public WindowsDeploymentHelper() {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$5$509c6bac(ajc$tjp_0, makeJP);
        // Until this line has run at least once, getWindowsVersion reports 0, so callers that rely
        // on the version must build an instance first.
        setWindowsVersion(BeanUtils.getWindowsVersion());
    }

    /**
     * Builds a new map on every call, so a caller can change its copy without affecting later
     * calls. Each supported locale maps to a four-character code string stored exactly as written.
     * Lookups must use the same Locale keys: Locale.ENGLISH has only the language "en", so a
     * lookup with Locale.US finds nothing.
     */
    protected static Map localeMap() {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_1, null, null);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_1, makeJP);
        HashMap hashMap = new HashMap();
        hashMap.put(Locale.ENGLISH, "0009");
        hashMap.put(Locale.GERMAN, "0007");
        // Spanish has no Locale constant, so the key comes from LanguageTagMap under the name
        // "spanish". The cast throws ClassCastException if that entry is not a Locale. If the
        // lookup returns null, HashMap stores the code under the null key.
        hashMap.put((Locale) LanguageTagMap.getLanguageTagMap().get("spanish"), "000a");
        hashMap.put(Locale.FRENCH, "000c");
        hashMap.put(Locale.ITALIAN, "0010");
        hashMap.put(Locale.JAPANESE, "0011");
        hashMap.put(Locale.KOREAN, "0012");
        // This key also comes from LanguageTagMap. If both this lookup and the "spanish" one
        // return null, this put replaces the earlier value held under the null key.
        hashMap.put((Locale) LanguageTagMap.getLanguageTagMap().get("brazilianportuguese"), "0416");
        // SIMPLIFIED_CHINESE and TRADITIONAL_CHINESE carry a country as well as the language,
        // zh_CN and zh_TW, so a lookup with the language-only Locale.CHINESE matches neither
        // entry.
        hashMap.put(Locale.SIMPLIFIED_CHINESE, "0804");
        hashMap.put(Locale.TRADITIONAL_CHINESE, "0404");
        // The afterReturning trace runs only when execution reaches it normally. Here, and in
        // every method below, an exception thrown by the delegate call skips it and leaves the
        // trace with only the before entry.
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(hashMap, ajc$tjp_1);
        return hashMap;
    }

    /**
     * Returns BeanUtils.isWindows2000 unchanged. Conversions.booleanObject boxes the result only
     * because the afterReturning advice takes an Object. The other OS checks below follow the same
     * pattern.
     */
    public static boolean isWin2000() {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_2, null, null);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_2, makeJP);
        boolean isWindows2000 = BeanUtils.isWindows2000();
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(isWindows2000), ajc$tjp_2);
        return isWindows2000;
    }

    /**
     * Returns BeanUtils.isWindowsXP as is, asking the delegate on every call with no caching.
     */
    public static boolean isWinXP() {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_3, null, null);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_3, makeJP);
        boolean isWindowsXP = BeanUtils.isWindowsXP();
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(isWindowsXP), ajc$tjp_3);
        return isWindowsXP;
    }

    /**
     * Returns BeanUtils.isWindows2003 as is, asking the delegate on every call.
     */
    public static boolean isWin2003() {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_4, null, null);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_4, makeJP);
        boolean isWindows2003 = BeanUtils.isWindows2003();
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(isWindows2003), ajc$tjp_4);
        return isWindows2003;
    }

    /**
     * Unlike the other checks, this one delegates to BeanUtils.isWindowsNT, whose name has no
     * version number, and returns its answer unchanged.
     */
    public static boolean isWinNT40() {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_5, null, null);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_5, makeJP);
        boolean isWindowsNT = BeanUtils.isWindowsNT();
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(isWindowsNT), ajc$tjp_5);
        return isWindowsNT;
    }

    /**
     * Returns BeanUtils.isWindows98 as is.
     */
    public static boolean isWin98() {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_6, null, null);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_6, makeJP);
        boolean isWindows98 = BeanUtils.isWindows98();
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(isWindows98), ajc$tjp_6);
        return isWindows98;
    }

    /**
     * Returns BeanUtils.isWindowsVista as is.
     */
    public static boolean isWinVista() {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_7, null, null);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_7, makeJP);
        boolean isWindowsVista = BeanUtils.isWindowsVista();
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(isWindowsVista), ajc$tjp_7);
        return isWindowsVista;
    }

    /**
     * Returns BeanUtils.isWindows2008 as is.
     */
    public static boolean isWin2008() {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_8, null, null);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_8, makeJP);
        boolean isWindows2008 = BeanUtils.isWindows2008();
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(isWindows2008), ajc$tjp_8);
        return isWindows2008;
    }

    /**
     * Returns BeanUtils.isWindows95 as is.
     */
    public static boolean isWin95() {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_9, null, null);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_9, makeJP);
        boolean isWindows95 = BeanUtils.isWindows95();
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(isWindows95), ajc$tjp_9);
        return isWindows95;
    }

    /**
     * Reads a string value through BeanUtils.getRegStringValue. Here value is the name of a value
     * entry under subKey inside the root chosen by key, for example HKEY_LOCAL_MACHINE, which is
     * 1. Whatever the delegate returns, null included, is traced and passed back without change.
     */
    public static String getRegistryValue(int key, String subKey, String value) {
        // The argument array holds the boxed key followed by subKey and value, in the same order
        // as the parameter names in this method's descriptor.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_10, null, null, new Object[]{Conversions.intObject(key), subKey, value});
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_10, makeJP);
        String regStringValue = BeanUtils.getRegStringValue(key, subKey, value);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(regStringValue, ajc$tjp_10);
        return regStringValue;
    }

    /**
     * A new WindowsRegistryAccessor is created on each call and then dropped, so no state carries
     * from one registry call to the next. Its 32 read returns the string, which is passed back as
     * is.
     */
    public static String getRegistryValue32(int key, String subKey, String value) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_11, null, null, new Object[]{Conversions.intObject(key), subKey, value});
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_11, makeJP);
        WindowsRegistryAccessor windowsRegistryAccessor = new WindowsRegistryAccessor();
        String registryValue32 = windowsRegistryAccessor.getRegistryStringValue32(key, subKey, value);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(registryValue32, ajc$tjp_11);
        return registryValue32;
    }

    /**
     * Same flow as getRegistryValue32, using the accessor's 64 string read.
     */
    public static String getRegistryValue64(int key, String subKey, String value) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_12, null, null, new Object[]{Conversions.intObject(key), subKey, value});
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_12, makeJP);
        WindowsRegistryAccessor windowsRegistryAccessor = new WindowsRegistryAccessor();
        String registryValue64 = windowsRegistryAccessor.getRegistryStringValue64(key, subKey, value);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(registryValue64, ajc$tjp_12);
        return registryValue64;
    }

    /**
     * Reads a numeric value through BeanUtils.getRegNumericValue. This method gives no special
     * meaning to any returned int, so a missing entry produces whatever the delegate chooses to
     * return.
     */
    public static int getRegistryValueInt(int key, String subKey, String value) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_13, null, null, new Object[]{Conversions.intObject(key), subKey, value});
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_13, makeJP);
        int regNumericValue = BeanUtils.getRegNumericValue(key, subKey, value);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.intObject(regNumericValue), ajc$tjp_13);
        return regNumericValue;
    }

    /**
     * Numeric read through a new accessor's 32 method. The int result is boxed only for the trace
     * call.
     */
    public static int getRegistryValueInt32(int key, String subKey, String value) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_14, null, null, new Object[]{Conversions.intObject(key), subKey, value});
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_14, makeJP);
        WindowsRegistryAccessor windowsRegistryAccessor = new WindowsRegistryAccessor();
        int registryIntValue32 = windowsRegistryAccessor.getRegistryIntValue32(key, subKey, value);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.intObject(registryIntValue32), ajc$tjp_14);
        return registryIntValue32;
    }

    /**
     * Numeric read through a new accessor's 64 method, returned unchanged.
     */
    public static int getRegistryValueInt64(int key, String subKey, String value) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_15, null, null, new Object[]{Conversions.intObject(key), subKey, value});
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_15, makeJP);
        WindowsRegistryAccessor windowsRegistryAccessor = new WindowsRegistryAccessor();
        int registryIntValue64 = windowsRegistryAccessor.getRegistryIntValue64(key, subKey, value);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.intObject(registryIntValue64), ajc$tjp_15);
        return registryIntValue64;
    }

    /**
     * Creates subKey under the root selected by key through BeanUtils.createRegKey and returns the
     * delegate's success flag unchanged.
     */
    public static boolean createRegistryKey(int key, String subKey) {
        // With two arguments, makeJP takes them as separate parameters, while the methods with
        // three or more arguments wrap theirs in an Object array.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_16, null, null, Conversions.intObject(key), subKey);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_16, makeJP);
        boolean createRegKey = BeanUtils.createRegKey(key, subKey);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(createRegKey), ajc$tjp_16);
        return createRegKey;
    }

    /**
     * Key creation through a new accessor's 32 method, returning its boolean as is.
     */
    public static boolean createRegistryKey32(int key, String subKey) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_17, null, null, Conversions.intObject(key), subKey);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_17, makeJP);
        WindowsRegistryAccessor windowsRegistryAccessor = new WindowsRegistryAccessor();
        boolean createRegistryKey32 = windowsRegistryAccessor.createRegistryKey32(key, subKey);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(createRegistryKey32), ajc$tjp_17);
        return createRegistryKey32;
    }

    /**
     * Key creation through a new accessor's 64 method, returning its boolean as is.
     */
    public static boolean createRegistryKey64(int key, String subKey) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_18, null, null, Conversions.intObject(key), subKey);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_18, makeJP);
        WindowsRegistryAccessor windowsRegistryAccessor = new WindowsRegistryAccessor();
        boolean createRegistryKey64 = windowsRegistryAccessor.createRegistryKey64(key, subKey);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(createRegistryKey64), ajc$tjp_18);
        return createRegistryKey64;
    }

    /**
     * Removes subKey through BeanUtils.deleteRegKey. The boolean result is the only sign of
     * failure this method gives.
     */
    public static boolean deleteRegistryKey(int key, String subKey) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_19, null, null, Conversions.intObject(key), subKey);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_19, makeJP);
        boolean deleteRegKey = BeanUtils.deleteRegKey(key, subKey);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(deleteRegKey), ajc$tjp_19);
        return deleteRegKey;
    }

    /**
     * Key removal through a new accessor's deleteRegistryKey32, with its result returned
     * unchanged.
     */
    public static boolean deleteRegistryKey32(int key, String subKey) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_20, null, null, Conversions.intObject(key), subKey);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_20, makeJP);
        WindowsRegistryAccessor windowsRegistryAccessor = new WindowsRegistryAccessor();
        boolean deleteRegistryKey32 = windowsRegistryAccessor.deleteRegistryKey32(key, subKey);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(deleteRegistryKey32), ajc$tjp_20);
        return deleteRegistryKey32;
    }

    /**
     * Removes only the named value entry under subKey, not the key itself, through
     * BeanUtils.deleteRegValueField.
     */
    public static boolean deleteRegistryValueField(int key, String subKey, String value) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_21, null, null, new Object[]{Conversions.intObject(key), subKey, value});
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_21, makeJP);
        boolean deleteRegValueField = BeanUtils.deleteRegValueField(key, subKey, value);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(deleteRegValueField), ajc$tjp_21);
        return deleteRegValueField;
    }

    /**
     * Value removal through the accessor's deleteRegistryValue32. The method name says Field, but
     * the accessor call it makes is named Value.
     */
    public static boolean deleteRegistryValueField32(int key, String subKey, String value) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_22, null, null, new Object[]{Conversions.intObject(key), subKey, value});
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_22, makeJP);
        WindowsRegistryAccessor windowsRegistryAccessor = new WindowsRegistryAccessor();
        boolean deleteRegistryValue32 = windowsRegistryAccessor.deleteRegistryValue32(key, subKey, value);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(deleteRegistryValue32), ajc$tjp_22);
        return deleteRegistryValue32;
    }

    /**
     * Value removal through the accessor's deleteRegistryValue64, returning its boolean.
     */
    public static boolean deleteRegistryValueField64(int key, String subKey, String value) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_23, null, null, new Object[]{Conversions.intObject(key), subKey, value});
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_23, makeJP);
        WindowsRegistryAccessor windowsRegistryAccessor = new WindowsRegistryAccessor();
        boolean deleteRegistryValue64 = windowsRegistryAccessor.deleteRegistryValue64(key, subKey, value);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(deleteRegistryValue64), ajc$tjp_23);
        return deleteRegistryValue64;
    }

    /**
     * Writes string data sValue into the entry named value under subKey through
     * BeanUtils.setRegStringValue. The 32 and 64 variants call the same two slots valueKey and
     * valueData, but they keep the same positions, so arguments can be passed in the same order to
     * all three.
     */
    public static boolean setRegistryStringValue(int key, String subKey, String value, String sValue) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_24, null, null, new Object[]{Conversions.intObject(key), subKey, value, sValue});
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_24, makeJP);
        boolean regStringValue = BeanUtils.setRegStringValue(key, subKey, value, sValue);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(regStringValue), ajc$tjp_24);
        return regStringValue;
    }

    /**
     * String write through a new accessor's setRegistryStringValue32, with every argument
     * forwarded unchanged.
     */
    public static boolean setRegistryStringValue32(int key, String subKey, String valueKey, String valueData) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_25, null, null, new Object[]{Conversions.intObject(key), subKey, valueKey, valueData});
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_25, makeJP);
        WindowsRegistryAccessor windowsRegistryAccessor = new WindowsRegistryAccessor();
        boolean registryStringValue32 = windowsRegistryAccessor.setRegistryStringValue32(key, subKey, valueKey, valueData);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(registryStringValue32), ajc$tjp_25);
        return registryStringValue32;
    }

    /**
     * String write through a new accessor's setRegistryStringValue64, returning its success flag.
     */
    public static boolean setRegistryStringValue64(int key, String subKey, String valueKey, String valueData) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_26, null, null, new Object[]{Conversions.intObject(key), subKey, valueKey, valueData});
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_26, makeJP);
        WindowsRegistryAccessor windowsRegistryAccessor = new WindowsRegistryAccessor();
        boolean registryStringValue64 = windowsRegistryAccessor.setRegistryStringValue64(key, subKey, valueKey, valueData);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(registryStringValue64), ajc$tjp_26);
        return registryStringValue64;
    }

    /**
     * Writes the int sValue into the named entry through BeanUtils.setRegNumericValue. The int is
     * boxed only for the join-point argument array.
     */
    public static boolean setRegistryNumericValue(int key, String subKey, String value, int sValue) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_27, null, null, new Object[]{Conversions.intObject(key), subKey, value, Conversions.intObject(sValue)});
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_27, makeJP);
        boolean regNumericValue = BeanUtils.setRegNumericValue(key, subKey, value, sValue);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(regNumericValue), ajc$tjp_27);
        return regNumericValue;
    }

    /**
     * Numeric write through the accessor's setRegistryIntValue32.
     */
    public static boolean setRegistryNumericValue32(int key, String subKey, String valueKey, int valueData) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_28, null, null, new Object[]{Conversions.intObject(key), subKey, valueKey, Conversions.intObject(valueData)});
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_28, makeJP);
        WindowsRegistryAccessor windowsRegistryAccessor = new WindowsRegistryAccessor();
        boolean registryIntValue32 = windowsRegistryAccessor.setRegistryIntValue32(key, subKey, valueKey, valueData);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(registryIntValue32), ajc$tjp_28);
        return registryIntValue32;
    }

    /**
     * Numeric write through the accessor's setRegistryIntValue64.
     */
    public static boolean setRegistryNumericValue64(int key, String subKey, String valueKey, int valueData) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_29, null, null, new Object[]{Conversions.intObject(key), subKey, valueKey, Conversions.intObject(valueData)});
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_29, makeJP);
        WindowsRegistryAccessor windowsRegistryAccessor = new WindowsRegistryAccessor();
        boolean registryIntValue64 = windowsRegistryAccessor.setRegistryIntValue64(key, subKey, valueKey, valueData);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(registryIntValue64), ajc$tjp_29);
        return registryIntValue64;
    }

    /**
     * Adds a local account through BeanUtils.addWinLocalUser without naming a group. Like every
     * traced argument, the password is included in the join point given to the before advice.
     */
    public static boolean addLocalUser(String userName, String password) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_30, null, null, userName, password);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_30, makeJP);
        boolean addWinLocalUser = BeanUtils.addWinLocalUser(userName, password);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(addWinLocalUser), ajc$tjp_30);
        return addWinLocalUser;
    }

    /**
     * Adds an account and names a group in one delegate call, BeanUtils.addWindowsUser. The single
     * boolean does not show which part failed.
     */
    public static boolean addUser(String userName, String password, String groupName) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_31, null, null, new Object[]{userName, password, groupName});
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_31, makeJP);
        boolean addWindowsUser = BeanUtils.addWindowsUser(userName, password, groupName);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(addWindowsUser), ajc$tjp_31);
        return addWindowsUser;
    }

    /**
     * Adds an existing user to a group through BeanUtils.addWinUserToLocalGrp and returns its flag
     * unchanged.
     */
    public static boolean addUserToGroup(String userName, String groupName) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_32, null, null, userName, groupName);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_32, makeJP);
        boolean addWinUserToLocalGrp = BeanUtils.addWinUserToLocalGrp(userName, groupName);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(addWinUserToLocalGrp), ajc$tjp_32);
        return addWinUserToLocalGrp;
    }

    /**
     * Returns BeanUtils.getWindowsServicePack as an int, asking the delegate on every call.
     */
    public static int getServicePack() {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_33, null, null);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_33, makeJP);
        int windowsServicePack = BeanUtils.getWindowsServicePack();
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.intObject(windowsServicePack), ajc$tjp_33);
        return windowsServicePack;
    }

    /**
     * Checks key existence through BeanUtils.doesRegKeyExist. It reads nothing else, so it can be
     * used before getRegistryValue to tell a missing key apart from an empty result.
     */
    public static boolean doesRegKeyExist(int key, String subKey) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_34, null, null, Conversions.intObject(key), subKey);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_34, makeJP);
        boolean doesRegKeyExist = BeanUtils.doesRegKeyExist(key, subKey);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(doesRegKeyExist), ajc$tjp_34);
        return doesRegKeyExist;
    }

    /**
     * Existence check through a new accessor's doesRegistryKeyExist32.
     */
    public static boolean doesRegKeyExist32(int key, String subKey) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_35, null, null, Conversions.intObject(key), subKey);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_35, makeJP);
        WindowsRegistryAccessor windowsRegistryAccessor = new WindowsRegistryAccessor();
        boolean doesRegistryKeyExist32 = windowsRegistryAccessor.doesRegistryKeyExist32(key, subKey);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(doesRegistryKeyExist32), ajc$tjp_35);
        return doesRegistryKeyExist32;
    }

    /**
     * Existence check through a new accessor's doesRegistryKeyExist64.
     */
    public static boolean doesRegKeyExist64(int key, String subKey) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_36, null, null, Conversions.intObject(key), subKey);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_36, makeJP);
        WindowsRegistryAccessor windowsRegistryAccessor = new WindowsRegistryAccessor();
        boolean doesRegistryKeyExist64 = windowsRegistryAccessor.doesRegistryKeyExist64(key, subKey);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(doesRegistryKeyExist64), ajc$tjp_36);
        return doesRegistryKeyExist64;
    }

    /**
     * Returns the Windows directory as reported by BeanUtils.getWinDir, with no trailing-separator
     * handling added here.
     */
    public static String getWinDir() {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_37, null, null);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_37, makeJP);
        String winDir = BeanUtils.getWinDir();
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(winDir, ajc$tjp_37);
        return winDir;
    }

    /**
     * Blocks the caller until BeanUtils.waitForFileOrRegKey returns. The time units, the polling,
     * and how path relates to the key and subKey pair are all decided by that delegate, since this
     * method passes every argument through unchanged.
     */
    public static boolean waitForFileOrRegKey(int timeOut, int interval, String path, int key, String subKey) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_38, null, null, new Object[]{Conversions.intObject(timeOut), Conversions.intObject(interval), path, Conversions.intObject(key), subKey});
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_38, makeJP);
        boolean waitForFileOrRegKey = BeanUtils.waitForFileOrRegKey(timeOut, interval, path, key, subKey);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(waitForFileOrRegKey), ajc$tjp_38);
        return waitForFileOrRegKey;
    }

    /**
     * Private setter whose only caller is the constructor. It writes the shared static and traces
     * a null result because it returns nothing.
     */
    private static void setWindowsVersion(int v) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_39, (Object) null, (Object) null, Conversions.intObject(v));
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_39, makeJP);
        winVersion = v;
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_39);
    }

    /**
     * Returns the cached value rather than querying the system. The example from the constructor
     * applies: with no instance built yet, this returns 0.
     */
    public static int getWindowsVersion() {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_40, null, null);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_40, makeJP);
        int version = winVersion;
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.intObject(version), ajc$tjp_40);
        return version;
    }

    /**
     * Reads the value of key in the named section of an ISS response file through
     * BeanUtils.getIssRspValue, returning it unchanged.
     */
    public static String getIssResponseFileValue(String responseFileName, String section, String key) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_41, null, null, new Object[]{responseFileName, section, key});
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_41, makeJP);
        String issRspValue = BeanUtils.getIssRspValue(responseFileName, section, key);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(issRspValue, ajc$tjp_41);
        return issRspValue;
    }

    /**
     * Writes keyValue under section and key in the response file through BeanUtils.setIssRspValue.
     * It returns nothing, so any failure can only show up as an exception from the delegate.
     */
    public static void setIssResponseFileValue(String responseFileName, String section, String key, String keyValue) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_42, null, null, new Object[]{responseFileName, section, key, keyValue});
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_42, makeJP);
        BeanUtils.setIssRspValue(responseFileName, section, key, keyValue);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_42);
    }

    /**
     * Checks only for a local account, using BeanUtils.doesLocalWindowsUserExist.
     */
    public static boolean doesUserIdExist(String userName) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_43, null, null, userName);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_43, makeJP);
        boolean doesLocalWindowsUserExist = BeanUtils.doesLocalWindowsUserExist(userName);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(doesLocalWindowsUserExist), ajc$tjp_43);
        return doesLocalWindowsUserExist;
    }

    /**
     * Grants each named privilege to userName in list order, one delegate call per element, and
     * ignores the delegate's results. An empty list makes no calls. A null list throws before any
     * grant is made. A non-String element throws ClassCastException after the earlier grants have
     * already been applied, and none of them are undone.
     */
    public static void grantPrivilegesToUser(String userName, List requestedPrivileges) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_44, null, null, userName, requestedPrivileges);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_44, makeJP);
        Iterator privileges = requestedPrivileges.iterator();
        while (privileges.hasNext()) {
            String privilege = (String) privileges.next();
            BeanUtils.grantWindowsUserPrivilege(userName, privilege);
        }
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_44);
    }

    /**
     * Returns BeanUtils.isWindowsUserValid for the given pair. Both values reach the trace join
     * point as arguments.
     */
    public static boolean isUserAndPasswordValid(String userName, String password) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_45, null, null, userName, password);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_45, makeJP);
        boolean isWindowsUserValid = BeanUtils.isWindowsUserValid(userName, password);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(isWindowsUserValid), ajc$tjp_45);
        return isWindowsUserValid;
    }

    /**
     * Fetches the administrators group name from BeanUtils on every call, without caching it, and
     * returns it as is.
     */
    public static String getAdministratorsGroupName() {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_46, null, null);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_46, makeJP);
        String winAdministratorsGroupName = BeanUtils.getWinAdministratorsGroupName();
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(winAdministratorsGroupName, ajc$tjp_46);
        return winAdministratorsGroupName;
    }

    /**
     * Stops the listed services by calling controlServices with start set to false.
     */
    public static void stopServices(List requestedServices) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_47, null, null, requestedServices);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_47, makeJP);
        controlServices(requestedServices, false);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_47);
    }

    /**
     * Starts the listed services by calling controlServices with start set to true.
     */
    public static void startServices(List requestedServices) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_48, null, null, requestedServices);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_48, makeJP);
        controlServices(requestedServices, true);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_48);
    }

    /**
     * Sends each service name to BeanUtils.controlService in list order, where the flag true means
     * start and false means stop. Results are not collected. An exception on one element stops the
     * loop, so the services after it are left untouched and the services before it stay changed.
     */
    private static void controlServices(List requestedServices, boolean start) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_49, null, null, requestedServices, Conversions.booleanObject(start));
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_49, makeJP);
        Iterator services = requestedServices.iterator();
        while (services.hasNext()) {
            String service = (String) services.next();
            BeanUtils.controlService(service, start);
        }
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_49);
    }

    /**
     * Sets each listed service to manual start by calling setServiceAutoStarted with false.
     */
    public static void setServiceTypeManualStart(List requestedServices) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_50, null, null, requestedServices);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_50, makeJP);
        setServiceAutoStarted(requestedServices, false);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_50);
    }

    /**
     * Sets each listed service to automatic start by calling setServiceAutoStarted with true.
     */
    public static void setServiceTypeAutoStart(List requestedServices) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_51, null, null, requestedServices);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_51, makeJP);
        setServiceAutoStarted(requestedServices, true);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_51);
    }

    /**
     * Passes each service name with the autostart flag to BeanUtils.setServiceAutoStarted, one
     * call per element, in list order. The elements must be Strings, because each one is cast
     * before the call.
     */
    private static void setServiceAutoStarted(List requestedServices, boolean autostart) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_52, null, null, requestedServices, Conversions.booleanObject(autostart));
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_52, makeJP);
        Iterator services = requestedServices.iterator();
        while (services.hasNext()) {
            String service = (String) services.next();
            BeanUtils.setServiceAutoStarted(service, autostart);
        }
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_52);
    }

    /**
     * Returns the short-name form of path as computed by BeanUtils.getShortNamePath, without
     * checking the input here.
     */
    public static String getWindowsShortPath(String path) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_53, null, null, path);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_53, makeJP);
        String shortNamePath = BeanUtils.getShortNamePath(path);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(shortNamePath, ajc$tjp_53);
        return shortNamePath;
    }

    /**
     * Reads the TMP environment variable through BeanUtils.getSystemEnvVar, then passes it through
     * BeanUtils.ensureTrailingSlash so that a file name can be appended to the result directly.
     */
    public static String getWindowsTempDirectoryPath() {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_54, null, null);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_54, makeJP);
        String tmp = BeanUtils.ensureTrailingSlash(BeanUtils.getSystemEnvVar("TMP"));
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(tmp, ajc$tjp_54);
        return tmp;
    }

    /**
     * Lists the subkeys of subKey through a BeanUtils method found at runtime. Every failure is
     * logged and produces null instead of an exception, so callers must handle a null array.
     */
    public static String[] getRegistrySubkeys(int key, String subKey) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_58, null, null, Conversions.intObject(key), subKey);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_58, makeJP);
        // Stays null unless the reflective call finishes, which makes it the value returned on
        // every failure path.
        String[] subkeys = null;
        try {
            // Resolved reflectively; an older BeanUtils may not provide this method
            Class buClass = Class.forName("com.ibm.jsdt.common.BeanUtils");
            // Creating the instance needs an accessible no-argument constructor.
            // InstantiationException or IllegalAccessException from this line is handled by the
            // general Exception catch.
            Object buInstance = buClass.newInstance();
            // The lookup uses Integer.class rather than int.class, so it finds only a method whose
            // first parameter is declared as Integer. A version taking int would cause
            // NoSuchMethodException.
            Method method = buClass.getMethod("getWindowsRegistrySubkeys", Integer.class, String.class);
            // The boxed key matches the Integer parameter. The result is cast to String[], and a
            // null return from the target passes through as null.
            subkeys = (String[]) method.invoke(buInstance, new Integer(key), subKey);
        } catch (InvocationTargetException ite) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(ite, ajc$tjp_55);
            JSDTMessageLogger.logMessage(ite.toString());
            JSDTMessageLogger.logMessage(getBackLevelJsdtMessage("getRegistrySubkeys"));
        } catch (NoSuchMethodException nsme) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(nsme, ajc$tjp_56);
            JSDTMessageLogger.logMessage(nsme.toString());
            JSDTMessageLogger.logMessage(getBackLevelJsdtMessage("getRegistrySubkeys"));
        } catch (Exception e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_57);
            JSDTMessageLogger.logMessage("", e);
        }
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(subkeys, ajc$tjp_58);
        return subkeys;
    }

    /**
     * Subkey listing through a new accessor's getWindowsRegistrySubkeys32, called directly rather
     * than by reflection, so its exceptions propagate to the caller.
     */
    public static String[] getRegistrySubkeys32(int key, String subKey) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_59, null, null, Conversions.intObject(key), subKey);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_59, makeJP);
        WindowsRegistryAccessor windowsRegistryAccessor = new WindowsRegistryAccessor();
        String[] windowsRegistrySubkeys32 = windowsRegistryAccessor.getWindowsRegistrySubkeys32(key, subKey);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(windowsRegistrySubkeys32, ajc$tjp_59);
        return windowsRegistrySubkeys32;
    }

    /**
     * Subkey listing through a new accessor's getWindowsRegistrySubkeys64, with its result
     * returned unchanged.
     */
    public static String[] getRegistrySubkeys64(int key, String subKey) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_60, null, null, Conversions.intObject(key), subKey);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_60, makeJP);
        WindowsRegistryAccessor windowsRegistryAccessor = new WindowsRegistryAccessor();
        String[] windowsRegistrySubkeys64 = windowsRegistryAccessor.getWindowsRegistrySubkeys64(key, subKey);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(windowsRegistrySubkeys64, ajc$tjp_60);
        return windowsRegistrySubkeys64;
    }

    /**
     * Creates a new NativeWin32API on each call. Only a native return value of exactly 1 counts as
     * NTFS, so any other value, including an error code, gives false. An example argument is "C:".
     */
    public static boolean isNTFSDrive(String windowsDrive) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_61, null, null, windowsDrive);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_61, makeJP);
        boolean isNTFS = new NativeWin32API().jIsVolumeNTFS(windowsDrive) == 1;
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(isNTFS), ajc$tjp_61);
        return isNTFS;
    }

    /**
     * Returns the drive list from BeanUtils.getAllWindowsDrives only when the agent release passes
     * the version check. Otherwise it returns the new empty ArrayList, so the result is never null
     * from this method's own code.
     */
    public static List getWindowsDrives(String compareVersion) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_62, null, null, compareVersion);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_62, makeJP);
        List windowsDrives = new ArrayList();
        String agentVersion = getAgentRelease();
        // A missing agent release is compared as "0". For example, a null release with
        // compareVersion "2.0" compares "0" against "2.0".
        String str = agentVersion == null ? "0" : agentVersion;
        // Drives are fetched for any compareVersions result except -1.
        if (compareVersions(str, compareVersion) != -1) {
            windowsDrives = BeanUtils.getAllWindowsDrives();
        }
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(windowsDrives, ajc$tjp_62);
        return windowsDrives;
    }

    /**
     * Unlike addLocalUser, this returns the raw integer from the native jCreateUserID call without
     * turning it into a boolean. The meaning of each code comes from the native layer.
     */
    public static int createWindowsUser(String userName, String password) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_63, null, null, userName, password);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_63, makeJP);
        int rc = new NativeWin32API().jCreateUserID(userName, password);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.intObject(rc), ajc$tjp_63);
        return rc;
    }

    /**
     * Returns false with no native call for null or empty input, and for a path whose first
     * character is not an ASCII letter, such as a UNC path starting with a backslash.
     */
    public static boolean isNTFSDirectory(String directory) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_64, null, null, directory);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_64, makeJP);
        boolean result = false;
        if (directory != null && directory.length() != 0) {
            char[] chars = null;
            chars = directory.toCharArray();
            // Only paths that start with a drive letter are checked
            if ((chars[0] >= 'A' && chars[0] <= 'Z') || (chars[0] >= 'a' && chars[0] <= 'z')) {
                // The drive is the text before the first colon, plus a colon. For example,
                // "d:\data\app" gives "d:". A letter-initial path with no colon, such as "data",
                // sends its whole text with a colon added, "data:", to isNTFSDrive.
                if (isNTFSDrive(directory.split(":")[0] + ":")) {
                    result = true;
                }
            }
        }
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(result), ajc$tjp_64);
        return result;
    }

    /**
     * This overload always asks runAs to log the command output, by passing true, and returns
     * runAs's integer result unchanged.
     */
    public static int runAsWindowsSystemUser(String localAdminUser, String localAdminPassword, String command) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_65, null, null, new Object[]{localAdminUser, localAdminPassword, command});
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_65, makeJP);
        int runAs = runAs(localAdminUser, localAdminPassword, command, true);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.intObject(runAs), ajc$tjp_65);
        return runAs;
    }

    /**
     * Same as the three-argument overload, except the caller chooses whether runAs logs the
     * output.
     */
    public static int runAsWindowsSystemUser(String localAdminUser, String localAdminPassword, String command, boolean shouldLogOutput) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_66, null, null, new Object[]{localAdminUser, localAdminPassword, command, Conversions.booleanObject(shouldLogOutput)});
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_66, makeJP);
        int runAs = runAs(localAdminUser, localAdminPassword, command, shouldLogOutput);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.intObject(runAs), ajc$tjp_66);
        return runAs;
    }

    /**
     * Returns BeanUtils.isWindows_64 unchanged. It can help choose between the 32 and 64 registry
     * variants above.
     */
    public static boolean isWindows_64() {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_67, null, null);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_67, makeJP);
        boolean isWindows_64 = BeanUtils.isWindows_64();
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(isWindows_64), ajc$tjp_67);
        return isWindows_64;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic type arguments are erased at runtime, so this cast is never checked and the
        // original throwable is thrown unchanged. The RuntimeException return type lets callers
        // write throw rethrow(...), which the static initializer uses so its catch block ends in a
        // throw.
        throw (T) thrown;
    }
}
