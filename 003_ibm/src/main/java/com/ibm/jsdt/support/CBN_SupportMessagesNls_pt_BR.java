/*
 * Supplies the Brazilian Portuguese text for a set of installer and deployment support messages,
 * stored as key and value pairs in one static table. The standard ResourceBundle lookup reaches
 * the table through getContents, and other code can also read it directly through the static
 * getMessages accessor. Both paths hand back the same array, so the table is the only state the
 * class holds. Values carry a message identifier prefix and numbered placeholders such as {0} and
 * {1}, which the code that reads a message must fill in.
 */
package com.ibm.jsdt.support;

import java.util.ListResourceBundle;

/**
 * Under the ResourceBundle naming convention, the _pt_BR suffix makes this class the candidate
 * when a bundle with base name com.ibm.jsdt.support.CBN_SupportMessagesNls is requested for
 * Brazilian Portuguese. Keys not found here are looked up in the parent bundle chain, such as a
 * plain _pt or base-name bundle if one exists. If there is no such parent, a missing key makes
 * getString throw MissingResourceException.
 */
public class CBN_SupportMessagesNls_pt_BR extends ListResourceBundle {

    private static final String copyright = "(C) Copyright IBM Corporation 2002, 2007. ";

    /**
     * ResourceBundle.getBundle creates the class by reflection, which needs this public
     * no-argument constructor. It does no setup, because all content comes from the static table.
     */
    public CBN_SupportMessagesNls_pt_BR() {

    }

    /**
     * ListResourceBundle calls this lazily, on the first key lookup, and copies the pairs into its
     * own internal map. Each inner array must hold the key at index 0 and the value at index 1. A
     * null key or null value makes that loading step fail.
     */
    @Override
    public Object[][] getContents() {

        // The live static array is returned, not a copy. Once a bundle instance has loaded its
        // map, later writes to the array do not change what that instance returns.
        return messages;
    }

    /**
     * Gives callers the raw table without going through ResourceBundle. Locale fallback and key
     * lookup therefore do not apply: callers get only the pairs listed here and must search them
     * themselves.
     */
    public static Object[][] getMessages() {
        // This returns the same array object that getContents returns. Any change a caller makes
        // to an entry is seen by every other reader of getMessages, and by any bundle instance
        // that has not yet loaded its contents.
        return messages;
    }

    static final Object[][] messages = {
        {
            "Install_Succeeded", "IRU03031: Implementação bem-sucedida para {0}.", //$NON-NLS-1$ //$NON-NLS-2$
        },
        {
            "Install_InProgress", "IRU03032: Implementação em andamento para {0}.", //$NON-NLS-1$ //$NON-NLS-2$
        },
        {
            "Install_Failed", "IRU03033: Falha na implementação de {0}.", //$NON-NLS-1$ //$NON-NLS-2$
        },
        {
            "Already_Installed", //$NON-NLS-1$
            "IRU03034: O {0} já está instalado no computador de destino.", //$NON-NLS-1$
        },
        {
            "Missing_Prerequisite", //$NON-NLS-1$
            "IRU03035: O pré-requisito {0} não está instalado no computador de destino. ", //$NON-NLS-1$
        },
        {
            "Port_Unavailable", "IRU03036: A porta requerida {0} não está disponível. " //$NON-NLS-1$ //$NON-NLS-2$
        },
        {
            "File_Read_Failed", "IRU03037: O Implementador não pôde ler o arquivo {0}." //$NON-NLS-1$ //$NON-NLS-2$
        },
        {
            "File_Update_Failed", "IRU03038: O Implementador não pôde atualizar o arquivo {0}." //$NON-NLS-1$ //$NON-NLS-2$
        },
        {
            "Group_User_Create_Failed", //$NON-NLS-1$
            "IRU03039: O Implementador não pôde criar o usuário ou grupo. ",
        },
        {
            "Not_Enough_Space", //$NON-NLS-1$
            "IRU03040: Não há espaço em disco suficiente disponível em {0} para a instalação.",
        },
        {
            "Invalid_Path", "IRU03041: O Implementador não pode gravar no caminho {0}." //$NON-NLS-1$ //$NON-NLS-2$
        },
        {
            "Install_Conflict", //$NON-NLS-1$
            "IRU03042: O {0} não pôde ser instalado porque o {1} já está instalado. ", //$NON-NLS-1$
        },
        {
            "Need Service Pack", //$NON-NLS-1$
            "IRU03043: O {0} requer o Windows NT Service Pack {1} ou superior. ",
        },
        {
            "Svc_Pack_Number", "IRU03044: O Windows NT Service Pack é {0}." //$NON-NLS-1$ //$NON-NLS-2$
        },
        {
            "Cant_Get_SvcPk", //$NON-NLS-1$
            "IRU03045: O instalador não pôde obter o número do Windows NT Service Pack. ", //$NON-NLS-1$
        },
        {
            "Not_Installed", "IRU03046: O {0} não está instalado. " //$NON-NLS-1$ //$NON-NLS-2$
        },
        {
            "Svc_Pack_Number_2k", "IRU03047: O Windows 2000 Service Pack é {0}." //$NON-NLS-1$ //$NON-NLS-2$
        },
        {
            "Need_Service_Pack_2k", "IRU03048: O {0} requer o Windows 2000 Service Pack {1} ou superior. " //$NON-NLS-1$ //$NON-NLS-2$
        },
        {
            "Cant_Get_SvcPk_2k", //$NON-NLS-1$
            "IRU03049: O instalador não pôde obter o número do Windows 2000 Service Pack. ", //$NON-NLS-1$
        },
        {
            "File_Update_Success", "IRU03050: O arquivo {0} foi atualizado com êxito." //$NON-NLS-1$ //$NON-NLS-2$
        },
        {
            "UserID_Password_Success", //$NON-NLS-1$
            "IRU03051: O ID do usuário {0} e senha especificados foram criados com êxito.", //$NON-NLS-1$
        },
        {
            "UserID_Password_exist", //$NON-NLS-1$
            "IRU03052: O ID do usuário {0} e senha já existem no computador de destino. ", //$NON-NLS-1$
        },
        {
            "File_Copy_Success", //$NON-NLS-1$
            "IRU03053: O arquivo {0} foi copiado com êxito para o local {1}. ", //$NON-NLS-1$
        },
        {
            "File_Copy_Failed", //$NON-NLS-1$
            "IRU03054: O arquivo {0} não pôde ser copiado para o local {1}. ", //$NON-NLS-1$
        },
        {
            "Incorrect Invocation", "IRU03055: Chamada incorreta." //$NON-NLS-1$ //$NON-NLS-2$
        },
        {
            "Invalid User Password", "IRU03056: A senha para o usuário {0} não é válida." //$NON-NLS-1$ //$NON-NLS-2$
        },
        {
            "IE6 not installed", "IRU03058: O Internet Explorer 6.0 não está instalado. " //$NON-NLS-1$ //$NON-NLS-2$
        },
        {
            "REQUIRED_VERSION_PRODUCT", "IRU03059: É requerida uma versão mínima de {0} {1}. " //$NON-NLS-1$ //$NON-NLS-2$
        },
        {
            "BACK_LEVEL_JSDT", "IRU03800: O método {0} não está disponível com a Versão de Especificação {1}. " //$NON-NLS-1$ //$NON-NLS-2$
        },
        {
            "BACK_LEVEL_DEPLOYER",
            "IRU03801: O método {0} não está disponível com a Versão de Especificação do Assistente de Implementação. Para garantir o êxito ao utilizar o Assistente de Implementação com uma Versão de Especificação do {1}, ou posterior. " //$NON-NLS-1$
        },
        {
            "LOG_FILE_APPEND_BEGIN",
            "\n******************************************************************************************************\n*** IRU03802: Iniciar arquivo de log {0}\n******************************************************************************************************\n" //$NON-NLS-1$
        },
        {
            "LOG_FILE_APPEND_END",
            "\n******************************************************************************************************\n*** IRU03803: Fim do arquivo de log {0}\n******************************************************************************************************" //$NON-NLS-1$
        },
        /*
         * CBN Messages
         */
        {
            "Instance_Exists", //$NON-NLS-1$
            "CBN01000: O nome da instância do DB2 solicitado {0} já existe. " //$NON-NLS-1$
        },
        {
            "New_Inst_Name", //$NON-NLS-1$
            "CBN01001: Especifique um novo nome do usuário para a instância do DB2 e tente a instalação novamente." //$NON-NLS-1$
        },
        {
            "WebSphere failure", "CBN01100: O IBM WebSphere Application Server não foi instalado com êxito." //$NON-NLS-1$ //$NON-NLS-2$
        },
        {
            "WAS Fixpack complete", "CBN01101: A instalação do WebSphere Fixpack 4 foi concluída. " //$NON-NLS-1$ //$NON-NLS-2$
        },
        {
            "Upgrading WAS", "CBN01102: Fazendo upgrade do WebSphere Application Server..." //$NON-NLS-1$ //$NON-NLS-2$
        },
        {
            "Copying JDK files", "CBN01103: Copiando arquivos JDK para o local do upgrade..." //$NON-NLS-1$ //$NON-NLS-2$
        },
        {
            "Upgrading JDK", "CBN01104: Fazendo o upgrade do JDK..." //$NON-NLS-1$ //$NON-NLS-2$
        },
        {
            "Copying upgraded JDK Files", "CBN01105: Copiando arquivos JDK de upgrade..." //$NON-NLS-1$ //$NON-NLS-2$
        },
        {
            "Cleaning up JDK", "CBN01106: Limpando arquivos JDK de upgrade..." //$NON-NLS-1$ //$NON-NLS-2$
        },
        {
            "IHS_not_installed", "CBN01107: O IBM HTTP Server 1.3.12 não está instalado. " //$NON-NLS-1$ //$NON-NLS-2$
        },
        {
            "Installing servlet files", "CBN01108: Instalando arquivos de servlet em {0}." //$NON-NLS-1$ //$NON-NLS-2$
        },
        {
            "Upgrading_JDBC_driver", "CBN01200: Fazendo upgrade do driver JDBC do DB2..." //$NON-NLS-1$ //$NON-NLS-2$
        },
        {
            "Installing_WAS_fixpack", "CBN01201: Aplicando o WebSphere Application Server Advanced Edition 4.0 Fixpack 2..." //$NON-NLS-1$ //$NON-NLS-2$
        },
        {
            "WAS_fixpack_failure", "CBN01202: O WebSphere Application Server Advanced Edition 4.0 Fixpack 2 não foi instalado com êxito." //$NON-NLS-1$ //$NON-NLS-2$
        },
        {
            "Upgrading_IHS", "CBN01203: Fazendo upgrade do IHS..." //$NON-NLS-1$ //$NON-NLS-2$
        },
        {
            "Installing_GSKIT", "CBN01204: Instalando o GSKIT..." //$NON-NLS-1$ //$NON-NLS-2$
        },
        {
            "Installing_Connector_Arch", "CBN01205: Instalando o Connector Architecture para WAS 4.0.2 ..." //$NON-NLS-1$ //$NON-NLS-2$
        },
        {
            "WAS_402_Fixpack_complete", "CBN01206: Instalação do WebSphere Fixpack 4 concluída. " //$NON-NLS-1$ //$NON-NLS-2$
        },
        {
            "Starting App Server", "CBN01300: Iniciando o {0} Application Server." //$NON-NLS-1$ //$NON-NLS-2$
        },
        {
            "Starting Enterprise App", "CBN01301: Iniciando o {0} Enterprise Application." //$NON-NLS-1$ //$NON-NLS-2$
        },
        {
            "INSTALL_TPWS_END_POINT", "CBN01400: Alterando o nó de extremidade do Install Touch Point Web Service para {0}. " }, //$NON-NLS-1$
        {
            "INVOKING_PROXY", "CBN01401: O Proxy do Install Touch Point Web Service está sendo iniciado. " }, //$NON-NLS-1$
        {
            "STATUS_RETURNED", "CBN01402: O Install Touch Point Web Service retornou o seguinte status: {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
        {
            "INSTALL_TPWS_SUCCESSFUL", "CBN01403: O Install Touch Point Web Service foi bem-sucedido. " }, //$NON-NLS-1$
        {
            "INSTALL_TPWS_FAILED", "CBN01404: O Install Touch Point Web Service falhou com a seguinte exceção: {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
        {
            "JARNAME_NOT_SPECIFIED", "CBN01405: O nome do arquivo jar não foi especificado no acelerador de implementação do aplicativo." }, //$NON-NLS-1$
        { "COMMAND_INVOKED", "IRU10000: O seguinte comando foi emitido:{0}" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "LOG_FILE_NOT_FOUND", "IRU10032: Arquivo de log {0} não localizado" }, //$NON-NLS-1$ //$NON-NLS-2$

        { "FILE_NOT_FOUND", "IRU10036: Arquivo {0} não localizado" }, //$NON-NLS-1$ //$NON-NLS-2$

        { "DIRECTORY_NOT_FOUND", "IRU10037: Diretório {0} não localizado" }, //$NON-NLS-1$ //$NON-NLS-2$

        { "EXCEPTION", "IRU03805: Ocorreu uma exceção.\n Exceção: {0}" }, //$NON-NLS-1$ //$NON-NLS-2$

        { "COMMAND_BUILT", "IRU03806: O comando é construído para {0}" }, //$NON-NLS-1$ //$NON-NLS-2$

        { "COMMAND_OUTPUT", "IRU03807: O comando gerou a seguinte saída:  {0}" }, //$NON-NLS-1$ //$NON-NLS-2$

        { "COMMAND_RETURN_CODE", "IRU03808: O processo retornou o código de retorno: {0}" }, //$NON-NLS-1$ //$NON-NLS-2$

        { "WAS_NON_EXPRESS_VERSION", "IRU03809: Um outro produto do WebSphere Application Server foi detectado no computador." }, //$NON-NLS-1$

        { "READ_FILE_ERROR", "IRU03810: Erro ao ler arquivo {0} \n {1}." }, //$NON-NLS-1$ //$NON-NLS-2$

        { "WAS_PARTIAL_INSTALLATION", //$NON-NLS-1$
        "IRU03811: A instalação do WebSphere Application Server - Express {0} foi parcialmente bem-sucedida: a instalação foi concluída, mas nem todos os arquivos estão corretamente configurados. Consulte o arquivo de log para obter mais detalhes." }, //$NON-NLS-1$

        { "RETURN_VALUE", "IRU03812: Valor de Retorno = " }, //$NON-NLS-1$ //$NON-NLS-2$

    };
}
