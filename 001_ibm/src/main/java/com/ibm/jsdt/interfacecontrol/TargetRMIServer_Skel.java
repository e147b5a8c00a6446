/*
 * Receives remote calls on the server side of Java RMI and turns each one into a call on a
 * TargetRMIServer object. The RMI runtime gives dispatch a call stream, an operation number and a
 * hash. Dispatch works out which of thirteen operations is meant, reads that operation's arguments
 * from the stream and releases the stream. It then invokes the matching server method and writes
 * any return value to the result stream. getOperations exposes the operation descriptions, whose
 * array positions are the same numbers the switch in dispatch uses; no per-call state is kept
 * between calls.
 */
package com.ibm.jsdt.interfacecontrol;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

/**
 * Skeleton implementation with no instance fields; all per-call data travels in the RemoteCall
 * passed to dispatch.
 */
public final class TargetRMIServer_Skel
    implements Skeleton
{

    /**
     * Operation signatures in index order: position 0 is authenicateSignature and position 12 is
     * stopAgent, matching case labels 0 to 12 in dispatch. Reordering this array without
     * renumbering the cases would describe the wrong methods.
     */
    private static final Operation operations[] = {
        new Operation("int authenicateSignature(java.rmi.Remote, byte[], byte[])"), new Operation("void destroy(java.rmi.Remote)"), new Operation("java.lang.String getLocalHost(java.rmi.Remote)"), new Operation("int getToken(java.rmi.Remote)"), new Operation("java.lang.Long handShake(java.rmi.Remote)"), new Operation("boolean isNetworkConnection()"), new Operation("boolean isVisible(java.rmi.Remote)"), new Operation("com.ibm.jsdt.interfacecontrol.MethodInvocationStatus runAgentMethod(com.ibm.jsdt.interfacecontrol.MethodInvocation)"), new Operation("void setInformationArea(java.rmi.Remote, java.lang.String)"), new Operation("void setInterrupted(java.rmi.Remote, boolean)"), new Operation("void setMessage(java.rmi.Remote, java.lang.String, int)"), new Operation("void setVisible(java.rmi.Remote, boolean)"), new Operation("void stopAgent()")
    };
    /**
     * Holds the same value dispatch compares against when a caller sends a non-negative operation
     * number.
     */
    private static final long interfaceHash = -3298037571904763271L;

    /**
     * Declared to throw Exception because anything the server method raises, checked or not,
     * leaves this method unchanged for the RMI runtime to handle. Failures reading arguments
     * become UnmarshalException and failures writing results become MarshalException. A
     * ClassCastException from a wrongly typed argument is not wrapped.
     */
    public void dispatch(Remote remote, RemoteCall call, int opnum, long hash)
        throws Exception
    {
        // A negative operation number means the caller identified the method by its hash
        if(opnum < 0)
        {
            // Each recognised method hash maps to one operation number, and an unknown hash fails
            // with UnmarshalException before the server is touched. When the number is
            // non-negative instead, the hash must equal the interface hash or a
            // SkeletonMismatchException is thrown. For example, opnum 7 sent with the interface
            // hash runs runAgentMethod.
            if(hash == 637122543511526496L)
                opnum = 0;
            else if(hash == -6454322647433474109L)
                opnum = 1;
            else if(hash == -2159924602542422819L)
                opnum = 2;
            else if(hash == 2365256124996771199L)
                opnum = 3;
            else if(hash == -8227844449966602831L)
                opnum = 4;
            else if(hash == -8201140120308582266L)
                opnum = 5;
            else if(hash == -8271857230890516001L)
                opnum = 6;
            else if(hash == -7319751727859062524L)
                opnum = 7;
            else if(hash == 2273684343042277010L)
                opnum = 8;
            else if(hash == -1260869503080394109L)
                opnum = 9;
            else if(hash == 3634027473966825973L)
                opnum = 10;
            else if(hash == -3077460766839416060L)
                opnum = 11;
            else if(hash == 4281721510740155833L)
                opnum = 12;
            else
                throw new UnmarshalException("invalid method hash");
        } else
        if(hash != -3298037571904763271L)
            throw new SkeletonMismatchException("interface hash mismatch");
        // The cast fails with ClassCastException if the runtime supplies a remote object that is
        // not a TargetRMIServer.
        TargetRMIServer server = (TargetRMIServer)remote;
        switch(opnum)
        {
        // Each case reads its arguments in exactly the order the caller wrote them; reading out of
        // order would pair stream data with the wrong type.
        case 0:
            Remote authCaller;
            byte firstBytes[];
            byte secondBytes[];
            try
            {
                // Two byte arrays follow the caller reference. Both arrive through readObject and
                // are cast, so a null array sent by the caller passes through as null.
                ObjectInput input = call.getInputStream();
                authCaller = (Remote)input.readObject();
                firstBytes = (byte[])input.readObject();
                secondBytes = (byte[])input.readObject();
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            catch(ClassNotFoundException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            finally
            {
                // The finally block releases the input stream whether reading succeeded or failed.
                // This happens before the server method runs, so the call is finished with its
                // arguments before any result is produced.
                call.releaseInputStream();
            }
            // The server method runs outside the try blocks, so its own exceptions are not
            // relabelled as marshalling errors.
            int authResult = server.authenicateSignature(authCaller, firstBytes, secondBytes);
            try
            {
                // Passing true to getResultStream marks a normal return; the int is then written
                // as a primitive rather than as an object.
                ObjectOutput output = call.getResultStream(true);
                output.writeInt(authResult);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        case 1:
            Remote destroyCaller;
            try
            {
                ObjectInput input = call.getInputStream();
                destroyCaller = (Remote)input.readObject();
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            catch(ClassNotFoundException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            finally
            {
                call.releaseInputStream();
            }
            server.destroy(destroyCaller);
            try
            {
                // Void operations still open the result stream so the caller learns the call
                // returned normally, although nothing is written to it.
                call.getResultStream(true);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        case 2:
            Remote hostCaller;
            try
            {
                ObjectInput input = call.getInputStream();
                hostCaller = (Remote)input.readObject();
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            catch(ClassNotFoundException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            finally
            {
                call.releaseInputStream();
            }
            String localHost = server.getLocalHost(hostCaller);
            try
            {
                ObjectOutput output = call.getResultStream(true);
                // The host string is written as an object, so a null result reaches the caller as
                // null.
                output.writeObject(localHost);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        case 3:
            Remote tokenCaller;
            try
            {
                ObjectInput input = call.getInputStream();
                tokenCaller = (Remote)input.readObject();
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            catch(ClassNotFoundException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            finally
            {
                call.releaseInputStream();
            }
            // getToken's int is returned the same way as in case 0, through writeInt after a
            // normal-return result stream.
            int token = server.getToken(tokenCaller);
            try
            {
                ObjectOutput output = call.getResultStream(true);
                output.writeInt(token);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        case 4:
            Remote handShakeCaller;
            try
            {
                ObjectInput input = call.getInputStream();
                handShakeCaller = (Remote)input.readObject();
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            catch(ClassNotFoundException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            finally
            {
                call.releaseInputStream();
            }
            // handShake returns a boxed Long, which is written with writeObject; a null from the
            // server is sent as null rather than failing.
            Long handShakeResult = server.handShake(handShakeCaller);
            try
            {
                ObjectOutput output = call.getResultStream(true);
                output.writeObject(handShakeResult);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        case 5:
            // isNetworkConnection takes no arguments, so the input stream is released at once
            // without being read.
            call.releaseInputStream();
            boolean networkConnection = server.isNetworkConnection();
            try
            {
                ObjectOutput output = call.getResultStream(true);
                output.writeBoolean(networkConnection);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        case 6:
            Remote visibleCaller;
            try
            {
                ObjectInput input = call.getInputStream();
                visibleCaller = (Remote)input.readObject();
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            catch(ClassNotFoundException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            finally
            {
                call.releaseInputStream();
            }
            boolean visible = server.isVisible(visibleCaller);
            try
            {
                ObjectOutput output = call.getResultStream(true);
                output.writeBoolean(visible);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        case 7:
            MethodInvocation invocation;
            try
            {
                ObjectInput input = call.getInputStream();
                // Unlike most operations, runAgentMethod gets no caller reference. The whole
                // request is one MethodInvocation object and the reply is one
                // MethodInvocationStatus object.
                invocation = (MethodInvocation)input.readObject();
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            catch(ClassNotFoundException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            finally
            {
                call.releaseInputStream();
            }
            MethodInvocationStatus status = server.runAgentMethod(invocation);
            try
            {
                ObjectOutput output = call.getResultStream(true);
                output.writeObject(status);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        case 8:
            Remote infoCaller;
            String information;
            try
            {
                ObjectInput input = call.getInputStream();
                infoCaller = (Remote)input.readObject();
                // The caller reference comes first and the text second; both go through
                // readObject.
                information = (String)input.readObject();
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            catch(ClassNotFoundException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            finally
            {
                call.releaseInputStream();
            }
            server.setInformationArea(infoCaller, information);
            try
            {
                call.getResultStream(true);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        case 9:
            Remote interruptCaller;
            boolean interrupted;
            try
            {
                ObjectInput input = call.getInputStream();
                interruptCaller = (Remote)input.readObject();
                // The flag is read with readBoolean, a primitive read, so it cannot be null.
                // ClassNotFoundException can only come from the preceding readObject.
                interrupted = input.readBoolean();
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            catch(ClassNotFoundException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            finally
            {
                call.releaseInputStream();
            }
            server.setInterrupted(interruptCaller, interrupted);
            try
            {
                call.getResultStream(true);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        case 10:
            Remote messageCaller;
            String message;
            int messageCode;
            try
            {
                ObjectInput input = call.getInputStream();
                messageCaller = (Remote)input.readObject();
                message = (String)input.readObject();
                // Three values arrive in order: the caller reference, the message text as an
                // object, then the int code as a primitive.
                messageCode = input.readInt();
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            catch(ClassNotFoundException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            finally
            {
                call.releaseInputStream();
            }
            server.setMessage(messageCaller, message, messageCode);
            try
            {
                call.getResultStream(true);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        case 11:
            Remote setVisibleCaller;
            boolean newVisible;
            try
            {
                ObjectInput input = call.getInputStream();
                setVisibleCaller = (Remote)input.readObject();
                // Same layout as setInterrupted: a caller reference followed by a primitive
                // boolean.
                newVisible = input.readBoolean();
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            catch(ClassNotFoundException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            finally
            {
                call.releaseInputStream();
            }
            server.setVisible(setVisibleCaller, newVisible);
            try
            {
                call.getResultStream(true);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        case 12:
            // stopAgent also has no arguments. The result stream is opened only after stopAgent
            // returns, so if it throws, no normal-return marker is written.
            call.releaseInputStream();
            server.stopAgent();
            try
            {
                call.getResultStream(true);
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        // Reached only with a non-negative opnum above 12 that came with the interface hash, since
        // the hash path above only yields 0 to 12.
        default:
            throw new UnmarshalException("invalid method number");
        }
    }

    /**
     * Returns a copy of the array so callers cannot replace entries in the shared static one. The
     * Operation objects inside are shared, not copied.
     */
    public Operation[] getOperations()
    {
        try {
			// Cloning an array declares no checked exception; any Throwable that does occur is
			// passed through rethrow unchanged.
			return (Operation[]) operations.clone();
		} catch (Throwable e) {
			throw rethrow(e);
		}
    }

	/**
	 * Throws t as its own type without declaring it. T is inferred as an unchecked type at the
	 * call site, and the cast to T is erased at run time, so even a checked Throwable leaves
	 * unwrapped. The RuntimeException return type lets callers write throw rethrow(e), but the
	 * method never actually returns.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable t)throws T {
		throw ((T)t);
	}
}
