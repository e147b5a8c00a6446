/*
 * Holds the German text for the program's messages and hands it out as a two-column table, with a
 * key in column 0 and a message in column 1. The static messages table lists this class's own
 * rows. The first call to getContents builds one combined table from the superclass's
 * getContents() rows followed by these rows, and caches it in the static contents field. Later
 * calls return that cached array. The build runs inside a lock on the class object, so the shared
 * cache is built by one thread at a time. Callers need no setup call first; getContents builds the
 * cache on demand.
 */
package com.ibm.iru.message;

/**
 * Extends the superclass so that its rows and this class's rows can be served together.
 * getContents puts the superclass's rows first and appends this class's rows after them, so this
 * class adds rows and never replaces the inherited ones.
 */
public class MessagesNLS_de extends com.ibm.jsdt.support.CBN_SupportNls_de {
	private static final String copyright0 = "Lizenziertes Material - Eigentum der IBM";

	private static final String copyright1 = "5724-J10";

	private static final String copyright2 = "(C) Copyright IBM Corp. 2004, 2007. Alle Rechte vorbehalten.";

	private static final String copyright3 = "       ";

	static final Object[][] messages = {
			{"10000", "IRU10000: Der folgende Befehl wurde ausgegeben:\n {0}"},
			{"10001","IRU10001: Bei der Befehlsausgabe ist eine Ausnahmebedingung aufgetreten.\n Ausnahmebedingung: {0}"},
			{"10002","IRU10002: Abrufen der Eigenschaften ist fehlgeschlagen."},
			{"10003","IRU10003: Datei {0} wurde erfolgreich in {1} kopiert."},
			{"10004","IRU10004: Datei {0} konnte nicht in {1} kopiert werden."},
			{"10005","IRU10005: Datei {0} wird dekomprimiert."},
			{"10006","IRU10006: Datei {0} wurde erfolgreich dekomprimiert."},
			{"10007","IRU10007: Dekomprimierung von Datei {0} ist fehlgeschlagen."},
			{"10010","IRU10010: Befehl ist mit R\u00fcckkehrcode {0} fehlgeschlagen."},
			{"10011","IRU10011: Befehl erfolgreich ausgef\u00fchrt."},
			{"10044","IRU10044: Der Befehl hat die folgende Ausgabe zur\u00fcckgegeben: {0}"},
			{"10015","IRU10015: Die Verwendung von IBM HTTP Server ist Voraussetzung."},
			{"10021","IRU10021: Fehler bei der Aktualisierung der Antwortdatei."},
			{"10023","IRU10023: Port {0} ist belegt."},
			{"10024","IRU10024: Fehler beim Lesen von Datei {0} \n {1}."},
			{"10025","IRU10025: Vom Benutzerprogramm {0} wurden {1} Argumente erwartet, es empfing aber nur {2}."},
			{"10026","IRU10026: F\u00fcr das Argument {0} des Benutzerprogramms wurde der Standardwert auf {1} gesetzt."},
			{"10027","IRU10027: Dieselbe Version der Anwendung ist bereits auf dem Computer installiert, aber die Option 'Neue Funktion zur derzeit installierten Version hinzuf\u00fcgen' ist aktiviert.  Implementierung wird fortgesetzt."},
			{"10028","IRU10028: Erforderliche Werte f\u00fcr Servicebenutzer-ID oder Kennwort bzw. f\u00fcr beide fehlen."},
			{"10029","IRU10029: Die angegebene Benutzer-ID {0} existiert im Zielsystem nicht."},
			{"10030","IRU10030: Die Installation von {0} kann nicht fortgesetzt werden, weil ein Konflikt mit {1} besteht, welches auf dem Zielsystem installiert ist."},
			{"10031","IRU10031: Bei der Installation wurde eine Warnung empfangen.  \u00dcberpr\u00fcfen Sie die Protokolle auf weitere Informationen."},
			{"10032", "IRU10032: Protokolldatei {0} nicht gefunden"},
			{"10033","IRU10033: Fehler beim Aktualisieren der Datei {0} \n {1}"},
			{"10034","IRU10034: Das Betriebssystem wird f\u00fcr dieses Projekt nicht unterst\u00fctzt."},
			{"10035","IRU10035: Subsystem {0} kann nicht mit der Verz\u00f6gerung {1} und Option {2} beendet werden."},
			{"10036", "IRU10036: Datei {0} nicht gefunden"},
			{"10037", "IRU10037: Verzeichnis {0} nicht gefunden"},
			{"10038","IRU10038: Gruppe {0} kann nicht erstellt werden"},
			{"10039","IRU10039: Benutzer {0} kann nicht erstellt werden"},
			{"10040","IRU10040: Benutzer {0} kann nicht zu Gruppe {1} hinzugef\u00fcgt werden"},
			{"10041","IRU10041: Das vorausgesetzte Paket {0} oder h\u00f6her ist auf dem Zielsystem nicht installiert."},
			{"10042","IRU10042: Der erforderliche Wert f\u00fcr das Installationsverzeichnis wurde nicht angegeben."},
			{"10043","IRU10043: Geben Sie ein leeres oder nicht vorhandenes Installationsverzeichnis an."},
			{"10045","IRU10045: Laufwerk {0}, das als Teil des Verzeichnispfades f\u00fcr diese Installation angegeben wurde, ist nicht vorhanden."},
			{"10046","IRU10046: Sie m\u00fcssen einen Warmstart f\u00fcr den Computer durchf\u00fchren, um diese Installation abzuschlie\u00dfen."},
			{"10047","IRU10047: Lizenzdatei {0} konnte nicht registriert werden."},
			{"10048", "IRU10048: Bei der Bereinigung des Installationsverzeichnisses {0} des Aktualisierungsprogramms ist ein Fehler aufgetreten."},
			{"10049","IRU10049: Eine Version von {0} kann nicht unter {1} gefunden werden. "},
			{"10050","IRU10050: Fixpackversion {0} kann nicht auf {1} Version {2} installiert werden. "},

			{"11001","IRU11001: Die Installation von WebSphere Application Server - Express war erfolgreich."},
			{"11002","IRU11002: Die Installation von WebSphere Application Server - Express ist fehlgeschlagen."},
			{"11004","IRU11004: Port-Zuordnung {0} = {1}."},
			{"11009","IRU11009: WebSphere Application Server - Express wird gestartet."},
			{"11010","IRU11010: WebSphere Application Server - Express wird gestoppt."},
			{"11014","IRU11014: WebSphere Application Server - Express wurde gestartet."},
			{"11015","IRU11015: WebSphere Application Server Express wurde gestoppt."},
			{"11016","IRU11016: WebSphere Application Server - Express konnte nicht gestartet werden."},
			{"11017","IRU11017: WebSphere Application Server - Express konnte nicht angehalten werden."},
			{"11018","IRU11018: Der WebSphere Application Server - Express {0} wurde erfolgreich erstellt."},
			{"11019","IRU11019: Der WebSphere Application Server - Express {0} konnte nicht erstellt werden."},
			{"11020","IRU11020: Ein WebSphere Application Server - Express namens {0} ist bereits auf dem Zielsystem vorhanden.  Geben Sie einen Namen eines Servers an, der nicht vorhanden ist."},
			{"11023","IRU11023: Der Bereich der WebSphere Application Server-Ports {0} \u00fcberschneidet sich mit dem HTTP-Serverport {1}."},
			{"11025","IRU11025: Die Konfiguration von WebSphere Application Server - Express ist fehlgeschlagen.  Das WebSphere Application Server - Expressprodukt {0} ist nicht auf dem Zielsystem installiert."},
			{"11026","IRU11026: Die Konfiguration des WebSphere Application Server - Express ist fehlgeschlagen. Release-Stufe {0} oder h\u00f6her erforderlich."},
			{"11031","IRU11031: WebSphere Application Server - Express wurde erfolgreich installiert.  Der Funktionstest ist jedoch fehlgeschlagen.  Die Protokolldatei enth\u00e4lt weitere Details."},
			{"11032","IRU11032: Funktion zur Erkennung von Portkonflikten deaktiviert."},
			{"11037","IRU11037: Installationsverzeichnis {0} f\u00fcr WebSphere Application Server - Express existiert bereits."},
			{"11039","IRU11039: Eine weitere Version von WebSphere Application Server - Express ist bereits im Zielverzeichnis installiert.  Die dort vorhandene Version hat die Nummer {0}, die zu installierende Version ist hingegen mit {1} gekennzeichnet."},
			{"11040","IRU11040: Die Implementierung ist fehlgeschlagen, weil Produkt {0}, Option {1}, nicht installiert ist. "},
			{"11044","IRU11044: Upgrade von WebSphere Application Server - Express von Version {0} auf Version {1}."},
			{"11045","IRU11045: Beim Backup des WebSphere Application Server-Profils {0} ist ein Fehler aufgetreten.  \u00dcberpr\u00fcfen Sie das Protokoll auf weitere Informationen."},
			{"11046","IRU11046: W\u00e4hrend der Installation von {0} wurde eine unbekannte Version von WebSphere Application Server - Express auf diesem Computer festgestellt.  Einzelheiten hierzu finden Sie im Protokoll."},
			{"11047","IRU11047: Es wurde ein anderes WebSphere Application Server-Produkt auf dem Computer festgestellt."},
			{"11048","IRU11048: WebSphere Application Server - Express {0} unterst\u00fctzt keinen Upgrade oder Downgrade. Geben Sie ein leeres oder noch nicht vorhandenes Installationsverzeichnis an. Weitere Informationen erhalten Sie im Information Center von {0}."},
			{"11049","IRU11049: Es wird ein Upgrade von der Testversion von WebSphere Application Server {0} auf eine lizenzierte Version durchgef\u00fchrt. W\u00e4hrend dieses Upgrades k\u00f6nnen keine weiteren Komponenten installiert werden. Installieren Sie diese bei Bedarf nach dem Upgrade."},
			{"11050","IRU11050: Beispiele werden in der vorhandenen Installation von WebSphere Application Server - Express {0} installiert."},
			{"11051","IRU11051: Die Installation von WebSphere Application Server - Express {0} ist teilweise erfolgreich verlaufen: Die Installation wurde abgeschlossen, es wurden jedoch nicht alle Dateien korrekt konfiguriert. \u00dcberpr\u00fcfen Sie die Protokolldatei auf weitere Informationen."},
			{"11052","IRU11052: Die Web-Serverdefinition wird nicht erstellt, da mindestens einer der Web-Serverparameter fehlt; es m\u00fcssen jedoch alle Parameter definiert sein."},
			{"11053","IRU11053: Mindestens einer der beiden folgenden, f\u00fcr die Verwaltungssicherheit von WebSphere Application Server - Express erforderlichen Parameter, fehlt: Benutzer-ID oder Kennwort."},
			{"11054","IRU11054: Das Kennwort f\u00fcr den Benutzernamen f\u00fcr die Beispiele ist erforderlich, wenn die Verwaltungssicherheit f\u00fcr WebSphere Application Server - Express aktiviert wurde."},
			{"11055","IRU11055: Bei der Erstellung einer neuen Instanz von WebSphere Application Server - Express ist ein Startport erforderlich."},
			{"11056","IRU11056: Die WebSphere Application Server - Express-Scripts konnten nicht gefunden werden. "},
			{"11057","IRU11057: Der WebSphere Application Server - Express-Server ist momentan gesichert. Die Implementierung wird mit neuen Sicherheitseinstellungen fortgesetzt. "},
			{"11058","IRU11058: Die WebSphere Application Server - Express-Scripts sind fehlgeschlagen. "},
			{"11059","IRU11059: F\u00fcr die in einem Repository gespeicherte WebSphere Application Server - Express-Serveridentit\u00e4t wurde keine Benutzer-ID und/oder kein Kennwort angegeben."},
			{"11060","IRU11060: Der WebSphere Application Server - Express-Server konnte nicht erneut gestartet werden. Starten Sie den Server manuell erneut."},
			{"11061","IRU11061: Der WebSphere Application Server - Express-Server ist nicht aktiv."},
			{"11062","IRU11062: Der WebSphere Application Server - Express-Server wurde erfolgreich neu gestartet."},
			{"11063","IRU11063: Der WebSphere Application Server - Express-Server ist momentan nicht gesichert. Die Implementierung wird mit neuen Sicherheitseinstellungen fortgesetzt."},
			{"11064","IRU11064: Der Administratorport f\u00fcr WebSphere Application Server - Express ist {0}.  Der Host-Port ist {1}."},
			{"11065","IRU11065: Es wurde keine IBM HTTP Server-Konfiguration f\u00fcr WebSphere Application Server - Express vorgenommen, da das Produkt {0} nicht installiert ist.  Die Implementierung anderer Anwendungen wird fortgesetzt."},
			{"11066","IRU11066: Stoppen Sie den Server {0}, um einen Upgrade von der Testversion von WebSphere Application Server - Express {1} auf die lizenzierte Version durchzuf\u00fchren oder um die Beispiele in der vorhandenen Installation von WebSphere Application Server - Express {1} zu installieren."},
			{"11067","IRU11067: WebSphere Application Server - Express kann ohne g\u00fcltige Benutzer-ID und Kennwort keine Verbindung zum fernen Web-Server herstellen.  Entweder wurde die Benutzer-ID, das Kennwort oder beides nicht angegeben."},
			{"11068","IRU11068: Die erforderliche oder eine h\u00f6here Version von WebSphere Application Server - Express ist bereits installiert.  Die installierte Version lautet {0}."},
			{"11069","IRU11069: Die Extraktion des Aktualisierungsprogramms f\u00fcr das Fixpack von WebSphere Application Server - Express ist fehlgeschlagen."},
			{"11070","IRU11070: Die Installation des Aktualisierungsprogramms f\u00fcr das Fixpack von WebSphere Application Server - Express ist fehlgeschlagen."},
			{"11071","IRU11071: Fehler beim Kopieren des Fixpacks von WebSphere Application Server - Express zur Installation."},
			{"11072","IRU11072: Fehler beim Installieren des Fixpacks von WebSphere Application Server - Express."},
			{"11073","IRU11073: Fehler beim Stoppen der Serverinstanz {0} von WebSphere Application Server - Express."},
			{"11074","IRU11074: In die Protokolldatei {0} f\u00fcr die Installation des Fixpacks von WebSphere Application Server - Express wurden Warnungen geschrieben."},
			{"11075","IRU11075: Es wird ein Upgrade von der Testversion von WebSphere Application Server - Express {0} auf eine lizenzierte Version {1} durchgef\u00fchrt. W\u00e4hrend dieses Upgrades k\u00f6nnen keine weiteren Komponenten installiert werden. Installieren Sie diese bei Bedarf nach dem Upgrade."},
			{"11076","IRU11076: Fixpackversion {0} kann nicht auf WebSphere Application Server - Express Version {1} installiert werden. "},
			{"11077","IRU11077: Eine Version von WebSphere Application Server - Express kann unter {0} nicht gefunden werden. "},
			{"11078","IRU11078: Fixpackdatei mit der Erweiterung .pak kann nicht gefunden werden. "},
			{"11079","IRU11079: Fixpackdatei mit dem erwarteten Namen kann nicht gefunden werden. Das erwartete Namenspr\u00e4fix lautet {0}."},
			{"11080","IRU11080: WebSphere Application Server - Express konnte f\u00fcr Profil {0} nicht gestoppt werden. "},

			{"11100","IRU11100: DB2 UDB-Express-Upgrade von Version {0} auf Version {1}."},
			{"11101","IRU11101: DB2 UDB-Express-Version muss als V.R.M angegeben werden, der vorgegebene Wert betr\u00e4gt {1}."},
			{"11102","IRU11102: Es wurde keine Satelliten-ID angegeben.  Geben Sie eine Satelliten-ID an, oder deaktivieren Sie die Satelliten-Synchronisation."},
			{"11103","IRU11103: Erforderliche Werte f\u00fcr DB2-Verwaltungsbenutzer-ID oder Administratorkennwort bzw. f\u00fcr beide fehlen. Diese Werte sind notwendig, sobald eines der folgenden Felder einen Wert enth\u00e4lt: DB2-Verwaltungsbenutzer-ID, DB2-Administrator-Kennwort und DB2-Administrator-Dom\u00e4ne."},
			{"11104","IRU11104: Erforderliche Werte f\u00fcr Benutzernamen bzw. Benutzerkennwort der DB2-Metadaten-Datenbank fehlen.  Sie m\u00fcssen entweder in beide Felder Werte eingeben oder beide Felder frei lassen."},
			{"11105","IRU11105: Der Name oder die E-Mail-Adresse der Verwaltungskontaktperson wurde nicht angegeben.  Sie m\u00fcssen entweder in beide Felder Werte eingeben oder beide Felder frei lassen."},
			{"11106","IRU11106: Mindestens ein erforderlicher Wert fehlt in den Feldern f\u00fcr den abgeschirmten DB2-Benutzernamen, das abgeschirmte DB2-Benutzerkennwort, den abgeschirmten DB2-Gruppennamen oder das abgeschirmte DB2-Ausgangsverzeichnis.  Sie m\u00fcssen alle Felder ausf\u00fcllen oder alle Felder leer lassen."},
			{"11107","IRU11107: Mindestens ein erforderlicher Wert fehlt in den Feldern f\u00fcr den DB2-Toolkatalog-Datenbanknamen, den DB2-Toolkatalog-Schemanamen oder den DB2-Toolkatalog-Instanznamen.  Sie m\u00fcssen entweder in alle Felder einen Wert eingeben oder alle Felder frei lassen."},
			{"11108","IRU11108: Mindestens ein erforderlicher Wert fehlt in den Feldern f\u00fcr den Servernamen oder das Client-Installationsverzeichnis der DB2-Informix-Datenbank.  Sie m\u00fcssen entweder in alle Felder einen Wert eingeben oder alle Felder frei lassen."},
			{"11109","IRU11109: Es wurde eine neuere Version von DB2 UDB Express gefunden. Die auf dem Computer festgestellte Version hat die Nummer {0}."},
			{"11110","IRU11110: DB2-UDB-Express-Upgrade von einer unbekannten Version auf Version {0}."},
			{"11111","IRU11111: Diese Installation von DB2 UDB Express wurde f\u00fcr Linux-Kernel-Level {0} konzipiert.  Linux-Kernelversion {1} festgestellt.  Implementierung abgebrochen."},
			{"11112","IRU11112: Die Upgrade-Installation von DB2 UDB Express wird vorgenommen. Das Informationszentrum von DB2 enth\u00e4lt Informationen zur Migration."},
			{"11114","IRU11114: An der angegebenen Position ist bereits eine Kopie von DB2 Express Version {0} vorhanden. Geben Sie ein leeres oder noch nicht vorhandenes Verzeichnis an."},
			{"11115","IRU11115: Geben Sie den Namen f\u00fcr die Kopie von DB2 Express an, der f\u00fcr diese Installation von DB2 Express verwendet werden soll."},
			{"11116","IRU11116: Geben Sie einen Namen f\u00fcr die Instanz von DB2 Express an. Der Instanzname muss eindeutig unter allen DB2-Kopien sein."},
			{"11117","IRU11117: Der f\u00fcr die DB2 Express-Kopie angegebene Name {0} ist bereits vorhanden. Geben Sie einen anderen Namen f\u00fcr die Kopie an."},
			{"11118","IRU11118: Der f\u00fcr die DB2 Express-Instanz angegebene Name {0} ist bereits vorhanden. Geben Sie einen anderen Namen f\u00fcr die Instanz an."},
			{"11119","IRU11119: Geben Sie einen Benutzernamen f\u00fcr die DB2 Express-Instanz an. Dieser Benutzername wird von der DB2 Express-Instanz f\u00fcr die Anmeldung am Computer verwendet."},
			{"11120","IRU11120: Geben Sie ein Kennwort f\u00fcr den Benutzernamen der DB2 Express-Instanz an."},
			{"11121","IRU11121: Geben Sie einen Gruppennamen f\u00fcr die DB2 Express-Instanz an."},
			{"11122","IRU11122: Geben Sie ein Ausgangsverzeichnis f\u00fcr die DB2 Express-Instanz an."},
			{"11123","IRU11123: Es ist bereits ein DAS-Benutzer (DB2 Express Administration Server) auf dem Computer vorhanden. Es ist nur jeweils ein DAS-Benutzer pro Computer zul\u00e4ssig. Weitere DAS-Benutzerdaten werden nicht verwendet. Der aktuelle DAS-Benutzer ist {0}."},
			{"11124","IRU11124: F\u00fcr den DAS-Benutzer (DB2 Express Administration Server) darf nicht derselbe Name wie f\u00fcr den DB2-Instanzbenutzer angegeben werden. Geben Sie einen anderen DAS-Benutzernamen an."},
			{"11125","IRU11125: Der angegebene Instanzbenutzer {0} ist bereits als Instanzbenutzer f\u00fcr eine andere DB2-Kopie vorhanden. Geben Sie einen anderen Benutzernamen an."},
			{"11126","IRU11126: Der angegebene DAS-Benutzer {0} (DB2 Express Administration Server) ist bereits als DB2-Instanzbenutzer auf diesem Computer vorhanden. Der DAS-Benutzer darf kein Instanzbenutzer sein. Diese DAS-Benutzerinformationen werden nicht verwendet."},
			{"11127","IRU11127: Einer der f\u00fcr DB2 Express Administration Server (DAS) erforderlichen Angaben fehlt: DAS-Benutzername, DAS-Benutzerkennwort, DAS-Gruppenname oder DAS-Ausgangsverzeichnis. Geben Sie in allen Feldern einen Wert ein, oder lassen Sie alle Felder leer."},
			{"11128","IRU11128: Port {0} ist momentan belegt.  Geben Sie einen anderen Port f\u00fcr DB2 Express an."},
			{"11129","IRU11129: Auf dem Computer wurde die Linux-Aktualisierungsstufe {0} gefunden. F\u00fcr die Installation von DB2 Express {2} ist die Aktualisierungsstufe {1} oder h\u00f6her erforderlich."},
			{"11130","IRU11130: Mindestens eine lokale Datenbank ist nicht bereit zur Migration. Die Migration kann erst gestartet werden, wenn alle lokalen Datenbanken bereit sind. \u00dcberpr\u00fcfen Sie die Protokolldatei {0} auf weitere Informationen."},
			{"11131","IRU11131: Um eine fr\u00fchere Version von DB2 zu migrieren, w\u00e4hlen Sie im Implementierungsassistenten die Migrationsoption auf der Registerkarte \"Erweitert\" aus."},
			{"11132","IRU11132: Der angegebene Name der DB2-Kopie ist nicht im Installationsverzeichnis vorhanden. Der verwendete Kopiename lautet {0}."},
			{"11133","IRU11133: DB2 - Express {0} unterst\u00fctzt kein Upgrade oder Downgrade. Geben Sie ein leeres oder noch nicht vorhandenes Installationsverzeichnis an. Weitere Informationen erhalten Sie im Information Center von DB2 - Express {0}."},
			{"11134","IRU11134: Das angegebene Verzeichnis enth\u00e4lt keine DB2 Express-Installation. Geben Sie das Verzeichnis an, das die DB2 Express-Version {0} enth\u00e4lt. "},
			{"11135","IRU11135: Beim \u00dcberpr\u00fcfen der auf dem Computer installierten Version von DB2 Express ist ein Fehler aufgetreten. Die Version {0} hat ein nicht anerkanntes Format. "},

			{"11200","IRU11200: IBM HTTP Server for OS/400 mit Release-Level {0} ist nicht installiert.  Das Release-Level des Zielsystems OS/400 ist {1}."},
			{"11201","IRU11201: Das OS/400-Release muss Release-Level {0} oder h\u00f6her haben."},
			{"11202","IRU11202: Die Konfiguration von IBM HTTP Server f\u00fcr OS/400 ist fehlgeschlagen. Das IBM HTTP Server-Produkt {0} ist auf dem Zielsystem nicht installiert."},
			{"11203","IRU11203: Ein IBM HTTP Server namens {0} ist auf dem Zielsystem bereits  definiert.  Geben Sie einen Servernamen an, der noch nicht vorhanden ist."},
			{"11204","IRU11204: Das Stammverzeichnis {0} von IBM HTTP Server ist bereits vorhanden.  Das Verzeichnis wird in {1} umbenannt und ein neues Stammverzeichnis erstellt."},
			{"11205","IRU11205: Der IBM HTTP Server {0} f\u00fcr OS/400 wurde erfolgreich konfiguriert."},
			{"11206","IRU11206: Die Konfiguration des IBM HTTP Servers {0} f\u00fcr OS/400 ist fehlgeschlagen."},
			{"11207","IRU11207: Die Konfiguration der Konfigurationsdatei {0} von IBM HTTP Server for OS/400 war erfolgreich."},
			{"11208","IRU11208: Die Konfiguration der Konfigurationsdatei {0} des IBM HTTP Servers f\u00fcr OS/400 ist fehlgeschlagen."},
			{"11209","IRU11209: Das Verzeichnis {0} wurde erfolgreich erstellt."},
			{"11210","IRU11210: Die Erstellung des Verzeichnisses {0} ist fehlgeschlagen."},
			{"11211","IRU11211: Die Konfiguration der Instanzdatei {0} von IBM HTTP Server for OS/400 war erfolgreich."},
			{"11212","IRU11212: Die Konfiguration der Instanzdatei {0} von IBM HTTP Server f\u00fcr OS/400 ist fehlgeschlagen."},
			{"11213","IRU11213: Die Konfiguration von IBM HTTP Server f\u00fcr OS/400 ist fehlgeschlagen.  Der WebSphere-Anwendungsserver namens {0} ist auf dem Zielsystem nicht vorhanden."},

			{"11216", "IRU11216: IBM HTTP-DB2-Server-Upgrade von Version {0} auf {1}."},
			{"11217","IRU11217: Der IBM HTTP Server wurde erfolgreich installiert."},
			{"11218","IRU11218: Die Installation von IBM HTTP Server ist fehlgeschlagen. \u00dcberpr\u00fcfen Sie fr\u00fchere Nachrichten oder Systemprotokolle auf weitere Einzelheiten."},
			{"11219","IRU11219: Diese Version von IBM HTTP Server ist bereits im Verzeichnis {0} installiert."},
			{"11220","IRU11220: Auf dem System befindet sich bereits eine neuere Version von IBM HTTP Server. Die auf dem Computer festgestellte Version hat die Nummer {0}."},
			{"11221","IRU11221: Eine unbekannte Version von IBM HTTP Server ist bereits installiert."},
			{"11222","IRU11222: IBM HTTP Server-Upgrade von einer unbekannten Version auf {0}."},
			{"11223","IRU11223: Ein Upgrade von IBM HTTP Server von Release {0} auf Release {1} wird nicht unterst\u00fctzt."},
			{"11224","IRU11224: Wenn f\u00fcr die Servicebenutzer-ID keine Ausf\u00fchrung als localSystem angegeben ist, ist ein Kennwort f\u00fcr den Servicebenutzer erforderlich."},
			{"11225","IRU11225: Fehler beim Start von IBM HTTP Server."},
			{"11226","IRU11226: Fehler beim Stoppen von IBM HTTP Server."},
			{"11227","IRU11227: Fehler beim Start von IBM HTTP Administration Server."},
			{"11228","IRU11228: Fehler beim Stoppen von IBM HTTP Administration Server."},
			{"11229","IRU11229: IBM HTTP Server Version {0} unterst\u00fctzt keine erneute Installation und keinen Upgrade oder Downgrade. Geben Sie ein leeres oder noch nicht vorhandenes Installationsverzeichnis an. Ausf\u00fchrlichere Informationen hierzu finden Sie im Information Center von IBM HTTP Server."},
			{"11230","IRU11230: Soll die WebSphere-Administrationskonsole f\u00fcr die Authentifizierung am IBM HTTP Administration Server verwendet werden, m\u00fcssen Sie eine Benutzer-ID und ein Kennwort angeben."},
			{"11231","IRU11231: Die Installation von IBM HTTP Server Version {0} war nur zum Teil erfolgreich: Die Installation wurde abgeschlossen, es wurden jedoch nicht alle Dateien korrekt konfiguriert. \u00dcberpr\u00fcfen Sie die Protokolldatei auf weitere Informationen."},
			{"11232","IRU11232: Geben Sie eine Benutzer-ID und einen Gruppennamen an, damit die weitere Verwaltungsinstallation von IBM HTTP Server ausgef\u00fchrt werden kann."},
			{"11233","IRU11233: Um die HTTP- oder Verwaltungsserverports zu \u00e4ndern, m\u00fcssen Sie die entsprechenden Portnummern f\u00fcr HTTP in der Datei '<Installationsverzeichnis>/conf/httpd.conf', f\u00fcr den Verwaltungsserver in der Datei '<Installationsverzeichnis>/conf/admin \u00e4ndern.conf'."},
			{"11234", "IRU11234: Der Implementierungsassistent konnte den Servernamen in der Datei httpd.conf von IBM HTTP Server unter {0} nicht der Liste der verf\u00fcgbaren Server hinzuf\u00fcgen."},
			{"11235","IRU11235: Der IBM HTTP Server-Service wurde nicht ordnungsgem\u00e4\u00df installiert."},
			{"11236","IRU11236: Der IBM HTTP Server-Service wurde nicht ordnungsgem\u00e4\u00df installiert."},
			{"11237","IRU11237: Das Installationsverzeichnis von IBM HTTP Server ist erforderlich, um den Fixpack f\u00fcr das WebSphere-Plug-in zu installieren. "},

			/* IRU11300-11399, Web Server Plug-ins for WebSphere Application Server */
			{"11301","IRU11301: Auf dem Computer wurde eine neuere Version der Web-Server-Plug-ins f\u00fcr IBM WebSphere Application Server gefunden: {0}."},
			{"11302","IRU11302: Sie m\u00fcssen den Hostnamen oder das Installationsverzeichnis f\u00fcr IBM WebSphere Application Server - Express angeben."},
			{"11303","IRU11303: Es wurde eine bereits bestehende Datei namens 'plugin-cfg.xml' gefunden. Daher sind nach der Installation manuelle Konfigurationsschritte erforderlich."},
			{"11304","IRU11304: Die Signaturdatei von IBM WebSphere Application Server - Express wurde bei {0} nicht gefunden."},
			{"11306","IRU11306: Die IBM HTTP Server-Datei 'httpd.conf' konnte bei {0} nicht gefunden werden."},
			{"11307","IRU11307: Die installierte Version {0} von IBM HTTP Server ist mit dieser Version des Web-Server-Plug-ins f\u00fcr IBM WebSphere Application Server nicht kompatibel."},
			{"11308","IRU11308: Auf dem Computer wurde eine neuere Version von IBM HTTP Server gefunden: {0}."},
			{"11309","IRU11309: Die auf dem Computer {0} installierte Version von IBM WebSphere Express Application Server - Express ist f\u00fcr diese Version der Web-Server-Plug-ins f\u00fcr IBM WebSphere Application Server nicht zul\u00e4ssig."},
			{"11310","IRU11310: Auf dem System wurde eine neuere Version von IBM WebSphere Application Server gefunden: {0}."},
			{"11311","IRU11311: Im Zielverzeichnis wurde eine \u00e4ltere Version der Web-Server-Plug-ins f\u00fcr IBM WebSphere Application Server gefunden ({0}). Ein Upgrade wird vorgenommen."},
			{"11312","IRU11312: Bei der \u00dcberpr\u00fcfung der auf diesem System installierten IBM HTTP Server-Version ist ein Fehler aufgetreten. Die Version {0} hat ein nicht anerkanntes Format. Es ist Version {1} erforderlich."},
			{"11313","IRU11313: Bei der \u00dcberpr\u00fcfung der auf diesem Computer installierten Version von IBM WebSphere Application Server - Express ist ein Fehler aufgetreten. Die Version {0} hat ein nicht anerkanntes Format. Es ist Version {1} erforderlich."},
			{"11314","IRU11314: Bei der \u00dcberpr\u00fcfung der auf diesem Computer installierten Version der Web-Server-Plug-ins von IBM WebSphere Application Server - Express ist ein Fehler aufgetreten. Die Version {0} hat ein nicht anerkanntes Format."},
			{"11315","IRU11315: Es wurde keine g\u00fcltige Installation von IBM WebSphere Application Server - Express gefunden."},
			{"11316","IRU11316: Es wurden mehrere Installationen von IBM WebSphere Application Server - Express gefunden. In den Konfigurationsparametern war nicht angegeben, welche Installation verwendet werden soll."},
			{"11317","IRU11317: Es wurden mehrere Installationen von IBM WebSphere Application Server - Express gefunden, nicht aber die angegebene Installation {0}."},
			{"11318","IRU11318: F\u00fcr IBM WebSphere Application Server - Express wurde das Installationsverzeichnis {0} gefunden; dieses Verzeichnis wird anstelle des angegebenen Verzeichnisses {1} verwendet."},
			{"11320","IRU11320: Die Installation der Server-Plug-ins {0} f\u00fcr IBM WebSphere Application Server war nur teilweise erfolgreich: Die Installation wurde abgeschlossen, einige Dateien wurden jedoch nicht korrekt konfiguriert. \u00dcberpr\u00fcfen Sie die Protokolldatei auf weitere Informationen."},
			{"11321","IRU11321: F\u00fcr die Installation der Web-Server-Plug-ins f\u00fcr IBM WebSphere Application Server sind manuelle Konfigurationsschritte erforderlich.  \u00dcberpr\u00fcfen Sie die Protokolldatei auf Details zur Installation."},
			{"11322","IRU11322: Die Installation der Web-Server-Plug-ins f\u00fcr IBM WebSphere Application Server ({0}) wurde erfolgreich ausgef\u00fchrt."},
			{"11323","IRU11323: Die Installation des Aktualisierungsprogramms f\u00fcr Web-Server-Plug-ins von IBM WebSphere Application Server ({0}) ist fehlgeschlagen.  \u00dcberpr\u00fcfen Sie die Protokolldatei auf Details zur Installation."},
			{"11324","IRU11324: Die Installation des Aktualisierungsprogramms f\u00fcr Web-Server-Plug-ins von IBM WebSphere Application Server ({0}) wurde erfolgreich ausgef\u00fchrt."},
			{"11325","IRU11325: Die Installation der Web-Server-Plug-ins f\u00fcr IBM WebSphere Application Server ({0}) ist fehlgeschlagen.  \u00dcberpr\u00fcfen Sie die Protokolldatei auf Details zur Installation."},
			{"11326","IRU11326: Bei der Sicherung des Aktualisierungsprogramms f\u00fcr die vorhandenen Web-Server-Plug-ins f\u00fcr IBM WebSphere Application Server - Express ist ein Fehler aufgetreten."},
			{"11327","IRU11327: Beim Stoppen von IBM HTTP Server ist ein Fehler aufgetreten.  Der IBM HTTP Server muss gestoppt werden, bevor ein Upgrade der Web-Server-Plug-ins f\u00fcr IBM WebSphere Application Server - Express versucht werden kann."},
			{"11328","IRU11328: Das Installationsverzeichnis {0} f\u00fcr die Web-Server-Plug-ins f\u00fcr IBM WebSphere Application Server ist bereits vorhanden."},
			{"11329","IRU11329: Im Installationsverzeichnis ist eine \u00e4ltere Version der Web-Server-Plug-ins {0} f\u00fcr IBM WebSphere Application Server vorhanden; die Plug-ins k\u00f6nnen nicht \u00fcber eine \u00e4ltere Version installiert werden."},
			{"11330","IRU11330: Das Plug-in kann nicht ohne eine g\u00fcltige installierte Version von IBM WebSphere Application Server - Express installiert werden."},
			{"11331","IRU11331: F\u00fcr die Installation der Web-Server-Plug-ins f\u00fcr IBM WebSphere Application Server sind unter Umst\u00e4nden manuelle Konfigurationsschritte erforderlich.  \u00dcberpr\u00fcfen Sie die Protokolldatei auf Details zur Installation."},

			/* IRU11400-11499, Rational Web Developer */
			{"11400","IRU11400: Wird die Option 'Sicherheit' ausgew\u00e4hlt, m\u00fcssen Sie unter 'Benutzer' eine durch Kommata getrennte Liste der Benutzer eingeben, die eine Verbindung zu IBM Rational Agent Controller herstellen k\u00f6nnen."},
			{"11401","IRU11401: Wenn unter CUSTOM die Option Hostzugriff gew\u00e4hlt wird, muss unter Hostliste eine durch Kommata getrennte Liste der Computer angegeben werden, die eine Verbindung zu IBM Rational Agent Controller herstellen k\u00f6nnen."},
			{"11402","IRU11402: Das ausf\u00fchrbares Programm {0} f\u00fcr die Java-Laufzeitumgebung (JRE) ist nicht vorhanden."},
			{"11403","IRU11403: Die Installation von IBM Rational Web Developer war erfolgreich."},
			{"11404","IRU11404: Die Installation von IBM Rational Web Developer ist fehlgeschlagen."},
			{"11405","IRU11405: Die Installation von IBM Rational Agent Controller war erfolgreich."},
			{"11406","IRU11406: Die Installation von IBM Rational Agent Controller ist fehlgeschlagen."},
			{"11407","IRU11407: Wenn der IBM Rational Agent Controller ausgew\u00e4hlt wird, muss eine Java-Laufzeitumgebung (JRE) angegeben werden."},
			{"11408","IRU11408: IBM Rational Web Developer ist bereits installiert."},
			{"11409","IRU11409: IBM Rational Agent Controller ist bereits installiert."},
			{"11410","IRU11410: F\u00fcr die Installation muss entweder IBM Rational Web Developer und/oder IBM Rational Agent Controller ausgew\u00e4hlt werden."},
			{"11411","IRU11411: Beim Versuch, Version {0} zu installieren, wurde eine andere Version von IBM Rational Web Developer festgestellt.  Version {1} ist auf dem Computer bereits installiert."},
			{"11412","IRU11412: Beim Versuch, Version {0} zu installieren, wurde eine andere Version von IBM Rational Agent Controller festgestellt.  Version {1} ist auf dem Computer bereits installiert."},

			{"RADNAME", "IBM Rational Application Developer"},
			{"RSANAME", "IBM Rational Software Architect"},
			{"11500","IRU11500: Auf dem Zielsystem wurde Informix Dynamic Server Version {0} festgestellt. Von der vorhandenen Version wird kein Upgrade unterst\u00fctzt. Geben Sie ein anderes Installationsverzeichnis an."},
			{"11501","IRU11501: Es wurde eine aktuellere Version von Informix Dynamic Server festgestellt. Die auf dem Computer festgestellte Version hat die Nummer {0}."},
			{"11502","IRU11502: Es wurde eine Anforderung zur Neuinstallation \u00fcbergeben, aber der angegebene Servername lautet anders als ein bestehender Servername. Von der Installation wird der bestehende Servername verwendet."},
			{"11503","IRU11503: Wenn Sie einen angegebenen Servernamen verwenden m\u00f6chten, m\u00fcssen Sie ein anderes Installationsverzeichnis w\u00e4hlen."},
			{"11504","IRU11504: Der angegebene Servername {0} ist auf dem Computer bereits vorhanden. Geben Sie einen eindeutigen Servernamen an."},
			{"11505","IRU11505: Es wurde eine Anforderung zur Neuinstallation \u00fcbergeben, aber Informix Dynamic Server Version {0} kann in Version {1} nicht neu installiert werden."},
			{"11506","IRU11506: Auf dem Zielsystem wurde die maximale Anzahl (256) von Informix Dynamic Server festgestellt. Es k\u00f6nnen keine weiteren Instanzen installiert werden."},
			{"11507","IRU11507: Die angegebene Portnummer ist nicht eindeutig. Die f\u00fcr den angegebenen Server verwendete Portnummer lautet {0}."},
			{"11508","IRU11508: Die im angegebenen Verzeichnis installierte Version von Informix Dynamic Server kann nicht identifiziert werden. Geben Sie ein anderes Installationsverzeichnis an."},
			{"11509","IRU11509: Upgrade von Informix Dynamic Server von Version {0} auf Version {1}."},
			{"11510","IRU11510: Im angegebenen Verzeichnis wurden mehrere Instanzen von Informix Dynamic Server festgestellt. Es ist keine Neuinstallation und kein Upgrade m\u00f6glich."},
			{"11511","IRU11511: Informix Dynamic Server ist im angegebenen Verzeichnis teilweise deinstalliert. Informix Dynamic Server kann nicht in einem Verzeichnis installiert werden, in dem es teilweise deinstalliert wurde. Geben Sie ein anderes Installationsverzeichnis an."},
			{"11512","IRU11512: Das Migrationshandbuch von Informix Dynamic Server enth\u00e4lt Schritte zur Ausf\u00fchrung eines manuellen Upgrades von Informix Dynamic Server."},
			{"11513","IRU11513: Das angegebene Installationslaufwerk {0} ist nicht als NTFS formatiert. Informix Dynamic Server setzt voraus, dass das Installationslaufwerk ein NTFS-Dateisystem ist."},
			{"11514","IRU11514: Die Installation der Erg\u00e4nzung f\u00fcr internationale Sprachen wurde erfolgreich ausgef\u00fchrt."},
			{"11515","IRU11515: Die Installation der Erg\u00e4nzung f\u00fcr internationale Sprachen wurde nicht erfolgreich ausgef\u00fchrt."},
			{"11516","IRU11516: Der Stammverzeichnispfad f\u00fcr den Datenbankbereich darf auf dem Computer noch nicht vorhanden sein."},
			{"11517","IRU11517: Informix Dynamic Server - Express wurde erfolgreich installiert.  Der Funktionstest ist jedoch fehlgeschlagen.  Die Protokolldatei enth\u00e4lt weitere Details."},
			{"11518","IRU11518: Der Server von Informix Dynamic Server - Express wird nicht neu konfiguriert, wenn eine Neuinstallation ausgef\u00fchrt wird. Bei der Neuinstallation werden nur Bin\u00e4rdateien aktualisiert."},
			{"11519","IRU11519: F\u00fcr die Installation von Informix Dynamic Server - Express ist ein Servername erforderlich."},
			{"11520","IRU11520: Es konnte keine dem Servernamen {0} zugeordnete Servernummer abgerufen werden."},
			{"11521","IRU11521: Die f\u00fcr den angegebenen Server verwendete Portnummer lautet {0}."},
			{"11522","IRU11522: Informix Dynamic Server - Express konnte nicht angehalten werden."},
			{"11523","IRU11523: Informix Dynamic Server - Express konnte nicht gestartet werden."},
			/* IRU15000-IRU15999, Integrated Solutions Console */
			{"15000","IRU15000: Integrated Solutions Console ist auf diesem Computer nicht installiert."},
			{"15001","IRU15001: Auf diesem Computer ist die aktuelle Version von Integrated Solutions Console installiert."},
			{"15002","IRU15002: Auf diesem Computer ist eine \u00e4ltere Version von Integrated Solutions Console installiert."},
			{"15003","IRU15003: Auf diesem Computer ist eine neuere Version von Integrated Solutions Console installiert."},
			{"15004","IRU15004: Es wird vorausgesetzt, dass die Version von DB2 UDB Express zwischen {0} und {1} liegt."},
			{"15006","IRU15006: Die f\u00fcr die Installation des Konsolenagenten-Services angegebene Benutzer-ID {0} ist auf dem Zielsystem nicht vorhanden."},
			{"15007","IRU15007: F\u00fcr {0} angegebene Benutzer-ID und Kennwort passen nicht zueinander."},
			{"15008","IRU15008: Installation der Konsolenverwaltungserweiterung f\u00fcr {0} war erfolgreich."},
			{"15009","IRU15009: Installation der Konsolenverwaltungserweiterung f\u00fcr {0} ist fehlgeschlagen. \u00dcberpr\u00fcfen Sie fr\u00fchere Nachrichten oder Systemprotokolle auf weitere Einzelheiten."},
			{"15010","IRU15010: Die Version {0} von WebSphere Application Server - Express wurde nicht in dem vorgeschriebenen Verzeichnis {1} gefunden."},
			{"15011","IRU15011: Die f\u00fcr die Verwaltung von WebSphere Application Server angegebene Benutzer-ID {0} ist auf dem Zielsystem nicht vorhanden."},
			{"15014","IRU15014: Auf diesem Computer ist eine \u00e4ltere Version (Version {0}) der Konsolenverwaltungserweiterung f\u00fcr WebSphere Application Server - Express installiert."},
			{"15015","IRU15015: Auf diesem Computer ist eine neuere Version (Version {0}) der Konsolenverwaltungserweiterung f\u00fcr WebSphere Application Server - Express installiert."},
			{"15016","IRU15016: Auf diesem Computer ist eine unbekannte Version (Version {0}) der Konsolenverwaltungserweiterung f\u00fcr WebSphere Application Server - Express installiert."},
			{"15019","IRU15019: Auf diesem Computer ist eine \u00e4ltere Version (Version {0}) der Konsolenverwaltungserweiterung f\u00fcr DB2 UDB Express installiert."},
			{"15020","IRU15020: Auf diesem Computer ist eine neuere Version (Version {0}) der Konsolenverwaltungserweiterung f\u00fcr DB2 UDB Express installiert."},
			{"15021","IRU15021: Auf diesem Computer ist eine unbekannte Version (Version {0}) der Konsolenverwaltungserweiterung f\u00fcr DB2 UDB Express installiert."},
			{"15024","IRU15024: Auf diesem Computer ist eine \u00e4ltere Version (Version {0}) der Konsolenverwaltungserweiterung f\u00fcr IBM HTTP Server installiert."},
			{"15025","IRU15025: Auf diesem Computer ist eine neuere Version (Version {0}) der Konsolenverwaltungserweiterung f\u00fcr IBM HTTP Server installiert."},
			{"15026","IRU15026: Auf diesem Computer ist eine unbekannte Version (Version {0}) der Konsolenverwaltungserweiterung f\u00fcr IBM HTTP Server installiert."},
			{"15027","IRU15027: Die Version {0} von IBM HTTP Server wurde nicht in dem vorgeschriebenen Verzeichnis {1} gefunden."},
			{"15028","IRU15028: Die Version von DB2 UDB Express (Release {0}), die auf diesem Computer installiert ist, ist mit dieser Version der Konsolenverwaltungserweiterung nicht kompatibel.  Folgendes Release ist erforderlich: {1}."},
			{"15029","IRU15029: Auf diesem Computer ist eine \u00e4ltere Version, {0}, der Express Runtime-Konsole installiert.  Upgrade auf Version {1} wird durchgef\u00fchrt."},
			{"15030","IRU15030: Bei der Installation von Version {1} wurde eine neuere Version ({0}) der Express Runtime-Konsole gefunden."},
			{"15031","IRU15031: Auf dem Zielsystem wurden in {0} Konsolenverwaltungserweiterungen festgestellt. Von der Installation wird {0} verwendet."},
			{"15032","IRU15032: Dir Express Runtime-Konsole ist installiert, es fehlt jedoch die Integrated Solution Console.  Deinstallieren Sie die Express Runtime-Konsole."},
			{"15033","IRU15033: Die Benutzer-ID {0} und das Kennwort f\u00fcr die Express Runtime-Konsole stimmen nicht mit der bestehenden Konsolen-ID und dem Kennwort \u00fcberein."},
			{"15034","IRU15034: Die Erkennungshostliste wurde unter Verwendung der Konfigurationseinstellungen dieser L\u00f6sung f\u00fcr die Express Runtime-Konsole aktualisiert."},
			{"15035","IRU15035: Bei der Aktualisierung der Erkennungshostliste f\u00fcr die Express Runtime-Konsole ist ein Fehler aufgetreten."},
			{"15036","IRU15036: Die Erkennungshostliste musste nicht unter Verwendung der Konfigurationseinstellungen dieser L\u00f6sung f\u00fcr die Express Runtime-Konsole aktualisiert werden."},
			{"15037","IRU15037: Bei dem Versuch, Version {1} zu installieren, wurde eine unbekannte Version der Express Runtime-Konsole auf diesem Computer festgestellt. Gefundene Version: {0}."},
			{"15038","IRU15038: Die Installation der Konsolenverwaltungserweiterung f\u00fcr IBM WebSphere Application Server - Express ist fehlgeschlagen. \u00dcberpr\u00fcfen Sie fr\u00fchere Nachrichten oder Systemprotokolle auf weitere Einzelheiten."},
			{"15039","IRU15039: Die Installation der Konsolenverwaltungserweiterung f\u00fcr IBM WebSphere Application Server - Express war erfolgreich."},
			{"15040","IRU15040: Auf diesem Computer ist eine \u00e4ltere Version (Version {0}) der Konsolenverwaltungserweiterung f\u00fcr Informix Dynamic Server installiert."},
			{"15041","IRU15041: Auf diesem Computer ist eine neuere Version (Version {0}) der Konsolenverwaltungserweiterung f\u00fcr Informix Dynamic Server installiert."},
			{"15042","IRU15042: Auf diesem Computer ist eine unbekannte Version (Version {0}) der Konsolenverwaltungserweiterung f\u00fcr Informix Dynamic Server installiert."},
			{"15043","IRU15043: Informix Dynamic Server ist nicht im angegebenen Verzeichnis installiert"},
			{"15044","IRU15044: Der angegebene Informix Dynamic Server-Name ist nicht korrekt"},
			{"15045","IRU15045: Die installierte Version von Informix Dynamic Server ({0}) wird nicht unterst\u00fctzt"},
			{"15046","IRU15046: W\u00e4hrend der Installation von {0} wurde eine \u00e4ltere Version der Konsolenverwaltungserweiterung auf diesem Computer festgestellt. Die installierte Version lautet {1}."},
			{"15047","IRU15047: W\u00e4hrend der Installation von {0} wurde eine neuere Version der Konsolenverwaltungserweiterung auf diesem Computer festgestellt. Die installierte Version lautet {1}."},
			{"15048","IRU15048: W\u00e4hrend der Installation von {0} wurde eine unbekannte Version der Konsolenverwaltungserweiterung auf diesem Computer festgestellt. Die installierte Version lautet {1}."},
			{"15049","IRU15049: Die Version von DB2 UDB Express ({0}), die auf diesem Computer installiert ist, ist mit dieser Version der Konsolenverwaltungserweiterung nicht kompatibel. Die erforderlichen Versionen liegen zwischen {1} und {2}."},
			{"15050","IRU15050: Die Version von Rational Agent Controller ({0}), die auf diesem Computer installiert ist, wird von dieser Version der Konsolenverwaltungserweiterung nicht unterst\u00fctzt. Die unterst\u00fctzten Versionen liegen zwischen {1} und {2}."},
			{"15051","IRU15051: Es wurde kein Name f\u00fcr den Informix Dynamic Server angegeben."},
			{"15052","IRU15052: Die Installation der Konsolenverwaltungserweiterung wurde erfolgreich abgeschlossen."},
			{"15053","IRU15053: Die Installation der Konsolenverwaltungserweiterung ist fehlgeschlagen. \u00dcberpr\u00fcfen Sie fr\u00fchere Nachrichten oder die Systemprotokolle auf n\u00e4here Hinweise."},
			{"15055","IRU15055: Der aktive Zielhost des Konsolenagenten ist {0}."},
			{"15056","IRU15056: Die Middleware-Version, die von der Express Runtime-Konsole unterst\u00fctzt wird, ist nicht auf dem Zielsystem installiert. Daher wird die Installation der Verwaltungserweiterung nicht ben\u00f6tigt. "},
			{"15057","IRU15057: Zusammen mit einer fr\u00fcheren Version der Express Runtime-Konsole wurden Module installiert, bei denen es sich nicht um Express Runtime-Module handelt. Entfernen Sie diese Module manuell, oder w\u00e4hlen Sie in der Konfigurationsanzeige die Option, mit der die Module automatisch entfernt werden."},
			{"15058","IRU15058: Um die Module aus \u00e4lteren Version der Express Runtime-Konsole zu entfernen sind entsprechende Berechtigungsnachweise erforderlich. Geben Sie in der erweiterten Konfigurationsanzeige eine entsprechende Benutzer-ID und ein entsprechendes Kennwort ein."},
			{"15059","IRU15059: F\u00fcr die Installation der Express Runtime-Konsole sind entsprechende betriebssystemspezifische Berechtigungsnachweise erforderlich.  Geben Sie in der Konfigurationsanzeige eine Benutzer-ID und ein Kennwort an."},
			{"15060","IRU15060: Die Installation der Express Runtime-Konsole war erfolgreich."},
			{"15061","IRU15061: Die Installation der Express Runtime-Konsole ist fehlgeschlagen. \u00dcberpr\u00fcfen Sie fr\u00fchere Nachrichten oder die Systemprotokolle auf n\u00e4here Hinweise."},
			{"15062","IRU15062: Die Implementierung von Modul {0} in der Express Runtime-Konsole war erfolgreich."},
			{"15063","IRU15063: Die Implementierung von Modul {0} in der Express Runtime-Konsole ist fehlgeschlagen."},
			{"15064","IRU15064: Modul {0} wurde bereits erfolgreich in der Express Runtime-Konsole implementiert.  Es sind keine weiteren Schritte erforderlich."},
			{"15065","IRU15065: Die Installationsprotokolldateien konnten nicht in {0} gefunden werden."},
			{"15066","IRU15066: Der Inhalt von Verzeichnis {0} wurde in {1} kopiert."},
			{"15067","IRU15067: F\u00fcr die Implementierung der Verwaltungserweiterung wurde ein ung\u00fcltiges Betriebssystem angegeben: {0}."},
			{"15068","IRU15068: F\u00fcr die Implementierung der Verwaltungserweiterung wurde ung\u00fcltige Informationen angegeben."},
			{"15069","IRU15069: Die Implementierung der Verwaltungserweiterung mit Middleware auf den Zielsystemen ist fehlgeschlagen.  \u00dcberpr\u00fcfen Sie die Protokolldatei auf n\u00e4here Hinweise."},
			{"15070","IRU15070: Die Verwaltungserweiterung wurde erfolgreich mit der Middleware auf den Zielsystemen implementiert."},
			{"15071","IRU15071: Eine oder mehrere Angaben f\u00fcr WebSphere Application Server fehlen: WebSphere Application Server - Express-Hostname, WebSphere Application Server - Express-Betriebssystem,WebSphere Application Server - Express-Benutzername oder WebSphere Application Server - Express-Kennwort.  Sie m\u00fcssen entweder in alle Felder einen Wert eingeben oder alle Felder frei lassen."},
			{"15072","IRU15072: Eine oder mehrere Angaben f\u00fcr IBM HTTP Server fehlen: IBM HTTP Server-Hostname, IBM HTTP Server-Betriebssystem, IBM HTTP Server-Benutzername oder IBM HTTP Server-Kennwort.  Sie m\u00fcssen entweder in alle Felder einen Wert eingeben oder alle Felder frei lassen."},
			{"15073","IRU15073: Eine oder mehrere Angaben f\u00fcr DB2 - Express fehlen:DB2 - Express-Hostname, DB2 - Express-Betriebssystem, DB2 - Express-Benutzername oder DB2 - Express-Kennwort.  Sie m\u00fcssen entweder in alle Felder einen Wert eingeben oder alle Felder frei lassen."},
			{"15074","IRU15074: Eine oder mehrere erforderliche Angaben f\u00fcr Informix Dynamic Server fehlen: Informix Dynamic Server-Hostname, Informix Dynamic Server-Betriebssystem, Informix Dynamic Server-Benutzername oder Informix Dynamic Server-Kennwort.  Sie m\u00fcssen entweder in alle Felder einen Wert eingeben oder alle Felder frei lassen."},
			{"15075","IRU15075: Die Verbindung zum Konsolenagenten kann nicht wiederhergestellt werden.  Starten Sie die Verbindung manuell erneut auf dem Computer, auf dem die Verwaltungserweiterung installiert ist."},
			{"15076","IRU15076: Version {0} der IBM Express Runtime-Konsole ist bereits installiert. Es wird keine Installation ausgef\u00fchrt."},
			{"15077","IRU15077: Bei der automatischen Ressourcenerkennung auf Ziel {0} ist ein Fehler aufgetreten: {1}"},
			{"15078","IRU15078: Bei der \u00dcbertragung der Anwendungs- und Protokolladapterdateien auf Ziel {0} ist ein Fehler aufgetreten: {1}"},
			{"15079","IRU15079: Ausgaben der aktiven automatischen Ressourcenerkennung auf Ziel {0}: {1}"},
			{"15080","IRU15080: Der Neustart des Konsolenagenten war erfolgreich.  Die Verwaltungserweiterung wird nicht installiert."},
			{"15081","IRU15081: Der Neustart des Konsolenagenten ist fehlgeschlagen.  Die Verwaltungserweiterung wird installiert."},
			{"15082","IRU15082: Die Express Runtime-Konsole wurde nicht gestartet. Hinweise zu m\u00f6glichen Ursachen und Ma\u00dfnahmen zur Behebung dieser Probleme finden Sie in der Produktdokumentation."},
			{"15083","IRU15083: Automatische Ressourcenerkennung auf Ziel {0} wurde erfolgreich ausgef\u00fchrt."},
			{"15084","IRU15084: Die \u00dcbertragung der Anwendungs- und Protokolladapterdateien auf Ziel {0} wurde erfolgreich ausgef\u00fchrt."},
			{"15085","IRU15085: Express Runtime-Problemdefinitionen konnten zu diesem Zeitpunkt nicht geladen werden.  Verwenden Sie die Task 'Problemdefinitionen aktualisieren' im Anzeigefeld, bevor Sie die Problem\u00fcberwachung aktivieren.  Lesen Sie die Problemdefinitionen im Symptomkatalog unter {0}. {1}"},
			{"15086","IRU15086: Express Runtime-Problemdefinitionen wurden erfolgreich von {0} geladen."},
			{"15087","IRU15087: Auf diesem Computer ist Express Runtime-Konsole Version {0} installiert. Deinstallieren Sie diese Version, bevor Sie Express Runtime-Konsole Version {1} installieren."},
			{"15054","IRU15054: Host={0}|Port={1}|"}			
	};

	/**
	 * Shared cache for the merged table: null until the first getContents call fills it, then the
	 * same array for every instance and every later call. It is static, so all instances of the
	 * class share one merged table rather than each building its own. It is not final because
	 * getContents assigns it lazily.
	 */
	static Object[][] contents = null;

	/**
	 * This returns the message bundle in the form of an two-dimensional array of
	 * key-value pairs.
	 * 
	 * @return The strings for this message bundle.
	 */
	@Override
	public Object[][] getContents() 
	{
		// Locks on the class object rather than on this instance because the cache is a static
		// field shared by all instances. Without the lock, two threads could both see null and
		// each build and assign its own table, and one could read the field while the other is
		// still filling it. Any other code that synchronizes on this class object competes for the
		// same lock.
		synchronized (MessagesNLS_de.class) {
		// Ensures the build runs once. After the first successful build, later calls skip straight
		// to the return. The field is assigned on the allocation line before the copying loops
		// run, so if a loop throws, the field stays non-null and later calls return that partly
		// filled array without trying again.
		if (contents == null) 
		{
			// Sizes the merged table as the superclass row count plus this class's row count, with
			// two columns per row. For example, if the superclass returns 5 rows and messages
			// holds 40, the table gets 45 rows of two slots each. Every slot starts as null until
			// the loops below fill it. A null from either source would throw a
			// NullPointerException here.
			contents = new Object[super.getContents().length + getMessages().length][2];
			// Copies the superclass rows into the first part of the table, keeping their order, so
			// row i of the superclass lands at row i of the merged table. The loop calls
			// super.getContents() again on each pass and relies on every call returning the same
			// rows and length. A different length between calls would misplace rows or index past
			// the end.
			for (int i = 0; i < super.getContents().length; i++) 
			{
				// Copies the key from column 0. Only columns 0 and 1 are read, so a superclass row
				// shorter than two elements would throw ArrayIndexOutOfBoundsException, and any
				// extra columns are dropped. The merged rows are new arrays, while the key and
				// message objects themselves are shared with the source.
				contents[i][0] = super.getContents()[i][0];
				// Copies the message from column 1 into the same merged row as its key, keeping
				// each pair together at one row index.
				contents[i][1] = super.getContents()[i][1];
			}
			// Appends this class's rows after the inherited ones, in the order they are listed in
			// the messages table. No duplicate check is made, so a key present in both sources
			// yields two rows, and the inherited copy comes first. Rows with different keys but
			// equal text, such as 11235 and 11236, are both kept as they are.
			for (int i = 0; i < getMessages().length; i++) 
			{
				// Shifts each row down by the superclass row count so it lands just past the
				// inherited rows. With 5 inherited rows, messages row 0 (key "10000") goes to
				// contents row 5 and messages row 1 (key "10001") to row 6. Using the same offset
				// expression on both column lines keeps each key and its message in one row.
				contents[i + super.getContents().length][0] = getMessages()[i][0];
				// Copies the message that belongs with the key just written. The offset matches
				// the key line, so a row's key and text stay paired.
				contents[i + super.getContents().length][1] = getMessages()[i][1];
			}
		}
		}
		
		// Returns the cached array itself, not a copy, so every caller gets the same object and a
		// change a caller makes to it is seen by all later callers. The return sits after the
		// synchronized block and reads the field there.
		return contents;
	}

	/**
	 * This returns the German message strings of this bundle, keyed by
	 * message ID.
	 * 
	 * @return The native language Strings for this message bundle.
	 */
	public static Object[][] getMessages() 
	{
		// Hands out the static messages array directly, with no copy and no merge. Unlike
		// getContents, it returns only this class's rows, without the superclass rows, and it can
		// be called without an instance. getContents uses it as the source of the rows it appends.
		return messages;
	}
}
