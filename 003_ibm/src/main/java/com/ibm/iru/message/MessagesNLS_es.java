/*
 * Supplies Spanish message texts, keyed mostly by message number, through a subclass of
 * CBN_SupportNls_es. A static two-column table holds this class's own key/text pairs. getContents
 * merges them after the rows from the parent's getContents and keeps the merged table in a static
 * field that every instance shares. The merge happens inside a lock on the class object, and once
 * the field is set, later calls skip the build and return the same array. getMessages exposes only
 * this class's own table, without the parent rows.
 */
package com.ibm.iru.message;

import com.ibm.jsdt.support.CBN_SupportNls_es;

/**
 * Adds this class's message table to whatever the parent's getContents supplies, so a lookup
 * through this class sees both sets of rows. No instance fields are kept; all state is static, so
 * every instance returns the same merged table.
 */
public class MessagesNLS_es extends CBN_SupportNls_es {
    /**
     * Notice text kept as private compile-time constants alongside the other three notice fields
     * below. None of them take part in the message table or in getContents, so editing them does
     * not change any lookup result.
     */
    private static final String copyright0 = "Materiales bajo licencia - Propiedad de Northwind Systems";
    private static final String copyright1 = "5724-J10";
    private static final String copyright2 = "(C) Copyright Northwind Systems 2004, 2007 Reservados todos los derechos.";
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

    /**
     * Two-column rows, key first and text second. Numbered keys pair a code such as "10000" with
     * text that begins with the matching tag, for example "IRU10000:". The 10xxx range covers
     * general command, file, port, user and directory outcomes. The 11xxx and 15xxx ranges cover
     * product-specific install, upgrade and console steps, and "RADNAME" and "RSANAME" hold
     * display names rather than numbered messages. Rows are not in key order ("10044" sits before
     * "10015", and "15054" is last), so nothing here may assume sorted keys. Texts carry numbered
     * placeholders such as {0} and {1} for callers to fill, and "\n" breaks lines inside a
     * message.
     */
    static final Object[][] messages = {

            {"10000", "IRU10000: Se ha emitido el siguiente mandato:\n {0}"},
            { "10001", "IRU10001: Se ha producido una excepci\u00f3n al emitir el mandato.\n Excepci\u00f3n: {0}" }, //
            { "10002", "IRU10002: La obtenci\u00f3n de propiedades ha fallado." }, //
            { "10003", "IRU10003: La copia del archivo {0} en {1} ha sido satisfactoria." }, //
            { "10004", "IRU10004: La copia del archivo {0} en {1} ha fallado." }, //
            { "10005", "IRU10005: Descomprimiendo archivo zip {0}." }, //
            { "10006", "IRU10006: El archivo zip {0} se ha descomprimido satisfactoriamente." }, //
            { "10007", "IRU10007: No se ha podido descomprimir el archivo zip {0}." }, //
            { "10010", "IRU10010: El mandato ha fallado con el c\u00f3digo de retorno {0}." }, //
            { "10011", "IRU10011: Mandato satisfactorio." }, //
            { "10044", "IRU10044: El mandato ha devuelto la salida siguiente - {0}" }, //
            { "10015", "IRU10015: IBM HTTP Server es un producto prerrequisito." }, //
            { "10021", "IRU10021: Error al actualizar el archivo de respuestas." }, //
            { "10023", "IRU10023: El puerto {0} se est\u00e1 utilizando." }, //
            { "10024", "IRU10024: Error al leer el archivo {0} \n {1}." }, //
            { "10025", "IRU10025: El programa de usuario {0} esperaba {1} argumentos, pero solo ha recibido {2}." }, //
            { "10026", "IRU10026: El n\u00famero de argumento de programa de usuario {0} ha utilizado un valor predeterminado de {1}." }, //
            { "10027", "IRU10027: Ya est\u00e1 instalada la misma versi\u00f3n de la aplicaci\u00f3n en la m\u00e1quina, pero se ha seleccionado la opci\u00f3n A\u00f1adir funci\u00f3n nueva a la versi\u00f3n instalada actualmente.  El despliegue continuar\u00e1." }, //
            { "10028", "IRU10028: Faltan valores necesarios para el ID de usuario o la contrase\u00f1a del servicio, o ambos." }, //
            { "10029", "IRU10029: El ID de usuario especificado, {0}, no existe en la m\u00e1quina destino." }, //
            { "10030",
                    "IRU10030: La instalaci\u00f3n de {0} no puede continuar debido a que existe un conflicto con {1}, que est\u00e1 instalado en el sistema destino." }, //
            { "10031", "IRU10031: Se ha recibido un mensaje de aviso durante la instalaci\u00f3n.  Consulte las anotaciones para obtener m\u00e1s informaci\u00f3n." }, //
            {"10032", "IRU10032: No se ha encontrado el archivo de anotaciones {0}"},
            { "10033", "IRU10033: Error al actualizar el archivo {0} \n {1}" }, //
            { "10034", "IRU10034: El sistema operativo no est\u00e1 soportado para este producto." }, //
            { "10035", "IRU10035: No se puede finalizar el subsistema {0} con el retardo {1} y la opci\u00f3n {2}." }, //
            {"10036", "IRU10036: No se ha encontrado el archivo {0}"},
            {"10037", "IRU10037: No se ha encontrado el directorio {0}"},
            { "10038", "IRU10038: No se puede crear el grupo {0}" }, //
            { "10039", "IRU10039: No se puede crear el usuario {0}" }, //
            { "10040", "IRU10040: No se puede a\u00f1adir el usuario {0} al grupo {1}" }, //
            { "10041", "IRU10041: El paquete prerrequisito {0} o superior no est\u00e1 instalado en la m\u00e1quina destino." }, //
            { "10042", "IRU10042: No se ha especificado el valor necesario para el directorio de instalaci\u00f3n." }, //
            { "10043", "IRU10043: Especifique un directorio de instalaci\u00f3n que est\u00e9 vac\u00edo o no exista." }, //
            { "10045", "IRU10045: La unidad {0}, especificada como parte de esta instalaci\u00f3n, no existe." }, //
            { "10046", "IRU10046: Debe rearrancar la m\u00e1quina para poder completar la instalaci\u00f3n." }, //
            { "10047", "IRU10047: No se ha podido registrar el archivo de licencia {0}." }, //
            { "10048", "IRU10048: Se produjo un error mientras se limpiaba el directorio de instalaci\u00f3n del instalador de actualizaciones, {0}." }, //
            { "10049", "IRU10049: No se puede detectar la versi\u00f3n de {0} en {1}." }, //
            { "10050", "IRU10050: No se puede instalar la versi\u00f3n de paquete de arreglos {0} en {1} versi\u00f3n {2}." }, //

            { "11001", "IRU11001: La instalaci\u00f3n de WebSphere Application Server - Express ha sido satisfactoria." }, //
            { "11002", "IRU11002: La instalaci\u00f3n de WebSphere Application Server - Express ha fallado." }, //
            { "11004", "IRU11004: Asignaci\u00f3n de puerto {0} = {1}." }, //
            { "11009", "IRU11009: Iniciando WebSphere Application Server - Express." }, //
            { "11010", "IRU11010: Deteniendo WebSphere Application Server - Express." }, //
            { "11014", "IRU11014: WebSphere Application Server - Express se ha iniciado." }, //
            { "11015", "IRU11015: WebSphere Application Server - Express se ha detenido." }, //
            { "11016", "IRU11016: No se ha podido iniciar WebSphere Application Server - Express." }, //
            { "11017", "IRU11017: No se ha podido detener WebSphere Application Server - Express." }, //
            { "11018", "IRU11018: La creaci\u00f3n de WebSphere Application Server - Express {0} ha sido satisfactoria." }, //
            { "11019", "IRU11019: La creaci\u00f3n de WebSphere Application Server - Express {0} ha fallado." }, //
            { "11020",
                    "IRU11020: Ya existe un WebSphere Application Server - Express que se llama {0} en la m\u00e1quina destino.  Especifique el nombre de un servidor que no exista." }, //
            { "11023", "IRU11023: El rango de puertos de WebSphere Application Server, {0}, se solapa con el puerto {1} del servidor HTTP." }, //
            { "11025",
                    "IRU11025: La configuraci\u00f3n de WebSphere Application Server - Express ha fallado.  El producto de WebSphere Application Server - Express {0} no est\u00e1 instalado en la m\u00e1quina destino." }, //
            { "11026", "IRU11026: La configuraci\u00f3n de WebSphere Application Server - Express ha fallado. El nivel de release debe ser {0} o posterior." }, //
            { "11031",
                    "IRU11031: WebSphere Application Server - Express se ha instalado satisfactoriamente.  Sin embargo, la prueba de verificaci\u00f3n ha fallado.  Consulte el archivo de anotaciones para obtener m\u00e1s detalles." }, //
            { "11032", "IRU11032: Se ha indicado pasar por alto los conflictos de puerto." }, //
            { "11037", "IRU11037: El directorio de instalaci\u00f3n WebSphere Application Server - Express {0} ya existe." }, //
            { "11039",
                    "IRU11039: Ya est\u00e1 instalada otra versi\u00f3n de WebSphere Application Server - Express en el directorio destino.  La versi\u00f3n encontrada es {0} y la versi\u00f3n que debe instalarse es {1}." }, //
            { "11040", "IRU11040: El despliegue ha fallado debido a que el producto {0}, opci\u00f3n {1} no est\u00e1 instalado. " }, //
            { "11044", "IRU11044: Actualizaci\u00f3n de WebSphere Application Server - Express de la versi\u00f3n {0} a la versi\u00f3n {1}." }, //
            { "11045", "IRU11045: Se produjo un error al hacer copia de seguridad del perfil de WebSphere Application Server, {0}.  Consulte las anotaciones para obtener m\u00e1s detalles." }, //
            { "11046",
                    "IRU11046: Se encontr\u00f3 una versi\u00f3n desconocida de WebSphere Application Server - Express en esta m\u00e1quina mientras se intentaba instalar la versi\u00f3n {0}.  Consulte las anotaciones para obtener detalles." }, //
            { "11047", "IRU11047: Se ha detectado otro producto WebSphere Application Server en la m\u00e1quina." }, //
            { "11048",
                    "IRU11048: El producto WebSphere Application Server - Express {0} no da soporte a la actualizaci\u00f3n ni a la regresi\u00f3n. Especifique un directorio de instalaci\u00f3n que est\u00e9 vac\u00edo o no exista. Consulte Information Center de WebSphere Application Server - Express {0} para obtener m\u00e1s detalles." }, //
            { "11049",
                    "IRU11049: Actualizando la edici\u00f3n de prueba de WebSphere Application Server - Express {0} a una versi\u00f3n con licencia. Tenga en cuenta que no pueden instalarse caracter\u00edsticas adicionales durante esta actualizaci\u00f3n. Instale las caracter\u00edsticas adicionales despu\u00e9s de la actualizaci\u00f3n." }, //
            { "11050", "IRU11050: Instalando caracter\u00edstica de ejemplo encima de la instalaci\u00f3n de WebSphere Application Server - Express {0} existente." }, //
            { "11051",
                    "IRU11051: La instalaci\u00f3n de WebSphere Application Server - Express {0} ha sido parcialmente satisfactoria: la instalaci\u00f3n ha finalizado, pero no todos los archivos se han configurado correctamente. Consulte el archivo de anotaciones para obtener m\u00e1s detalles." }, //
            { "11052",
                    "IRU11052: La definici\u00f3n de servidor Web no se crear\u00e1 porque falta al menos uno de los par\u00e1metros del servidor Web, y son necesarios todos ellos para definir un servidor Web." }, //
            { "11053",
                    "IRU11053: Falta como m\u00ednimo uno de los par\u00e1metros siguientes, y son necesarios ambos para habilitar la seguridad administrativa de WebSphere Application Server - Express: ID de usuario o contrase\u00f1a." }, //
            { "11054", "IRU11054: Es necesaria la contrase\u00f1a del nombre de usuario samples si la seguridad administrativa est\u00e1 habilitada en WebSphere Application Server - Express." }, //
            { "11055", "IRU11055: Se necesita un puerto inicial al crear una instancia de WebSphere Application Server - Express." }, //
            { "11056", "IRU11056: No se han encontrado los scripts de WebSphere Application Server-Express. " }, //
            { "11057", "IRU11057: El servidor WebSphere Application Server-Express est\u00e1 protegido actualmente. El despliegue contin\u00faa con valores de seguridad nuevos. " }, //
            { "11058", "IRU11058: Los scripts de WebSphere Application Server-Express han fallado. " }, //
            { "11059", "IRU11059: No se ha suministrado el ID de usuario, la contrase\u00f1a o ninguno de ellos para la identidad de servidor WebSphere Application Server-Express almacenada en un repositorio." }, //
            { "11060", "IRU11060: El servidor WebSphere Application Server-Express no ha podido reiniciarse. Reinicie el servidor manualmente." }, //
            { "11061", "IRU11061: El servidor WebSphere Application Server-Express no est\u00e1 en ejecuci\u00f3n." }, //
            { "11062", "IRU11062: El servidor WebSphere Application Server-Express se ha reiniciado correctamente." }, //
            { "11063", "IRU11063: El servidor WebSphere Application Server-Express no est\u00e1 protegido actualmente. El despliegue contin\u00faa con valores de seguridad nuevos." }, //
            { "11064", "IRU11064: El puerto de administrador de WebSphere Application Server - Express es {0}.  El puerto de host es {1}." }, //
            { "11065",
                    "IRU11065: La configuraci\u00f3n de IBM HTTP Server para WebSphere Application Server - Express no se ha realizado porque el producto {0} no est\u00e1 instalado.  El despliegue de otras aplicaciones contin\u00faa." }, //
            { "11066",
                    "IRU11066: Detenga el servidor {0} para actualizar la edici\u00f3n de prueba de WebSphere Application Server - Express {1} a la versi\u00f3n con licencia o para instalar la caracter\u00edstica de ejemplos encima de la instalaci\u00f3n de WebSphere Application Server - Express {1} existente." }, //
            { "11067",
                    "IRU11067: WebSphere Application Server - Express no puede establecer conexi\u00f3n con el servidor Web sin un ID de usuario y una contrase\u00f1a v\u00e1lidos.  No se ha proporcionado el ID de usuario y/o la contrase\u00f1a." }, //
            { "11068", "IRU11068: Ya est\u00e1 instalada la versi\u00f3n requerida o una versi\u00f3n anterior de WebSphere Application Server - Express.  La versi\u00f3n instalada es {0}." }, //
            { "11069", "IRU11069: Ha fallado la extracci\u00f3n del instalador de actualizaciones del paquete de arreglos de WebSphere Application Server - Express." }, //
            { "11070", "IRU11070: Ha fallado la instalaci\u00f3n del instalador de actualizaciones del paquete de arreglos de WebSphere Application Server - Express." }, //
            { "11071", "IRU11071: No se ha podido copiar el archivo del paquete de arreglos de WebSphere Application Server - Express para la instalaci\u00f3n." }, //
            { "11072", "IRU11072: No se ha podido instalar el paquete de arreglos de WebSphere Application Server - Express." }, //
            { "11073", "IRU11073: No se ha podido parar la instancia de servidor {0} de WebSphere Application Server - Express." }, //
            { "11074", "IRU11074: Se han anotado Avisos en el archivo de anotaciones {0} para la instalaci\u00f3n del paquete de arreglos de WebSphere Application Server - Express." }, //
            { "11075",
                    "IRU11075: Se est\u00e1 actualizando la edici\u00f3n de prueba de WebSphere Application Server - Express {0} a la versi\u00f3n bajo licencia {1}. Tenga en cuenta que no pueden instalarse caracter\u00edsticas adicionales durante esta actualizaci\u00f3n. Instale las caracter\u00edsticas adicionales despu\u00e9s de la actualizaci\u00f3n." }, //
            { "11076", "IRU11076: No se puede instalar la versi\u00f3n de paquete de arreglos {0} en Websphere Application Server - Express, versi\u00f3n {1}." }, //
            { "11077", "IRU11077: No se puede detectar la versi\u00f3n de WebSphere Application Server - Express en {0}." }, //
            { "11078", "IRU11078: No se ha encontrado un archivo de paquete de arreglos con la extensi\u00f3n .pak." }, //
            { "11079", "IRU11079: No se ha encontrado un archivo de paquete de arreglos don el nombre esperado. El nombre de archivo esperado es {0}." }, //
            { "11080", "IRU11080: Ha fallado la finalizaci\u00f3n del WebSphere Application Server - Express predeterminado para el perfil {0}." }, //

            { "11100", "IRU11100: Actualizaci\u00f3n de DB2 UDB Express de la versi\u00f3n {0} a la versi\u00f3n {1}." }, //
            { "11101", "IRU11101: La versi\u00f3n de DB2 UDB Express se debe especificar con el formato V.R.M, el valor suministrado es {1}." }, //
            { "11102", "IRU11102: No se ha suministrado ning\u00fan ID de sat\u00e9lite.  Debe suministrar un ID de sat\u00e9lite o deseleccionar Sincronizaci\u00f3n de sat\u00e9lites." }, //
            { "11103",
                    "IRU11103: Faltan valores necesarios para el ID de usuario de administraci\u00f3n de DB2 y/o la contrase\u00f1a de administraci\u00f3n de DB2. Estos valores son necesarios si alguno de los siguientes campos tiene un valor:" //
                            + " ID de usuario de administraci\u00f3n de DB2, Contrase\u00f1a de administrador de DB2 y Dominio de usuario de administraci\u00f3n de DB2." }, //
            { "11104",
                    "IRU11104: Faltan valores necesarios para el nombre de usuario de base de datos de metadatos de DB2 o la contrase\u00f1a de usuario de base de datos de metadatos de DB2.  Debe suministrar valores en ambos campos o dejarlos ambos en blanco." }, //
            { "11105",
                    "IRU11105: Faltan valores necesarios para los campos de nombre de contacto administrativo o correo electr\u00f3nico de contacto administrativo.  Debe suministrar valores en ambos campos o dejarlos ambos en blanco." }, //
            { "11106",
                    "IRU11106: Faltan uno o varios valores necesarios para el nombre de usuario protegido DB2, la contrase\u00f1a de usuario protegido DB2, el nombre de grupo protegido DB2 o el directorio inicial protegido DB2.  Debe suministrar valores para todos los campos o dejarlos todos en blanco." }, //
            { "11107",
                    "IRU11107: Faltan uno o varios valores necesarios para el nombre de base de datos de cat\u00e1logo de herramientas DB2, el nombre de esquema de cat\u00e1logo de herramientas DB2 o el nombre de instancia de cat\u00e1logo de herramientas DB2.  Debe suministrar un valor para todos los campos o dejarlos todos en blanco." }, //
            { "11108",
                    "IRU11108: Faltan uno o varios valores necesarios para el nombre de servidor de bases de datos Informix DB2 o el directorio de instalaci\u00f3n de cliente de base de datos Informix DB2.  Debe suministrar un valor para todos los campos o dejarlos todos en blanco." }, //
            { "11109", "IRU11109: Se ha detectado una versi\u00f3n m\u00e1s reciente de DB2 UDB Express. La versi\u00f3n detectada en la m\u00e1quina es {0}." }, //
            { "11110", "IRU11110: Se est\u00e1 actualizando DB2 UDB Express de una versi\u00f3n desconocida a {0}." }, //
            { "11111",
                    "IRU11111: Esta instalaci\u00f3n de DB2 UDB Express est\u00e1 destinada para el kernel Linux de nivel {0}.  Se ha detectado el kernel Linux de versi\u00f3n {1}.  El despliegue se ha cancelado." }, //
            { "11112", "IRU11112: Se producir\u00e1 la instalaci\u00f3n de actualizaci\u00f3n de DB2 UDB Express. Encontrar\u00e1 informaci\u00f3n de migraci\u00f3n en DB2 Information Center." }, //

            { "11114", "IRU11114: Ya existe una copia de la versi\u00f3n {0} de DB2 Express en la ubicaci\u00f3n especificada. Especifique un directorio que est\u00e9 vac\u00edo o que no exista." }, //
            { "11115", "IRU11115: Especifique un valor para el nombre de copia de DB2 Express que desee dar a esta instalaci\u00f3n de DB2 Express." }, //
            { "11116", "IRU11116: Especifique un valor para el nombre de instancia de DB2 Express. El nombre de instancia debe ser exclusivo entre todas las copias de DB2." }, //
            { "11117", "IRU11117: El nombre de copia de DB2 Express {0} especificado ya existe. Especifique otro nombre de copia de DB2." }, //
            { "11118", "IRU11118: El nombre de instancia de DB2 Express {0} especificado ya existe. Especifique otro nombre de instancia de DB2." }, //
            { "11119",
                    "IRU11119: Especifique un valor para el nombre de usuario de instancia de DB2 Express. La instancia de DB2 Express utiliza el nombre de usuario para iniciar la sesi\u00f3n en el sistema." }, //
            { "11120", "IRU11120: Especifique un valor para la contrase\u00f1a de usuario de instancia de DB2 Express." }, //
            { "11121", "IRU11121: Especifique un valor para el nombre de grupo de instancia de DB2 Express." }, //
            { "11122", "IRU11122: Especifique un valor para el directorio inicial de instancia de DB2 Express." }, //
            { "11123",
                    "IRU11123: Ya existe un usuario de DB2 Express Administration Server (DAS) en el sistema. Solo es v\u00e1lido un usuario DAS por sistema. La informaci\u00f3n de usuarios DAS adicionales no se utiliza. El usuario DAS actual es {0}." }, //
            { "11124",
                    "IRU11124: El nombre de usuario de DB2 Express Administration Server (DAS) no puede ser el mismo que el usuario de instancia de DB2. Especifique un nombre de usuario DAS diferente." }, //
            { "11125", "IRU11125: El usuario de instancia especificado {0} ya existe como usuario de instancia para otra copia de DB2. Especifique otro nombre de usuario." }, //
            { "11126",
                    "IRU11126: El usuario de DB2 Express Administration Server (DAS) especificado {0} ya existe en el sistema como usuario de instancia de DB2. El usuario DAS no puede ser el mismo que un usuario de instancia. Esta informaci\u00f3n de usuario DAS no se utiliza." }, //
            { "11127",
                    "IRU11127: falta uno o varios de los valores necesarios para el nombre de usuario de DB2 Express Administration Server (DAS), contrase\u00f1a de usuario DAS, nombre de grupo DAS o directorio inicial DAS. Especifique un valor para todos los campos o d\u00e9jelos todos en blanco." }, //
            { "11128", "IRU11128: El puerto {0} se est\u00e1 utilizando actualmente.  Especifique otro puerto para DB2 Express." }, //
            { "11129",
                    "IRU11129: Se ha encontrado el nivel de actualizaci\u00f3n de Linux {0} en el sistema. Se necesita el nivel de actualizaci\u00f3n {1} o superior para poder instalar DB2 Express {2}." }, //
            { "11130",
                    "IRU11130: Una o varias bases de datos locales no est\u00e1n preparadas para la migraci\u00f3n. La migraci\u00f3n no podr\u00e1 iniciarse hasta que todas las bases locales est\u00e9n preparadas. Consulte el archivo de anotaciones {0} para obtener detalles." }, //

            { "11131", "IRU11131: Para migrar una versi\u00f3n anterior de DB2, seleccione la opci\u00f3n de migraci\u00f3n adecuada en la pesta\u00f1a \"valores avanzados\" del asistente de despliegue." }, //
            { "11132", "IRU11132: El nombre de la copia de DB2 especificado no existe en la ubicaci\u00f3n de instalaci\u00f3n. El nombre de copia empleado es {0}." }, //
            { "11133",
                    "IRU11133: DB2 - Express {0} no admite la actualizaci\u00f3n ni la regresi\u00f3n. Especifique un directorio de instalaci\u00f3n que est\u00e9 vac\u00edo o no exista. Encontrar\u00e1 m\u00e1s detalles en Information Center de DB2 - Express {0}." }, //
            { "11134", "IRU11134: El directorio especificado no contiene la instalaci\u00f3n de DB2 Express. Especifique el directorio que contiene DB2 Express versi\u00f3n {0}." }, //
            { "11135",
                    "IRU11135: Se produjo un error mientras se comprobaba la versi\u00f3n del DB2 Express instalado en el sistema. La versi\u00f3n {0} tiene un formato que no se reconoce." }, //
            { "11200",
                    "IRU11200: IBM HTTP Server para OS/400 con el nivel de release {0} no est\u00e1 instalado.  El nivel de release de OS/400 de la m\u00e1quina destino es {1}." }, //
            { "11201", "IRU11201: El nivel de release de OS/400 debe ser {0} o posterior." }, //
            { "11202",
                    "IRU11202: La configuraci\u00f3n de IBM HTTP Server para OS/400 ha fallado. El producto de IBM HTTP Server {0} no est\u00e1 instalado en la m\u00e1quina destino." }, //
            { "11203",
                    "IRU11203: Hay un IBM HTTP Server llamado {0} que ya est\u00e1 definido en la m\u00e1quina destino.  Especifique un nombre de servidor que no exista." }, //
            { "11204",
                    "IRU11204: El directorio ra\u00edz de IBM HTTP Server {0} ya existe.  Redenominando el directorio como {1} y creando un nuevo directorio ra\u00edz." }, //
            { "11205", "IRU11205: La configuraci\u00f3n de IBM HTTP Server para OS/400 {0} ha sido satisfactoria." }, //
            { "11206", "IRU11206: La configuraci\u00f3n de IBM HTTP Server para OS/400 {0} ha fallado." }, //
            { "11207", "IRU11207: La configuraci\u00f3n del archivo de configuraci\u00f3n de IBM HTTP Server para OS/400 {0} ha sido satisfactoria." }, //
            { "11208", "IRU11208: La configuraci\u00f3n del archivo de configuraci\u00f3n de IBM HTTP Server para OS/400 {0} ha fallado." }, //
            { "11209", "IRU11209: La creaci\u00f3n del directorio {0} ha sido satisfactoria." }, //
            { "11210", "IRU11210: La creaci\u00f3n del directorio {0} ha fallado." }, //
            { "11211", "IRU11211: La configuraci\u00f3n del archivo de instancia de IBM HTTP Server para OS/400 {0} ha sido satisfactoria." }, //
            { "11212", "IRU11212: La configuraci\u00f3n del archivo de instancia de IBM HTTP Server para OS/400 {0} ha fallado." }, //
            { "11213",
                    "IRU11213: La configuraci\u00f3n de IBM HTTP Server para OS/400 ha fallado.  El WebSphere Application Server llamado {0} no existe en la m\u00e1quina destino." }, //
            { "11216", "IRU11216: Actualizando IBM HTTP Server desde versi\u00f3n {0} a {1}." }, //
            { "11217", "IRU11217: La instalaci\u00f3n de IBM HTTP Server ha sido satisfactoria." }, //
            { "11218",
                    "IRU11218: La instalaci\u00f3n de IBM HTTP Server ha fallado. Consulte los mensajes anteriores o las anotaciones de la m\u00e1quina para obtener m\u00e1s detalles." }, //
            { "11219", "IRU11219: Esta versi\u00f3n de IBM HTTP Server ya est\u00e1 instalada en {0}." }, //
            { "11220", "IRU11220: Se ha detectado una versi\u00f3n m\u00e1s reciente de IBM HTTP Server. La versi\u00f3n detectada en la m\u00e1quina es {0}." }, //
            { "11221", "IRU11221: Ya est\u00e1 instalada una versi\u00f3n desconocida de IBM HTTP Server." }, //
            { "11222", "IRU11222: Actualizando IBM HTTP Server desde versi\u00f3n desconocida a {0}." }, //
            { "11223", "IRU11223: La actualizaci\u00f3n de IBM HTTP Server desde el release {0} a {1} no est\u00e1 soportada." }, //
            { "11224",
                    "IRU11224: Se necesita una contrase\u00f1a de usuario de servicio cuando el ID de usuario de servicio no se ha especificado para ejecutar como localSystem." }, //
            { "11225", "IRU11225: No se ha podido iniciar IBM HTTP Server." }, //
            { "11226", "IRU11226: No se ha podido detener IBM HTTP Server." }, //
            { "11227", "IRU11227: No se ha podido iniciar el servidor de administraci\u00f3n IBM HTTP." }, //
            { "11228", "IRU11228: No se ha podido detener el servidor de administraci\u00f3n IBM HTTP." }, //
            { "11229",
                    "IRU11229: IBM HTTP Server Versi\u00f3n {0} no da soporte a la reinstalaci\u00f3n, actualizaci\u00f3n o regresi\u00f3n. Especifique un directorio de instalaci\u00f3n que est\u00e9 vac\u00edo o que no exista. Consulte Information Center de IBM HTTP Server para obtener m\u00e1s detalles." }, //
            { "11230",
                    "IRU11230: Son necesarios el ID de usuario y la contrase\u00f1a si elige utilizar la consola administrativa de WebSphere para autenticarse en IBM HTTP Administration Server." }, //
            { "11231",
                    "IRU11231: La instalaci\u00f3n de IBM HTTP Server Versi\u00f3n {0} ha sido parcialmente satisfactoria: la instalaci\u00f3n ha finalizado, pero no todos los archivos se han configurado correctamente. Consulte el archivo de anotaciones para obtener m\u00e1s detalles." }, //
            { "11232", "IRU11232: Especifique un ID de usuario y un nombre de grupo para ejecutar la configuraci\u00f3n administrativa adicional de IBM HTTP Server." }, //
            { "11233",
                    "IRU11233: Para cambiar los puertos de servidor HTTP o de administraci\u00f3n, modifique los n\u00fameros de puerto de HTTP en <directorio instalaci\u00f3n>/conf/httpd.conf o, para el servidor de administraci\u00f3n, en <directorio instalaci\u00f3n>/conf/admin.conf." }, //

            { "11234",
                    "IRU11234: El asistente de despliegue no ha podido a\u00f1adir el nombre de servidor a la lista de servidores disponibles del archivo httpd.conf de IBM HTTP Server en {0}." }, //
            { "11235", "IRU11235: El servicio de IBM HTTP Server no se ha instalado correctamente." }, //
            { "11236", "IRU11236: El servicio de IBM HTTP Administration Server no se ha instalado correctamente." }, //
            { "11237", "IRU11237: Se necesita la ubicaci\u00f3n de instalaci\u00f3n del servidor IBM HTTP para instalar el paquete de arreglos para el plugin de WebSphere." }, //
            { "11301", "IRU11301: Se ha encontrado una versi\u00f3n m\u00e1s reciente de los plug-ins de servidor Web de IBM WebSphere Application Server en el sistema: {0}." }, //
            { "11302", "IRU11302: Debe especificar el nombre de host o la ubicaci\u00f3n de instalaci\u00f3n de IBM WebSphere Application Server - Express." }, //
            { "11303", "IRU11303: Se ha encontrado un archivo plugin-cfg.xml. Habr\u00e1 que realizar pasos de configuraci\u00f3n manual despu\u00e9s de la instalaci\u00f3n." }, //
            { "11304", "IRU11304: El archivo de firmas de IBM WebSphere Application Server - Express no estaba en {0}." }, //
            { "11306", "IRU11306: El archivo httpd.conf de IBM HTTP Server no estaba en {0}." }, //
            { "11307", "IRU11307: La versi\u00f3n del IBM HTTP Server instalado {0} no es v\u00e1lida para esta versi\u00f3n del plug-in de servidor Web de IBM WebSphere Application Server." }, //
            { "11308", "IRU11308: Se ha encontrado una versi\u00f3n m\u00e1s reciente de IBM HTTP Server en la m\u00e1quina: {0}." }, //
            { "11309", "IRU11309: La versi\u00f3n de IBM WebSphere Express Application Server - Express instalada en esta m\u00e1quina, {0}, no es v\u00e1lida para esta versi\u00f3n de los plug-ins de servidor Web de IBM WebSphere Application Server." }, //
            { "11310", "IRU11310: Se ha encontrado una versi\u00f3n m\u00e1s reciente de IBM WebSphere Application Server - Express en la m\u00e1quina {0}." }, //
            { "11311", "IRU11311: Se ha encontrado una versi\u00f3n m\u00e1s antigua de los plug-ins de servidor Web de IBM WebSphere Application Server {0} en el directorio destino. Se realizar\u00e1 una actualizaci\u00f3n." }, //
            { "11312", "IRU11312: Se produjo un error mientras se comprobaba la versi\u00f3n del IBM HTTP Server instalado en esta m\u00e1quina. La versi\u00f3n {0} tiene un formato que no se reconoce. Se necesita la versi\u00f3n {1}." }, //
            { "11313", "IRU11313: Se produjo un error mientras se comprobaba la versi\u00f3n del IBM WebSphere Application Server - Express instalado en la m\u00e1quina. La versi\u00f3n {0} tiene un formato que no se reconoce. Se necesita la versi\u00f3n {1}." }, //
            { "11314", "IRU11314: Se produjo un error mientras se comprobaba la versi\u00f3n de los plug-ins de servidor Web de IBM WebSphere Application Server instalados en la m\u00e1quina. La versi\u00f3n {0} tiene un formato que no se reconoce." }, //
            { "11315", "IRU11315: No se ha encontrado una instalaci\u00f3n v\u00e1lida de IBM WebSphere Application Server - Express." }, //
            { "11316", "IRU11316: Se han encontrado m\u00faltiples instalaciones de IBM WebSphere Application Server - Express, y los par\u00e1metros de configuraci\u00f3n no especificaban cu\u00e1l de ellas hay que usar." }, //
            { "11317", "IRU11317: Se han encontrado m\u00faltiples instalaciones de IBM WebSphere Application Server - Express, pero no se ha encontrado la instalaci\u00f3n especificada {0}." }, //
            { "11318", "IRU11318: Se ha detectado el directorio de instalaci\u00f3n de IBM WebSphere Application Server - Express, {0}, que se utilizar\u00e1 en lugar del directorio especificado, {1}." }, //
            { "11320", "IRU11320: La instalaci\u00f3n de los plug-ins de servidor Web de IBM WebSphere Application Server {0} ha sido parcialmente satisfactoria: la instalaci\u00f3n ha finalizado, pero no todos los archivos se han configurado correctamente. Consulte el archivo de anotaciones para obtener m\u00e1s detalles." }, //
            { "11321", "IRU11321: Se necesitan pasos de configuraci\u00f3n manual para la instalaci\u00f3n de los plug-ins de servidor Web de IBM WebSphere Application Server.  Consulte el archivo de anotaciones para obtener detalles de la instalaci\u00f3n." }, //
            { "11322", "IRU11322: Los plug-ins de servidor Web de IBM WebSphere Application Server {0} se han instalado satisfactoriamente." }, //
            { "11323", "IRU11323: La instalaci\u00f3n del instalador de actualizaciones de los plug-ins de servidor Web de IBM WebSphere Application Server {0} ha fallado.  Consulte el archivo de anotaciones para obtener detalles de la instalaci\u00f3n." }, //
            { "11324", "IRU11324: La instalaci\u00f3n del instalador de actualizaciones de los plug-ins de servidor Web de IBM WebSphere Application Server {0} ha sido satisfactoria." }, //
            { "11325", "IRU11325: La instalaci\u00f3n de los plug-ins de servidor Web de IBM WebSphere Application Server {0} ha fallado.  Consulte el archivo de anotaciones para obtener detalles de la instalaci\u00f3n." }, //
            { "11326", "IRU11326: Se produjo un error al hacer copia de seguridad del instalador de actualizaciones existentes de los plug-ins de servidor Web de IBM WebSphere Application Server - Express." }, //
            { "11327",
                    "IRU11327: No se ha podido detener IBM HTTP Server.  Para poder intentar una actualizaci\u00f3n de los plug-ins de servidor Web de IBM WebSphere Application Server - Express, primero hay que detener IBM HTTP Server." }, //
            { "11328", "IRU11328: El directorio de instalaci\u00f3n de los plug-ins de servidor Web de IBM WebSphere Application Server {0} ya existe." }, //
            { "11329", "IRU11329: Existe una versi\u00f3n anterior de los plug-ins de servidor Web de IBM WebSphere Application Server {0} en el directorio de instalaci\u00f3n; no puede instalar los plug-ins encima de una versi\u00f3n anterior." }, //
            { "11330", "IRU11330: El plug-in no puede instalarse sin una versi\u00f3n v\u00e1lida instalada de IBM WebSphere Application Server - Express." }, //
            { "11331", "IRU11331: La instalaci\u00f3n de los plug-ins de servidor Web de IBM WebSphere Application Server puede requerir pasos de configuraci\u00f3n manuales.  Consulte el archivo de anotaciones para obtener detalles de la instalaci\u00f3n." }, //
            { "11400", "IRU11400: Si la seguridad est\u00e1 seleccionada, en el campo de usuarios, teclee una lista de los usuarios, separados por comas, que se pueden conectar a IBM Rational Agent Controller." }, //
            { "11401", "IRU11401: Si se especifica que el acceso a hosts es personalizado (CUSTOM), hay que especificar una lista de las m\u00e1quinas que se pueden conectar a IBM Rational Agent Controller, separadas por comas, en el campo de lista de hosts." }, //
            { "11402", "IRU11402: El programa ejecutable de entorno de ejecuci\u00f3n Java (JRE) {0} no existe." }, //
            { "11403", "IRU11403: La instalaci\u00f3n de IBM Rational Web Developer ha sido satisfactoria." }, //
            { "11404", "IRU11404: La instalaci\u00f3n de IBM Rational Web Developer ha fallado." }, //
            { "11405", "IRU11405: La instalaci\u00f3n de IBM Rational Agent Controller ha sido satisfactoria." }, //
            { "11406", "IRU11406: La instalaci\u00f3n de IBM Rational Agent Controller ha fallado." }, //
            { "11407", "IRU11407: Si se selecciona IBM Rational Agent Controller, hay que especificar un entorno de tiempo de ejecuci\u00f3n Java (JRE)." }, //
            { "11408", "IRU11408: IBM Rational Web Developer ya est\u00e1 instalado." }, //
            { "11409", "IRU11409: IBM Rational Agent Controller ya est\u00e1 instalado." }, //
            { "11410", "IRU11410: Hay que seleccionar IBM Rational Web Developer y/o IBM Rational Agent Controller para la instalaci\u00f3n." }, //
            { "11411", "IRU11411: Se detect\u00f3 una versi\u00f3n de IBM Rational Web Developer distinta mientras se intentaba instalar la versi\u00f3n {0}.  La versi\u00f3n {1} ya est\u00e1 instalada en la m\u00e1quina." }, //
            { "11412", "IRU11412: Se detect\u00f3 una versi\u00f3n de IBM Rational Agent Controller distinta mientras se intentaba instalar la versi\u00f3n {0}.  La versi\u00f3n {1} ya est\u00e1 instalada en la m\u00e1quina." }, //

            { "RADNAME", "IBM Rational Application Developer" }, //
            { "RSANAME", "IBM Rational Software Architect" }, //

            { "11500", "IRU11500: Se ha detectado Informix Dynamic Server Versi\u00f3n {0} en la m\u00e1quina destino. La versi\u00f3n existente no soporta una actualizaci\u00f3n. Especifique un directorio de instalaci\u00f3n distinto." }, //
            { "11501", "IRU11501: Se ha detectado una versi\u00f3n m\u00e1s reciente de Informix Dynamic Server. La versi\u00f3n detectada en la m\u00e1quina es {0}." }, //
            { "11502",
                    "IRU11502: Se ha enviado una petici\u00f3n de reinstalaci\u00f3n, pero el nombre de servidor especificado es diferente del de un nombre de servidor existente. Para la instalaci\u00f3n se utilizar\u00e1 el nombre de servidor existente." }, //
            { "11503", "IRU11503: Para utilizar un nombre de servidor especificado, emplee un directorio de instalaci\u00f3n diferente." }, //
            { "11504", "IRU11504: El nombre de servidor especificado {0} ya existe en la m\u00e1quina. Especifique un nombre de servidor exclusivo." }, //
            { "11505", "IRU11505: Se ha enviado una petici\u00f3n de reinstalaci\u00f3n, pero Informix Dynamic Server Versi\u00f3n {0} no se puede reinstalar en la Versi\u00f3n {1}." }, //
            { "11506", "IRU11506: Se han detectado el n\u00famero m\u00e1ximo (256) de instancias de Informix Dynamic Server en la m\u00e1quina destino. No se pueden instalar m\u00e1s instancias." }, //
            { "11507", "IRU11507: El n\u00famero de puerto especificado no es exclusivo. El n\u00famero de puerto utilizado para el servidor especificado es {0}." }, //
            { "11508", "IRU11508: No se puede identificar la versi\u00f3n de Informix Dynamic Server instalado en el directorio especificado. Especifique un directorio de instalaci\u00f3n distinto." }, //
            { "11509", "IRU11509: Actualizaci\u00f3n de Informix Dynamic Server de la versi\u00f3n {0} a la versi\u00f3n {1}." }, //
            { "11510", "IRU11510: Se han encontrado m\u00faltiples instancias de Informix Dynamic Server en el directorio especificado. No se puede realizar la reinstalaci\u00f3n o la actualizaci\u00f3n." }, //
            { "11511",
                    "IRU11511: Informix Dynamic Server se ha desinstalado parcialmente en el directorio especificado. No puede instalar Informix Dynamic Server en un directorio en el que est\u00e1 parcialmente desinstalado. Especifique un directorio de instalaci\u00f3n distinto." }, //
            { "11512", "IRU11512: Los pasos para realizar una actualizaci\u00f3n manual de Informix Dynamic Server est\u00e1n en la gu\u00eda de migraci\u00f3n de Informix Dynamic Server." }, //
            { "11513", "IRU11513: La unidad de instalaci\u00f3n especificada {0} no est\u00e1 formateada como NTFS. En el caso de Informix Dynamic Server, la unidad de instalaci\u00f3n debe ser un sistema de archivos NTFS." }, //
            { "11514", "IRU11514: La instalaci\u00f3n del suplemento de idioma internacional ha sido satisfactoria." }, //
            { "11515", "IRU11515: La instalaci\u00f3n del suplemento de idioma internacional no ha sido satisfactoria." }, //
            { "11516", "IRU11516: La v\u00eda de acceso ra\u00edz del espacio de bases de datos no debe existir en el sistema." }, //
            { "11517",
                    "IRU11517: Informix Dynamic Server - Express se ha instalado correctamente.  Sin embargo, la prueba de verificaci\u00f3n ha fallado.  Consulte el archivo de anotaciones para obtener m\u00e1s detalles." }, //
            { "11518",
                    "IRU11518: El servidor Informix Dynamic Server - Express no se reconfigura cuando se realiza una reinstalaci\u00f3n. La reinstalaci\u00f3n solo actualiza los archivos binarios." }, //
            { "11519", "IRU11519: Se necesita un nombre de servidor para instalar Informix Dynamic Server - Express." }, //
            { "11520", "IRU11520: No se ha podido recuperar un n\u00famero de servidor asociado con el nombre de servidor {0}." }, //
            { "11521", "IRU11521: El n\u00famero de puerto utilizado para el servidor especificado es {0}." }, //
            { "11522", "IRU11522: No se ha podido detener Informix Dynamic Server - Express." }, //
            { "11523", "IRU11523: No se ha podido iniciar Informix Dynamic Server - Express." }, //

            { "15000", "IRU15000: La consola de soluciones integrada (ISC) no est\u00e1 instalada en esta m\u00e1quina." }, //
            { "15001", "IRU15001: En esta m\u00e1quina est\u00e1 instalada la versi\u00f3n actual de la consola de soluciones integrada (ISC)." }, //
            { "15002", "IRU15002: En esta m\u00e1quina est\u00e1 instalada una versi\u00f3n m\u00e1s antigua de la consola de soluciones integrada (ISC)." }, //
            { "15003", "IRU15003: En esta m\u00e1quina est\u00e1 instalada una versi\u00f3n m\u00e1s reciente de la consola de soluciones integrada (ISC)." }, //
            { "15004", "IRU15004: Se necesita una versi\u00f3n de DB2 UDB Express comprendida entre {0} y {1} como prerrequisito." }, //
            { "15006", "IRU15006: El ID de usuario especificado para instalar el servicio de agente de consola, {0}, no existe en la m\u00e1quina destino." }, //
            { "15007", "IRU15007: El ID de usuario y la contrase\u00f1a especificados para {0} no coinciden." }, //
            { "15008", "IRU15008: La instalaci\u00f3n de Extensi\u00f3n de gesti\u00f3n de consola para {0} ha sido satisfactoria." }, //
            { "15009",
                    "IRU15009: La instalaci\u00f3n de Extensi\u00f3n de gesti\u00f3n de consola para {0} ha fallado. Consulte los mensajes anteriores o las anotaciones de la m\u00e1quina para obtener m\u00e1s detalles." }, //
            { "15010", "IRU15010: WebSphere Application Server - Express Versi\u00f3n: {0} no estaba en la ubicaci\u00f3n necesaria: {1}." }, //
            { "15011", "IRU15011: El ID de usuario especificado para administrar WebSphere Application Server, {0}, no existe en la m\u00e1quina destino." }, //
            { "15014", "IRU15014: En esta m\u00e1quina est\u00e1 instalada una versi\u00f3n m\u00e1s antigua, {0}, de Extensi\u00f3n de gesti\u00f3n de consola para WebSphere Application Server - Express." }, //
            { "15015", "IRU15015: En esta m\u00e1quina est\u00e1 instalada una versi\u00f3n m\u00e1s reciente, {0}, de Extensi\u00f3n de gesti\u00f3n de consola para WebSphere Application Server - Express." }, //
            { "15016", "IRU15016: En esta m\u00e1quina est\u00e1 instalada una versi\u00f3n desconocida, {0}, de Extensi\u00f3n de gesti\u00f3n de consola para WebSphere Application Server - Express." }, //
            { "15019", "IRU15019: En esta m\u00e1quina est\u00e1 instalada una versi\u00f3n m\u00e1s antigua, {0}, de Extensi\u00f3n de gesti\u00f3n de consola para DB2 UDB Express." }, //
            { "15020", "IRU15020: En esta m\u00e1quina est\u00e1 instalada una versi\u00f3n m\u00e1s reciente, {0}, de Extensi\u00f3n de gesti\u00f3n de consola para DB2 UDB Express." }, //
            { "15021", "IRU15021: En esta m\u00e1quina est\u00e1 instalada una versi\u00f3n desconocida, {0}, de Extensi\u00f3n de gesti\u00f3n de consola para DB2 UDB Express." }, //
            { "15024", "IRU15024: En esta m\u00e1quina est\u00e1 instalada una versi\u00f3n m\u00e1s antigua, {0}, de Extensi\u00f3n de gesti\u00f3n de consola para IBM HTTP Server." }, //
            { "15025", "IRU15025: En esta m\u00e1quina est\u00e1 instalada una versi\u00f3n m\u00e1s reciente, {0}, de Extensi\u00f3n de gesti\u00f3n de consola para IBM HTTP Server." }, //
            { "15026", "IRU15026: En esta m\u00e1quina est\u00e1 instalada una versi\u00f3n desconocida, {0}, de Extensi\u00f3n de gesti\u00f3n de consola para IBM HTTP Server." }, //
            { "15027", "IRU15027: IBM HTTP Server Versi\u00f3n: {0} no estaba en la ubicaci\u00f3n necesaria: {1}." }, //
            { "15028",
                    "IRU15028: El componente DB2 UDB Express instalado en la m\u00e1quina, release {0}, no es compatible con la versi\u00f3n de la extensi\u00f3n de gesti\u00f3n de consola.  El release necesario es: {1}." }, //
            { "15029", "IRU15029: En esta m\u00e1quina est\u00e1 instalada una versi\u00f3n m\u00e1s antigua, {0}, de la consola de Express Runtime.  Se va a actualizar a la versi\u00f3n {1}." }, //
            { "15030",
                    "IRU15030: Se ha encontrado una versi\u00f3n m\u00e1s reciente, {0}, de la consola de Express Runtime instalada en esta m\u00e1quina mientras se intentaba instalar la versi\u00f3n {1}." }, //
            { "15031", "IRU15031: Se han detectado extensiones de gesti\u00f3n de consola en la m\u00e1quina destino en: {0}. Para la instalaci\u00f3n se utilizar\u00e1 {0}." }, //
            { "15032",
                    "IRU15032: La consola de Express Runtime est\u00e1 instalada y falta la consola de soluciones integrada (ISC).  Desinstale la consola de Express Runtime." }, //
            { "15033",
                    "IRU15033: El ID de administrador de la consola de Express Runtime, {0}, y la contrase\u00f1a no coinciden con el ID y la contrase\u00f1a existentes de la consola." }, //
            { "15034",
                    "IRU15034: La lista de hosts de descubrimiento se ha actualizado para la consola de Express Runtime utilizando los valores de configuraci\u00f3n de esta soluci\u00f3n." }, //
            { "15035", "IRU15035: Se produjo un error al actualizar la lista de hosts de descubrimiento para la consola de Express Runtime." }, //
            { "15036",
                    "IRU15036: No ha hecho falta actualizar la lista de hosts de descubrimiento para la consola de Express Runtime utilizando los valores de configuraci\u00f3n de esta soluci\u00f3n." }, //
            { "15037",
                    "IRU15037: Se encontr\u00f3 una versi\u00f3n desconocida de la consola de Express Runtime instalada en esta m\u00e1quina mientras se intentaba instalar la versi\u00f3n {1}. La versi\u00f3n encontrada es {0}." }, //

            { "15038",
                    "IRU15038: La instalaci\u00f3n de Extensi\u00f3n de gesti\u00f3n de consola para IBM WebSphere Application Server - Express ha fallado. Consulte los mensajes anteriores o las anotaciones de la m\u00e1quina para obtener m\u00e1s detalles." }, //
            { "15039", "IRU15039: La instalaci\u00f3n de Extensi\u00f3n de gesti\u00f3n de consola para IBM WebSphere Application Server - Express ha sido satisfactoria." }, //
            { "15040", "IRU15040: En esta m\u00e1quina est\u00e1 instalada una versi\u00f3n m\u00e1s antigua, {0}, de Extensi\u00f3n de gesti\u00f3n de consola para Informix Dynamic Server." }, //
            { "15041", "IRU15041: En esta m\u00e1quina est\u00e1 instalada una versi\u00f3n m\u00e1s reciente, {0}, de Extensi\u00f3n de gesti\u00f3n de consola para Informix Dynamic Server." }, //
            { "15042", "IRU15042: En esta m\u00e1quina est\u00e1 instalada una versi\u00f3n desconocida, {0}, de Extensi\u00f3n de gesti\u00f3n de consola para Informix Dynamic Server." }, //
            { "15043", "IRU15043: Informix Dynamic Server no est\u00e1 instalado en el directorio especificado" }, //
            { "15044", "IRU15044: El nombre especificado de Informix Dynamic Server no es correcto" }, //
            { "15045", "IRU15045: La versi\u00f3n de Informix Dynamic Server instalada, {0}, no est\u00e1 soportada" }, //
            { "15046",
                    "IRU15046: Se encontr\u00f3 una versi\u00f3n m\u00e1s antigua de la extensi\u00f3n de gesti\u00f3n de consola en esta m\u00e1quina mientras se intentaba instalar la versi\u00f3n {0}. La versi\u00f3n instalada es {1}." }, //
            { "15047",
                    "IRU15047: Se encontr\u00f3 una versi\u00f3n m\u00e1s reciente de la extensi\u00f3n de gesti\u00f3n de consola en esta m\u00e1quina mientras se intentaba instalar la versi\u00f3n {0}. La versi\u00f3n instalada es {1}." }, //
            { "15048",
                    "IRU15048: Se encontr\u00f3 una versi\u00f3n desconocida de la extensi\u00f3n de gesti\u00f3n de consola en esta m\u00e1quina mientras se intentaba instalar la versi\u00f3n {0}. La versi\u00f3n instalada es {1}." }, //
            { "15049",
                    "IRU15049: La versi\u00f3n de DB2 UDB Express que estaba en la m\u00e1quina, {0}, no es compatible con esta versi\u00f3n de la extensi\u00f3n de gesti\u00f3n de consola. Las versiones necesarias son las comprendidas entre {1} y {2}." }, //
            { "15050",
                    "IRU15050: La versi\u00f3n {0} de Rational Agent Controller que estaba en la m\u00e1quina no est\u00e1 soportada con esta versi\u00f3n de la extensi\u00f3n de gesti\u00f3n de consola. Las versiones soportadas son las comprendidas entre {1} y {2}." }, //
            { "15051", "IRU15051: No se ha especificado el nombre de Informix Dynamic Server." }, //
            { "15052", "IRU15052: La instalaci\u00f3n de extensi\u00f3n de gesti\u00f3n de consola ha sido satisfactoria." }, //
            { "15053",
                    "IRU15053: La instalaci\u00f3n de extensi\u00f3n de gesti\u00f3n de consola ha fallado. Consulte los mensajes anteriores o las anotaciones del sistema para obtener m\u00e1s detalles." }, //

            { "15055", "IRU15055: El host destino para el agente de consola activo es {0}." }, //
            { "15056",
                    "IRU15056: La versi\u00f3n de middleware que soporta la consola de Express Runtime, no est\u00e1 instalada en el sistema destino. Por lo tanto, no es necesaria la instalaci\u00f3n de la extensi\u00f3n de gesti\u00f3n. " }, //
            { "15057",
                    "IRU15057: No hay m\u00f3dulos de Express Runtime instalados con una versi\u00f3n anterior de la consola de Express Runtime.  Elimine los m\u00f3dulos manualmente o seleccione la opci\u00f3n destinada a eliminar los m\u00f3dulos autom\u00e1ticamente en el panel de configuraci\u00f3n para continuar el despliegue." }, //
            { "15058",
                    "IRU15058: Son necesarias credenciales adecuadas para eliminar m\u00f3dulos de la consola de Express Runtime de legado.  Especifique un ID de usuario y una contrase\u00f1a de legado en el panel de configuraci\u00f3n avanzada." }, //
            { "15059",
                    "IRU15059: Son necesarias credenciales de sistema operativo adecuadas para instalar la consola de Express Runtime.  Especifique un ID de usuario y una contrase\u00f1a en el panel de configuraci\u00f3n." }, //

            { "15060", "IRU15060: La instalaci\u00f3n de la consola de Express Runtime ha sido satisfactoria." }, //
            { "15061",
                    "IRU15061: La instalaci\u00f3n de la consola de Express Runtime ha fallado. Consulte los mensajes anteriores o las anotaciones del sistema para obtener m\u00e1s detalles." }, //
            { "15062", "IRU15062: El despliegue del m\u00f3dulo {0} en la consola de Express Runtime ha sido satisfactorio." }, //
            { "15063", "IRU15063: El despliegue del m\u00f3dulo {0} en la consola de Express Runtime ha fallado." }, //
            { "15064", "IRU15064: El m\u00f3dulo {0} ya se hab\u00eda desplegado en la consola de Express Runtime.  No son necesarias tareas adicionales." }, //
            { "15065", "IRU15065: No se han encontrado los archivos de anotaciones de instalaci\u00f3n en {0}." }, //
            { "15066", "IRU15066: El contenido del directorio {0} se ha copiado en {1}." }, //
            { "15067", "IRU15067: Se ha especificado el sistema operativo no v\u00e1lido: {0} para el despliegue de la extensi\u00f3n de gesti\u00f3n" }, //
            { "15068", "IRU15068: Se ha especificado informaci\u00f3n no v\u00e1lida para el despliegue de la extensi\u00f3n de gesti\u00f3n." }, //
            { "15069", "IRU15069: No se ha podido desplegar la extensi\u00f3n de gesti\u00f3n en las m\u00e1quinas destino con el middleware.  Consulte el archivo de anotaciones para obtener m\u00e1s detalles." }, //
            { "15070", "IRU15070: La extensi\u00f3n de gesti\u00f3n se ha desplegado satisfactoriamente en las m\u00e1quinas destino con el middleware." }, //
            { "15071",
                    "IRU15071: Faltan uno o varios valores necesarios para el nombre de host de Websphere Application Server - Express, el sistema operativo de Websphere Application Server - Express, el nombre de usuario de Websphere Application Server - Express o la contrase\u00f1a de Websphere Application Server - Express.  Debe suministrar un valor para todos los campos o dejarlos todos en blanco." }, //
            { "15072",
                    "IRU15072: Faltan uno o varios valores necesarios para el nombre de host de IBM HTTP Server, el sistema operativo de IBM HTTP Server, el nombre de usuario de IBM HTTP Server o la contrase\u00f1a de IBM HTTP Server.  Debe suministrar un valor para todos los campos o dejarlos todos en blanco." }, //
            { "15073",
                    "IRU15073: Faltan uno o varios valores necesarios para el nombre de host de DB2 - Express, el sistema operativo de DB2 - Express, el nombre de usuario de DB2 - Express o la contrase\u00f1a de DB2 - Express.  Debe suministrar un valor para todos los campos o dejarlos todos en blanco." }, //
            { "15074",
                    "IRU15074: Faltan uno o varios valores necesarios para el nombre de host de Informix Dynamic Server, el sistema operativo de Informix Dynamic Server, el nombre de usuario de Informix Dynamic Server o la contrase\u00f1a de Informix Dynamic Server.  Debe suministrar un valor para todos los campos o dejarlos todos en blanco." }, //
            { "15075", "IRU15075: No puede restablecerse la conexi\u00f3n con el agente de consola.  Reinicie la conexi\u00f3n manualmente desde el sistema en el que est\u00e1 instalada la extensi\u00f3n de gesti\u00f3n." }, //
            { "15076", "IRU15076: La versi\u00f3n {0} de la consola de IBM Express Runtime ya est\u00e1 instalada. La instalaci\u00f3n no se realizar\u00e1." }, //
            { "15077", "IRU15077: Se ha producido un error al realizar el descubrimiento de recursos autom\u00e1tico en el destino: {0}: {1}" }, //
            { "15078", "IRU15078: Se ha producido un error al transferir los archivos de aplicaci\u00f3n y de adaptador de anotaciones al destino {0}: {1}" }, //
            { "15079", "IRU15079: Salida de la ejecuci\u00f3n del descubrimiento de recursos autom\u00e1tico en el destino {0}: {1}" }, //
            { "15080", "IRU15080: El agente de consola se ha reiniciado correctamente.  La extensi\u00f3n de gesti\u00f3n no se instalar\u00e1." }, //
            { "15081", "IRU15081: El agente de consola se ha reiniciado correctamente.  La extensi\u00f3n de gesti\u00f3n se instalar\u00e1." }, //
            { "15082", "IRU15082: La consola de Express Runtime no ha podido iniciarse. Consulte la documentaci\u00f3n del producto para conocer las posibles causas y la resoluci\u00f3n de los problemas." }, //
            { "15083", "IRU15083: El descubrimiento autom\u00e1tico de recursos en el destino {0} se ha realizado correctamente." }, //
            { "15084", "IRU15084: La transferencia de los archivos de aplicaci\u00f3n y de adaptador de anotaciones al destino {0} se ha realizado correctamente" }, //
            { "15085",
                    "IRU15085: Las definiciones de problemas de Express Runtime no se han podido cargar en este momento.  Utilice la tarea Actualizar definiciones de problemas del panel de instrumentos antes de activar la supervisi\u00f3n de problemas.  Consulte las definiciones de problemas en el cat\u00e1logo de s\u00edntomas de {0}. {1}" }, //
            { "15086", "IRU15086: Las definiciones de problemas de Express Runtime se han cargado satisfactoriamente desde la ubicaci\u00f3n {0}." }, //
            { "15087",
                    "IRU15087: En este sistema est\u00e1 instalada la consola Express Runtime versi\u00f3n {0}. Desinstale esta versi\u00f3n antes de instalar la consola Express Runtime versi\u00f3n {1}." }, //
            { "15054", "IRU15054: Host={0}|Puerto={1}|" } };

    /**
     * Cache for the merged parent-plus-own table. It stays null until the first getContents call
     * builds it, and because it is static, the first instance to call getContents fills it for all
     * later instances. The value is a new array, separate from both the parent's rows and the
     * messages rows, although the key and text objects in it are the same references.
     */
    static Object[][] contents = null;

    /**
     * Takes no arguments and sets up no state of its own, so creating instances never touches the
     * static tables. The message data is only assembled later, when getContents runs.
     */
    public MessagesNLS_es() {
        // Runs the parent's no-argument constructor before anything else. Writing it out does the
        // same as leaving it implicit.
        super();
    }

    // Built once: the parent bundle's entries followed by this class's messages.
    public Object[][] getContents() {
        // Locking on the class object rather than on this instance matters because the cache is
        // static. Two different instances calling getContents at the same time would otherwise
        // both see null and both build and assign a table. The thread that builds the table also
        // reads it at the return below after holding this lock, so it sees its own writes.
        synchronized (MessagesNLS_es.class) {
        // Only the first call builds the table. Later calls fall straight through to the return
        // and get the same array. Entries added to messages, or rows changed in the parent's
        // result after that point, do not show up in the cached table.
        if (contents == null) {
            // Sizes the merged table as parent rows plus own rows, each row a fresh two-slot
            // array. For example, if the parent returns 3 rows and messages holds 300, this
            // allocates 303 rows. This requires super.getContents() to return a non-null array; a
            // null there fails at the length read before any row is copied.
            contents = new Object[super.getContents().length + getMessages().length][2];

            // Copies the parent rows into rows 0 through parent length minus one, in the parent's
            // own order. The parent's getContents is called again on each pass, so the loop relies
            // on it returning the same length and content every time it is asked.
            for (int i = 0; i < super.getContents().length; i++) {
                // Copies the key slot of the parent row into the new row. Only the reference is
                // copied, so the key object is shared with the parent's array. Each source row
                // must hold at least one element here and at least two for the next line.
                contents[i][0] = super.getContents()[i][0];
                // Copies the text slot. Any third or later elements of a parent row are dropped,
                // because the merged rows have exactly two slots.
                contents[i][1] = super.getContents()[i][1];
            }

            // Appends this class's rows after the parent block. No check is made for keys that
            // already appear among the parent rows, so a repeated key ends up as two rows, the
            // parent's first and this class's after it.
            for (int i = 0; i < getMessages().length; i++) {
                // The row offset is the parent length, so own row i lands at row i plus the parent
                // count. With a 3-row parent, messages[0] (key "10000") goes to row 3, and
                // messages[299] goes to row 302, the last of 303.
                contents[i + super.getContents().length][0] = getMessages()[i][0];
                // Copies the text slot with the same offset, keeping each key beside its own text.
                // Like the key, the text is copied by reference and not duplicated.
                contents[i + super.getContents().length][1] = getMessages()[i][1];
            }
        }
        }
        // Returns the cached array itself, not a copy. Every caller gets the same object, and a
        // change a caller makes to it is seen by all later callers of getContents on any instance.
        return contents;
    }

    /**
     * Gives static access to this class's own rows only, without the parent entries. Unlike
     * getContents, it builds nothing and takes no lock. getContents also uses it as the source for
     * the appended block.
     */
    public static Object[][] getMessages() {
        // Hands out the messages array itself rather than a copy. A change made through this
        // reference before the first getContents call would be carried into the merged table,
        // while one made afterwards would not.
        return messages;
    }

}
