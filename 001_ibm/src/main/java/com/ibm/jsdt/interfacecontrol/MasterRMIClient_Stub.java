/*
 * Forwards each call of the MasterServices remote interface through the RemoteRef inherited from
 * RemoteStub. The static initializer decides once, in useNewInvoke, which of two paths the calls
 * take. One path is RemoteRef.invoke with a reflected Method and a per-method hash. The other is a
 * RemoteCall opened from the operations table and interfaceHash, where the stub writes the
 * arguments and reads the result itself. Each public method builds a JoinPoint, calls the
 * TraceLoggerAspect entry hook, makes the call, routes any failure through the handler hooks, then
 * passes the result to the after-returning hook.
 */
package com.ibm.jsdt.interfacecontrol;

import com.ibm.jsdt.common.BuildInformationModel;
import com.ibm.jsdt.common.TraceLoggerAspect;
import com.ibm.jsdt.productdef.ProductInstallEvent;
import com.ibm.jsdt.splitpane.SerializedMachine;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * RMI stub for the MasterServices interface, with trace logging woven in.
 */
public final class MasterRMIClient_Stub extends RemoteStub implements MasterServices {
    /**
     * Serialization version of the stub class; a serialized stub is read back only by a class that
     * declares the same value.
     */
    private static final long serialVersionUID = 2;

    /**
     * Set only in the static block. It ends true when RemoteRef has the four-argument invoke and
     * all sixteen MasterServices lookups succeed, and false if any of them throws
     * NoSuchMethodException. Every remote method reads it to pick its branch, and since nothing
     * else writes it, the choice holds for the life of the class.
     */
    private static boolean useNewInvoke;
    /**
     * Reflected interface methods that the RemoteRef.invoke path hands to invoke. They are
     * assigned only in the static block. Any field whose lookup never ran because an earlier one
     * failed stays null, and the RemoteCall path chosen in that case never reads them.
     */
    private static Method addTargetListenerMethod;
    private static Method callbackFromAgentMethod;
    private static Method getBuildInformationMethod;
    private static Method getExpandedDeploymentPackageSizeMethod;
    private static Method getLocalHostMethod;
    private static Method getMachineMethod;
    private static Method getPortConfigMethod;
    private static Method getSuiteAcrossMethod;
    private static Method getTimeStampMethod;
    private static Method isRegisteredMethod;
    private static Method receiveMessageMethod;
    private static Method removeTargetListenerMethod;
    private static Method runStagingServerMethodMethod;
    private static Method sendFileMethod;
    /**
     * Holds the second sendFile overload, the one with an extra String before the
     * SerializedMachine. Both overloads share a name, so the four-argument sendFile needs this
     * separate field to pass the matching Method.
     */
    private static Method sendFileWithPathMethod;
    private static Method updateMachineProgressBarMethod;
    /**
     * Lazily filled Class cache. Each lookup in the static block tests a field for null and calls
     * classForName only the first time, storing the result, so a type used many times, such as
     * String, is resolved once. Unlike the Method fields, these have package access and are not
     * final.
     */
    static Class remoteRefClass;
    static Class remoteClass;
    static Class methodClass;
    /**
     * Class of Object[], resolved from its binary array name; it describes the third parameter of
     * RemoteRef.invoke in the probe.
     */
    static Class objectArrayClass;
    /**
     * The MasterServices interface class. Every Method field is looked up on it, so each Method
     * describes the interface method rather than this stub's implementation of it.
     */
    static Class masterServicesClass;
    static Class targetConnectionClass;
    static Class stringClass;
    static Class buildInformationModelClass;
    static Class targetServicesClass;
    static Class productInstallEventClass;
    static Class methodInvocationClass;
    static Class listClass;
    static Class serializedMachineClass;

    /**
     * Signatures for the RemoteCall path, addressed by position. Each method passes its own index
     * to newCall, from 0 for addTargetListener to 15 for updateMachineProgressBar, and the
     * receiving side reads that index. Inserting or moving an entry shifts every later index. For
     * example, a new entry at position 3 would make the index 4 used by getLocalHost name
     * getExpandedDeploymentPackageSize instead.
     */
    private static final Operation[] operations = {
            new Operation("int addTargetListener(com.ibm.jsdt.interfacecontrol.TargetConnection)"),
            new Operation("void callbackFromAgent(java.lang.String)"),
            new Operation("com.ibm.jsdt.common.BuildInformationModel getBuildInformation(com.ibm.jsdt.common.BuildInformationModel)"),
            new Operation("long getExpandedDeploymentPackageSize(java.lang.String)"),
            new Operation("java.lang.String getLocalHost()"),
            new Operation("com.ibm.jsdt.splitpane.SerializedMachine getMachine(java.lang.String)"),
            new Operation("int getPortConfig()"),
            new Operation("java.lang.String getSuiteAcross(java.lang.String)"),
            new Operation("java.lang.String getTimeStamp()"),
            new Operation("boolean isRegistered(com.ibm.jsdt.interfacecontrol.TargetServices)"),
            new Operation(
                    "void receiveMessage(com.ibm.jsdt.productdef.ProductInstallEvent, java.lang.String, java.lang.String)"),
            new Operation("boolean removeTargetListener(com.ibm.jsdt.interfacecontrol.TargetConnection)"),
            new Operation(
                    "com.ibm.jsdt.interfacecontrol.MethodInvocationStatus runStagingServerMethod(java.lang.String, com.ibm.jsdt.interfacecontrol.MethodInvocation)"),
            new Operation("void sendFile(java.lang.String, java.util.List, com.ibm.jsdt.splitpane.SerializedMachine)"),
            new Operation(
                    "void sendFile(java.lang.String, java.util.List, java.lang.String, com.ibm.jsdt.splitpane.SerializedMachine)"),
            new Operation("void updateMachineProgressBar(java.lang.String)"), };

    /**
     * Interface hash sent with each newCall on the RemoteCall path, so the receiving side can
     * check the caller was built against the same MasterServices interface. The RemoteRef.invoke
     * path does not use it and passes a per-method hash instead.
     */
    private static final long interfaceHash = 3510868069239882058L;

    /**
     * Static parts of the join points the trace hooks report, ninety-nine in all: one for each
     * method execution, each constructor and each catch clause in this class. They are final and
     * set once in the static block. Each method builds its runtime JoinPoint from its execution
     * part and passes the matching handler part to the hook when one of its catch clauses runs.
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
    private static final JoinPoint.StaticPart ajc$tjp_14;
    private static final JoinPoint.StaticPart ajc$tjp_15;
    private static final JoinPoint.StaticPart ajc$tjp_16;
    private static final JoinPoint.StaticPart ajc$tjp_17;
    private static final JoinPoint.StaticPart ajc$tjp_18;
    private static final JoinPoint.StaticPart ajc$tjp_19;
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
    private static final JoinPoint.StaticPart ajc$tjp_89;
    private static final JoinPoint.StaticPart ajc$tjp_90;
    private static final JoinPoint.StaticPart ajc$tjp_91;
    private static final JoinPoint.StaticPart ajc$tjp_92;
    private static final JoinPoint.StaticPart ajc$tjp_93;
    private static final JoinPoint.StaticPart ajc$tjp_94;
    private static final JoinPoint.StaticPart ajc$tjp_95;
    private static final JoinPoint.StaticPart ajc$tjp_96;
    private static final JoinPoint.StaticPart ajc$tjp_97;
    private static final JoinPoint.StaticPart ajc$tjp_98;

    static {
        // A single Factory builds every static part and records this file name and class with
        // them.
        Factory factory = new Factory("MasterRMIClient_Stub.java", MasterRMIClient_Stub.class);
        // tjp_0 is the NoSuchMethodException catch at the end of this block. The string arguments
        // give the join-point kind and the signature the hooks receive; the RMI call itself uses
        // none of them.
        ajc$tjp_0 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.lang.NoSuchMethodException:", "<missing>:"), 77);
        // tjp_1 belongs to the no-argument constructor. tjp_2, further down, belongs to the
        // constructor taking a RemoteRef, and its signature lists that parameter.
        ajc$tjp_1 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub", "", "", ""), 83);
        // Assignments run in string order of the suffix (0, 1, 10, 11 … 19, 2, 20 …), not numeric
        // order, so find a part by its name. Within each method the handler parts are numbered
        // first and the method-execution part last. For example, tjp_9 to tjp_12 are the handlers
        // of callbackFromAgent and tjp_13 is its execution.
        ajc$tjp_10 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.lang.RuntimeException:", "<missing>:"), 147);
        ajc$tjp_11 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.rmi.RemoteException:", "<missing>:"), 149);
        ajc$tjp_12 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.lang.Exception:", "<missing>:"), 151);
        // A method-execution part carries the parameter types, parameter names, declared exception
        // and return type, and becomes the static half of the JoinPoint the method builds on
        // entry. The "1" modifier is the reflection value for public.
        ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "callbackFromAgent",
                "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub", "java.lang.String:", "arg0:",
                "java.rmi.RemoteException:", "void"), 133);
        // tjp_14 and tjp_15 serve classForName: tjp_14 is its ClassNotFoundException handler and
        // tjp_15 its execution. The "8" modifier in tjp_15 is the reflection value for static.
        ajc$tjp_14 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.lang.ClassNotFoundException:", "<missing>:"), 6);
        ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("8", "class$",
                "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub", "java.lang.String:", "arg0:", "",
                "java.lang.Class"), 6);
        ajc$tjp_16 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig(
                "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub", "java.io.IOException:", "<missing>:"), 169);
        ajc$tjp_17 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig(
                "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub", "java.io.IOException:", "<missing>:"), 177);
        ajc$tjp_18 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig(
                "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub", "java.lang.ClassNotFoundException:",
                "<missing>:"), 179);
        ajc$tjp_19 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.lang.RuntimeException:", "<missing>:"), 186);
        ajc$tjp_2 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.rmi.server.RemoteRef:", "arg0:", ""), 86);
        ajc$tjp_20 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.rmi.RemoteException:", "<missing>:"), 188);
        ajc$tjp_21 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.lang.Exception:", "<missing>:"), 190);
        ajc$tjp_22 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getBuildInformation",
                        "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "com.ibm.jsdt.common.BuildInformationModel:", "arg0:", "java.rmi.RemoteException:",
                        "com.ibm.jsdt.common.BuildInformationModel"), 160);
        ajc$tjp_23 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig(
                "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub", "java.io.IOException:", "<missing>:"), 208);
        ajc$tjp_24 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig(
                "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub", "java.io.IOException:", "<missing>:"), 216);
        ajc$tjp_25 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.lang.RuntimeException:", "<missing>:"), 223);
        ajc$tjp_26 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.rmi.RemoteException:", "<missing>:"), 225);
        ajc$tjp_27 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.lang.Exception:", "<missing>:"), 227);
        ajc$tjp_28 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getExpandedDeploymentPackageSize",
                "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub", "java.lang.String:", "arg0:",
                "java.rmi.RemoteException:", "long"), 199);
        ajc$tjp_29 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig(
                "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub", "java.io.IOException:", "<missing>:"), 247);
        // tjp_3 and tjp_4 are the marshalling and unmarshalling IOException handlers of
        // addTargetListener. tjp_5, tjp_6 and tjp_7 cover its RuntimeException, RemoteException
        // and Exception clauses, and tjp_8 is its execution.
        ajc$tjp_3 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig(
                "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub", "java.io.IOException:", "<missing>:"), 105);
        ajc$tjp_30 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig(
                "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub", "java.lang.ClassNotFoundException:",
                "<missing>:"), 249);
        ajc$tjp_31 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.lang.RuntimeException:", "<missing>:"), 256);
        ajc$tjp_32 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.rmi.RemoteException:", "<missing>:"), 258);
        ajc$tjp_33 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.lang.Exception:", "<missing>:"), 260);
        ajc$tjp_34 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLocalHost",
                "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub", "", "", "java.rmi.RemoteException:",
                "java.lang.String"), 236);
        ajc$tjp_35 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig(
                "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub", "java.io.IOException:", "<missing>:"), 278);
        ajc$tjp_36 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig(
                "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub", "java.io.IOException:", "<missing>:"), 286);
        ajc$tjp_37 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig(
                "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub", "java.lang.ClassNotFoundException:",
                "<missing>:"), 288);
        ajc$tjp_38 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.lang.RuntimeException:", "<missing>:"), 295);
        ajc$tjp_39 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.rmi.RemoteException:", "<missing>:"), 297);
        ajc$tjp_4 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig(
                "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub", "java.io.IOException:", "<missing>:"), 113);
        ajc$tjp_40 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.lang.Exception:", "<missing>:"), 299);
        ajc$tjp_41 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getMachine", "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.lang.String:", "arg0:", "java.rmi.RemoteException:",
                        "com.ibm.jsdt.splitpane.SerializedMachine"), 269);
        ajc$tjp_42 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig(
                "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub", "java.io.IOException:", "<missing>:"), 319);
        ajc$tjp_43 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.lang.RuntimeException:", "<missing>:"), 326);
        ajc$tjp_44 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.rmi.RemoteException:", "<missing>:"), 328);
        ajc$tjp_45 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.lang.Exception:", "<missing>:"), 330);
        ajc$tjp_46 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getPortConfig", "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub", "",
                        "", "java.rmi.RemoteException:", "int"), 308);
        ajc$tjp_47 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig(
                "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub", "java.io.IOException:", "<missing>:"), 348);
        ajc$tjp_48 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig(
                "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub", "java.io.IOException:", "<missing>:"), 356);
        ajc$tjp_49 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig(
                "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub", "java.lang.ClassNotFoundException:",
                "<missing>:"), 358);
        ajc$tjp_5 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.lang.RuntimeException:", "<missing>:"), 120);
        ajc$tjp_50 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.lang.RuntimeException:", "<missing>:"), 365);
        ajc$tjp_51 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.rmi.RemoteException:", "<missing>:"), 367);
        ajc$tjp_52 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.lang.Exception:", "<missing>:"), 369);
        ajc$tjp_53 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getSuiteAcross", "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.lang.String:", "arg0:", "java.rmi.RemoteException:", "java.lang.String"), 339);
        ajc$tjp_54 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig(
                "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub", "java.io.IOException:", "<missing>:"), 389);
        ajc$tjp_55 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig(
                "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub", "java.lang.ClassNotFoundException:",
                "<missing>:"), 391);
        ajc$tjp_56 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.lang.RuntimeException:", "<missing>:"), 398);
        ajc$tjp_57 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.rmi.RemoteException:", "<missing>:"), 400);
        ajc$tjp_58 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.lang.Exception:", "<missing>:"), 402);
        ajc$tjp_59 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTimeStamp",
                "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub", "", "", "java.rmi.RemoteException:",
                "java.lang.String"), 378);
        ajc$tjp_6 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.rmi.RemoteException:", "<missing>:"), 122);
        ajc$tjp_60 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig(
                "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub", "java.io.IOException:", "<missing>:"), 420);
        ajc$tjp_61 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig(
                "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub", "java.io.IOException:", "<missing>:"), 428);
        ajc$tjp_62 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.lang.RuntimeException:", "<missing>:"), 435);
        ajc$tjp_63 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.rmi.RemoteException:", "<missing>:"), 437);
        ajc$tjp_64 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.lang.Exception:", "<missing>:"), 439);
        ajc$tjp_65 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isRegistered",
                "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                "com.ibm.jsdt.interfacecontrol.TargetServices:", "arg0:", "java.rmi.RemoteException:", "boolean"), 411);
        ajc$tjp_66 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig(
                "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub", "java.io.IOException:", "<missing>:"), 458);
        ajc$tjp_67 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.lang.RuntimeException:", "<missing>:"), 464);
        ajc$tjp_68 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.rmi.RemoteException:", "<missing>:"), 466);
        ajc$tjp_69 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.lang.Exception:", "<missing>:"), 468);
        ajc$tjp_7 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.lang.Exception:", "<missing>:"), 124);
        ajc$tjp_70 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "receiveMessage", "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "com.ibm.jsdt.productdef.ProductInstallEvent:java.lang.String:java.lang.String:",
                        "arg0:arg1:arg2:", "java.rmi.RemoteException:", "void"), 448);
        ajc$tjp_71 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig(
                "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub", "java.io.IOException:", "<missing>:"), 486);
        ajc$tjp_72 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig(
                "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub", "java.io.IOException:", "<missing>:"), 494);
        ajc$tjp_73 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.lang.RuntimeException:", "<missing>:"), 501);
        ajc$tjp_74 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.rmi.RemoteException:", "<missing>:"), 503);
        ajc$tjp_75 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.lang.Exception:", "<missing>:"), 505);
        ajc$tjp_76 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "removeTargetListener",
                        "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "com.ibm.jsdt.interfacecontrol.TargetConnection:", "arg0:", "java.rmi.RemoteException:",
                        "boolean"), 477);
        ajc$tjp_77 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig(
                "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub", "java.io.IOException:", "<missing>:"), 524);
        ajc$tjp_78 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig(
                "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub", "java.io.IOException:", "<missing>:"), 532);
        ajc$tjp_79 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig(
                "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub", "java.lang.ClassNotFoundException:",
                "<missing>:"), 534);
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "addTargetListener",
                        "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "com.ibm.jsdt.interfacecontrol.TargetConnection:", "arg0:", "java.rmi.RemoteException:",
                        "int"), 96);
        ajc$tjp_80 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.lang.RuntimeException:", "<missing>:"), 541);
        ajc$tjp_81 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.rmi.RemoteException:", "<missing>:"), 543);
        ajc$tjp_82 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.lang.Exception:", "<missing>:"), 545);
        ajc$tjp_83 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "runStagingServerMethod",
                        "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.lang.String:com.ibm.jsdt.interfacecontrol.MethodInvocation:", "arg0:arg1:",
                        "java.rmi.RemoteException:", "com.ibm.jsdt.interfacecontrol.MethodInvocationStatus"), 514);
        ajc$tjp_84 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig(
                "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub", "java.io.IOException:", "<missing>:"), 564);
        ajc$tjp_85 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.lang.RuntimeException:", "<missing>:"), 570);
        ajc$tjp_86 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.rmi.RemoteException:", "<missing>:"), 572);
        ajc$tjp_87 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.lang.Exception:", "<missing>:"), 574);
        ajc$tjp_88 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "sendFile", "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.lang.String:java.util.List:com.ibm.jsdt.splitpane.SerializedMachine:",
                        "arg0:arg1:arg2:", "java.rmi.RemoteException:", "void"), 554);
        ajc$tjp_89 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig(
                "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub", "java.io.IOException:", "<missing>:"), 594);
        ajc$tjp_9 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig(
                "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub", "java.io.IOException:", "<missing>:"), 141);
        ajc$tjp_90 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.lang.RuntimeException:", "<missing>:"), 600);
        ajc$tjp_91 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.rmi.RemoteException:", "<missing>:"), 602);
        ajc$tjp_92 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.lang.Exception:", "<missing>:"), 604);
        ajc$tjp_93 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "sendFile", "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.lang.String:java.util.List:java.lang.String:com.ibm.jsdt.splitpane.SerializedMachine:",
                        "arg0:arg1:arg2:arg3:", "java.rmi.RemoteException:", "void"), 583);
        ajc$tjp_94 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig(
                "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub", "java.io.IOException:", "<missing>:"), 621);
        ajc$tjp_95 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.lang.RuntimeException:", "<missing>:"), 627);
        ajc$tjp_96 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.rmi.RemoteException:", "<missing>:"), 629);
        ajc$tjp_97 = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub",
                        "java.lang.Exception:", "<missing>:"), 631);
        ajc$tjp_98 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateMachineProgressBar",
                "com.ibm.jsdt.interfacecontrol.MasterRMIClient_Stub", "java.lang.String:", "arg0:",
                "java.rmi.RemoteException:", "void"), 613);

        // Use RemoteRef.invoke(Remote, Method, Object[], long) when available, otherwise fall back to RemoteCall
        try {
            // Every Class lookup below uses the same idiom: read the cache field, and if it is
            // null, call classForName and store the result in the same expression. A name that
            // cannot be loaded makes classForName throw NoClassDefFoundError. The
            // NoSuchMethodException catch does not handle that error, so it leaves the static
            // initializer and the class fails to initialize instead of falling back.
            Class ref = remoteRefClass != null ? remoteRefClass
                    : (remoteRefClass = classForName("java.rmi.server.RemoteRef"));
            Class remote = remoteClass != null ? remoteClass : (remoteClass = classForName("java.rmi.Remote"));
            Class method = methodClass != null ? methodClass : (methodClass = classForName("java.lang.reflect.Method"));
            Class objArray = objectArrayClass != null ? objectArrayClass
                    : (objectArrayClass = classForName("[Ljava.lang.Object;"));

            // This is a probe only, and the returned Method is discarded. If RemoteRef lacks
            // invoke(Remote, Method, Object[], long), getMethod throws NoSuchMethodException and
            // control jumps to the catch before any Method field is assigned.
            ref.getMethod("invoke", new Class[] { remote, method, objArray, long.class });

            // The flag is set before the MasterServices lookups, so a NoSuchMethodException from
            // any of them still reaches the catch and resets it to false. It stays true only if
            // the probe and all sixteen lookups succeed.
            useNewInvoke = true;
            Class ms = masterServicesClass != null ? masterServicesClass
                    : (masterServicesClass = classForName("com.ibm.jsdt.interfacecontrol.MasterServices"));
            Class tc = targetConnectionClass != null ? targetConnectionClass
                    : (targetConnectionClass = classForName("com.ibm.jsdt.interfacecontrol.TargetConnection"));

            // tc is reused for removeTargetListener, which takes the same parameter type.
            // getMethod matches parameter types exactly, so each array here must list the declared
            // types of the interface method in order.
            addTargetListenerMethod = ms.getMethod("addTargetListener", new Class[] { tc });

            // The first use of stringClass resolves it here. The later String parameters find the
            // field already set and skip classForName.
            callbackFromAgentMethod = ms.getMethod("callbackFromAgent", new Class[] { stringClass != null ? stringClass
                    : (stringClass = classForName("java.lang.String")) });
            getBuildInformationMethod = ms.getMethod("getBuildInformation",
                    new Class[] { buildInformationModelClass != null ? buildInformationModelClass
                            : (buildInformationModelClass = classForName("com.ibm.jsdt.common.BuildInformationModel")) });
            getExpandedDeploymentPackageSizeMethod = ms
                    .getMethod("getExpandedDeploymentPackageSize", new Class[] { stringClass != null ? stringClass
                            : (stringClass = classForName("java.lang.String")) });
            // An empty Class array selects the no-argument method. The three zero-argument methods
            // pass null as the argument array to invoke.
            getLocalHostMethod = ms.getMethod("getLocalHost", new Class[0]);
            getMachineMethod = ms.getMethod("getMachine", new Class[] { stringClass != null ? stringClass
                    : (stringClass = classForName("java.lang.String")) });
            getPortConfigMethod = ms.getMethod("getPortConfig", new Class[0]);
            getSuiteAcrossMethod = ms.getMethod("getSuiteAcross", new Class[] { stringClass != null ? stringClass
                    : (stringClass = classForName("java.lang.String")) });
            getTimeStampMethod = ms.getMethod("getTimeStamp", new Class[0]);
            isRegisteredMethod = ms.getMethod("isRegistered", new Class[] { targetServicesClass != null ? targetServicesClass
                    : (targetServicesClass = classForName("com.ibm.jsdt.interfacecontrol.TargetServices")) });
            // String appears twice for the two trailing parameters. The second test finds
            // stringClass already set, so no extra lookup happens.
            receiveMessageMethod = ms.getMethod("receiveMessage", new Class[] {
                    productInstallEventClass != null ? productInstallEventClass
                            : (productInstallEventClass = classForName("com.ibm.jsdt.productdef.ProductInstallEvent")),
                    stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
                    stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")) });
            removeTargetListenerMethod = ms.getMethod("removeTargetListener", new Class[] { tc });
            runStagingServerMethodMethod = ms.getMethod("runStagingServerMethod", new Class[] {
                    stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
                    methodInvocationClass != null ? methodInvocationClass
                            : (methodInvocationClass = classForName("com.ibm.jsdt.interfacecontrol.MethodInvocation")) });
            // Both sendFile overloads share a name, so only the parameter list selects the
            // three-argument form here and the four-argument form below. Swapping the two arrays
            // would swap which Method each stub method passes to invoke.
            sendFileMethod = ms.getMethod("sendFile", new Class[] { stringClass != null ? stringClass
                    : (stringClass = classForName("java.lang.String")), listClass != null ? listClass
                    : (listClass = classForName("java.util.List")), serializedMachineClass != null ? serializedMachineClass
                    : (serializedMachineClass = classForName("com.ibm.jsdt.splitpane.SerializedMachine")) });
            sendFileWithPathMethod = ms.getMethod("sendFile", new Class[] {
                    stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
                    listClass != null ? listClass : (listClass = classForName("java.util.List")),
                    stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
                    serializedMachineClass != null ? serializedMachineClass
                            : (serializedMachineClass = classForName("com.ibm.jsdt.splitpane.SerializedMachine")) });
            updateMachineProgressBarMethod = ms.getMethod("updateMachineProgressBar", new Class[] { stringClass != null ? stringClass
                    : (stringClass = classForName("java.lang.String")) });
        } catch (NoSuchMethodException e) {
            // The hook receives the exception and its handler part. The exception is not rethrown,
            // so class initialization completes on the RemoteCall path.
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_0);
            // From here on every call uses newCall with operations and interfaceHash, and the
            // Method fields are not read.
            useNewInvoke = false;
        }
    }

    /**
     * The implicit super() leaves the inherited ref null. Every remote method calls through ref,
     * so it has to be set before this stub is used.
     */
    public MasterRMIClient_Stub() {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
        // The constructor hook runs after construction, with the static part and a JoinPoint
        // naming this stub.
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$5$509c6bac(ajc$tjp_1, point);
    }

    /**
     * super(ref) stores the reference all remote methods forward through. Java requires it to come
     * first, so the hook below already sees a stub whose ref is set; the JoinPoint also carries
     * ref as its argument.
     */
    public MasterRMIClient_Stub(RemoteRef ref) {
        super(ref);
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, ref);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$5$509c6bac(ajc$tjp_2, point);
    }

    /**
     * Sends a TargetConnection and returns the int the remote side answers. It sets the pattern
     * all sixteen methods follow: entry hook, branch on useNewInvoke, the catch clauses, then the
     * after-returning hook. The result is assigned on both branches inside the try. The
     * after-returning hook runs only when no exception left it, because every catch clause
     * rethrows.
     */
    public int addTargetListener(TargetConnection arg0) throws RemoteException {
        // makeJP pairs the static execution part with this stub as both this and target and with
        // the argument, giving the entry hook the live values of this call.
        JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this, arg0);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_8, point);
        int result;
        try {
            if (useNewInvoke) {
                // The long is the per-method hash RemoteRef.invoke uses to identify
                // addTargetListener on the receiving side. It belongs to this exact signature, so
                // it has to change if the signature does. The argument array follows declared
                // parameter order.
                Object $result = ref.invoke(this, addTargetListenerMethod, new Object[] { arg0 },
                        -8340757378015022788L);
                // On this path a primitive result arrives boxed, and the cast and intValue unbox
                // it: a returned Integer 3 yields 3. A null or non-Integer reply raises a
                // RuntimeException, which the first catch passes on.
                result = ((Integer) $result).intValue();
            } else {
                // Opens a call for operations[0], the addTargetListener signature, stamped with
                // interfaceHash.
                RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    // Arguments are written as objects in declared order before invoke, and the
                    // receiving side reads them back in the same order.
                    out.writeObject(arg0);
                } catch (IOException e) {
                    TraceLoggerAspect.aspectOf()
                            .ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_3);
                    // A marshalling failure becomes MarshalException, which is a RemoteException.
                    // After this hook, the outer RemoteException clause catches it again, reports
                    // it with tjp_6 and rethrows it unchanged. The caller therefore sees
                    // MarshalException with the IOException as its cause.
                    throw new MarshalException("error marshalling arguments", e);
                }
                // invoke sends the call and waits for the reply; the input stream is read only
                // after it returns.
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    // The RemoteCall path reads the raw int straight off the stream, so a returned
                    // 3 arrives as 3 with no boxing.
                    result = in.readInt();
                } catch (IOException e) {
                    TraceLoggerAspect.aspectOf()
                            .ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_4);
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    // done releases the call. Because it sits in finally, it runs whether the read
                    // succeeds or throws.
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            // A RuntimeException passes through unwrapped after the hook sees it with tjp_5. This
            // clause must come before the Exception clause, or RuntimeExceptions would be wrapped
            // in UnexpectedException.
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_5);
            throw e;
        } catch (RemoteException e) {
            // Any RemoteException, including the MarshalException and UnmarshalException thrown
            // above, is rethrown as is, since the interface declares it.
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_6);
            throw e;
        } catch (Exception e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_7);
            // Any other checked exception is not declared by the method, so it is wrapped in
            // UnexpectedException. That type is itself a RemoteException, so the throws clause
            // stays accurate.
            throw new UnexpectedException("undeclared checked exception", e);
        }
        // Conversions.intObject boxes the int for the hook, which takes an Object. This point is
        // reached only on normal completion.
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(
                Conversions.intObject(result), ajc$tjp_8);
        return result;
    }

    /**
     * Sends one String and expects nothing back. With no result to read on the RemoteCall path, no
     * input stream is opened, and done follows invoke directly rather than sitting in a finally.
     */
    public void callbackFromAgent(String arg0) throws RemoteException {
        JoinPoint point = Factory.makeJP(ajc$tjp_13, this, this, arg0);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_13, point);
        try {
            if (useNewInvoke) {
                // The value returned by invoke is ignored because the method is void; the long
                // identifies callbackFromAgent.
                ref.invoke(this, callbackFromAgentMethod, new Object[] { arg0 }, 5450585042903886651L);
            } else {
                // Index 1 selects the callbackFromAgent signature in operations.
                RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(arg0);
                } catch (IOException e) {
                    TraceLoggerAspect.aspectOf()
                            .ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_9);
                    throw new MarshalException("error marshalling arguments", e);
                }
                // If invoke throws, control goes straight to the outer clauses.
                ref.invoke(call);
                ref.done(call);
            }
        } catch (RuntimeException e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_10);
            throw e;
        } catch (RemoteException e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_11);
            throw e;
        } catch (Exception e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_12);
            throw new UnexpectedException("undeclared checked exception", e);
        }
        // A void method has no result, so null goes to the after-returning hook.
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_13);
    }

    /**
     * Sends a BuildInformationModel and receives one back. On the RemoteCall path the result is a
     * newly deserialized instance, not the argument object.
     */
    public BuildInformationModel getBuildInformation(BuildInformationModel arg0) throws RemoteException {
        JoinPoint point = Factory.makeJP(ajc$tjp_22, this, this, arg0);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_22, point);
        BuildInformationModel result;
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, getBuildInformationMethod, new Object[] { arg0 },
                        -3164254495998239046L);
                // The reply arrives as Object and is cast. A reply of another type raises
                // ClassCastException, which the RuntimeException clause passes on.
                result = (BuildInformationModel) $result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(arg0);
                } catch (IOException e) {
                    TraceLoggerAspect.aspectOf()
                            .ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_16);
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    // Object results need readObject, which can also throw ClassNotFoundException
                    // when the reply's class cannot be loaded on this side; that case has its own
                    // catch below.
                    result = (BuildInformationModel) in.readObject();
                } catch (IOException e) {
                    TraceLoggerAspect.aspectOf()
                            .ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_17);
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    // A class missing on this side is reported the same way as a stream failure:
                    // it is wrapped in UnmarshalException, with the cause kept.
                    TraceLoggerAspect.aspectOf()
                            .ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_18);
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_19);
            throw e;
        } catch (RemoteException e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_20);
            throw e;
        } catch (Exception e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_21);
            throw new UnexpectedException("undeclared checked exception", e);
        }
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(result, ajc$tjp_22);
        return result;
    }

    /**
     * Sends a String and returns a long. The primitive long gets the same boxed-versus-raw
     * handling that addTargetListener gives its int.
     */
    public long getExpandedDeploymentPackageSize(String arg0) throws RemoteException {
        JoinPoint point = Factory.makeJP(ajc$tjp_28, this, this, arg0);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_28, point);
        long result;
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, getExpandedDeploymentPackageSizeMethod, new Object[] { arg0 },
                        7821699112987696858L);
                // Unboxes the Long returned by invoke; a Long of 1048576 becomes the primitive
                // 1048576.
                result = ((Long) $result).longValue();
            } else {
                RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(arg0);
                } catch (IOException e) {
                    TraceLoggerAspect.aspectOf()
                            .ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_23);
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    // readLong matches a primitive long result. Only IOException can arise here,
                    // so there is no ClassNotFoundException clause.
                    result = in.readLong();
                } catch (IOException e) {
                    TraceLoggerAspect.aspectOf()
                            .ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_24);
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_25);
            throw e;
        } catch (RemoteException e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_26);
            throw e;
        } catch (Exception e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_27);
            throw new UnexpectedException("undeclared checked exception", e);
        }
        // longObject boxes the result for the hook.
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(
                Conversions.longObject(result), ajc$tjp_28);
        return result;
    }

    /**
     * Takes no argument and returns a String. Index 4 is used on the RemoteCall path.
     */
    public String getLocalHost() throws RemoteException {
        JoinPoint point = Factory.makeJP(ajc$tjp_34, this, this);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_34, point);
        String result;
        try {
            if (useNewInvoke) {
                // With no parameters, null stands in for the argument array.
                Object $result = ref.invoke(this, getLocalHostMethod, null, 1702224805517149290L);
                result = (String) $result;
            } else {
                // Nothing is marshalled, so no output stream is opened and there is no
                // MarshalException branch in this method.
                RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    result = (String) in.readObject();
                } catch (IOException e) {
                    TraceLoggerAspect.aspectOf()
                            .ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_29);
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    TraceLoggerAspect.aspectOf()
                            .ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_30);
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_31);
            throw e;
        } catch (RemoteException e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_32);
            throw e;
        } catch (Exception e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_33);
            throw new UnexpectedException("undeclared checked exception", e);
        }
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(result, ajc$tjp_34);
        return result;
    }

    /**
     * Sends a String and returns a SerializedMachine, decoded with readObject on the RemoteCall
     * path at index 5.
     */
    public SerializedMachine getMachine(String arg0) throws RemoteException {
        JoinPoint point = Factory.makeJP(ajc$tjp_41, this, this, arg0);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_41, point);
        SerializedMachine result;
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, getMachineMethod, new Object[] { arg0 },
                        3229497994038139781L);
                result = (SerializedMachine) $result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(arg0);
                } catch (IOException e) {
                    TraceLoggerAspect.aspectOf()
                            .ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_35);
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    // The deserialized reply is cast. ClassNotFoundException and IOException both
                    // map to UnmarshalException below.
                    result = (SerializedMachine) in.readObject();
                } catch (IOException e) {
                    TraceLoggerAspect.aspectOf()
                            .ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_36);
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    TraceLoggerAspect.aspectOf()
                            .ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_37);
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_38);
            throw e;
        } catch (RemoteException e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_39);
            throw e;
        } catch (Exception e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_40);
            throw new UnexpectedException("undeclared checked exception", e);
        }
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(result, ajc$tjp_41);
        return result;
    }

    /**
     * Takes no argument and returns an int. It combines the empty-argument handling of
     * getLocalHost with the int unboxing of addTargetListener.
     */
    public int getPortConfig() throws RemoteException {
        JoinPoint point = Factory.makeJP(ajc$tjp_46, this, this);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_46, point);
        int result;
        try {
            if (useNewInvoke) {
                // The argument array is null, as in getLocalHost, and the Integer reply is unboxed
                // on the next line.
                Object $result = ref.invoke(this, getPortConfigMethod, null, 8424235261471587983L);
                result = ((Integer) $result).intValue();
            } else {
                RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    // The raw int is read from the call opened at index 6.
                    result = in.readInt();
                } catch (IOException e) {
                    TraceLoggerAspect.aspectOf()
                            .ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_42);
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_43);
            throw e;
        } catch (RemoteException e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_44);
            throw e;
        } catch (Exception e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_45);
            throw new UnexpectedException("undeclared checked exception", e);
        }
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(
                Conversions.intObject(result), ajc$tjp_46);
        return result;
    }

    /**
     * Sends a String and returns a String; the RemoteCall path uses index 7.
     */
    public String getSuiteAcross(String arg0) throws RemoteException {
        JoinPoint point = Factory.makeJP(ajc$tjp_53, this, this, arg0);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_53, point);
        String result;
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, getSuiteAcrossMethod, new Object[] { arg0 },
                        3014657502665363465L);
                result = (String) $result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(arg0);
                } catch (IOException e) {
                    TraceLoggerAspect.aspectOf()
                            .ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_47);
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    result = (String) in.readObject();
                } catch (IOException e) {
                    TraceLoggerAspect.aspectOf()
                            .ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_48);
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    TraceLoggerAspect.aspectOf()
                            .ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_49);
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_50);
            throw e;
        } catch (RemoteException e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_51);
            throw e;
        } catch (Exception e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_52);
            throw new UnexpectedException("undeclared checked exception", e);
        }
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(result, ajc$tjp_53);
        return result;
    }

    /**
     * Takes no argument and returns a String, with the same shape as getLocalHost; the RemoteCall
     * path uses index 8.
     */
    public String getTimeStamp() throws RemoteException {
        JoinPoint point = Factory.makeJP(ajc$tjp_59, this, this);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_59, point);
        String result;
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, getTimeStampMethod, null, 5920226995337314810L);
                result = (String) $result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 8, interfaceHash);
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    result = (String) in.readObject();
                } catch (IOException e) {
                    TraceLoggerAspect.aspectOf()
                            .ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_54);
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    TraceLoggerAspect.aspectOf()
                            .ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_55);
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_56);
            throw e;
        } catch (RemoteException e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_57);
            throw e;
        } catch (Exception e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_58);
            throw new UnexpectedException("undeclared checked exception", e);
        }
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(result, ajc$tjp_59);
        return result;
    }

    /**
     * Sends a TargetServices and returns a boolean; the RemoteCall path uses index 9.
     */
    public boolean isRegistered(TargetServices arg0) throws RemoteException {
        JoinPoint point = Factory.makeJP(ajc$tjp_65, this, this, arg0);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_65, point);
        boolean result;
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, isRegisteredMethod, new Object[] { arg0 },
                        -5190557584860595100L);
                // Unboxes the Boolean reply; Boolean TRUE becomes true.
                result = ((Boolean) $result).booleanValue();
            } else {
                RemoteCall call = ref.newCall(this, operations, 9, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(arg0);
                } catch (IOException e) {
                    TraceLoggerAspect.aspectOf()
                            .ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_60);
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    // readBoolean reads the raw primitive, matching the unboxed value of the other
                    // branch.
                    result = in.readBoolean();
                } catch (IOException e) {
                    TraceLoggerAspect.aspectOf()
                            .ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_61);
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_62);
            throw e;
        } catch (RemoteException e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_63);
            throw e;
        } catch (Exception e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_64);
            throw new UnexpectedException("undeclared checked exception", e);
        }
        // booleanObject boxes the result for the hook.
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(
                Conversions.booleanObject(result), ajc$tjp_65);
        return result;
    }

    /**
     * Sends a ProductInstallEvent and two Strings and returns nothing; the RemoteCall path uses
     * index 10.
     */
    public void receiveMessage(ProductInstallEvent arg0, String arg1, String arg2) throws RemoteException {
        // With three or more arguments, makeJP takes them as an Object array in declared order
        // rather than as separate parameters.
        JoinPoint point = Factory.makeJP(ajc$tjp_70, this, this, new Object[] { arg0, arg1, arg2 });
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_70, point);
        try {
            if (useNewInvoke) {
                ref.invoke(this, receiveMessageMethod, new Object[] { arg0, arg1, arg2 }, 4800043083802468826L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 10, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    // The writes go in the order arg0, arg1, arg2 to match the parameter order of
                    // operations[10], since the receiving side reads them by position.
                    out.writeObject(arg0);
                    out.writeObject(arg1);
                    out.writeObject(arg2);
                } catch (IOException e) {
                    TraceLoggerAspect.aspectOf()
                            .ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_66);
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                ref.done(call);
            }
        } catch (RuntimeException e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_67);
            throw e;
        } catch (RemoteException e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_68);
            throw e;
        } catch (Exception e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_69);
            throw new UnexpectedException("undeclared checked exception", e);
        }
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_70);
    }

    /**
     * Sends a TargetConnection and returns a boolean, with the same shape as isRegistered; the
     * RemoteCall path uses index 11.
     */
    public boolean removeTargetListener(TargetConnection arg0) throws RemoteException {
        JoinPoint point = Factory.makeJP(ajc$tjp_76, this, this, arg0);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_76, point);
        boolean result;
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, removeTargetListenerMethod, new Object[] { arg0 },
                        1944303623703538051L);
                result = ((Boolean) $result).booleanValue();
            } else {
                RemoteCall call = ref.newCall(this, operations, 11, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(arg0);
                } catch (IOException e) {
                    TraceLoggerAspect.aspectOf()
                            .ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_71);
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    result = in.readBoolean();
                } catch (IOException e) {
                    TraceLoggerAspect.aspectOf()
                            .ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_72);
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_73);
            throw e;
        } catch (RemoteException e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_74);
            throw e;
        } catch (Exception e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_75);
            throw new UnexpectedException("undeclared checked exception", e);
        }
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(
                Conversions.booleanObject(result), ajc$tjp_76);
        return result;
    }

    /**
     * Sends a String and a MethodInvocation and returns a MethodInvocationStatus; the RemoteCall
     * path uses index 12.
     */
    public MethodInvocationStatus runStagingServerMethod(String arg0, MethodInvocation arg1) throws RemoteException {
        // Two arguments fit the two-argument form of makeJP, so no array is built here, unlike in
        // the three- and four-argument methods.
        JoinPoint point = Factory.makeJP(ajc$tjp_83, this, this, arg0, arg1);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_83, point);
        MethodInvocationStatus result;
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, runStagingServerMethodMethod, new Object[] { arg0, arg1 },
                        -2305295129418688377L);
                result = (MethodInvocationStatus) $result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 12, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    // The two arguments are written in declared order, the String first.
                    out.writeObject(arg0);
                    out.writeObject(arg1);
                } catch (IOException e) {
                    TraceLoggerAspect.aspectOf()
                            .ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_77);
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                try {
                    ObjectInput in = call.getInputStream();
                    // The result is a deserialized MethodInvocationStatus. If its class is missing
                    // on this side, the call fails with UnmarshalException.
                    result = (MethodInvocationStatus) in.readObject();
                } catch (IOException e) {
                    TraceLoggerAspect.aspectOf()
                            .ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_78);
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    TraceLoggerAspect.aspectOf()
                            .ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_79);
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_80);
            throw e;
        } catch (RemoteException e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_81);
            throw e;
        } catch (Exception e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_82);
            throw new UnexpectedException("undeclared checked exception", e);
        }
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(result, ajc$tjp_83);
        return result;
    }

    /**
     * Three-argument sendFile: it takes a String, a List and a SerializedMachine and returns
     * nothing. It uses sendFileMethod on the invoke path and index 13 on the RemoteCall path.
     */
    public void sendFile(String arg0, List arg1, SerializedMachine arg2) throws RemoteException {
        JoinPoint point = Factory.makeJP(ajc$tjp_88, this, this, new Object[] { arg0, arg1, arg2 });
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_88, point);
        try {
            if (useNewInvoke) {
                // sendFileMethod, not sendFileWithPathMethod, matches this overload.
                ref.invoke(this, sendFileMethod, new Object[] { arg0, arg1, arg2 }, 435343651980518366L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 13, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(arg0);
                    // The List is written as one object, so its elements are written along with
                    // it. An element that cannot be written raises an IOException, which becomes
                    // MarshalException.
                    out.writeObject(arg1);
                    out.writeObject(arg2);
                } catch (IOException e) {
                    TraceLoggerAspect.aspectOf()
                            .ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_84);
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                ref.done(call);
            }
        } catch (RuntimeException e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_85);
            throw e;
        } catch (RemoteException e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_86);
            throw e;
        } catch (Exception e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_87);
            throw new UnexpectedException("undeclared checked exception", e);
        }
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_88);
    }

    /**
     * Four-argument sendFile, with an extra String before the SerializedMachine. It uses
     * sendFileWithPathMethod and index 14.
     */
    public void sendFile(String arg0, List arg1, String arg2, SerializedMachine arg3) throws RemoteException {
        JoinPoint point = Factory.makeJP(ajc$tjp_93, this, this, new Object[] { arg0, arg1, arg2, arg3 });
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_93, point);
        try {
            if (useNewInvoke) {
                // Passing sendFileMethod here instead would name the three-argument overload on
                // the receiving side.
                ref.invoke(this, sendFileWithPathMethod, new Object[] { arg0, arg1, arg2, arg3 },
                        5993919031057986745L);
            } else {
                // Index 14 is the second sendFile entry in operations. Index 13 is the
                // three-argument one, so on the RemoteCall path the two overloads are told apart
                // by this index alone.
                RemoteCall call = ref.newCall(this, operations, 14, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(arg0);
                    out.writeObject(arg1);
                    // The extra String is written third, between the List and the
                    // SerializedMachine, matching the parameter order of operations[14].
                    out.writeObject(arg2);
                    out.writeObject(arg3);
                } catch (IOException e) {
                    TraceLoggerAspect.aspectOf()
                            .ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_89);
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                ref.done(call);
            }
        } catch (RuntimeException e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_90);
            throw e;
        } catch (RemoteException e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_91);
            throw e;
        } catch (Exception e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_92);
            throw new UnexpectedException("undeclared checked exception", e);
        }
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_93);
    }

    /**
     * Sends a String and returns nothing; it uses index 15, the last entry in operations.
     */
    public void updateMachineProgressBar(String arg0) throws RemoteException {
        JoinPoint point = Factory.makeJP(ajc$tjp_98, this, this, arg0);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_98, point);
        try {
            if (useNewInvoke) {
                ref.invoke(this, updateMachineProgressBarMethod, new Object[] { arg0 }, 7160686176931835236L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 15, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(arg0);
                } catch (IOException e) {
                    TraceLoggerAspect.aspectOf()
                            .ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_94);
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                ref.done(call);
            }
        } catch (RuntimeException e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_95);
            throw e;
        } catch (RemoteException e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_96);
            throw e;
        } catch (Exception e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_97);
            throw new UnexpectedException("undeclared checked exception", e);
        }
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_98);
    }

    /**
     * Loads a class by name, turning a missing class into a NoClassDefFoundError.
     */
    static Class classForName(String arg0) {
        // The method is static, so the JoinPoint passes null for both this and target and carries
        // the class name as its argument.
        JoinPoint point = Factory.makeJP(ajc$tjp_15, null, null, arg0);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_15, point);
        Class $result;
        try {
            // Class.forName resolves the name with the class loader that defined this class.
            $result = Class.forName(arg0);
        } catch (ClassNotFoundException e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_14);
            // Only the message of the ClassNotFoundException is kept, not the exception as cause.
            // Because the result is an Error, the NoSuchMethodException catch in the static block
            // does not stop it.
            throw new NoClassDefFoundError(e.getMessage());
        }
        // The after-returning hook sees the loaded Class only when loading succeeded.
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5($result, ajc$tjp_15);
        return $result;
    }
}
