/*
 * Supplies the German message texts for a message catalogue through the standard Java
 * resource-bundle lookup. The static two-column table maps each key string to a finished message
 * string. getContents hands that table to ListResourceBundle, which turns it into its own lookup
 * map the first time a key is requested. getMessages exposes the same table directly, so code can
 * read every message without going through locale resolution. No placeholders are filled in here;
 * texts come back with their {0}, {1}, {2} markers intact.
 */
package com.ibm.iru.message;

import java.util.ListResourceBundle;

/**
 * Resource-bundle lookup finds this class by naming convention. ResourceBundle.getBundle tries the
 * base name plus "_de" for a German locale, so keys missing here fall back to the parent bundle
 * that getBundle links in (the one without the suffix). If no bundle in that chain has the key,
 * getString throws MissingResourceException. Every value in the table is a String, so getString
 * never fails its String cast for these keys. Keys such as "10008" or "11003" fall into gaps in
 * the numbering and are resolved only through the parent chain.
 */
public class MessagesNLS_de extends ListResourceBundle {
  	
    /**
     * These notice strings are private compile-time constants and are not rows of the messages
     * table. They therefore never reach the bundle's lookup map, and no key can return them.
     * Changing or removing them leaves every lookup result unchanged.
     */
    private static final String copyright0 = "Lizenziertes Material - Eigentum der Beispielfirma";
    private static final String copyright1 = "5724-J10";
    private static final String copyright2 = "(C) Copyright Beispielfirma 2004, 2005 Alle Rechte vorbehalten.";
    /**
     * A string made of one space, kept as a separate constant beside the notice lines above. Like
     * them, it is outside the table and has no effect on getContents or getMessages.
     */
    private static final String copyright3 = " ";
    
    static final Object[][] messages = {
    {"10000","IRU10000: " + "Der folgende Befehl wurde ausgegeben:\n {0}"},
    {"10001","IRU10001: " + "Bei der Befehlsausgabe ist eine Ausnahmebedingung aufgetreten.\n Ausnahmebedingung: {0}"},
    {"10002","IRU10002: " + "Abrufen der Eigenschaften fehlgeschlagen."},
    {"10003","IRU10003: " + "Datei {0} wurde erfolgreich in Datei {1} kopiert."},
    {"10004","IRU10004: " + "Kopiervorgang von Datei {0} in Datei {1} ist fehlgeschlagen."},
    {"10005","IRU10005: " + "Datei {0} wird dekomprimiert."},
    {"10006","IRU10006: " + "Datei {0} wurde erfolgreich dekomprimiert."},
    {"10007","IRU10007: " + "Dekomprimierung von Datei {0} ist fehlgeschlagen."},
    {"10010","IRU10010: " + "Befehl ist mit R\u00fcckkehrcode {0} fehlgeschlagen."},
    {"10011","IRU10011: " + "Befehl erfolgreich ausgef\u00fchrt."},
    {"10015","IRU10015: " + "Die Verwendung von IBM HTTP Server ist Voraussetzung."},
    {"10021","IRU10021: " + "Fehler bei der Aktualisierung der Antwortdatei."},
    {"10023","IRU10023: " + "Port {0} ist belegt."},
    {"10024","IRU10024: " + "Fehler {1} beim Lesen von Datei {0} \n"},
    {"10025","IRU10025: " + "Das Benutzerprogramm {0} erwartete {1} Argumente, hat aber nur {2} empfangen."},
    {"10026","IRU10026: " + "F\u00fcr das Argument {0} des Benutzerprogramms wurde der Standardwert auf {1} gesetzt."},
    {"10027","IRU10027: " + "Dieselbe Version der Anwendung ist bereits auf dem Computer installiert, aber die Option \'Neue Funktion zur derzeit installierten Version hinzuf\u00fcgen\' ist aktiviert. Implementierung wird fortgesetzt."},
    {"10028","IRU10028: " + "Erforderliche Werte f\u00fcr Servicebenutzer-ID oder Kennwort bzw. f\u00fcr beide fehlen."},
    {"10029","IRU10029: " + "Die angegebene Benutzer-ID {0} existiert im Zielsystem nicht."},
    {"10030","IRU10030: " + "Die Installation von {0} kann nicht fortgesetzt werden, weil ein Konflikt mit {1} besteht, welches auf dem Zielsystem installiert ist."},
    {"10031","IRU10031: " + "W\u00e4hrend der Installation wurde eine Warnung empfangen. \u00dcberpr\u00fcfen Sie die Protokolle auf weitere Informationen. "},
    {"10032","IRU10032: " + "Protokolldatei {0} nicht gefunden"},
    {"10033","IRU10033: " + "Fehler beim Aktualisieren der Datei {0} \n {1}"},
    {"10034","IRU10034: " + "Das Betriebssystem wird f\u00fcr dieses Projekt nicht unterst\u00fctzt."}, 
    {"10035","IRU10035: " + "Subsystem {0} kann nicht mit der Verz\u00f6gerung {1} und Option {2} beendet werden."},
    {"10036","IRU10036: " + "Datei {0} nicht gefunden"},
    {"10037","IRU10037: " + "Verzeichnis {0} nicht gefunden"},
    {"10038","IRU10038: " + "Gruppe {0} kann nicht erstellt werden"},
    {"10039","IRU10039: " + "Benutzer {0} kann nicht erstellt werden"},
    {"10040","IRU10040: " + "Benutzer {0} kann nicht zu Gruppe {1} hinzugef\u00fcgt werden"},
    {"10041","IRU10041: " + "Das vorausgesetzte Paket {0} oder h\u00f6her ist nicht auf dem Zielsystem installiert."},
    {"11001","IRU11001: " + "Die Installation von WebSphere Application Server - Express war erfolgreich."},
    {"11002","IRU11002: " + "Die Installation von WebSphere Application Server - Express ist fehlgeschlagen."},
    {"11004","IRU11004: " + "Port-Zuordnung {0} = {1}."},
    {"11009","IRU11009: " + "WebSphere Application Server - Express wird gestartet."},
    {"11010","IRU11010: " + "WebSphere Application Server - Express wird gestoppt."},
    {"11014","IRU11014: " + "WebSphere Application Server - Express wurde gestartet."},
    {"11015","IRU11015: " + "WebSphere Application Server Express wurde gestoppt."},
    {"11016","IRU11016: " + "WebSphere Application Server - Express konnte nicht gestartet werden."},
    {"11017","IRU11017: " + "WebSphere Application Server - Express konnte nicht angehalten werden."},
    {"11018","IRU11018: " + "Der WebSphere Application Server - Express {0} wurde erfolgreich erstellt."},
    {"11019","IRU11019: " + "Der WebSphere Application Server - Express {0} konnte nicht erstellt werden."},
    {"11020","IRU11020: " + "Ein WebSphere Application Server - Express namens {0} ist bereits auf dem Zielsystem vorhanden. Geben Sie einen Namen eines Servers an, der nicht vorhanden ist."},
    {"11023","IRU11023: " + "Der Bereich der WebSphere Application Server-Ports {0} \u00fcberschneidet sich mit dem HTTP-Serverport {1}."},
    {"11025","IRU11025: " + "Die Konfiguration von WebSphere Application Server - Express ist fehlgeschlagen. Das WebSphere Application Server - Expressprodukt {0} ist nicht auf dem Zielsystem installiert."},
    {"11026","IRU11026: " + "Die Konfiguration des WebSphere Application Server - Express ist fehlgeschlagen. Release-Stufe {0} oder h\u00f6her erforderlich."},
    {"11031","IRU11031: " + "WebSphere Application Server - Express wurde erfolgreich installiert. Der Funktionstest ist jedoch fehlgeschlagen. Die Protokolldatei enth\u00e4lt weitere Details."},
    {"11032","IRU11032: " + "Funktion zur Erkennung von Portkonflikten deaktiviert."},
    {"11037","IRU11037: " + "Installationsverzeichnis {0} f\u00fcr WebSphere Application Server - Express existiert bereits."},
    {"11039","IRU11039: " + "Eine weitere Version von WebSphere Application Server - Express ist bereits im Zielverzeichnis installiert. Die dort vorhandene Version hat die Nummer {0}, die zu installierende Version ist hingegen mit {1} gekennzeichnet."},
    {"11040","IRU11040: " + "Die Implementierung ist fehlgeschlagen, weil Produkt {0}, Option {1}, nicht installiert ist. "},
    {"11044","IRU11044: " + "Upgrade von WebSphere Application Server - Express von Version {0} auf Version {1}."},
    {"11045","IRU11045: " + "Beim Backup des WebSphere Application Server-Profils {0} ist ein Fehler aufgetreten. Die Protokolldatei enth\u00e4lt weitere Details."},
    {"11046","IRU11046: " + "W\u00e4hrend der Installation von {0} wurde eine unbekannte Version von WebSphere Application Server - Express auf diesem Computer festgestellt. Die Protokolldatei enth\u00e4lt weitere Details."},
    {"11047","IRU11047: " + "Es wurde ein anderes WebSphere Application Server-Produkt auf dem Computer festgestellt. "},
    {"11100","IRU11100: " + "DB2 UDB-Express-Upgrade von Version {0} auf Version {1}. "},
    {"11101","IRU11101: " + "DB2 UDB-Express-Version muss als V.R.M angegeben werden, der vorgegebene Wert betr\u00e4gt {1}."},
    {"11102","IRU11102: " + "Es wurde keine Satelliten-ID angegeben. Geben Sie eine Satelliten-ID an, oder deaktivieren Sie die Satelliten-Synchronisation."},
    {"11103","IRU11103: " + "Erforderliche Werte f\u00fcr DB2-Verwaltungsbenutzer-ID oder Administratorkennwort bzw. f\u00fcr beide fehlen. Diese Werte sind notwendig, sobald eines der folgenden Felder einen Wert enth\u00e4lt: DB2-Verwaltungsbenutzer-ID, DB2-Administrator-Kennwort und DB2-Administrator-Dom\u00e4ne."},
    {"11104","IRU11104: " + "Erforderliche Werte f\u00fcr Benutzernamen bzw. Benutzerkennwort der DB2-Metadaten-Datenbank fehlen. Sie m\u00fcssen entweder in beide Felder Werte eingeben oder beide Felder frei lassen."},
    {"11105","IRU11105: " + "Die Felder, die f\u00fcr den Namen bzw. die E-Mail-Adresse des Verwaltungsansprechpartners vorgesehen sind, sind nicht vorschriftsm\u00e4\u00dfig ausgef\u00fcllt. Sie m\u00fcssen entweder in beide Felder Werte eingeben oder beide Felder frei lassen."},
    {"11106","IRU11106: " + "Mindestens ein erforderlicher Wert fehlt in den Feldern f\u00fcr den abgeschirmten DB2-Benutzernamen, das abgeschirmte DB2-Benutzerkennwort, den abgeschirmten DB2-Gruppennamen oder das abgeschirmte DB2-Ausgangsverzeichnis. Sie m\u00fcssen entweder in alle Felder einen Wert eingeben oder alle Felder frei lassen."},
    {"11107","IRU11107: " + "Mindestens ein erforderlicher Wert fehlt in den Feldern f\u00fcr den DB2-Toolkatalog-Datenbanknamen, den DB2-Toolkatalog-Schemanamen oder den DB2-Toolkatalog-Instanznamen. Sie m\u00fcssen entweder in alle Felder einen Wert eingeben oder alle Felder frei lassen."},
    {"11108","IRU11108: " + "Mindestens ein erforderlicher Wert fehlt in den Feldern f\u00fcr den Servernamen oder das Client-Installationsverzeichnis der DB2-Informix-Datenbank. Sie m\u00fcssen entweder in alle Felder einen Wert eingeben oder alle Felder frei lassen."},
    {"11109","IRU11109: " + "Auf dem System befindet sich bereits eine neuere Version von DB2 UDB. Die auf dem Computer festgestellte Version hat die Nummer {0}."},
    {"11110","IRU11110: " + "DB2-UDB-Express-Upgrade von einer unbekannten Version auf Version {0}."},
    {"11111","IRU11111: " + "Diese Installation von DB2 UDB Express wurde f\u00fcr Linux-Kernel-Level {0} konzipiert. Linux-Kernelversion {1} festgestellt. Implementierung abgebrochen."},
    {"11112","IRU11112: " + "Die Upgrade-Installation von DB2 UDB Express wird vorgenommen. Das Informationszentrum von DB2 enth\u00e4lt Informationen zur Migration."},
    {"11200","IRU11200: " + "IBM HTTP Server for OS/400 mit Release-Level {0} ist nicht installiert. Das Release-Level des Zielsystems OS/400 ist {1}."},
    {"11201","IRU11201: " + "Das OS/400-Release muss Release-Level {0} oder h\u00f6her haben."},
    {"11202","IRU11202: " + "Die Konfiguration von IBM HTTP Server f\u00fcr OS/400 ist fehlgeschlagen. Das IBM HTTP Server-Produkt {0} ist auf dem Zielsystem nicht installiert."},
    {"11203","IRU11203: " + "Ein IBM HTTP Server namens {0} ist auf dem Zielsystem bereits  definiert. Geben Sie einen Servernamen an, der noch nicht vorhanden ist."},
    {"11204","IRU11204: " + "Das Stammverzeichnis {0} von IBM HTTP Server ist bereits vorhanden. Das Verzeichnis wird in {1} umbenannt und ein neues Stammverzeichnis erstellt."},
    {"11205","IRU11205: " + "Der IBM HTTP Server {0} f\u00fcr OS/400 wurde erfolgreich konfiguriert."},
    {"11206","IRU11206: " + "Die Konfiguration des IBM HTTP Servers {0} f\u00fcr OS/400 ist fehlgeschlagen. "},
    {"11207","IRU11207: " + "Die Konfiguration der Konfigurationsdatei {0} von IBM HTTP Server for OS/400 war erfolgreich."},
    {"11208","IRU11208: " + "Die Konfiguration der Konfigurationsdatei {0} des IBM HTTP Servers f\u00fcr OS/400 ist fehlgeschlagen."},
    {"11209","IRU11209: " + "Das Verzeichnis {0} wurde erfolgreich erstellt."},
    {"11210","IRU11210: " + "Die Erstellung des Verzeichnisses {0} ist fehlgeschlagen."},
    {"11211","IRU11211: " + "Die Konfiguration der Instanzdatei {0} von IBM HTTP Server for OS/400 war erfolgreich."},
    {"11212","IRU11212: " + "Die Konfiguration der Instanzdatei {0} von IBM HTTP Server f\u00fcr OS/400 ist fehlgeschlagen."},
    {"11213","IRU11213: " + "Die Konfiguration von IBM HTTP Server f\u00fcr OS/400 ist fehlgeschlagen. Der WebSphere-Anwendungsserver namens {0} ist auf dem Zielsystem nicht vorhanden."},
    {"11216","IRU11216: " + "IBM HTTP-DB2-Server-Upgrade von Version {0} auf {1}."},
    {"11217","IRU11217: " + "Der IBM HTTP Server wurde erfolgreich installiert."},
    {"11218","IRU11218: " + "Die Installation von IBM HTTP Server ist fehlgeschlagen. \u00dcberpr\u00fcfen Sie fr\u00fchere Nachrichten oder Systemprotokolle auf weitere Einzelheiten."},
    {"11219","IRU11219: " + "Diese Version von IBM HTTP Server ist bereits im Verzeichnis {0} installiert."},
    {"11220","IRU11220: " + "Auf dem System befindet sich bereits eine neuere Version von IBM HTTP Server. Die auf dem Computer festgestellte Version hat die Nummer {0}."},
    {"11221","IRU11221: " + "Eine unbekannte Version von IBM HTTP Server ist bereits installiert."},
    {"11222","IRU11222: " + "IBM HTTP Server-Upgrade von einer unbekannten Version auf {0}."},
    {"11223","IRU11223: " + "Ein Upgrade von IBM HTTP Server von Release {0} auf Release {1} wird nicht unterst\u00fctzt."},
    {"11224","IRU11224: " + "Wenn f\u00fcr die Servicebenutzer-ID keine Ausf\u00fchrung als localSystem angegeben ist, ist ein Kennwort f\u00fcr den Servicebenutzer erforderlich."},
    {"11225","IRU11225: " + "Fehler beim Start von IBM HTTP Server."},
    {"11226","IRU11226: " + "Fehler beim Stoppen von IBM HTTP Server."},
    {"11227","IRU11227: " + "Fehler beim Start von IBM HTTP Administration Server."},
    {"11228","IRU11228: " + "Fehler beim Stoppen von IBM HTTP Administration Server."},
    {"11301","IRU11301: " + "Auf dem Computer wurde eine neuere Version des Web-Server-Plug-ins f\u00fcr IBM WebSphere Application Server - Express gefunden: {0}. "},
    {"11302","IRU11302: " + "Sie m\u00fcssen den Hostnamen oder das Installationsverzeichnis von IBM WebSphere Application Server eingeben. "},
    {"11303","IRU11303: " + "Es wurde eine bereits bestehende Datei namens \'plugin-cfg.xml\' gefunden. Daher sind nach der Installation manuelle Konfigurationsschritte erforderlich. "},
    {"11304","IRU11304: " + "Die Signaturdatei von IBM WebSphere Application Server - Express wurde bei {0} nicht gefunden. "},
    {"11306","IRU11306: " + "Die IBM HTTP Server-Datei \'httpd.conf\' konnte bei {0} nicht gefunden werden. "},
    {"11307","IRU11307: " + "Die installierte Version {0} von IBM HTTP Server ist mit dieser Version des Web-Server-Plug-ins f\u00fcr IBM WebSphere Application Server nicht kompatibel. "},
    {"11308","IRU11308: " + "Auf dem Computer wurde eine neuere Version von IBM HTTP Server gefunden: {0}. "},
    {"11309","IRU11309: " + "Die auf diesem System installierte Version von IBM WebSphere Application Server ({0}) ist mit dieser Version des Web-Server-Plug-ins f\u00fcr IBM WebSphere Application Server nicht kompatibel. "},
    {"11310","IRU11310: " + "Auf dem System wurde eine neuere Version von IBM WebSphere Application Server gefunden: {0}. "},
    {"11311","IRU11311: " + "Im Zielverzeichnis wurde eine \u00e4ltere Version der Web-Server-Plug-ins f\u00fcr IBM WebSphere Application Server gefunden ({0}). Ein Upgrade wird vorgenommen."},
    {"11312","IRU11312: " + "Bei der \u00dcberpr\u00fcfung der auf diesem System installierten IBM HTTP Server-Version ist ein Fehler aufgetreten. Die Version {0} hat ein nicht anerkanntes Format. Es ist Version {1} erforderlich."},
    {"11313","IRU11313: " + "Bei der \u00dcberpr\u00fcfung der auf diesem Computer installierten Version von IBM WebSphere Application Server - Express ist ein Fehler aufgetreten. Die Version {0} hat ein nicht anerkanntes Format. Es ist Version {1} erforderlich."},
    {"11314","IRU11314: " + "Bei der \u00dcberpr\u00fcfung der auf diesem Computer installierten Version der Web-Server-Plug-ins von IBM WebSphere Application Server - Express ist ein Fehler aufgetreten. Die Version {0} hat ein nicht anerkanntes Format. "},
    {"11315","IRU11315: " + "Es wurde keine g\u00fcltige Installation von IBM WebSphere Application Server - Express gefunden. "},
    {"11316","IRU11316: " + "Es wurden mehrere Installationen von IBM WebSphere Application Server - Express gefunden. In den Konfigurationsparametern war nicht angegeben, welche Installation verwendet werden soll. "},
    {"11317","IRU11317: " + "Es wurden mehrere Installationen von IBM WebSphere Application Server - Express gefunden, nicht aber die angegebene Installation {0}. "},
    {"11318","IRU11318: " + "Das Installationsverzeichnis von IBM WebSphere Application Server - Express ({0}) wurde gefunden. Es wird anstelle des angegebenen Verzeichnisses {1} verwendet. "},
    {"11320","IRU11320: " + "Die Installation der Web-Server-Plug-ins f\u00fcr IBM WebSphere Application Server ({0}) wurde teilweise abgeschlossen. \u00dcberpr\u00fcfen Sie die Protokolldatei auf Details zur Installation."},
    {"11321","IRU11321: " + "F\u00fcr die Installation der Web-Server-Plug-ins f\u00fcr IBM WebSphere Application Server sind manuelle Konfigurationsschritte erforderlich.\u00dcberpr\u00fcfen Sie die Protokolldatei auf Details zur Installation."},
    {"11322","IRU11322: " + "Die Installation der Web-Server-Plug-ins f\u00fcr IBM WebSphere Application Server ({0}) wurde erfolgreich ausgef\u00fchrt."},
    {"11323","IRU11323: " + "Die Installation des Aktualisierungsprogramms f\u00fcr Web-Server-Plug-ins von IBM WebSphere Application Server ({0}) ist fehlgeschlagen. \u00dcberpr\u00fcfen Sie die Protokolldatei auf Details zur Installation."},
    {"11324","IRU11324: " + "Die Installation des Aktualisierungsprogramms f\u00fcr Web-Server-Plug-ins von IBM WebSphere Application Server ({0}) wurde erfolgreich ausgef\u00fchrt. "},
    {"11325","IRU11325: " + "Die Installation der Web-Server-Plug-ins f\u00fcr IBM WebSphere Application Server ({0}) ist fehlgeschlagen. \u00dcberpr\u00fcfen Sie die Protokolldatei auf Details zur Installation."},
    {"11326","IRU11326: " + "Beim Backup der bestehenden Web-Server-Plug-ins f\u00fcr das Aktualisierungsprogramm von IBM WebSphere Application Server - Express ist ein Fehler aufgetreten."},
    {"11327","IRU11327: " + "Beim Stoppen von IBM HTTP Server ist ein Fehler aufgetreten. Der IBM HTTP Server muss gestoppt werden, bevor ein Upgrade der Web-Server-Plug-ins f\u00fcr IBM WebSphere Application Server - Express versucht werden kann."},
    {"11400","IRU11400: " + "Wird die Option \'Sicherheit\' ausgew\u00e4hlt, m\u00fcssen Sie unter \'Benutzer\' eine durch Kommata getrennte Liste der Benutzer eingeben, die eine Verbindung zu IBM Rational Agent Controller herstellen k\u00f6nnen."},
    {"11401","IRU11401: " + "Wenn unter CUSTOM die Option Hostzugriff gew\u00e4hlt wird, muss unter Hostliste eine durch Kommata getrennte Liste der Computer angegeben werden, die eine Verbindung zu IBM Rational Agent Controller herstellen k\u00f6nnen."},
    {"11402","IRU11402: " + "Das ausf\u00fchrbares Programm {0} f\u00fcr die Java-Laufzeitumgebung (JRE) ist nicht vorhanden."},
    {"11403","IRU11403: " + "Die Installation von IBM Rational Web Developer war erfolgreich."},
    {"11404","IRU11404: " + "Die Installation von IBM Rational Web Developer ist fehlgeschlagen."},
    {"11405","IRU11405: " + "Die Installation von IBM Rational Agent Controller war erfolgreich."},
    {"11406","IRU11406: " + "Die Installation von IBM Rational Agent Controller ist fehlgeschlagen."},
    {"11407","IRU11407: " + "Wenn der IBM Rational Agent Controller ausgew\u00e4hlt wird, muss eine Java-Laufzeitumgebung (JRE) angegeben werden."},
    {"11408","IRU11408: " + "IBM Rational Web Developer ist bereits installiert."},
    {"11409","IRU11409: " + "IBM Rational Agent Controller ist bereits installiert."},
    {"11410","IRU11410: " + "F\u00fcr die Installation muss entweder IBM Rational Web Developer und/oder IBM Rational Agent Controller ausgew\u00e4hlt werden."},
    {"11411","IRU11411: " + "Beim Versuch, Version {0} zu installieren, wurde eine andere Version von IBM Rational Web Developer festgestellt. Version {1} ist auf dem Computer bereits installiert."},
    {"11412","IRU11412: " + "Beim Versuch, Version {0} zu installieren, wurde eine andere Version von IBM Rational Agent Controller festgestellt. Version {1} ist auf dem Computer bereits installiert."},
    {"RADNAME","IBM Rational Application Developer" },
    {"RSANAME","IBM Rational Software Architect" },
    {"11500","IRU11500: " + "Auf dem Zielsystem wurde Informix Dynamic Server Version {0} festgestellt. Von der vorhandenen Version wird kein Upgrade unterst\u00fctzt. Geben Sie ein anderes Installationsverzeichnis an."},
    {"11501","IRU11501: " + "Es wurde eine aktuellere Version von Informix Dynamic Server festgestellt. Die auf dem Computer festgestellte Version hat die Nummer {0}."},
    {"11502","IRU11502: " + "Es wurde eine Anforderung zur Neuinstallation \u00fcbergeben, aber der angegebene Servername lautet anders als ein bestehender Servername. Von der Installation wird der bestehende Servername verwendet."},
    {"11503","IRU11503: " + "Wenn Sie einen angegebenen Servernamen verwenden m\u00f6chten, m\u00fcssen Sie ein anderes Installationsverzeichnis w\u00e4hlen."},
    {"11504","IRU11504: " + "Der angegebene Servername {0} ist auf dem Computer bereits vorhanden. Geben Sie einen eindeutigen Servernamen an."},
    {"11505","IRU11505: " + "Es wurde eine Anforderung zur Neuinstallation \u00fcbergeben, aber Informix Dynamic Server Version {0} kann in Version {1} nicht neu installiert werden."},
    {"11506","IRU11506: " + "Auf dem Zielsystem wurde die maximale Anzahl (256) von Informix Dynamic Server festgestellt. Es k\u00f6nnen keine weiteren Instanzen installiert werden."},
    {"11507","IRU11507: " + "Die angegebene Portnummer ist nicht eindeutig. Die f\u00fcr den angegebenen Server verwendete Portnummer lautet {0}."},
    {"11508","IRU11508: " + "Die im angegebenen Verzeichnis installierte Version von Informix Dynamic Server kann nicht identifiziert werden. Geben Sie ein anderes Installationsverzeichnis an."},
    {"11509","IRU11509: " + "Upgrade von Informix Dynamic Server von Version {0} auf Version {1}."},
    {"11510","IRU11510: " + "Im angegebenen Verzeichnis wurden mehrere Instanzen von Informix Dynamic Server festgestellt. Es ist keine Neuinstallation und kein Upgrade m\u00f6glich."},
    {"11511","IRU11511: " + "Informix Dynamic Server ist im angegebenen Verzeichnis teilweise deinstalliert. Informix Dynamic Server kann nicht in einem Verzeichnis installiert werden, in dem es teilweise deinstalliert wurde. Geben Sie ein anderes Installationsverzeichnis an."},
    {"11512","IRU11512: " + "Das Migrationshandbuch von Informix Dynamic Server enth\u00e4lt Schritte zur Ausf\u00fchrung eines manuellen Upgrades von Informix Dynamic Server."},
    {"11513","IRU11513: " + "Das angegebene Installationslaufwerk {0} ist nicht als NTFS formatiert. Informix Dynamic Server setzt voraus, dass das Installationslaufwerk ein NTFS-Dateisystem ist."},
    {"11514","IRU11514: " + "Die Installation der Erg\u00e4nzung f\u00fcr internationale Sprachen wurde erfolgreich ausgef\u00fchrt."},
    {"11515","IRU11515: " + "Die Installation der Erg\u00e4nzung f\u00fcr internationale Sprachen wurde nicht erfolgreich ausgef\u00fchrt."},
    {"15000","IRU15000: " + "Integrated Solutions Console ist auf diesem Computer nicht installiert. "},
    {"15001","IRU15001: " + "Auf diesem Computer ist die aktuelle Version von Integrated Solutions Console installiert. "},
    {"15002","IRU15002: " + "Auf diesem Computer ist eine \u00e4ltere Version von Integrated Solutions Console installiert. "},
    {"15003","IRU15003: " + "Auf diesem Computer ist eine neuere Version von Integrated Solutions Console installiert. "},
    {"15004","IRU15004: " + "Es wird vorausgesetzt, dass die Version von DB2 UDB Express zwischen {0} und {1} liegt."},
    {"15006","IRU15006: " + "Die f\u00fcr die Installation des Konsolenagenten-Services angegebene Benutzer-ID {0} ist auf dem Zielsystem nicht vorhanden."},
    {"15007","IRU15007: " + "F\u00fcr {0} angegebene Benutzer-ID und Kennwort passen nicht zueinander."},
    {"15008","IRU15008: " + "Installation der Konsolenverwaltungserweiterung f\u00fcr {0} war erfolgreich."},
    {"15009","IRU15009: " + "Installation der Konsolenverwaltungserweiterung f\u00fcr {0} ist fehlgeschlagen. \u00dcberpr\u00fcfen Sie fr\u00fchere Nachrichten oder Systemprotokolle auf weitere Einzelheiten."},
    {"15010","IRU15010: " + "Die Version {0} von WebSphere Application Server - Express wurde nicht in dem vorgeschriebenen Verzeichnis {1} gefunden. "},
    {"15011","IRU15011: " + "Die f\u00fcr die Verwaltung von WebSphere Application Server angegebene Benutzer-ID {0} ist auf dem Zielsystem nicht vorhanden."},
    {"15014","IRU15014: " + "Auf diesem Computer ist eine \u00e4ltere Version (Version {0}) der Konsolenverwaltungserweiterung f\u00fcr WebSphere Application Server - Express installiert."},
    {"15015","IRU15015: " + "Auf diesem Computer ist eine neuere Version (Version {0}) der Konsolenverwaltungserweiterung f\u00fcr WebSphere Application Server - Express installiert."},
    {"15016","IRU15016: " + "Auf diesem Computer ist eine unbekannte Version (Version {0}) der Konsolenverwaltungserweiterung f\u00fcr WebSphere Application Server - Express installiert."},
    {"15019","IRU15019: " + "Auf diesem Computer ist eine \u00e4ltere Version (Version {0}) der Konsolenverwaltungserweiterung f\u00fcr DB2 UDB Express installiert."},
    {"15020","IRU15020: " + "Auf diesem Computer ist eine neuere Version (Version {0}) der Konsolenverwaltungserweiterung f\u00fcr DB2 UDB Express installiert."},
    {"15021","IRU15021: " + "Auf diesem Computer ist eine unbekannte Version (Version {0}) der Konsolenverwaltungserweiterung f\u00fcr DB2 UDB Express installiert."},
    {"15024","IRU15024: " + "Auf diesem Computer ist eine \u00e4ltere Version (Version {0}) der Konsolenverwaltungserweiterung f\u00fcr IBM HTTP Server installiert."},
    {"15025","IRU15025: " + "Auf diesem Computer ist eine neuere Version (Version {0}) der Konsolenverwaltungserweiterung f\u00fcr IBM HTTP Server installiert."},
    {"15026","IRU15026: " + "Auf diesem Computer ist eine unbekannte Version (Version {0}) der Konsolenverwaltungserweiterung f\u00fcr IBM HTTP Server installiert."},
    {"15027","IRU15027: " + "Die Version {0} von IBM HTTP Server wurde nicht in dem vorgeschriebenen Verzeichnis {1} gefunden. "},
    {"15028","IRU15028: " + "Die Version von DB2 UDB Express (Release {0}), die auf diesem Computer installiert ist, ist mit dieser Version der Konsolenverwaltungserweiterung nicht kompatibel. Folgendes Release ist erforderlich: {1}. "},
    {"15029","IRU15029: " + "Auf diesem Computer ist eine \u00e4ltere Version, {0}, von Express Runtime Console installiert. Upgrade auf Version {1} wird durchgef\u00fchrt. "},
    {"15030","IRU15030: " + "Beim Versuch, Version {0} zu installieren, wurde festgestellt, dass eine neuere Version von Express Runtime Console auf diesem Computer installiert ist. Die festgestellte Version lautet {1}"},
    {"15031","IRU15031: " + "Auf dem Zielsystem wurden in {0} Konsolenverwaltungserweiterungen festgestellt. Von der Installation wird {0} verwendet."},
    {"15032","IRU15032: " + "Express Runtime Console ist installiert, es fehlt jedoch die Integrated Solution Console. Deinstallieren Sie die Express Runtime Console."},
    {"15033","IRU15033: " + "Die Benutzer-ID {0} und das Kennwort f\u00fcr Express Runtime Console stimmen nicht mit der bestehenden Konsolen-ID und dem Kennwort \u00fcberein."},
    {"15034","IRU15034: " + "Die Erkennungshostliste wurde unter Verwendung der Konfigurationseinstellungen dieser L\u00f6sung f\u00fcr Express Runtime Console aktualisiert."},
    {"15035","IRU15035: " + "Bei der Aktualisierung der Erkennungshostliste f\u00fcr Express Runtime Console ist ein Fehler aufgetreten."},
    {"15036","IRU15036: " + "Die Erkennungshostliste musste nicht unter Verwendung der Konfigurationseinstellungen dieser L\u00f6sung f\u00fcr Express Runtime Console aktualisiert werden."},
    {"15037","IRU15037: " + "Beim Versuch, Version {0} zu installieren, wurde festgestellt, dass eine unbekannte Version von Express Runtime Console auf diesem Computer installiert ist. Die festgestellte Version lautet {1}"},
    {"15038","IRU15038: " + "Die Installation der Konsolenverwaltungserweiterung f\u00fcr IBM WebSphere Application Server - Express ist fehlgeschlagen. \u00dcberpr\u00fcfen Sie fr\u00fchere Nachrichten oder Systemprotokolle auf weitere Einzelheiten."},
    {"15039","IRU15039: " + "Die Installation der Konsolenverwaltungserweiterung f\u00fcr IBM WebSphere Application Server - Express war erfolgreich."},
    {"15040","IRU15040: " + "Auf diesem Computer ist eine \u00e4ltere Version (Version {0}) der Konsolenverwaltungserweiterung f\u00fcr Informix Dynamic Server installiert."},
    {"15041","IRU15041: " + "Auf diesem Computer ist eine neuere Version (Version {0}) der Konsolenverwaltungserweiterung f\u00fcr Informix Dynamic Server installiert."},
    {"15042","IRU15042: " + "Auf diesem Computer ist eine unbekannte Version (Version {0}) der Konsolenverwaltungserweiterung f\u00fcr Informix Dynamic Server installiert."},
    {"15043","IRU15043: " + "Informix Dynamic Server ist nicht im angegebenen Verzeichnis installiert"},
    {"15044","IRU15044: " + "Der angegebene Informix Dynamic Server-Name ist nicht korrekt"},
    {"15045","IRU15045: " + "Die installierte Version von Informix Dynamic Server ({0}) wird nicht unterst\u00fctzt"},
    {"15046","IRU15046: " + "W\u00e4hrend der Installation von {0} wurde eine \u00e4ltere Version der Konsolenverwaltungserweiterung auf diesem Computer festgestellt. Die installierte Version lautet {1}."},
    {"15047","IRU15047: " + "W\u00e4hrend der Installation von {0} wurde eine neuere Version der Konsolenverwaltungserweiterung auf diesem Computer festgestellt. Die installierte Version lautet {1}."},
    {"15048","IRU15048: " + "W\u00e4hrend der Installation von {0} wurde eine unbekannte Version der Konsolenverwaltungserweiterung auf diesem Computer festgestellt. Die installierte Version lautet {1}."},
    {"15049","IRU15049: " + "Die Version von DB2 UDB Express ({0}), die auf diesem Computer installiert ist, ist mit dieser Version der Konsolenverwaltungserweiterung nicht kompatibel. Die erforderlichen Versionen liegen zwischen {1} und {2}."},
    {"15050","IRU15050: " + "Die Version von Rational Agent Controller ({0}), die auf diesem Computer installiert ist, wird von dieser Version der Konsolenverwaltungserweiterung nicht unterst\u00fctzt. Die unterst\u00fctzten Versionen liegen zwischen {1} und {2}."},
  	
    };


	/**
	 * ListResourceBundle declares this method protected, and it is widened to public here. It
	 * returns whatever getMessages returns, so the bundle and any direct caller see the same array
	 * object. ListResourceBundle calls it once per bundle instance, when the first key or key set
	 * is requested, and copies the pairs into its private map. After that, changes to the array no
	 * longer affect that instance. A new instance built later would still pick them up.
	 */
	public Object[][] getContents() {
		return getMessages();
		}   
	/**
	 * Being static, this works without a bundle instance and always yields the German table,
	 * whatever locale the caller uses. It can be used to list or scan every key, for example to
	 * check that a code exists before asking a bundle for it.
	 */
	public static Object[][] getMessages() {
		
		// The shared static array is returned as is, not copied. Writing a row through this
		// reference changes what every caller sees. It also changes what any bundle instance that
		// has not yet built its lookup map will load.
		return messages;
		}   


  	
  	}
