/*
 * Builds one two-column key/value table by joining the rows the parent class supplies with this
 * class's own rows of Spanish UI text, and hands that table out through getContents. The local
 * rows live in the static resources array, which is reached only through getResources. getContents
 * builds the joined table on its first call and stores it in the static contents field. Each later
 * call returns that same stored array. The parent's rows always come first and the local rows
 * follow in their written order, so a key defined in both places appears twice, with the local row
 * after the parent's.
 */
package com.ibm.jsdt.main;

/**
 *  Key/value pairs of label names with translated values
 *  in Spanish.
 */

public class MainManagerNLS_es extends MainManagerMessagesNLS_es {

  //-------------------------------------------------------------------------
  // Parameter names and their corresponding values
  //-------------------------------------------------------------------------

	private static final String copyright =
		    "(C) Copyright IBM Corporation 1999, 2005. "; 

  private static final String copyright1 =
    "5724-J10"; 

  /**
   * Each row pairs a String key with its Spanish value. Key in slot 0, value in slot 1, and
   * getContents copies only those two slots. Values with {0}, {1} and so on are message patterns
   * whose placeholders are filled by the caller. A '~' inside a value marks the mnemonic letter,
   * and the final "character" row names that same marker. Values that start with <html> carry HTML
   * markup. Some values are numbers or image paths held as strings, such as "25" and
   * "images/BuildAnimation.gif". The trailing comma inside rows like {"Windows 95 4.0+", "Windows
   * 95",} is legal Java and still yields a two-element row. A few keys occur twice with different
   * values, for instance "Summary" and "Deployer Message Table Success". Both copies land in the
   * merged table in written order, so the code that reads getContents decides which one wins.
   */
  static final Object[][] resources = {

    // Solution Enabler NLS parameters
    {"Title", "Asistente de Despliegue"},  
    {"General Settings", "Preferencias"},  
    {"Suite Installation", "Despliegue de soluciones"},  //$NON-NLS-2$
    {"IIASubTitle", "IBM Installation Agent"},  
    {"Work title", "Trabajar con software personalizado"},  
    {"KeyMakerTitle", "Gesti\u00f3n de contrase\u00f1as"},  
    {"InvalidFileNameTitleBar", "Nombre de archivo no v\u00e1lido"},  
    {"SaveAsTitleBar", "Guardar como"},  
    {"SaveTitleBar", "Guardar"},  
    {"Create a Group", "A\u00f1adir un grupo"},  
    {"Create a Group with a group name", "A\u00f1adir un grupo - {0}"},   
    {"installation in progress", "Despliegue en proceso"},   
    {"Stop Title", "Detener despliegue actual"},   
    {"ActionHandler", "Manejador de acciones"},  
    {"Client Limitation Exceeded", "Se ha sobrepasado el l\u00edmite de clientes"},   
    {"Error in Configuration", "Problema en la configuraci\u00f3n"},   
    {"Loading", "Cargando"},   
    {"Delete Machines", "Suprimir sistemas"},  
    {"Delete Groups", "Suprimir grupos"},  
    {"FILE_NOT_FOUND", "No se encontr\u00f3 el archivo"},   
    {"Invalid Deployment Package Path Title","V\u00eda de acceso del paquete de despliegue no v\u00e1lida"},  
    {"invale serfile", "Archivo .SER no v\u00e1lido"},   
    {"Machine Details","Configuraci\u00f3n del sistema - {0}"},  
    {"Machine Software Config Title", "Asistente de despliegue - {0}"},  
    {"Machine Details without hostname","Configuraci\u00f3n del sistema"},  
    {"Group_Title", "Configuraci\u00f3n de grupos - {0}"},  
    {"Group_Title_No_Name", "Configuraci\u00f3n de grupo"},
    {"Brazilian_Portuguese", "portugu\u00e9s (Brasil)"},  
    {"Simplified_Chinese", "chino simplificado"},   
    {"Traditional_Chinese", "chino tradicional"},    
    {"Error", "Con errores"},  
    {"Success", "Sin errores"},  
    {"Error in host name", "Nombre de host"},   
    {"License Agreement", "{0} Acuerdo de licencia"},  
    {"Error Performing Action", "Error al realizar la acci\u00f3n"},  
    {"Add Computers to a Group","A\u00f1adir sistemas a un grupo - {0}"},   
    {"Add Software to a Group","A\u00f1adir software a un grupo - {0}"},   
    {"no software title", "No hay software para el grupo"},  
    {"Add Application", "A\u00f1adir software personalizado"},  
    {"Add Application with name", "A\u00f1adir software personalizado - {0}"},  
    {"Missing Add App Resources", "Faltan recursos de software personalizado"},  
    {"Deployer Title", "Asistente de Despliegue"},  
    {"Deployer Main Instruction Label", "<html>El asistente de despliegue le guiar\u00e1 a trav\u00e9s de la configuraci\u00f3n de cada tarea y luego desplegar\u00e1 la soluci\u00f3n.<BR><BR>Notas:<ul><li>Para configurar una tarea individual, efect\u00fae una doble pulsaci\u00f3n sobre la fila Tarea en la tabla.</li><li>Para desplegar una tarea individual, resalte dicha fila en la tabla, efect\u00fae una pulsaci\u00f3n con el bot\u00f3n secundario del rat\u00f3n sobre la fila Tarea y seleccione \"Desplegar tarea\".</li>"},  
    {"Deployer Main Instruction Label Deploy Column","<li>Si la columna Desplegar est\u00e1 seleccionada, la tarea est\u00e1 preparada para el despliegue; si no lo est\u00e1, la tarea no se desplegar\u00e1.</li></html>"},  
    {"Deployer Preferences Menu","~Preferencias..."},  
    {"Deployer Copy Menu","~Copiar"},  
    {"Deployer Copy All Menu", "Copiar t~odo"},  
    {"Deployer Configure Task Menu", "Configurar ~tarea"},  
    {"Deployer Deploy Menu","~Desplegar"},  
    {"Deployer Deployment Wizard Menu", "Asistente de ~Despliegue"},  
    {"Deployer Deploy Solution Menu","~Iniciar despliegue"},  
    {"Deployer Stop Deployment Menu", "Detener des~pliegue"}, 
    {"Deployer Deploy Task Menu","Desplegar ~tarea"},  
    {"Deployer Task Tool Tip","Para m\u00e1s opciones, efect\u00fae una pulsaci\u00f3n con el bot\u00f3n secundario del rat\u00f3n sobre una tarea"},  
    {"Deployer Deploy From Selected Task Menu","Iniciar despliegue desde tarea se~leccionada"},  
    {"Deployer File Recent Menu","~Reabrir"},  
    {"Deployer File Recent Clear","~Borrar lista"},  
    {"Deployer File Open","~Abrir..."},  
    {"Deployer Perform Task","Realizar tarea {0}"},  
    {"Deployer View Task","Ver tarea {0}"},  
    {"Deployer View Task Menu Item","Ver ~tarea"},  
    {"Deployer Perform Task Menu Item","Realizar ~tarea"},  
    {"View Menu","~Ver"},  
    {"Messages Menu Item","~Mensajes"},  
    {"Deployer Deploy Master Log Menu","Anotaciones m~aestras..."},  
    {"System Display Button", "Utilizar valores de visualizaci\u00f3n accesibles"},   
    {"Diagnostic Trace Title", "Opciones de rastreo de diagn\u00f3stico"},  
    {"Enable Support Trace", "Habilitar el rastreo de infraestructura de soporte"},   
    {"Enable SE Trace", "Habilitar el rastreo del asistente de despliegue"},   
    {"File Size", "Tama\u00f1o de archivo"},  
    {"Max File Size", "Tama\u00f1o m\u00e1ximo de archivo:"},   //$NON-NLS-2$
    {"MB", "MB"},   
    {"Trace Description", "La habilitaci\u00f3n de un rastreo de diagn\u00f3stico puede reducir significativamente el rendimiento del sistema.  Solicite el rastreo solo si es necesario para la resoluci\u00f3n de problemas.<br><br>Nota:  el rastreo se habilitar\u00e1 solo para esta sesi\u00f3n del asistente de despliegue."},  //$NON-NLS-2$
    {"File Name", "Nombre del archivo de anotaciones:"},  
    {"Enable Trace Confirmation", "El rendimiento del sistema se reducir\u00e1 significativamente durante la ejecuci\u00f3n del rastreo de diagn\u00f3stico."},  //$NON-NLS-2$
    {"Enable Trace Confirmation Title", "Confirmaci\u00f3n de Habilitar rastreo"},   
    {"Continue", "Continuar"},  
    {"Thread Name = ", "Nombre de hebra = "},  //$NON-NLS-2$
    {"Return Value = ", "Valor de retorno = "},  //$NON-NLS-2$
    {"Support Trace File", "Archivo de rastreo de infraestructura de soporte"},   
    {"Deployment wizard trace", "asistente de despliegue"},   
    {"Solution Enabler Trace File", "Archivo de rastreo del asistente de despliegue"},   
    {"Enable Se Trace Desc", "-{0} : Habilita el rastreo del asistente de despliegue"},   
    {"Enable Support Trace Desc", "-{0} : Habilita el rastreo de la infraestructura de soporte"},   
    {"Support Trace File Desc", "-{0} : Establece el archivo de rastreo de la infraestructura de soporte"},   
    {"Se Trace File Desc", "-{0} : Establece el archivo de rastreo del asistente de despliegue"},   
    {"Max Se Trace Size Desc", "-{0} : Establece el tama\u00f1o m\u00e1ximo del archivo de rastreo del asistente de despliegue"},   
    {"Max Support Trace Size Desc", "-{0} : Establece el tama\u00f1o m\u00e1ximo del archivo de rastreo de la infraestructura de soporte"},   
    {"Diagnostic Trace Desc", "Pulse Rastreo de diagn\u00f3stico para especificar el nivel de rastreo deseado y otras opciones de rastreo."},  
    {"Diagnostic Trace", "Rastreo de diagn\u00f3stico"},   
    {"Troubleshooting", "Resoluci\u00f3n de problemas"},  
    {"Display Settings", "Valores de visualizaci\u00f3n"},  
    {"Click system settings", "Pulse Valores de visualizaci\u00f3n del sistema para conmutar entre los valores predeterminados del asistente de despliegue y los valores de visualizaci\u00f3n del sistema."},  
    {"Arguments", "Argumentos:"},   
    {"Build ID", "ID de construcci\u00f3n:"},   
    {"JVM", "JVM:"},   
    {"Solution ID", "ID de soluci\u00f3n:"},   
    {"Save", "Guardar"},   
    {"Show Messages", "Mensajes >>"},   
    {"Hide Messages", "Mensajes <<"},   
    {"Deployer Path Description", "La v\u00eda de acceso del paquete de despliegue es la ubicaci\u00f3n donde est\u00e1n almacenados todos los archivos del paquete de despliegue."},   
    {"Deployer Packagae Path", "V\u00eda de acceso del paquete de despliegue"},   
    {"Deployer Preferences", "Preferencias de despliegue"},   
    {"Deployer Path", "V\u00eda de acceso"},   
    {"Deployer Com Ports", "Puertos de comunicaciones"},   
    {"Deployer Browse", "Examinar..."},   
    {"Deployer Status", "Estado de {0}"},  
    {"Deployer Messages", "Mensajes de {0}"},   
    {"Deployer Status Description", "Para ver los detalles de un mensaje, pulse el bot\u00f3n \"Ver detalles\" o pulse dos veces sobre el mensaje."},   
    {"Target Computer", "Destino"},   
    {"View Details", "Ver detalles"},   
    {"Close", "Cerrar"},   
    {"Summary", "Resumen de {0}"},   
    {"Configuration", "Configuraci\u00f3n de la tarea {0}"},   
    {"Deployer Configure Instruction Label", "<html>El siguiente resumen muestra el estado de cada uno de los elementos de configuraci\u00f3n listados en la secci\u00f3n de ventana de la izquierda.<ul><li>Para actualizar o cambiar un elemento de configuraci\u00f3n, pulse sobre dicho elemento en la secci\u00f3n de ventana de la izquierda.</li></ul></html>"},   
    {"Deployer Buttons Instruction Label", "<html>Pulse <b>Aceptar</b> para aplicar los cambios y cerrar esta ventana. Pulse <b>Aplicar</b> para aplicar los cambios sin cerrar esta ventana.</html>"},   
    {"Deployer Parameters","Par\u00e1metros de despliegue"},   
    {"Deployer Parameters Instruction Label", "<html>Esta secci\u00f3n contiene los par\u00e1metros de despliegue para cada  software o aplicaci\u00f3n que contenga la tarea actual.<br><ul><li>Para personalizar los par\u00e1metros de despliegue para un software o aplicaci\u00f3n espec\u00edficos, pulse dicho elemento en la secci\u00f3n izquierda.</li></ul></html>"},   
    {"Deployer Package","Paquete de despliegue"},   
    {"Deployer Package Instruction Label", "<html>Se requiere un paquete de despliegue para cada software o aplicaci\u00f3n que contenga la tarea actual.<ul><li>Para crear un paquete de despliegue para un software o aplicaci\u00f3n espec\u00edficos, pulse dicho elemento en la secci\u00f3n izquierda.</li></ul></html>"},    
    {"Deployer Hostname Not Set", "Hay que establecer uno o varios nombres de host destino"},   
    {"Deployer Parameters Not Configured", "Par\u00e1metros de despliegue no configurados para"},   
    {"Deployer Packages Not Created", "Paquetes de despliegue no creados para:"},   
    {"Hostname", "Nombre de host"},   
    {"Ready", "Preparado"},   
    {"Computer Target", "Sistema destino:"},   
    {"not ready", "No preparado"},   
    {"deployment packages", "Paquetes de despliegue"},   
    {"Deployer No Variables", "No hay ning\u00fan par\u00e1metro de despliegue que configurar para esta aplicaci\u00f3n."},   
    {"Deployer Package Build Panel", "Panel del paquete de despliegue {0}"},   
    {"Deployer Variable Configuration Panel", "Panel de configuraci\u00f3n de variable {0}"},   
    {"Deployer Task Config Tree", "\u00c1rbol de configuraci\u00f3n de tarea"},   
    {"Deployer All Software Configured", "Todo el software para esta tarea est\u00e1 configurado."},   
    {"Deployer Config Summary Panel", "Panel de resumen de la configuraci\u00f3n"},   
    {"Deployer Hostname Panel", "Panel de nombres de host"},   
    {"Task # - Task Description, Set Hostname for Targets", "<html><p align= center><font size = 3><b>Tarea {0} - {1}<BR>Establecer nombres de host para destinos</b></font></p><html>"},   
    {"Task # - Task Description", "<html><p align= center><font size = 3><b>Tarea {0} - {1}</b></font></p><html>"},   
    {"Target Hostnames", "Sistemas destino seleccionados:"},   
    {"Target Hostname", "Nombre de host destino:"},   
    {"New Target Hostnames", "Nombre de host destino nuevo"},   
    {"Deployer Hostname Panel OS Textfield", "Campo de texto sistema operativo"},   
    {"Deployer Hostname Panel OS Label", "NOTA: Esta tarea solo puede desplegarse en el siguiente sistema operativo"},   
    {"Deployer Hostname Instruction", "Teclee un nombre de host destino nuevo y pulse <b>A\u00f1adir</b>.<ul><li>Tambi\u00e9n puede elegir un nombre de host destino en una lista de nombres de host destino definidos con anterioridad, pulsando <b>A\u00f1adir de la lista</b>.</li></ul></html>"},   
    {"Deployer Single Hostname Instruction", "<html><b>Teclee el nombre de host destino para esta tarea.</b></html>"},   
    {"Deployer Hostname Label", "Nombre de host nuevo:"},   
    {"Deployer Add From List", "A\u00f1adir de la lista..."},   
    {"Deployer Hostname Title", "Nombre de m\u00e1quina destino no v\u00e1lido"},   
    {"Deployer Hostname List", "Lista de nombres de host"},   
    {"Deployer Possible Hostname List", "Lista de nombres de hosts posibles"},   
    {"Deployer Hostname Textfield", "Campo de texto de nombre de host"},   
    {"Deployer Available Hostname List", "Lista de nombres de hosts disponibles"},   
    {"Deployer Add From List Title", "A\u00f1adir de la lista"},   
    {"localhost this computer", "{0} (este sistema)"},   
    {"Deployer Create Package", "Crear paquete"},   
    {"Deployer Application Built", "Este paquete de despliegue ya est\u00e1 creado."},   
    {"Deployer Create Package Instruction", "Pulse \"Crear paquete\" para generar el paquete."},   
    {"Deployer Package Title", "<html><p align= center><font size = 3><b>Tarea {0} - Paquete de despliegue de {1}</b></font></p><html>"},   
    {"Deployer Task Application Combination", "Tarea {0} - {1}"},   
    {"Task # - Task Description, Configure application", "<html><p align= center><font size = 3><b>Tarea {0} - {1}<BR>Configurar {2}</b></font></p><html>"},   
    {"Deployer Deployment Wizard", "Asistente de Despliegue"},  
    {"Deployer Deploy Solution","Iniciar despliegue"},  
    {"Deployer Stop Deployment", "Detener despliegue"},   
    {"Deployer Deployable Task Table", "Tabla de tareas desplegables"},  
    {"Deployer Task Message Details","Detalles de mensajes de tareas"},  
    {"Deployer Completed Task","Tarea completada"},  
    {"Deployer deploy manual task title","Efectuar tarea manual"},  
    {"Deployer configure manual task title","Ver detalles de tarea manual"},  
    {"Manual task instructions","Instrucciones de tarea manual:"},  
    {"Manual task complete","\u00bfTarea manual completada?"},  
    {"Deployer Task Column", "Tarea"},   
    {"Deployer Select Install Column", "Desplegar"},   
    {"Deployer Ready Column", "Preparado para desplegar"},   
    {"Deployer Target Column", "Destino"},   
    {"Deployer Description Column", "Descripci\u00f3n"},   
    {"Deployer Status Column", "Estado"},  
    {"Deployer Completed Column", "Completada"},   
    {"Deployer Start From Task", "Iniciar despliegue desde tarea {0}"},   
    {"Deployer Configure Task", "Configurar tarea {0}"},   
    {"Deployer Deploy Task", "Desplegar tarea {0}"},   
    {"Deployer Wizard Title", "Asistente de Despliegue"},   
    {"Default Deployer Wizard Welcome Text Unspecified", "<html>El asistente de despliegue le ayudar\u00e1 a proporcionar la informaci\u00f3n necesaria para desplegar {0}.  El asistente de despliegue facilita la realizaci\u00f3n de las siguientes tareas: <ul><li>Seleccionar tareas que deben desplegarse</li><li>Especificar sistemas destino</li><li>Configurar par\u00e1metros de despliegue para las tareas</li><li>Revisar informaci\u00f3n de resumen de las tareas</li><ul>Para iniciar el asistente de despliegue, pulse <b>Siguiente</b>.</html>"},   
    {"Default Deployer Wizard Welcome Text Unspecified LocalHost Only", "<html>El asistente de despliegue le ayudar\u00e1 a proporcionar la informaci\u00f3n necesaria para desplegar {0}.  El asistente de despliegue le ayudar\u00e1 a hacer estas tareas: <ul><li>Seleccionar tareas para desplegar</li><li>Configurar par\u00e1metros de despliegue para las tareas</li><li>Revisar informaci\u00f3n de resumen de las tareas</li><ul>Para empezar el asistente de despliegue, pulse <b>Siguiente</b>.</html>"},
    {"Deployer Ready to Deploy", "Preparado para desplegar"},   
    {"Deployer Ready to Deploy Text", "<html>Ya est\u00e1 preparado para desplegar la soluci\u00f3n.  <ul><li>Pulse <b>Desplegar</b> para guardar todos los cambios y desplegar la soluci\u00f3n ahora. </li><li>Pulse <b>Aplicar</b> para guardar todos los cambios.</li><li>Pulse <b>Cancelar</b> para salir del asistente de despliegue sin desplegar la soluci\u00f3n.</li></ul>"},   
    {"Deployer Almost Ready to Deploy", "Guardar cambios"},   
    {"Deployer Almost Ready to Deploy Text", "Est\u00e1 casi preparado para el despliegue.  Pulse Siguiente para guardar los cambios y pasar al paso final"},   
    {"Deployer Not Ready", "No preparado para despliegue"},  
    {"Exit Without Save", "Salir del asistente de despliegue"},  
    {"Uninstall deployment wizard", "Desinstalar el asistente de despliegue"},
    {"Exit Without Save Text", "Pueden haberse efectuado cambios desde la \u00faltima operaci\u00f3n de guardar.  \u00bfDesea salir del asistente de despliegue sin guardar?"},   
    {"Tasks Selected By Deployment Wizard Title", "Tareas seleccionadas"},   
    {"Default Deployer Wizard Welcome Title", "Asistente de despliegue: Bienvenido al asistente de despliegue"},   
    {"Default Deployer Wizard Welcome Text", "<HTML>El asistente de despliegue le ayudar\u00e1 a proporcionar la informaci\u00f3n necesaria para desplegar una soluci\u00f3n.<br>El asistente de despliegue facilita la realizaci\u00f3n de las siguientes tareas: <ul><li>Seleccionar tareas que deben desplegarse</li><li>Especificar sistemas destino</li><li>Configurar par\u00e1metros de despliegue para las tareas</li><li>Revisar informaci\u00f3n de resumen de las tareas</li></ul>Para continuar con el asistente de despliegue, pulse <b>Archivo > Abrir</b> y seleccione una soluci\u00f3n para desplegarla. Una vez seleccionada una soluci\u00f3n, pulse <b>Siguiente</b>.</HTML>"},  
    {"Deployer Configuration", "Configuraci\u00f3n de {0}"},   
    {"install task no targets", "No se definieron destinos"},  
    {"deployabe not started", "No iniciado"},   
    {"deployable successful", "Despliegue satisfactorio"},   
    {"deployable failed", "Despliegue an\u00f3malo"},   
    {"deployable in progress", "Despliegue en proceso"},   
    {"targets defined", "{0} destinos definidos"},  
    {"deployable queued", "En cola"},   
    {"manual task", "Tarea manual"},  
    {"button1", "A\u00f1adir un grupo"},   
    {"button2", "A\u00f1adir sistemas a un grupo"},   
    {"button3", "A\u00f1adir software a un grupo"},   
    {"button4", "Iniciar despliegue para un grupo"},   
    {"button5", "Detener despliegue para un grupo"},   
    {"button6", "Iniciar despliegue para un sistema"},  
    {"tipButton1", "Seleccione para a\u00f1adir un nuevo grupo"},   
    {"tipButton2", "Seleccione para asociar los sistemas con el grupo seleccionado"},   
    {"tipButton3", "Seleccione para crear el paquete de despliegue y editar los par\u00e1metros de despliegue para productos de software"},   
    {"tipButton4", "Seleccione para empezar el despliegue en TODOS los sistemas del grupo"},   
    {"tipButton5", "Seleccione para empezar el despliegue en uno o m\u00e1s sistemas seleccionados"},   
    {"tipButton6", "Seleccione para terminar anormalmente el despliegue."},   
    {"tipButton23Disabled", "Seleccione un grupo para habilitar la tarea"},   
    {"tipButton4Disabled", "Seleccione un grupo preparado para el despliegue para habilitar la tarea"},   
    {"click to view contents", "Pulse con el bot\u00f3n derecho del rat\u00f3n para abrir un men\u00fa emergente."},   
    {"Task One", "<html><b>Tarea 1: Seleccione 'A\u00f1adir un grupo' en la barra de herramientas para empezar.</b></html>"},   
    {"Task Two", "<html><b>Tarea 2: Seleccione 'A\u00f1adir sistemas a un grupo' en la barra de herramientas para empezar.</b></html>"},   
    {"Task Three", "<html><b>Tarea 3: Seleccione 'A\u00f1adir software a un grupo' en la barra de herramientas para empezar.</b></html>"},   

    // Universal buttons
    {"< Back", "< Anterior"},   
    {"Next >", "Siguiente >"},   
    {"Help", "Ayuda"},   
    {"Finish", "Finalizar"},   
    {"Exit", "Salir"},   
    {"Confirm", "Confirmar"},   
    {"Cancel", "Cancelar"},   
    {"Ok", "Aceptar"},   
    {"Apply", "Aplicar"},   
    {"Yes", "S\u00ed"},   
    {"No", "No"},   
    {"Browse", "Examinar"},   
    {"AGREE", "Aceptar"},   
    {"DISAGREE", "Rechazar"},   
    {"PrintButton", "Imprimir"},   
    {"Created", "Creado"},   
    {"Not Created", "No creado"},   
    {"Not Configured", "No configurado"},   
    {"Add", "A\u00f1adir"},   
    {"Remove Application", "Eliminar"},   
    {"Edit Application", "Editar"},   
    {"List Machines", "Sistemas asociados con este grupo"},   
    {"List Software", "Software a\u00f1adido a este grupo"},   
    {"List Machine Software", "Editar par\u00e1metros de despliegue"},  
    {"List Messages", "Mensajes de despliegue para este grupo"},   
    {"Machine Information", "Propiedades"},   
    {"Messages from Computer", "Solo para este sistema"},   
    {"Exit Configuration","Mostrar mensajes al salir"},  
    {"Start Install", "Iniciar despliegue"},  
    {"Stop Install", "Detener despliegue"},   
    {"Properties","Propiedades"},   
    {"Duplicate","Duplicar"},   
    {"Delete","Suprimir"},   
    {"Select All","~Seleccionar todo"},  
    {"Clear All","B~orrar"},   
    {"Untitled", "Sin t\u00edtulo"},   
    {"FileMenu", "~Archivo"},   
    {"SaveMenu", "~Guardar"},   
    {"SaveAsMenu", "Guardar c~omo..."},   
    {"SettingsMenu", "~Preferencias"},   
    {"KeyManagerMenu", "~Gestor de contrase\u00f1as..."},   
    {"ExitMenu", "~Salir"},   
    {"CreateMenu", "A~\u00f1adir"},   
    {"Add Group Menu", "A\u00f1adir ~grupo"},   
    {"Add Computer to Group Menu", "A\u00f1adir sis~tema"},   
    {"Add Computer", "A\u00f1adir sistema"},   
    {"Add Application to Group Menu", "A\u00f1adir soft~ware"},   
    {"GroupMenu", "~Grupo"},   
    {"ComputerMenu", "Siste~ma"},   
    {"Install Menu", "~Iniciar despliegue"},   
    {"Stop Install Menu", "~Detener despliegue"},   
    {"Properties Menu", "~Propiedades"},   
    {"Duplicate Menu", "~Duplicar"},   
    {"Add Software","A\u00f1adir software"},   
    {"Add Group","A\u00f1adir grupo"},   
    {"Delete Menu", "~Suprimir"},   
    {"Select All Menu", "Seleccionar ~todo"},  
    {"Populate Message Table Menu", "Poblar tabla de mensajes"},   
    {"SoftwareMenu", "~Software"},   
    {"Build All Packages Menu", "Crear todos los ~paquetes de despliegue para el grupo"},   
    {"Build Package for Selected Software Menu","Crear paquete de despliegue para el software seleccionado"},  
    {"Remove all built packages for this group Menu", "Suprimir todos los paquetes de despliegue para el ~grupo"},   
    {"Remove built package for selected software Menu", "Suprimir paquete de despliegue para el software seleccionado"},   
    {"Delete all software Menu", "Supri~mir todo el software para el grupo"},   
    {"AddAppCategoryMenu", "Software personali~zado"},   
    {"Add Menu", "A~\u00f1adir"},   
    {"Remove Application Menu", "~Eliminar"},   
    {"Edit Application Menu", "~Editar"},   
    {"Variable Configuration Help", "Ayuda para la configuraci\u00f3n de variables"},  
    {"Build All Packages", "Crear todos los paquetes de despliegue para el grupo"},  
    {"Build Package for Selected Software", "Crear paquete de despliegue para el software seleccionado"},   
    {"Remove all built packages for this group", "Suprimir todos los paquetes de despliegue para el grupo"},  
    {"Remove built package for selected software", "Suprimir paquete de despliegue para el software seleccionado"},  
    {"Delete all software", "Suprimir todo el software para el grupo"},  
    {"Delete selected software", "Suprimir software seleccionado"},  
    {"Remove built package", "Suprimir paquete de despliegue"},   
    {"HelpMenu", "A~yuda"},  
    {"User's Guide Menu", "~Temas de la ayuda..."},   
    {"About Menu", "~Acerca de..."},   
    {"Network Builder", "Grupos"},   
    {"Machines", "Sistemas"},   
    {"Computer", "Sistema"},   
    {"Software", "Software"},   
    {"Configured", "Configurado"},   
    {"Parameters", "Par\u00e1metros"},  
    {"Built", "Paquete de despliegue"},  
    {"Messages", "Mensajes"},  
    {"Time/Date", "Fecha/Hora"},  
    {"Time", "Hora"},  
    {"Message", "Mensaje"},  
    {"Details", "Detalles"},   
    {"Remove", "Eliminar"},   
    {"Clear", "Eliminar todos los mensajes"},   
    {"Clear File", "Borrar archivo"},   
    {"No Software", "No hay software"},   
    {"Group Count", "{0} Grupo"},   
    {"Groups Count", "{0} Grupos"},   
    {"Machine Count", "{0} Sistema"},   
    {"Machines Count", "{0} Sistemas"},   
    {"Build", "Crear"},   
    {"Configure", "Configurar"},   
    {"Unbuild", "Suprimir paquete de despliegue"},   
    {"Save and add another", "Guardar y a\u00f1adir otro"},   
    {"Seek and add another", "Localizar sistemas"},   
    {"DriveButton", "Unidad:"},  
    {"DirectoryButton", "Directorio seleccionado:"},   
    {"VerifyPassword", "Verificar contrase\u00f1a:"},  
    {"Progress bar for Group", "Progreso para el grupo: {0}"},   
    {"Progress bar for Machine", "Progreso para el sistema: {0}"},   
    {"MP_Messages for Computer", "<html>Mensajes para el sistema <b>{0}</b></html>"},   
    {"Messages for Computer", "<html> Mensajes para el sistema {0}.</html>"},   
    {"Machine Host Name : ", "<html>Nombre de host: <b>*</b></html>"},   
    {"Machine ID : ", "<html>Etiqueta de icono:</html>"},   
    {"Label1", "<html>Sistema operativo: <b>*</b></html>"},   
    {"Label2", "<html>Idioma: <b>*</b></html>"},   
    {"Label3", "<html>Nombre de grupo: <b>*</b></html>"},   
    {"Label5", "<html>Descripci\u00f3n: </html>"},   
    {"Linux 2.0+", "Linux"},   
    {"SunOS 2.5+", "Solaris 2.5+"},   
    {"Windows 2000 5.0+", "Windows 2000"},   
    {"Windows 95 4.0+", "Windows 95",},   
    {"Windows 98 4.0+", "Windows 98",},   
    {"AIX 4.0+","AIX 4.0+"},   
    {"Windows NT 4.0+", "Windows NT"},   
    {"Windows XP 5.1+", "Windows XP"},   
    {"OS/2 4.52+", "OS/2"},  
    {"OS/400 5.1+", "OS/400"},  
    {"HP-UX 11.0+", "HP-UX"},  
    {"Power Linux 2.0+", "Linux on POWER"},   
    {"Windows", "Windows"},   
    {"Linux", "Linux"},   
    {"SunOS", "SunOS"},   
    {"AIX", "AIX"},   
    {"OS/400", "OS/400 (i5/OS)"},  //$NON-NLS-2$
    {"HP-UX", "HP-UX"},   
    {"LinuxOnPOWER", "Linux on POWER"},   

    // MachineSoftConfigWizard
    {"Step 1 of 1", "Paso 1 de 1"},   // One step machine software configuration 

    // AddMachineSoftDialog
    {"Step 1 of 2", "Paso 1 de 2"},   // Step 1 of 2 Add Machines to a Group
    {"Step 2 of 2", "Paso 2 de 2"},   // Step 2 of 2 Add Machines to a Group

    // AddMachineWizard
    {"Step 1 of 3", "Paso 1 de 3"},   // Step 1 of 3 Add a Machine
    {"Step 2 of 3", "Paso 2 de 3"},   // Step 2 of 3 Add a Machine
    {"Step 3 of 3", "Paso 3 de 3"},   // Step 3 of 3 Add a Machine

    // AddAppWizard
    {"Step 1 of 5", "Paso 1 de 5"},   // Step 1 of 5 Add Custom App to Group Wizard
    {"Step 2 of 5", "Paso 2 de 5"},   // Step 2 of 5 Add Custom App to Group Wizard
    {"Step 3 of 5", "Paso 3 de 5"},   // Step 3 of 5 Add Custom App to Group Wizard
    {"Step 4 of 5", "Paso 4 de 5"},   // Step 4 of 5 Add Custom App to Group Wizard
    {"Step 5 of 5", "Paso 5 de 5"},   // Step 5 of 5 Add Custom App to Group Wizard

    // SocketTable
    {"FindInstruction", "Seleccione cualquiera de los siguientes sistemas para a\u00f1adirlo a este grupo mediante la marca de selecci\u00f3n que aparece al lado del nombre del sistema. Despu\u00e9s de haber hecho todas sus selecciones, pulse <b>Finalizar</b> para continuar."},   
    {"TopNode", "Sistemas detectados por Auto Discovery"},   

    // License Dialog
    {"Copyright warning", "<html>Debe leer y aceptar los t\u00e9rminos de esta nota de copyright antes de continuar con el despliegue.</html>"},   

    // CDPromptDialog
    {"Default Prompt", "Especifique la v\u00eda de acceso de la imagen de software para este producto (por ejemplo, la unidad de CD-ROM o el punto de montaje)."},   
    {"TradeMark", "(c)Copyright, IBM Corporation, 1999,2001.  Reservados todos los derechos. AIX e IBM son marcas registradas de IBM Corporation en Estados Unidos. Linux es una marca registrada de Linus Torvalds. Microsoft, Windows, Windows NT y Active Desktop son marcas registradas de Microsoft Corporation. Java y Solaris son marcas registradas de Sun Microsystems, Incorporated. Otros nombres de empresas, productos y servicios pueden ser marcas registradas de terceros."},  //$NON-NLS-2$
    
    // Group Tip Dialog
    {"Continue and Add Computers to the Group", "Continuar y a\u00f1adir sistemas a este grupo"},   
    {"Continue and Add Applications to the Group", "Continuar y a\u00f1adir software a este grupo"},   
    {"Install Software Now", "Desplegar software ahora"},   
    {"Group Continue Tip", "<html>Tambi\u00e9n puede a\u00f1adir grupos seleccionando un grupo, pulsando el bot\u00f3n derecho del rat\u00f3n y seleccionando <b>Duplicar</b> en el men\u00fa emergente. Los grupos duplicados tienen los mismos sistemas que el grupo original.</html>"},   
    {"Machine Continue Tip", "<html>Tambi\u00e9n puede a\u00f1adir sistemas seleccionando un sistema, pulsando el bot\u00f3n derecho del rat\u00f3n y seleccionando <b>Duplicar</b> en el men\u00fa emergente.</html>"},   

    // Finish Build Tip Dialog
    {"Finish msg 1", "<html>Est\u00e1 preparado para el despliegue. \u00bfDesea desplegar el software seleccionado en este grupo ahora?</html>"},   
    {"Finish msg 2", "<html>Puede desplegar el software seleccionado en un subconjunto de los sistemas del grupo.</html>"},   
    {"Finish msg 2a", "<html>Seleccione los sistemas deseados en la pesta\u00f1a <b>Sistemas</b> del panel inferior y, a continuaci\u00f3n, seleccione la Tarea 4 <b>Iniciar despliegue para un sistema</b>.</html>"},   
    {"Finish msg 3", "<html>Todav\u00eda no est\u00e1 preparado para desplegar el software. Es necesario que lleve a cabo una o las dos acciones siguientes:<BR><BR>1. Pulse <b>Anterior</b> para terminar de a\u00f1adir, crear paquetes de despliegue o editar los par\u00e1metros de despliegue para todo el software para este grupo.<BR><BR>2. Pulse <b>Finalizar</b> y, a continuaci\u00f3n, a\u00f1ada uno o m\u00e1s sistemas a este grupo."},   
    {"Finish msg 4", "<html>Tambi\u00e9n puede realizar estas tareas de software m\u00e1s adelante desde la pesta\u00f1a <b>Software</b> del panel inferior de la ventana principal.</html>"},   

    // Machine Dialogs
    {"Enter Machine Details Wizard", "<html>Para a\u00f1adir un sistema, escriba el nombre de red del sistema o la direcci\u00f3n IP; a continuaci\u00f3n, pulse <b>Guardar y a\u00f1adir otro</b> o pulse <b>Siguiente</b> para a\u00f1adir el \u00faltimo sistema.</html>"},   
    {"Enter Machine Details NonWizard", "<html>Para a\u00f1adir un sistema, escriba el nombre de red del sistema o la direcci\u00f3n IP; a continuaci\u00f3n, pulse <b>Guardar y a\u00f1adir otro</b> o pulse <b>Finalizar</b> para a\u00f1adir el \u00faltimo sistema.</html>"},   
    {"Edit Machine Properties", "<html>Edite las propiedades del sistema. </html>"},   

    // Group Dialog
    {"Fill in Group Information", "<html>Para a\u00f1adir un grupo, entre la siguiente informaci\u00f3n y pulse <b>Siguiente</b>.</html>"},   
    {"Edit Group Properties", "<html>Edite las propiedades de un grupo. Una vez creado el grupo, no se puede cambiar el sistema operativo ni el idioma.</html>"},   

    // Exit Dialog
    {"Exit Summary", "<html>Seleccione los indicadores de mensajes que deben mostrarse al salir del asistente de despliegue.</html></br>"},   
    {"Normal Exit", "Solicitar confirmaci\u00f3n si se van a perder datos muy importantes"},   
    {"Install Exit", "Solicitar confirmaci\u00f3n si hay un despliegue en proceso"},   

    // Audio Dialog
    {"Audio Summary", "<html>Puede desactivar los sonidos emitidos por el asistente de despliegue.</html>"},   
    {"Audio Info", "Reproducir sonidos"},   
    {"Audio", "Sonido"},   
    
    // Network Dialog
    {"Network Settings Description", "<html>Configure las siguientes preferencias de red: </html>"},   
    {"Network", "Red"},   
    {"Max Targets Value", "25"},   
    {"Max Connections Value", "5"},   
    {"Max Targets Description", "<html>Seleccione el n\u00famero m\u00e1ximo de sistemas destino que pueden estar activos simult\u00e1neamente.</html>"},   
    {"Max Connections Description", "<html>Seleccione el n\u00famero m\u00e1ximo de conexiones remotas de servidor intermedio que pueden estar activas simult\u00e1neamente.</html>"},   

    // Webserver Dialog
    {"Webserver","V\u00eda de acceso del paquete de despliegue"},   
    {"Webserver Settings Description", "<html>La v\u00eda de acceso del paquete de despliegue es la ubicaci\u00f3n donde se crea un paquete de despliegue.</html>"},   
    {"Directory Label", "Directorio"},   
    {"Drive Label", "Unidades"},   

    // Port Dialog
    {"Port Configuration Description", "Seleccione los puertos de datos y comunicaciones que debe utilizar el asistente de despliegue.  Si selecciona el puerto 0 como puerto de comunicaciones o de datos, se seleccionar\u00e1 autom\u00e1ticamente un puerto abierto."},   
    {"Port Configuration Prompt", "N\u00famero de puerto de datos"},   
    {"Port Configuration", "Puertos"},   
    {"Port", "Puerto de datos"},   
    {"Com Port", "Puerto de comunicaciones"},   
    {"Communication Port Prompt", "N\u00famero de puerto de comunicaciones"},   
    {"Maximum Data Connections", "M\u00e1ximo de conexiones de datos"},   
    {"Maximum Communication Connections", "M\u00e1ximo de conexiones de comunicaciones"},   

    // Autosave
    {"Autosave Tab Label", "Guardar opciones de configuraci\u00f3n de despliegue"},   
    {"Autosave Field Label", "Frecuencia de guardado autom\u00e1tico (en minutos)"},   
    {"Autosave Description", "<html>La frecuencia de guardado autom\u00e1tico especifica cada cu\u00e1nto se efect\u00faa una copia de seguridad del archivo de configuraci\u00f3n de despliegue.</html>"},   

    // topPanel ToolTips
    {"Sound", "Sonido despu\u00e9s de despliegues y creaci\u00f3n de paquetes de despliegue"},   
    {"Build Images Path", "Ubicaci\u00f3n de los paquetes de despliegue"},   
    {"Data Port", "Configuraciones de los puertos de datos y comunicaciones"},   
    {"Autosave Tooltip", "Configuraci\u00f3n de guardado autom\u00e1tico"},   

    // ApplicationPropertiesDialog
    {"Software Properties", "Propiedades del software"},   
    {"Information", "Informaci\u00f3n"},   
    {"Field Help", "Ayuda de campo"},   
    {"License", "Licencia"},   
    {"Name", "<html>Nombre:</html>"},   
    {"Vendor", "<html>Nombre de proveedor:</html>"},   
    {"Operating System", "<html>Sistema operativo:</html>"}, 
    {"InstalledSize", "<html>Tama\u00f1o:</html>"},   
    {"Help2", "<html>Ayuda:</html>"},   
    {"Kilobytes", "KB"},   
    {"Megabytes", "{0} MB"},   

    // Software Selection Dialog
    {"Software Selection Tree", "<html>Seleccione el software que desea desplegar en este grupo de sistemas y pulse <b>Siguiente</b> para continuar.  Utilice la secci\u00f3n <b>Trabajar con software personalizado</b> para a\u00f1adir software a la lista de software. </html>"},   
    {"Software Selection TreeTK", "<html>Seleccione el software que desea desplegar en este grupo de sistemas y pulse <b>Siguiente</b> para continuar.</html>"},   
    
    // Software Table Config Dialog
    {"Software Table Title", "<html>Para poder desplegar software, primero debe editar los par\u00e1metros de despliegue y crear paquetes de despliegue. Seleccione un software y pulse <b>Crear</b> o <b>Configurar</b>. Pulse <b>Siguiente</b> para continuar.</html>"},   
    {"Software Customize Title", "<html>Puede editar los par\u00e1metros de despliegue para este sistema espec\u00edfico. Seleccione el software abajo y pulse <b>Configurar</b>. Esto alterar\u00e1 temporalmente los par\u00e1metros de despliegue del grupo solo para este sistema.</html>"},   
    
    // AddRemoveAppDialog AddRemoveAppEditDialog AddRemoveApp* other classes.
    {"AddAppCategory", "Software personalizado"},   
    {"Remove Applications", "Eliminar software"},   
    {"Edit Applications", "Editar software"},   
    {"Application", "Software"},   
    {"Delete Applications", "Suprimir software" },   
    {"Remove Description", "<html>Seleccione el software que desea eliminar.</html>"},   
    {"Edit Description", "<html>Seleccione el software que desea editar."},   
    {"Edit Description2",
            "<br><b>Nota:</b> Al editar software, dicho software se deseleccionar\u00e1 de todos los grupos.</html>"},   
    {"AddAppStep1", "<html>Para a\u00f1adir software a la lista de software, rellene los siguientes campos y pulse <b>Siguiente</b> para continuar. Pulse <b>Ayuda</b> para obtener informaci\u00f3n sobre cada campo.</html>"},   
    {"AddAppStep2", "<html>Especifique la siguiente informaci\u00f3n opcional y pulse <b>Siguiente</b> para continuar."},   
    {"AddAppStep3", "<html>Especifique la siguiente informaci\u00f3n y pulse <b>Siguiente</b> para continuar."},   
    {"AddAppStep4", "<html>Especifique la siguiente informaci\u00f3n y pulse <b>Siguiente</b> para continuar."},   
    {"AddAppStep4b", "<html>Pulse <b>Ayuda</b> para obtener detalles sobre la notaci\u00f3n exclusiva que se necesita en el campo Par\u00e1metros del mandato.</html>"},   
    {"AddAppStep5", "<html>Especifique c\u00f3mo este software notificar\u00e1 al programa de instalaci\u00f3n si la instalaci\u00f3n ha sido satisfactoria o no, y luego pulse <b>Finalizar</b>."},   //$NON-NLS-2$
    {"Remove App", "<html>\u00bfSeguro que desea eliminar el software seleccionado?</html>"},   
    {"Application Name", "<html>Nombre del software: <b>*</b></html>" },  
    {"Application OS", "<html>Sistema operativo:</html>" },  
    {"Application Language", "<html>Idioma: </html>" },   
    {"Application Description", "<html>Descripci\u00f3n: </html>" },  
    {"Application Vendor", "<html>Nombre de proveedor: </html>" },  
    {"Application Version", "<html>N\u00famero de versi\u00f3n: </html>" },  
    {"Application InstallSize", "<html>Tama\u00f1o (KB): </html>" },   
    {"Application Categories", "Categor\u00edas: " },   
    {"Application Root", "<html>Directorio ra\u00edz: <b>*</b></html>" },  
    {"Application Jar", "<html>Nombre de archivo del paquete de despliegue: <b>*</b></html>" },  
    {"Application Prompt", "<html>Serie de caracteres de solicitud de paquete de despliegue: <b>*</b></html>" },  
    {"Application Command", "<html>Nombre del mandato: <b>*</b></html>" },  
    {"Application Arguments", "<html>Par\u00e1metros del mandato: <b>*</b></html>" },  
    {"Application ResponseFile", "<html>Archivo de respuestas: </html>" },  
    {"Response Method", "<html>M\u00e9todo de respuesta: <b>*</b></html>" },  
    {"Application LogFile", "<html>Nombre del archivo de anotaciones: </html>" },   
    {"Application LogSuccess", "Clave de realizaci\u00f3n sin errores: "},   
    {"Application LogFailure", "Clave de realizaci\u00f3n con errores: "},   
    {"Application LogFile_RA", "<html>Nombre del archivo de anotaciones: <b>*</b></html>" },  
    {"Application LogSuccess_RA", "<html>Clave de realizaci\u00f3n sin errores: <b>*</b></html>" },  
    {"Application LogFailure_RA", "<html>Clave de realizaci\u00f3n con errores: <b>*</b></html>" },  
    {"Command Checkbox", "Nombre del mandato encontrado en la V\u00cdA DE ACCESO"},   
    
    // Machine Sort Dialog	    
    {"Target", "Sistema destino: "},   
    {"OS", "Sistema operativo: "},   
    {"Test Connections", "Probar conexiones" },	   

    // Message Table and associated strings
    {"Deployer Message Table Deployment Message", "Mensajes de despliegue: "},    
    {"Deployer Message Table Detailed Message", "Mensajes detallados" },    
    {"Deployer Message Table Master Log", "Anotaciones maestras" },    
    {"Deployer Message Table Success", "Desplegado satisfactoriamente:"},   
    {"Deployer Message Table Warning", "Despliegue completado con avisos: {0}"},   
    {"incompatibleAgentForTask","Se necesita una versi\u00f3n {0} o posterior de IBM Installation Agent para instalar {1}."}, //$NON-NLS-2$   
    {"Deployer Message Table Success", "Desplegado satisfactoriamente: {0}"},   
    {"Deployer Message Table Fail", "No se ha podido desplegar: {0}"},   
    {"Deployer Message Table Wait", "En espera de despliegue: {0}"},   
    {"Deployer Message Table Deploying", "Desplegando: {0}"},   
    {"Deployer Message Table Deployment not started", "Despliegue no iniciado: {0}"},   
    {"Deployment Package Build Cancelled", "Proceso de despliegue cancelado: {0}"},   
    {"Deployer Message Table Manual task not started", "Tarea no iniciada: {0}"},  
    {"Deployer Message Table In Progress", "en proceso"},  
    
    // Wizard Related Fields
    {"Summary", "Resumen"},   
    {"Status", "Estado"},   
    {"Select Tasks", "Seleccionar tareas"},   
    {"Welcome", "Bienvenido"},   
    {"Specify Target Computer", "Especificar destinos" },   
    {"Configure Parameters", "Configurar par\u00e1metros" },   
    {"Wizard Title Bar", "{0} - {1}"},   
    {"Deployment Status", "Estado de despliegue"},   
    {"Deployment Status Description", "El estado de despliegue de todas las tareas que ha seleccionado desplegar aparece en la tabla de mensajes de despliegue."},   
    {"Deployment Total Time Remaining", "Estimaci\u00f3n de tiempo total restante: "},   
    {"Deploy All", "Desplegar todo"},   
    {"Summary Panel", "Panel de resumen"},   
    {"Summary Description", "En el resumen aparece una lista de todas las tareas que ha seleccionado."},   
    {"Estimated time", "Tiempo estimado para desplegar todas las tareas:"},   
    {"Deployment Summary Instructions", "<html>Para desplegar todas las tareas que aparecen en el resumen, pulse <b>Desplegar todo</b>. Para desplegar una tarea espec\u00edfica, pulse <b>Desplegar tarea</b>.</html>"},  
    {"Deployment Summary Instructions With Disabled Individual Deployment", "<html>Para desplegar todas las tareas que aparecen en el resumen, pulse <b>Desplegar todo</b>.</html>"},   

    // Enter Hostnames Wizard
    {"No user programs title", "Faltan programas de usuario"},   
    {"No user programs text", "El despliegue no puede continuar.<br>Los programas de usuario para {0} no se encuentran en {1}. <br>Por favor, pulse la ayuda para obtener ayudar adicional."},   //$NON-NLS-2$
    {"No hostnames entered", "- No hay destinos anteriores -"},   
    {"Add >", "A\u00f1adir >"},   
    {"< Delete", "< Eliminar"},   
    {"Delete target", "Suprimir destino"},   
    {"Enter hostnames", "Especificar sistemas destino - {0}"},   
    {"Enter hostames description", "Proporcione el nombre de host o la direcci\u00f3n IP de cada m\u00e1quina destino en la que desea desplegar {0}."},   
    {"Enter single hostnames description", "Proporcione el nombre de host o la direcci\u00f3n IP de la m\u00e1quina destino en la que desea desplegar {0}."},   
    {"Enter hostnames instructions", "<html><FONT FACE=\"Arial Narrow\" SIZE=\"3\">Todos los sistemas destino seleccionados deben ejecutar el sistema operativo <b>{0}</b>.<BR><BR>IBM Installation Agent debe estar en ejecuci\u00f3n en todos los sistemas destino seleccionados, excepto en localhost.<BR><BR> Puede pulsar en Probar conexiones para ver si los sistemas destino especificados cumplen las condiciones necesarias para el despliegue.</font></html>"},   //$NON-NLS-2$ 

    // Configure Parameters Wizard
    {"Typical", "T\u00edpica"},  //$NON-NLS-2$
    {"Advanced", "Avanzada"},  //$NON-NLS-2$
    {"Configure Parameters Title", "Configurar par\u00e1metros - {0}"},   
    {"Configure Parameters Description", "Suministre informaci\u00f3n de configuraci\u00f3n para {0}. Los par\u00e1metros obligatorios est\u00e1n marcados con un asterisco."},   

    // Select Tasks Wizard
    {"Select Tasks Title", "Seleccionar tareas"},   
    {"taskGroupSelectionPrompt", "Seleccione los grupos de tareas que desee desplegar."},   

    // WCF Parameters
    {"WCF Task: ", "Tarea: "},   
    {"WCF Manual Task: ", "Tarea manual: "},   
    {"WCF Description: ", "Descripci\u00f3n: "},   //$NON-NLS-2$
    {"WCF Hostnames: ", "Nombres de host: "},   //$NON-NLS-2$
    {"WCF Previous: ", "Despliegue anterior: "},   //$NON-NLS-2$
    {"WCF Previous Unattempted", "No intentado"},  //$NON-NLS-2$
    {"WCF Previous Success", "Satisfactorio"},   //$NON-NLS-2$
    {"WCF Previous Failed", "An\u00f3malo"},   //$NON-NLS-2$
    {"WCF Deploy Task", "Desplegar tarea"},   //$NON-NLS-2$
    {"WCF Estimated Time", "Tiempo estimado para desplegar la tarea"},   //$NON-NLS-2$
    {"WCF Perform Task", "Realizar tarea"},   //$NON-NLS-2$
    {"no tasks selected summary panel", "No se ha seleccionado ninguna tarea."},   //$NON-NLS-2$

    {"Invalid Parameter Title", "Par\u00e1metros no v\u00e1lidos" },   
    {"Advanced Options Tooltip", "Estas son opciones avanzadas.  No son necesarias en la mayor\u00eda de despliegues." },   
    {"TaskName:AppName", "Nombre de tarea" },   
    {"Valid Information Link", "Pulse aqu\u00ed para visualizar las normas de validaci\u00f3n de esta variable."},   
    {"Valid Information Title", "Normas de validaci\u00f3n de {0}"},   
    {"Valid Information Required", "La variable debe contener un valor." },   
    {"Valid Information Min Value", "La variable debe contener {0} caracteres como m\u00ednimo."},   
    {"Valid Information Max Value", "La variable no puede contener m\u00e1s de {0} caracteres."},   
    {"Valid Information Passwords must match", "Ambos campos de contrase\u00f1a debe coincidir."},   
    {"Valid Information Valid Prefixes", "La variable debe empezar por uno de los siguientes prefijos: {0}."},   
    {"Valid Information Invalid Prefixes", "La variable no debe empezar por ninguno de los siguientes prefijos: {0}."},   
    {"Valid Information Required Prefix", "El prefijo {0} es necesario."},   
    {"Valid Information Valid Suffixes", "La variable debe acabar en uno de los siguientes sufijos: {0}."},   
    {"Valid Information Invalid Suffixes", "La variable no debe acabar en ninguno de los siguientes sufijos: {0}."},   
    {"Valid Information Required Suffix", "El sufijo {0} es necesario."},   
    {"Valid Information Valid Substrings", "La variable debe contener una de las siguientes subseries: {0}."},   
    {"Valid Information Invalid Substrings", "La variable no debe contener ninguna de las siguientes subseries: {0}."},   
    {"Valid Information Required Substring", "La subserie {0} es necesaria."},   
    {"Valid Information Invalid Characters", "La variable no debe contener ninguno de los siguientes caracteres: {0}" },   
    {"Valid Information Valid Characters", "La variable solo puede contener caracteres de la siguiente lista: {0}" },   
    {"Valid Information Range of values", "El rango v\u00e1lido de esta variable es de {0} a {1}."},   
    {"Valid Information Valid Values", "Los valores v\u00e1lidos para esta variable son {0}."},   
    {"Valid Information Invalid Values", "Los valores no v\u00e1lidos para esta variable son {0}."},   
    
    // KeyMaker Wizard
    {"KeyMakerHeader", "<html><p>La contrase\u00f1a protege y autentica todas las peticiones de despliegue.<br><br>Teclee una contrase\u00f1a de seguridad para proteger la comunicaci\u00f3n entre el asistente de despliegue e IBM Installation Agent en la m\u00e1quina destino.</p></html>"},   
    {"KeyMakerLabel1", "<html><b>*</b>Teclear contrase\u00f1a: </html>"},   
    {"KeyMakerLabel2", "<html><b>*</b>Verificar contrase\u00f1a: </html>"},   
    {"KeyMakerHelp", "Para obtener m\u00e1s informaci\u00f3n acerca de la autenticaci\u00f3n y seguridad del despliegue, consulte la documentaci\u00f3n del producto."},   
    
    // baseBuilder invocation options
    {"baseBuilder options", "-logFileName: nombre del archivo de anotaciones de salida"},  //$NON-NLS-2$
    
    // beanBuilder invocation options
    {"beanBuilder options", "-softwareImagePath directorio: especifica la ubicaci\u00f3n de la v\u00eda de acceso de la imagen de software"},  //$NON-NLS-2$
    
    // common strings
    {"Log File", "Archivo de anotaciones"},   
    {"Return Code", "C\u00f3digo de retorno"},  
    {"NoResource","No se han cargado los recursos."},   
    {"NoneString", "(ninguno)"},   
    {"No Messages", "No hay mensajes."},   
    {"No Software Configured", "No hay software configurado."},   
    {"Check and never ask", "No volver a mostrar esta ventana."},   
    {"Load", "Cargando informaci\u00f3n de la soluci\u00f3n..."},   
    {"Delete Machines Question", "\u00bfSeguro que desea suprimir los sistemas seleccionados?"},   
    {"Delete Groups Question", "\u00bfSeguro que desea suprimir los grupos seleccionados?"},   
    {"Delete Selected", "\u00bfSeguro que desea suprimir el software seleccionado?"},    
    {"UnBuild All", "\u00bfSeguro que desea suprimir los paquetes de despliegue para todo el software?"},   
    {"Delete All", "\u00bfSeguro que desea suprimir todo el software?"},   
    {"Remove message", "\u00bfSeguro que desea eliminar este mensaje?"},    
    {"Clear messages", "\u00bfSeguro que desea eliminar todos los mensajes?"},     
    {"Confirm Clear", "\u00bfEst\u00e1 seguro de que desea borrar el contenido del archivo de anotaciones? Esta operaci\u00f3n no puede deshacerse."},  //$NON-NLS-2$
    {"UnBuild Selected", "\u00bfSeguro que desea suprimir el paquete de despliegue para el software seleccionado?"},  
    // message to put up when they build a package
    {"Generate package msg", "<html>Se est\u00e1 generando el paquete. Pulse <b>Cancelar</b> para detener la creaci\u00f3n de este paquete de despliegue.</html>"},  //$NON-NLS-2$
    {"No log file associated with this message", "No hay ning\u00fan archivo de anotaciones asociado con este mensaje."},  //$NON-NLS-2$
    
  // Selection (Capabilities and Prerequisites) prompts
    {"suite_hard_capability_prompt", "<html>Para el programa que ha seleccionado, hay que desplegar uno de los siguientes elementos en las m\u00e1quinas destino.  Seleccione un elemento de la lista y pulse <b>Aceptar</b> para continuar.</html>"},   
    {"suite_soft_capability_prompt", "<html>Para el programa que ha seleccionado, hay que desplegar uno de los siguientes elementos en las m\u00e1quinas destino.  Si alguno de estos elementos ya est\u00e1 instalado y no desea desplegar otro, pulse <b>Aceptar</b> para continuar sin seleccionar nada en la lista.  En caso contrario, seleccione un elemento de la lista y pulse <b>Aceptar</b> para continuar.</html>"},   
    {"suite_hard_prerequisite_prompt", "Los productos siguientes tambi\u00e9n se seleccionar\u00e1n para el despliegue; son necesarios para el producto que seleccion\u00f3 para desplegar:"},   
    {"suite_soft_prerequisite_prompt", "Los productos siguientes son necesarios para el producto que seleccion\u00f3 para desplegar.  Seleccione aquellos que no est\u00e1n instalados actualmente en las m\u00e1quinas destino y pulse <b>Aceptar</b> para continuar."},  
    {"suite_selection_conflict_prompt", "Los productos siguientes est\u00e1n en conflicto con el producto que seleccion\u00f3 y no se seleccionar\u00e1n para el despliegue:"},   
    {"suite_missing_prerequisite_prompt", "Tambi\u00e9n se seleccionar\u00e1 para el despliegue el siguiente software prerrequisito:"},   
    {"suite_deselect_dependents_prompt", "El software siguiente requiere el software deseleccionado; tambi\u00e9n se deseleccionar\u00e1:"},   //$NON-NLS-2$
    {"suite_requires_capability_prompt", "El software seleccionado requiere alg\u00fan software del siguiente:"},   
    {"suite_remove_dependents_prompt", "El software siguiente requiere el software que seleccion\u00f3 para eliminar; tambi\u00e9n se eliminar\u00e1:"},   
    
    // Product Description Dialog
    {"DefaultProductDescription", "Proporcione la siguiente informaci\u00f3n.  Pulse Informaci\u00f3n para obtener detalles adicionales sobre los campos."},   
    
    // accessibility text strings
    {"acc1", "Gr\u00e1fico de asistente por omisi\u00f3n"},   
    {"acc2", "Flecha por omisi\u00f3n"},   
    {"acc3", "Creando animaci\u00f3n de paquete de despliegue"},             //$NON-NLS-2$
    {"acc4", "Creando un paquete de despliegue desde disco"},             //$NON-NLS-2$
    {"acc5", "Tabla de software"},   
    {"acc6", "Contenedor de tabla de software"},   
    {"acc7", "Barra de estado de creaci\u00f3n de paquete de despliegue"},   
    {"acc8", "Paso 3 A\u00f1adir software a un grupo"},   
    {"acc9", "Icono de software"},  
    {"acc10", "Paso 1 A\u00f1adir un grupo"},   
    {"acc11", "Paso 2 A\u00f1adir sistemas a un grupo" },   
    {"acc12", "Icono de sugerencia"},   
    {"acc13", "Sugerencia"},   
    {"acc14", "Sin errores"},   
    {"acc15", "Con errores"},   
    {"acc34", "Informaci\u00f3n"},   
    {"acc35", "Aviso"},     
    {"acc16", "Tabla de mensajes"},   
    {"acc17", "Contenedor de tabla de mensajes"},   
    {"acc32", "El panel superior contiene grupos"}, 
    {"acc33", "Pesta\u00f1a Sistemas del panel inferior"}, 
    {"acc18", "Gr\u00e1fico de informaci\u00f3n del producto"}, 
    {"acc19", "Gr\u00e1fico de informaci\u00f3n del producto {0}" },  
    {"acc20", "Grupo {0}"},   
    {"acc21", "El grupo {0} est\u00e1 seleccionado"},   
    {"acc22", "Despliegue en proceso para el grupo {0}"},   
    {"acc23", "Despliegue en proceso para el grupo {0} seleccionado"},   
    {"acc24", "Despliegue an\u00f3malo para el grupo {0}"},   
    {"acc25", "Despliegue an\u00f3malo para el grupo {0} seleccionado"},    
    {"acc26", "Sistema {0}"},   
    {"acc27", "El sistema {0} est\u00e1 seleccionado"},   
    {"acc28", "Despliegue en proceso para el sistema {0}"},   
    {"acc29", "Despliegue en proceso para el sistema {0} seleccionado"},   
    {"acc30", "Despliegue an\u00f3malo para el sistema {0}"},   
    {"acc31", "Despliegue an\u00f3malo para el sistema {0} seleccionado"}, 
    
    
    // Help file strings for different panels.
    {"GettingStartedTitle", "Gu\u00eda de iniciaci\u00f3n"},
    {"SuiteOverviewTitle", "Visi\u00f3n general de la suite"},
    {"OverviewTitle", "Visi\u00f3n general"},
    {"ReleaseNotesTitle", "Notas del release"},
    {"WelcomeTitle", "Bienvenido"},
    {"CreatingSolutionsTitle", "Creaci\u00f3n de soluciones"},
    {"Loading document", "Cargando documento..."},
    {"LicenseTitle", "Acuerdo de licencia"},
    {"LogTitle", "Anotaciones de IBM Installation Agent"},
    {"Select", "~Seleccionar"},
    
    // Dcf and Import strings 
    {"Deployment Package Build Progress Title", "Preparando archivos para el despliegue"},
    {"Deployment Package Build Progress Msg", "Se est\u00e1n preparando archivos para el despliegue. Paso {0} de {1} ..."},
    {"Deployment Packages", "Paquetes de despliegue"},
    {"Deployment Packages Msg", "Se requiere m\u00e1s informaci\u00f3n antes de empezar con el despliegue.  Se le pedir\u00e1 que proporcione la ubicaci\u00f3n de los recursos necesarios y se le avisar\u00e1 cuando todos los recursos est\u00e9n especificados."},
    {"Path Prompt Panel Title For Solution Launcher Mode",  "Cambiar ubicaci\u00f3n"},
    {"Path Prompt Panel Title For OEM Mode",  "Especificar ubicaci\u00f3n"},
    {"Path Prompt Panel Msg", "Busque la ubicaci\u00f3n de {0}. El archivo {0} es un archivo necesario para la tarea {1}. Pulse Ayuda para obtener m\u00e1s informaci\u00f3n."},
    {"Path Prompt Panel Part Msg",  "Especifique el directorio para el componente {0} de {1} para el archivo de paquetes de despliegue {2}."},
    {"Deployment Packages Complete", "Ha suministrado toda la informaci\u00f3n necesaria.  Pulse Aceptar para empezar el despliegue."},
    {"Cancel Build", "Cerrando este di\u00e1logo cancelar\u00e1 el despliegue.  \u00bfDesea cancelar el despliegue?"},
    {"Path Prompt Panel Layout Msg", "Busque la ubicaci\u00f3n del disco {0}.  Pulse en Aceptar."},
    {"Insert Disk", "Insetar disco"},
    {"Path Prompt Insert Disk", "Inserte el disco {0} en la unidad {1} y pulse Aceptar, o pulse Cambiar ubicaci\u00f3n para examinar en busca del disco {0}." },
    {"Missing Resource", "No se pueden localizar uno o varios recursos necesarios.<br>{0}" },
    {"Path Prompt Message for Custom Prompt",  "{0}<br>Examine en busca de la ubicaci\u00f3n correcta y pulse <strong>Aceptar</strong>."},
    {"Jar not found title", "Archivos que faltan"},
    {"Path Prompt Panel Part Layout Msg",  "Especifique la ubicaci\u00f3n del disco {0} - {3}, que contiene el componente {1} de {2}."},
    {"Location Error Title", "Ubicaci\u00f3n no v\u00e1lida"},
    {"DP Location Error", "No se puede encontrar {0} en {1}.  Proporcione una ubicaci\u00f3n correcta para {0}."},
    {"File Location Error", "No se puede encontrar {0} en {1}.  Proporcione una ubicaci\u00f3n correcta para {0}."},
    {"Disk Location Error", "No se puede encontrar el disco {0} en {1}."},
    {"Deployment Progress", "Progreso de despliegue"},
    {"Deployment Time Remaining", "Estimaci\u00f3n del tiempo restante:"},
    {"Hours", "horas"},
    {"Minutes", "minutos"},  
    {"logMessage32","A\u00f1adiendo {0}:"}, //$NON-NLS-2$
    {"logMessage33","..{0}"}, //$NON-NLS-2$
    {"logMessage34","....{0}"}, //$NON-NLS-2$
    {"logMessage35","......{0}"}, //$NON-NLS-2$
    {"logMessage130","..{0} entra en conflicto con..."},   //$NON-NLS-2$
    {"logMessage131","..{0} requiere:"},    //$NON-NLS-2$
    {"logMessage132","..{0} proporcionado por:"},    //$NON-NLS-2$
    {"logMessage133","..{0} requerido por:"},   //$NON-NLS-2$
    {"logMessage134","....a\u00f1adiendo software:"},    //$NON-NLS-2$
    
    // PrintUsageInformation
    {"solutionFileName option", "-{0} nombrearchivo: nombre del archivo de soluciones"},    //$NON-NLS-2$
    {"softwareFileName option", "-{0} nombrearchivo: nombre del archivo de software"},    //$NON-NLS-2$
    {"configurationFileName option", "-{0} nombrearchivo: nombre del archivo de configuraci\u00f3n del despliegue"},   //$NON-NLS-2$
    {"ISI invocation desc", "Uso: {0} nombrearchivo"},             //$NON-NLS-2$
    {"beanBuilder invocation desc", "Uso: {0} nombrearchivo [opciones]"},     //$NON-NLS-2$
    {"suiteBuilder invocation desc", "Uso: {0} nombrearchivo [opciones]"},     //$NON-NLS-2$
    {"SuiteRMIServer invocation desc", "Uso: {0} [opciones]"},     //$NON-NLS-2$
    {"option description", "donde las opciones incluyen:"},             //$NON-NLS-2$
    {"builder logFile option", "-{0} nombrearchivo: nombre del archivo de anotaciones de salida"},              //$NON-NLS-2$
    {"bean builder buildRoot option", "-{0} directorio: especifica la ubicaci\u00f3n de la imagen del producto"},             //$NON-NLS-2$
    {"bean builder userRoot option", "-{0} directorio: especifica la ubicaci\u00f3n de los programas de usuario"},             //$NON-NLS-2$
    {"SuiteRMIServer splash option", "-{0}: visualiza la pantalla de bienvenida del agente de instalaci\u00f3n"},             //$NON-NLS-2$
    {"SuiteRMIServer stop option", "-{0}: detiene el agente de instalaci\u00f3n si est\u00e1 en ejecuci\u00f3n actualmente"},             //$NON-NLS-2$
    {"SuiteRMIServer leave option", "-{0}: deja en la m\u00e1quina los archivos utilizados durante el despliegue"},             //$NON-NLS-2$
    {"SuiteRMIServer port option", "-{0} n\u00famero: n\u00famero de puerto que debe utilizar el agente de instalaci\u00f3n. El n\u00famero de puerto predeterminado es 1099."},             //$NON-NLS-2$
    {"InstallationAgent communicationPort option", "-{0}: n\u00famero de puerto de comunicaciones para el agente de instalaci\u00f3n."},             //$NON-NLS-2$
    {"Suite ser file prompt", "Especifique el nombre de archivo totalmente cualificado para la soluci\u00f3n serializada:\n>-{0} "},    //$NON-NLS-2$
    {"Deployment Package Path Prompt", "Especifique la v\u00eda de acceso totalmente calificada del paquete de despliegue"},             //$NON-NLS-2$
    {"XML file prompt", "Especifique el nombre de archivo totalmente cualificado para el archivo XML requerido:\n>-{0} "},    //$NON-NLS-2$
    {"display command help option", "-{0}: visualiza la ayuda"},             //$NON-NLS-2$
    {"display CreateKeyTask option", "-{0}: visualiza la interfaz gr\u00e1fica de usuario"},             //$NON-NLS-2$
    {"version option", "-{0}: visualiza la versi\u00f3n"},             //$NON-NLS-2$
    {"binaryWrapperPath option", "-{0} directorio: v\u00eda de acceso del archivo de soluciones"},             //$NON-NLS-2$
    {"binaryWrapperid invocation description", "-{0} serie: serie utilizada para obtener el nombre de archivo de envoltura binaria"},              //$NON-NLS-2$
    {"isithome option", "-{0} variable: nombre de la variable de entorno para el directorio inicial del asistente de despliegue"},
    {"prompt option", "-{0}: solicita la entrada de las opciones necesarias"},   //$NON-NLS-2$
    {"press enter to continue", "Pulse Intro para continuar."},             //$NON-NLS-2$
    {"task description", "donde <task> es uno de los siguientes valores:"},             //$NON-NLS-2$
    {"build task", "{0}: crea un paquete de despliegue"},    //$NON-NLS-2$
    {"display task", "{0}: ejecuta el instalador con la interfaz gr\u00e1fica de usuario"},    //$NON-NLS-2$
    {"install task", "{0}: inicia un despliegue"},    //$NON-NLS-2$
    {"key task", "{0}: crea una clave de seguridad desde la l\u00ednea de mandatos"},    //$NON-NLS-2$
    {"key display task", "{0}: crea una clave de seguridad utilizando los paneles del producto"},    //$NON-NLS-2$
    {"config builder task", "{0}: crea un archivo de configuraci\u00f3n de despliegue"},    //$NON-NLS-2$
    {"application builder task", "{0}: crea un archivo de software binario"},    //$NON-NLS-2$
    {"solution builder task", "{0}: crea un archivo de soluciones binario"},    //$NON-NLS-2$
    {"taskfile task", "{0}: procesa un archivo de tareas"},    //$NON-NLS-2$
    {"agent task", "{0}: ejecuta el agente de instalaci\u00f3n"},             //$NON-NLS-2$
    {"deployer task", "{0}: Ejecuta el asistente de despliegue"},    //$NON-NLS-2$
    {"deployer builder task", "{0}: prepara un archivo de configuraci\u00f3n de despliegue para el desplegador"},    //$NON-NLS-2$
    {"task invocation", "Utilizaci\u00f3n : {0} -task {1} [opciones]"},             //$NON-NLS-2$
    {"isi task invocation description", "Uso: {0}"},    //$NON-NLS-2$
    {"group InstallTask option", "-{0} n\u00fameroTarea: El n\u00famero de tarea para este despliegue."},    //$NON-NLS-2$
    {"machine InstallTask option", "-{0} nombreSistema: El nombre del sistema para este despliegue"},    //$NON-NLS-2$
    {"phrase CreateKeyTask option", "-{0} serieClave: serie de caracteres utilizada para crear una clave de seguridad"},    //$NON-NLS-2$
    {"path CreateKeyTask option", "-{0} directorio: La v\u00eda de acceso de salida de las claves de seguridad."},    //$NON-NLS-2$
    {"installLocale BuildTask option", "-{0} entornoLocal: El idioma en el que se est\u00e1 creando el paquete de despliegue."},    //$NON-NLS-2$
    {"applicationId BuildTask option", "-{0} idAplicaci\u00f3n: El ID de aplicaci\u00f3n del software que se est\u00e1 generando"},    //$NON-NLS-2$
    {"operatingSystem BuildTask option", "-{0} so: El sistema operativo del software que se genera"},    //$NON-NLS-2$
    {"deploymentPackagePath BuildTask option", "-{0} v\u00edaAcceso: La v\u00eda de acceso de salida para los paquetes de despliegue."},    //$NON-NLS-2$
    {"buildRoot BuildTask option", "-{0} v\u00edaAcceso: La ra\u00edz de la imagen de software para el software que se est\u00e1 generando."},    //$NON-NLS-2$
    {"userProgramsRoot BuildTask option", "-{0} v\u00eda de acceso: El directorio ra\u00edz de programas de usuario para el software generado."},    //$NON-NLS-2$
    {"replace BuildTask option", "-{0} : sustituir software si ya se ha generado."},    //$NON-NLS-2$
    {"silent option", "-{0}: anula cualquier salida que normalmente se enviar\u00eda a la pantalla"},             //$NON-NLS-2$
    {"xml option", "-{0} nombrearchivo: nombre del archivo de tareas"},             //$NON-NLS-2$
    {"save solution option", "-{0} : Guarda la configuraci\u00f3n del archivo de tareas en la soluci\u00f3n"},    //$NON-NLS-2$
    {"phrase prompt", "Especifique la serie de caracteres a utilizar para la creaci\u00f3n de claves:\n>-{0} "},    //$NON-NLS-2$
    {"group prompt", "Especifique el grupo a desplegar:\n>-{0} "},             //$NON-NLS-2$
    {"machine prompt", "Especifique el sistema a desplegar:\n>-{0} "},    //$NON-NLS-2$
    {"appid prompt", "Especifique el ID de aplicaci\u00f3n:\n>-{0} "},    //$NON-NLS-2$
    {"build root prompt", "Especifique la ra\u00edz de la imagen de software:\n>-{0} "},    //$NON-NLS-2$
    {"os prompt", "Especifique el sistema operativo:\n>-{0} "},    //$NON-NLS-2$
    {"locale prompt", "Especifique el idioma:\n>-{0} "},    //$NON-NLS-2$
    {"configuration file prompt", "Especifique el nombre de archivo totalmente calificado del archivo de configuraci\u00f3n de despliegue necesario:\n>-{0} "},               //$NON-NLS-2$
    {"task prompt", "Especifique la tarea que se va a ejecutar:\n>-{0} "},    //$NON-NLS-2$
    {"additional options prompt", "Especifique opciones adicionales.\nSi no son necesarias opciones adicionales, pulse la tecla Intro:\n>"},   //$NON-NLS-2$
    {"logMessage126","Creando paquete de despliegue: {0} al {1}."},    //$NON-NLS-2$
    {"Building Deployment Package","Creando paquete de despliegue"}, //$NON-NLS-2$
    
    // SystemWrapper
    {"args", "args {0} = {1}"},    //$NON-NLS-2$
    {"debug rc equals", "CR de depuraci\u00f3n = {0} Salida = {1}"},    //$NON-NLS-2$
    {"inner nulldata process rc", "CR en proceso de datos nulos interno = {0}"},    //$NON-NLS-2$
    {"outer nulldata process rc", "CR en proceso de datos nulos externo = {0}"},    //$NON-NLS-2$
    {"datastring","El proceso ha devuelto el CR {0}"},    //$NON-NLS-2$
    {"error executing", "Error al ejecutar {0}"},    //$NON-NLS-2$
    {"class path", "V\u00eda de acceso de clases: {0}"},    //$NON-NLS-2$
    
    // IIA Talks to the Deployment WIzard
    {"waiting", " Esperando..."}, //$NON-NLS-2$
    {"Unknown","desconocido"},  //$NON-NLS-2$
    {"Details header", "Detalles"},
    {"Target Computer Data", "Datos de sistema destino:"},
    {"acc36", "Tabla de datos de sistema destino"},   
    {"OS mismatch", "El sistema destino est\u00e1 ejecutando {0}.  El sistema destino debe ejecutar {1} para esta tarea."},
    {"IIA not running", "IBM Installation Agent no est\u00e1 en ejecuci\u00f3n en el sistema destino."},
    {"Target not found", "El asistente de despliegue no puede encontrar el nombre del sistema destino."},
    {"OS unknown", "El asistente de despliegue no puede determinar el sistema operativo del sistema destino."},
    {"Target is Ready", "El asistente de despliegue se puede conectar a IBM Installation Agent en ejecuci\u00f3n en la m\u00e1quina destino."},
    {"Collecting data", "Recogiendo datos..."},
    {"Target in use", "Otra instancia del asistente de despliegue est\u00e1 utilizando el IBM Installation Agent."},
    {"Target has alias", "La m\u00e1quina destino especificada {0} est\u00e1 incluida en la lista de m\u00e1quinas destino seleccionadas como {1}. Elimine una instancia de esta m\u00e1quina destino y vuelva a probar la conexi\u00f3n."},
    
    // Translation test, used to verify that the translation is set up correctly.
    {"translation test string", "La cig\u00fce\u00f1a toca el saxof\u00f3n cuando el Bar\u00e7a gana"},  //$NON-NLS-2$
    
    
    //-------------------------------------------------------------------------
    // Paths
    //-------------------------------------------------------------------------

    {"BuildAnimation", "images/BuildAnimation.gif"},   //$NON-NLS-2$

    ///////////////////////////////////////////////////////////////////////////
    // Values to substitute for placeholders for variables
    {"suite_icon", "images/jsdt16.gif"}, //$NON-NLS-2$
    {"fileName", "NombreArchivo.ext"}, //$NON-NLS-2$
    {"computerName", "MiSistema"}, //$NON-NLS-2$
    {"groupName", "MiGrupo"}, //$NON-NLS-2$
    {"resourceBundleName", "NombrePaqueteRecursos"}, //$NON-NLS-2$
    {"resourceBundleKey", "NombreClave"}, //$NON-NLS-2$
    {"variableValue", "ValorVariable"}, //$NON-NLS-2$
    {"variableLabel", "EtiquetaVariable"}, //$NON-NLS-2$
    {"locale", "Espa\u00f1ol"}, //$NON-NLS-2$
    {"userId", "Administrador"}, //$NON-NLS-2$
    {"Secofr", "SECOFR"}, //$NON-NLS-2$
    {"applicationName", "NombreSoftware"}, //$NON-NLS-2$
    {"applicationNameAndVersion", "NombreSoftware Versi\u00f3n 2.1"}, //$NON-NLS-2$
    {"path", "C:\\PATH"}, //$NON-NLS-2$
    {"variableValidationValue", "ValorValidaci\u00f3nVariable"}, //$NON-NLS-2$
    {"methodName", "NombreM\u00e9todo"}, //$NON-NLS-2$
    {"className", "NombreClase"}, //$NON-NLS-2$
    {"exception", "DetallesExcepci\u00f3n"}, //$NON-NLS-2$
    {"solutionName", "NombreSoluci\u00f3n"}, //$NON-NLS-2$
    {"commandName", "NombreMandato"}, //$NON-NLS-2$
    {"file_row_column", "NombreArchivo.ext : 10 : 3"}, //$NON-NLS-2$
    {"programName", "NombrePrograma"}, //$NON-NLS-2$
    {"programType", "TipoPrograma"}, //$NON-NLS-2$
    {"invocationOption", "InvocationOption"}, //$NON-NLS-2$
    {"argumentName", "NombreArgumento"}, //$NON-NLS-2$
    {"fileSetName", "NombreConjuntoArchivos"}, //$NON-NLS-2$
    {"operatingSystem", "Windows 2000"}, //$NON-NLS-2$
    {"XMLTag", "NombreEtiquetaXML"}, //$NON-NLS-2$
    {"Data", "ValorDatos"}, //$NON-NLS-2$
    {"ElementName", "NombreElemento"}, //$NON-NLS-2$
    {"JarFile", "archivo.jar"}, //$NON-NLS-2$
    {"TranslatedValue", "ValorTraducido"}, //$NON-NLS-2$
    {"VariableName", "NombreVariable"}, //$NON-NLS-2$
    {"AttributeName", "NombreAtributo"}, //$NON-NLS-2$
    
    /////////////////////////////////////////////////////////////////////////////
    // Mnemonic character key-binding
    /////////////////////////////////////////////////////////////////////////////
    
    {"character", "~"}
    
  };
  
  /**
   * Cache for the merged table, shared by every instance because it is static. It stays null until
   * the first getContents call fills it. It is never reset afterwards, so edits to resources or to
   * the parent's rows made after that first call do not show up in what getContents returns.
   */
  static Object[][] contents = 
	  	null; 

	/**
	  * Gets the lookup table for the current locale
	  */
	  @Override
	public Object[][] getContents()
	  {
	    // The merge runs only while the cache is empty. Every later call skips straight to the
	    // return and hands back the array built the first time, which avoids re-allocating and
	    // re-copying all rows on each lookup.
	    if (contents == null) {
	      // The row count is the parent's row count plus the local row count, and each row gets
	      // exactly two slots. For example, 300 parent rows and 700 local rows give a 1000 by 2
	      // array. All slots start as null until the two loops below fill them.
	      // super.getContents() is called again here and in each loop test and body, so the
	      // parent's method must return the same length on every call for the indices below to
	      // stay inside the array.
	      contents = new Object[super.getContents().length
	                            + getResources().length][2];
	      // First pass: the parent's rows fill indices 0 to n-1, where n is the parent's row
	      // count. This puts every parent entry ahead of every local entry in the merged table.
	      for (int i=0; i<super.getContents().length; i++) {
	        // Key and value are copied as references into a fresh row rather than reusing the
	        // parent's row array. Writing into the merged table therefore does not change the
	        // parent's own row objects, though the key and value objects themselves are shared.
	        contents[i][0] = super.getContents()[i][0];
	        contents[i][1] = super.getContents()[i][1];
	      }
	      // Second pass: the local rows from getResources are appended after the parent block,
	      // keeping the order in which they are written in resources.
	      for (int i=0; i < getResources().length; i++) {
	        // Offset by the parent's row count n so the local rows do not overwrite the parent
	        // rows. With n = 300, local row 0 goes to index 300 and local row 699 goes to index
	        // 999, the last slot of the 1000-row array from the example above.
	        contents[i+super.getContents().length][0] = getResources()[i][0];
	        contents[i+super.getContents().length][1] = getResources()[i][1];
	      }
	    }
	    // Returns the cached static array itself, not a copy. Any caller that writes into it
	    // changes what every later getContents call, from any instance, will see.
	    return contents;
	  }

    /**
     * Gives getContents access to this class's own resources table and returns that array
     * directly. Being private and static, it cannot be overridden, so the merge in getContents
     * always appends exactly the rows declared in this class.
     */
    private static Object[][] getResources() {
		return resources;
	}
}
