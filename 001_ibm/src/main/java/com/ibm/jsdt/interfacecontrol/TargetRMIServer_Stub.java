/*
 * Client-side Java RMI stub that forwards thirteen remote calls, covering target, connection and
 * agent services, to the server object behind its RemoteRef. A static initializer looks for the
 * four-argument RemoteRef.invoke and the reflected Method of every call. If all of them are found,
 * it sets useNewInvoke, and each call passes that Method, boxed arguments and a per-method hash to
 * ref.invoke. Otherwise each call takes the stream path: newCall with an index into operations,
 * write the arguments, ref.invoke(call), read the return, then ref.done(call). Every method maps
 * failures the same way: runtime and remote exceptions pass through, and other checked ones become
 * UnexpectedException.
 */
package com.ibm.jsdt.interfacecontrol;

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

/**
 * Stub for the TargetRMIServer
 */
public final class TargetRMIServer_Stub extends RemoteStub implements TargetServices, AgentServices, Remote {
	/**
	 * Signatures for the stream path. A method's position here is the operation number it passes
	 * to newCall, so 0 is authenicateSignature and 12 is stopAgent; reordering or inserting
	 * entries would send calls under the wrong operation number.
	 */
	private static final Operation[] operations = {
		new Operation("int authenicateSignature(java.rmi.Remote, byte[], byte[])"),
		new Operation("void destroy(java.rmi.Remote)"),
		new Operation("java.lang.String getLocalHost(java.rmi.Remote)"),
		new Operation("int getToken(java.rmi.Remote)"),
		new Operation("java.lang.Long handShake(java.rmi.Remote)"),
		new Operation("boolean isNetworkConnection()"),
		new Operation("boolean isVisible(java.rmi.Remote)"),
		new Operation("com.ibm.jsdt.interfacecontrol.MethodInvocationStatus runAgentMethod(com.ibm.jsdt.interfacecontrol.MethodInvocation)"),
		new Operation("void setInformationArea(java.rmi.Remote, java.lang.String)"),
		new Operation("void setInterrupted(java.rmi.Remote, boolean)"),
		new Operation("void setMessage(java.rmi.Remote, java.lang.String, int)"),
		new Operation("void setVisible(java.rmi.Remote, boolean)"),
		new Operation("void stopAgent()")
	};
	
	/**
	 * Interface hash passed to newCall with the operation number on every stream-path call.
	 */
	private static final long interfaceHash = -3298037571904763271L;
	
	/**
	 * Serialization version for the stub itself, which RMI serializes whenever the stub is passed
	 * as a remote reference.
	 */
	private static final long serialVersionUID = 2;
	
	/**
	 * Set by the static initializer and read by every remote method to choose between the two call
	 * paths. It ends true only when the invoke probe and all thirteen Method lookups succeed.
	 */
	private static boolean useNewInvoke;
    /**
     * Reflected interface methods handed to ref.invoke on the new path. They are read only when
     * useNewInvoke is true, and in that case all thirteen have been assigned.
     */
    private static java.lang.reflect.Method $method_authenicateSignature_0;
    private static java.lang.reflect.Method $method_destroy_1;
    private static java.lang.reflect.Method $method_getLocalHost_2;
    private static java.lang.reflect.Method $method_getToken_3;
    private static java.lang.reflect.Method $method_handShake_4;
    private static java.lang.reflect.Method $method_isNetworkConnection_5;
    private static java.lang.reflect.Method $method_isVisible_6;
    private static java.lang.reflect.Method $method_runAgentMethod_7;
    private static java.lang.reflect.Method $method_setInformationArea_8;
    private static java.lang.reflect.Method $method_setInterrupted_9;
    private static java.lang.reflect.Method $method_setMessage_10;
    private static java.lang.reflect.Method $method_setVisible_11;
    private static java.lang.reflect.Method $method_stopAgent_12;

	/**
	 * Lazily filled Class caches. Each use tests for null, otherwise loads the class through
	 * classForName and stores it, so each name is loaded once even though the initializer mentions
	 * it many times.
	 */
	static Class $class$java$rmi$server$RemoteRef;
	static Class $class$java$rmi$Remote;
	static Class $class$java$lang$reflect$Method;
	static Class $class$$Ljava$lang$Object;
	static Class $class$com$ibm$jsdt$interfacecontrol$TargetServices;
	static Class $class$$B;
	static Class $class$com$ibm$jsdt$interfacecontrol$TargetConnection;
	static Class $class$com$ibm$jsdt$interfacecontrol$MethodInvocation;
	static Class $class$java$lang$String;
	static Class $class$com$ibm$jsdt$interfacecontrol$AgentServices;

    static {
		// Any NoSuchMethodException from the probe or from any lookup in this block lands in the
		// catch below and turns the new path off, so a partial set of Methods is never used.
		try {
			// Probe for the newer RemoteRef.invoke(Remote, Method, Object[], long) form
			(($class$java$rmi$server$RemoteRef != null) ? $class$java$rmi$server$RemoteRef : ($class$java$rmi$server$RemoteRef = classForName("java.rmi.server.RemoteRef"))).
			getMethod("invoke", new Class[] {(($class$java$rmi$Remote != null) ? $class$java$rmi$Remote : ($class$java$rmi$Remote = classForName("java.rmi.Remote"))),

			(($class$java$lang$reflect$Method != null) ? $class$java$lang$reflect$Method : ($class$java$lang$reflect$Method = classForName("java.lang.reflect.Method"))),
			(($class$$Ljava$lang$Object != null) ? $class$$Ljava$lang$Object : ($class$$Ljava$lang$Object = classForName("[Ljava.lang.Object;"))), Long.TYPE});
			
			// Set before the lookups on purpose; if a later getMethod fails, the catch resets it
			// to false.
			useNewInvoke = true;
			// Each Method is looked up through an interface: TargetServices for most,
			// TargetConnection for getLocalHost, isNetworkConnection and runAgentMethod, and
			// AgentServices for stopAgent. The parameter classes must match the declared signature
			// exactly, or getMethod throws.
			$method_authenicateSignature_0 = (($class$com$ibm$jsdt$interfacecontrol$TargetServices != null) ? $class$com$ibm$jsdt$interfacecontrol$TargetServices
			    : ($class$com$ibm$jsdt$interfacecontrol$TargetServices = classForName("com.ibm.jsdt.interfacecontrol.TargetServices"))).getMethod("authenicateSignature",
			    new Class[] {(($class$java$rmi$Remote != null) ? $class$java$rmi$Remote : ($class$java$rmi$Remote = classForName("java.rmi.Remote"))),
			    (($class$$B != null) ? $class$$B : ($class$$B = classForName("[B"))), (($class$$B != null) ? $class$$B : ($class$$B = classForName("[B"))) });
			$method_destroy_1 = (($class$com$ibm$jsdt$interfacecontrol$TargetServices != null) ? $class$com$ibm$jsdt$interfacecontrol$TargetServices
			    : ($class$com$ibm$jsdt$interfacecontrol$TargetServices = classForName("com.ibm.jsdt.interfacecontrol.TargetServices"))).getMethod("destroy",
			    new Class[] { (($class$java$rmi$Remote != null) ? $class$java$rmi$Remote : ($class$java$rmi$Remote = classForName("java.rmi.Remote"))) });
			$method_getLocalHost_2 = (($class$com$ibm$jsdt$interfacecontrol$TargetConnection != null) ? $class$com$ibm$jsdt$interfacecontrol$TargetConnection
			    : ($class$com$ibm$jsdt$interfacecontrol$TargetConnection = classForName("com.ibm.jsdt.interfacecontrol.TargetConnection"))).getMethod("getLocalHost",
			    new Class[] {(($class$java$rmi$Remote != null) ? $class$java$rmi$Remote : ($class$java$rmi$Remote = classForName("java.rmi.Remote"))) });
			$method_getToken_3 = (($class$com$ibm$jsdt$interfacecontrol$TargetServices != null) ? $class$com$ibm$jsdt$interfacecontrol$TargetServices
			    : ($class$com$ibm$jsdt$interfacecontrol$TargetServices = classForName("com.ibm.jsdt.interfacecontrol.TargetServices"))).getMethod("getToken",
			    new Class[] { (($class$java$rmi$Remote != null) ? $class$java$rmi$Remote : ($class$java$rmi$Remote = classForName("java.rmi.Remote"))) });
			$method_handShake_4 = (($class$com$ibm$jsdt$interfacecontrol$TargetServices != null) ? $class$com$ibm$jsdt$interfacecontrol$TargetServices
			    : ($class$com$ibm$jsdt$interfacecontrol$TargetServices = classForName("com.ibm.jsdt.interfacecontrol.TargetServices"))).getMethod("handShake",
			    new Class[] { (($class$java$rmi$Remote != null) ? $class$java$rmi$Remote : ($class$java$rmi$Remote = classForName("java.rmi.Remote"))) });
			// An empty parameter array matches the no-argument isNetworkConnection.
			$method_isNetworkConnection_5 = (($class$com$ibm$jsdt$interfacecontrol$TargetConnection != null) ? $class$com$ibm$jsdt$interfacecontrol$TargetConnection
			    : ($class$com$ibm$jsdt$interfacecontrol$TargetConnection = classForName("com.ibm.jsdt.interfacecontrol.TargetConnection"))).getMethod("isNetworkConnection",
			    new Class[] {});
			$method_isVisible_6 = (($class$com$ibm$jsdt$interfacecontrol$TargetServices != null) ? $class$com$ibm$jsdt$interfacecontrol$TargetServices
			    : ($class$com$ibm$jsdt$interfacecontrol$TargetServices = classForName("com.ibm.jsdt.interfacecontrol.TargetServices"))).getMethod("isVisible",
			    new Class[] { (($class$java$rmi$Remote != null) ? $class$java$rmi$Remote : ($class$java$rmi$Remote = classForName("java.rmi.Remote"))) });
			$method_runAgentMethod_7 = (($class$com$ibm$jsdt$interfacecontrol$TargetConnection != null) ? $class$com$ibm$jsdt$interfacecontrol$TargetConnection
			    : ($class$com$ibm$jsdt$interfacecontrol$TargetConnection = classForName("com.ibm.jsdt.interfacecontrol.TargetConnection"))).getMethod("runAgentMethod",
			    new Class[] {
			        (($class$com$ibm$jsdt$interfacecontrol$MethodInvocation != null) ? $class$com$ibm$jsdt$interfacecontrol$MethodInvocation
			            : ($class$com$ibm$jsdt$interfacecontrol$MethodInvocation = classForName("com.ibm.jsdt.interfacecontrol.MethodInvocation"))) });
			$method_setInformationArea_8 = (($class$com$ibm$jsdt$interfacecontrol$TargetServices != null) ? $class$com$ibm$jsdt$interfacecontrol$TargetServices
			    : ($class$com$ibm$jsdt$interfacecontrol$TargetServices = classForName("com.ibm.jsdt.interfacecontrol.TargetServices"))).getMethod("setInformationArea",
			    new Class[] {(($class$java$rmi$Remote != null) ? $class$java$rmi$Remote : ($class$java$rmi$Remote = classForName("java.rmi.Remote"))),
			    (($class$java$lang$String != null) ? $class$java$lang$String : ($class$java$lang$String = classForName("java.lang.String"))) });
			$method_setInterrupted_9 = (($class$com$ibm$jsdt$interfacecontrol$TargetServices != null) ? $class$com$ibm$jsdt$interfacecontrol$TargetServices
			    : ($class$com$ibm$jsdt$interfacecontrol$TargetServices = classForName("com.ibm.jsdt.interfacecontrol.TargetServices"))).getMethod("setInterrupted",
			    new Class[] {(($class$java$rmi$Remote != null) ? $class$java$rmi$Remote : ($class$java$rmi$Remote = classForName("java.rmi.Remote"))),
			    Boolean.TYPE });
			$method_setMessage_10 = (($class$com$ibm$jsdt$interfacecontrol$TargetServices != null) ? $class$com$ibm$jsdt$interfacecontrol$TargetServices
			    : ($class$com$ibm$jsdt$interfacecontrol$TargetServices = classForName("com.ibm.jsdt.interfacecontrol.TargetServices"))).getMethod("setMessage",
			    new Class[] {(($class$java$rmi$Remote != null) ? $class$java$rmi$Remote : ($class$java$rmi$Remote = classForName("java.rmi.Remote"))),
			    (($class$java$lang$String != null) ? $class$java$lang$String : ($class$java$lang$String = classForName("java.lang.String"))), Integer.TYPE });
			$method_setVisible_11 = (($class$com$ibm$jsdt$interfacecontrol$TargetServices != null) ? $class$com$ibm$jsdt$interfacecontrol$TargetServices
			    : ($class$com$ibm$jsdt$interfacecontrol$TargetServices = classForName("com.ibm.jsdt.interfacecontrol.TargetServices"))).getMethod("setVisible",
			    new Class[] {(($class$java$rmi$Remote != null) ? $class$java$rmi$Remote : ($class$java$rmi$Remote = classForName("java.rmi.Remote"))),
			    Boolean.TYPE });
			$method_stopAgent_12 = (($class$com$ibm$jsdt$interfacecontrol$AgentServices != null) ? $class$com$ibm$jsdt$interfacecontrol$AgentServices
			    : ($class$com$ibm$jsdt$interfacecontrol$AgentServices = classForName("com.ibm.jsdt.interfacecontrol.AgentServices"))).getMethod("stopAgent",
			    new Class[] {});
		} catch (NoSuchMethodException e) {
			// Only NoSuchMethodException is caught here. A class that cannot be found surfaces
			// instead as the NoClassDefFoundError from classForName and fails class
			// initialization.
			useNewInvoke = false;
		}
	}
					
	/** Creates a new instance of TargetRMIServer_Stub */
	public TargetRMIServer_Stub() {
		// The no-argument form leaves ref unset, and every remote method dereferences ref, so a
		// reference must be in place before any call.
		super();
	}
	
	/**
	 * Binds the stub to the reference that carries every call to the server.
	 */
	public TargetRMIServer_Stub(RemoteRef ref) {
		super(ref);
	}
		
	/**
	 * Sends the agent reference and both byte arrays. The int result arrives boxed as an Integer
	 * on the new path and as a raw int on the stream path.
	 */
	public int authenicateSignature(Remote $param_Remote_1, byte[] $param_arrayOf_byte_2, byte[] $param_arrayOf_byte_3) throws RemoteException {
		try {
			if (useNewInvoke) {
				// The long is the per-method hash RMI uses to identify this method on the new
				// path, in place of an operation index.
				Object $result = ref.invoke(this, $method_authenicateSignature_0, new Object[] { $param_Remote_1, $param_arrayOf_byte_2, $param_arrayOf_byte_3 }, 637122543511526496L);
				// The new path returns primitives boxed, so the Integer is unboxed here.
				return ((Integer) $result).intValue();
			} else {
				// Operation 0 must be the index of this method's signature in operations.
				RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
				try {
					// Arguments are written in declared order, and the receiving side reads them
					// back in that order. An IOException while writing becomes MarshalException.
					ObjectOutput out = call.getOutputStream();
					out.writeObject($param_Remote_1);
					out.writeObject($param_arrayOf_byte_2);
					out.writeObject($param_arrayOf_byte_3);
				} catch (IOException ex) {
					throw new MarshalException("error marshalling arguments", ex);
				}
				
				// Sends the call and waits for the reply; an exception raised for the call comes
				// out of invoke and is handled by the catches below.
				ref.invoke(call);
				
				try {
					ObjectInput in = call.getInputStream();
					// Read with readInt to match the primitive result type. The finally releases
					// the call with done whether the read succeeds or fails.
					return in.readInt();
				} catch (IOException ex) {
					throw new UnmarshalException("error unmarshalling return", ex);
				} finally {
					ref.done(call);
				}
			}
		} catch (RuntimeException runtimeException) {
			// RuntimeException is caught before Exception so it passes through unwrapped; the same
			// holds for RemoteException, which the method declares.
			throw runtimeException;
		} catch (java.rmi.RemoteException remoteException) {
			throw remoteException;
		} catch (Exception exception) {
			// Any other checked exception, which the method cannot declare, is wrapped, so callers
			// only see RemoteException subtypes.
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	
	/**
	 * Loads a class by its binary name for the Class caches, e.g. "[B" for byte[] and
	 * "[Ljava.lang.Object;" for Object[].
	 */
	static Class classForName(String className) {
        try {
			return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
			// Converted to an Error so it can escape the static initializer, which cannot throw
			// checked exceptions; only the message of the original exception is kept.
			throw new NoClassDefFoundError(e.getMessage());
        }
	}
	
	/**
	 * Void call: the new path ignores the invoke result, and the stream path reads nothing back.
	 */
	public void destroy(Remote $param_Remote_1) throws RemoteException {
		try {
			if (useNewInvoke) {
				ref.invoke(this, $method_destroy_1, new Object[] { $param_Remote_1 }, -6454322647433474109L);
			} else {
				RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
				try {
					ObjectOutput out = call.getOutputStream();
					out.writeObject($param_Remote_1);
				} catch (IOException ex) {
					throw new MarshalException("error marshalling arguments", ex);
				}
				
				// With no return value to read, done follows invoke directly.
				ref.invoke(call);
				ref.done(call);
			}
			return;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (java.rmi.RemoteException remoteException) {
			throw remoteException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	public String getLocalHost(Remote $param_Remote_1) throws RemoteException {
		try {
			if (useNewInvoke) {
				// The cast accepts null, so a null String reply is returned as null.
				Object $result = ref.invoke(this, $method_getLocalHost_2, new Object[] { $param_Remote_1 }, -2159924602542422819L);
				return ((String) $result);
			} else {
				RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
				try {
					ObjectOutput out = call.getOutputStream();
					out.writeObject($param_Remote_1);
				} catch (IOException ex) {
					throw new MarshalException("error marshalling arguments", ex);
				}
				
				ref.invoke(call);
				
				try {
					ObjectInput in = call.getInputStream();
					// Object results need readObject, which can also throw ClassNotFoundException
					// when the reply's class cannot be loaded locally; both failures become
					// UnmarshalException.
					return (String) in.readObject();
				} catch (IOException ex) {
					throw new UnmarshalException("error unmarshalling return", ex);
				} catch (ClassNotFoundException ex) {
					throw new UnmarshalException("error unmarshalling return", ex);
				} finally {
					ref.done(call);
				}
			}
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (java.rmi.RemoteException remoteException) {
			throw remoteException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}
	

	/**
	 * Same marshalling as destroy, but the int result is unboxed from Integer on the new path or
	 * read with readInt on the stream path.
	 */
	public int getToken(Remote $param_Remote_1) throws RemoteException {
		try {
			if (useNewInvoke) {
				Object $result = ref.invoke(this, $method_getToken_3, new Object[] { $param_Remote_1 }, 2365256124996771199L);
				return ((Integer) $result).intValue();
			} else {
				RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
				try {
					ObjectOutput out = call.getOutputStream();
					out.writeObject($param_Remote_1);
				} catch (IOException ex) {
					throw new MarshalException("error marshalling arguments", ex);
				}
				
				ref.invoke(call);
				
				try {
					ObjectInput in = call.getInputStream();
					return in.readInt();
				} catch (IOException ex) {
					throw new UnmarshalException("error unmarshalling return", ex);
				} finally {
					ref.done(call);
				}
			}
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (java.rmi.RemoteException remoteException) {
			throw remoteException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}
	

	/**
	 * Returns a Long object, not a primitive, so both paths cast the result and may return null.
	 */
	public Long handShake(Remote $param_Remote_1) throws RemoteException {
		try {
			if (useNewInvoke) {
				Object $result = ref.invoke(this, $method_handShake_4, new Object[] { $param_Remote_1 }, -8227844449966602831L);
				return ((Long) $result);
			} else {
				RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
				try {
					ObjectOutput out = call.getOutputStream();
					out.writeObject($param_Remote_1);
				} catch (IOException ex) {
					throw new MarshalException("error marshalling arguments", ex);
				}
				ref.invoke(call);
				
				try {
					ObjectInput in = call.getInputStream();
					return (Long) in.readObject();
				} catch (IOException ex) {
					throw new UnmarshalException("error unmarshalling return", ex);
				} catch (ClassNotFoundException ex) {
					throw new UnmarshalException("error unmarshalling return", ex);
				} finally {
					ref.done(call);
				}
			}
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (java.rmi.RemoteException remoteException) {
			throw remoteException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}
	

	public boolean isNetworkConnection() throws RemoteException {
		try {
			if (useNewInvoke) {
				// A null argument array stands for the empty parameter list.
				Object $result = ref.invoke(this, $method_isNetworkConnection_5, null, -8201140120308582266L);
				return ((Boolean) $result).booleanValue();
			} else {
				RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
				// With no arguments, the output stream is never opened, so the stream path goes
				// straight to invoke.
				ref.invoke(call);
				try {
					ObjectInput in = call.getInputStream();
					return in.readBoolean();
				} catch (IOException ex) {
					throw new UnmarshalException("error unmarshalling return", ex);
				} finally {
					ref.done(call);
				}
			}
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (java.rmi.RemoteException remoteException) {
			throw remoteException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}
	

	/**
	 * The boolean result is unboxed from Boolean on the new path and read with readBoolean on the
	 * stream path.
	 */
	public boolean isVisible(Remote $param_Remote_1) throws RemoteException {
		try {
			if (useNewInvoke) {
				Object $result = ref.invoke(this, $method_isVisible_6, new Object[] { $param_Remote_1 }, -8271857230890516001L);
				return ((Boolean) $result).booleanValue();
			} else {
				RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
				try {
					ObjectOutput out = call.getOutputStream();
					out.writeObject($param_Remote_1);
				} catch (IOException ex) {
					throw new MarshalException("error marshalling arguments", ex);
				}
				
				ref.invoke(call);
				
				try {
					ObjectInput in = call.getInputStream();
					return in.readBoolean();
				} catch (IOException ex) {
					throw new UnmarshalException("error unmarshalling return", ex);
				} finally {
					ref.done(call);
				}
			}
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (java.rmi.RemoteException remoteException) {
			throw remoteException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}
	

	
	/**
	 * The MethodInvocation is serialized with writeObject as the single argument, and the reply
	 * comes back as a serialized MethodInvocationStatus.
	 */
	public MethodInvocationStatus runAgentMethod(MethodInvocation $param_MethodInvocation_1) throws RemoteException {
		try {
			if (useNewInvoke) {
				Object $result = ref.invoke(this, $method_runAgentMethod_7, new Object[] { $param_MethodInvocation_1 }, -7319751727859062524L);
				return ((MethodInvocationStatus) $result);
			} else {
				RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);
				try {
					ObjectOutput out = call.getOutputStream();
					out.writeObject($param_MethodInvocation_1);
				} catch (IOException ex) {
					throw new MarshalException("error marshalling arguments", ex);
				}
				
				ref.invoke(call);
				
				try {
					ObjectInput in = call.getInputStream();
					// A reply of any other type throws ClassCastException here, which passes
					// through the RuntimeException catch.
					return (MethodInvocationStatus) in.readObject();
				} catch (IOException ex) {
					throw new UnmarshalException("error unmarshalling return", ex);
				} catch (ClassNotFoundException ex) {
					throw new UnmarshalException("error unmarshalling return", ex);
				} finally {
					ref.done(call);
				}
			}
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (java.rmi.RemoteException remoteException) {
			throw remoteException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}
	

	/**
	 * Writes the agent reference, then the text; a null String is written as a null object.
	 */
	public void setInformationArea(Remote $param_Remote_1, String $param_String_2) throws RemoteException {
		try {
			if (useNewInvoke) {
				ref.invoke(this, $method_setInformationArea_8, new Object[] { $param_Remote_1, $param_String_2 }, 2273684343042277010L);
			} else {
				RemoteCall call = ref.newCall(this, operations, 8, interfaceHash);
				
				try {
					ObjectOutput out = call.getOutputStream();
					out.writeObject($param_Remote_1);
					out.writeObject($param_String_2);
				} catch (IOException ex) {
					throw new MarshalException("error marshalling arguments", ex);
				}
				
				ref.invoke(call);
				ref.done(call);
			}
			return;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (java.rmi.RemoteException remoteException) {
			throw remoteException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}
	

	public void setInterrupted(Remote $param_Remote_1, boolean $param_boolean_2) throws RemoteException {
		try {
			if (useNewInvoke) {
				// Primitive arguments are boxed for the new path, which takes an Object array; the
				// stream path writes the raw boolean instead.
				ref.invoke(this, $method_setInterrupted_9, new Object[] { $param_Remote_1, new Boolean($param_boolean_2) }, -1260869503080394109L);
			} else {
				RemoteCall call = ref.newCall(this, operations, 9, interfaceHash);
				try {
					ObjectOutput out = call.getOutputStream();
					out.writeObject($param_Remote_1);
					// writeBoolean rather than writeObject, matching the primitive parameter in
					// the signature at operations[9].
					out.writeBoolean($param_boolean_2);
				} catch (IOException ex) {
					throw new MarshalException("error marshalling arguments", ex);
				}
				
				ref.invoke(call);
				ref.done(call);
			}
			return;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (java.rmi.RemoteException remoteException) {
			throw remoteException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}
	

	/**
	 * The message type int goes third, after the agent reference and the text, on both paths.
	 */
	public void setMessage(Remote $param_Remote_1, String $param_String_2, int $param_int_3) throws RemoteException {
		try {
			if (useNewInvoke) {
				// The int is boxed as an Integer so it fits the Object argument array.
				ref.invoke(this, $method_setMessage_10, new Object[] { $param_Remote_1, $param_String_2, new Integer($param_int_3) }, 3634027473966825973L);
			} else {
				RemoteCall call = ref.newCall(this, operations, 10, interfaceHash);
				try {
					ObjectOutput out = call.getOutputStream();
					out.writeObject($param_Remote_1);
					out.writeObject($param_String_2);
					// Written as a raw int, in the position the signature in operations[10] gives
					// it.
					out.writeInt($param_int_3);
				} catch (IOException ex) {
					throw new MarshalException("error marshalling arguments", ex);
				}
				ref.invoke(call);
				ref.done(call);
			}
			return;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (java.rmi.RemoteException remoteException) {
			throw remoteException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}	

	/**
	 * Same shape as setInterrupted, with operation 11 and its own method hash.
	 */
	public void setVisible(Remote $param_Remote_1, boolean $param_boolean_2) throws RemoteException {
		try {
			if (useNewInvoke) {
				ref.invoke(this, $method_setVisible_11, new Object[] { $param_Remote_1, new Boolean($param_boolean_2) }, -3077460766839416060L);
			} else {
				RemoteCall call = ref.newCall(this, operations, 11, interfaceHash);
				try {
					ObjectOutput out = call.getOutputStream();
					out.writeObject($param_Remote_1);
					out.writeBoolean($param_boolean_2);
				} catch (IOException ex) {
					throw new MarshalException("error marshalling arguments", ex);
				}
				
				ref.invoke(call);
				ref.done(call);
			}
			return;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (java.rmi.RemoteException remoteException) {
			throw remoteException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}
	

	/**
	 * No arguments and no result: the new path passes a null argument array, and the stream path
	 * uses operation 12 with nothing written or read.
	 */
	public void stopAgent() throws RemoteException {
		try {
			if (useNewInvoke) {
				ref.invoke(this, $method_stopAgent_12, null, 4281721510740155833L);
			} else {
				RemoteCall call = ref.newCall(this, operations, 12, interfaceHash);
				ref.invoke(call);
				ref.done(call);
			}
			return;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (java.rmi.RemoteException remoteException) {
			throw remoteException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}
	
}
