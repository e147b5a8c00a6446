/*
 * Supplies Brazilian Portuguese text for the deployment tool's user and log messages. Each entry
 * pairs a fixed lookup key with a translated string. getContents joins the parent class's pairs
 * with this class's own pairs into one table. It builds that table once, on the first call, and
 * caches it in a static field. Every later call, from any instance, returns the same cached array.
 */
package com.ibm.jsdt.main;

/**
 * Adds this locale's pairs on top of whatever MainManagerUtilitiesNLS returns from getContents.
 * The parent's entries stay first in the combined table, and this class's entries follow them.
 * Nothing here removes or replaces a parent entry, so a key that appears in both tables shows up
 * twice in the merged result.
 */
public class MainManagerMessagesNLS_pt_BR extends MainManagerUtilitiesNLS {
	
	/**
	 * Private constant holding a notice string. Neither getContents nor getMessages reads it, so
	 * it never becomes part of the key/value table.
	 */
	private static final String copyright = "(C) Copyright IBM Corporation 2002, 2005. ";	
	/**
	 * Private constant holding an identifier string. Like the constant above it, nothing in the
	 * lookup path reads it, so it adds no rows to the table.
	 */
	private static final String copyright1 = "5724-J10";
	
	/**
	 * Table of rows, each a two-element pair: the key in column 0 and the translated text in
	 * column 1. Each key must match, character for character, the key the calling code looks up,
	 * including spaces, punctuation and trailing blanks (for example "Character not allowed : "
	 * ends with a space). Each value starts with an IRU code, and the codes are not sorted here.
	 * Numbered placeholders such as {0}, {1} and {2} mark arguments the caller fills in, so a
	 * translation must keep the same placeholder numbers as the key's other translations. Java
	 * escapes apply inside these strings: "\\" yields a single backslash and "\n" a line break.
	 * Some values are wrapped in <html> markup, which must stay intact.
	 */
	static final Object[][] messages = {
			{ "installation successful", "IRU00000: A implementação foi bem-sucedida."},
            { "group tooltip installation failed", "IRU00001: Falha na implementação."},
            { "PEFileError", "IRU00002: Não existem arquivos definidos para este software."},
            { "Validation failed", "IRU00003: O caminho especificado não contém os arquivos necessários para criar este pacote de implementação."},
            { "invalid directory", "IRU00004: O diretório especificado não é válido."},
            { "BuildComplete", "IRU00005: O processo de criação de um pacote de implementação foi concluído com êxito."},
            { "Action Handler Not Found", "IRU00006: Ocorreu um erro no processamento do comando {0}."},
            { "Suite Error", "IRU00007: O arquivo {0} da solução não existe."},
            { "Build file not found", "IRU00008: O arquivo {0} não foi localizado em nenhum dos caminhos da procura a seguir: {1} ou {2}."},
            { "BuildCancelled", "IRU00009: O processo de criação de um pacote de implementação foi cancelado."},
            { "Build location empty", "IRU00010: A raiz da imagem do software não foi especificada."},
            { "Out of space", "IRU00011: Não foi possível criar o pacote de implementação no caminho do pacote de implementação pelo seguinte motivo: {0}."},
            { "Build Images Path Invalid", "IRU00012: O caminho do pacote de implementação não é válido."},
            { "Com Socket Created on Port", "IRU00013: Foi criado um soquete de comunicação na porta {0}."},            
            { "logMessage85", "IRU00015: A porta {0} não está disponível."},            
            { "logMessage86", "IRU00016: O logfile não pôde ser criado ao tentar registrar o {0}."},            
            { "logMessage94", "IRU00017: O logfile para esse aplicativo não existe."},            
            { "logMessage145", "IRU00018: {0} é um nome do arquivo inválido ou o acesso de gravação foi negado."},            
            { "Missing Capability-Contact Suite Vendor", "IRU00019: O recurso {0} não estava incluído na solução."},            
            { "KeyMakerMessage1", "<html>IRU00020: <b>Uma senha é obrigatória. </b></html>"},             
            { "KeyMakerMessage2", "<html>IRU00021: <b>As senhas não são coincidentes. </b></html>"},
            { "Exit ConfirmationA", "IRU00023: Se você sair agora, a implementação atual será encerrada. Deseja sair do assistente de implementação agora? "},
            { "Stop Installation Warning", "<html>IRU00025: Se você parar agora, o programa encerrará a implementação de forma anormal em um computador de destino. Você tem certeza de que quer parar agora?</html> "},
            { "Restart Message", "IRU00028: É necessário reiniciar o assistente de implementação para que as alterações do número da porta sejam efetivadas. "},
            { "Client Limitation Explanation", "IRU00029: Não é possível incluir mais de 100 computadores em cada tarefa."},
            { "re-enter GroupName", "IRU00033: O nome do grupo digitado não é válido."},
            { "re-enter MachineName", "IRU00034: O computador de destino especificado, {0}, já foi incluído na lista."},
            { "re-enter MachineID", "IRU00035: A etiqueta do ícone digitada não é válida. "},
            { "All fields required", "IRU00036: Você não digitou as informações para um campo obrigatório. "},
            { "NotConfigurable", "IRU00039: Você não pode visualizar ou editar os parâmetros de implementação para esse software."},
            { "Cannot add target", "IRU00040: O computador de destino {0} especificado está incluído na lista Computadores de Destino Selecionados como {1}. "},
            { "logMessage104", "IRU00044: O nome de um host deve iniciar com um caractere alfabético (A-Z).  Um endereço IP deve iniciar com um caractere numérico (0-9)."},
            { "logMessage105", "IRU00045: Um nome de host não pode terminar com um ponto (.)."},
            { "logMessage106", "IRU00046: Um nome de host não pode terminar com um traço (-)."},
            { "logMessage108", "IRU00048: Um nome de host pode consistir apenas em caracteres alfanuméricos (A-Z, 0-9), um traço (-) ou um ponto (.)."},
            { "logMessage109", "IRU00049: Um ponto (.) pode ser utilizado somente como um delimitador em um nome de host."},
            { "logMessage110", "IRU00050: Um endereço IP deve ser digitado como 4 números separados por pontos (.)."},
            { "logMessage111", "IRU00051: Cada número em um endereço IP deve estar entre 0 e 255, inclusive."},
            { "logMessage112", "IRU00052: Um endereço IP pode conter somente caracteres numéricos (0-9) e utilizar pontos (.) como delimitadores."},
            { "token error", "IRU00053: O número de tokens fornecidos não correspondeu ao número esperado de pacotes de recursos {0} com a chave {1}.  O número esperado de tokens é {2}."},
            { "abstraction key error", "IRU00054: O pacote de recursos {0} com a chave {1} não é válido no objeto de abstração."},
            { "bundle key error", "IRU00055: A chave {1} que você forneceu não é válida para o pacote de recursos {0}."},
            { "bundle error", "IRU00056: O nome do pacote de recursos {0} não é válido."},
            { "token abstraction error", "IRU00057: Estão faltando abstrações de tokens para uma mensagem no pacote de recursos {0} com a chave {1}. Os  tokens que faltam são {2}."},
            { "no software for group", "<html>IRU00058: Não há pacotes de software disponíveis para este sistema operacional e idioma. Você quer continuar ?</html> "},
            { "no software for group without adding application", "<html>IRU00059: Não há pacotes de software disponíveis para esta combinação de sistema operacional e idioma.</html> "},
            { "OriginalConfigFileNotSame", "IRU00066: Um outro processo modificou a solução. Você deseja sobrescrever essas alterações?"},
            { "OriginalConfigFileNeedsToBeSaved", "IRU00067: Deseja salvar as alterações antes de sair? "},
            { "SaveAsOverWrite", "IRU00068: Já existe um arquivo com o mesmo nome. Deseja sobrescrever esse arquivo?"},
            { "InvalidOSConfigFileName", "IRU00069: O nome do arquivo especificado não é válido."},
            { "WantExitDeployer?", "IRU00072: Deseja sair do assistente de implementação?"},
         	{ "LauncherExitUninstallsDeployer", "IRU00073: A saída do solution launcher causa a desinstalação do assistente de implementação. Você quer continuar ?"},
            { "Cannot save", "IRU00070: O arquivo {0} não pode se salvo em um diretório de leitura. Você deve selecionar outra localização na qual salvar."},
            { "AutoSave turned off", "IRU00071: O arquivo da solução {0} existe em um local de leitura. O assistente de implementação não conseguirá salvar quaisquer alterações feitas na solução. Para salvá-las, abra o arquivo de solução a partir de outra localização."},
            
            { "logMessage119", "IRU00087: A ajuda não pôde ser carregada; o conjunto da ajuda {0} não foi localizado."},                         
            { "Helpset not found", "IRU00088: O conjunto da ajuda não foi localizado."},                         
            { "ErrFileLoad", "IRU00089: O arquivo {0} não pôde ser carregado."}, 

            // Installation Launcher special messages
            {"logMessage64", "IRU00090: A opção de chamada -{0} não é válida."},
            {"logMessage65", "IRU00091: A opção de chamada -{0} requer {1} argumentos e foram fornecidos {2} argumentos."},
            {"logMessage66", "IRU00092: Um traço (-) deve preceder cada opção de chamada. "},
            {"logMessage67", "IRU00093: A opção de chamada -{0} é requerida."},
            {"logMessage68", "IRU00094: Um traço (-) não é uma opção de chamada válida. "},
            {"logMessage69", "IRU00095: A opção de chamada -{0} requer {1} argumentos e apenas 1 argumento foi fornecido."},
            {"logMessage128", "IRU00096: O argumento {0} não é válido para a opção -{1}."},
            {"logMessage127", "IRU00097: Consulte o logfile {0} para obter detalhes adicionais."},
            {"logMessage135", "IRU00098: Deve ser utilizada a opção -phrase ou -display mas não ambas."},
            {"logMessage120", "IRU00099: Os parâmetros de implementação não estão configurados para a tarefa {0}."},
            {"logMessage121", "IRU00100: Nem todos os pacotes de implementação da tarefa {0} foram criados."},
            {"logMessage122", "IRU00101: A tarefa de instalação {0} não existe para a solução {1}."},
            {"logMessage123", "IRU00102: O número da tarefa {0} não tem um nome de host de destino definido. "},
            {"logMessage124", "IRU00103: Não existe software para a tarefa {0}."},
            {"logMessage125", "IRU00104: O pacote de implementação {0} não pôde ser criado."},
            {"logMessage140", "IRU00105: Ocorreu um erro ao processar o conjunto de arquivos."},
            {"logMessage141", "IRU00106: São requeridos o número da versão e pelo menos um nome de arquivo."},
            {"logMessage142", "IRU00107: O software {0} não foi removido porque ele é requerido por outro software."},
            {"logMessage136", "IRU00108: O caminho do pacote de implementação {0} não existe."},
            {"logMessage137", "IRU00109: O arquivo da solução {0} não suporta o idioma {1}."},
            {"logMessage138", "IRU00110: O software {0} não suporta o idioma {1}."},
            {"logMessage139", "IRU00111: A solução {0} não pôde ser aberta. \n {1}"},
            {"invale serfile", "IRU00112: A solução {0} é inválida."},
            {"logMessage146", "IRU00113: O aplicativo {0} não suporta o sistema operacional {1}. "},
            {"empty task group", "IRU00114: Todos os grupos de tarefas devem conter pelo menos uma tarefa."},
            
            /////////////////Configuration error
            {"Server port unavailable", "IRU00301: A porta de dados configurada para o assistente de implementação não está disponível. "},
            {"Spin_Button_XRange", "IRU00302: O valor {0} excede o intervalo {1} - {2}."},
            {"Com_Port_Configured_ISI", "IRU00303: O assistente de implementação é configurado para utilizar o número da porta {0} como sua porta de comunicação. Esta porta já está em uso por outro processo."},
            {"com port assigned", "IRU00304: A porta de comunicação {0} já foi designada."},
            {"One Click Exit Message", "IRU00308: Tem certeza de que quer sair? As alterações não serão salvas. "},
            {"Error Retrieving System Environment", "IRU00309: Não foi possível recuperar do registro informações atualizadas do ambiente do sistema referentes a diversas variáveis. Os valores iniciais do ambiente serão utilizados. "},
            
            // End of OneClick

            {"Build Images Path Not Accessible", "IRU00115: Você não tem acesso de gravação ao caminho do pacote de implementação {0}. "},                         
            {"Can Not Remove Jar", "IRU00116: O caminho do pacote de implementação {0} é de leitura, portanto, o(s) pacote(s) de implementação não pode(m) ser removido(s)."},                         
            {"Invalid Deployment Package Path", "IRU00117: O caminho do pacote de implementação salvo é inválido. O caminho padrão {0} foi restaurado."},                         
            {"Back Level Agent", "IRU00118: A versão {0} do assistente de implementação detectou a versão do agente {1} que não é compatível. "},                         
            {"IIALogShortCutWarrning", "IRU00119: AVISO: O arquivo de log é maior que 2 MB. Apenas os 2 MB mais recentes de informações do log serão exibidos a seguir. Consulte o IRU_IIA.log para obter detalhes adicionais. \n\n"},                         
          
            // IRSTaskLauncher
            {"oneOrTwoOptionsRequired", "IRU00120: Especifique o atributo  -{0} ou o atributo -{1}, ou ambos quando chamar a tarefa {2}."},                               
            {"optionIgnored", "IRU00121: A opção de chamada -{0} não será utilizada."},                               

         	{"JAR BuildComplete", "IRU00122: O arquivo Jar {0} foi criado com êxito."},
         	{"User Does Not Have Admin Authority", "IRU00123: O usuário {0} não tem autoridade {1}.  É necessário ter autoridade {1} para realizar esta tarefa."},
         	
         	{"One Click Layout Properties Error", "IRU00124: O arquivo {0} não pôde ser carregado. Não foi possível criar os pacotes de implementação."},
         	
         	{"Build Task GetSourcePath", "IRU00125: Os arquivos requeridos para montar {0} não podem ser localizados no caminho {1}."},
         	{"Build Task InputNeeded", "IRU00126: Os arquivos requeridos para montar um ou mais pacotes de implementação não podem ser localizados no caminho {0}."},
         	{"No Windows Admin Privileges","IRU00127: Seu ID do usuário {0} não pertence ao grupo Administradores local ou não possui os privilégios designados a esse grupo. Para executar a tarefa desejada, é necessário pertencer ao grupo Administradores local ou ter os privilégios designados a esse grupo."},
         	{"logMessage174", "IRU00128: Ocorreu um problema ao iniciar o sistema de ajuda."},
         	{"i5osUserLacksAuthority", "IRU00129: O usuário {0} deve possuir as autoridades especiais *ALLOBJ, *SAVSYS, *JOBCTL, *SERVICE, *SPLCTL, *SECADM, *AUDIT, *IOSYSCFG para executar esta tarefa."},
         	{"ShouldSaveNewConfiguration", "IRU00130: A configuração da solução foi alterada. Deseja salvar as alterações?"},
         	{"genericFileCopyError", "IRU00131: Ocorreu um erro ao copiar arquivos requeridos pela solução. Consulte {0} para obter detalhes."}, 
         	  
            // Intention error
            {"The first letter has to be a letter", "IRU02000: O primeiro caractere de notação da unidade deve ser um caractere alfabético (A-Z)."},
            {"The second character has to be a :", "IRU02001: O segundo caractere de notação da unidade deve ser dois pontos (:)."},
            {"The third character has to be a \\", "IRU02002: O terceiro caractere de notação da unidade deve ser uma barra invertida (\\)."},
            {"Character not allowed : ", "IRU02003: O caractere {0} não é permitido."},
            {"Must have at least 4 characters.", "IRU02004: Especifique a unidade e o nome da pasta, por exemplo, c:\\Software."},
            {"Must have no more than 100 characters.", "IRU02005: A unidade e o caminho especificados contêm muitos caracteres."},

            //common user input checking error
            {"Invalid_value", "IRU02006: A entrada {0} não é válida para {1}."},
            {"Missing_value", "IRU02007: Não foi localizado um valor válido para {0}."},
            {"Invalid_prefix", "IRU02008: O prefixo {0} não é válido para {1}."},
            {"Missing_prefix", "IRU02009: Não foi localizado um prefixo requerido para {0}."},
            {"Invalid_suffix", "IRU02010: O sufixo {0} não é válido para {1}."},
            {"Missing_suffix", "IRU02011: Não foi localizado um sufixo requerido para {0}."},
            {"Invalid_substring", "IRU02012: A subcadeia {0} não é válida para {1}."},
            {"Missing_substring", "IRU02013: Não foi localizada uma subcadeia requerida para {0}."},
            {"Invalid_character", "IRU02014: O caractere {0} não é válido para {1}."},
            {"Missing_character", "IRU02015: Não foi localizado um caractere requerido para {0}."},
            {"Invalid_outside_range", "IRU02016: A entrada para {2} está fora do intervalo de {0} a {1}."},
            {"Invalid_inside_range", "IRU02017: A entrada para {2} está dentro do intervalo de {0} a {1}."},
            {"SelectionInvalid", "IRU02018: A seleção não é válida."},
            {"StringTooLong", "IRU02019: O comprimento máximo é de {0} caracteres."},
            {"StringTooShort", "IRU02020: O comprimento mínimo é de {0} caracteres."},
            {"PasswordMatchError", "IRU02021: Os campos não correspondem."},      
            {"invalid inifile","IRU02022: O arquivo da solução {0} não existe ou não pode ser gravado."},
            {"logMessage158", "IRU02023: Tipos de variável incompatíveis estão tentando compartilhar a variável \"{0}\"."}, 
            {"Application Configuration Required", "IRU02024: Os seguintes aplicativos devem ser configurados antes da implementação dessa tarefa:\n{0}\nDesejar executar o assistente de implementação para configurá-los agora?"},
            {"Invalid Parameter", "IRU02025: Um ou mais dos parâmetros de configuração contêm valores inválidos. Cada parâmetro inválido é marcado com um X vermelho. Corrija os erros e continue."},           
            
            //Install Time Messages
            {"Invalid Deployer Config", "IRU03060: Arquivo de Configuração Inválido."},
            {"Deployer Not Ready Text", "IRU03063: Você não está pronto para implementar. Volte e assegure que todas as etapas sejam concluídas"},
            {"InstallSuccessPrefix", "IRU03000: A implementação foi bem-sucedida para {0}."},      
            {"InstallFailurePrefix", "IRU03001: Falha na implementação para {0}."},        
            {"TimeoutPrefix", "IRU03002: O assistente de implementação atingiu o tempo limite aguardando por {0} para concluir a implementação. "},        
            {"No security key", "IRU03057: O assistente de implementação não tem uma senha definida. "},    
            {"Handshake failure", "IRU03003: O IBM Installation Agent em execução no computador {0} está sendo utilizado por outra instância do assistente de implementação."},  
            {"Authenication failure", "IRU03004: As senhas do assistente de implementação e do computador de destino {0} não são coincidentes. "},      
            {"Signing failure", "IRU03005: Houve um problema ao comparar as senhas do assistente de implementação e do computador de destino. "},             
            {"no keys on target", "IRU03065: O computador de destino {0} não possui uma senha definida. "},     
            {"Generic failure", "IRU03006: Ocorreu um erro no computador {0}."},      
            {"Installation interrupted by user", "IRU03007: O processo de implementação foi encerrado."},             
            
            {"AllRpmsInstalled", "IRU03008: Todos os RPMs já estão instalados."},
            {"Rpm Already installed", "IRU03009: O RPM {0} já está instalado."},
            {"Rpm is installing", "IRU03010: A implementação do RPM {0} está sendo iniciada."},              
            
            {"DNS resolution error", "IRU03011: O nome do host do computador de destino não pode ser resolvido pelo Servidor de Nomes de Domínio."},
            {"Agent connect failure", "IRU03012: O assistente de implementação não pode se conectar ao IBM Installation Agent no computador de destino.  "},
            {"Agent connection lost", "IRU03013: A conexão com o computador {0} foi perdida."},
            {"installation failed", "IRU03014: Falha na implementação."},

            {"Data Socket Created on Port", "IRU03015: Foi criado um soquete de dados na porta {0}."}, 
            {"Port_Configured_ISI", "IRU03016: O assistente de implementação está configurado para utilizar o número de porta {0} como sua porta de dados. Esta porta já está em uso por outro processo."},   
            {"ProgrammerError", "IRU03017: Ocorreu um erro interno de programação."},   
            {"Installation Complete", "IRU03018: A implementação da tarefa foi concluída."},  
            {"Installation Unsuccessful", "IRU03019: Falha na implementação da tarefa."},
            {"OsMismatch", "IRU03020: O sistema operacional do computador de destino não corresponde ao sistema operacional da tarefa."},   
            
            {"cannot connect webserver", "IRU03021: O computador de destino não pôde obter o software do servidor intermediário."},  
            {"installBegun", "IRU03022: A implementação está em andamento para {0}."},   
            {"Already Installed", "IRU03023: A implementação de {0} não ocorreu."},   
            
            {"Files not exec", "IRU03024: O {0} não é um arquivo executável."},
            {"error unpacking", "IRU03025: Ocorreu um erro ao descompactar o pacote de implementação para o {0}."},
            
            {"cannot find jar", "IRU03026: O computador de destino não consegue localizar o pacote de implementação {0}."},
            {"GetJar Failure", "IRU03027: O computador de destino não consegue obter o pacote de implementação {0}."}, 
            {"OsSerializedMachine", "IRU03028: O sistema operacional esperado para o computador de destino é o {0}."},
            {"OsInstallMachine", "IRU03029: O sistema operacional do computador de destino é o {0}."}, 
            
            {"AddAppGetJarFailure", "IRU03030: O computador de destino não pode obter informações de configuração do aplicativo personalizado."},            
            {"Deployment cancelled for alias", "IRU03031: O {0} é o mesmo computador de destino de {1}.  A implementação para o computador de destino {0} foi cancelada. "},
            
            {"Install Failure With Error", "IRU03061: Falha na implementação de {0}: {1}"},
            
            
            //// reconnect to the i5os target 
            {"IIA_RECONNECT_FAILED", "IRU00060: Falha ao restabelecer a comunicação com o servidor intermediário."},  
            {"IIA_RECONNECT_SUCCEEDED", "IRU00061: A comunicação com o servidor intermediário foi restabelecida com êxito."},
            {"IIA_WILL_RESTART", "IRU00062: O computador de destino será reiniciado durante a implementação de {0}.  Você será avisado quando o computador de destino for iniciado novamente."},
            {"IIA_HAS_RESTARTED", "IRU00063: O computador de destino foi reiniciado."},
            {"Agent not responding","IRU03064: O IBM Installation Agent no computador de destino não está respondendo. A implementação foi encerrada."},
            {"Previously Installed", "IRU03066: {0} já está instalado no computador de destino."},

            {"GetJarFailureOutOfSpace", "IRU03070: Os arquivos requeridos não puderam ser recebidos ou descompactados no computador de destino: {0}"},
            {"InvalidSerFileSelected", "IRU03071: O arquivo .ser que você selecionou é inválido. "},
            {"invalidKeyStore", "IRU03072: Armazenamento de chave inválida. "},
            {"remoteAgentVersion", "IRU03073: O computador de destino {0} está executando a versão {1} do IBM Installation Agent."},
            {"remoteDeployerVersion", "IRU03074: O Assistente de Implementação no servidor intermediário {0} é a versão {1}. "},
            {"No user Program Log Message", "IRU03075: O jar {0} do programa de usuário não foi localizado.  A implementação de {1} não foi realizada. "},
            
            {"invalidDeploymentPrompt", "IRU03804: Prompt de implementação inválido. Entre em contato com o implementador da solução. A implementação será parada."},

            
            //AppDirectoryAction             
            {"Invalid Size #", "IRU04001: O tamanho do software deve ser 0 e não pode conter valores decimais."},  
            {"Directory doesn't exist", "IRU04002: O diretório raiz especificado não existe."},
            
            //AppPropertiesAction
            {"Invalid_File", "IRU04004: {0} não é um arquivo válido."},       
            {"File_Name_Used", "IRU04005: O nome do pacote de implementação especificado já está em uso pelo software personalizado {0}."},        
            {"Log file requirements", "IRU04007: Se você escolher o logfile como o método de resposta, todos os campos de entrada serão obrigatórios."},
            
            //AddApplication
            {"AddAppGeneralException", "IRU04009: O software personalizado não foi incluído porque ocorreu um erro."},
            
            {"Invalid add app in config", "IRU04010: A configuração que está sendo aberta contém os softwares personalizados a seguir, cujos recursos não estão disponíveis: {0}. Deseja remover o software personalizado de sua configuração?"},
            { "Custom app loading error", "IRU04011: Ocorreu um erro ao carregar o seguinte software personalizado: {0}."},            
            {"Same_Name", "IRU04012: O software personalizado com o nome \"{0}\" já existe."},      
            {"Empty File", "IRU04013: O campo de nome do arquivo para o {0} deve conter um valor."},      
            {"Invalid File Name Character", "IRU04014: O nome do arquivo de rastreio {0} não pode conter um caractere \"{1}\"."},      
            {"Invalid File Size", "IRU04015: {0} é um valor inválido para o tamanho máximo do arquivo {1}."},      
            {"Trace File Maxed Out", "IRU04016: O arquivo de log de rastreio {0} alcançou o tamanho máximo do arquivo especificado. As informações de rastreio seguintes não serão registradas."},      
            
            //IRSCFGMigrate
            {"Invalid number of arguments", "IRU04017: O número de argumentos especificado não é válido. "},      
            { "Bad suite", "IRU04018: O valor especificado para a solução {0} não é válido. "},
            { "Bad targetSuite", "IRU04019: O valor especificado para a solução de destino {0} não é válido. "},
            { "Bad iniFile", "IRU04020: O valor especificado para o arquivo de configuração {0} não é válido."},
            { "Unexpected error", "IRU04021: Ocorreu um erro inesperado durante a migração. "},  
            { "Bad configKey", "IRU04022: O valor especificado para a chave de configuração {0} não é válido."},
            { "Invalid iniFile format", "IRU04023: O formato do arquivo de configuração não é válido."},
            { "Group with unsupported os", "IRU04024: O grupo {0} não foi migrado porque o sistema operacional {1} não é suportado na solução de destino."},
            { "Group with unsupported language", "IRU04025: O grupo {0} não foi migrado porque o idioma {1} não é suportado na solução de destino."},
            { "Group with unsupported software", "IRU04026: O produto {0} não foi migrado para o grupo {1} porque ele não é suportado na solução de destino."},
            { "Computer with unsupported software", "IRU04027: O produto {0} não foi migrado para o computador {1} porque ele não é suportado na solução de destino."},
            { "Error setting sbs flag", "IRU04028: Ocorreu um erro ao definir o sinalizador SBSSolution."},
            { "Group contents", "IRU04029: O grupo {0} contém os seguintes computadores: {1}."},

            //IRSWrapperConverter 0001-0049
            { "logMessage1", "IRU06001: O programa não foi iniciado corretamente."},
            { "logMessage2", "IRU06002: Ocorreu uma exceção Java."},
            { "logMessage3", "IRU06003: Ocorreu uma exceção SAX."},
            { "logMessage4", "IRU06004: Ocorreu uma exceção de pilha vazia: Arquivo XML inválido."},
            { "logMessage5", "IRU06005: Ocorreu um erro ao chamar o método {0} para a classe {1}."},
            { "logMessage6", "IRU06006: Ocorreu um erro ao acessar o construtor."},
            { "logMessage7", "IRU06007: A rotina de tratamento do depósito de informações do provedor não pôde ser iniciada."},
            { "logMessage8", "IRU06008: O arquivo de manifesto para o {0} local não pôde ser carregado."},
            { "logMessage9", "IRU06009: O arquivo de aplicativo binário {1} não pôde ser criado a partir do wrapper de aplicativo {0}."},
            { "logMessage10", "IRU06010: O arquivo de resposta {0} não foi incluído."},
            { "logMessage11", "IRU06011: A chave {0} no pacote configurável {1} não foi localizada."},
            { "logMessage12", "IRU06012: O tamanho de instalação especificado não é válido."},
            { "logMessage13", "IRU06013: A variável não foi incluída."},
            { "logMessage14", "IRU06014: O arquivo de aplicativo binário não foi criado."},
            { "logMessage15", "IRU06015: O arquivo de aplicativo binário {1} não foi criado a partir do wrapper de aplicativo {0}."},
            { "logMessage16", "IRU06016: A validação do esquema não pôde ser ativada."},
            { "logMessage17", "IRU06017: O documento XML está pronto para ser processado."},
            { "logMessage18", "IRU06018: O arquivo binário {0} foi criado com êxito."},
            { "logMessage20", "IRU06020: O documento XML está sendo processado."},
            { "logMessage21", "IRU06021: O documento XML foi processado."},
            { "logMessage22", "IRU06022: O conjunto de arquivos {0} para o idioma {1} não foi localizado."},
            { "logMessage23", "IRU06023: O idioma {0} não é suportado."},
            { "logMessage24", "IRU06024: O arquivo de manifesto {0} não pôde ser criado."},
            { "logMessage25", "IRU06025: Ocorreu um aviso SAX em {0}: {1}"},
            { "logMessage26", "IRU06026: Ocorreu um erro SAX em {0}: {1}"},
            { "logMessage27", "IRU06027: Ocorreu um erro fatal SAX em {0}: {1}"},
            { "logMessage28", "IRU06028: O {0} não é um sistema operacional válido."},
            { "logMessage30", "IRU06030: O software {0} não pôde ser incluído na solução."},
            { "logMessage31", "IRU06031: A tag XML <{0}> em {1} não pôde ser convertida."},
            { "logMessage36", "IRU06036: O construtor de soluções está lendo o arquivo de aplicativo binário {0}."},
            { "logMessage37", "IRU06037: O conteúdo do arquivo de aplicativo binário {0} não é válido."},
            { "logMessage38", "IRU06038: O arquivo {0} não é um arquivo de aplicativo binário válido."},
            { "logMessage40", "IRU06040: Os dados \"{0}\" especificados para o elemento {1} não são válidos."},
            { "logMessage41", "IRU06041: O jar externo {0} não foi localizado."},
            { "logMessage42", "IRU06042: O valor especificado para o jar externo {0} não é um arquivo .jar."},
            { "logMessage43", "IRU06043: O programa de entrada já foi utilizado na solução. {0}"},
            { "logMessage44", "IRU06044: O programa de entrada não pôde ser incluído na solução."},
            { "logMessage45", "IRU06045: O programa de saída já foi utilizado na solução. {0}"},
            { "logMessage46", "IRU06046: O programa de saída não pôde ser incluído na solução."},
            { "logMessage47", "IRU06047: Os dados padrão \"{0}\" para a variável compartilhada {1} foram removidos."},
            { "logMessage49", "IRU06048: O arquivo {0} não foi localizado."},
            
            //IRSWrapperConverter 0050-0099
            { "logMessage50", "IRU06049: O software {0} não pôde ser incluído na solução."},
            { "logMessage51", "IRU06050: O software {0} não pôde ser incluído na solução porque a solução não existe. "},
            { "logMessage52", "IRU06051: O valor do atributo de tempo limite para o programa de entrada deve ser maior que 0."},
            { "logMessage53", "IRU06052: O valor do atributo de tempo limite para o programa principal deve ser maior que 0."},
            { "logMessage54", "IRU06053: O valor do atributo de tempo limite para o programa de saída deve ser maior que 0."},
            { "logMessage55", "IRU06054: O software {0} não pode ser especificado como pré-requisito porque ele não existe."},
            { "logMessage56", "IRU06055: O software {0} não pode ser especificado como um consumidor porque ele não existe."},
            { "logMessage57", "IRU06056: O software {0} não pode ser especificado como um fornecedor porque ele não existe."},
            { "logMessage58", "IRU06057: O aplicativo {0} não pode ser especificado como um conflito porque ele não existe."},
            { "logMessage59", "IRU06058: Um idioma de tradução padrão deve ser especificado."},
            { "logMessage60", "IRU06059: Não são permitidos vários idiomas de tradução padrão."},
            { "logMessage62", "IRU06061: O elemento {0} especifica o atributo translatedKey, mas também contém dados do elemento. Não é possível incluir ambos."},
            { "logMessage63", "IRU06062: É requerido um elemento logMessage com o atributo de tipo {0}."},
            
            //IRSWrapperConverter 0070-0099
            { "logMessage70", "IRU06069: {0} é requerido para o tipo de programa {1}."},
            { "logMessage71", "IRU06070: O {0} é um nome de host duplicado no grupo {1}."},
            { "logMessage72", "IRU06071: O {0} é um nome de computador duplicado no grupo {1}."},
            { "logMessage73", "IRU06072: A lista do arquivo de mídia não foi especificada para o idioma {0}. Pelo menos um conjunto de arquivos de mídia deveria ser especificado para cada idioma."},
            { "logMessage74", "IRU06073: O software {0} não existe no grupo {1}."},
            { "logMessage75", "IRU06074: O software {0} já existe no computador {1}."},
            { "logMessage76", "IRU06075: O software {0} não existe na solução para esse sistema operacional e idioma."},
            { "logMessage77", "IRU06076: O nome da variável {0} não é válido para o software {1}."},
            { "logMessage78", "IRU06077: A entrada {0} não é válida para a variável {1}."},
            { "logMessage79", "IRU06078: O sistema operacional {0} não é suportado pelo Solution Enabler. "},
            { "logMessage80", "IRU06079: O {0} é um nome de grupo duplicado."},
            { "logMessage81", "IRU06080: O software {0} já existe no grupo {1}"},
            { "logMessage87", "IRU06086: Um atributo programName não pode ser especificado quando o valor do atributo programType for \"rpm\"."},
            { "logMessage88", "IRU06087: O elemento <argument> não é válido quando o valor do atributo programType for \"rpm\"."},
            { "logMessage89", "IRU06088: Todos os atributos de nomes de grupos devem ter pelo menos um caractere. "},
            { "logMessage90", "IRU06089: O sistema operacional {1} não é suportado pela solução {0}."},
            { "logMessage91", "IRU06090: O idioma {0} não é suportado pelo assistente de implementação."},
            { "logMessage92", "IRU06091: O idioma {1} não é suportado pela solução {0}."},
            { "logMessage93", "IRU06092: O elemento <rpmPackages> não é válido quando o valor do atributo programType não for \"rpm\"."}, 
            { "logMessage95", "IRU06094: Todos os atributos de nomes de host de computadores devem ter pelo menos um caractere."},
            
            //IRSWrapperConverter 0100-0150
            { "logMessage96", "IRU06095: O solutionFileName deve ser especificado na linha de comandos ou no wrapper de solução."},
            { "logMessage97", "IRU06096: Todos os atributos de nomes de computadores devem ter pelo menos 1 caractere."},
            { "logMessage98", "IRU06097: O assistente de implementação não pode salvar as alterações no arquivo da solução."},
            { "logMessage99", "IRU06098: Não há computadores na tarefa para os quais implementar."},
            { "logMessage100", "IRU06099: O arquivo {0} deve ter uma extensão .xml."},
            { "logMessage168", "IRU06161: O arquivo {0} deve ter uma extensão .sxml."},
            { "logMessage169", "IRU06162: O arquivo {0} deve ter uma extensão .axml."},
            { "Prepend Current Dir", "IRU06100: Assumindo como padrão o arquivo {0}."},
            { "logMessage143", "IRU06130: O analisador SAX {0} não está em seu caminho de classe."},

            { "logMessage113", "IRU06109: Nenhum computador foi identificado."},
            { "logMessage114", "IRU06110: O atributo especificado {0} entra em conflito com o atributo {1}."},
            { "logMessage115", "IRU06111: O idioma especificado como o padrão para o elemento <translationLanguages> deve também ser incluído como um elemento <language>."},

            { "logMessage129", "IRU06129: A chave {0} no pacote configurável {1} para o local {2} não foi localizada."},
            
            { "logMessage147", "IRU06131: O arquivo da solução binário {1} foi criado a partir do wrapper de solução {0}."},
            { "logMessage148", "IRU06132: Os atributos {0} e {1} não podem ser true para o elemento {2}."},
            { "Deployer duplicate group", "IRU06133: A tarefa de instalação {0} já existe."},
            { "logMessage149", "IRU06134: Você deve especificar um valor válido para o atributo {0}."},
            { "logMessage150", "IRU06135: O valor \"{0}\" do elemento 'argument' não deve incluir espaços em branco."},
            { "logMessage151", "IRU06136: O aplicativo {0} não suporta o idioma especificado na tarefa."},
            { "logMessage156", "IRU06140: A tarefa {0} não existe na solução."},
            { "logMessage157", "IRU06141: A tarefa {0} não é uma tarefa de instalação."},
            { "Cannot add directory", "IRU06145: {0} é um diretório e não pode ser incluído no pacote de implementação.  Consulte o provedor de solução para obter assistência adicional."},
            { "Progress Bar Error", "IRU06150: Falha na criação do pacote de implementação. Consulte o arquivo de log para obter mais informações. "},
            { "Invalid Shared Name", "IRU06146: {0} é um nome compartilhado inválido."},
            { "Shared Boolean Variable Invalid", "IRU06147: A booleanVariable {0} compartilhada não pode ter as informações de validação."},
            { "Invalid Uneditable Variable", "IRU06148: A variável oculta ou readonly {0} deve ter dados válidos."},
            { "Invalid Uneditable Shared Variable", "IRU06149: A variável oculta ou readonly {0} deve ter dados válidos ou ser compartilhada com uma variável editável."},
            
         	{ "Builder Version XML Invalid", "IRU06152: O builderVersion XML de {0} não corresponde à versão atual de {1}."},         	

            { "Builder Version SER Invalid", "IRU06153: O builderVersion do arquivo .SER de {0} não corresponde à versão atual de {1}."},
            
            { "builderMissingUserJar", "IRU06155: O pacote de implementação requerido {0} está ausente."},
            { "builderFilesExist", "IRU06156: O pacote de implementação já existe; especifique a opção -replace para sobrescrevê-lo."},
            { "builderNoUserPrograms", "IRU06157: Você não precisa construir um pacote de implementação de programas de usuário porque não especificou nenhum programa de usuário no wrapper de aplicativo.  O pacote de implementação de programas de usuário não foi construído."},
            
            //soluton validators
            { "logMessage165", "IRU06158: O acesso ao diretório {0} e seu conteúdo foi negado."},
            { "logMessage166", "IRU06159: A raiz da imagem do software {0} não existe."},
            { "logMessage167", "IRU06160: A raiz da imagem do software {0} está vazia."},

            //wrapper conversion messages
            { "logMessage170", "IRU06175: O elemento {0} especifica o atributo {1}, mas também contém dados do elemento. Não é possível incluir ambos."},
            { "logMessage171", "IRU06176: O atributo variableName refere-se à variável {0}, que não está definida no arquivo XML do aplicativo."},
            { "logMessage172", "IRU06177: A raiz de programas do usuário {0} não existe."},
            { "logMessage173", "IRU06178: A raiz de programas do usuário {0} está vazia."},

            { "Task has no applications", "IRU06179: A tarefa {0} deve conter pelo menos um aplicativo."},
            { "Invalid Install Time", "IRU06180: O tempo de instalação especificado não é válido."},

            { "Deprecated XML Attribute", "IRU06181: O atributo XML {0} foi reprovado."},
            { "Deprecated XML Element", "IRU06182: O atributo XML {0} foi reprovado."},

            //encoding utility
            
            { "Invalid UTF Data In File", "IRU06183: O arquivo {0} contém dados inválidos, não-UTF."},
            { "Invalid UTF Data In Element", "IRU06184: O elemento {0} no arquivo {1} contém dados inválidos ou não-UTF que começam no caractere {2}."},

            { "cantBeTrue", "IRU06186: O atributo {0} não pode ser true para o elemento {1}."},

            { "requiredForReboot", "IRU06187: O atributo {0} deve ser definido como {1} ao indicar uma reinicialização iniciada pelo programa."},

            { "incorrectValidationData", "IRU06188: Os dados inputValidation especificados para {0} não são permitidos com {1}. "},
            { "choiceListEmpty", "IRU06189: A lista drop-down {0} não contém nenhum item. "},

            
            { "Validator Not Found", "IRU06192: A classe do validador {0} não foi localizada. "},
            { "Validator Not Serializeable", "IRU06193: A classe do validador {0} não é serializável. "},
            { "Validator Does Not Implement Interface", "IRU06194: A classe do validador {0} não implementa a interface {1}. "},
            { "keyMustBeUppercase", "IRU06195: A chave da variável de ambiente {0} terá caracteres maiúsculos. "},
            { "deploymentPromptInvalid", "IRU06196: O prompt de implementação é inválido. Certifique-se de que os argumentos de substituição estão corretos: {0}"},

            { "Jar file Missing from CD", "IRU06191: Os discos da solução não contêm o arquivo {0}, exigido para implementar o {1}. A implementação será cancelada. Entre em contato com o fornecedor da solução para obter assistência. "},
                       
            { "appBuildFailed", "IRU06142: Falha ao construir o aplicativo {0}. Consulte {1} para obter detalhe"}, 
            { "solBuildFailed", "IRU06143: Falha ao construir a solução {0}. Consulte {1} para obter detalhe"},
            { "appDoesntExist", "IRU06144: O aplicativo referido por {0} não existe."},  
            { "logMessage153", "IRU06137: O aplicativo {0} já existe na tarefa."},            
            { "logMessage154", "IRU06138: {0} não é um ID de aplicativo válido."},            
            { "logMessage155", "IRU06139: {0} não é um ID de solução válido."},
            { "invalid deployment package name", "IRU06154: {0} não é um nome de pacote de implementação válido."},
            { "No user programs list", "IRU06151: Um preDeploymentChecker foi especificado.  É necessário especificar os arquivos de programas do usuário requeridos para executar o preDeploymentChecker."},
            { "Multiple language filesets", "IRU06185: Um aplicativo pode não conter elementos fileSet com idiomas diferentes."},
            { "No Ser File Exist", "IRU06163: O arquivo da solução {0} não existe."},      
            { "Not an install task", "IRU06164: A tarefa {0} na solução {1} não é uma tarefa de instalação."},
            { "Task no exist", "IRU06165: A tarefa {0} não existe na solução {1}."},
            { "Task Factory PM Not Found", "IRU06166: O aplicativo {0} não existe na tarefa número {1} na solução {2}."},
            { "Duplicate Install Task Numbers", "IRU06167: A tarefa número {0} já foi incluída no taskSet da solução {1}."},
            { "This variable is NOT VALID", "IRU06168: A variável {0} não existe no aplicativo {1}."},
            {"Task Factory Variable Validation Failed!!!", "IRU06169: Falha na validação da variável."},
            { "The Task Factory ignores this input value", "IRU06170: A variável {0} no aplicativo {1} na tarefa número {2} na solução {3} não é editável.  O valor de entrada {4} será ignorado."},
            { "Invalid Element Data", "IRU06171: O elemento <{0}> não pode estar vazio."},
       
            { "this is a success for command line install task", "IRU06172: Tarefa {0} na solução {1} implementada com êxito."},      
            { "this is a failure for command line install task", "IRU06173: A tarefa {0} na solução {1} falhou."},

            { "Tasks Selected By Deployment Wizard", "IRU06174: As tarefas selecionadas contêm variáveis não configuradas que são ocultas ou readonly. O assistente de implementação selecionou automaticamente as seguintes tarefas para permitir que estas variáveis sejam configuradas antes da implementação: "},
            { "DuplicateTaskIds", "IRU06190: Mais de uma tarefa utiliza o ID da tarefa {0}. Os IDs das Tarefas devem ser exclusivos. "},
            //// For IIA messages
            {"IIAMessage1", "IRU07000: O IBM Installation Agent está atendendo na porta {0}."},
            {"IIAMessage2", "IRU07001: O IBM Installation Agent falhou ao iniciar.RC={0}"},
            {"IIAInstallation Unsuccessful", "IRU07002: A implementação da solução não foi bem-sucedida."},
            {"IIAcannot connect webserver", "IRU07003: O IBM Installation Agent não consegue obter o pacote de implementação."},  
            {"IIA Log Version", "IRU07004: O IBM Installation Agent Versão {0} está sendo iniciado."},  
            //IIA log messages, 7011-7020
            {"logMessage82", "IRU07011: O IBM Installation Agent falhou ao iniciar. "},  
            {"logMessage83", "IRU07012: O valor especificado para communicationPort não é válido."},
            {"logMessage84", "IRU07013: O link de comunicação entre o computador de destino e o servidor intermediário falhou."},
            {"logMessage152", "IRU07014: O IBM Installation Agent foi encerrado. "},
            {"iiaAlreadyStopped", "IRU07015: O IBM Installation Agent não está executando. "}
    };
    
    /**
     * Cache for the merged table. It stays null until the first getContents call fills it, and it
     * is never reset afterward. Because the field is static, all instances of this class share one
     * copy. The copy is built from the row contents of messages at that first call. Replacing a
     * row of messages after that call does not change what getContents returns.
     */
    static Object[][] contents = null;
	
	/**
	 * Returns the parent's pairs followed by this class's pairs. For example, if
	 * super.getContents() returns 3 rows and getMessages() returns N rows, the result has 3 + N
	 * rows: rows 0 to 2 copy the parent, and rows 3 to 3 + N − 1 copy messages in their declared
	 * order. On every call after the first, it returns the cached array directly without merging
	 * again.
	 */
	public Object[][] getContents() {
		// The merge runs only while the cache is empty. That makes the first call the only one
		// that pays for the copying. It also means every caller gets back the same array object.
		if (contents == null) {
			// Sizes the table once, from the two source lengths as they are at this moment. Each
			// new row is a fresh two-element array, so only columns 0 and 1 of the source rows are
			// carried over. If the parent returns zero rows, the table holds only this class's
			// messages.
			contents = new Object[super.getContents().length + getMessages().length][2];
			
			// First pass: copies the parent's rows into indexes 0 to parentLength − 1. This loop
			// calls super.getContents() again on every step. The copy therefore depends on that
			// call returning a table with the same length it had when the array was sized above.
			for (int i = 0; i < super.getContents().length; i++) {
				// Copies the parent row's key into column 0 of the same index.
				contents[i][0] = super.getContents()[i][0];
				// Copies the parent row's text into column 1 of the same index. The key and its
				// text stay paired at one index.
				contents[i][1] = super.getContents()[i][1];
			}

			// Second pass: walks this class's messages in declared order. A duplicate key is
			// copied just like any other row. Nothing in this loop checks whether the key already
			// appears in the parent's rows.
			for (int i = 0; i < getMessages().length; i++) {
				// Offsets by the parent's length, so the first message lands just past the last
				// parent row. With 3 parent rows, messages[0] goes to index 3 and messages[1] to
				// index 4. Without this offset, the second pass would overwrite the parent's rows.
				contents[i + super.getContents().length][0] = getMessages()[i][0];
				// Copies the text into column 1 at the same offset index, keeping each key beside
				// its own translation.
				contents[i + super.getContents().length][1] = getMessages()[i][1];
			}
		}
		
		// Returns the cached array itself, not a copy. Any change a caller makes to its rows is
		// seen by all later callers.
		return contents;
	}
	
	/**
	 * Static accessor for this class's own pairs, without the parent's rows. getContents uses it
	 * both to size the merged table and to fill its second half.
	 */
	public static Object[][] getMessages() {
		// Returns the same array object held in messages, with no copy made in this method.
		return messages;
	}
	
}
