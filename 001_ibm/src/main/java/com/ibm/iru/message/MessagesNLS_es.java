/*
 * Supplies the Spanish texts for the installer's numbered messages as a standard Java resource
 * bundle. A static two-column table pairs each string key, mostly a five-digit code, with a text
 * that opens with IRU plus that same code. Many texts hold numbered placeholders such as {0}, {1}
 * and {2}. The ListResourceBundle machinery reads the table through getContents, which returns the
 * same array that the static getMessages exposes, so bundle lookups and direct readers share one
 * table. Nothing here fills the placeholders; any substitution of values happens in the caller
 * after a text is fetched.
 */
package com.ibm.iru.message;

import java.util.ListResourceBundle;

/**
 * The class extends ListResourceBundle and its name ends in _es, so ResourceBundle.getBundle
 * resolves it for a Spanish locale when asked for the MessagesNLS base name in this package. A key
 * missing from this table is looked up in the parent bundle if one is set, following the usual
 * resource bundle chain. Instances hold no state of their own. Every instance answers from the
 * single static table, and the superclass turns that table into its key map when a lookup first
 * needs it.
 */
public class MessagesNLS_es extends ListResourceBundle {

    private static final String copyright0 = "Materiales bajo licencia - Propiedad de IBM";
    private static final String copyright1 = "5724-J10";
    private static final String copyright2 = "(C) Copyright IBM Corp. 2004, 2005 Reservados todos los derechos.";
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Each row is a key/value pair: column 0 is the String key and column 1 the Spanish text, and
     * ListResourceBundle expects both to be non-null when it builds its lookup. Keys in the 10000
     * block cover general command, file, zip, user, group and port messages. Blocks from 11000 to
     * 11500 cover individual product installs, and the 15000 block covers console and
     * management-extension checks. The keys RADNAME and RSANAME instead hold bare product names
     * with no code prefix. Row order does not matter for lookup, because entries are keyed by
     * string. The final modifier fixes only the array reference, so package classes can still
     * write rows.
     */
    static final Object[][] messages = { 
    	{"10000", "IRU10000: Se ha emitido el siguiente mandato:\n {0}"}, 
		{"10001", "IRU10001: Se ha producido una excepción al emitir el mandato.\n Excepción: {0}"}, 
		{"10002", "IRU10002: La obtención de propiedades ha fallado"}, 		
		{"10003", "IRU10003: La copia del archivo {0} en {1} ha sido satisfactoria"}, 
		{"10004", "IRU10004: La copia del archivo {0} en {1} ha fallado"}, 
		{"10005", "IRU10005: Descomprimiendo archivo zip {0}"},
		{"10006", "IRU10006: El archivo zip {0} se ha descomprimido satisfactoriamente."},
		{"10007", "IRU10007: No se ha podido descomprimir el archivo zip {0}."},
		{"10010", "IRU10010: El mandato ha fallado con el código de retorno {0}."},
		{"10011", "IRU10011: Mandato satisfactorio."},
		{"10015", "IRU10015: IBM HTTP Server es un producto prerrequisito."},             
        {"10021", "IRU10021: Error al actualizar el archivo de respuestas."},		
		{"10023", "IRU10023: El puerto {0} se está utilizando."},
		{"10024", "IRU10024: Error al leer el archivo {0} \n {1}"},
		{"10025", "IRU10025: El programa de usuario {0} esperaba {1} argumentos, pero solo ha recibido {2}."},
		{"10026", "IRU10026: El número de argumento de programa de usuario {0} ha utilizado un valor predeterminado de {1}."},
		{"10027", "IRU10027: Ya está instalada la misma versión de la aplicación en la máquina, pero se ha seleccionado la opción Añadir función nueva a la versión instalada actualmente.  El despliegue continuará."},
		{"10028", "IRU10028: Faltan valores obligatorios para el ID de usuario o la contraseña del servicio, o ambos."},
		{"10029", "IRU10029: El ID de usuario especificado, {0}, no existe en la máquina destino."},
		{"10030", "IRU10030: La instalación de {0} no puede continuar debido a que existe un conflicto con {1}, que está instalado en el sistema destino."},
		{"10031", "IRU10031: Se ha recibido un aviso durante la instalación.  Por favor, consulte las anotaciones para más información."},
		{"10032", "IRU10032: No se ha encontrado el archivo de anotaciones {0}"},
		{"10033", "IRU10033: Error al actualizar el archivo {0} \n {1}"},
		{"10034", "IRU10034: El sistema operativo no está soportado para este producto."},
		{"10035", "IRU10035: No se puede finalizar el subsistema {0} con el retardo {1} y la opción {2}."},
		{"10036", "IRU10036: No se ha encontrado el archivo {0}"},
		{"10037", "IRU10037: No se ha encontrado el directorio {0}"},
		{"10038", "IRU10038: No se puede crear el grupo {0}"},
		{"10039", "IRU10039: No se puede crear el usuario {0}"},
		{"10040", "IRU10040: No se puede añadir el usuario {0} al grupo {1}"},
		{"10041", "IRU10041: El paquete prerrequisito {0} o superior no está instalado en la máquina destino."},
		
        {"11001", "IRU11001: La instalación de WebSphere Application Server - Express ha sido satisfactoria."}, 
        {"11002", "IRU11002: La instalación de WebSphere Application Server - Express ha fallado."}, 
        {"11004", "IRU11004: Asignación de puerto {0} = {1}." },
        {"11009", "IRU11009: Iniciando WebSphere Application Server - Express."},
        {"11010", "IRU11010: Deteniendo WebSphere Application Server - Express."},
        {"11014", "IRU11014: WebSphere Application Server - Express se ha iniciado."},
        {"11015", "IRU11015: WebSphere Application Server - Express se ha detenido."},
        {"11016", "IRU11016: No se ha podido iniciar WebSphere Application Server - Express."},
        {"11017", "IRU11017: No se ha podido detener WebSphere Application Server - Express."},
		{"11018", "IRU11018: La creación de WebSphere Application Server - Express {0} ha sido satisfactoria."},
		{"11019", "IRU11019: La creación de WebSphere Application Server - Express {0} ha fallado."},
		{"11020", "IRU11020: Ya existe un WebSphere Application Server - Express que se llama {0} en la máquina destino.  Especifique el nombre de un servidor que no exista."},
		{"11023", "IRU11023: El rango de puertos de WebSphere Application Server, {0}, se solapa con el puerto {1} del servidor HTTP."},
		{"11025", "IRU11025: La configuración de WebSphere Application Server - Express ha fallado.  El producto de WebSphere Application Server - Express {0} no está instalado en la máquina destino."},
		{"11026", "IRU11026: La configuración de WebSphere Application Server - Express ha fallado. El nivel de release debe ser {0} o posterior."},
		{"11031", "IRU11031: WebSphere Application Server - Express se ha instalado satisfactoriamente.  Sin embargo, la prueba de verificación ha fallado.  Consulte el archivo de anotaciones para obtener más detalles."},
		{"11032", "IRU11032: Se ha indicado pasar por alto los conflictos de puerto."},
		{"11037", "IRU11037: El directorio de instalación WebSphere Application Server - Express {0} ya existe."},
		{"11039", "IRU11039: Ya está instalada otra versión de WebSphere Application Server - Express en el directorio destino.  La versión encontrada es {0} y la versión que debe instalarse es {1}."},
		{"11040", "IRU11040: El despliegue ha fallado debido a que el producto {0}, opción {1} no está instalado. "},
		{"11044", "IRU11044: Actualización de WebSphere Application Server - Express de la versión {0} a la versión {1}."},
		{"11045", "IRU11045: Se produjo un error al hacer copia de seguridad del perfil de WebSphere Application Server, {0}.  Consulte el archivo de anotaciones para obtener más detalles."},
		{"11046", "IRU11046: Se encontró una versión desconocida de WebSphere Application Server - Express en esta máquina mientras se intentaba instalar la versión {0}.  Consulte el archivo de anotaciones para obtener los detalles."},
		{"11047", "IRU11047: Se ha detectado otro producto WebSphere Application Server en la máquina."},
		
		{"11100", "IRU11100: Actualización de DB2 UDB Express de la versión {0} a la versión {1}."},
		{"11101", "IRU11101: La versión de DB2 UDB Express se debe especificar con el formato V.R.M, el valor suministrado es {1}."},
		{"11102", "IRU11102: No se ha suministrado ningún ID de satélite. Debe suministrar un ID de satélite o deseleccionar Sincronización de satélites."},
		{"11103", "IRU11103: Faltan valores obligatorios para el ID de usuario de administración de DB2 y/o la contraseña de administración de DB2. Estos valores son obligatorios si alguno de los siguientes campos tiene un valor: ID de usuario de administración de DB2, Contraseña de administrador de DB2 y Dominio de usuario de administración de DB2."},
		{"11104", "IRU11104: Faltan valores obligatorios para el nombre de usuario de base de datos de metadatos de DB2 o la contraseña de usuario de base de datos de metadatos de DB2.  Debe suministrar valores en ambos campos o dejarlos ambos en blanco."},
		{"11105", "IRU11105: Faltan valores obligatorios para los campos de nombre de contacto administrativo o correo electrónico de contacto administrativo.  Debe suministrar valores en ambos campos o dejarlos ambos en blanco."},
		{"11106", "IRU11106: Faltan uno o varios valores obligatorios para el nombre de usuario protegido DB2, la contraseña de usuario protegido DB2, el nombre de grupo protegido DB2 o el directorio inicial protegido DB2.  Debe suministrar un valor para todos los campos o dejarlos todos en blanco."},
		{"11107", "IRU11107: Faltan uno o varios valores obligatorios para el nombre de base de datos de catálogo de herramientas DB2, el nombre de esquema de catálogo de herramientas DB2 o el nombre de instancia de catálogo de herramientas DB2.  Debe suministrar un valor para todos los campos o dejarlos todos en blanco."},
		{"11108", "IRU11108: Faltan uno o varios valores obligatorios para el nombre de servidor de bases de datos Informix DB2 o el directorio de instalación de cliente de base de datos Informix DB2.  Debe suministrar un valor para todos los campos o dejarlos todos en blanco."},
		{"11109", "IRU11109: Se ha detectado una versión más reciente de DB2 UDB. La versión detectada en la máquina es {0}."},
		{"11110", "IRU11110: Se está actualizando DB2 UDB Express de una versión desconocida a {0}."},
		{"11111", "IRU11111: Esta instalación de DB2 UDB Express está destinada para el kernel Linux de nivel {0}.  Se ha detectado el kernel Linux de versión {1}.  El despliegue se ha cancelado."},
		{"11112", "IRU11112: Se producirá la instalación de actualización de DB2 UDB Express. Encontrará información de migración en DB2 Information Center."},

		{"11200", "IRU11200: IBM HTTP Server para OS/400 con el nivel de release {0} no está instalado.  El nivel de release de OS/400 de la máquina destino es {1}."},
        {"11201", "IRU11201: El nivel de release de OS/400 debe ser {0} o posterior."},
        {"11202", "IRU11202: La configuración de IBM HTTP Server para OS/400 ha fallado. El producto de IBM HTTP Server {0} no está instalado en la máquina destino."},
        {"11203", "IRU11203: Hay un IBM HTTP Server llamado {0} que ya está definido en la máquina destino.  Especifique un nombre de servidor que no exista."},
        {"11204", "IRU11204: El directorio raíz de IBM HTTP Server {0} ya existe.  Redenominando el directorio como {1} y creando un nuevo directorio raíz."},
        {"11205", "IRU11205: La configuración de IBM HTTP Server para OS/400 {0} ha sido satisfactoria."},
        {"11206", "IRU11206: La configuración de IBM HTTP Server para OS/400 {0} ha fallado."},
        {"11207", "IRU11207: La configuración del archivo de configuración de IBM HTTP Server para OS/400 {0} ha sido satisfactoria."},
        {"11208", "IRU11208: La configuración del archivo de configuración de IBM HTTP Server para OS/400 {0} ha fallado."},
        {"11209", "IRU11209: La creación del directorio {0} ha sido satisfactoria."},
        {"11210", "IRU11210: La creación del directorio {0} ha fallado."},
        {"11211", "IRU11211: La configuración del archivo de instancia de IBM HTTP Server para OS/400 {0} ha sido satisfactoria."},
        {"11212", "IRU11212: La configuración del archivo de instancia de IBM HTTP Server para OS/400 {0} ha fallado."},
        {"11213", "IRU11213: La configuración de IBM HTTP Server para OS/400 ha fallado.  El WebSphere Application Server llamado {0} no existe en la máquina destino."},
        {"11216", "IRU11216: Actualizando IBM HTTP Server desde versión {0} a {1}."},
        {"11217", "IRU11217: La instalación de IBM HTTP Server ha sido satisfactoria."},
        {"11218", "IRU11218: La instalación de IBM HTTP Server ha fallado. Consulte los mensajes anteriores o las anotaciones de la máquina para obtener más detalles."},
        {"11219", "IRU11219: Esta versión de IBM HTTP Server ya está instalada en {0}."},
        {"11220", "IRU11220: Se ha detectado una versión más reciente de IBM HTTP Server. La versión detectada en la máquina es {0}."},
        {"11221", "IRU11221: Ya está instalada una versión desconocida de IBM HTTP Server."},
        {"11222", "IRU11222: Actualizando IBM HTTP Server desde versión desconocida a {0}."},
        {"11223", "IRU11223: La actualización de IBM HTTP Server desde el release {0} a {1} no está soportada."},
        {"11224", "IRU11224: Se necesita una contraseña de usuario de servicio cuando el ID de usuario de servicio no se ha especificado para ejecutar como localSystem."},
        {"11225", "IRU11225: No se ha podido iniciar IBM HTTP Server."},
        {"11226", "IRU11226: No se ha podido detener IBM HTTP Server."},
        {"11227", "IRU11227: No se ha podido iniciar el servidor de administración IBM HTTP."},
        {"11228", "IRU11228: No se ha podido detener el servidor de administración IBM HTTP."},
        
        {"11301", "IRU11301: Se ha encontrado una versión más reciente de los conectores de servidor Web para IBM WebSphere Application Server - Express en la máquina: {0}."},
        {"11302", "IRU11302: Debe teclear el nombre de host o la ubicación de instalación de IBM WebSphere Application Server."},
        {"11303", "IRU11303: Se ha encontrado un archivo plugin-cfg.xml. Habrá que realizar pasos de configuración manual después de la instalación."},
        {"11304", "IRU11304: El archivo de firmas de IBM WebSphere Application Server - Express no estaba en {0}."},
        {"11306", "IRU11306: El archivo httpd.conf de IBM HTTP Server no estaba en {0}."},
        {"11307", "IRU11307: La versión del IBM HTTP Server instalado {0} no es válida para esta versión del conector de servidor Web de IBM WebSphere Application Server."},
        {"11308", "IRU11308: Se ha encontrado una versión más reciente de IBM HTTP Server en la máquina: {0}."},
        {"11309", "IRU11309: La versión del IBM WebSphere Express Application Server - Express instalado en esta máquina, {0}, no es válida para esta versión de los conectores de servidor Web de IBM WebSphere Application Server."},
        {"11310", "IRU11310: Se ha encontrado una versión más reciente de IBM WebSphere Application Server - Express en la máquina {0}."},
        {"11311", "IRU11311: Se ha encontrado una versión más antigua de los conectores de servidor Web para IBM WebSphere Application Server {0} en el directorio destino. Se realizará una actualización."},
        {"11312", "IRU11312: Se produjo un error mientras se comprobaba la versión del IBM HTTP Server instalado en esta máquina. La versión {0} tiene un formato que no se reconoce. Se necesita la versión {1}."},
        {"11313", "IRU11313: Se produjo un error mientras se comprobaba la versión del IBM WebSphere Application Server - Express instalado en la máquina. La versión {0} tiene un formato que no se reconoce. Se necesita la versión {1}."},
        {"11314", "IRU11314: Se produjo un error mientras se comprobaba la versión de los conectores de servidor Web de IBM WebSphere Application Server instalados en la máquina. La versión {0} tiene un formato que no se reconoce."},
        {"11315", "IRU11315: No se ha encontrado una instalación válida de IBM WebSphere Application Server - Express."},
        {"11316", "IRU11316: Se han encontrado múltiples instalaciones de IBM WebSphere Application Server - Express, y los parámetros de configuración no especificaban cuál de ellas hay que usar."},
        {"11317", "IRU11317: Se han encontrado múltiples instalaciones de IBM WebSphere Application Server - Express, pero no se ha encontrado la instalación especificada {0}."},
        {"11318", "IRU11318: Se ha detectado el directorio de instalación de IBM WebSphere Application Server - Express, {0}, que se utilizará en lugar del directorio especificado, {1}."},
        {"11320", "IRU11320: La instalación de los conectores de servidor Web de IBM WebSphere Application Server {0} se ha realizado parcialmente.  Consulte el archivo de anotaciones para obtener detalles de la instalación."},
        {"11321", "IRU11321: Se necesitan pasos de configuración manual para la instalación de los conectores de servidor Web de IBM WebSphere Application Server.  Consulte el archivo de anotaciones para obtener detalles de la instalación."},
        {"11322", "IRU11322: Los conectores de servidor Web de IBM WebSphere Application Server {0} se han instalado satisfactoriamente."},
        {"11323", "IRU11323: La instalación del instalador de actualizaciones de los conectores de servidor Web de IBM WebSphere Application Server {0} ha fallado.  Consulte el archivo de anotaciones para obtener detalles de la instalación."},
        {"11324", "IRU11324: La instalación del instalador de actualizaciones de los conectores de servidor Web de IBM WebSphere Application Server {0} ha sido satisfactoria."},
        {"11325", "IRU11325: La instalación de los conectores de servidor Web de IBM WebSphere Application Server {0} ha fallado.  Consulte el archivo de anotaciones para obtener detalles de la instalación."},
        {"11326", "IRU11326: Se produjo un error al hacer copia de seguridad del instalador de actualizaciones existentes de los conectores de servidor Web de IBM WebSphere Application Server - Express."},
        {"11327", "IRU11327: No se ha podido detener IBM HTTP Server.  Para poder intentar una actualización de los conectores de servidor Web de IBM WebSphere Application Server - Express, primero hay que detener IBM HTTP Server."},        
        
    	{"11400", "IRU11400: Si la seguridad está seleccionada, en el campo de usuarios, teclee una lista de los usuarios, separados por comas, que se pueden conectar a IBM Rational Agent Controller."},
    	{"11401", "IRU11401: Si se especifica que el acceso a hosts es personalizado (CUSTOM), hay que especificar una lista de las máquinas que se pueden conectar a IBM Rational Agent Controller, separadas por comas, en el campo de lista de hosts."},
        {"11402", "IRU11402: El programa ejecutable de entorno de ejecución Java (JRE) {0} no existe."},
    	{"11403", "IRU11403: La instalación de IBM Rational Web Developer ha sido satisfactoria."},
        {"11404", "IRU11404: La instalación de IBM Rational Web Developer ha fallado."},
    	{"11405", "IRU11405: La instalación de IBM Rational Agent Controller ha sido satisfactoria."},
        {"11406", "IRU11406: La instalación de IBM Rational Agent Controller ha fallado."},
        {"11407", "IRU11407: Si se selecciona IBM Rational Agent Controller, hay que especificar un entorno de tiempo de ejecución Java (JRE)."},    	
        {"11408", "IRU11408: IBM Rational Web Developer ya está instalado."},
        {"11409", "IRU11409: IBM Rational Agent Controller ya está instalado."},
        {"11410", "IRU11410: Hay que seleccionar IBM Rational Web Developer y/o IBM Rational Agent Controller para la instalación."},
        {"11411", "IRU11411: Se detectó una versión de IBM Rational Web Developer distinta mientras se intentaba instalar la versión {0}.  La versión {1} ya está instalada en la máquina."},
        {"11412", "IRU11412: Se detectó una versión de IBM Rational Agent Controller distinta mientras se intentaba instalar la versión {0}.  La versión {1} ya está instalada en la máquina."},        
        {"RADNAME", "IBM Rational Application Developer"},
        {"RSANAME", "IBM Rational Software Architect"},
                                
        {"11500", "IRU11500: Se ha detectado Informix Dynamic Server Versión {0} en la máquina destino. La versión existente no soporta una actualización. Especifique un directorio de instalación distinto."},
        {"11501", "IRU11501: Se ha detectado una versión más reciente de Informix Dynamic Server. La versión detectada en la máquina es {0}."},
        {"11502", "IRU11502: Se ha enviado una petición de reinstalación, pero el nombre de servidor especificado es diferente del de un nombre de servidor existente. Para la instalación se utilizará el nombre de servidor existente."},
        {"11503", "IRU11503: Para utilizar un nombre de servidor especificado, emplee un directorio de instalación diferente."},
        {"11504", "IRU11504: El nombre de servidor especificado {0} ya existe en la máquina. Especifique un nombre de servidor exclusivo."},
        {"11505", "IRU11505: Se ha enviado una petición de reinstalación, pero Informix Dynamic Server Versión {0} no se puede reinstalar en la Versión {1}."},
        {"11506", "IRU11506: Se han detectado el número máximo (256) de instancias de Informix Dynamic Server en la máquina destino. No se pueden instalar más instancias."},
        {"11507", "IRU11507: El número de puerto especificado no es exclusivo. El número de puerto utilizado para el servidor especificado es {0}."},
        {"11508", "IRU11508: No se puede identificar la versión de Informix Dynamic Server instalado en el directorio especificado. Especifique un directorio de instalación distinto."},
        {"11509", "IRU11509: Actualización de Informix Dynamic Server de la versión {0} a la versión {1}."},
        {"11510", "IRU11510: Se han encontrado múltiples instancias de Informix Dynamic Server en el directorio especificado. No se puede realizar la reinstalación o la actualización."},
        {"11511", "IRU11511: Informix Dynamic Server se ha desinstalado parcialmente en el directorio especificado. No puede instalar Informix Dynamic Server en un directorio en el que está parcialmente desinstalado. Especifique un directorio de instalación distinto."},
        {"11512", "IRU11512: Los pasos para realizar una actualización manual de Informix Dynamic Server están en la guía de migración de Informix Dynamic Server."},
        {"11513", "IRU11513: La unidad de instalación especificada {0} no está formateada como NTFS. En el caso de Informix Dynamic Server, la unidad de instalación debe ser un sistema de archivos NTFS."},
        {"11514", "IRU11514: La instalación del suplemento de idioma internacional ha sido satisfactoria."},
        {"11515", "IRU11515: La instalación del suplemento de idioma internacional no ha sido satisfactoria."},
        
        {"15000", "IRU15000: La consola de soluciones integrada (ISC) no está instalada en esta máquina."},
        {"15001", "IRU15001: En esta máquina está instalada la versión actual de la consola de soluciones integrada (ISC)."},
        {"15002", "IRU15002: En esta máquina está instalada una versión más antigua de la consola de soluciones integrada (ISC)."},
        {"15003", "IRU15003: En esta máquina está instalada una versión más reciente de la consola de soluciones integrada (ISC)."},
        {"15004", "IRU15004: Se necesita una versión de DB2 UDB Express comprendida entre {0} y {1} como prerrequisito."},
        {"15006", "IRU15006: El ID de usuario especificado para instalar el servicio de agente de consola, {0}, no existe en la máquina destino."},
        {"15007", "IRU15007: El ID de usuario y la contraseña especificados para {0} no coinciden."},
		{"15008", "IRU15008: La instalación de Extensión de gestión de consola para {0} ha sido satisfactoria."},
        {"15009", "IRU15009: La instalación de Extensión de gestión de consola para {0} ha fallado. Consulte los mensajes anteriores o las anotaciones de la máquina para obtener más detalles."},
        {"15010", "IRU15010: WebSphere Application Server - Express Versión: {0} no estaba en la ubicación necesaria: {1}."},
        {"15011", "IRU15011: El ID de usuario especificado para administrar WebSphere Application Server, {0}, no existe en la máquina destino."},
                
        {"15014", "IRU15014: En esta máquina está instalada una versión más antigua, {0}, de Extensión de gestión de consola para WebSphere Application Server - Express."},
        {"15015", "IRU15015: En esta máquina está instalada una versión más reciente, {0}, de Extensión de gestión de consola para WebSphere Application Server - Express."},
        {"15016", "IRU15016: En esta máquina está instalada una versión desconocida, {0}, de Extensión de gestión de consola para WebSphere Application Server - Express."},

        {"15019", "IRU15019: En esta máquina está instalada una versión más antigua, {0}, de Extensión de gestión de consola para DB2 UDB Express."},
        {"15020", "IRU15020: En esta máquina está instalada una versión más reciente, {0}, de Extensión de gestión de consola para DB2 UDB Express."},
        {"15021", "IRU15021: En esta máquina está instalada una versión desconocida, {0}, de Extensión de gestión de consola para DB2 UDB Express."},

        {"15024", "IRU15024: En esta máquina está instalada una versión más antigua, {0}, de Extensión de gestión de consola para IBM HTTP Server."},
        {"15025", "IRU15025: En esta máquina está instalada una versión más reciente, {0}, de Extensión de gestión de consola para IBM HTTP Server."},
        {"15026", "IRU15026: En esta máquina está instalada una versión desconocida, {0}, de Extensión de gestión de consola para IBM HTTP Server."},

        {"15027", "IRU15027: IBM HTTP Server Versión: {0} no estaba en la ubicación necesaria: {1}."},
        
		{"15028", "IRU15028: El componente DB2 UDB Express instalado en la máquina, release {0}, no es compatible con la versión de la extensión de gestión de consola.  El release necesario es: {1}."},
		{"15029", "IRU15029: En esta máquina está instalada una versión más antigua, {0}, de la consola de Express Runtime.  Se va a actualizar a la versión {1}."},
		{"15030", "IRU15030: Se encontró una versión más reciente de la consola de Express Runtime instalada en esta máquina mientras se intentaba instalar la versión {0}. La versión encontrada es {1}"},
		{"15031", "IRU15031: Se han detectado extensiones de gestión de consola en la máquina destino en: {0}. Para la instalación se utilizará {0}."},
		{"15032", "IRU15032: La consola de Express Runtime está instalada y falta la consola de soluciones integrada (ISC).  Por favor, desinstale la consola de Express Runtime."},
		{"15033", "IRU15033: El ID de administrador de la consola de Express Runtime, {0}, y la contraseña no coinciden con el ID y la contraseña existentes de la consola."},
		{"15034", "IRU15034: La lista de hosts de descubrimiento se ha actualizado para la consola de Express Runtime utilizando los valores de configuración de esta solución."},
		{"15035", "IRU15035: Se produjo un error al actualizar la lista de hosts de descubrimiento para la consola de Express Runtime."},
		{"15036", "IRU15036: No ha hecho falta actualizar la lista de hosts de descubrimiento para la consola de Express Runtime utilizando los valores de configuración de esta solución."},
		{"15037", "IRU15037: Se encontró una versión desconocida de la consola de Express Runtime instalada en esta máquina mientras se intentaba instalar la versión {0}. La versión encontrada es {1}"},
        {"15038", "IRU15038: La instalación de Extensión de gestión de consola para IBM WebSphere Application Server - Express ha fallado. Consulte los mensajes anteriores o las anotaciones de la máquina para obtener más detalles."},
		{"15039", "IRU15039: La instalación de Extensión de gestión de consola para IBM WebSphere Application Server - Express ha sido satisfactoria."},

        {"15040", "IRU15040: En esta máquina está instalada una versión más antigua, {0}, de Extensión de gestión de consola para Informix Dynamic Server."},
        {"15041", "IRU15041: En esta máquina está instalada una versión más reciente, {0}, de Extensión de gestión de consola para Informix Dynamic Server."},
        {"15042", "IRU15042: En esta máquina está instalada una versión desconocida, {0}, de Extensión de gestión de consola para Informix Dynamic Server."},
        {"15043", "IRU15043: Informix Dynamic Server no está instalado en el directorio especificado"},
        {"15044", "IRU15044: El nombre especificado de Informix Dynamic Server no es correcto"},
        {"15045", "IRU15045: La versión de Informix Dynamic Server instalada, {0}, no está soportada"},
        {"15046", "IRU15046: Se encontró una versión más antigua de la extensión de gestión de consola en esta máquina mientras se intentaba instalar la versión {0}. La versión instalada es {1}."},
        {"15047", "IRU15047: Se encontró una versión más reciente de la extensión de gestión de consola en esta máquina mientras se intentaba instalar la versión {0}. La versión instalada es {1}."},
        {"15048", "IRU15048: Se encontró una versión desconocida de la extensión de gestión de consola en esta máquina mientras se intentaba instalar la versión {0}. La versión instalada es {1}."},
        {"15049", "IRU15049: La versión de DB2 UDB Express que estaba en la máquina, {0}, no es compatible con esta versión de la extensión de gestión de consola. Las versiones necesarias son las comprendidas entre {1} y {2}."},
        {"15050", "IRU15050: La versión {0} de Rational Agent Controller que estaba en la máquina no está soportada con esta versión de la extensión de gestión de consola. Las versiones soportadas son las comprendidas entre {1} y {2}."}};
    /**
     * This overrides the ListResourceBundle hook that supplies key/value pairs. The superclass
     * reads the returned rows when it builds the map behind handleGetObject, so getString and
     * getObject on this bundle answer from this table. The method returns the shared static array
     * itself rather than a copy. Any change made to messages before the superclass reads it
     * therefore shows up in lookups, while changes made afterwards affect only direct readers of
     * the array.
     */
    public Object[][] getContents() {
        // The method delegates to the static accessor so that bundle lookups and static callers
        // see exactly the same rows. For example, getString("10023") returns "IRU10023: El puerto
        // {0} se está utilizando.". A caller that then substitutes 9080 for {0} shows that port
        // number in the sentence.
        return getMessages();
    }
    /**
     * This static accessor lets code without a bundle instance, and without going through
     * ResourceBundle.getBundle or locale resolution, reach the whole table. Such code can, for
     * example, iterate every row to list the codes or check that a key exists. Unlike getString,
     * it returns every pair at once and ignores any parent bundle. As a result, only keys defined
     * in this class appear, including the RADNAME and RSANAME name entries.
     */
    public static Object[][] getMessages() {
        // The live array reference is handed out, so a caller that writes into a row changes the
        // text for every later reader of this array. No defensive copy is taken between the field
        // and the caller.
        return messages;
    }
}
