/*
 * Client-side proxy that forwards the two IDebugger calls to a remote object through its RemoteRef
 * and reports each step to TraceLoggerAspect. A static initializer checks once whether RemoteRef
 * offers the four-argument invoke and caches the reflected interface methods. Each call then
 * either passes the Method and boxed arguments to that invoke, or it opens a RemoteCall by
 * operation number and interface hash, writes the arguments, invokes, and reads back a boolean.
 * Method and constructor entries, normal returns and caught exceptions are handed to the aspect
 * with prebuilt static join points, and checked failures other than RemoteException leave as
 * UnexpectedException.
 */
package com.ibm.jsdt.eclipse.main.debug;

import com.ibm.jsdt.common.TraceLoggerAspect;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * RMI client stub for {@link IDebugger}, with trace logging around each call.
 */
public final class Debugger_Stub
  extends RemoteStub
  implements IDebugger, Remote
{

  /**
   * Builds the static join-point descriptions below; each one names one constructor, method or
   * catch clause of this class, and the trace calls pass it to TraceLoggerAspect.
   */
  private static final Factory tjpFactory = new Factory("Debugger_Stub.java", Debugger_Stub.class);

  /**
   * Passed along with the exception when the static initializer falls back to the stream protocol.
   */
  private static final org.aspectj.lang.JoinPoint.StaticPart tjpNoSuchMethodHandler$
  = tjpFactory.makeSJP(org.aspectj.lang.JoinPoint.EXCEPTION_HANDLER,
    tjpFactory.makeCatchClauseSig("com.ibm.jsdt.eclipse.main.debug.Debugger_Stub",
    "java.lang.NoSuchMethodException:",
    "<missing>:"),
    35);

  private static final org.aspectj.lang.JoinPoint.StaticPart tjpNoArgConstructor$
  = tjpFactory.makeSJP(org.aspectj.lang.JoinPoint.CONSTRUCTOR_EXECUTION,
    tjpFactory.makeConstructorSig("1",
    "com.ibm.jsdt.eclipse.main.debug.Debugger_Stub",
    "", "", ""),
    41);

  private static final org.aspectj.lang.JoinPoint.StaticPart tjpShouldDebugExecution$
  = tjpFactory.makeSJP(org.aspectj.lang.JoinPoint.METHOD_EXECUTION,
    tjpFactory.makeMethodSig("1", "shouldDebug",
    "com.ibm.jsdt.eclipse.main.debug.Debugger_Stub",
    "java.lang.String:java.lang.String:int:",
    "arg0:arg1:arg2:",
    "java.rmi.RemoteException:",
    "boolean"),
    54);

  /**
   * This field and the following startRemoteDebugger handler fields, like the matching shouldDebug
   * ones further down, each belong to exactly one catch block. The two IOException parts are told
   * apart only by which catch uses them: marshalling the arguments or unmarshalling the result.
   */
  private static final org.aspectj.lang.JoinPoint.StaticPart tjpStartRemoteDebuggerMarshalHandler$
  = tjpFactory.makeSJP(org.aspectj.lang.JoinPoint.EXCEPTION_HANDLER,
    tjpFactory.makeCatchClauseSig("com.ibm.jsdt.eclipse.main.debug.Debugger_Stub",
    "java.io.IOException:",
    "<missing>:"),
    106);

  private static final org.aspectj.lang.JoinPoint.StaticPart tjpStartRemoteDebuggerUnmarshalHandler$
  = tjpFactory.makeSJP(org.aspectj.lang.JoinPoint.EXCEPTION_HANDLER,
    tjpFactory.makeCatchClauseSig("com.ibm.jsdt.eclipse.main.debug.Debugger_Stub",
    "java.io.IOException:",
    "<missing>:"),
    114);

  private static final org.aspectj.lang.JoinPoint.StaticPart tjpStartRemoteDebuggerRuntimeHandler$
  = tjpFactory.makeSJP(org.aspectj.lang.JoinPoint.EXCEPTION_HANDLER,
    tjpFactory.makeCatchClauseSig("com.ibm.jsdt.eclipse.main.debug.Debugger_Stub",
    "java.lang.RuntimeException:",
    "<missing>:"),
    121);

  private static final org.aspectj.lang.JoinPoint.StaticPart tjpStartRemoteDebuggerRemoteHandler$
  = tjpFactory.makeSJP(org.aspectj.lang.JoinPoint.EXCEPTION_HANDLER,
    tjpFactory.makeCatchClauseSig("com.ibm.jsdt.eclipse.main.debug.Debugger_Stub",
    "java.rmi.RemoteException:",
    "<missing>:"),
    123);

  private static final org.aspectj.lang.JoinPoint.StaticPart tjpStartRemoteDebuggerExceptionHandler$
  = tjpFactory.makeSJP(org.aspectj.lang.JoinPoint.EXCEPTION_HANDLER,
    tjpFactory.makeCatchClauseSig("com.ibm.jsdt.eclipse.main.debug.Debugger_Stub",
    "java.lang.Exception:",
    "<missing>:"),
    125);

  private static final org.aspectj.lang.JoinPoint.StaticPart tjpStartRemoteDebuggerExecution$
  = tjpFactory.makeSJP(org.aspectj.lang.JoinPoint.METHOD_EXECUTION,
    tjpFactory.makeMethodSig("1", "startRemoteDebugger",
    "com.ibm.jsdt.eclipse.main.debug.Debugger_Stub",
    "java.lang.String:java.lang.String:int:java.lang.String:int:",
    "arg0:arg1:arg2:arg3:arg4:",
    "java.rmi.RemoteException:",
    "boolean"),
    93);

  private static final org.aspectj.lang.JoinPoint.StaticPart tjpRemoteRefConstructor$
  = tjpFactory.makeSJP(org.aspectj.lang.JoinPoint.CONSTRUCTOR_EXECUTION,
    tjpFactory.makeConstructorSig("1",
    "com.ibm.jsdt.eclipse.main.debug.Debugger_Stub",
    "java.rmi.server.RemoteRef:",
    "arg0:", ""),
    44);

  private static final org.aspectj.lang.JoinPoint.StaticPart tjpClassNotFoundHandler$
  = tjpFactory.makeSJP(org.aspectj.lang.JoinPoint.EXCEPTION_HANDLER,
    tjpFactory.makeCatchClauseSig("com.ibm.jsdt.eclipse.main.debug.Debugger_Stub",
    "java.lang.ClassNotFoundException:",
    "<missing>:"),
    6);

  private static final org.aspectj.lang.JoinPoint.StaticPart tjpClassForNameExecution$
  = tjpFactory.makeSJP(org.aspectj.lang.JoinPoint.METHOD_EXECUTION,
    tjpFactory.makeMethodSig("8", "class$",
    "com.ibm.jsdt.eclipse.main.debug.Debugger_Stub",
    "java.lang.String:",
    "arg0:",
    "",
    "java.lang.Class"),
    6);

  private static final org.aspectj.lang.JoinPoint.StaticPart tjpShouldDebugMarshalHandler$
  = tjpFactory.makeSJP(org.aspectj.lang.JoinPoint.EXCEPTION_HANDLER,
    tjpFactory.makeCatchClauseSig("com.ibm.jsdt.eclipse.main.debug.Debugger_Stub",
    "java.io.IOException:",
    "<missing>:"),
    65);

  private static final org.aspectj.lang.JoinPoint.StaticPart tjpShouldDebugUnmarshalHandler$
  = tjpFactory.makeSJP(org.aspectj.lang.JoinPoint.EXCEPTION_HANDLER,
    tjpFactory.makeCatchClauseSig("com.ibm.jsdt.eclipse.main.debug.Debugger_Stub",
    "java.io.IOException:",
    "<missing>:"),
    73);

  private static final org.aspectj.lang.JoinPoint.StaticPart tjpShouldDebugRuntimeHandler$
  = tjpFactory.makeSJP(org.aspectj.lang.JoinPoint.EXCEPTION_HANDLER,
    tjpFactory.makeCatchClauseSig("com.ibm.jsdt.eclipse.main.debug.Debugger_Stub",
    "java.lang.RuntimeException:",
    "<missing>:"),
    80);

  private static final org.aspectj.lang.JoinPoint.StaticPart tjpShouldDebugRemoteHandler$
  = tjpFactory.makeSJP(org.aspectj.lang.JoinPoint.EXCEPTION_HANDLER,
    tjpFactory.makeCatchClauseSig("com.ibm.jsdt.eclipse.main.debug.Debugger_Stub",
    "java.rmi.RemoteException:",
    "<missing>:"),
    82);

  private static final org.aspectj.lang.JoinPoint.StaticPart tjpShouldDebugExceptionHandler$
  = tjpFactory.makeSJP(org.aspectj.lang.JoinPoint.EXCEPTION_HANDLER,
    tjpFactory.makeCatchClauseSig("com.ibm.jsdt.eclipse.main.debug.Debugger_Stub",
    "java.lang.Exception:",
    "<missing>:"),
    84);

  /**
   * Sent only on the older newCall path; the reflective invoke path sends a separate per-method
   * hash instead.
   */
  private static final long interfaceHash = -4411620280161931259L;

  /**
   * Decided once during class initialization and read by both remote methods to pick the calling
   * protocol.
   */
  private static boolean useNewInvoke;

  /**
   * Assigned only after the four-argument invoke was found, and read only when useNewInvoke is
   * true, so the stream path never depends on it.
   */
  private static Method shouldDebugMethod;

  private static Method startRemoteDebuggerMethod;

  private static final long serialVersionUID = 2L;

  /**
   * The array index is the operation number given to newCall: 0 for shouldDebug and 1 for
   * startRemoteDebugger. Reordering the entries would send each call under the other's number.
   */
  private static final Operation[] operations = {
      new Operation("boolean shouldDebug(java.lang.String, java.lang.String, int)"),
      new Operation("boolean startRemoteDebugger(java.lang.String, java.lang.String, int, java.lang.String, int)")
    };

  static {
    try
    {
      // If RemoteRef lacks invoke(Remote, Method, Object[], long), getMethod throws
      // NoSuchMethodException and control jumps to the catch before useNewInvoke is set.
      Class<?> remoteRefClass = class$("java.rmi.server.RemoteRef");
      Class<?>[] invokeParameterTypes = new Class[4];
      invokeParameterTypes[0] = class$("java.rmi.Remote");
      invokeParameterTypes[1] = class$("java.lang.reflect.Method");
      // The binary name of Object[], which is the form Class.forName expects for array types.
      invokeParameterTypes[2] = class$("[Ljava.lang.Object;");
      invokeParameterTypes[3] = Long.TYPE;
      // Use the newer RemoteRef.invoke form only when the runtime provides it
      remoteRefClass.getMethod("invoke", invokeParameterTypes);
      // Set before the IDebugger lookups. If either of those lookups fails, the catch resets the
      // flag to false and both methods use streams.
      useNewInvoke = true;
      Class<?> debuggerClass = class$("com.ibm.jsdt.eclipse.main.debug.IDebugger");
      Class<?> stringClass = class$("java.lang.String");
      shouldDebugMethod =
          debuggerClass.getMethod("shouldDebug", new Class[] { stringClass,
              stringClass,
              Integer.TYPE });
      startRemoteDebuggerMethod =
          debuggerClass.getMethod("startRemoteDebugger", new Class[] { stringClass,
              stringClass,
              Integer.TYPE,
              stringClass,
              Integer.TYPE });
    }
    catch (NoSuchMethodException noSuchMethodException)
    {
      // Only NoSuchMethodException is handled here. A class that cannot be found comes out of
      // class$ as NoClassDefFoundError, which escapes this block and fails class initialization.
      TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(noSuchMethodException, tjpNoSuchMethodHandler$);
      useNewInvoke = false;
    }
  }

  /**
   * Creates a stub without supplying a remote reference; only the RemoteRef constructor passes one
   * to the superclass for the remote methods to call through.
   */
  public Debugger_Stub()
  {
    JoinPoint joinPoint = Factory.makeJP(tjpNoArgConstructor$, this, this);
    TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$5$509c6bac(tjpNoArgConstructor$, joinPoint);
  }

  public Debugger_Stub(RemoteRef theRef)
  {
    // Java requires the superclass call first, so the reference is already stored when the join
    // point is built and traced.
    super(theRef);
    JoinPoint joinPoint = Factory.makeJP(tjpRemoteRefConstructor$, this, this, theRef);
    TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$5$509c6bac(tjpRemoteRefConstructor$, joinPoint);
  }

  /**
   * Loads a class by name, with trace logging on entry and on return. A missing class is turned
   * into NoClassDefFoundError, an unchecked error.
   */
  static Class<?> class$(String className)
  {
    Class<?> loadedClass = null;
    JoinPoint joinPoint = Factory.makeJP(tjpClassForNameExecution$, null, null, className);
    TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(tjpClassForNameExecution$, joinPoint);
    try
    {
      loadedClass = Class.forName(className);
    }
    catch (ClassNotFoundException classNotFoundException)
    {
      TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(classNotFoundException, tjpClassNotFoundHandler$);
      throw new NoClassDefFoundError(classNotFoundException.getMessage());
    }
    // Reached only when loading succeeded, so the logged value is the loaded class.
    TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(loadedClass, tjpClassForNameExecution$);
    return loadedClass;
  }

  /**
   * Forwards the three arguments to the remote object and returns the boolean it answers, choosing
   * the protocol from useNewInvoke.
   */
  public boolean shouldDebug(String theConnID, String theJNDIUrl, int theJNDIPort)
    throws RemoteException
  {
    // The join point carries the arguments, with the int port boxed, so the entry trace can record
    // them.
    JoinPoint joinPoint = Factory.makeJP(tjpShouldDebugExecution$, this, this, new Object[] { theConnID,
        theJNDIUrl,
        Conversions.intObject(theJNDIPort) });
    TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(tjpShouldDebugExecution$, joinPoint);
    boolean result;
    try
    {
      if (useNewInvoke) {
        // The arguments must follow the parameter order of shouldDebugMethod, and the port is
        // boxed because invoke takes an Object array.
        Object[] args = { theConnID, theJNDIUrl, new Integer(theJNDIPort) };
        // The long constant is the per-method hash this invoke form sends with the call. It
        // belongs to this signature alone and is separate from interfaceHash.
        Object returned = ref.invoke(this, shouldDebugMethod, args, 460243651243924937L);

        // invoke returns the primitive result boxed. A non-Boolean value would raise
        // ClassCastException, which the RuntimeException catch logs and rethrows.
        result = ((Boolean)returned).booleanValue();
      }
      else {
        // On the stream protocol, operation 0 plus interfaceHash identifies shouldDebug to the
        // receiving side.
        RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
        try
        {
          ObjectOutput out = call.getOutputStream();
          // Written in parameter order, with the strings as objects and the port as a raw int; the
          // reading side has to consume them in the same sequence.
          out.writeObject(theConnID);
          out.writeObject(theJNDIUrl);
          out.writeInt(theJNDIPort);
        }
        catch (IOException marshalException)
        {
          TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(marshalException, tjpShouldDebugMarshalHandler$);
          // MarshalException is a RemoteException, so the outer RemoteException catch logs it a
          // second time before rethrowing it.
          throw new MarshalException("error marshalling arguments", marshalException);
        }
        // Sends the call and waits for the reply; only after it returns is the result stream
        // opened.
        ref.invoke(call);
        try
        {
          ObjectInput in = call.getInputStream();
          result = in.readBoolean();
        }
        catch (IOException unmarshalException)
        {
          TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(unmarshalException, tjpShouldDebugUnmarshalHandler$);
          throw new UnmarshalException("error unmarshalling return", unmarshalException);
        }
        finally
        {
          // Releases the call whether the boolean was read or unmarshalling failed.
          ref.done(call);
        }
      }
    }
    catch (RuntimeException runtimeException)
    {
      TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(runtimeException, tjpShouldDebugRuntimeHandler$);
      // Runtime exceptions pass through unchanged after logging. This catch sits before the
      // Exception catch, which would otherwise wrap them.
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(remoteException, tjpShouldDebugRemoteHandler$);
      // Covers transport failures and the Marshal/UnmarshalException thrown above, all rethrown as
      // declared.
      throw remoteException;
    }
    catch (Exception exception)
    {
      TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(exception, tjpShouldDebugExceptionHandler$);
      // Any other checked exception falls outside the declared throws clause, so it is wrapped in
      // UnexpectedException, itself a RemoteException.
      throw new UnexpectedException("undeclared checked exception", exception);
    }
    // Logged only on normal completion, where result has been assigned by one of the two paths.
    TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(result), tjpShouldDebugExecution$);
    return result;
  }

  /**
   * Follows the same flow as shouldDebug, with two extra arguments, theAuth and theTimeout. It
   * uses operation 1, its own method hash and its own handler join points.
   */
  public boolean startRemoteDebugger(String theConnID, String theJNDIUrl, int theJNDIPort, String theAuth, int theTimeout)
    throws RemoteException
  {
    JoinPoint joinPoint = Factory.makeJP(tjpStartRemoteDebuggerExecution$, this, this, new Object[] { theConnID,
        theJNDIUrl,
        Conversions.intObject(theJNDIPort),
        theAuth,
        Conversions.intObject(theTimeout) });
    TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(tjpStartRemoteDebuggerExecution$, joinPoint);
    boolean result;
    try
    {
      if (useNewInvoke) {
        // Five arguments in declaration order, with both ints boxed for the Object array.
        Object[] args = { theConnID, theJNDIUrl, new Integer(theJNDIPort), theAuth, new Integer(theTimeout) };

        Object returned = ref.invoke(this, startRemoteDebuggerMethod, args, 4928416839420883136L);

        result = ((Boolean)returned).booleanValue();
      }
      else {
        // Operation 1 is the startRemoteDebugger entry in operations.
        RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
        try
        {
          ObjectOutput out = call.getOutputStream();
          // The order must follow the signature exactly: string, string, int, string, int.
          out.writeObject(theConnID);
          out.writeObject(theJNDIUrl);
          out.writeInt(theJNDIPort);
          out.writeObject(theAuth);
          out.writeInt(theTimeout);
        }
        catch (IOException marshalException)
        {
          TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(marshalException, tjpStartRemoteDebuggerMarshalHandler$);
          // The caller sees this wrapped failure, which is logged again by the RemoteException
          // catch.
          throw new MarshalException("error marshalling arguments", marshalException);
        }
        ref.invoke(call);
        try
        {
          ObjectInput in = call.getInputStream();
          result = in.readBoolean();
        }
        catch (IOException unmarshalException)
        {
          TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(unmarshalException, tjpStartRemoteDebuggerUnmarshalHandler$);
          throw new UnmarshalException("error unmarshalling return", unmarshalException);
        }
        finally
        {
          // Frees the call after the reply has been read or has failed to unmarshal.
          ref.done(call);
        }
      }
    }
    catch (RuntimeException runtimeException)
    {
      TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(runtimeException, tjpStartRemoteDebuggerRuntimeHandler$);
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(remoteException, tjpStartRemoteDebuggerRemoteHandler$);
      throw remoteException;
    }
    catch (Exception exception)
    {
      TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(exception, tjpStartRemoteDebuggerExceptionHandler$);
      // Wraps checked exceptions outside the throws clause, as in shouldDebug.
      throw new UnexpectedException("undeclared checked exception", exception);
    }
    // The boolean is boxed for the trace call only; the primitive value is returned unchanged.
    TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(result), tjpStartRemoteDebuggerExecution$);
    return result;
  }
}
