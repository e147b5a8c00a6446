/*
 * Supplies Brazilian Portuguese message texts to the standard resource bundle mechanism. One
 * static table of key and text pairs feeds both ways of reaching the texts. ListResourceBundle
 * calls getContents and builds its key lookup from the returned rows on first use, while other
 * code can read the same rows through the static getMessages. Most keys are five-digit numeric
 * strings whose text begins with "IRU" and that same number. They are grouped by range: the 10000s
 * cover general command, file, user and group steps, the 11000s cover one installed component per
 * block of a hundred, and the 15000s cover the console and its management extensions. Two other
 * keys hold bare product display names.
 */
package com.ibm.iru.message;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class for a pt_BR locale by adding the _pt_BR suffix to the
 * bundle's base name. It then creates the class by reflection through the implicit public
 * no-argument constructor. Renaming the class, moving its package, or giving it only constructors
 * that take parameters stops getBundle from finding or loading it. If getBundle has also loaded
 * less specific bundles for the same base name, they become parents, and a key absent here is
 * looked up there. If no bundle in that chain has the key, getString throws
 * MissingResourceException.
 */
public class MessagesNLS_pt_BR extends ListResourceBundle

{

    /**
     * Portuguese legal notice text held as a private constant. It is not a row of messages, so
     * getContents never returns it and no key lookup on the bundle can reach it.
     */
    private static final String copyright0 = "Materiais Licenciados - Propriedades da IBM";

    /**
     * Second part of the notice, a private constant like the one above and likewise absent from
     * the table that getContents returns.
     */
    private static final String copyright1 = "5724-J10";

    private static final String copyright2 = "(C) Copyright IBM Corp. 2004, 2005 Todos os Direitos Reservados.";

    /**
     * Built from three literals joined with +. Since every operand is a literal, the language
     * folds them into one constant string at compile time, so the joining costs nothing at run
     * time. The spaces at the edges of the pieces are what keep the words apart once they are
     * joined.
     */
    private static final String copyright3 = "Direitos Restritos aos Usuários do Governo dos Estados Unidos -"
                                                     + " Uso, duplicação ou divulgação restritos pelo documento GSA ADP Schedule "
                                                     + "Contract com a IBM Corporation.";



    /**
     * Each row pairs a String key at index 0 with its text at index 1, the shape
     * ListResourceBundle expects when building its lookup; a null in either place makes that build
     * throw NullPointerException. Keys must be distinct, since a lookup yields one text per key.
     * Row order and gaps in the numbering, such as 10007 followed by 10010, do not matter. Texts
     * use {0}, {1} and {2} for caller arguments: formatting 10003 with a.txt and b.txt gives
     * "IRU10003: A cópia do arquivo a.txt para b.txt foi bem-sucedida ". A placeholder may repeat,
     * as {0} does in 15031, and \n in 10000 starts a new line.
     */
    static final Object[][] messages = { { "10000",

    "IRU10000: O seguinte comando foi emitido:\n {0}" },

            { "10001",

            "IRU10001: Ocorreu uma exceção ao emitir o comando.\n Exceção: {0}" },

            { "10002",

                    "IRU10002: Falha ao obter propriedades " },

            { "10003",

            "IRU10003: A cópia do arquivo {0} para {1} foi bem-sucedida " },

            { "10004",

            "IRU10004: A cópia do arquivo {0} para {1} falhou " },

            { "10005",

                    "IRU10005: Descompactando arquivo ZIP {0}" },

            { "10006",

                    "IRU10006: Arquivo {0} descompactado com êxito." },

            { "10007",

                    "IRU10007: Falha ao descompactar o arquivo ZIP {0}." },

            { "10010",

                    "IRU10010: Falha no comando com código de retorno {0}." },

            { "10011",

                    "IRU10011: Comando bem-sucedido." },

            { "10015",

                    "IRU10015: O IBM HTTP Server é um produto de pré-requisito." },

            { "10021",

                    "IRU10021: Erro ao atualizar o arquivo de resposta." },

            { "10023",

                    "IRU10023: A porta {0} está sendo utilizada." },

            { "10024",

                    "IRU10024: Erro ao ler arquivo {0} \n {1}" },

            { "10025",

            "IRU10025: O programa do usuário {0} esperava {1} argumentos, mas foram recebidos apenas {2}." },

            { "10026",

            "IRU10026: O número do argumento do programa do usuário {0} utilizou um valor padrão de {1}." },

            { "10027",

            "IRU10027: A mesma versão do aplicativo já está instalada no computador, mas a opção Incluir nova função na versão atual instalada está selecionada.  A implementação continuará. " },

            { "10028",

                    "IRU10028: Valores obrigatórios ausentes para o ID de usuário, senha de serviço ou ambos." },

            { "10029",

            "IRU10029: ID de usuário especificado, {0}, não existe no computador de destino." },

            { "10030",

            "IRU10030: A instalação de {0} não pode continuar porque há um conflito com {1}, que está instalado no computador de destino." },

            { "10031",

            "IRU10031: Uma mensagem de aviso foi recebida durante a instalação.  Verifique o arquivo de log para obter mais informações." },

            { "10032",

                    "IRU10032: Arquivo de log {0} não localizado" },

            { "10033",

                    "IRU10033: Erro ao atualizar arquivo {0} \n {1}" },

            { "10034",

            "IRU10034: O sistema operacional não é suportado por este produto." },

            { "10035",

            "IRU10035: Não é possível encerrar o subsistema {0} com um retardo de {1} e a opção {2}." },

            { "10036",

                    "IRU10036: Arquivo {0} não localizado" },

            { "10037",

                    "IRU10037: Diretório {0} não localizado" },

            { "10038",

                    "IRU10038: Não é possível criar o grupo {0}" },

            { "10039",

                    "IRU10039: Não é possível criar o usuário {0}" },

            { "10040",

                    "IRU10040: Não é possível incluir o usuário {0} ao grupo {1}" },

            { "10041",

            "IRU10041: Pacote de pré-requisito {0} ou acima não instalado no computador de destino." },



            { "11001",

            "IRU11001: Instalação do WebSphere Application Server - Express bem-sucedida." },

            { "11002",

            "IRU11002: Instalação do WebSphere Application Server - Express falhou." },

            { "11004",

                    "IRU11004: Designação de porta {0} = {1}." },

            { "11009",

            "IRU11009: Iniciando o WebSphere Application Server - Express." },

            { "11010",

            "IRU11010: Parando o WebSphere Application Server - Express." },

            { "11014",

            "IRU11014: WebSphere Application Server - Express Iniciado." },

            { "11015",

            "IRU11015: WebSphere Application Server - Express Parado." },

            { "11016",

            "IRU11016: Falha ao iniciar o WebSphere Application Server - Express." },

            { "11017",

            "IRU11017: Falha ao parar o WebSphere Application Server - Express." },

            { "11018",

            "IRU11018: A criação do WebSphere Application Server - Express {0} foi bem-sucedida." },

            { "11019",

            "IRU11019: A criação do WebSphere Application Server - Express {0} falhou." },

            { "11020",

            "IRU11020: Já existe um WebSphere Application Server - Express denominado {0} no computador de destino.  Determine um nome de um servidor que não exista." },

            { "11023",

            "IRU11023: O intervalo de portas do WebSphere Application Server {0} sobrepõe a porta do servidor HTTP {1}." },

            { "11025",

            "IRU11025: A configuração do WebSphere Application Server - Express falhou. O produto WebSphere Application Server - Express {0} não está instalado no computador de destino." },

            { "11026",

            "IRU11026: A configuração do WebSphere Application Server - Express falhou. O release deve estar no nível {0} ou posterior. " },

            { "11031",

            "IRU11031: O WebSphere Application Server - Express foi instalado com êxito.  No entanto, o teste de verificação falhou. Consulte o log para obter detalhes adicionais. " },

            { "11032",

            "IRU11032: Instruído a ignorar conflitos de portas." },

            { "11037",

            "IRU11037: O diretório de instalação do WebSphere Application Server - Express {0} já existe." },

            { "11039",

            "IRU11039: Outra versão do WebSphere Application Server - Express já está instalada no diretório de destino. A versão localizada é {0} e a versão a ser instalada é {1}." },

            { "11040",

            "IRU11040: A implementação falhou porque o produto {0}, opção {1}, não está instalado. " },

            { "11044",

            "IRU11044: Upgrade do WebSphere Application Server - Express da versão {0} para a versão {1}." },

            { "11045",

            "IRU11045: Erro durante o backup do perfil do WebSphere Application Server {0}.  Consulte o log para obter detalhes adicionais." },

            { "11046",

            "IRU11046: Uma versão desconhecida do WebSphere Application Server - Express foi localizada neste computador durante a instalação da versão {0}.  Consulte o logo para obter detalhes." },

            { "11047",

            "IRU11047: Foi detectado outro produto WebSphere Application Server neste computador." },



            { "11100",

            "IRU11100: Upgrade do DB2 UDB Express da versão {0} para a versão {1}." },

            { "11101",

            "IRU11101: A versão do DB2 UDB Express deve ser especificada como V.R.M, o valor fornecido é {1}." },

            { "11102",

            "IRU11102: Nenhum ID de Satélite fornecido. Você deve fornecer um ID de satélite ou cancelar seleção da Sincronização do Satélite. " },

            { "11103",

            "IRU11103: Valores obrigatórios ausentes para o ID do usuário de administração do DB2, a senha do administrador DB2 ou ambos. Estes valores serão obrigatórios se qualquer um dos campos a seguir tiverem um valor: ID do usuário de administração DB2, senha do administrador do DB2 e domínio do usuário de administração do DB2." },

            { "11104",

            "IRU11104: Valores obrigatórios ausentes para o nome do usuário do banco de dados de metadados DB2 ou senha do usuário do banco de dados de metadados DB2.  Você deve fornecer valores para os dois campos ou deixá-los em branco. " },

            { "11105",

            "IRU11105: Valores obrigatórios ausentes  para os campos de nome ou de e-mail do contato administrativo.  Você deve fornecer valores para os dois campos ou deixá-los em branco. " },

            { "11106",

            "IRU11106: Um ou mais valores obrigatórios estão ausentes para o nome do usuário limitado do DB2, senha do usuário limitado do DB2, nome do grupo limitado do DB2 ou diretório home limitado do DB2. Será necessário fornecer um valor para todos os campos ou deixar todos em branco." },

            { "11107",

            "IRU11107: Um ou mais valores obrigatórios estão ausentes para o nome do banco de dados do catálogo de ferramentas do DB2, nome do esquema do catálogo de ferramentas do DB2 ou nome da instância do catálogo de ferramentas do DB2. Será necessário fornecer um valor para todos os campos ou deixar todos em branco." },

            { "11108",

            "IRU11108: Um ou mais valores obrigatórios estão ausentes para o nome do servidor do banco de dados DB2 Informix ou diretório de instalação do cliente do banco de dados DB2 Informix. Será necessário fornecer um valor para todos os campos ou deixar todos em branco." },

            { "11109",

            "IRU11109: Uma versão mais recente do DB2 UDB foi detectada. A versão detectada no computador é {0}." },

            { "11110",

            "IRU11110: Fazendo upgrade do DB2 UDB Express de uma versão desconhecida para {0}." },

            { "11111",

            "IRU11111: Esta instalação do DB2 UDB Express é para o nível de kernel {0} do Linux.  A versão de kernel {1} do Linux foi detectada.  Implementação cancelada." },

            { "11112",

            "IRU11112: A instalação de upgrade do DB2 UDB Express será realizada. Para obter informações sobre a migração, consulte o centro de informações do DB2." },



            { "11200",

            "IRU11200: IBM HTTP Server para nível de release do OS/400 {0} não instalado.  O nível de release do OS/400 do computador de destino é {1}." },

            { "11201",

            "IRU11201: O release do OS/400 deve estar em um nível de release {0} ou posterior." },

            { "11202",

            "IRU11202: Falha na configuração do OS/400 IBM HTTP Server. O produto {0} do IBM HTTP Server não está instalado no computador de destino." },

            { "11203",

            "IRU11203: Um IBM HTTP Server denominado {0} já está definido no computador de destino.  Especifique um nome de servidor que não exista." },

            { "11204",

            "IRU11204: O diretório raiz {0} do IBM HTTP Server já existe.  Renomeando o diretório para {1} e criando um novo diretório raiz." },

            { "11205",

            "IRU11205: A configuração do OS/400 IBM HTTP Server {0} foi bem-sucedida." },

            { "11206",

            "IRU11206: Falha na configuração do OS/400 IBM HTTP Server {0}." },

            { "11207",

            "IRU11207: A configuração do arquivo de configuração {0} do OS/400 IBM HTTP Server foi bem-sucedida." },

            { "11208",

            "IRU11208: Falha na configuração do arquivo de configuração {0} do OS/400 IBM HTTP Server." },

            { "11209",

            "IRU11209: A criação do diretório {0} foi bem-sucedida." },

            { "11210",

            "IRU11210: Falha na criação do diretório {0}." },

            { "11211",

            "IRU11211: A configuração do arquivo de instância {0} do OS/400 IBM HTTP Server foi bem-sucedida." },

            { "11212",

            "IRU11212: Falha na configuração do arquivo de instância {0} do OS/400 IBM HTTP Server." },

            { "11213",

            "IRU11213: Falha na configuração do OS/400 IBM HTTP Server.  O WebSphere Application Server denominado {0} não existe no computador de destino." },

            { "11216",

                    "IRU11216: Fazendo upgrade do IBM HTTP Server a partir da versão {0} para o {1}." },

            { "11217",

            "IRU11217: A instalação do IBM HTTP Server foi bem-sucedida. " },

            { "11218",

            "IRU11218: A instalação do IBM HTTP Server falhou. Verifique as mensagens anteriores ou os logs do computador para obter mais detalhes." },

            { "11219",

                    "IRU11219: Versão do IBM HTTP Server já instalada em {0}." },

            { "11220",

            "IRU11220: Uma versão mais recente do IBM HTTP Server foi detectada. A versão detectada no computador é {0}." },

            { "11221",

            "IRU11221: Versão desconhecida do IBM HTTP Server já instalada." },

            { "11222",

                    "IRU11222: Fazendo upgrade do IBM HTTP Server da versão desconhecida para {0}." },

            { "11223",

            "IRU11223: Upgrade do IBM HTTP Server a partir do release {0} para {1} não suportado. " },

            { "11224",

            "IRU11224: A senha de um usuário do serviço é necessária quando o ID do usuário do serviço não é especificada para execução como localSystem." },

            { "11225",

                    "IRU11225: Falha ao iniciar o IBM HTTP Server." },

            { "11226",

                    "IRU11226: Falha ao parar o IBM HTTP Server." },

            { "11227",

                    "IRU11227: Falha ao iniciar o IBM HTTP Administration Server." },

            { "11228",

                    "IRU11228: Falha ao parar o IBM HTTP Administration Server." },



            { "11301",

            "IRU11301: Uma versão mais recente dos plug-ins do servidor Web para o IBM WebSphere Application Server - Express foi localizada no computador: {0}." },

            { "11302",

            "IRU11302: É necessário digitar o nome do host ou o local de instalação do IBM WebSphere Application Server." },

            { "11303",

            "IRU11303: Foi localizado um arquivo plugin-cfg.xml existente. As etapas da configuração manual devem ser concluídas após a instalação." },

            { "11304",

            "IRU11304: O arquivo de assinatura do IBM WebSphere Application Server - Express não foi localizado no {0}." },

            { "11306",

            "IRU11306: O arquivo httpd.conf do IBM HTTP Server não foi localizado no {0}." },

            { "11307",

            "IRU11307: A versão do IBM HTTP Server instalada {0} não é válida para esta versão do plug-in do servidor Web para o IBM WebSphere Application Server." },

            { "11308",

            "IRU11308: Uma versão mais recente do IBM HTTP Server foi localizada no computador: {0}." },

            { "11309",

            "IRU11309: A versão do IBM WebSphere Express Application Server - Express instalada neste computador,{0}, não é válida para esta versão dos plug-ins do servidor Web para o IBM WebSphere Application Server." },

            { "11310",

            "IRU11310: Uma versão mais recente do IBM WebSphere Application Server - Express foi localizada no computador: {0}." },

            { "11311",

            "IRU11311: Uma versão mais antiga dos plug-ins do servidor Web para o IBM WebSphere Application Server {0} foi localizada no diretório de destino. Um upgrade será desempenhado." },

            { "11312",

            "IRU11312: Ocorreu um erro durante a verificação da versão do IBM HTTP Server instalado neste computador. A versão {0} possui um formato não reconhecido. A versão {1} é obrigatória." },

            { "11313",

            "IRU11313: Ocorreu um erro durante a verificação da versão do IBM WebSphere Application Server - Express instalada no computador. A versão {0} possui um formato não reconhecido. A versão {1} é obrigatória." },

            { "11314",

            "IRU11314: Ocorreu um erro durante a verificação dos plug-ins do servidor Web para o IBM WebSphere Application Server instalado no computador. A versão {0} possui um formato não reconhecido. " },

            { "11315",

            "IRU11315: Não foi localizada uma instalação válida do IBM WebSphere Application Server - Express." },

            { "11316",

            "IRU11316: Várias instalações do IBM WebSphere Application Server - Express foram localizadas, e os parâmetros de configuração não especificaram qual instalação será utilizada." },

            { "11317",

            "IRU11317: Várias instalações do IBM WebSphere Application Server - Express foram localizadas, mas a instalação especificada {0} não foi localizada." },

            { "11318",

            "IRU11318: O diretório de instalação {0} do IBM WebSphere Application Server - Express foi detectado e será utilizado no lugar do diretório especificado {1}." },

            { "11320",

            "IRU11320: A instalação dos plug-ins do servidor Web para o IBM WebSphere Application Server {0} foi parcialmente concluída.  Consulte no arquivo de log os detalhes da instalação." },

            { "11321",

            "IRU11321: A instalação dos plug-ins do servidor Web para o IBM WebSphere Application Server requer etapas de configuração manual.  Consulte no arquivo de log os detalhes da instalação." },

            { "11322",

            "IRU11322: Os plug-ins do servidor Web para o IBM WebSphere Application Server {0} foram instalados com êxito." },

            { "11323",

            "IRU11323: O instalador de atualização para os plug-ins do Servidor Web para o IBM WebSphere Application Server {0} falhou.  Consulte no arquivo de log os detalhes da instalação." },

            { "11324",

            "IRU11324: O instalador de atualização para a instalação dos plug-ins do servidor Web para o IBM WebSphere Application Server {0} foi bem-sucedido." },

            { "11325",

            "IRU11325: Falha na instalação dos plug-ins do servidor Web para o IBM WebSphere Application Server {0}.  Consulte no arquivo de log os detalhes da instalação." },

            { "11326",

            "IRU11326: Erro ao fazer backup dos plug-ins existentes do servidor Web para o IBM WebSphere Application Server - Express pelo instalador de atualização." },

            { "11327",

            "IRU11327: Falha ao parar o IBM HTTP Server.  O IBM HTTP Server precisa ser parado antes de uma atualização dos plug-ins do servidor Web para o IBM WebSphere Application Server - Express ser executada." },



            { "11400",

            "IRU11400: Se a Segurança for selecionada, em Usuários, digite uma lista, separada por vírgulas, de usuários que podem se conectar ao IBM Rational Agent Controller." },

            { "11401",

            "IRU11401: Se o acesso ao host for especificado como CUSTOM, uma lista, separada por vírgulas, de computadores que podem se conectar ao IBM Rational Agent Controller deve ser especificada para a lista de hosts." },

            { "11402",

            "IRU11402: O programa executável JRE (Java run-time environment) {0} não existe. " },

            { "11403",

            "IRU11403: A instalação do IBM Rational Web Developer foi bem-sucedida." },

            { "11404",

            "IRU11404: A instalação do IBM Rational Web Developer falho." },

            { "11405",

            "IRU11405: A instalação do IBM Rational Agent Controller foi bem-sucedida." },

            { "11406",

            "IRU11406: A instalação do IBM Rational Agent Controller falhou." },

            { "11407",

            "IRU11407: Se o IBM Rational Agent Controller for selecionado, o JRE (Java run-time) deverá ser especificado." },

            { "11408",

            "IRU11408: O IBM Rational Web Developer já está instalado." },

            { "11409",

            "IRU11409: O IBM Rational Agent Controller já está instalado." },

            { "11410",

            "IRU11410: O IBM Rational Web Developer ou o IBM Rational Agent Controller ou ambos devem ser selecionados para a instalação." },

            { "11411",

            "IRU11411: Uma versão diferente do IBM Rational Web Developer foi detectada durante uma tentativa de instalação da versão {0}.  A versão {1} já está instalada no computador." },

            { "11412",

            "IRU11412: Uma versão diferente do IBM Rational Agent Controller foi detectada durante a tentativa de instalação da versão {0}.  A versão {1} já está instalada no computador." },



            { "RADNAME",

            "IBM Rational Application Developer" },

            { "RSANAME",

            "IBM Rational Software Architect" },



            { "11500",

            "IRU11500: A versão {0} do Informix Dynamic Server foi detectada no computador de destino. A versão existente não suporta uma atualização. Especifique um diretório de instalação diferente." },

            { "11501",

            "IRU11501: Uma versão mais recente do Informix Dynamic Server foi detectada. A versão detectada no computador é {0}." },

            { "11502",

            "IRU11502: Um pedido de reinstalação foi enviado, mas o nome do servidor especificado é diferente do nome do servidor existente. A instalação utilizará o nome de servidor existente. " },

            { "11503",

            "IRU11503: Para utilizar um nome de servidor especificado, utilize um diretório de instalação diferente." },

            { "11504",

            "IRU11504: O nome de servidor {0} especificado já existe no computador. Especifique um nome de servidor exclusivo." },

            { "11505",

            "IRU11505: Um pedido de reinstalação foi enviado, mas a versão {0} do Informix Dynamic Server não pode ser reinstalada na versão {1}." },

            { "11506",

            "IRU11506: O número máximo (256) do Informix Dynamic Server foi detectado no computador de destino. Não é possível instalar nenhuma instância adicional." },

            { "11507",

            "IRU11507: O número de porta especificado não é exclusivo. O número da porta utilizado para o servidor especificado é {0}." },

            { "11508",

            "IRU11508: Não é possível identificar a versão do Informix Dynamic Server instalado no diretório especificado. Especifique um diretório de instalação diferente." },

            { "11509",

                    "IRU11509: Faça o upgrade da versão {0} do Informix Dynamic Server para a versão {1}." },

            { "11510",

            "IRU11510: Várias instâncias do Informix Dynamic Server foram localizadas no diretório especificado. Não é possível desempenhar a reinstalação ou o upgrade." },

            { "11511",

            "IRU11511: O Informix Dynamic Server foi parcialmente desinstalado do diretório especificado. Não é possível instalar o Informix Dynamic Server em um diretório em que ele foi parcialmente desinstalado. Especifique um diretório de instalação diferente." },

            { "11512",

            "IRU11512: Para saber sobre quais etapas desempenhar para fazer o upgrade manual do Informix Dynamic Server, consulte o guia de migração do Informix Dynamic Server." },

            { "11513",

            "IRU11513: A unidade de instalação {0} especificada não está formatada como NTFS. O Informix Dynamic Server requer que a unidade de instalação seja um sistema de arquivo NTFS." },

            { "11514",

            "IRU11514: A instalação do International Language Supplement foi bem-sucedida." },

            { "11515",

            "IRU11515: A instalação do International Language Supplement não foi bem-sucedida." },



                    { "15000",

                            "IRU15000: O Integrated Solutions Console não está instalado neste computador." },

                    { "15001",

                            "IRU15001: A versão atual do Integrated Solutions Console está instalada neste computador." },

                    { "15002",

                            "IRU15002: Uma versão mais antiga do Integrated Solutions Console está instalada neste computador." },

                    { "15003",

                            "IRU15003: Uma versão mais recente do Integrated Solutions Console está instalada neste computador." },

                    { "15004",

                            "IRU15004: Uma versão do DB2 UDB Express entre {0} e {1} é obrigatória com pré-requisito." },

                    { "15006",

                            "IRU15006: O ID usuário especificado para instalar o serviço agente do console, {0}, não existe no computador de destino." },

                    { "15007",

                            "IRU15007: O ID do usuário e a senha especificados para {0} não correspondem. " },

                    { "15008",

                            "IRU15008: A instalação do Console management extension para {0} foi bem-sucedida." },

                    { "15009",

                            "IRU15009: A instalação do Console management extension para {0} falhou. Verifique as mensagens anteriores ou os logs de computador para obter mais detalhes." },

                    { "15010",

                            "IRU15010: WebSphere Application Server - Express versão: {0} não foi localizado no local exigido: {1}. " },

                    { "15011",

                            "IRU15011: O ID do usuário especificado para administrar o WebSphere Application Server, {0}, não existe no computador de destino." },

                    { "15014",

                            "IRU15014: Uma versão mais antiga, {0}, do Console management extension para WebSphere Application Server - Express está instalada neste computador." },

                    { "15015",

                            "IRU15015: Uma versão mais recente, {0}, do Console management extension para WebSphere Application Server - Express está instalada neste computador." },

                    { "15016",

                            "IRU15016: Uma versão desconhecida, {0}, do Console management Extension para WebSphere Application Server - Express está instalada neste computador." },

                    { "15019",

                            "IRU15019: Uma versão mais antiga, {0}, do Console management extension para DB2 UDB Express está instalada neste computador." },

                    { "15020",

                            "IRU15020: Uma versão mais recente, {0}, do Console management extension para DB2 UDB Express está instalada neste computador." },

                    { "15021",

                            "IRU15021: Uma versão desconhecida, {0}, do Console management extension para DB2 UDB Express está instalada neste computador." },

                    { "15024",

                            "IRU15024: Uma versão mais antiga, {0}, do Console management extension para IBM HTTP Server está instalada neste computador." },

                    { "15025",

                            "IRU15025: Uma versão mais recente, {0}, do Console management extension para IBM HTTP Server está instalada neste computador." },

                    { "15026",

                            "IRU15026: Uma versão desconhecida, {0}, do Console management extension for IBM HTTP Server está instalada neste computador." },

                    { "15027",

                            "IRU15027: A versão do IBM HTTP Server: {0} não foi localizada no local exigido: {1}.." },

                    { "15028",

                            "IRU15028: O DB2 UDB Express instalado no computador, release {0}, não é compatível com esta versão do Console management extension.  O release requerido é: {1}.  " },

                    { "15029",

                            "IRU15029: Uma versão mais antiga, {0}, do Express Runtime Console está instalada neste computador.  Fazendo upgrade para a versão {1}." },

                    { "15030",

                            "IRU15030: Foi localizada uma versão mais recente do Express Runtime Console está instalada neste computador durante a tentativa de instalação da versão {0}. A versão localizada é a {1}" },

                    { "15031",

                            "IRU15031: Console management extensions foram detectados no computador de destino em: {0}. A instalação utilizará o {0}." },

                    { "15032",

                            "IRU15032: O Express Runtime Console está instalado e o Integrated Solution Console está ausente.  Desinstale o Express Runtime Console." },

                    { "15033",

                            "IRU15033: O ID {0} e a senha do administrador do Express Runtime Console não correspondem com o ID e a senha existente do console." },

                    { "15034",

                            "IRU15034: A lista de host de descoberta foi atualizada para o Express Runtime Console utilizando as definições de configuração desta solução." },

                    { "15035",

                            "IRU15035: Ocorreu um erro ao atualizar a lista de host de descoberta para o Express Runtime Console." },

                    { "15036",

                            "IRU15036: A lista de host de descoberta não precisou ser atualizada para o Express Runtime Console utilizando as definições de configuração desta solução." },

                    { "15037",

                            "IRU15037: Uma versão desconhecida do Express Runtime Console foi localizada neste computador durante a tentativa de instalação da versão {0}. A versão localizada é a {1}" },



                    { "15038",

                            "IRU15038: A instalação do Console management extension para IBM WebSphere Application Server - Express falhou. Verifique as mensagens anteriores ou os logs de computador para obter mais detalhes." },



                    { "15039",

                            "IRU15039: A instalação do Console management extension para IBM WebSphere Application Server - Express foi bem-sucedida." },



                    { "15040",

                            "IRU15040: Uma versão mais antiga, {0}, do Console management extension para Informix Dynamic Server está instalada neste computador." },



                    { "15041",

                            "IRU15041: Uma versão mais recente, {0}, do Console management extension para Informix Dynamic Server está instalada neste computador." },



                    { "15042",

                            "IRU15042: Uma versão desconhecida, {0}, do Console management extension para Informix Dynamic Server está instalada neste computador." },



                    { "15043",

                            "IRU15043: O Informix Dynamic Server não está instalado no diretório especificado" },



                                { "15044",

                                "IRU15044: O nome do Informix Dynamic Server especificado não está correto" },







                    { "15045",

                            "IRU15045: A versão do Informix Dynamic Server instalada, {0}, não é suportada" },



            { "15046",

                    "IRU15046: Uma versão mais antiga do Console management extension foi localizada neste computador durante a tentativa de instalação da versão {0}. A versão instalada é {1}." },



            { "15047",

                    "IRU15047: Uma versão mais recente do Console management extension foi localizada neste computador durante a tentativa de instalação da versão {0}. A versão instalada é {1}." },



            { "15048",

                    "IRU15048: Uma versão desconhecida do Console management extension foi localizada neste computador durante a tentativa de instalação da versão {0}. A versão instalada é {1}." },



            { "15049",

                    "IRU15049: A versão do DB2 UDB Express localizada no computador, {0}, não é compatível com esta versão do console management extension. As versões exigidas estão no intervalo de {1} e {2}." },




                    {

                            "15050",

                            "IRU15050: A versão {0} do Rational Agent Controller localizada no computador não é suportada com esta versão do console management extension. As versões suportadas estão entre {1} e {2}." } };



    /**
     * Called by ListResourceBundle, not by application code, the first time the bundle needs its
     * lookup. The rows are then copied into the bundle's own map, so later changes to the array do
     * not reach getString on a bundle that has already built that map. Delegating to getMessages
     * keeps one table behind both the bundle and the static accessor.
     */
    public Object[][] getContents()

    {

        // Going through getMessages rather than naming the field directly means the bundle and
        // outside callers always receive the same array object.
        return getMessages();

    }



    /**
     * Static, so callers can reach the rows without obtaining a bundle through
     * ResourceBundle.getBundle. This path has no locale fallback: a key missing here is simply
     * absent from the array, and no parent bundle is consulted. Finding a text by key this way
     * means scanning the rows and comparing each index 0 entry, because the array has no index of
     * its own.
     */
    public static Object[][] getMessages()

    {

        // The field itself is returned, not a copy, so every caller shares one array and its rows.
        // Rows must be treated as read-only, because a write made before the bundle builds its
        // lookup would change what getContents supplies. If the texts are passed to MessageFormat,
        // any single quote added to a text must be written twice, since MessageFormat treats a
        // lone one as a quoting mark.
        return messages;

    }



}
