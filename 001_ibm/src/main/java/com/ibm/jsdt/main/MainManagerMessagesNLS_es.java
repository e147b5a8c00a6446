/*
 * Supplies the Spanish texts for the main manager's messages as a two-column table of lookup key
 * and message text. Each text starts with an IRU code and may hold numbered placeholders such as
 * {0}, embedded line breaks, or an <html> wrapper. On its first call, getContents builds one
 * combined table: the rows returned by the superclass's getContents come first, then every row of
 * this class's messages table. The combined table is kept in the static contents field, so all
 * instances share it and later calls return it without rebuilding. getMessages returns this
 * class's own rows without the inherited ones.
 */
package com.ibm.jsdt.main;

/**
 * MainManagerMessagesNLS_es Main Manager MessagesNLS support for the es Locale
 * 
 *  
 */
public class MainManagerMessagesNLS_es extends MainManagerUtilitiesNLS {
   private static final String copyright="(C) Copyright IBM Corporation 2002, 2005. ";           //$NON-NLS$
   private static final String copyright1="5724-J10";           //$NON-NLS$
	/**
	 * Contents associated with this translation
	 */
	static final Object[][] messages = {

			{ "installation successful", "IRU00000: El despliegue ha sido satisfactorio." }, //$NON-NLS$
			{ "group tooltip installation failed", "IRU00001: El despliegue ha fallado." }, //$NON-NLS$

			{ "PEFileError", "IRU00002: No hay ning\u00FAn archivo definido para este software." }, //$NON-NLS$

			{ "Validation failed", "IRU00003: La v\u00EDa de acceso especificada no contiene los archivos necesarios para crear este paquete de despliegue." }, //$NON-NLS$

			{ "invalid directory", "IRU00004: El directorio especificado no es v\u00E1lido." }, //$NON-NLS$

	{ "BuildComplete",
			"IRU00005: El proceso de creaci\u00F3n de un paquete de despliegue finaliz\u00F3 satisfactoriamente." }, //$NON-NLS$

	{ "Action Handler Not Found", "IRU00006: Se ha producido un error al procesar el mandato {0}." }, //$NON-NLS$
	{ "Suite Error", "IRU00007: El archivo de soluci\u00F3n {0} no existe." }, //$NON-NLS$
	{
			"Build file not found",
			"IRU00008: No se ha encontrado el archivo {0} en ninguna de las siguientes v\u00EDas de acceso de b\u00FAsqueda: {1} o {2}." }, //$NON-NLS$
	{ "BuildCancelled",
			"IRU00009: El proceso de creaci\u00F3n de un paquete de despliegue se ha cancelado." }, //$NON-NLS$

	{ "Build location empty",
			"IRU00010: No se especific\u00F3 el directorio ra\u00EDz de la imagen de software." }, //$NON-NLS$

	{ "Out of space",
			"IRU00011: No se pudo crear el paquete de despliegue en la v\u00EDa de acceso del paquete de despliegue por la siguiente raz\u00F3n: {0}." }, //$NON-NLS$
	{ "Build Images Path Invalid",
			"IRU00012: La v\u00EDa de acceso del paquete de despliegue no es v\u00E1lida." }, //$NON-NLS$

	{ "Com Socket Created on Port",
			"IRU00013: Se ha creado un socket de comunicaciones en el puerto {0}." }, //$NON-NLS$

	{ "logMessage85", "IRU00015: El puerto {0} no est\u00E1 disponible." }, //$NON-NLS$
	{
			"logMessage86",
			"IRU00016: No se ha podido crear el archivo de anotaciones al intentar anotar {0}." }, //$NON-NLS$
	{ "logMessage94",
			"IRU00017: El archivo de anotaciones para esta aplicaci\u00F3n no existe." }, //$NON-NLS$
	{
			"logMessage145",
			"IRU00018: {0} no es un nombre de archivo v\u00E1lido o el acceso de escritura se ha denegado." }, //$NON-NLS$

	{ "Missing Capability-Contact Suite Vendor",
			"IRU00019: La posibilidad {0} no se ha incluido en la soluci\u00F3n." }, //$NON-NLS$

	{ "KeyMakerMessage1",
			"<html>IRU00020: <b>Se necesita una contrase\u00F1a.</b></html>" }, //$NON-NLS$
	{ "KeyMakerMessage2",
			"<html>IRU00021: <b>Las contrase\u00F1as no coinciden.</b></html>" }, //$NON-NLS$

	{
			"Exit ConfirmationA",
			"IRU00023: Si sale ahora, el despliegue actual finalizar\u00E1. \u00BFDesea salir del asistente de despliegue ahora?" }, //$NON-NLS$

	{
			"Stop Installation Warning",
			"<html>IRU00025: Si efect\u00FAa una detenci\u00F3n ahora, el despliegue terminar\u00E1 anormalmente en un sistema destino. \u00BFSeguro que desea detener la instalaci\u00F3n ahora?</html>" }, //$NON-NLS$

	{
			"Restart Message",
			"IRU00028: Para que los cambios de n\u00FAmero de puerto entren en vigor, es necesario reiniciar el asistente de despliegue." }, //$NON-NLS$
	{ "Client Limitation Explanation",
			"IRU00029: No se puede a\u00F1adir m\u00E1s de 100 sistemas a cada tarea." }, //$NON-NLS$

	{ "re-enter GroupName",
			"IRU00033: El nombre de grupo especificado no es v\u00E1lido." }, //$NON-NLS$
	{
			"re-enter MachineName",
			"IRU00034: El sistema destino especificado, {0}, ya est\u00E1 incluido en la lista." }, //$NON-NLS$
	{ "re-enter MachineID",
			"IRU00035: La etiqueta del icono especificada no es v\u00E1lida." }, //$NON-NLS$
	{ "All fields required",
			"IRU00036: No se ha especificado informaci\u00F3n en un campo obligatorio." }, //$NON-NLS$

	{
			"NotConfigurable",
			"IRU00039: Los par\u00E1metros de despliegue para este software no se pueden ver ni editar." }, //$NON-NLS$
	{
			"Cannot add target",
			"IRU00040: La m\u00E1quina destino especificada {0} est\u00E1 incluida en la lista de m\u00E1quinas destino seleccionadas como {1}." }, //$NON-NLS$
	{
			"logMessage104",
			"IRU00044: Un nombre de host debe empezar con un car\u00E1cter alfab\u00E9tico (A-Z).  Una  direcci\u00F3n IP debe empezar con un car\u00E1cter num\u00E9rico (0-9)." }, //$NON-NLS$
	{ "logMessage105",
			"IRU00045: Un nombre de host no puede terminar con un punto (.)." }, //$NON-NLS$
	{ "logMessage106",
			"IRU00046: Un nombre de host no puede terminar con un gui\u00F3n (-)." }, //$NON-NLS$
	{
			"logMessage108",
			"IRU00048: Un nombre de host solo puede contener caracteres alfanum\u00E9ricos (A-Z, 0-9), un gui\u00F3n (-) o un punto (.)." }, //$NON-NLS$
	{
			"logMessage109",
			"IRU00049: Un punto (.) solo puede utilizarse como delimitador en un nombre de host." }, //$NON-NLS$
	{
			"logMessage110",
			"IRU00050: Una direcci\u00F3n IP debe especificarse con 4 n\u00FAmeros separados por puntos (.)." }, //$NON-NLS$
	{
			"logMessage111",
			"IRU00051: Cada n\u00FAmero de una direcci\u00F3n IP debe estar comprendido entre 0 y 255, ambos inclusive." }, //$NON-NLS$
	{
			"logMessage112",
			"IRU00052: Una direcci\u00F3n IP solo puede contener caracteres num\u00E9ricos (0-9) y solo puede utilizar puntos(.) como delimitadores." }, //$NON-NLS$

	{ "token error",
			"IRU00053: El n\u00FAmero de s\u00EDmbolos suministrados no coincide con el n\u00FAmero esperado para el paquete de recursos {0} con clave {1}.  El n\u00FAmero esperado de s\u00EDmbolos es {2}." }, //$NON-NLS$
	{
			"abstraction key error",
			"IRU00054: El paquete de recursos {0} con clave {1} no es v\u00E1lido en el objeto de abstracci\u00F3n." }, //$NON-NLS$
	{ "bundle key error",
			"IRU00055: La clave {1} proporcionada no es v\u00E1lida para el paquete de recursos {0}." }, //$NON-NLS$
	{ "bundle error",
			"IRU00056: El nombre de paquete de recursos {0} no es v\u00E1lido." }, //$NON-NLS$
	{
			"token abstraction error",
			"IRU00057: Faltan abstracciones de s\u00EDmbolos para un mensaje en el paquete de recursos {0} con clave {1}. Los s\u00EDmbolos que faltan son {2}." }, //$NON-NLS$

	{
			"no software for group",
			"<html>IRU00058: En estos momentos no hay paquetes de software disponibles para este sistema operativo e idioma. \u00BFDesea continuar?</html>" }, //$NON-NLS$
	{
			"no software for group without adding application",
			"<html>IRU00059: No hay paquetes de software disponibles para esta combinaci\u00F3n de sistema operativo e idioma.</html>" }, //$NON-NLS$

	{
			"OriginalConfigFileNotSame",
			"IRU00066: La soluci\u00F3n ha sido modificada por otro proceso. \u00BFDesea sobrescribir estos cambios?" }, //$NON-NLS$
	{ "OriginalConfigFileNeedsToBeSaved",
			"IRU00067: \u00BFDesea guardar los cambios antes de salir?" }, //$NON-NLS$
	{ "SaveAsOverWrite",
			"IRU00068: Ya existe un archivo con el mismo nombre.  \u00BFDesea sobrescribir ese archivo?" }, //$NON-NLS$
	{ "InvalidOSConfigFileName",
			"IRU00069: El nombre de archivo especificado no es v\u00E1lido." }, //$NON-NLS$

	{ "WantExitDeployer?",
			"IRU00072: \u00BFDesea salir del asistente de despliegue?" }, //$NON-NLS$
	{
			"LauncherExitUninstallsDeployer",
			"IRU00073: La salida del lanzador de soluciones provocar\u00E1 la desinstalaci\u00F3n del asistente de despliegue.  \u00BFDesea continuar?" }, //$NON-NLS$

	{
			"Cannot save",
			"IRU00070: El archivo {0} no puede guardarse en un directorio solo de lectura.  Debe seleccionar otra ubicaci\u00F3n para guardarlo." }, //$NON-NLS$
	{
			"AutoSave turned off",
			"IRU00071: El archivo de soluci\u00F3n {0} existe en una ubicaci\u00F3n solo de lectura.  El asistente de despliegue no podr\u00E1 guardar los cambios efectuados en la soluci\u00F3n.  Para guardar los cambios, abra el archivo de soluci\u00F3n desde otra ubicaci\u00F3n." }, //$NON-NLS$

	{ "logMessage119",
			"IRU00087: No se ha podido cargar la ayuda; el conjunto de ayudas {0} no se ha encontrado." }, //$NON-NLS$
	{ "Helpset not found",
			"IRU00088: No se ha encontrado el conjunto de ayudas." }, //$NON-NLS$

	{ "ErrFileLoad",
			"IRU00089: No se ha podido cargar el archivo {0}." }, //$NON-NLS$

	{ "logMessage64",
			"IRU00090: La opci\u00F3n de invocaci\u00F3n -{0} no es v\u00E1lida." }, //$NON-NLS$
	{
			"logMessage65",
			"IRU00091: La opci\u00F3n de invocaci\u00F3n -{0} necesita {1} argumento(s) y se han proporcionado {2} argumento(s)." }, //$NON-NLS$
	{ "logMessage66",
			"IRU00092: Cada opci\u00F3n de invocaci\u00F3n debe ir precedida de un gui\u00F3n (-)." }, //$NON-NLS$
	{ "logMessage67",
			"IRU00093: La opci\u00F3n de invocaci\u00F3n -{0} es obligatoria." }, //$NON-NLS$
	{ "logMessage68",
			"IRU00094: Un gui\u00F3n (-) no es una opci\u00F3n de invocaci\u00F3n v\u00E1lida." }, //$NON-NLS$
	{
			"logMessage69",
			"IRU00095: La opci\u00F3n de invocaci\u00F3n -{0} necesita {1} argumento(s) y solo se ha proporcionado 1  argumento." }, //$NON-NLS$
	{
			"logMessage128",
			"IRU00096: El argumento {0} no es v\u00E1lido para la opci\u00F3n -{1}." }, //$NON-NLS$
	{ "logMessage127",
			"IRU00097: Consulte el archivo de anotaciones {0} para obtener m\u00E1s detalles." }, //$NON-NLS$
	{
			"logMessage135",
			"IRU00098: Debe utilizarse la opci\u00F3n -phrase o -display, pero no ambas." }, //$NON-NLS$
	{
			"logMessage120",
			"IRU00099: Los par\u00E1metros de despliegue de la tarea {0} no est\u00E1n configurados." }, //$NON-NLS$
	{ "logMessage121",
			"IRU00100: No se han creado todos los paquetes de despliegue para la tarea {0}." }, //$NON-NLS$
	{
			"logMessage122",
			"IRU00101: La tarea de instalaci\u00F3n {0} no existe para la soluci\u00F3n {1}." }, //$NON-NLS$
	{ "logMessage123",
			"IRU00102: La tarea n\u00FAmero {0} no tiene definido un nombre de host destino." }, //$NON-NLS$
	{ "logMessage124",
			"IRU00103: No hay software para la tarea {0}." }, //$NON-NLS$
	{ "logMessage125",
			"IRU00104: No se pudo crear el paquete de despliegue {0}." }, //$NON-NLS$
	{ "logMessage140",
			"IRU00105: Hubo un error al procesar el conjunto de archivos." }, //$NON-NLS$
	{ "logMessage141",
			"IRU00106: Se necesita el n\u00FAmero de versi\u00F3n y al menos un nombre de archivo." }, //$NON-NLS$
	{
			"logMessage142",
			"IRU00107: El software {0} no se ha eliminado porque es necesario para otro software." }, //$NON-NLS$
	{
			"logMessage136",
			"IRU00108: La v\u00EDa de acceso de paquete de despliegue {0} no existe." }, //$NON-NLS$
	{
			"logMessage137",
			"IRU00109: El archivo de soluci\u00F3n {0} no da soporte al idioma {1}." }, //$NON-NLS$
	{
			"logMessage138",
			"IRU00110: El software {0} no da soporte al idioma {1}." }, //$NON-NLS$
	{ "logMessage139",
			"IRU00111: La soluci\u00F3n {0} no se ha podido abrir. \n {1}" }, //$NON-NLS$
	{ "invale serfile",
			"IRU00112: La soluci\u00F3n {0} no es v\u00E1lida." }, //$NON-NLS$
	{ "logMessage146",
			"IRU00113: La aplicaci\u00F3n {0} no da soporte al sistema operativo {1}." }, //$NON-NLS$
	{ "empty task group",
			"IRU00114: Todos los grupos de tareas deben contener una tarea como m\u00EDnimo." }, //$NON-NLS$

	{ "Server port unavailable",
			"IRU00301: El puerto de datos configurado para el asistente de despliegue no est\u00E1 disponible." }, //$NON-NLS$

	{ "Spin_Button_XRange",
			"IRU00302: El valor {0} excede el rango {1} - {2}." }, //$NON-NLS$

	{
			"Com_Port_Configured_ISI",
			"IRU00303: El asistente de despliegue est\u00E1 configurado para utilizar el n\u00FAmero de puerto {0} como puerto de comunicaciones.  Otro proceso ya est\u00E1 utilizando ese puerto." }, //$NON-NLS$

	{ "com port assigned",
			"IRU00304: El puerto de comunicaciones {0} ya est\u00E1 asignado." }, //$NON-NLS$
	{
			"One Click Exit Message",
			"IRU00308: \u00BFEst\u00E1 seguro de que desea salir?  No se guardar\u00E1 ninguno de los cambios." }, //$NON-NLS$
	{
			"Error Retrieving System Environment",
			"IRU00309: La informaci\u00F3n de entorno de sistema actualizada para diversas variables no se ha podido recuperar del registro. Se usar\u00E1n los valores de entorno iniciales." }, //$NON-NLS$

	{
			"Build Images Path Not Accessible",
			"IRU00115: No tiene acceso de escritura a la v\u00EDa de acceso de paquete de despliegue {0}." }, //$NON-NLS$

	{
			"Can Not Remove Jar",
			"IRU00116: La v\u00EDa de acceso de paquete de despliegue {0} es solo de lectura, de modo que el o los paquetes de despliegue no se pueden eliminar." }, //$NON-NLS$

	{
			"Invalid Deployment Package Path",
			"IRU00117: La v\u00EDa de acceso de paquete de despliegue guardada no es v\u00E1lida.  Se ha restaurado la v\u00EDa de acceso por omisi\u00F3n {0}." }, //$NON-NLS$

	{
			"Back Level Agent",
			"IRU00118: La versi\u00F3n de asistente de despliegue {0} ha detectado la versi\u00F3n de agente {1}, que no es compatible." }, //$NON-NLS$

	{
			"IIALogShortCutWarrning",
			"IRU00119: AVISO: El archivo de anotaciones es mayor que 2MB. Solo los 2 MB m\u00E1s recientes de informaci\u00F3n de anotaciones se visualizan m\u00E1s abajo. Consulte el archivo IRU_IIA.log para obtener m\u00E1s detalles. \n\n" }, //$NON-NLS$

	{
			"oneOrTwoOptionsRequired",
			"IRU00120: Especifique el atributo -{0}, el atributo -{1} o ambos al invocar la tarea {2}." }, //$NON-NLS$

	{
			"optionIgnored",
			"IRU00121: La opci\u00F3n de invocaci\u00F3n -{0} no se utilizar\u00E1." }, //$NON-NLS$

	{ "JAR BuildComplete",
			"IRU00122: El archivo Jar {0} se ha creado satisfactoriamente." }, //$NON-NLS$

	{
			"User Does Not Have Admin Authority",
			"IRU00123: El usuario {0} no tiene la autorizaci\u00F3n {1}.  Debe tener la autorizaci\u00F3n {1} para poder efectuar cualquier tarea." }, //$NON-NLS$
	{
			"One Click Layout Properties Error",
			"IRU00124: No se ha podido cargar el archivo {0}.  No pueden generarse los paquetes de despliegue." }, //$NON-NLS$
	{
			"Build Task GetSourcePath",
			"IRU00125: Los archivos necesarios para ensamblar {0} no se han encontrado en la v\u00EDa de acceso {1}." }, //$NON-NLS$
	{
			"Build Task InputNeeded",
			"IRU00126: Los archivos necesarios para ensamblar uno o varios paquetes de despliegue no se han encontrado en la v\u00EDa de acceso {0}." }, //$NON-NLS$
	{
			"No Windows Admin Privileges",
			"IRU00127: El ID de usuario {0} no pertenece al grupo local de Administradores o no tiene los privilegios asignados a ese grupo.  Para realizar la tarea deseada, debe pertenecer al grupo local de Administradores o tener los privilegios asignados a ese grupo." }, //$NON-NLS$

	{ "logMessage174",
			"IRU00128: Se ha producido un problema al iniciar el sistema de ayuda." }, //$NON-NLS$
	{
			"i5osUserLacksAuthority",
			"IRU00129: El usuario {0} debe poseer las autorizaciones especiales *ALLOBJ, *SAVSYS, *JOBCTL, *SERVICE, *SPLCTL, *SECADM, *AUDIT, *IOSYSCFG para realizar esta tarea." }, //$NON-NLS$

	{ "ShouldSaveNewConfiguration",
			"IRU00130: La configuraci\u00F3n de la soluci\u00F3n ha cambiado. \u00BFDesea guardar los cambios?" }, //$NON-NLS$

	{
			"genericFileCopyError",
			"IRU00131: Ha ocurrido un error mientras se copiaban los archivos necesarios para la soluci\u00F3n.  Consulte {0} para obtener detalles." }, //$NON-NLS$

	{ "The first letter has to be a letter",
			"IRU02000: El primer car\u00E1cter de la notaci\u00F3n de unidad debe ser un car\u00E1cter alfab\u00E9tico (A-Z)." }, //$NON-NLS$
	{ "The second character has to be a :",
			"IRU02001: El segundo car\u00E1cter de la notaci\u00F3n de unidad debe ser un car\u00E1cter de dos puntos (:)." }, //$NON-NLS$
	{ "The third character has to be a \\",
			"IRU02002: El tercer car\u00E1cter de la notaci\u00F3n de unidad debe ser una barra inclinada invertida (\\)." }, //$NON-NLS$
	{ "Character not allowed : ",
			"IRU02003: El car\u00E1cter {0} no est\u00E1 permitido." }, //$NON-NLS$
	{
			"Must have at least 4 characters.",
			"IRU02004: Especifique la unidad y el nombre de la carpeta; por ejemplo, c:\\Software." }, //$NON-NLS$
	{
			"Must have no more than 100 characters.",
			"IRU02005: La unidad y v\u00EDa de acceso especificada contiene demasiados caracteres." }, //$NON-NLS$
	{ "Invalid_value",
			"IRU02006: La entrada {0} no es v\u00E1lida para {1}." }, //$NON-NLS$
	{ "Missing_value",
			"IRU02007: No se ha encontrado un valor v\u00E1lido para {0}." }, //$NON-NLS$
	{ "Invalid_prefix",
			"IRU02008: El prefijo {0} no es v\u00E1lido para {1}." }, //$NON-NLS$
	{ "Missing_prefix",
			"IRU02009: No se ha encontrado un prefijo necesario para {0}." }, //$NON-NLS$
	{ "Invalid_suffix",
			"IRU02010: El sufijo {0} no es v\u00E1lido para {1}." }, //$NON-NLS$
	{ "Missing_suffix",
			"IRU02011: No se ha encontrado un sufijo necesario para {0}." }, //$NON-NLS$
	{ "Invalid_substring",
			"IRU02012: La subserie {0} no es v\u00E1lida para {1}." }, //$NON-NLS$
	{ "Missing_substring",
			"IRU02013: No se ha encontrado una subserie necesaria para {0}." }, //$NON-NLS$
	{ "Invalid_character",
			"IRU02014: El car\u00E1cter {0} no es v\u00E1lido para {1}." }, //$NON-NLS$
	{ "Missing_character",
			"IRU02015: No se ha encontrado un car\u00E1cter necesario para {0}." }, //$NON-NLS$
	{ "Invalid_outside_range",
			"IRU02016: La entrada para {2} est\u00E1 fuera del rango de {0} a {1}." }, //$NON-NLS$
	{ "Invalid_inside_range",
			"IRU02017: La entrada para {2} est\u00E1 dentro del rango de {0} a {1}." }, //$NON-NLS$
	{ "SelectionInvalid",
			"IRU02018: La selecci\u00F3n no es v\u00E1lida." }, //$NON-NLS$
	{ "StringTooLong",
			"IRU02019: La longitud m\u00E1xima es de {0} caracteres." }, //$NON-NLS$
	{ "StringTooShort",
			"IRU02020: La longitud m\u00EDnima es de {0} caracteres." }, //$NON-NLS$
	{ "PasswordMatchError",
			"IRU02021: Los campos no coinciden." }, //$NON-NLS$
	{
			"invalid inifile",
			"IRU02022: El archivo de soluci\u00F3n {0} no existe o no se puede escribir en \u00E9l." }, //$NON-NLS$
	{
			"logMessage158",
			"IRU02023: Tipos de variable incompatibles est\u00E1n intentando compartir la variable \"{0}\"." }, //$NON-NLS$
	{
			"Application Configuration Required",
			"IRU02024: Deben configurarse las siguientes aplicaciones para que pueda desplegarse esta tareas:\n{0}\n\u00BFDesea ejecutar el asistente de despliegue para configurarlas ahora?" }, //$NON-NLS$
	{
			"Invalid Parameter",
			"IRU02025: Uno o varios de los par\u00E1metros de configuraci\u00F3n contienen valores no v\u00E1lidos. Cada par\u00E1metro no v\u00E1lido est\u00E1 marcado con una X roja. Corrija los errores y contin\u00FAe." }, //$NON-NLS$

	{ "Invalid Deployer Config",
			"IRU03060: Archivo de configuraci\u00F3n no v\u00E1lido." }, //$NON-NLS$
	{
			"Deployer Not Ready Text",
			"IRU03063: No est\u00E1 preparado para el despliegue. Retroceda y aseg\u00FArese de haber completado todos los pasos anteriores." }, //$NON-NLS$

	{ "InstallSuccessPrefix",
			"IRU03000: Despliegue satisfactorio para {0}." }, //$NON-NLS$
	{ "InstallFailurePrefix",
			"IRU03001: Despliegue an\u00F3malo para {0}." }, //$NON-NLS$
	{
			"TimeoutPrefix",
			"IRU03002: Tiempo de espera del asistente de despliegue excedido mientras se esperaba que finalizara el despliegue de {0}." }, //$NON-NLS$
	{ "No security key",
			"IRU03057: El asistente de despliegue no tiene definida una contrase\u00F1a." }, //$NON-NLS$
	{
			"Handshake failure",
			"IRU03003: Otra instancia del asistente de despliegue est\u00E1 utilizando el IBM Installation Agent ejecutado en el sistema {0}." }, //$NON-NLS$
	{
			"Authenication failure",
			"IRU03004: Las contrase\u00F1as del asistente de despliegue y de la m\u00E1quina destino {0} no coinciden." }, //$NON-NLS$
	{
			"Signing failure",
			"IRU03005: Se produjo un problema al comparar las contrase\u00F1as del asistente de despliegue y la m\u00E1quina destino." }, //$NON-NLS$
	{ "no keys on target",
			"IRU03065: La m\u00E1quina destino {0} no tiene definida una contrase\u00F1a." }, //$NON-NLS$
	{ "Generic failure",
			"IRU03006: Se ha producido un error en el sistema {0}." }, //$NON-NLS$
	{ "Installation interrupted by user",
			"IRU03007: El proceso de despliegue se ha terminado." }, //$NON-NLS$
	{
			"AllRpmsInstalled",
			"IRU03008: Ya se han instalado todos los RPM." }, //$NON-NLS$
	{ "Rpm Already installed",
			"IRU03009: El RPM {0} ya est\u00E1 instalado." }, //$NON-NLS$
	{ "Rpm is installing",
			"IRU03010: Se est\u00E1 iniciando el despliegue del RPM {0}." }, //$NON-NLS$
	{
			"DNS resolution error",
			"IRU03011: El servidor de nombres de dominio no puede resolver el nombre de host de la m\u00E1quina destino." }, //$NON-NLS$
	{ "Agent connect failure",
			"IRU03012: El asistente de despliegue no puede conectar con IBM Installation Agent en la m\u00E1quina destino." }, //$NON-NLS$
	{ "Agent connection lost",
			"IRU03013: Se ha perdido la conexi\u00F3n con el sistema {0}." }, //$NON-NLS$
	{ "installation failed",
			"IRU03014: El despliegue ha fallado." }, //$NON-NLS$
	{
			"Data Socket Created on Port",
			"IRU03015: Se ha creado un socket de datos en el puerto {0}." }, //$NON-NLS$
	{
			"Port_Configured_ISI",
			"IRU03016: El asistente de despliegue est\u00E1 configurado para utilizar el n\u00FAmero de puerto {0} como puerto de datos. Otro proceso ya est\u00E1 utilizando ese puerto." }, //$NON-NLS$
	{ "ProgrammerError",
			"IRU03017: Se ha producido un error de programaci\u00F3n interno." }, //$NON-NLS$

	{ "Installation Complete",
			"IRU03018: El despliegue de la tarea ha finalizado." }, //$NON-NLS$
	{ "Installation Unsuccessful",
			"IRU03019: El despliegue de la tarea ha fallado." }, //$NON-NLS$
	{
			"OsMismatch",
			"IRU03020: El sistema operativo del sistema destino no coincide con el sistema operativo de la tarea." }, //$NON-NLS$
	{
			"cannot connect webserver",
			"IRU03021: El sistema destino no ha podido obtener el software del servidor intermedio." }, //$NON-NLS$
	{ "installBegun", "IRU03022: Despliegue en proceso para {0}." }, //$NON-NLS$
	{ "Already Installed",
			"IRU03023: El despliegue de {0} no ha tenido lugar." }, //$NON-NLS$
	{ "Files not exec", "IRU03024: {0} no es un archivo ejecutable." }, //$NON-NLS$
	{
			"error unpacking",
			"IRU03025: Se ha producido un error al desempaquetar el paquete de despliegue para {0}." }, //$NON-NLS$

	{ "cannot find jar",
			"IRU03026: El sistema destino no encontr\u00F3 el paquete de despliegue {0}." }, //$NON-NLS$
	{
			"GetJar Failure",
			"IRU03027: El sistema destino no puede obtener el paquete de despliegue {0}." }, //$NON-NLS$
	{
			"OsSerializedMachine",
			"IRU03028: El sistema operativo esperado para el sistema destino es {0}." }, //$NON-NLS$
	{
			"OsInstallMachine",
			"IRU03029: El sistema operativo del sistema destino es {0}." }, //$NON-NLS$
	{
			"AddAppGetJarFailure",
			"IRU03030: El sistema destino no puede obtener informaci\u00F3n de configuraci\u00F3n de la aplicaci\u00F3n personalizada." }, //$NON-NLS$

	{
			"Deployment cancelled for alias",
			"IRU03031: {0} es la misma m\u00E1quina destino que {1}.  El despliegue en la m\u00E1quina destino {0} se ha cancelado." }, //$NON-NLS$

	{ "Install Failure With Error",
			"IRU03061: Despliegue an\u00F3malo para {0}: {1}" }, //$NON-NLS$

	{
			"IIA_RECONNECT_FAILED",
			"IRU00060: No se pudo restablecer la comunicaci\u00F3n con el servidor intermedio." }, //$NON-NLS$
	{
			"IIA_RECONNECT_SUCCEEDED",
			"IRU00061: Comunicaci\u00F3n con el servidor intermedio restablecida satisfactoriamente." }, //$NON-NLS$
	{
			"IIA_WILL_RESTART",
			"IRU00062: Durante el despliegue de {0} se reiniciar\u00E1 el sistema destino.  Se le notificar\u00E1 cuando se haya reiniciado el sistema destino." }, //$NON-NLS$
	{ "IIA_HAS_RESTARTED",
			"IRU00063: El sistema destino se ha reiniciado." }, //$NON-NLS$
	{
			"Agent not responding",
			"IRU03064: El IBM Installation Agent del sistema destino no est\u00E1 respondiendo.  El despliegue ha terminado anormalmente." }, //$NON-NLS$
	{ "Previously Installed",
			"IRU03066: {0} ya est\u00E1 instalado en el sistema destino." }, //$NON-NLS$
	{
			"GetJarFailureOutOfSpace",
			"IRU03070: No se han recibido o desempaquetado los archivos necesarios en el sistema destino: {0}" }, //$NON-NLS$
	{ "InvalidSerFileSelected",
			"IRU03071: El archivo .ser seleccionado no es v\u00E1lido." }, //$NON-NLS$
	{ "invalidKeyStore",
			"IRU03072: Almac\u00E9n de claves no v\u00E1lido." }, //$NON-NLS$
	{
			"remoteAgentVersion",
			"IRU03073: La m\u00E1quina destino {0} ejecuta la versi\u00F3n {1} de IBM Installation Agent." }, //$NON-NLS$
	{
			"remoteDeployerVersion",
			"IRU03074: El asistente de despliegue que hay en el servidor intermedio {0} es de la versi\u00F3n {1}." }, //$NON-NLS$
	{
			"No user Program Log Message",
			"IRU03075: No se ha encontrado el archivo jar de programa de usuario {0}.  El despliegue de {1} no ha tenido lugar." }, //$NON-NLS$
	{
			"invalidDeploymentPrompt",
			"IRU03804: Solicitud de despliegue no v\u00E1lida. P\u00F3ngase en contacto con el desplegador de la soluci\u00F3n. El despliegue se detendr\u00E1." }, //$NON-NLS$

	// Installation Add Software messages
	{
			"Invalid Size #",
			"IRU04001: El tama\u00F1o del software debe ser mayor que 0 y no puede contener valores decimales." }, //$NON-NLS$
	{ "Directory doesn't exist",
			"IRU04002: El directorio ra\u00EDz especificado no existe." }, //$NON-NLS$
	{ "Invalid_File", "IRU04004: {0} no es un archivo v\u00E1lido." }, //$NON-NLS$
	{
			"File_Name_Used",
			"IRU04005: El nombre del paquete de despliegue especificado ya est\u00E1 siendo utilizado por el software personalizado {0}." }, //$NON-NLS$
	{
			"Log file requirements",
			"IRU04007: Si elige un archivo de anotaciones como m\u00E9todo de respuesta, se necesitar\u00E1n todos los campos de entrada." }, //$NON-NLS$
	{
			"AddAppGeneralException",
			"IRU04009: El software personalizado no se a\u00F1adi\u00F3 porque se produjo un error." }, //$NON-NLS$
	{
			"Invalid add app in config",
			"IRU04010: La configuraci\u00F3n que se est\u00E1 abriendo contiene el siguiente software personalizado, cuyos recursos no est\u00E1n disponibles: {0}. \u00BFDesea eliminar el software personalizado de la configuraci\u00F3n?" }, //$NON-NLS$
	{ "Custom app loading error",
			"IRU04011: Hubo un error al cargar el siguiente software personalizado: {0}." }, //$NON-NLS$
	{
			"Same_Name",
			"IRU04012: Ya existe software personalizado con el nombre \"{0}\"." }, //$NON-NLS$
	{
			"Empty File",
			"IRU04013: El campo de nombre de archivo para {0} debe contener un valor." }, //$NON-NLS$
	{
			"Invalid File Name Character",
			"IRU04014: El nombre del archivo de rastreo {0} no puede contener un car\u00E1cter \"{1}\"." }, //$NON-NLS$
	{
			"Invalid File Size",
			"IRU04015: {0} no es un valor v\u00E1lido para el tama\u00F1o m\u00E1ximo de archivo  {1}." }, //$NON-NLS$
	{
			"Trace File Maxed Out",
			"IRU04016: El archivo de anotaciones de rastreo {0} ha alcanzado el tama\u00F1o m\u00E1ximo de archivo que ha especificado.  La informaci\u00F3n de rastreo subsiguiente no se anotar\u00E1." }, //$NON-NLS$
	{
			"Invalid number of arguments",
			"IRU04017: El n\u00FAmero de argumentos especificado no es v\u00E1lido." }, //$NON-NLS$
	{ "Bad suite",
			"IRU04018: El valor especificado para la soluci\u00F3n {0} no es v\u00E1lido." }, //$NON-NLS$
	{ "Bad targetSuite",
			"IRU04019: El valor especificado para la soluci\u00F3n destino {0} no es v\u00E1lido." }, //$NON-NLS$
	{
			"Bad iniFile",
			"IRU04020: El valor especificado para el archivo de configuraci\u00F3n {0} no es v\u00E1lido." }, //$NON-NLS$
	{
			"Unexpected error",
			"IRU04021: Se ha producido un error inesperado durante la migraci\u00F3n." }, //$NON-NLS$
	{
			"Bad configKey",
			"IRU04022: El valor especificado para la clave de configuraci\u00F3n {0} no es v\u00E1lido." }, //$NON-NLS$
	{
			"Invalid iniFile format",
			"IRU04023: El formato del archivo de configuraci\u00F3n no es v\u00E1lido." }, //$NON-NLS$
	{
			"Group with unsupported os",
			"IRU04024: El grupo {0} no se ha migrado porque la soluci\u00F3n destino no soporta el sistema operativo {1}." }, //$NON-NLS$
	{
			"Group with unsupported language",
			"IRU04025: El grupo {0} no se ha migrado porque la soluci\u00F3n destino no soporta el idioma {1}." }, //$NON-NLS$
	{
			"Group with unsupported software",
			"IRU04026: El producto {0} no se ha migrado para el grupo {1} porque no se soporta en la soluci\u00F3n destino." }, //$NON-NLS$
	{
			"Computer with unsupported software",
			"IRU04027: El producto {0} no se ha migrado para el sistema {1} porque no se soporta en la soluci\u00F3n destino." }, //$NON-NLS$
	{
			"Error setting sbs flag",
			"IRU04028: Se ha producido un error al configurar el distintivo SBSSolution." }, //$NON-NLS$
	{ "Group contents",
			"IRU04029: El grupo {0} contiene los sistemas siguientes: {1}." }, //$NON-NLS$

	// Builder log messages
	{ "logMessage1",
			"IRU06001: El programa no se ha iniciado correctamente." }, //$NON-NLS$
	{ "logMessage2",
			"IRU06002: Se ha producido una excepci\u00F3n Java." }, //$NON-NLS$
	{ "logMessage3",
			"IRU06003: Se ha producido una excepci\u00F3n SAX." }, //$NON-NLS$
	{
			"logMessage4",
			"IRU06004: Se ha producido una excepci\u00F3n de pila vac\u00EDa: Archivo XML no v\u00E1lido." }, //$NON-NLS$
	{
			"logMessage5",
			"IRU06005: Se ha producido un error al invocar el m\u00E9todo {0} para la clase {1}." }, //$NON-NLS$
	{ "logMessage6",
			"IRU06006: Se ha producido un error al acceder al constructor." }, //$NON-NLS$
	{ "logMessage7",
			"IRU06007: No se ha podido iniciar el manejador de f\u00E1brica." }, //$NON-NLS$
	{
			"logMessage8",
			"IRU06008: No se ha podido cargar el archivo de manifiesto para el entorno local {0}." }, //$NON-NLS$
	{
			"logMessage9",
			"IRU06009: No se ha podido crear el archivo de aplicaci\u00F3n binario {1} a partir de la envoltura de aplicaci\u00F3n {0}." }, //$NON-NLS$
	{ "logMessage10",
			"IRU06010: No se ha a\u00F1adido el archivo de respuestas {0}." }, //$NON-NLS$
	{ "logMessage11",
			"IRU06011: No se puede encontrar la clave {0} en el paquete {1}." }, //$NON-NLS$
	{ "logMessage12",
			"IRU06012: El tama\u00F1o de instalaci\u00F3n especificado no es v\u00E1lido." }, //$NON-NLS$
	{ "logMessage13",
			"IRU06013: No se ha a\u00F1adido la variable." }, //$NON-NLS$
	{ "logMessage14",
			"IRU06014: No se ha creado el archivo de aplicaci\u00F3n binario." }, //$NON-NLS$
	{
			"logMessage15",
			"IRU06015: El archivo de aplicaci\u00F3n binario {1} se ha creado a partir de la envoltura de aplicaci\u00F3n {0}." }, //$NON-NLS$
	{ "logMessage16",
			"IRU06016: No se ha podido habilitar la validaci\u00F3n de esquemas." }, //$NON-NLS$
	{ "logMessage17",
			"IRU06017: El documento XML est\u00E1 listo para ser procesado." }, //$NON-NLS$
	{ "logMessage18",
			"IRU06018: El archivo binario {0} se ha creado satisfactoriamente." }, //$NON-NLS$
	{ "logMessage20",
			"IRU06020: El documento XML se est\u00E1 procesando." }, //$NON-NLS$
	{ "logMessage21",
			"IRU06021: Ha finalizado el proceso del documento XML." }, //$NON-NLS$
	{
			"logMessage22",
			"IRU06022: No se ha encontrado el conjunto de archivos {0} para el idioma {1}." }, //$NON-NLS$
	{ "logMessage23",
			"IRU06023: El idioma {0} no est\u00E1 soportado." }, //$NON-NLS$
	{ "logMessage24",
			"IRU06024: No se ha podido crear el archivo de manifiesto {0}." }, //$NON-NLS$
	{ "logMessage25",
			"IRU06025: Se ha producido un aviso de SAX en {0}: {1}" }, //$NON-NLS$
	{ "logMessage26",
			"IRU06026: Se ha producido un error de SAX en {0}: {1}" }, //$NON-NLS$
	{
			"logMessage27",
			"IRU06027: Se ha producido un error muy grave de SAX en {0}: {1}" }, //$NON-NLS$
	{
			"logMessage28",
			"IRU06028: {0} no es un sistema operativo v\u00E1lido." }, //$NON-NLS$
	{ "logMessage30",
			"IRU06030: No se pudo a\u00F1adir el software {0} a la soluci\u00F3n." }, //$NON-NLS$
	{ "logMessage31",
			"IRU06031: El c\u00F3digo XML <{0}> en {1} no se ha podido convertir." }, //$NON-NLS$
	{
			"logMessage36",
			"IRU06036: El generador de soluciones est\u00E1 leyendo el archivo de aplicaci\u00F3n binario {0}." }, //$NON-NLS$
	{
			"logMessage37",
			"IRU06037: El contenido del archivo de aplicaci\u00F3n binario {0} no es v\u00E1lido." }, //$NON-NLS$
	{
			"logMessage38",
			"IRU06038: El archivo {0} no es un archivo de aplicaci\u00F3n binario v\u00E1lido." }, //$NON-NLS$
	{
			"logMessage40",
			"IRU06040: Los datos \"{0}\" especificados para el elemento {1} no son v\u00E1lidos." }, //$NON-NLS$
	{ "logMessage41",
			"IRU06041: No se ha encontrado el archivo jar externo {0}." }, //$NON-NLS$
	{
			"logMessage42",
			"IRU06042: El valor especificado para el archivo jar externo {0} no es un archivo .jar." }, //$NON-NLS$
	{
			"logMessage43",
			"IRU06043: El programa de entrada ya se ha utilizado en la soluci\u00F3n. {0}" }, //$NON-NLS$
	{ "logMessage44",
			"IRU06044: No se ha podido a\u00F1adir el programa de entrada a la soluci\u00F3n." }, //$NON-NLS$
	{
			"logMessage45",
			"IRU06045: El programa de salida ya se ha utilizado en la soluci\u00F3n. {0}" }, //$NON-NLS$
	{ "logMessage46",
			"IRU06046: No se ha podido a\u00F1adir el programa de salida a la soluci\u00F3n." }, //$NON-NLS$
	{
			"logMessage47",
			"IRU06047: Se han eliminado los datos por omisi\u00F3n \"{0}\" para la variable compartida {1}." }, //$NON-NLS$
	{ "logMessage49",
			"IRU06048: No se ha encontrado el archivo {0}." }, //$NON-NLS$
	{ "logMessage50",
			"IRU06049: No se pudo a\u00F1adir el software {0} a la soluci\u00F3n." }, //$NON-NLS$
	{
			"logMessage51",
			"IRU06050: El software {0} no se pudo a\u00F1adir a la soluci\u00F3n porque la soluci\u00F3n no existe. " }, //$NON-NLS$
	{
			"logMessage52",
			"IRU06051: El valor del atributo de tiempo de espera para el programa de entrada debe ser mayor que 0." }, //$NON-NLS$
	{
			"logMessage53",
			"IRU06052: El valor del atributo de tiempo de espera para el programa principal debe ser mayor que 0." }, //$NON-NLS$
	{
			"logMessage54",
			"IRU06053: El valor del atributo de tiempo de espera para el programa de salida debe ser mayor que 0." }, //$NON-NLS$
	{
			"logMessage55",
			"IRU06054: El software {0} no se puede especificar como prerrequisito porque no existe." }, //$NON-NLS$
	{
			"logMessage56",
			"IRU06055: El software {0} no se puede especificar como consumidor porque no existe." }, //$NON-NLS$
	{
			"logMessage57",
			"IRU06056: El software {0} no se puede especificar como proveedor porque no existe." }, //$NON-NLS$
	{
			"logMessage58",
			"IRU06057: La aplicaci\u00F3n {0} no se puede especificar como conflicto porque no existe." }, //$NON-NLS$
	{
			"logMessage59",
			"IRU06058: Debe especificarse un idioma de traducci\u00F3n por omisi\u00F3n." }, //$NON-NLS$
	{ "logMessage60",
			"IRU06059: No se permiten varias traducciones de idioma por omisi\u00F3n." }, //$NON-NLS$
	{
			"logMessage62",
			"IRU06061: El elemento {0} especifica el atributo translatedKey pero tambi\u00e9n contiene datos de elemento. No se pueden incluir ambos." }, //$NON-NLS$
	{
			"logMessage63",
			"IRU06062: Se necesita un elemento logMessage con el atributo de tipo {0}." }, //$NON-NLS$
	{ "logMessage70",
			"IRU06069: Es necesario {0} para el tipo de programa {1}." }, //$NON-NLS$
	{
			"logMessage71",
			"IRU06070: {0} es un nombre de host duplicado en el grupo {1}." }, //$NON-NLS$
	{
			"logMessage72",
			"IRU06071: {0} es un nombre de sistema duplicado en el grupo {1}." }, //$NON-NLS$
	{
			"logMessage73",
			"IRU06072: No se ha especificado la lista de archivos de medios para el idioma {0}. Debe especificarse un conjunto de archivos de medios como m\u00EDnimo para cada idioma." }, //$NON-NLS$
	{
			"logMessage74",
			"IRU06073: El software {0} no existe en el grupo {1}." }, //$NON-NLS$
	{
			"logMessage75",
			"IRU06074: El software {0} ya existe en el sistema {1}." }, //$NON-NLS$
	{
			"logMessage76",
			"IRU06075: EL software {0} no existe en la soluci\u00F3n para este sistema operativo e idioma." }, //$NON-NLS$
	{
			"logMessage77",
			"IRU06076: El nombre de variable {0} no es v\u00E1lido para el software {1}." }, //$NON-NLS$
	{
			"logMessage78",
			"IRU06077: La entrada {0} no es v\u00E1lida para la variable {1}." }, //$NON-NLS$
	{
			"logMessage79",
			"IRU06078: El sistema operativo {0} no est\u00E1 soportado en Solution Enabler." }, //$NON-NLS$
	{ "logMessage80",
			"IRU06079: {0} es un nombre de grupo duplicado." }, //$NON-NLS$
	{
			"logMessage81",
			"IRU06080: El software {0} ya existe en el grupo {1}" }, //$NON-NLS$
	{
			"logMessage87",
			"IRU06086: No puede especificarse un atributo ProgramName cuando el valor del atributo ProgramType es \"rpm\"." }, //$NON-NLS$
	{
			"logMessage88",
			"IRU06087: El elemento <argument> no es v\u00E1lido cuando el valor del atributo ProgramType es \"rpm\"." }, //$NON-NLS$
	{
			"logMessage89",
			"IRU06088: Todos los atributos de nombre de grupo deben tener una longitud de al menos 1 car\u00E1cter." }, //$NON-NLS$
	{ "logMessage90",
			"IRU06089: El sistema operativo {1} no est\u00E1 soportado en la soluci\u00F3n {0}." }, //$NON-NLS$
	{
			"logMessage91",
			"IRU06090: El idioma {0} no est\u00E1 soportado en el asistente de despliegue." }, //$NON-NLS$
	{ "logMessage92",
			"IRU06091: El idioma {1} no est\u00E1 soportado en la soluci\u00F3n {0}." }, //$NON-NLS$
	{
			"logMessage93",
			"IRU06092: El elemento <rpmPackages> no es v\u00E1lido cuando el valor del atributo ProgramType no es \"rpm\"." }, //$NON-NLS$
	{
			"logMessage95",
			"IRU06094: Todos los atributos de nombre de host deben tener una longitud de al menos 1 car\u00E1cter." }, //$NON-NLS$
	{ "logMessage96",
			"IRU06095: Debe especificarse solutionFileName en la l\u00EDnea de mandatos o en la envoltura de la soluci\u00F3n." }, //$NON-NLS$
	{
			"logMessage97",
			"IRU06096: Todos los atributos de nombre de sistema deben tener una longitud de al menos 1 car\u00E1cter." }, //$NON-NLS$
	{
			"logMessage98",
			"IRU06097: El asistente de despliegue no puede guardar los cambios efectuados en el archivo de soluci\u00F3n." }, //$NON-NLS$
	{
			"logMessage99",
			"IRU06098: En la tarea no hay ning\u00FAn sistema en el que efectuar el despliegue." }, //$NON-NLS$
	{
			"logMessage100",
			"IRU06099: El archivo {0} debe tener la extensi\u00F3n .xml." }, //$NON-NLS$
	{
			"logMessage168",
			"IRU06161: El archivo {0} debe tener la extensi\u00F3n .sxml." }, //$NON-NLS$
	{
			"logMessage169",
			"IRU06162: El archivo {0} debe tener la extensi\u00F3n .axml." }, //$NON-NLS$
	{
			"Prepend Current Dir",
			"IRU06100: Se toma por omisi\u00F3n el archivo {0}." }, //$NON-NLS$

	{
			"logMessage143",
			"IRU06130: El analizador de SAX {0} no est\u00E1 en la v\u00EDa de acceso de clases." }, //$NON-NLS$
	{ "logMessage113",
			"IRU06109: No se ha identificado ning\u00FAn sistema." }, //$NON-NLS$
	{
			"logMessage114",
			"IRU06110: El atributo especificado {0} entra en conflicto con el atributo {1}." }, //$NON-NLS$
	{
			"logMessage115",
			"IRU06111: El idioma especificado como valor predeterminado para el elemento <translationLanguages> tambi\u00e9n debe incluirse como un elemento <language>." }, //$NON-NLS$

	{ "logMessage129",
			"IRU06129: No se puede encontrar la clave {0} en el paquete {1} para el entorno local {2}." }, //$NON-NLS$
	{
			"logMessage147",
			"IRU06131: El archivo de soluci\u00F3n binario {1} se ha creado a partir de la envoltura de soluci\u00F3n {0}." }, //$NON-NLS$
	{
			"logMessage148",
			"IRU06132: Los atributos {0} y {1} no pueden ser ambos verdaderos (true)  para el elemento {2}." }, //$NON-NLS$
	{ "Deployer duplicate group",
			"IRU06133: La tarea de instalaci\u00F3n {0} ya existe." }, //$NON-NLS$
	{
			"logMessage149",
			"IRU06134: Debe especificar un valor v\u00E1lido para el atributo {0}." }, //$NON-NLS$
	{
			"logMessage150",
			"IRU06135: El valor \"{0}\" del elemento 'argument' no puede contener espacios en blanco." }, //$NON-NLS$
	{
			"logMessage151",
			"IRU06136: La aplicaci\u00F3n {0} no soporta el idioma especificado en la tarea." }, //$NON-NLS$
	{
			"logMessage156",
			"IRU06140: La tarea {0} no existe en la soluci\u00F3n." }, //$NON-NLS$
	{
			"logMessage157",
			"IRU06141: La tarea {0} no es una tarea de instalaci\u00F3n." }, //$NON-NLS$
	{ "Cannot add directory",
			"IRU06145: {0} es un directorio y no puede a\u00F1adirse al paquete de despliegue.  Consulte con el proveedor de la soluci\u00F3n para obtener m\u00E1s ayuda." }, //$NON-NLS$
	{
			"Progress Bar Error",
			"IRU06150: La creaci\u00F3n del paquete de despliegue ha fallado. Consulte el archivo de anotaciones para obtener m\u00E1s informaci\u00F3n. " }, //$NON-NLS$

	{ "Invalid Shared Name",
			"IRU06146: {0} no es un nombre compartido v\u00E1lido." }, //$NON-NLS$
	{
			"Shared Boolean Variable Invalid",
			"IRU06147: La variable booleana compartida {0} no puede tener informaci\u00F3n de validaci\u00F3n." }, //$NON-NLS$
	{
			"Invalid Uneditable Variable",
			"IRU06148: La variable oculta o solo de lectura {0} debe tener datos v\u00E1lidos." }, //$NON-NLS$
	{
			"Invalid Uneditable Shared Variable",
			"IRU06149: La variable oculta o solo de lectura {0} debe tener datos v\u00E1lidos o compartirse con una variable editable." }, //$NON-NLS$
	{
			"Builder Version XML Invalid",
			"IRU06152: La builderVersion XML de {0} no coincide con la versi\u00F3n actual de {1}." }, //$NON-NLS$
	{
			"Builder Version SER Invalid",
			"IRU06153: La builderVersion del archivo .SER de {0} no coincide con la versi\u00F3n actual de {1}." }, //$NON-NLS$
	{ "builderMissingUserJar",
			"IRU06155: Falta el paquete de despliegue obligatorio {0}." }, //$NON-NLS$
	{
			"builderFilesExist",
			"IRU06156: El paquete de despliegue ya existe; especifique la opci\u00F3n -replace para sobrescribirlo." }, //$NON-NLS$
	{
			"builderNoUserPrograms",
			"IRU06157: No es necesario generar un paquete de despliegue de programas de usuario porque no ha especificado ning\u00FAn programa de usuario en la envoltura de aplicaci\u00F3n.  El paquete de despliegue de programas de usuario no se generar\u00E1." }, //$NON-NLS$
	{ "logMessage165",
			"IRU06158: El acceso al directorio {0} y a su contenido se ha denegado." }, //$NON-NLS$
	{
			"logMessage166",
			"IRU06159: El directorio ra\u00EDz de imagen de software {0} no existe." }, //$NON-NLS$
	{
			"logMessage167",
			"IRU06160: El directorio ra\u00EDz de imagen de software {0} est\u00E1 vac\u00EDo." }, //$NON-NLS$
	{
			"logMessage170",
			"IRU06175: El elemento {0} especifica el atributo {1} pero tambi\u00e9n contiene datos de elemento. No se pueden incluir ambos." }, //$NON-NLS$
	{
			"logMessage171",
			"IRU06176: El atributo variableName hace referencia a la variable {0}, que no est\u00E1 definida en el archivo XML de la aplicaci\u00F3n." }, //$NON-NLS$
	{
			"logMessage172",
			"IRU06177: El directorio ra\u00EDz de programas de usuario {0} no existe." }, //$NON-NLS$
	{
			"logMessage173",
			"IRU06178: El directorio ra\u00EDz de programas de usuario {0} est\u00E1 vac\u00EDo." }, //$NON-NLS$
	{ "Task has no applications",
			"IRU06179: La tarea {0} debe contener una aplicaci\u00F3n como m\u00EDnimo." }, //$NON-NLS$
	{ "Invalid Install Time",
			"IRU06180: El tiempo de instalaci\u00F3n especificado no es v\u00E1lido." }, //$NON-NLS$
	{ "Deprecated XML Attribute",
			"IRU06181: El atributo XML {0} est\u00E1 obsoleto." }, //$NON-NLS$
	{ "Deprecated XML Element",
			"IRU06182: El elemento XML {0} est\u00E1 obsoleto." }, //$NON-NLS$
	{
			"Invalid UTF Data In File",
			"IRU06183: El archivo {0} contiene datos no UTF que no son v\u00E1lidos." }, //$NON-NLS$
	{
			"Invalid UTF Data In Element",
			"IRU06184: El elemento {0} del archivo {1} contiene datos no UTF no v\u00E1lidos a partir del car\u00E1cter {2}." }, //$NON-NLS$
	{
			"cantBeTrue",
			"IRU06186: El atributo {0} no puede ser verdadero (true) para el elemento {1}." }, //$NON-NLS$
	{
			"requiredForReboot",
			"IRU06187: El atributo {0} debe establecerse en  {1} si ha indicado el reinicio de un programa iniciado." }, //$NON-NLS$
	{
			"incorrectValidationData",
			"IRU06188: Los datos de inputValidation especificados para {0} no est\u00E1n permitidos con {1}." }, //$NON-NLS$
	{ "choiceListEmpty",
			"IRU06189: La lista desplegable {0} no contiene elementos." }, //$NON-NLS$
	{ "Validator Not Found",
			"IRU06192: No se ha encontrado la clase de validador {0}." }, //$NON-NLS$
	{ "Validator Not Serializeable",
			"IRU06193: La clase de validador {0} no es serializable." }, //$NON-NLS$
	{
			"Validator Does Not Implement Interface",
			"IRU06194: La clase de validador {0} no implementa la interfaz {1}." }, //$NON-NLS$
	{
			"keyMustBeUppercase",
			"IRU06195: La clave de variable de entorno {0} se convertir\u00E1 a may\u00FAsculas." }, //$NON-NLS$
	{
			"deploymentPromptInvalid",
			"IRU06196: La solicitud de despliegue no es v\u00E1lida. Aseg\u00FArese de que todos los argumentos de sustituci\u00F3n son conrrectos: {0}" }, //$NON-NLS$

	{
			"Jar file Missing from CD",
			"IRU06191: Los discos de la soluci\u00F3n no contienen el archivo {0}, que es necesario para desplegar {1}. El despliegue se cancelar\u00E1. P\u00F3ngase en contacto con el proveedor de la soluci\u00F3n para pedirle ayuda." }, //$NON-NLS$
	{
			"appBuildFailed",
			"IRU06142: No se pudo generar la aplicaci\u00F3n {0}.  Consulte {1} para obtener detalles" }, //$NON-NLS$
	{
			"solBuildFailed",
			"IRU06143: No se pudo generar la soluci\u00F3n {0}.  Consulte {1} para obtener detalles" }, //$NON-NLS$
	{ "appDoesntExist",
			"IRU06144: La aplicaci\u00F3n referenciada por {0} no existe." }, //$NON-NLS$

	{ "logMessage153",
			"IRU06137: La aplicaci\u00F3n {0} ya existe en la tarea." }, //$NON-NLS$
	{
			"logMessage154",
			"IRU06138: {0} no es un ID de aplicaci\u00F3n v\u00E1lido." }, //$NON-NLS$
	{ "logMessage155",
			"IRU06139: {0} no es un ID de soluci\u00F3n v\u00E1lido." }, //$NON-NLS$

	// Deployment Package Build messages

	{
			"invalid deployment package name",
			"IRU06154: {0} no es un nombre de paquete de despliegue v\u00E1lido." }, //$NON-NLS$

	{
			"No user programs list",
			"IRU06151: Se ha especificado un preDeploymentChecker.  Debe especificar los archivos de programas de usuario necesarios para ejecutar el preDeploymentChecker." }, //$NON-NLS$

	{
			"Multiple language filesets",
			"IRU06185: Una aplicaci\u00F3n no puede contener elementos fileSet con idiomas diferentes." }, //$NON-NLS$

	// Task Factory
	{ "No Ser File Exist",
			"IRU06163: El archivo de soluci\u00F3n {0} no existe." }, //$NON-NLS$
	{
			"Not an install task",
			"IRU06164: La tarea {0} de la soluci\u00F3n {1} no es una tarea de instalaci\u00F3n." }, //$NON-NLS$
	{ "Task no exist",
			"IRU06165: La tarea {0} no existe en la soluci\u00F3n {1}." }, //$NON-NLS$
	{
			"Task Factory PM Not Found",
			"IRU06166: La aplicaci\u00F3n {0} no existe en el n\u00FAmero de tarea {1} de la soluci\u00F3n {2}." }, //$NON-NLS$
	{
			"Duplicate Install Task Numbers",
			"IRU06167: El n\u00FAmero de tarea {0} ya se ha a\u00F1adido al conjunto de tareas de la soluci\u00F3n {1}." }, //$NON-NLS$
	{ "This variable is NOT VALID",
			"IRU06168: La variable {0} no existe en la aplicaci\u00F3n {1}." }, //$NON-NLS$
	{ "Task Factory Variable Validation Failed!!!",
			"IRU06169: La validaci\u00F3n de variable ha fallado." }, //$NON-NLS$
	{
			"The Task Factory ignores this input value",
			"IRU06170: La variable {0} de la aplicaci\u00F3n {1} del n\u00FAmero de tarea {2} de la soluci\u00F3n {3} no es editable.  El valor de entrada {4} se pasar\u00E1 por alto." }, //$NON-NLS$
	{ "Invalid Element Data",
			"IRU06171: El elemento <{0}> no puede estar vac\u00edo." }, //$NON-NLS$
	{
			"this is a success for command line install task",
			"IRU06172: La tarea {0} en la soluci\u00F3n {1} se ha desplegado satisfactoriamente." }, //$NON-NLS$
	{
			"this is a failure for command line install task",
			"IRU06173: La tarea {0} de la soluci\u00F3n {1} ha fallado." }, //$NON-NLS$
	{
			"Tasks Selected By Deployment Wizard",
			"IRU06174: Las tareas que ha seleccionado contienen variables no configuradas que est\u00E1n ocultas o son solo de lectura.  El asistente de despliegue ha seleccionado autom\u00E1ticamente las siguientes tareas para permitir la configuraci\u00F3n de dichas variables antes del despliegue: " }, //$NON-NLS$

	{
			"DuplicateTaskIds",
			"IRU06190: Hay m\u00E1s de una tarea que utiliza el ID de tarea {0}.  Los ID de tarea deben ser exclusivos." }, //$NON-NLS$

	//IIA messages
	{ "IIAMessage1",
			"IRU07000: IBM Installation Agent est\u00E1 a la escucha en el puerto {0}." }, //$NON-NLS$
	{ "IIAMessage2",
			"IRU07001: IBM Installation Agent no se ha podido iniciar. CR={0}" }, //$NON-NLS$
	{ "IIAInstallation Unsuccessful",
			"IRU07002: El despliegue de la soluci\u00F3n no ha sido satisfactorio." }, //$NON-NLS$
	{ "IIAcannot connect webserver",
			"IRU07003: IBM Installation Agent no puede obtener el paquete de despliegue." }, //$NON-NLS$
	{ "IIA Log Version",
			"IRU07004: Se est\u00E1 iniciando IBM Installation Agent, Versi\u00F3n {0}." }, //$NON-NLS$
	{
			"logMessage82",
			"IRU07011: IBM Installation Agent no se ha podido iniciar." }, //$NON-NLS$
	{
			"logMessage83",
			"IRU07012: El valor especificado para el puerto de comunicaciones no es v\u00E1lido." }, //$NON-NLS$
	{
			"logMessage84",
			"IRU07013: El enlace de comunicaciones entre el sistema destino y el servidor intermedio ha fallado." }, //$NON-NLS$
	{
			"logMessage152",
			"IRU07014: IBM Installation Agent ha terminado." }, //$NON-NLS$
	{
			"iiaAlreadyStopped",
			"IRU07015: IBM Installation Agent no est\u00E1 en ejecuci\u00F3n." } //$NON-NLS$
	};

	/**
	 * Cache for the combined table of inherited rows followed by Spanish rows. It starts null and
	 * is filled by the first getContents call. Because it is static, that one array serves every
	 * instance of this class. It has package visibility, so other code in com.ibm.jsdt.main can
	 * read or replace it. While it is non-null, getContents returns it without rebuilding, so a
	 * later change to a cell of messages does not show up in it.
	 */
	static Object[][] contents = null;

	/**
	 * Returns the contents of this resource bundle.
	 */
	public Object[][] getContents() {

		// The build runs only while the cache is still null, so the copying happens once rather
		// than on every call. Every path through this method, whether it builds or not, ends by
		// returning whatever contents holds at that point.
		if (contents == null) {
			// Allocates one row per inherited entry plus one per Spanish entry, each row a fresh
			// two-slot array with slot 0 for the key and slot 1 for the text. For example, if
			// super.getContents() returns 4 rows and getMessages() returns 350, the result is a
			// 354-by-2 array whose slots stay null until the loops below fill them. If
			// super.getContents() returned null, reading its length here would throw
			// NullPointerException before anything is assigned, so contents would stay null and
			// the next call would try the build again.
			contents = new Object[super.getContents().length + getMessages().length][2];

			// Copies the inherited rows first, so they occupy indices 0 through n-1, where n is
			// the inherited row count; the Spanish rows follow them. The explicit super call is
			// needed because calling getContents() here would re-enter this method while contents
			// is still null and recurse until the stack overflows. super.getContents() is called
			// again in the loop condition and body on every pass, so the copy relies on that
			// method returning a table of the same length and content each time.
			for (int i = 0; i < super.getContents().length; i++) {
				// Only the reference to the key object is copied into the new row. The merged
				// table and the inherited table therefore share the same key objects but keep
				// separate row arrays, so replacing a slot of contents later does not alter the
				// inherited table.
				contents[i][0] = super.getContents()[i][0];
				// Copies the value slot in the same way. A null key or value in an inherited row
				// is carried over unchanged, since nothing here checks the cells.
				contents[i][1] = super.getContents()[i][1];
			}
			// Appends this class's rows after the inherited ones, keeping their order from
			// messages. getMessages() is static, so this call is bound to this class's method at
			// compile time; a subclass declaring its own static getMessages would not change which
			// rows are merged here. If messages were empty, the loop would do nothing and contents
			// would be a row-by-row copy of the inherited table.
			for (int i = 0; i < getMessages().length; i++) {
				// The target index is shifted by the inherited row count so the two blocks do not
				// overlap. With 4 inherited rows, messages[0] (key "installation successful") goes
				// to contents[4] and messages[1] (key "group tooltip installation failed") goes to
				// contents[5]. The last Spanish row lands at index 4 + messages.length - 1, which
				// is the final row allocated above.
				contents[i + super.getContents().length][0] = getMessages()[i][0];
				// Stores the Spanish text exactly as written in messages, including its IRU code
				// prefix, any {n} placeholders and any <html> wrapper; nothing here formats or
				// checks the text. Key and text stay paired because both slots are written at the
				// same computed index.
				contents[i + super.getContents().length][1] = getMessages()[i][1];
			}

		}
		// Returns the cached array itself rather than a copy, so every caller receives the same
		// object, and a caller that writes into it changes what every later call returns. Keys are
		// not de-duplicated: if a key appears both in the inherited table and in messages, both
		// rows are present, with the inherited one at the lower index.
		return contents;
	}

	/**
	 * Returns this class's Spanish rows on their own, without the inherited entries that
	 * getContents adds. Because it is static, it needs no instance, and it is the source
	 * getContents reads when it builds the merged table.
	 */
	public static Object[][] getMessages() {
		// Returns the messages array itself, not a copy. A caller that changes a row before the
		// first getContents call changes what gets merged, while a change made afterwards does not
		// appear in the cached contents. Keys are arbitrary strings, some English phrases and some
		// numbered names, and their numbers do not follow the IRU codes in the texts: key
		// logMessage49, for instance, carries IRU06048. Rows are also not sorted by code, so look
		// texts up by key only.
		return messages;
	}

}
