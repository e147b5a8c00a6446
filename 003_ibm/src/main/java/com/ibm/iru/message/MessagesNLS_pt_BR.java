/*
 * Supplies Brazilian Portuguese message text as a two-column table of rows pairing a key with its
 * text, and merges that table with the one returned by the parent support class. On its first
 * call, getContents builds one combined array that holds the parent's rows followed by this
 * class's rows. It caches that array in a static field and returns the same array on every later
 * call, from any instance. The build runs under the class lock, so concurrent first calls produce
 * a single table. getMessages exposes only this class's own rows. Most keys are numeric IDs that
 * the text repeats after an "IRU" prefix, and many texts carry {n} placeholders.
 */
package com.ibm.iru.message;

import com.ibm.jsdt.support.CBN_SupportNls_pt_BR;

/**
 * Overriding getContents here means that any caller reaching it through an instance of this class,
 * even one typed as the parent, gets the merged table through dynamic dispatch rather than the
 * parent's table alone. The parent's rows still come first, because the merge asks the parent's
 * implementation directly through super. All tables live in static fields, so an instance carries
 * no state of its own.
 */
public class MessagesNLS_pt_BR extends CBN_SupportNls_pt_BR {

	/**
	 * These four notice strings are private static final constant expressions. Subclasses and
	 * other classes therefore cannot read them, and the methods below do not take part in their
	 * values. Changing them has no effect on the message table or on the merge in getContents.
	 */
	private static final String copyright0 = "Materiais Licenciados - Propriedades da Example Corp";
	private static final String copyright1 = "5724-J10";
	private static final String copyright2 = "(C) Copyright Example Corp. 2004, 2007 Todos os Direitos Reservados.";
	private static final String copyright3 = "Direitos Restritos aos Usu\u00e1rios do Governo dos Estados Unidos - Uso, duplica\u00e7\u00e3o ou divulga\u00e7\u00e3o restritos pelo documento GSA ADP Schedule Contract com a Example Corp.";    

	/**
     * Message table: message ID and localized text.
     */

    static final Object[][] messages = {
        {"10000", "IRU10000: O seguinte comando foi emitido:\n {0}"},
        {"10001", "IRU10001: Ocorreu uma exce\u00E7\u00E3o ao emitir o comando." +
        "\n Exce\u00E7\u00E3o: {0}"},
        {"10002", "IRU10002: Falha ao obter propriedades."},
        {"10003", "IRU10003: A c\u00F3pia do arquivo {0} para {1} foi bem-sucedida."},
        {"10004", "IRU10004: Falha na c\u00F3pia do arquivo {0} para {1}."},
        {"10005", "IRU10005: Descompactando arquivo {0}."},
        {"10006", "IRU10006: Arquivo {0} descompactado com \u00EAxito."},
        {"10007", "IRU10007: Falha ao descompactar o arquivo ZIP {0}."},
        {"10010", "IRU10010: Falha no comando com c\u00F3digo de retorno {0}."},
        {"10011", "IRU10011: Comando bem-sucedido."},
        {"10044", "IRU10044: O comando retornou a seguinte sa\u00edda - {0}"},
        {"10015", "IRU10015: O IBM HTTP Server \u00E9 um produto de pr\u00E9-requisito."},
        {"10021", "IRU10021: Erro ao atualizar o arquivo de resposta."},
        {"10023", "IRU10023: A porta {0} est\u00E1 sendo utilizada."},
        {"10024", "IRU10024: Erro ao ler o arquivo {0} \n {1}."},
        {"10025", "IRU10025: O programa do usu\u00E1rio {0} esperava {1} argumentos,"
        + " mas recebeu apenas {2}."},
        {"10026", "IRU10026: O n\u00FAmero do argumento do programa do usu\u00E1rio {0} utilizou um valor padr\u00E3o de {1}."},
        {"10027", "IRU10027: A mesma vers\u00E3o do aplicativo j\u00E1 est\u00E1 instalada no computador, " +
        "mas a op\u00E7\u00E3o Incluir nova fun\u00E7\u00E3o na vers\u00E3o atual instalada est\u00E1 selecionada.  " +
        "A implementa\u00E7\u00E3o continuar\u00E1. "},
        {"10028", "IRU10028: Valores obrigat\u00F3rios ausentes para o ID de usu\u00E1rio, senha de servi\u00E7o ou" +
        " ambos."},
        {"10029", "IRU10029: ID de usu\u00E1rio especificado, {0}, n\u00E3o existe no computador de destino."},
        {"10030", "IRU10030: A instala\u00E7\u00E3o de {0} n\u00E3o pode continuar porque h\u00E1 um conflito com"
        + " {1}, que est\u00E1 instalado no computador de destino."},
        {"10031", "IRU10031: Uma mensagem de aviso foi recebida durante a instala\u00E7\u00E3o."
        + " Verifique os logs para obter informa\u00E7\u00F5es adicionais. "},
        {"10032", "IRU10032: Arquivo de log {0} não localizado"},
        {"10033", "IRU10033: Erro ao atualizar arquivo {0} \n {1}"},
        {"10034", "IRU10034: O sistema operacional n\u00E3o \u00E9 suportado por este produto."},
        {"10035", "IRU10035: N\u00E3o \u00E9 poss\u00EDvel encerrar o subsistema {0} com um retardo de {1}" +
        " e a op\u00E7\u00E3o {2}."},
        {"10036", "IRU10036: Arquivo {0} não localizado"},
        {"10037", "IRU10037: Diretório {0} não localizado"},
        {"10038", "IRU10038: N\u00E3o \u00E9 poss\u00EDvel criar o grupo {0}"},
        {"10039", "IRU10039: N\u00E3o \u00E9 poss\u00EDvel criar o usu\u00E1rio {0}"},
        {"10040", "IRU10040: N\u00E3o \u00E9 poss\u00EDvel incluir o usu\u00E1rio {0} ao grupo {1}"},
        {"10041", "IRU10041: O pacote de pr\u00E9-requisito {0} ou acima n\u00E3o est\u00E1 instalado no computador de destino."},
        {"10042", "IRU10042: O valor necess\u00E1rio para o diret\u00F3rio de instala\u00E7\u00E3o n\u00E3o est\u00E1 especificado."},
        {"10043", "IRU10043: Especifique um diret\u00F3rio de instala\u00E7\u00E3o que esteja vazio ou n\u00E3o exista."},
        {"10045", "IRU10045: A unidade {0}, especificada como parte do caminho para essa instala\u00E7\u00E3o, n\u00E3o existe."},
        {"10046", "IRU10046: \u00C9 necess\u00E1rio reinicializar o computador para concluir esta instala\u00E7\u00E3o."},
        {"10047", "IRU10047: O arquivo de licen\u00E7a {0} falhou no registro."},
        {"10048", "IRU10048: Ocorreu um erro ao limpar o diret\u00F3rio de instala\u00E7\u00E3o do Instalador" +
        " de Atualiza\u00E7\u00E3o {0}."},
        {"10049", "IRU10049: N\u00E3o \u00E9 poss\u00EDvel detectar uma vers\u00E3o de {0} em {1}."},
        {"10050", "IRU10050: N\u00E3o \u00E9 poss\u00EDvel instalar a vers\u00E3o {0} do Fix Pack no {1} vers\u00E3o {2}."},
        {"11001", "IRU11001: Instala\u00E7\u00E3o do WebSphere Application Server - Express bem-sucedida."},
        {"11002", "IRU11002: Instala\u00E7\u00E3o do WebSphere Application Server - Express falhou."},
        {"11004", "IRU11004: Designa\u00E7\u00E3o de porta {0} = {1}."},
        {"11009", "IRU11009: Iniciando o WebSphere Application Server - Express."},
        {"11010", "IRU11010: Parando o WebSphere Application Server - Express."},
        {"11014", "IRU11014: WebSphere Application Server - Express Iniciado."},
        {"11015", "IRU11015: WebSphere Application Server - Express Parado."},
        {"11016", "IRU11016: Falha ao iniciar o WebSphere Application Server - Express."},
        {"11017", "IRU11017: Falha ao parar o WebSphere Application Server - Express."},
        {"11018", "IRU11018: A cria\u00E7\u00E3o do WebSphere Application Server - Express {0} foi bem-sucedida."},
        {"11019", "IRU11019: A cria\u00E7\u00E3o do WebSphere Application Server - Express {0} falhou."},
        {"11020", "IRU11020: J\u00E1 existe um WebSphere Application Server - Express denominado {0} no computador de destino."
        + "  Determine um nome de um servidor que n\u00E3o exista."},
        {"11023", "IRU11023: O intervalo de portas do WebSphere Application Server {0} sobrep\u00F5e a porta do servidor" +
        " HTTP {1}."},
        {"11025", "IRU11025: A configura\u00E7\u00E3o do WebSphere Application Server - Express falhou. O produto WebSphere Application Server - Express {0} n\u00E3o est\u00E1 instalado no computador de destino."},
        {"11026", "IRU11026: A configura\u00E7\u00E3o do WebSphere Application Server - Express falhou. O release deve estar no n\u00EDvel {0} ou posterior. "},
        {"11031", "IRU11031: O WebSphere Application Server - Express foi instalado com \u00EAxito.  No entanto," +
        " o teste de verifica\u00E7\u00E3o falhou. Consulte o log para obter detalhes adicionais. "},
        {"11032", "IRU11032: Instru\u00EDdo a ignorar conflitos de portas."},
        {"11037", "IRU11037: O diret\u00F3rio de instala\u00E7\u00E3o do WebSphere Application Server - Express {0} j\u00E1 existe."},
        {"11039", "IRU11039: Outra vers\u00E3o do WebSphere Application Server - Express j\u00E1 est\u00E1 instalada no diret\u00F3rio de destino. A vers\u00E3o localizada \u00E9 {0} e a vers\u00E3o a ser instalada \u00E9 {1}."},
        {"11040", "IRU11040: A implementa\u00E7\u00E3o falhou porque o produto {0}, op\u00E7\u00E3o {1}, n\u00E3o est\u00E1 instalado. "},
        {"11044", "IRU11044: Upgrade do WebSphere Application Server - Express da vers\u00E3o {0} para a vers\u00E3o {1}."},
        {"11045", "IRU11045: Erro durante o backup do perfil do WebSphere Application Server {0}." +
        "  Consulte o log para obter detalhes adicionais."},
        {"11046", "IRU11046: Uma vers\u00E3o desconhecida do WebSphere Application Server - Express foi localizada neste computador durante a instala\u00E7\u00E3o da vers\u00E3o {0}." +
        "  Consulte o log para obter os detalhes."},
        {"11047", "IRU11047: Foi detectado outro produto WebSphere Application Server neste computador."},
        {"11048", "IRU11048: O WebSphere Application Server - Express {0} n\u00E3o suporta upgrade nem downgrade." +
        " Especifique um diret\u00F3rio de instala\u00E7\u00E3o que esteja vazio ou n\u00E3o exista." +
        " Consulte o centro de informa\u00E7\u00F5es do WebSphere Application Server - Express {0} para obter detalhes adicionais."},
        {"11049", "IRU11049: Fazendo upgrade da edi\u00E7\u00E3o de avalia\u00E7\u00E3o do WebSphere" +
        " Application Server - Express {0} para a vers\u00E3o licenciada. Observe que recursos adicionais" +
        " n\u00E3o podem ser instalados durante esse upgrade. Instale quaisquer recursos adicionais ap\u00F3s o upgrade."},
        {"11050", "IRU11050: Instalando recursos de amostra sobre a instala\u00E7\u00E3o existente do" +
        " WebSphere Application  Server - Express {0}."},
        {"11051", "IRU11051: A instala\u00E7\u00E3o do WebSphere Application Server - Express {0}" +
        " \u00E9 parcialmente bem-sucedida: a instala\u00E7\u00E3o foi conclu\u00EDda, mas nem todos os arquivos est\u00E3o configurados corretamente." +
        " Verifique o arquivo de log para obter detalhes adicionais."},
        {"11052", "IRU11052: A defini\u00E7\u00E3o do servidor da Web n\u00E3o ser\u00E1 criada, pois pelo menos um dos par\u00E2metros do servidor da Web, entre todos os que s\u00E3o necess\u00E1rios para definir um servidor da Web, est\u00E1 ausente."},
        {"11053", "IRU11053: Pelo menos um dos seguintes par\u00E2metros, dos quais ambos s\u00E3o necess\u00E1rios para ativar a seguran\u00E7a administrativa do"
        + "  WebSphere Application Server - Express, est\u00E1 ausente: ID do usu\u00E1rio ou senha."},
        {"11054", "IRU11054: Senha para Amostras de nome de usu\u00E1rio ser\u00E1 necess\u00E1ria se seguran\u00E7a administrativa estiver ativada no WebSphere Application Server - Express."},
        {"11055", "IRU11055: Uma porta inicial \u00E9 necess\u00E1ria ao criar uma nova inst\u00E2ncia do" +
        "  WebSphere Application Server - Express."},
        {"11056", "IRU11056: Os scripts do WebSphere Application Server-Express n\u00E3o foram encontrados. "},
        {"11057", "IRU11057: O servidor WebSphere Application Server-Express est\u00E1 protegido no momento. A implementa\u00E7\u00E3o continua com as novas configura\u00E7\u00F5es de seguran\u00E7a. "},
        {"11058", "IRU11058: Falha nos scripts do WebSphere Application Server-Express. "},
        {"11059", "IRU11059: O ID do usuário ou a senha, ou ambos, não foram fornecidos na identidade do servidor WebSphere Application Server-Express armazenada em um repositório."},
        {"11060", "IRU11060: Falha ao reiniciar o servidor WebSphere Application Server-Express. Reinicie o servidor manualmente. "},
        {"11061", "IRU11061: O servidor WebSphere Application Server-Express não está em execução."},
        {"11062", "IRU11062: O servidor WebSphere Application Server-Express foi reiniciado com êxito."},
        {"11063", "IRU11063: O servidor WebSphere Application Server-Express não está protegido no momento. A implementação continua com as novas configurações de segurança."},
        {"11064", "IRU11064: A porta do administrador do WebSphere Application Server - Express é {0}."
        + "  A porta do host é {1}."},
        {"11065", "IRU11065: A configura\u00E7\u00E3o do IBM HTTP Server para o WebSphere Application Server - Express n\u00E3o ocorreu porque o produto {0} n\u00E3o est\u00E1 instalado." +
        " A implementa\u00E7\u00E3o de outros aplicativos continua."},
        {"11066", "IRU11066: Pare o servidor {0} para fazer upgrade da edi\u00E7\u00E3o de avalia\u00E7\u00E3o do WebSphere Application Server - Express {1}" +
        " para a vers\u00E3o licenciada ou para instalar o recurso de amostras sobre a instala\u00E7\u00E3o existente do WebSphere Application Server - Express {1}."},
        {"11067", "IRU11067: O WebSphere Application Server - Express n\u00E3o pode conectar-se ao servidor da Web remoto sem um ID de usu\u00E1rio e uma senha v\u00E1lidos. O ID de usu\u00E1rio, a senha ou ambos n\u00E3o foram fornecidos."},
        {"11068", "IRU11068: A vers\u00E3o necess\u00E1ria ou acima do WebSphere Application Server - Express" +
        " j\u00E1 est\u00E1 instalada. A vers\u00E3o instalada \u00E9 {0}."},
        {"11069", "IRU11069: A extra\u00E7\u00E3o do fix pack do Instalador de Atualiza\u00E7\u00E3o do WebSphere Application Server - Express falhou."},
        {"11070", "IRU11070: A instala\u00E7\u00E3o do fix pack do Instalador de Atualiza\u00E7\u00E3o do WebSphere Application Server - Express falhou."},
        {"11071", "IRU11071: Falha ao copiar o arquivo de fix pack do WebSphere Application Server - Express para instala\u00E7\u00E3o."},
        {"11072", "IRU11072: Falha ao instalar o fix pack do WebSphere Application Server - Express."},
        {"11073", "IRU11073: A inst\u00E2ncia do servidor do WebSphere Application Server - Express {0} falhou ao parar."},
        {"11074", "IRU11074: Avisos foram gravados no arquivo de log {0} para a instala\u00E7\u00E3o do fix pack do WebSphere Application Server - Express."},
        {"11075", "IRU11075: Fazendo upgrade da edi\u00E7\u00E3o de avalia\u00E7\u00E3o do do WebSphere Application Server - Express {0}" +
        " para a vers\u00E3o licenciada {1}. Observe que recursos adicionais" +
        " n\u00E3o podem ser instalados durante esse upgrade. Instale quaisquer recursos adicionais ap\u00F3s o upgrade."},
        {"11076", "IRU11076: N\u00E3o \u00E9 poss\u00EDvel instalar o Fix pack vers\u00E3o {0} no WebSphere Application Server - Express vers\u00E3o {1}."},
        {"11077", "IRU11077: N\u00E3o \u00E9 poss\u00EDvel detectar uma vers\u00E3o do WebSphere Application Server - Express em {0}."},
        {"11078", "IRU11078: N\u00E3o foi poss\u00EDvel localizar um arquivo de fix pack com extens\u00E3o .pak."},
        {"11079", "IRU11079: N\u00E3o foi poss\u00EDvel localizar o arquivo de fix pack com o nome esperado. O prefixo de nome de arquivo esperado \u00E9 {0}."},
        {"11080", "IRU11080: Falha ao interromper o WebSphere Application Server - Express padr\u00E3o para o perfil {0}."},
        {"11100", "IRU11100: Upgrade do DB2 UDB Express da vers\u00E3o {0} para a vers\u00E3o {1}."},
	{"11101", "IRU11101: A vers\u00E3o do DB2 UDB Express deve ser especificada como V.R.M, o valor fornecido \u00E9 {1}."},
	{"11102", "IRU11102: Nenhum ID de Sat\u00E9lite fornecido. Voc\u00EA deve fornecer um ID de sat\u00E9lite ou cancelar sele\u00E7\u00E3o da Sincroniza\u00E7\u00E3o do Sat\u00E9lite. "},
	{"11103", "IRU11103: Valores obrigat\u00F3rios ausentes para o ID do usu\u00E1rio de administra\u00E7\u00E3o do" +
	" DB2, a senha do administrador DB2 ou ambos. Estes valores ser\u00E3o obrigat\u00F3rios" +
   " se qualquer um dos campos a seguir tiverem um valor: ID" +
	" do usu\u00E1rio de administra\u00E7\u00E3o DB2, senha do administrador do DB2" +
	" e dom\u00EDnio do usu\u00E1rio de administra\u00E7\u00E3o do DB2." },
	{"11104", "IRU11104: Valores obrigat\u00F3rios ausentes para o nome do usu\u00E1rio do banco de dados de metadados DB2" +
	" ou senha do usu\u00E1rio do banco de dados de metadados DB2.  Voc\u00ea deve fornecer valores" +
	" para os dois campos ou deix\u00E1-los em branco. "},
	{"11105", "IRU11105: Valores obrigat\u00F3rios ausentes para os campos de nome do contato administrativo ou e-mail do contato administrativo." + 
	 " Voc\u00EA deve fornecer valores para os dois campos ou deix\u00E1-los em branco. "},
	{"11106", "IRU11106: Um ou mais valores obrigat\u00F3rios est\u00E3o ausentes para o nome do usu\u00E1rio limitado do DB2, senha do usu\u00E1rio limitado do DB2," +
	" nome do grupo limitado do DB2 ou diret\u00F3rio home limitado do DB2." +
	" Voc\u00EA deve fornecer valores para todos os campos ou deix\u00E1-los em branco." },
	{"11107", "IRU11107: Um ou mais valores obrigat\u00F3rios est\u00E3o ausentes para o nome do banco de dados do cat\u00E1logo de ferramentas do DB2," + 
	 " nome do esquema do cat\u00E1logo de ferramentas do DB2 ou nome da inst\u00E2ncia do cat\u00E1logo de ferramentas do DB2." +
	 " Ser\u00E1 necess\u00E1rio fornecer um valor para todos os campos ou deixar todos em branco."},
	{"11108", "IRU11108: Um ou mais valores obrigat\u00F3rios est\u00E3o ausentes para o nome do servidor do banco de dados DB2 Informix" +
	" ou diret\u00F3rio de instala\u00E7\u00E3o do cliente do banco de dados DB2 Informix." +
	" Ser\u00E1 necess\u00E1rio fornecer um valor para todos os campos ou deixar todos em branco."},
	{"11109", "IRU11109: Uma vers\u00E3o mais recente do DB2 UDB Express foi detectada." +
	" A vers\u00E3o detectada no computador \u00E9 {0}."},
	{"11110", "IRU11110: Fazendo upgrade do DB2 UDB Express de uma vers\u00E3o desconhecida para {0}."},
	{"11111", "IRU11111: Esta instala\u00E7\u00E3o do DB2 UDB Express \u00E9 para o n\u00EDvel de kernel {0} do Linux."
	+ "  A vers\u00E3o de kernel {1} do Linux foi detectada." +
	"  Implementa\u00E7\u00E3o cancelada."},
	{"11112", "IRU11112: A instala\u00E7\u00E3o de upgrade do DB2 UDB Express ser\u00E1 realizada." +
	" Para obter informa\u00E7\u00F5es sobre a migra\u00E7\u00E3o, consulte o centro de informa\u00E7\u00F5es do DB2."},
	{"11114", "IRU11114: Uma c\u00F3pia do DB2 Express vers\u00E3o {0} j\u00E1 existe no local especificado." +
	" Especifique um diret\u00F3rio que esteja vazio ou que n\u00E3o exista." },
	{"11115", "IRU11115: Especifique um valor para o nome da c\u00F3pia do DB2 Express " +
	"que voc\u00EA deseja fornecer a esta instala\u00E7\u00E3o do DB2 Express." },
	{"11116", "IRU11116: Especifique um valor para o nome da inst\u00E2ncia do DB2 Express." + 
	" O nome da inst\u00E2ncia deve ser exclusivo entre todas as c\u00F3pias do DB2."},
	{"11117", "IRU11117: O nome da c\u00F3pia especificada {0} do DB2 Express j\u00E1 existe." + 
	" Especifique um nome de c\u00F3pia do DB2 diferente."},
	{"11118", "IRU11118: O nome da inst\u00E2ncia especificada {0} do DB2 Express j\u00E1 existe." + 
	" Especifique um nome de inst\u00E2ncia do DB2 diferente."},
	{"11119", "IRU11119: Especifique um valor para o nome do usu\u00E1rio da inst\u00E2ncia do DB2 Express." +
	" A inst\u00E2ncia do DB2 Express utiliza o nome de usu\u00E1rio para fazer logon no computador."},
	{"11120", "IRU11120: Especifique um valor para a senha do usu\u00E1rio da inst\u00E2ncia do DB2 Express." },
	{"11121", "IRU11121: Especifique um valor para o nome do grupo da inst\u00E2ncia do DB2 Express."},
	{"11122", "IRU11122: Especifique um valor para o diret\u00F3rio inicial da inst\u00E2ncia do DB2 Express."},
	{"11123", "IRU11123: Um usu\u00E1rio do DB2 Express Administration Server (DAS) j\u00E1 existe no computador." + 
	" Apenas um usu\u00E1rio do DAS por computador \u00E9 v\u00E1lido. Informa\u00E7\u00F5es adicionais do" +
	" usu\u00E1rio do DAS n\u00E3o s\u00E3o utilizadas. O usu\u00E1rio do DAS atual \u00E9 {0}." },
	{"11124", "IRU11124: O nome do usu\u00E1rio do DB2 Express Administration Server (DAS) n\u00E3o pode ser igual ao do usu\u00E1rio da inst\u00E2ncia do DB2." + 
	" Forne\u00E7a um nome de usu\u00E1rio do DAS diferente. "},
	{"11125", "IRU11125: O usu\u00E1rio da inst\u00E2ncia especificada {0} j\u00E1 existe como um usu\u00E1rio da inst\u00E2ncia de outra c\u00F3pia do DB2." +
	" Especifique um nome de usu\u00E1rio diferente."},
	{"11126", "IRU11126: O usu\u00E1rio da inst\u00E2ncia especificada {0} do DB2 Express Administration Server (DAS) j\u00E1 existe como um usu\u00E1rio da inst\u00E2ncia do DB2 no computador." +
	" O usu\u00E1rio do DAS n\u00E3o pode ser igual a nenhum usu\u00E1rio da inst\u00E2ncia." + 
	" Essas informa\u00E7\u00F5es do usu\u00E1rio do DAS n\u00E3o s\u00E3o utilizadas. "},
	{"11127", "IRU11127: Um ou mais valores necess\u00E1rios para o nome do usu\u00E1rio do DB2 Express Administration Server (DAS), a senha do usu\u00E1rio do DAS," + 
	" o nome do grupo do DAS ou o diret\u00F3rio inicial do DAS est\u00E1 ausente. Forne\u00E7a um valor para todos os campos ou deixe-os em branco."},
	{"11128", "IRU11128: A porta {0} est\u00E1 em uso no momento. Especifique outra porta para ser utilizada com o DB2 Express."},
	{"11129", "IRU11129: O n\u00EDvel de atualiza\u00E7\u00E3o do Linux {0} foi localizado no computador." +
	" \u00C9 necess\u00E1rio que ele esteja no n\u00EDvel de atualiza\u00E7\u00E3o {1} ou superior para instala\u00E7\u00E3o do DB2 Express {2}."},
        {"11130", "IRU11130: Um ou mais bancos de dados locais n\u00E3o est\u00E3o prontos para migra\u00E7\u00E3o." +
        	" A migra\u00E7\u00E3o n\u00E3o pode iniciar at\u00E9 que todos os bancos de dados locais estejam prontos."  + 
		" Procure detalhes no arquivo de log {0}." },
        {"11131", "IRU11131: Para migrar uma vers\u00E3o anterior do DB2, selecione a op\u00E7\u00E3o de migra\u00E7\u00E3o na guia \"Avan\u00E7ado\" no"
        	+ " Deployment Wizard." },
        {"11132", "IRU11132: O nome de c\u00F3pia do DB2 especificado n\u00E3o existe no local da instala\u00E7\u00E3o." 
        	+ " O nome de c\u00F3pia utilizado \u00E9 {0}." },
        {"11133", "IRU11133: O DB2 - Express {0} n\u00E3o suporta upgrade ou downgrade." +
        	" Especifique um diret\u00F3rio de instala\u00E7\u00E3o que esteja vazio ou n\u00E3o exista." + 
        	" Consulte o Centro de Informa\u00E7\u00F5es do DB2 - Express {0} para obter detalhes adicionais."},
        {"11134", "IRU11134: O diret\u00F3rio especificado n\u00E3o cont\u00E9m a instala\u00E7\u00E3o do DB2 Express." 
       	+ " Especifique o diret\u00F3rio que contenha o DB2 Express vers\u00E3o {0}."},
        {"11135", "IRU11135: Ocorreu um erro ao verificar a vers\u00E3o do DB2 Express instalada no computador." +
       	" A vers\u00E3o {0} possui um formato n\u00E3o reconhecido. "},
        {"11200", "IRU11200: IBM HTTP Server para n\u00EDvel de release do OS/400 {0} n\u00E3o instalado." +
        "  O n\u00EDvel de release do OS/400 do computador de destino \u00E9 {1}."},
        {"11201", "IRU11201: O release do OS/400 deve estar em um n\u00EDvel de release {0} ou posterior."},
        {"11202", "IRU11202: Falha na configura\u00E7\u00E3o do OS/400 IBM HTTP Server." + 
        " O produto {0} do IBM HTTP Server n\u00E3o est\u00E1 instalado no computador de destino."},
        {"11203", "IRU11203: Um IBM HTTP Server denominado {0} j\u00E1 est\u00E1 definido no computador de destino."
		+ "  Especifique um nome de servidor que n\u00E3o exista."},
        {"11204", "IRU11204: O diret\u00F3rio raiz {0} do IBM HTTP Server j\u00E1 existe." + 
        "  Renomeando o diret\u00F3rio para {1} e criando um novo diret\u00F3rio raiz."},
        {"11205", "IRU11205: A configura\u00E7\u00E3o do OS/400 IBM HTTP Server {0} foi bem-sucedida."},
        {"11206", "IRU11206: Falha na configura\u00E7\u00E3o do OS/400 IBM HTTP Server {0}."},
        {"11207", "IRU11207: A configura\u00E7\u00E3o do arquivo de configura\u00E7\u00E3o {0} do OS/400 IBM" +
        " HTTP Server foi bem-sucedida."},
        {"11208", "IRU11208: Falha na configura\u00E7\u00E3o do arquivo de configura\u00E7\u00E3o {0} do OS/400 IBM HTTP Server."},
        {"11209", "IRU11209: A cria\u00E7\u00E3o do diret\u00F3rio {0} foi bem-sucedida."},
        {"11210", "IRU11210: Falha na cria\u00E7\u00E3o do diret\u00F3rio {0}."},
        {"11211", "IRU11211: A configura\u00E7\u00E3o do arquivo de inst\u00E2ncia {0} do OS/400 IBM HTTP Server foi bem-sucedida."},
        {"11212", "IRU11212: Falha na configura\u00E7\u00E3o do arquivo de inst\u00E2ncia {0} do OS/400 IBM HTTP Server."},
        {"11213", "IRU11213: Falha na configura\u00E7\u00E3o do OS/400 IBM HTTP Server." +
        "  O WebSphere Application Server denominado {0} n\u00E3o existe no computador de destino."},
        {"11216", "IRU11216: Fazendo upgrade do IBM HTTP Server a partir da vers\u00E3o {0} para o {1}."},
	{"11217", "IRU11217: A instala\u00E7\u00E3o do IBM HTTP Server foi bem-sucedida. "},
	{"11218", "IRU11218: A instala\u00E7\u00E3o do IBM HTTP Server falhou. Verifique as mensagens anteriores ou" +
	" os logs do computador para obter mais detalhes."},
	{"11219", "IRU11219: Vers\u00E3o do IBM HTTP Server j\u00E1 instalada em {0}."},
	{"11220", "IRU11220: Uma vers\u00E3o mais recente do IBM HTTP Server foi detectada." +
	" A vers\u00E3o detectada no computador \u00E9 {0}."},
	{"11221", "IRU11221: Vers\u00E3o desconhecida do IBM HTTP Server j\u00E1 instalada."},
	{"11222", "IRU11222: Fazendo upgrade do IBM HTTP Server da vers\u00E3o desconhecida para {0}."},
	{"11223", "IRU11223: Upgrade do IBM HTTP Server a partir do release {0} para {1} n\u00E3o suportado."
	+ " "},
	{"11224", "IRU11224: A senha de um usu\u00E1rio do servi\u00E7o \u00E9 necess\u00E1ria quando o ID do usu\u00E1rio do servi\u00E7o n\u00E3o \u00E9 especificada"
	 +   " para execu\u00E7\u00E3o como localSystem."},
     {"11225", "IRU11225: Falha ao iniciar o IBM HTTP Server."},
     {"11226", "IRU11226: Falha ao parar o IBM HTTP Server."},
  {"11227", "IRU11227: Falha ao iniciar o IBM HTTP Administration Server."},
     {"11228", "IRU11228: Falha ao parar o IBM HTTP Administration Server."},
  {"11229", "IRU11229: O IBM HTTP Server Vers\u00E3o {0} n\u00E3o suporta reinstala\u00E7\u00E3o, upgrade ou downgrade." +
  " Especifique um diret\u00F3rio de instala\u00E7\u00E3o que esteja vazio ou n\u00E3o exista." + 
  " Consulte o centro de informa\u00E7\u00F5es do IBM HTTP Server para obter detalhes adicionais."},
  {"11230", "IRU11230: Um ID de usu\u00E1rio e uma senha ser\u00E3o obrigat\u00F3rios se voc\u00EA optar por utilizar o console" +
  " administrativo do WebSphere para autenticar o IBM HTTP Administration Server."},
	{"11231", "IRU11231: A instala\u00E7\u00E3o do IBM HTTP Server Vers\u00E3o {0} \u00E9 parcialmente "
	+ " bem-sucedida: a instala\u00E7\u00E3o foi conclu\u00EDda, mas nem todos os arquivos est\u00E3o configurados corretamente." +
	" Verifique o arquivo de log para obter detalhes adicionais."},
   {"11232", "IRU11232: Especifique um ID de usu\u00E1rio e um nome de grupo" +
   " para executar a configura\u00E7\u00E3o administrativa adicional do IBM HTTP Server."},
	{"11233", "IRU11233: Para alterar as portas HTTP ou do servidor de administra\u00E7\u00E3o, modifique os n\u00FAmeros das portas para"
	+ " HTTP no <diret\u00F3rio de instala\u00E7\u00E3o>/conf/httpd.conf ou para o servidor de administra\u00E7\u00E3o" +
	" no <diret\u00F3rio de instala\u00E7\u00E3o>/conf/admin.conf."},
	{"11234", "IRU11234: O assistente de implementa\u00E7\u00E3o n\u00E3o poder\u00E1 adicionar o nome" +
	" do servidor \u00E0 lista de servidores dispon\u00EDveis no arquivo httpd.config do IBM HTTP Server em {0}." },
	{"11235", "IRU11235: O servi\u00E7o IBM HTTP Server n\u00E3o foi instalado corretamente."},
	{"11236", "IRU11236: O servi\u00E7o IBM HTTP Administration Server n\u00E3o foi instalado corretamente."},
	{"11237", "IRU11237: O local de instala\u00E7\u00E3o do IBM HTTP Server \u00E9 necess\u00E1rio para instalar o fix pack para o plugin do WebSphere."},
	{"11301", "IRU11301: Uma vers\u00E3o mais recente dos plug-ins do servidor da Web para o IBM WebSphere Application Server" +
	" foi encontrada no computador: {0}."},
	{"11302", "IRU11302: Voc\u00EA deve digitar o nome do host do IBM WebSphere Application Server - Express ou o local de instala\u00E7\u00E3o."},
	{"11303", "IRU11303: Foi localizado um arquivo plugin-cfg.xml existente." +
	" As etapas da configura\u00E7\u00E3o manual devem ser conclu\u00EDdas ap\u00F3s a instala\u00E7\u00E3o."},
	{"11304", "IRU11304: O arquivo de assinatura do IBM WebSphere Application Server - Express n\u00E3o foi localizado no {0}."},
	{"11306", "IRU11306: O arquivo httpd.conf do IBM HTTP Server n\u00E3o foi localizado no {0}."},
	{"11307", "IRU11307: A vers\u00E3o do IBM HTTP Server instalada {0} n\u00E3o \u00E9 v\u00E1lida para esta vers\u00E3o" +
	" do plug-in do servidor Web para o IBM WebSphere Application Server."},
	{"11308", "IRU11308: Uma vers\u00E3o mais recente do IBM HTTP Server foi localizada no computador: {0}."},
	{"11309", "IRU11309: A vers\u00E3o do IBM WebSphere Express Application Server - Express instalada neste computador, {0}," +
	" n\u00E3o \u00E9 v\u00E1lida para essa vers\u00E3o de plug-ins do servidor da Web para o IBM" +
	" WebSphere Application Server."},
	{"11310", "IRU11310: Uma vers\u00E3o mais recente do IBM WebSphere Application Server - Express foi localizada no computador: {0}."},
	{"11311", "IRU11311: Uma vers\u00E3o mais antiga dos plug-ins do servidor Web para o IBM WebSphere Application" +
	" Server {0} foi localizada no diret\u00F3rio de destino. Um upgrade ser\u00E1 desempenhado."},
	{"11312", "IRU11312: Ocorreu um erro durante a verifica\u00E7\u00E3o da vers\u00E3o do IBM HTTP Server instalado neste computador. " +
	"A vers\u00E3o {0} possui um formato n\u00E3o reconhecido. A vers\u00E3o {1} \u00E9 obrigat\u00F3ria."},
	{"11313", "IRU11313: Ocorreu um erro durante a verifica\u00E7\u00E3o da vers\u00E3o do IBM WebSphere" +
	" Application Server - Express instalada no computador. A vers\u00E3o {0} possui um" +
	" formato n\u00E3o reconhecido. A vers\u00E3o {1} \u00E9 obrigat\u00F3ria."},
	{"11314", "IRU11314: Ocorreu um erro durante a verifica\u00E7\u00E3o dos plug-ins do servidor Web" +
	" para o IBM WebSphere Application Server instalado no computador. A vers\u00E3o {0} possui um formato n\u00E3o reconhecido." +
	" "},
	{"11315", "IRU11315: N\u00E3o foi localizada uma instala\u00E7\u00E3o v\u00E1lida do IBM WebSphere Application Server - Express."},
	{"11316", "IRU11316: V\u00E1rias instala\u00E7\u00F5es do IBM WebSphere Application Server - Express foram localizadas," +
	" e os par\u00E2metros de configura\u00E7\u00E3o n\u00E3o especificaram qual instala\u00E7\u00E3o ser\u00E1 utilizada."},
	{"11317", "IRU11317: V\u00E1rias instala\u00E7\u00F5es do IBM WebSphere Application Server - Express foram localizadas," +
	  " mas a instala\u00E7\u00E3o especificada {0} n\u00E3o foi localizada."},
	{"11318", "IRU11318: O diret\u00F3rio de instala\u00E7\u00E3o {0} do IBM WebSphere Application Server - Express" +
	" foi detectado e ser\u00E1 utilizado em vez do diret\u00F3rio especificado {1}."},
	{"11320", "IRU11320: Os plug-ins do servidor para a instala\u00E7\u00E3o do IBM WebSphere Application Server {0} \u00E9 parcialmente" +
	" bem-sucedida: a instala\u00E7\u00E3o \u00E9 conclu\u00EDda, mas nem todos os arquivos s\u00E3o configurados" +
	" corretamente. Verifique o arquivo de log para obter detalhes adicionais."},
	{"11321", "IRU11321: A instala\u00E7\u00E3o dos plug-ins do servidor Web para o IBM WebSphere Application Server" +
	" requer etapas de configura\u00E7\u00E3o manual.  Consulte no arquivo de log os detalhes da instala\u00E7\u00E3o."},
	{"11322", "IRU11322: Os plug-ins do servidor Web para o IBM WebSphere Application Server {0} foram" +
	" instalados com \u00EAxito."},
	{"11323", "IRU11323: O instalador de atualiza\u00E7\u00E3o para os plug-ins do Servidor Web" +
	" para o IBM WebSphere Application Server {0} falhou.  Consulte no arquivo de log" +
	" os detalhes da instala\u00E7\u00E3o."},
	{"11324", "IRU11324: O instalador de atualiza\u00E7\u00E3o para a instala\u00E7\u00E3o dos plug-ins do servidor Web para o IBM WebSphere Application Server" +
	" {0} foi bem-sucedido."},
	{"11325", "IRU11325: Falha na instala\u00E7\u00E3o dos plug-ins do servidor Web para o IBM WebSphere" +
	" Application Server {0}.  Consulte no arquivo de log os detalhes da instala\u00E7\u00E3o."},
	{"11326", "IRU11326: Ocorreu um erro ao fazer backup dos plug-ins existentes do servidor da Web para o" +
	" instalador de atualiza\u00E7\u00E3o do IBM WebSphere Application Server - Express."},
	{"11327", "IRU11327: Falha ao parar o IBM HTTP Server.  O IBM HTTP Server precisa ser parado" +
	" antes de uma atualiza\u00E7\u00E3o dos plug-ins do servidor Web para o IBM WebSphere Application Server - Express ser executada."},
	{"11328", "IRU11328: Os plug-ins do servidor da Web para o diret\u00F3rio de instala\u00E7\u00E3o {0} do IBM" +
	" WebSphere Application Server j\u00E1 existem."},
	{"11329", "IRU11329: Uma vers\u00E3o mais antiga dos plug-ins do servidor da Web do IBM WebSphere" +
	" Application Server {0} j\u00E1 existe no diret\u00F3rio de instala\u00E7\u00E3o; n\u00E3o \u00E9 poss\u00EDvel instalar os " +
	" plug-ins sobre uma vers\u00E3o anterior."},
	{"11330", "IRU11330: O plug-in n\u00E3o pode ser instalado sem uma vers\u00E3o v\u00E1lida e instalada do IBM WebSphere Application Server - Express."},
	{"11331", "IRU11331: Os plug-ins do servidor da Web para a instala\u00E7\u00E3o do IBM WebSphere Application Server pode exigir etapas de configura\u00E7\u00E3o manual. Consulte no arquivo de log os detalhes da instala\u00E7\u00E3o."},
	{"11400", "IRU11400: Se a Seguran\u00E7a for selecionada, em Usu\u00E1rios, digite uma lista, separada por v\u00EDrgulas," + 
	" de usu\u00E1rios que podem se conectar ao IBM Rational Agent Controller."},
	{"11401", "IRU11401: Se o acesso ao host for especificado como CUSTOM, uma lista, separada por v\u00EDrgulas," +
	" de computadores que podem se conectar ao IBM Rational Agent Controller deve ser especificada para a lista de hosts."},
	{"11402", "IRU11402: O programa execut\u00E1vel JRE (Java run-time environment) {0} n\u00E3o existe. "},
	{"11403", "IRU11403: A instala\u00E7\u00E3o do IBM Rational Web Developer foi bem-sucedida."},
	{"11404", "IRU11404: A instala\u00E7\u00E3o do IBM Rational Web Developer falho."},
	{"11405", "IRU11405: A instala\u00E7\u00E3o do IBM Rational Agent Controller foi bem-sucedida."},
	{"11406", "IRU11406: A instala\u00E7\u00E3o do IBM Rational Agent Controller falhou."},
	{"11407", "IRU11407: Se o IBM Rational Agent Controller for selecionado, o JRE (Java run-time) dever\u00E1 ser especificado."},
	{"11408", "IRU11408: O IBM Rational Web Developer j\u00E1 est\u00E1 instalado."},
	{"11409", "IRU11409: O IBM Rational Agent Controller j\u00E1 est\u00E1 instalado."},
	{"11410", "IRU11410: O IBM Rational Web Developer ou o IBM Rational Agent Controller ou ambos" +
	" devem ser selecionados para a instala\u00E7\u00E3o."},
	{"11411", "IRU11411: Uma vers\u00E3o diferente do IBM Rational Web Developer foi detectada durante" +
	" uma tentativa de instala\u00E7\u00E3o da vers\u00E3o {0}.  A vers\u00E3o {1} j\u00E1 est\u00E1 instalada no computador."},
	{"11412", "IRU11412: Uma vers\u00E3o diferente do IBM Rational Agent Controller foi detectada" +
	" durante a tentativa de instala\u00E7\u00E3o da vers\u00E3o {0}.  A vers\u00E3o {1} j\u00E1 est\u00E1 instalada no computador."},
	{"RADNAME","IBM Rational Application Developer"},
	{"RSANAME","IBM Rational Software Architect"},
	{"11500", "IRU11500: A vers\u00E3o {0} do Informix Dynamic Server foi detectada no computador de destino. A vers\u00E3o existente n\u00E3o suporta uma atualiza\u00E7\u00E3o. Especifique um diret\u00F3rio de instala\u00E7\u00E3o diferente."},
	{"11501", "IRU11501: Uma vers\u00E3o mais recente do Informix Dynamic Server foi detectada. A vers\u00E3o detectada no computador \u00E9 {0}."},
	{"11502", "IRU11502: Um pedido de reinstala\u00E7\u00E3o foi enviado, mas o nome do servidor especificado \u00E9 diferente do nome do servidor existente." + 
	 " A instala\u00E7\u00E3o utilizar\u00E1 o nome de servidor existente." + 
	 " "},
	{"11503", "IRU11503: Para utilizar um nome de servidor especificado, utilize um diret\u00F3rio de instala\u00E7\u00E3o diferente."},
	{"11504", "IRU11504: O nome de servidor {0} especificado j\u00E1 existe no computador. Especifique um nome de servidor exclusivo."},
	{"11505", "IRU11505: Um pedido de reinstala\u00E7\u00E3o foi enviado, mas a vers\u00E3o {0} do Informix Dynamic Server n\u00E3o pode ser reinstalada na vers\u00E3o {1}."},
	{"11506", "IRU11506: O n\u00FAmero m\u00E1ximo (256) do Informix Dynamic Server foi detectado no computador de destino. N\u00E3o \u00E9 poss\u00EDvel instalar nenhuma inst\u00E2ncia adicional."},
	{"11507", "IRU11507: O n\u00FAmero de porta especificado n\u00E3o \u00E9 exclusivo. O n\u00FAmero da porta utilizado para o servidor especificado \u00E9 {0}."},
	{"11508", "IRU11508: N\u00E3o \u00E9 poss\u00EDvel identificar a vers\u00E3o do Informix Dynamic Server instalado no diret\u00F3rio especificado. Especifique um diret\u00F3rio de instala\u00E7\u00E3o diferente."},
	{"11509", "IRU11509: Fa\u00E7a o upgrade da vers\u00E3o {0} do Informix Dynamic Server para a vers\u00E3o {1}."},
	{"11510", "IRU11510: V\u00E1rias inst\u00E2ncias do Informix Dynamic Server foram localizadas no diret\u00F3rio especificado. N\u00E3o \u00E9 poss\u00EDvel desempenhar a reinstala\u00E7\u00E3o ou o upgrade."},
	{"11511", "IRU11511: O Informix Dynamic Server foi parcialmente desinstalado do diret\u00F3rio especificado. N\u00E3o \u00E9 poss\u00EDvel instalar o Informix Dynamic Server em um diret\u00F3rio em que ele foi parcialmente desinstalado. Especifique um diret\u00F3rio de instala\u00E7\u00E3o diferente."},
	{"11512", "IRU11512: Para saber sobre quais etapas desempenhar para fazer o upgrade manual do Informix Dynamic Server, consulte o guia de migra\u00E7\u00E3o do Informix Dynamic Server."},
	{"11513", "IRU11513: A unidade de instala\u00E7\u00E3o {0} especificada n\u00E3o est\u00E1 formatada como NTFS. O Informix Dynamic Server requer que a unidade de instala\u00E7\u00E3o seja um sistema de arquivo NTFS."},
	{"11514", "IRU11514: A instala\u00E7\u00E3o do International Language Supplement foi bem-sucedida."},
	{"11515", "IRU11515: A instala\u00E7\u00E3o do International Language Supplement n\u00E3o foi bem-sucedida."},
	{"11516", "IRU11516: O caminho raiz para o espa\u00E7o do banco de dados n\u00E3o deve existir no computador."},
	{"11517", "IRU11517: O Informix Dynamic Server - Express foi instalado com \u00EAxito. No entanto, o teste de verifica\u00E7\u00E3o falhou. Consulte o log para obter detalhes adicionais. "},
	{"11518", "IRU11518: O servidor Informix Dynamic Server - Express n\u00E3o \u00E9 reconfigurado quando a reinstala\u00E7\u00E3o \u00E9 desempenhada. A reinstala\u00E7\u00E3o atualiza apenas os arquivos bin\u00E1rios."},
	{"11519", "IRU11519: Um nome de servidor \u00E9 obrigat\u00F3rio para instala\u00E7\u00E3o do Informix Dynamic Server - Express."},
	{"11520", "IRU11520: Um n\u00FAmero de servidor associado ao nome de servidor {0} n\u00E3o p\u00F4de ser recuperado."},
	{"11521", "IRU11521: O n\u00FAmero da porta utilizado para o servidor especificado \u00E9 {0}."},
	{"11522", "IRU11522: Falha ao parar o Informix Dynamic Server - Express."},
	{"11523", "IRU11523: Falha ao iniciar o Informix Dynamic Server - Express."},
    {"15000", "IRU15000: O Integrated Solutions Console n\u00E3o est\u00E1 instalado neste computador."},
	{"15001", "IRU15001: A vers\u00E3o atual do Integrated Solutions Console est\u00E1 instalada neste computador."},
	{"15002", "IRU15002: Uma vers\u00E3o mais antiga do Integrated Solutions Console est\u00E1 instalada neste computador."},
	{"15003", "IRU15003: Uma vers\u00E3o mais recente do Integrated Solutions Console est\u00E1 instalada neste computador."},
	{"15004", "IRU15004: Uma vers\u00E3o do DB2 UDB Express entre {0} e {1} \u00E9 obrigat\u00F3ria com pr\u00E9-requisito."},
	{"15006", "IRU15006: O ID usu\u00E1rio especificado para instalar o servi\u00E7o agente do console," + 
		" {0}, n\u00E3o existe no computador de destino."},
	{"15007", "IRU15007: O ID do usu\u00E1rio e a senha especificados para {0} n\u00E3o correspondem. "},
	{"15008", "IRU15008: A instala\u00E7\u00E3o do Console management extension para {0} foi bem-sucedida."},
	{"15009", "IRU15009: A instala\u00E7\u00E3o do Console management extension para {0} falhou." + 
		" Verifique as mensagens anteriores ou os logs de computador para obter mais detalhes."},
	{"15010", "IRU15010: WebSphere Application Server - Express vers\u00E3o: {0} n\u00E3o foi localizado no local exigido: {1}. "},
	{"15011", "IRU15011: O ID do usu\u00E1rio especificado para administrar o WebSphere Application Server, {0}, n\u00E3o existe no computador de destino."},
	{"15014", "IRU15014: Uma vers\u00E3o mais antiga, {0}, do Console management extension para WebSphere Application Server - Express est\u00E1 instalada neste computador."},
	{"15015", "IRU15015: Uma vers\u00E3o mais recente, {0}, do Console management extension para WebSphere Application Server - Express est\u00E1 instalada neste computador."},
	{"15016", "IRU15016: Uma vers\u00E3o desconhecida, {0}, do Console management Extension para WebSphere Application Server - Express est\u00E1 instalada neste computador."},
	{"15019", "IRU15019: Uma vers\u00E3o mais antiga, {0}, do Console management extension para DB2 UDB Express est\u00E1 instalada neste computador."},
	{"15020", "IRU15020: Uma vers\u00E3o mais recente, {0}, do Console management extension para DB2 UDB Express est\u00E1 instalada neste computador."},
	{"15021", "IRU15021: Uma vers\u00E3o desconhecida, {0}, do Console management extension para DB2 UDB Express est\u00E1 instalada neste computador."},
	{"15024", "IRU15024: Uma vers\u00E3o mais antiga, {0}, do Console management extension para IBM HTTP Server est\u00E1 instalada neste computador."},
	{"15025", "IRU15025: Uma vers\u00E3o mais recente, {0}, do Console management extension para IBM HTTP Server" + 
		" est\u00E1 instalada neste computador."},
	{"15026", "IRU15026: Uma vers\u00E3o desconhecida, {0}, do Console management extension" +
		" for IBM HTTP Server est\u00E1 instalada neste computador."},
	{"15027", "IRU15027: A vers\u00E3o do IBM HTTP Server: {0} n\u00E3o foi localizada no local exigido:" +
		" {1}.."},
	{"15028", "IRU15028: O DB2 UDB Express instalado no computador, release {0}, n\u00E3o \u00E9 compat\u00EDvel com esta vers\u00E3o do Console management extension.  O release requerido \u00E9: {1}.  "},
	{"15029", "IRU15029: Uma vers\u00E3o mais antiga, {0}, do Express Runtime Console" +
		" est\u00E1 instalada neste computador.  Fazendo upgrade para a vers\u00E3o {1}."},		
	{"15030", "IRU15030: uma vers\u00E3o mais recente, {0} do Express Runtime Console" +
		" est\u00E1 instalada neste computador durante a tentativa de instalar a vers\u00E3o {1}."},	
	{"15031", "IRU15031: Console management extensions foram detectados no computador de destino em: {0}." +
	" A instala\u00E7\u00E3o utilizar\u00E1 o {0}."},
	{"15032", "IRU15032: O Express Runtime Console est\u00E1 instalado e o Integrated Solution Console" +
		" est\u00E1 ausente.  Desinstale o Express Runtime Console."},
	{"15033", "IRU15033: O ID {0} e a senha do administrador do Express Runtime Console n\u00E3o correspondem com o ID e a senha existente do console."},
	{"15034", "IRU15034: A lista de host de descoberta foi atualizada para o Express Runtime Console utilizando as defini\u00E7\u00F5es de configura\u00E7\u00E3o desta solu\u00E7\u00E3o."},
	{"15035", "IRU15035: Ocorreu um erro ao atualizar a lista de host de descoberta para o Express Runtime Console."},
	{"15036", "IRU15036: A lista de host de descoberta n\u00E3o precisou ser atualizada para o Express Runtime Console utilizando as defini\u00E7\u00F5es de configura\u00E7\u00E3o desta solu\u00E7\u00E3o."},
	{"15037", "IRU15037: Uma vers\u00E3o desconhecida do Express Runtime Console foi localizada neste computador durante a tentativa de instala\u00E7\u00E3o da vers\u00E3o {1}. A vers\u00E3o encontrada \u00E9 a {0}."},			
	{"15038", "IRU15038: A instala\u00E7\u00E3o do Console management extension para IBM WebSphere Application Server - Express falhou. Verifique as mensagens anteriores ou os logs de computador para obter mais detalhes."},
	{"15039", "IRU15039: A instala\u00E7\u00E3o do Console management extension para IBM WebSphere Application Server - Express foi bem-sucedida."},
	{"15040", "IRU15040: Uma vers\u00E3o mais antiga, {0}, do Console management extension para Informix Dynamic Server est\u00E1 instalada neste computador."},
	{"15041", "IRU15041: Uma vers\u00E3o mais recente, {0}, do Console management extension para Informix Dynamic Server est\u00E1 instalada neste computador."},
	{"15042", "IRU15042: Uma vers\u00E3o desconhecida, {0}, do Console management extension para Informix Dynamic Server est\u00E1 instalada neste computador."},
	{"15043", "IRU15043: O Informix Dynamic Server n\u00E3o est\u00E1 instalado no diret\u00F3rio especificado"},
	{"15044", "IRU15044: O nome do Informix Dynamic Server especificado n\u00E3o est\u00E1 correto"},
	{"15045", "IRU15045: A vers\u00E3o do Informix Dynamic Server instalada, {0}, n\u00E3o \u00E9 suportada"},
	{"15046", "IRU15046: Uma vers\u00E3o mais antiga do Console management extension foi localizada neste computador durante a tentativa de instala\u00E7\u00E3o da vers\u00E3o {0}. A vers\u00E3o instalada \u00E9 {1}."},
	{"15047", "IRU15047: Uma vers\u00E3o mais recente do Console management extension foi localizada neste computador durante a tentativa de instala\u00E7\u00E3o da vers\u00E3o {0}. A vers\u00E3o instalada \u00E9 {1}."},
	{"15048", "IRU15048: Uma vers\u00E3o desconhecida do Console management extension foi localizada neste computador durante a tentativa de instala\u00E7\u00E3o da vers\u00E3o {0}. A vers\u00E3o instalada \u00E9 {1}."},
	{"15049", "IRU15049: A vers\u00E3o do DB2 UDB Express localizada no computador, {0}, n\u00E3o \u00E9 compat\u00EDvel com esta vers\u00E3o do console management extension. As vers\u00F5es exigidas est\u00E3o no intervalo de {1} e {2}."},
	{"15050", "IRU15050: A vers\u00E3o {0} do Rational Agent Controller localizada no computador n\u00E3o \u00E9 suportada com esta vers\u00E3o do console management extension. As vers\u00F5es suportadas est\u00E3o entre {1} e {2}."},
	{"15051", "IRU15051: O nome do Informix Dynamic Server n\u00E3o est\u00E1 especificado."},
	{"15052", "IRU15052: A instala\u00E7\u00E3o da extens\u00E3o de gerenciamento do console foi bem-sucedida."},
	{"15053", "IRU15053: Falha na instala\u00E7\u00E3o da extens\u00E3o de gerenciamento do console. Consulte as mensagens anteriores ou os logs do sistema para obter detalhes adicionais."},
	{"15055", "IRU15055: O host de destino do Agente de Console \u00E9 {0}."},
	{"15056", "IRU15056: A vers\u00E3o de middleware suportada pelo console do Express Runtime n\u00E3o est\u00E1 instalada no computador de destino. Portanto, n\u00E3o \u00E9 necess\u00E1rio instalar a extens\u00E3o de gerenciamento. "},
	{"15057", "IRU15057: N\u00E3o h\u00E1 m\u00F3dulos do Express Runtime instalados com uma vers\u00E3o anterior do Express Runtime Console. Remova os m\u00F3dulos manualmente ou selecione a op\u00E7\u00E3o para remover os m\u00F3dulos automaticamente no painel de configura\u00E7\u00E3o para continuar a implementa\u00E7\u00E3o."},
	{"15058", "IRU15058: As credenciais apropriadas s\u00E3o necess\u00E1rias para remover m\u00F3dulos do Express Runtime Console herdado. Forne\u00E7a o ID de usu\u00E1rio e a senha herdados no painel de configura\u00E7\u00E3o avan\u00E7ado."},
	{"15059", "IRU15059: As credenciais operacionais apropriadas s\u00E3o necess\u00E1rias para instalar o Express Runtime Console. Forne\u00E7a o ID de usu\u00E1rio e a senha no painel de configura\u00E7\u00E3o."},
	{"15060", "IRU15060: A instala\u00E7\u00E3o do Express Runtime Console foi bem-sucedida."},
	{"15061", "IRU15061: Falha na instala\u00E7\u00E3o do Express Runtime Console. Consulte as mensagens anteriores ou os logs do sistema para obter detalhes adicionais."},
    {"15062", "IRU15062: A implementa\u00E7\u00E3o do m\u00F3dulo {0} no Express Runtime Console foi bem-sucedida."},
	{"15063", "IRU15063: Falha na implementa\u00E7\u00E3o do m\u00F3dulo {0} no Express Runtime Console."},
	{"15064", "IRU15064: O m\u00F3dulo {0} j\u00E1 foi implementado no Express Runtime Console. Nenhum trabalho adicional \u00E9 necess\u00E1rio."},
	{"15065", "IRU15065: Os arquivos de log de instala\u00E7\u00E3o n\u00E3o foram encontrados em {0}."},	
	{"15066", "IRU15066: O conte\u00FAdo do diret\u00F3rio {0} foi copiado para {1}."},
	{"15067", "IRU15067: Sistema operacional inv\u00E1lido: {0}" 
	 + " especificado para implementa\u00E7\u00E3o da extens\u00E3o de gerenciamento."},
	{"15068", "IRU15068: Informa\u00E7\u00F5es inv\u00E1lidas especificadas para implementa\u00E7\u00E3o de extens\u00E3o de gerenciamento."},
	{"15069", "IRU15069: Falha ao implementar a extens\u00E3o de gerenciamento na(s) " +
	" m\u00E1quina(s) de destino com middleware. Consulte o arquivo de log para obter detalhes adicionais."},
	{"15070", "IRU15070: A extens\u00E3o de gerenciamento foi implementada com \u00EAxito na(s) m\u00E1quina(s) de destino com middleware."},
	{"15071", "IRU15071: Um ou mais valores obrigat\u00F3rios est\u00E3o ausentes no nome do host do Websphere Application Server - Express, no sistema operacional do Websphere Application Server - Express, no nome do usu\u00E1rio do Websphere Application Server - Express" +
	" ou na senha do Websphere Application Server - Express."  + 
        "  Ser\u00E1 necess\u00E1rio fornecer um valor para todos os campos ou deixar todos em branco."},
        {"15072", "IRU15072: Um ou mais valores obrigat\u00F3rios est\u00E3o ausentes no nome do host do IBM HTTP Server, no sistema operacional do IBM HTTP Server, no nome do usu\u00E1rio do IBM HTTP Server" +
	" ou na senha do IBM HTTP Server."  + 
        " Ser\u00E1 necess\u00E1rio fornecer um valor para todos os campos ou deixar todos em branco."},
        {"15073", "IRU15073: Um ou mais valores obrigat\u00F3rios est\u00E3o ausentes no nome do host do DB2 - Express, no sistema operacional do DB2 - Express, no nome do usu\u00E1rio do DB2 - Express" +
	" ou na senha do DB2 - Express."  + 
        "  Ser\u00E1 necess\u00E1rio fornecer um valor para todos os campos ou deixar todos em branco."},
        {"15074", "IRU15074: Um ou mais valores obrigat\u00F3rios est\u00E3o ausentes no nome do host do Informix Dynamic Server, no sistema operacional do Informix Dynamic Server, no nome do usu\u00E1rio do Informix Dynamic Server" +
	" ou na senha do Informix Dynamic Server."  + 
        " Ser\u00E1 necess\u00E1rio fornecer um valor para todos os campos ou deixar todos em branco."},
	{"15075", "IRU15075: A conex\u00E3o com o agente de console n\u00E3o pode ser restabelecida."  + 
        " Reinicie a conex\u00E3o manualmente a partir do computador em que a extens\u00E3o de gerenciamento est\u00E1 instalada."},
	{"15076", "IRU15076: A vers\u00E3o {0} do IBM Express Runtime Console j\u00E1 est\u00E1 " +
                  " instalada. A instala\u00E7\u00E3o n\u00E3o ocorrer\u00E1."},
	{"15077", "IRU15077: Ocorreu um erro ao executar a descoberta autom\u00E1tica de recursos no destino {0}: {1}"},
	{"15078", "IRU15078: Ocorreu um erro ao transferir o aplicativo e os arquivos do adaptador de log para o destino {0}: {1}"},
	{"15079", "IRU15079: Sa\u00EDda da execu\u00E7\u00E3o de descoberta autom\u00E1tica de recursos no destino {0}: {1}"},
        {"15080", "IRU15080: O Agente de Console foi reiniciado com \u00EAxito. A extens\u00E3o de gerenciamento n\u00E3o ser\u00E1 instalada."},
        {"15081", "IRU15081: O Agente de Console n\u00E3o foi reiniciado com \u00EAxito. A extens\u00E3o de gerenciamento ser\u00E1 instalada."},
	{"15082", "IRU15082: Falha ao iniciar o Console para Express Runtime. Consulte a documenta\u00E7\u00E3o do produto para obter as poss\u00EDveis causas e a resolu\u00E7\u00E3o de tais problemas."},
	{"15083", "IRU15083: A descoberta de recurso autom\u00E1tico no destino {0} foi desempenhada com \u00EAxito."},
	{"15084", "IRU15084: A transfer\u00EAncia do aplicativo e os arquivos do adaptador de log para o destino {0} foi desempenhada com \u00EAxito."},    
    {"15085", "IRU15085: As defini\u00E7\u00F5es de problemas do Express Runtime n\u00E3o puderam ser carregadas neste momento. " +
              "Utilize a tarefa Atualizar Defini\u00E7\u00F5es de Problemas no painel, antes de ativar o monitoramento do problema. " +
              "Consulte as defini\u00E7\u00F5es do problema no cat\u00E1logo de sintoma em {0}.{1}"},
    {"15086", "IRU15086: As defini\u00E7\u00F5es de problemas do Express Runtime foram carregadas com \u00EAxito do local {0}."},
    {"15087", "IRU15087: O Express Runtime Console vers\u00E3o {0} est\u00E1 instalado nesse computador. Desinstale essa vers\u00E3o antes de instalar o " +
              "Express Runtime Console vers\u00E3o {1}."},
        { "15054", "IRU15054: Host={0}|Porta={1}|" }
};

    /**
     * Cache for the merged table. It stays null until the first getContents call fills it, and
     * then it is shared by every instance because it is static. It is package-private and not
     * final, so code elsewhere in the package can reassign it. Assigning null would make the next
     * getContents call rebuild the table from the parent's current table and getMessages.
     * getContents reads and writes this field while holding the class lock.
     */
    static Object[][] contents;

    /**
     * Sets no state. Its only effect is the implicit call to the parent's no-argument constructor,
     * which Java inserts because no explicit super(...) call is written. All message data is
     * static, so constructing several instances builds nothing extra. The merged table is built
     * lazily by the first getContents call rather than here.
     */
    public MessagesNLS_pt_BR() {
    }

    /**
     * Returns the inherited support messages followed by this class's messages; the merged table is built once.
     */
    public Object[][] getContents() {
        // Locks on the Class object rather than on this, because the cache is static and shared
        // across instances. A lock on the instance would let two different instances run the build
        // at the same time and assign contents twice. Holding the monitor while testing and
        // filling the field also gives a thread that acquires the lock later a view of the fully
        // copied array written by the thread that built it, through the release and acquire of the
        // same monitor.
        synchronized (MessagesNLS_pt_BR.class) {
        // Only the first call into this block, or a call after contents has been set back to null,
        // performs the merge. Every other call skips straight to the return with the already built
        // array. For example, the first call allocates and fills the table, and a second call from
        // another instance finds it non-null and copies nothing.
        if (contents == null) {
            // The length is the parent's row count plus this class's row count. Each row is
            // allocated as a fresh array of exactly two slots, for the key and the text. For
            // example, if the parent returned 40 rows and getMessages returned M rows, the array
            // gets 40 + M rows, each initially holding two nulls. A null from super.getContents()
            // or getMessages() would throw NullPointerException here, before any field is
            // assigned, so the cache would stay null and the next call would try again.
            contents = new Object[super.getContents().length + getMessages().length][2];

            // Copies the parent's rows into positions 0 through P-1, keeping their order. The loop
            // condition calls super.getContents() again on every pass and reads its length. The
            // parent must therefore return a table of the same length on each call, or the index
            // could run past the rows allocated above. Because the call uses super, it always runs
            // the parent's implementation and not this class's override, so it cannot recurse into
            // the merge.
            for (int i = 0; i < super.getContents().length; i++) {
                // Copies the key reference from column 0 of parent row i into the new row. The
                // object itself is shared, not duplicated. If a parent row were null this would
                // throw NullPointerException, and it would happen inside the lock before contents
                // is assigned, since contents was already set at the allocation above. Only the
                // reference moves, so the parent's table and the merged table point at the same
                // key objects afterwards.
                contents[i][0] = super.getContents()[i][0];
                // Copies the text reference from column 1. Only columns 0 and 1 are copied, so a
                // parent row longer than two would lose its extra cells in the merged table. A row
                // shorter than two would throw ArrayIndexOutOfBoundsException at this line. The
                // new row array is distinct from the parent's row, so replacing a cell in one does
                // not change the other.
                contents[i][1] = super.getContents()[i][1];
            }

            // Appends this class's rows after the parent's, in the order they appear in the
            // messages table. That order is not sorted by key: for example, 10044 sits between
            // 10011 and 10015, and 15054 is the last row. Keys are not checked against the
            // parent's keys, so a key present in both tables appears twice in the merged array.
            // The parent's row comes first, at the lower index.
            for (int i = 0; i < getMessages().length; i++) {
                // The target index is shifted by the parent's row count, so this class's rows
                // follow directly after the parent's with no gap. For example, with 40 parent
                // rows, i = 0 (key "10000") goes to index 40, i = 1 (key "10001") to index 41, and
                // the last row, i = M-1, to index 40 + M - 1, which is the final index of the
                // allocated array. Any difference in the parent's length between calls would shift
                // these positions.
                contents[i + super.getContents().length][0] = getMessages()[i][0];
                // Copies the text reference into column 1 of the same merged row. Each row of the
                // messages table holds exactly two elements, a key and a string built at compile
                // time by joining literals with +. Both columns are filled for every appended row.
                // Two rows use non-numeric keys and hold a name with no "IRU" prefix; they are
                // copied the same way as the numeric rows.
                contents[i + super.getContents().length][1] = getMessages()[i][1];
            }
        }
        }
        // Returns the cached array itself, not a copy, so every caller and every instance gets the
        // same object. A caller that writes into a row or replaces a row changes what all later
        // callers of getContents see. The build does not run again to undo such a change, because
        // contents is no longer null.
        return contents;
    }

    /**
     * Static accessor for this class's own table only, without the parent's rows and without
     * merging. Because it is static, the calls to getMessages() inside getContents bind to this
     * class at compile time. A subclass that declared its own static getMessages would hide this
     * one but would not change what getContents merges. The texts use {0}, {1} and {2}
     * placeholders in the pattern style of java.text.MessageFormat.
     */
    public static Object[][] getMessages() {
        // Returns the static final messages array by reference. final fixes only the reference,
        // not the array's contents, so a caller can still replace rows or cells. Replacing rows or
        // cells before the first getContents call carries those changes into the merged table. A
        // cell replaced afterwards does not reach the merged table, because the merge copied each
        // key and text reference into new row arrays.
        return messages;
    }
}
