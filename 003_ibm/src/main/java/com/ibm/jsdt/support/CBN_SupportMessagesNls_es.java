/*
 * Supplies the Spanish text of the install and support messages as a ListResourceBundle, with a
 * static table that pairs each lookup key with a message that starts with its message code and may
 * hold numbered placeholders such as {0} and {1}. Keys must be matched exactly, including the ones
 * that contain spaces, such as "Need Service Pack". The bundle machinery reads the table through
 * getContents, while getMessages hands the same table to code that has no bundle instance. The
 * constructor and both accessors report their execution to TraceLoggerAspect. They use join-point
 * descriptions that the static initializer builds once, during class initialization, before any of
 * these members can run.
 */
package com.ibm.jsdt.support;

import com.ibm.jsdt.common.TraceLoggerAspect;

import java.util.ListResourceBundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.JoinPoint.StaticPart;
import org.aspectj.runtime.reflect.Factory;

/**
 * Container for IRU and CBN messages.
 */
public class CBN_SupportMessagesNls_es extends ListResourceBundle {

    private static final String copyright = "(C) Copyright IBM Corporation 2002, 2007. ";

    /**
     * messages the Spanish mapping object
     */
    static final Object[][] messages = { { "Install_Succeeded", "IRU03031: El despliegue ha sido satisfactorio para {0}." }, // IRU03031

            { "Install_InProgress", "IRU03032: Despliegue en proceso para {0}." }, // IRU03032

            { "Install_Failed", "IRU03033: El despliegue ha fallado para {0}." }, // IRU03033

            { "Already_Installed", "IRU03034: {0} ya está instalado en el sistema destino." }, // IRU03034

            { "Missing_Prerequisite", "IRU03035: l prerrequisito {0} no está instalado en el sistema destino." }, // IRU03035

            { "Port_Unavailable", "IRU03036: El puerto obligatorio {0} no está disponible." }, // IRU03036

            { "File_Read_Failed", "IRU03037: El desplegador no ha podido leer el archivo {0}." }, // IRU03037

            { "File_Update_Failed", "IRU03038: El desplegador no ha podido actualizar el archivo {0}." }, // IRU03038

            { "Group_User_Create_Failed", "IRU03039: El desplegador no ha podido crear el usuario o el grupo." }, // IRU03039

            { "Not_Enough_Space", "IRU03040: No hay espacio de disco suficiente en {0} para la instalación." }, // IRU03040

            { "Invalid_Path", "IRU03041: El desplegador no puede escribir en la vía de acceso {0}." }, // IRU03041

            { "Install_Conflict", "IRU03042: No ha podido instalarse {0} debido a que {1} ya está instalada." }, // IRU03042

            { "Need Service Pack", "IRU03043: {0} requiere el Service Pack de Windows NT {1} o posterior." }, // IRU03043

            { "Svc_Pack_Number", "IRU03044: El Service Pack de Windows NT es {0}." }, // IRU03044

            { "Cant_Get_SvcPk", "IRU03045: El instalador no ha podido obtener el número de Service Pack de Windows NT." }, // IRU03045

            { "Not_Installed", "IRU03046: {0} no está instalado." }, // IRU03046

            { "Svc_Pack_Number_2k", "IRU03047: El Service Pack de Windows 2000 es {0}." }, // IRU03047

            { "Need_Service_Pack_2k", "IRU03048: {0} requiere el Service Pack de Windows 2000 {1} o posterior." }, // IRU03048

            { "Cant_Get_SvcPk_2k", "IRU03049: El instalador no ha podido obtener el número de Service Pack de Windows 2000." }, // IRU03049

            { "File_Update_Success", "IRU03050: Archivo {0} actualizado satisfactoriamente." }, // Error number 3050

            { "UserID_Password_Success", "IRU03051: El ID de usuario {0} y la contraseña especificados se han creado satisfactoriamente." }, // Error number 3051

            { "UserID_Password_exist", "IRU03052: El ID de usuario {0} y la contraseña especificados ya existen en el sistema destino." }, // Error number 3052

            { "File_Copy_Success", "IRU03053: El archivo {0} se ha copiado satisfactoriamente en la ubicación {1}." }, // Error number 3053

            { "File_Copy_Failed", "IRU03054: El archivo {0} no ha podido copiarse satisfactoriamente en la ubicación {1}." }, // Error number 3054

            { "Incorrect Invocation", "IRU03055: Invocación incorrecta." }, // IRU03055

            { "Invalid User Password", "IRU03056: La contraseña del usuario {0} no es válida." }, // IRU03056

            { "IE6 not installed", "IRU03058: Internet Explorer 6.0 no está instalado." }, // IRU03058

            { "REQUIRED_VERSION_PRODUCT", "IRU03059: Es necesario {0} versión {1} como mínimo." }, // IRU03059

            { "BACK_LEVEL_JSDT", "IRU03800: El método {0} no está disponible con la versión de especificación {1}." }, // IRU03800

            { "BACK_LEVEL_DEPLOYER", "IRU03801: El método {0} no está disponible con la versión de especificación del asistente de despliegue actual. Para que sea correcto, utilice un asistente de despliegue con una versión de especificación {1} o posterior." }, // IRU03801

            { "LOG_FILE_APPEND_BEGIN", "\n" + "******************************************************************************************************\n"
                    + "*** IRU03802: Inicio de archivo de registro {0}\n"
                    + "******************************************************************************************************\n" }, // IRU03802

            { "LOG_FILE_APPEND_END", "\n******************************************************************************************************\n"
                    + "*** IRU03803: Fin de archivo de registro {0}\n" + "******************************************************************************************************" }, // IRU03803
            
            { "Instance_Exists", "CBN01000: El nombre de instancia de DB2 {0} solicitado ya existe." }, // CBN01000

            { "New_Inst_Name", "CBN01001: Especifique un nombre de usuario nuevo para la instancia de DB2 e intente de nuevo la instalación." }, // CBN01001
            
            { "WebSphere failure", "CBN01100: IBM WebSphere Application Server no se ha instalado correctamente." },
    
            { "WAS Fixpack complete", "CBN01101: La instalación de WebSphere Fixpack 4 ha finalizado." },

            { "Upgrading WAS", "CBN01102: Actualizando WebSphere Application Server..." },
    
            { "Copying JDK files", "CBN01103: Copiando archivos de JDK en la ubicación de actualizaciones..." },
       
            { "Upgrading JDK", "CBN01104: Actualizando JDK..." },
     
            { "Copying upgraded JDK Files", "CBN01105: Copiando archivos de JDK actualizados..." },
    
            { "Cleaning up JDK", "CBN01106: Borrando archivos de actualización de JDK..." },
      
            { "IHS_not_installed", "CBN01107: IBM HTTP Server 1.3.12 no está instalado." },

            { "Installing servlet files", "CBN01108: Instalando archivos de servlet en {0}." },

            { "Upgrading_JDBC_driver", "CBN01200: Actualizando controlador JDBC de DB2..." },

            { "Installing_WAS_fixpack", "CBN01201: Aplicando WebSphere Application Server Advanced Edition 4.0 Fixpack 2..." },

            { "WAS_fixpack_failure", "CBN01202: WebSphere Application Server Advanced Edition 4.0 Fixpack 2 no se ha instalado correctamente." },

            { "Upgrading_IHS", "CBN01203: Actualizando IHS..." },

            { "Installing_GSKIT", "CBN01204: Instalando GSKIT..." },

            { "Installing_Connector_Arch", "CBN01205: Instalando Connector Architecture for WAS 4.0.2..." },

            { "WAS_402_Fixpack_complete", "CBN01206: La instalación de WebSphere Fixpack 4 ha finalizado." },
            
            { "Starting App Server", "CBN01300: Iniciando el servidor de aplicaciones {0}." }, // CBN01300
            
            { "Starting Enterprise App", "CBN01301: Iniciando la aplicación empresarial {0}." }, // CBN01301
            
            { "INSTALL_TPWS_END_POINT", "CBN01400: Cambiando el punto final de instalación del Servicio Web Touch Point por {0}. " }, // CBN01400

            { "INVOKING_PROXY", "CBN01401: La instalación del proxy del Servicio Web Touch Point se está iniciando." }, // CBN01401

            { "STATUS_RETURNED", "CBN01402: La instalación del punto final del Servicio Web Touch Point ha devuelto el siguiente estado: {0}." }, // CBN01402

            { "INSTALL_TPWS_SUCCESSFUL", "CBN01403: La operación de instalación del Servicio Web Touch Point ha sido satisfactoria." }, // CBN01403

            { "INSTALL_TPWS_FAILED", "CBN01404: La instalación del Servicio Web Touch Point ha fallado con la excepción siguiente: {0}." }, // CBN01404

            { "JARNAME_NOT_SPECIFIED", "CBN01405: No se ha especificado el nombre del archivo jar en el acelerador de despliegue de aplicación." }, // CBN01405

            { "COMMAND_INVOKED", "IRU10000: Se ha emitido el siguiente mandato: {0}." }, //IRU10000:
            
            { "LOG_FILE_NOT_FOUND", "IRU10032: Archivo de registro {0} no encontrado." }, // Error Number 10032
            
            { "FILE_NOT_FOUND", "IRU10036: Archivo {0} no encontrado." }, // Error Number 10036
            
            { "DIRECTORY_NOT_FOUND", "IRU10037: Directorio {0} no encontrado." }, // Error Number 10037

            { "EXCEPTION", "IRU03805: Se ha producido una excepción.\n Excepción: {0}" }, // IRU03805:

            { "COMMAND_BUILT", "IRU03806: El mandato se ha creado para {0}" }, // IRU03806:

            { "COMMAND_OUTPUT", "IRU03807: El mandato ha generado la salida siguiente:  {0}" }, // IRU03807:

            { "COMMAND_RETURN_CODE", "IRU03808: El proceso ha devuelto el RC: {0}" }, // IRU03808:

            { "WAS_NON_EXPRESS_VERSION", "IRU03809: Se ha detectado otro producto WebSphere Application Server en el sistema." }, // IRU03809:

            { "READ_FILE_ERROR", "IRU03810: Error al leer el archivo {0} \n {1}." }, // IRU03810:

            { "WAS_PARTIAL_INSTALLATION",
                    "IRU03811: La instalación de WebSphere Application Server - Express {0} ha sido parcialmente satisfactoria: la instalación se ha completado, pero no todos los archivos se han configurado correctamente. Consulte el archivo de registro para obtener más detalles." }, // IRU03811:

            { "RETURN_VALUE", "IRU03812: Valor de retorno = " }, };

    public CBN_SupportMessagesNls_es() {
        // The parent bundle starts with no lookup table and calls getContents later, when a key is
        // first looked up.
        super();
        // Describes this particular constructor run by pairing the shared static description with
        // this instance as both executing object and target; Java requires super() to come first,
        // so tracing can only start here.
        JoinPoint point = Factory.makeJP(constructorJoinPoint, this, this);
        // Runs the aspect's before-advice for constructor execution; no after-advice call follows,
        // so only entry into the constructor is traced.
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$5$509c6bac(constructorJoinPoint, point);
    }

    /**
     * Get the messages as an Object[i][j] array.
     * @return an Object[i][j] array with the Spanish message data.
     */
    @Override
    public java.lang.Object[][] getContents() {
        // A fresh join point per call ties the shared static description of getContents to the
        // bundle instance being asked.
        JoinPoint point = Factory.makeJP(getContentsJoinPoint, this, this);
        // This is the same before-advice method that getMessages calls, so both accessors are
        // traced the same way on entry.
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(getContentsJoinPoint, point);
        // Hands out the shared static array itself, not a copy, so a caller that changes a row
        // changes it for every instance of this bundle and for getMessages.
        Object[][] result = messages;
        // The after-returning advice receives the result so the trace can record what was
        // returned; it is reached only when nothing above has thrown.
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(result, getContentsJoinPoint);
        return result;
    }

    /**
     * Get the messages without an instance.
     * @return an Object[i][j] array with the Spanish message data.
     */
    public static Object[][] getMessages() {
        // A static method has no instance, so both the executing object and the target are passed
        // as null.
        JoinPoint point = Factory.makeJP(getMessagesJoinPoint, null, null);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(getMessagesJoinPoint, point);
        // Returns the same array object as getContents, so a change made through either path is
        // seen by the other.
        Object[][] result = messages;
        // Passes the result and the static description, but not the per-call join point, matching
        // the call in getContents.
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(result, getMessagesJoinPoint);
        return result;
    }
    /**
     * Static descriptions of the three traced members, built once in the static initializer and
     * reused by every call; because they are final, each must be assigned exactly once there.
     */
    private static final StaticPart constructorJoinPoint;
    private static final StaticPart getContentsJoinPoint;
    private static final StaticPart getMessagesJoinPoint;

    static {
        // Class.forName declares the checked ClassNotFoundException, and the factory calls below
        // may also throw, so the whole setup is wrapped in one try block.
        try {
            // The factory is tied to the source file name and to this class, looked up by its own
            // fully qualified name while that class is still initializing.
            Factory factory = new Factory("CBN_SupportMessagesNls_es.java", Class.forName("com.ibm.jsdt.support.CBN_SupportMessagesNls_es"));
            // Describes the public no-argument constructor; the empty strings give no parameter
            // types, parameter names or declared exceptions.
            constructorJoinPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.ibm.jsdt.support.CBN_SupportMessagesNls_es", "", "", ""), 52);
            // The return type string is the JVM name for Object[][], which matches the declared
            // return type of getContents.
            getContentsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getContents", "com.ibm.jsdt.support.CBN_SupportMessagesNls_es", "", "", "", "[[Ljava.lang.Object;"), 285);
            // Built the same way as the getContents description; only the member name and the
            // modifier string differ.
            getMessagesJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getMessages", "com.ibm.jsdt.support.CBN_SupportMessagesNls_es", "", "", "", "[[Ljava.lang.Object;"), 293);
        } catch (Throwable e) {
            // rethrow never returns normally, but writing it as a throw lets the compiler see that
            // the catch block ends abruptly, so the final fields count as definitely assigned. A
            // non-Error throwable that leaves a static initializer is wrapped by the JVM in
            // ExceptionInInitializerError, and the class then cannot be used.
            throw rethrow(e);
        }
    }
    /**
     * Lets a checked throwable leave without being declared, because T is inferred as
     * RuntimeException at the call site and the throws clause therefore adds no checked exception.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generics are erased, so the cast to T is not checked at run time and the original
        // throwable is thrown unchanged, whatever its type.
        throw (T)thrown;
    }
}
