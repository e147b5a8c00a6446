import java.util.ListResourceBundle;

// Description: Provides the localized text for messages used throughout the install process.<p>

public class RuntimeInstallerResourcesNLS_pt_BR extends ListResourceBundle {

	// Returns the Portuguese (Brazil) translations keyed by message id.
	public Object[][] getContents()
	{
		// Returns the instance's own contents array rather than a copy, so the bundle sees exactly
		// the rows declared below. ListResourceBundle calls this to build its key lookup, and it
		// requires every row to hold a String key first and a non-null value second. Keys are
		// compared as exact, case-sensitive strings, so a key such as "Must have at least 1
		// character" must match the caller's key character for character, spaces included. The
		// field is not static, so each bundle instance builds its own array when it is
		// constructed.
		return contents;
	}
	/**
	 * This constant and the three after it are private static final string literals, so they are
	 * compile-time constants held by the class. They are separate from the contents table, so no
	 * bundle key returns them and getContents never exposes them. Changing their text therefore
	 * has no effect on what lookups through this bundle return.
	 */
	private static final String copyright0 = "Materiais Licenciados - Propriedades da IBM";
	private static final String copyright1 = "5724-J10";
	private static final String copyright2 = "(C) Copyright IBM Corp. 2004, 2005 Todos os Direitos Reservados."; 
	/**
	 * Like the three constants above, this sentence sits outside the key/value table, so
	 * translating or editing it does not change any message the installer looks up by key.
	 */
	private static final String copyright3 = "Direitos Restritos aos Usuários do Governo dos Estados Unidos - Uso, duplicação ou divulgação restritos pelo documento GSA ADP Schedule Contract com a IBM Corporation.";

	// translation data
	private Object[][] contents = 
		{
				{"WrongOS", "IRU10800: O programa de instalação que está em execução não é "+
						"compatível com o sistema operacional."},
				{"StopInstallPanelTitle", "Parar Instalação"},
				{"Must have at least 1 character","IRU10801: O nome do diretório deve incluir pelo menos um caractere."},
				{"Path must have at least 1 character","IRU18004: O caminho {0} deve incluir pelo menos um caractere."},
				{"The first character has to be a /","IRU10802: O primeiro caractere no nome do diretório deve ser "+
						"uma barra (/)."+"Nome do diretório utilizado: \"{0}\"."},
				{"Must have at least 3 characters.","IRU10803: O nome do diretório deve ter pelo menos três caracteres."+
						"Nome do diretório utilizado: \"{0}\"."},
				{"The first letter has to be a letter","IRU10804: O primeiro caractere no nome do diretório deve ser uma "+
						"letra de unidade válida."+"Nome do diretório utilizado: \"{0}\"."},
				{"The second character has to be a :","IRU10805: O segundo caractere no nome do diretório deve ser dois "+
						"pontos (:)."+"Nome do diretório utilizado: \"{0}\"."},
				{"The third character has to be a \\","IRU10806: O terceiro caractere no nome do diretório deve ser "+
						"uma barra invertida (\\)."+"Nome do diretório utilizado: \"{0}\"."},
				{"Character not allowed","IRU10807: Os caracteres a seguir não são permitidos no nome do diretório:"+
						"\n': ' '< '  '> '  '* '  '? ' '; ' '\" '  '| '  '/ '"+
						"\nNome do diretório utilizado: \"{0}\"."},
				{"Character not allowed \\\\","IRU10808: Barras invertidas duplas (\\\\) não são "+
						"permitidas no nome do diretório."+"Nome do diretório utilizado: \"{0}\"."},
				{"insufficient space","IRU10809: O diretório selecionado não tem espaço suficiente. "+
						" Selecione outro local."+"Diretório selecionado: \"{0}\"."},
				{"destinationDescription", "IRU10810: "+
						" O diretório temporário não tem espaço suficiente. "+
				"Clique em Procurar para selecionar uma localização temporária alternativa. "},
				{"Confirm create directory","IRU10811: O diretório não existe.  Deseja criá-lo? "},
				{"MaxCharsInDestination","IRU10818: O diretório de destino deve conter, no máximo, quarenta "+
						"caracteres."+"Nome do diretório utilizado: \"{0}\"."},
						{"Character not allowed for Unix","IRU10812: O caractere \"{0}\" é inválido no caminho "+
								"de destino."+"Caminho de destino utilizado: \"{1}\"."},
								{"Character not allowed //","IRU10813: Barras duplas (//) não são permitidas no nome do "+
										"diretório."+"Nome do diretório utilizado: \"{0}\"."},
										{"Directory cannot be created","IRU10814: Não foi possível criar o diretório. "+
												"Selecione outro local."+"Diretório selecionado: \"{0}\"."},
												{"Typical Install","Instalação Típica"},
												{"Custom Install","Instalação Personalizada"},
												{"Deployer Install","Instalação apenas do Assistente de Implementação"},
												{"FeatureSelectionHeading","Selecione os recursos que deseja instalar:"},
												{"Typical Install Desc","Tanto o IBM Express Runtime Developer quanto o Assistente de Implementação "+
														"são instalados.  Espaço requerido: {0}GB - {1}GB"},
														{"Custom Install Desc","Instala as ferramentas de desenvolvimento do IBM Express Runtime e a "+
																"documentação. Você pode selecionar os espaços de trabalho para instalação e as plataformas "+
																"nas quais deseja implementar aplicativos de middleware. Este tipo de instalação é recomendado "+
																"para usuários avançados. Espaço requerido: {0}GB - {1}GB"},
																{"Deployer Install Desc","Apenas o Assistente de Implementação do IBM Express Runtime é instalado.  "+
																		"Espaço requerido: {0}GB - {1}GB"},
																		{"WindowsDeploymentPackages","Middleware para Windows"},
																		{"LinuxDeploymentPackages","Middleware para Linux"},
																		{"OS400DeploymentPackages","Middleware para OS/400 (i5/OS)"},
																		{"PowerLinuxDeploymentPackages","Middleware para Linux on POWER"},
																		{"Workspace","Espaço de Trabalho do Desenvolvedor Express Runtime"},
																		{"WindowsSampleWorkspace","Espaço de Trabalho de Amostra do Windows"},
																		{"LinuxSampleWorkspace","Espaço de Trabalho de Amostra do Linux"},
																		{"RuntimeTypicalAndCustomFeaturePanelText","A instalação fornece a ferramenta e a documentação incluída "+
																				"no IBM Express Runtime. Você pode economizar espaço e tempo de instalação "+
																		"selecionando para instalação apenas o middleware para as plataformas desejadas."},
																		{"RuntimeDeploymentWizardOnlyFeaturePanelText","A instalação fornece o assistente de implementação e a "+
																				"documentação incluídos no IBM Express Runtime. Você pode economizar espaço e tempo de instalação "+
																		"selecionando para instalação apenas o middleware para as plataformas desejadas."},
																		{"MiddlewareSelectionPanel", "Selecione o middleware para as plataformas para as quais você deseja "+
																				"implementar. Economize tempo e espaço de instalação selecionando a instalação do middleware "+
																				"somente para as plataformas de destino. Se você desejar implementar middleware para "+
																		"plataformas adicionais posteriormente, você pode executar este programa de instalação novamente "+
																		"e selecionar os middlewares adicionais."},
																		{"MMR Installer","Instalador do {0}"},
																		{"MMR Uninstaller","Desinstalador do {0}"},
																		{"freeSpace","Espaço livre disponível na localização de instalação especificada: "},
																		{"Warning","Mensagem de Aviso"},
																		{"yes","Sim"},
																		{"no","Não"},
																		{"Error","Erro"},
																		{"IBM MidMarket Runtime","IBM Express Runtime"},
																		{"Doc folder", "Documentação"},
																		{"First Steps","Primeiras Etapas"},
																		{"License shortcut","Acordo de Licença"},
																		{"About shortcut","Sobre"},
																		{"Solution Developer","Express Runtime Developer"},
																		{"MMR Docs","Documentação do Produto"},
																		{"Start Sol Deployer", "Assistente de Implementação"},
																		{"InstallLang","IRU10815: Idioma de Instalação = {0}"},
																		{"InstallDir","IRU10816: Diretório de Instalação = {0}"},
																		{"Complete","IRU10817: A instalação foi concluída."},
																		{"UninstallLang","IRU10840: Idioma de Desinstalação = {0}"},
																		{"UninstallDir","IRU10819: Diretório de Desinstalação = {0}"},
																		{"UnInstall Complete","IRU10820: A desinstalação foi concluída. Verifique se existem "+
																				"mensagens de erro neste arquivo de log."},
																				{"ProductInstalled","IRU10821: Uma versão do programa IBM Express Runtime já está "+
																						"instalada. Clique em Avançar para substituir a versão instalada ou clique em "+
																				"Cancelar para sair da instalação"},
																				{"LaunchFirstSteps","Painel Ativar Primeiras Etapas"},
																				{"FixPackAgent","IBM Installation Agent, Versão 3.1 Fix Pack"},
																				{"FixPackIR","IBM Express Runtime, Versão 2.1 Fix Pack"},
																				{"ProductFixPack","{0} Fix Pack {1}"},
																				{"IRNotInstalled","IRU10824: O produto IBM Express Runtime base não está instalado no computador."},
																				{"AgentNotInstalled","IRU10825: O produto IBM Installation Agent base não está instalado no computador."},
																				{"IncorrectIRIFixInstall","IRU10826: Esta correção não se aplica à versão instalada "+
																						"do produto IBM Express Runtime base. "},
																						{"IncorrectAgentIFixInstall","IRU10827: Esta correção não se aplica à versão instalada do "+
																								"Produto IBM Installation Agent."},
																				{"KeyGenerationTitle", "Geração de Senha"},
																    {"SkipCreateKeyDoc", "A opção é utilizada para ignorar a "+
																				"geração da senha. O gerenciamento da senha proporciona segurança, "+
																				"controle e autenticação para todos os pedidos de instalação. "+
																				"Por exemplo, para ignorar a geração de senha, configure o valor "+
																    "de opção como true: "+
																    "<ident>-W passwordSetter.skipSetPassword=true</indent>"},
																    {"CreateKeyPasswordTitle", "Senha de Segurança"},
																    {"CreateKeyPasswordDoc", "Esta opção é utilizada para definir uma senha de "+ 
																				"segurança para proteger a comunicação entre o assistente de implementação e "+ 
																				"o IBM Installation Agent no computador de destino. "+
																				"Por exemplo, para definir a senha como \"password\", utilize "+
																    "<indent>-W passwordSetter.password=password</indent>"},


																				//Install-silent
																    {"RunLevelsTitle", "Níveis de Execução"},
																				{"RunLevelsDoc", "Os níveis de execução requeridos pelo serviço. "+ 
																				"A instalação do serviço IIA requer pelo menos um nível de execução em "+ 
																				"sistemas UNIX. "+
																				"Forneça os números de níveis desejados separados por vírgulas, "+
																    "como no exemplo a seguir "+
																    "<indent>-W startService.runLevels=\"3,5\"</indent>"},
																		{"IIAServiceInputPanelUsernameTitle", "Nome do Usuário do Serviço IIA"},
																		{"IIAServiceInputPanelUsernameDoc", "O nome do usuário utilizado para executar o "+ 
																				"serviço. A instalação do serviço IIA requer um nome do usuário e "+ 
																				"senha em plataformas Windows. É necessário fornecer um nome do "+ 
																				"usuário que tenha autoridade de administrador local. Por exemplo, "+
																    "<indent>-W startService.userName=\"Administrator\"</indent>"},
																		{"IIAServiceInputPanelPasswordTitle", "Senha do Serviço IIA"},
																		{"IIAServiceInputPanelPasswordDoc", "A senha utilizada para executar o serviço. A "+ 
																				"instalação do serviço IIA requer uma senha em plataformas Windows. É "+ 
																				"necessário fornecer a senha correspondente ao nome do usuário "+
																    "fornecido acima. <indent>-W startService.password=\"password\"</indent>"},
																    {"ReplaceExistingResponseTitle", "Substituir Arquivos Existentes"},
																				{"ReplaceExistingResponseDoc", "Armazena a resposta do usuário, se "+ 
																				"ele desejar substituir um arquivo existente em seu computador. Os "+ 
																				"valores possíveis são: \"yesToAll\", \"yes\", \"noToAll\" e \"no\". Por "+ 
																				"exemplo, para substituir todos os arquivos existentes, utilize "+
																    "<indent>-G replaceExistingResponse=\"yesToAll\"</indent>"},
																    {"ReplaceNewerResponseTitle", "Substituir Arquivos Recentes"},
																				{"ReplaceNewerResponseDoc", "Armazena a resposta do usuário, se "+ 
																				"ele desejar substituir um arquivo e se esse arquivo for mais recente "+ 
																				"do que o arquivo que estiver sendo instalado. Os valores possíveis "+ 
																				"são: \"yesToAll\", \"yes\", \"noToAll\" e \"no\". Por exemplo, para "+ 
																				"substituir todos os arquivos mais recentes, utilize "+
																    "<indent>-G replaceNewerResponse=\"yesToAll\"</indent>"},
																    {"CreateDirectoryResponseTitle", "Criar Diretório"},
																				{"CreateDirectoryResponseDoc", "Armazena a resposta do usuário se ele "+ 
																				"desejar criar um diretório de destino, caso ele ainda não exista. Os "+ 
																				"valores possíveis são: \"yes\" e \"no\". Por exemplo, para criar um "+
																    "diretório não existente, utilize <indent>-G createDirectoryResponse=\"yes\"</indent>"},
																    {"RemoveExistingResponseTitle", "Remover Arquivos Existentes"},
																				{"RemoveExistingResponseDoc", "Armazena a resposta do usuário, se "+ 
																				"ele desejar remover um arquivo existente no computador. Os valores "+ 
																				"possíveis são: \"yesToAll\", \"yes\", \"noToAll\" e \"no\". Por exemplo, "+ 
																				"para remover todos os arquivos, utilize "+
																    "<indent>-G removeExistingResponse=\"yesToAll\"</indent>"},
																    {"RemoveModifiedResponseTitle", "Remover Arquivos Modificados"},
																				{"RemoveModifiedResponseDoc", "Armazena a resposta do usuário, se "+ 
																				"ele desejar remover um arquivo que foi modificado desde sua última "+ 
																				"instalação. Os valores possíveis são: \"yesToAll\", \"yes\", \"noToAll\" "+ 
																				"e \"no\". Por exemplo, para remover todos os arquivos modificados, utilize "+
																    "<indent>-G removeModifiedResponse=\"yesToAll\"</indent>"},
																    {"EclipseProductsTitle", "Produtos Eclipse"},
																				{"EclipseProductsDoc", "Permite que o usuário selecione o local do "+ 
																				"registro dos produtos baseados em eclipse para "+
																				"instalar a extensão do Express Runtime Developer. As chaves devem "+
																				"ser delimitadas por vírgulas sem espaços entre as chaves. As seguintes "+
																				"chaves são válidas para IR v2.1:"+
																    "<enum>"+
																				"<value>Produto:  IBM Rational Application Developer</value>"+
																    "<value>Chave: SOFTWARE\\IBM\\Rational Software Development Platform\\3.0\\product\\com.ibm.rational.application.developer.product</value>"+
																				"<value>OS: Windows</value>"+
																				"<value>######################################################</value>"+
																				"<value>Produto: IBM Rational Software Architect</value>"+
																    "<value>Chave: SOFTWARE\\IBM\\Rational\\Software Development Platform\\products\\com.ibm.rational.software.architect</value>"+
																				"<value>OS: Windows</value>"+
																				"<value>######################################################</value>"+
																				"<value>Produto: IBM Rational Web Developer</value>"+
																    "<value>Key: SOFTWARE\\IBM\\Rational Software Development Platform\\3.0\\product\\com.ibm.rational.web.developer.product</value>"+
																				"<value>OS: Windows</value>"+
																				"<value>######################################################</value>"+
																				"<value>Produto: IBM Rational Application Developer</value>"+
																    "<value>Chave: /etc/IBM/Rational/SoftwareDevelopmentPlatform/products/com.ibm.rational.application.developer</value>"+
																				"<value>OS: Linux</value>"+
																				"<value>######################################################</value>"+
																				"<value>Produto: IBM Rational Software Architect</value>"+
																    "<value>Chave: /etc/IBM/Rational/SoftwareDevelopmentPlatform/products/com.ibm.rational.software.architect</value>"+
																				"<value>OS: Linux</value>"+
																				"<value>######################################################</value>"+
																				"<value>Produto: IBM Rational Web Developer</value>"+
																    "<value>Chave: /etc/IBM/Rational/SoftwareDevelopmentPlatform/products/com.ibm.rational.web.developer</value>"+
																				"<value>OS: Linux</value>"+
																				"<value>######################################################</value>"+
																				"Por exemplo, se você já possui o Rational Application Developer "+
																				"instalado no Windows, utilize "+
																    "<indent>-W eclipseProductListings.eclipseProducts=\"SOFTWARE\\IBM\\Rational Software Development Platform\\3.0\\product\\com.ibm.rational.application.developer.product\"</indent>"+
																				"</enum>"},
																    
																    {"SilentInstallTitle", "Especifique se a instalação deve ser "+
																				"executada silenciosamente. "},
																				{"SilentInstallDoc", "A opção -silent é necessária para uma instalação "+ 
																				"bem-sucedida com um arquivo de resposta. É necessário remover o "+ 
																				"comentário da opção -silent antes de executar a instalação com esse "+
																    "arquivo de resposta."},
																		{"MigrationResponseTitle", "Migração"},
																		{"MigrationResponseDoc", "Migra a versão anterior do IIA para a versão "+ 
																				"atual. As senhas de segurança da versão anterior serão preservadas. "+ 
																				"Para migrar para a versão atual, defina: "+
																    "<indent>-W migration.navigationOptions=3</indent>"+
																    "Se não desejar migrar para a versão atual, defina: "+
																    "<indent>-W migration.navigationOptions=4</indent>"},
																		{"RuntimeInstallationModeTitle", "Substituir Arquivos Existentes"},
																		{"RuntimeInstallationModeDoc", "A seguinte opção seleciona dentre "+ 
																				"dois modos de instalação: "+
																				"<enum>"+
																				"<value>Instalação do IBM Express Runtime</value> "+
																				"<value>Implementação do IBM Middleware</value>"+ 
																				"</enum> "+
																				"A opção do IBM Express Runtime Installation ajuda a instalar toda a "+ 
																				"ferramenta e a documentação incluída no IBM Express Runtime. A opção "+ 
																				"IBM Middleware Deployment ativa o assistente de implementação que ajuda "+ 
																				"a instalar os produtos IBM Middleware. <BR> Para executar uma instalação "+ 
																				"do IBM Express Runtime, cancele o comentário da seguinte linha: <BR>"+
																    "-W installationPath.userSelection=1 <BR> "+ 
																    "Para executar uma implementação IBM Middleware, cancele o comentário "+ 
																    "da seguinte linha: <BR>"+
																    "-W installationPath.userSelection=2 <BR> "+
																    "As seções que seguem isso se aplicarão apenas a uma Instalação do IBM "+
																    "Express Runtime."},
																
																    {"shutdown infocenter", "Fechando o InfoCenter da documentação..."},
																    {"IIAFixpackInstalled","IRU10828: O mesmo nível ou um nível superior do fix pack do IBM "+
																    "Installation Agent já está instalado. Clique em Cancelar para sair da instalação. "},
																    {"HigherLevelFixpackInstalled","IRU10829: Um fix pack de nível superior já está instalado. "+
																    "Clique em Cancelar para sair da instalação. "},
																    {"StopIIA","IRU10830: Parando o IBM Installation Agent..."},
																    {"RollbackTitle","{0} Rollback para Fix Pack {1}"},
																    {"InstallLogEntry","Entradas de log para o {0}"},
																    {"RollbackInstallLogEntry","Entradas de log para o {0} Rollback a partir do Fix Pack {1}"},
																    {"DataFilesOverwritting","IRU10831: Os seguintes arquivos de dados do usuário são atualizados "+
																    "por este fix pack: {1}  É feito backup destes arquivos para o diretório Backup no arquivo {0}. "+
																    "Esses arquivos são, também, copiados individualmente em seu local original para acesso rápido."},
																    {"ErrorBackingSomeFiles","IRU10832: Ocorreu um erro ao fazer backup destes arquivos: {0}. "+
																      "Se desejar continuar, você poderá fazer backup desses arquivos manualmente, "+
																      "embora essa ação não seja necessária. "},
																	{"ErrorBackingAllFiles","IRU10833: Ocorreu um erro ao fazer backup destes arquivos: {0}. "+
																		"Se desejar continuar, você poderá fazer backup desses arquivos manualmente, "+
																		"embora essa ação não seja necessária. "+
																	 "Comunicado: Você não pode fazer rollback deste fix pack devido a este erro. "+
																	 "Todos os rollbacks anteriores são removidos."},
																	{"ErrorBackingFiles_Approve","Os arquivos foram salvos ou não necessitam ser salvos."},
																	{"ErrorBackingFiles_Disapprove","Os arquivos não podem ser salvos. Não continue."},
																	{"NeedToRestoreFiles","IRU10834: Não é possível fazer rollback dos seguintes arquivos, porque "+
																	"ocorreu um erro de backup durante a instalação do fix pack: {0}. "+
																	"Se desejar continuar, você poderá restaurar esses arquivos manualmente, se os"+
																    			" copiou conforme sugerido durante a instalação do fix pack."},
																    {"NeedToRestoreFiles_Approve","A restauração dos arquivos foi concluída ou não é necessária."},
																    {"NeedToRestoreFiles_Disapprove","A restauração dos arquivos não pôde ser concluída. Não continue."},
																    {"ErrorDuringRollback","IRU10835: Ocorreu um erro ao fazer rollback do fix pack.  "+
																    "Entre em contato com o serviço. "},
																	{"RollbackPreview","IRU10836: Esta instalação de rollback restaura o produto para o nível "+
																	 "anterior, {0}. Clique em Avançar para continuar com o rollback ou em Cancelar para parar o rollback."},
																	{"RollbackComplete","IRU10837: O rollback foi concluído."},
																	{"DataFilesBackup","IRU10838: Você modificou os seguintes arquivos de dados do usuário desde a instalação"+
																	" do fix pack. Selecione os arquivos dos quais você deseja fazer backup em um novo arquivo {0} "+
																	"localizado no diretório Runtime21. Para os arquivos não selecionados na lista abaixo, suas alterações "+
																	"serão perdidas."},
																	{"ZipFileNotFound","IRU10839: O arquivo {0} não foi localizado."},
																	{"RollbackWelcome","<STRONG><FONT size=\"+1\">Bem-vindo ao Assistente InstallShield para o {0}</FONT></STRONG><p>"+
																		"O Assistente InstallShield fará rollback do {1} para o nível anterior. <br>"+
																	 "Para continuar, clique em Avançar.<blockquote>{2}<br>{3}<br>{4}</blockquote>"},
																	{"RuntimeTitle","IBM Express Runtime"},
																	{"AgentTitle","IBM Installation Agent"},
																	{"SourceFileNotFound","IRU10907: O arquivo {0} não pode ser localizado e não pode ser renomeado."},
																	{"SourceFileCopied","IRU10841: O arquivo {0} foi renomeado como {2} e está localizado no diretório {1}."},
																	{"SourceFileNotCopied","IRU10842: O arquivo {0} não pode ser renomeado. O arquivo pode estar "+
																	 "aberto ou corrompido ou o diretório pode não ser gravável. "},
																	{"ErrorReadingRollbackFp","IRU10843: As informações requeridas para o arquivo {0} não podem ser localizadas. "+
																	 "Você pode continuar a instalação deste fix pack; entretanto, talvez não seja possível fazer roll back "+
																	 "deste fix pack ou de qualquer fix pack anterior instalado no computador."},
																	{"ErrorReadingRollbackRb","IRU10844: As informações requeridas para o arquivo {0} não podem ser localizadas, "+
																	 "portanto não é possível fazer rollback do fix pack. Entre em contato com o serviço. "},
																	{"NoFeaturesToUpdate","IRU10937: Não há recursos a serem atualizados. Clique em Cancelar para sair da instalação. "},
																	{"DeveloperWillBeInstalled","IRU10938: O IBM Express Runtime já está instalado com os seguintes "+
																	 "recursos:  "+
																	 "<blockquote>Assistente de Implementação<br></blockquote>"+
																	 "Clique em Avançar para instalar o recurso Express Runtime ou clique em Cancelar para sair da instalação."},
																	{"FixedRuntimeWithDeveloperInstalledAndNotAllMiddleware","IRU10939: O IBM Express Runtime já está instalado com os "+
																	 "seguintes recursos: "+
																	 "<blockquote>Express Runtime developer<br>Deployment Wizard<br></blockquote>"+
																	 "Clique em Avançar para selecionar o middleware adicional a ser instalado ou clique em Cancelar "+
																	 "para sair da instalação. "},
																	{"SelectFeaturesToAdd","Selecione os recursos a serem incluídos na versão instalada do IBM "+
																	 "Express Runtime. Você pode economizar espaço e tempo de instalação selecionando para instalação "+
																	 "apenas o middleware para as plataformas desejadas."},
																	{"FixpackAlreadyInstalled","IRU10940: Esse fix pack já está instalado. Clique em Avançar para "+
																	 "atualizar o produto com esse fix pack ou clique em Cancelar para sair da instalação. "},
																	{"RollbackToPreviousInstance","IRU10941: O fix pack {0} foi instalado várias vezes. "+
																	 "Esse rollback de instalação volta apenas ao nível do produto instalado antes do "+
																	 "último aplicativo do fix pack."},
																	{"NO_ADMIN_AUTHORITY_UNINSTALL_IR","IRU10845: O ID do usuário atual não possui autoridade "+
																	 "de administrador. Apenas usuários com autoridade de administrador podem desinstalar o IBM Express Runtime."},
																	{"ValidTaskFileNotSpecified","IRU10846: O arquivo de tarefa {0} não pôde ser encontrado no "+
																	 "diretório de tarefas da imagem do Solution Launcher."},
																    {"InvalidTaskFileExtension","IRU10944: O arquivo de tarefa {0} não possui uma extensão "+
																    "válida. Os arquivos de tarefa devem ter uma extensão .xml."},
																    {"Agent Installer","Instalador do IBM Installation Agent, Versão {0} "},
																	{"Agent Uninstaller","Desinstalador do IBM Installation Agent, Versão {0} "},
																	{"Agent Title","IBM Installation Agent, Versão {0}"},
																	{"Runtime Title","IBM Express Runtime, Versão {0}"},
																	{"Runtime Installer","Instalador do IBM Express Runtime, Versão {0} "},
																	{"Runtime Uninstaller","Desinstalador do IBM Express Runtime, Versão {0}"},
																	{"CurrentRuntimeWithDeveloperInstalled","IRU10847: Essa versão do programa IBM "+
																	 "Express Runtime já está instalada com os seguintes recursos: "+
																	 "<blockquote>Express Runtime Developer<br>Deployment Wizard<br></blockquote>"+
																	 "Clique em Avançar para substituir a versão instalado ou clique em Cancelar para "+
																	 "sair da instalação."},
																	{"CurrentRuntimeWithoutDeveloperInstalled","IRU10848: Essa versão do programa IBM "+
																	 "Express Runtime já está instalada com os seguintes recursos: "+
																	 "<blockquote>Deployment Wizard<br></blockquote>"+
																	 "Clique em Avançar para substituir a versão instalada ou clique em Cancelar "+
																	 "para sair da instalação."},
																	{"PreviousRuntimeWithDeveloperInstalled","IRU10849: IBM Express Runtime, "+
																	 "Versão {0} já instalada com os seguintes recursos: "+
																	 "<blockquote>Express Runtime Developer<br>Deployment Wizard<br></blockquote>"+
																	 "Clique em Avançar para fazer upgrade para a nova versão ou clique em Cancelar "+
																	 "para sair da instalação. "},
																	{"PreviousRuntimeWithoutDeveloperInstalled","IRU10850: IBM Express Runtime, "+
																	 "Versão {0} já instalado com os seguintes recursos: "+
																	 "<blockquote>Deployment Wizard<br></blockquote>"+
																	 "Clique em Avançar para fazer upgrade para a nova versão ou clique em Cancelar "+
																	 "para sair da instalação."},
																	{"LaterRuntimeInstalled","IRU10851: IBM Express Runtime, "+
																	 "Versão {0} já instalado nessa máquina. Esta versão não pode ser instalada "+
																	 "sobre uma versão mais recente. Clique em Cancelar para sair da instalação. "},
																	{"BackupSuccess","IRU10852: Um backup de seu espaço de trabalho foi criado com êxito "+
																	 "no arquivo: {0}."},
																	{"ErrorBackingUpWorkspace","IRU10853: Ocorreu um erro ao fazer backup dos arquivos "+
																	 "do espaço de trabalho. Se os diretórios a seguir existirem na pasta Runtime, "+
																	 "faça backup deles antes de continuar: SolutionEnabler/workspace, "+
																	 "SolutionEnabler/WindowsSampleWorkspace e SolutionEnabler/LinuxSampleWorkspace."},
																	{"ForceFeaturesToInstall","IRU10854: Os recursos a seguir não foram selecionados, "+
																	 "mas deve ser feito o seu upgrade porque eram parte de uma instalação anterior: "},
																	{"DeployerInstallSilentUpgrade", "IRU10855: Você optou por fazer upgrade apenas do Deployment Wizard.  "+
																	 "No entanto, como o Express Runtime Developer está instalado, é necessário escolher uma instalação "+
																	 "Típica ou Personalizada do Developer. A instalação foi cancelada. "},
																	{"DeployerInstallInteractiveUpgrade", "IRU10856: Você optou por fazer upgrade apenas do Deployment Wizard. "+
																	 "No entanto, como o Express Runtime Developer está instalado, é necessário escolher uma instalação "+
																	 "Típica ou Personalizada do Developer. Clique em Voltar para escolher um tipo de instalação alternativo "+
																	 "ou clique em Cancelar para sair da instalação. "},
																	{"InvalidRuntimeDestination", "IRU10857: O IBM Express Runtime já está instalado em um diretório diferente "+
																	 "do especificado no arquivo de resposta. Não é possível instalar o IBM Express Runtime em vários locais. "+
																	 "A instalação foi cancelada. "},
																	{"AgentInstallationInProgressDuringInstallation", "IRU10858: O IBM Installation Agent está sendo utilizado. "+
																	 "Aguarde até que a instalação da solução seja concluída antes de alterar a versão do agente."},
																	{"CheckWorkbench", "Produto IBM WebSphere Studio Workbench"},
																	{"InvalidEclipseWBDest", "IRU10908: Não existe nenhum produto baseado no Eclipse no local especificado. "},
																	{"IncorrectEclipseWBVer", "IRU10859: O produto Eclipse Workbench selecionado não é suportado para "+
																	 "o plug-in do Express Runtime Developer."},
																	{"LogLocation","O arquivo de log de instalação, {1}, estará localizado em {0}"},
																	{"backupLocation","O arquivo backup, {1}, estará localizado em {0}"},
																	{"RequiredSpace", "Espaço total requerido: {0} MB"},
																	{"SEPlugin", "O arquivo do link do Express Runtime Developer está instalado em {0}"},
																	{"NoFeaturesSelected","IRU10860: Para continuar a instalação, é necessário selecionar pelo menos um recurso."},
																	{"TypicalTextDisplay", "Como o tamanho das imagens de middleware são consideravelmente grandes, o Tipo "+
																	 "de Instalação Típica permite que o usuário escolha a imagem de middleware baseada na plataforma."},
																	{"InstallingRWD", "Instalando o Rational Web Developer 6.0"},
																	{"SolutionDeveloperNotConfiguredPanelLabel","Essa versão do IBM Express "+
																	 "Runtime já está instalada com o recurso do Express Runtime Developer. No entanto, o Express Runtime "+
																	 "Developer não está corretamente configurado. O ambiente de desenvolvimento do Eclipse no qual ele foi "+
																	 "instalado foi removido. <br><br> Deseja reconfigurar o Express Runtime Developer e restaurá-lo em um "+
																	 "estado de trabalho ou continuar com a instalação padrão?"},
																	{"SolutionDeveloperNotConfiguredPanelRadio1","Reconfigurar o Express Runtime Developer"},
																	{"SolutionDeveloperNotConfiguredPanelRadio2","Instalação Padrão"},
																	{"PPATitle","Solution Launcher para Componentes de Middleware"},
																	{"NoEclipseSelected","Você deve selecionar um produto baseado em Eclipse."},
																	{"NoEclipseSelectedTitle","Aviso: Nenhum Produto Baseado em Eclipse Foi Selecionado"},
																	{"EmptyEclipseDir","Você deve especificar um diretório."},
																	{"EmptyEclipseDirTitle","Aviso: Nenhum Diretório Foi Especificado"},
																	{"TempSpaceError","Não existe espaço em disco temporário suficiente em {0} para instalar o "+
																	 "produto. Libere algum espaço neste local e reinicie a instalação. Como alternativa, você pode "+
																	 "executar a instalação do produto a partir de um prompt de comandos, especificando um novo local "+
																	 "de espaço em disco temporário. Para especificar um local alternativo, execute a instalação do produto "+
																	 "utilizando -is:tempdir &lt;local&gt; como uma opção da linha de comandos em que &lt;local&gt; é o "+
																	 "caminho completo para o novo local de espaço em disco temporário.  Para obter uma descrição adicional "+
																	 "sobre como especificar um local alternativo, consulte a seção Instalação da documentação do produto."},
																	{"Express Title","IBM Express Runtime, Versão {0}"},
																	{"ExpressProductName","IBM Express Runtime"},
																	{"Product Title","{0}, Versão {1}"},
																	{"Product Installer","Instalador do {0}"},
																	{"Product Uninstaller","Desinstalador do {0}"},
																	{"ProductStarted","IRU10949: {0} iniciado com êxito."},
																	{"LauncherSCPropFileNotFound","IRU10861: O arquivo {0} não foi localizado."},
																	{"SpacesInDestPath","IRU10862: O nome do diretório não pode conter qualquer espaço. "+
																	 "Nome do diretório utilizado: \"{0}\"."},
																	{"ProductService","{0} Serviço"},
																	{"ProductAlreadyInstalled", "IRU10863: O {0} já está instalado no computador de destino."},
																	{"ProductNotMigrated", "IRU10864: Uma versão anterior do {0} está instalada nesta máquina. "+
																	 "Nenhuma migração foi solicitada, a instalação foi encerrada."},
																	{"Migrate Product", "Uma versão anterior do {0} está instalada nesta máquina. "+
																	 "Clique em Avançar para fazer upgrade para a versão nova ou em Cancelar para encerrar "+
																	 "a instalação. "},
																	{"Migrate Product Silent", "IRU10865: Será feito upgrade do {0} para a versão {1}."},
																	{"InvalidProductDestination", "IRU10866: O {0} já está instalado em um diretório "+
																	 "diferente do especificado no arquivo de resposta. Não é possível instalar em "+
																	 "vários locais. A instalação foi interrompida."},
																	{"ConsoleAgentTitle","Console Agent para IBM Express Runtime"},
																	{"DependentProgramsStillRegistered", "IRU10867: O Console Agent não pode ser "+
																	 "desinstalado. Os produtos a seguir estão registrados para utilizar o Console Agent "+
																	 "e devem ser desinstalados primeiro: {0}"},
																	{"RWD_Install_Error", "IRU10868: A instalação do Rational Web Developer 6.0 "+
																	 "falhou. Consulte o arquivo de log localizado em {0} para obter detalhes adicionais. "+
																	 "Execute o programa de instalação mais uma vez para tentar novamente ou para "+
																	 "conectar-se a outro produto baseado em Eclipse. "},
																	{"LaterVersionAlreadyInstalled", "IRU10869: Uma versão atual ou mais recente "+
																	 "de {0} está instalada. Clique em Cancelar para encerrar a instalação. "},
																	{"OlderVersionInstalled", "IRU10902: Uma versão anterior do Integrated Solutions Console está instalada."},
																	{"NewerVersionInstalled", "IRU10870: Uma versão mais recente do Integrated Solutions Console está instalada."},
																	{"InternalError", "IRU10871: Ocorreu um erro interno. Entre em contato com o serviço do produto. "},
																	{"CantfindApplicationServer", "IRU10872: : Não é possível localizar o servidor de aplicativos utilizando o caminho {0}."},
																	{"ISC_CannotStart", "IRU10873: Não é possível iniciar o Integrated Solutions Console.  Consulte os arquivos de log em {0}."},
																	{"IR_ConsoleLogLocation", "IRU10874: Os arquivos de log adicionais para o Integrated "+
																	 "Solutions Console podem ser localizados no diretório temporário do sistema e "+
																	 "no {0}"},

																	{"ISCInstallSuccessful", "IRU10875: O Integrated Solutions Console foi instalado "+
																	 "com êxito. Ele pode ser localizado em \n {0}"},
																	{"ISCInstallFailed", "IRU10923: A instalação do IBM Express Runtime Console "+
																	 "falhou. Consulte o arquivo de log {0} para obter detalhes."},
																	{"CurrentVersionInstalled", "IRU10879: A versão atual do Integrated Solutions "+
																	 "Console já está instalada."},
																	{"ISCNotInstalled", "IRU10880: O Integrated Solutions Console não está instalado "+
																	 "neste computador."},
																	
																	{"SecurityIsNotEnabled","IRU10881: A segurança não está ativada na instalação do "+
																	 "WebSphere Application Server especificado."},
																	{"SecuritySetUsingOS","IRU10882: A segurança que utiliza o sistema operacional "+
																	 "local está ativada na instalação do WebSphere Application Server especificado."},
																	{"SecuritySetUsingDB","IRU10883: A segurança que utiliza um registro do usuário do "+
																	 "banco de dados está ativada na instalação do WebSphere Application Server especificado."},
																	{"SecuritySetUsingLDAP","IRU10884: A segurança que utiliza o LDAP está ativada na "+
																	 "instalação do WebSphere Application Server especificado."},
																	{"ConsoleTitle","Console para IBM Express Runtime"},
																	{"ModuleSelection","IRU10885: É necessário fazer uma seleção antes de continuar o "+
																	 "processo de instalação."},
																	{"Console Installer","Instalador do Console para IBM Express Runtime, Versão {0}"},
																	{"Console Uninstaller","Desinstalador do Console para IBM Express Runtime, Versão {0}"},
																	{"Console Title","Console para IBM Express Runtime, Versão {0}"},
																	{"ConsoleTitleWithoutVersion","Console para IBM Express Runtime"},
																	{"PortInUse","IRU10886: O número da porta {0} já está sendo utilizado."},
																	{"ErrorDeployingModule","IRU10887: Erro ao implementar o módulo {0}."},
																	{"ErrorDeployingDBModule","IRU10909: Erro ao implementar o módulo do banco de dados."},
																	{"ModuleAlreadyDeployed","IRU10948: O módulo {0} já foi implementado."},
																	{"DatabaseModuleAlreadyDeployed","IRU10934: O módulo do banco de dados já foi implementado."},
																	{"MozillaNotFound","IRU10900: Uma versão do navegador da Web Mozilla não foi localizada no computador local; "+
																	 "não é possível administrar o console a partir do computador local."},
																	{"RestartISC","IRU10901: É necessário reiniciar o Integrated Solutions Console antes "+
																	 "que as alterações entrem em vigor. "},
																	{"ConsoleHostnameInvalid","IRU10904: O nome do host {0} especificado no arquivo de "+
																	 "resposta não corresponde ao nome completo do host deste computador. O programa "+
																	 "de instalação terminará. "},
																	{"ConsolePluginUninstallFailed","IRU10950: Falha na desinstalação do plug-in {0}.  "+
																	 "Execute {1} para desinstalar o plug-in."},
																	{"DB2MgmtExt Title","Management Extension, Versão {0} para IBM DB2 Universal Database Express"},
																	{"DB2MgmtExt Installer","Instalador do Management Extension, Versão {0}"},
																	{"DB2MgmtExt Uninstaller","Desinstalador do Management Extension, Versão {0}"},
																	{"DB2MgmtExtWithoutTitle","Management Extension para IBM DB2"},
																	{"DB2NotInstalled","IRU10888: O pré-requisito, IBM DB2, Versão 8.2 não está instalado. "+
																	 "Instale este pré-requisito e, em seguida, chame este programa de instalação novamente."},
																	{"DB2PathNotFound","IRU10889: O caminho de instalação do IBM DB2, Versão 8.2 não "+
																	 "pôde ser determinado. Certifique-se de que o IBM DB2, Versão 8.2 esteja corretamente "+
																	 "instalado e chame esse programa de instalação novamente. "},
																	{"IRIIANotInstalled","IRU10890: O IBM Express Runtime ou o IBM Installation Agent deve estar instalado nessa máquina "+
																	 "para instalar esse produto. Instale um destes aplicativos e, em seguida, chame este programa de instalação "+
																	 "novamente."},
																	{"DB2MEPortsMayHaveChanged", "IRU10932: O Management Extension para DB2 já existe no "+
																	 "computador de destino. Se você alterar as portas que o Management Extension para "+
																	 "DB2 utilizou anteriormente, será necessário atualizar os números de portas no "+
																	 "console do Express Runtime para a nova instalação."},
																	{"DetailedPortInUse","IRU10892: A porta {1}: {0}, está sendo utilizada."},
																	{"GenericPortInUse","IRU10893: As portas requeridas por este programa de instalação estão sendo utilizadas. "+
																	 "Consulte o arquivo de log para obter detalhes adicionais. "},
																	{"GenericMissingField","IRU10894: Os Valores Requeridos por este programa de instalação não foram especificados. "+
																	 "Consulte o arquivo de log para obter detalhes adicionais. "},
																	{"MissingUserName","IRU10895: Não foi especificado um valor válido de ID de usuário para {0}. "+
																	 "Especifique um valor válido para este campo e, em seguida, chame este programa de instalação novamente."},
																	{"MissingPassword","IRU10896: Não foi especificado um valor válido de senha para {0}. "+
																	 "Especifique um valor válido para este campo e, em seguida, chame este programa de instalação novamente."},
																	{"DB2PathChanged", "IRU10898: O local de instalação do DB2 utilizado para configurar o "+
																	 "DB2 Management Extension foi alterado. Clique em Avançar para reconfigurar o "+
																	 "Management Extension para IBM DB2 para o novo local de instalação do DB2. "+
																	 "Clique em Cancelar para sair da instalação e executar uma desinstalação completa "+
																	 "e reinstalação."},
																	{"EwasNotStarted", "IRU10921: Falha ao iniciar o WebSphere Application Server "+
																	 "incorporado. Consulte a documentação do produto para saber as possíveis causas "+
																	 "e a resolução."},
																	{"ConsoleAgentNotStarted", "IRU10922: O agente de console falhou ao iniciar. "+
																	 "Consulte a documentação do produto para saber as possíveis causas e a resolução."},
																	
																	{"ConsoleAgentConfigurationIgnored", "IRU10933: O agente do console existe no computador "+
																	 "de destino e a reinstalação não é necessária. Os dados de configuração do agente de "+
																	 "console especificados no arquivo de resposta serão ignorados. "},
																	{"InstallSuccessfull", "IRU10910: A instalação foi bem-sucedida."},
																	{"InstallFailed", "IRU10911: A instalação falhou. Consulte {0} para obter detalhes."},
																	{"EWAS_WIN_API_NO_ADMIN_AUTHORITY", "IRU10912: Apenas um usuário pertencente ao grupo "+
																	 "de administradores locais ou a um administrador de domínio pode ativar a segurança SSL "+
																	 "para esse produto. Especifique um usuário que atende a esse requisito."},
																	{"UserPasswordMismatch", "IRU10913: O ID de usuário e a senha especificados para {0} "+
																	 "não correspondem. Especifique um ID de usuário e senha válidos."},
																	{"GenericInvalidData", "IRU10914: Foram especificados dados inválidos do usuário. "+
																	 "Consulte o arquivo de log para obter detalhes adicionais."},
																	{"DB2PathMismatch", "IRU10915: O local de instalação do DB2 para a instalação inicial "+
																	 "era {0}, mas agora é {1}. A extensão de gerenciamento para IBM DB2 será "+
																	 "reconfigurada para o novo local de instalação do IBM DB2. "},
																	{"AgentNotRemoved", "IRU10916: O agente de console ainda é requerido por outros "+
																	 "produtos; ele não será desinstalado."},
																	{"MissingDestination", "IRU10917: Um diretório de destino válido não foi especificado. "+
																	 "Especifique um diretório de destino válido e, em seguida, chame este programa de "+
																	 "instalação novamente."},
																	{"DifferentDestinationUsed", "IRU10918: O diretório de destino especificado não foi "+
																	 "utilizado, porque foi localizada uma extensão de gerenciamento existente localizada "+
																	 "em {0}. Esse destino será utilizado em substituição."},
																	{"IHSMgmtExt Title","Management Extension, Versão {0} para IBM HTTP Server"},
																	{"IHSMgmtExt Installer","Instalador do Management Extension, Versão {0}"},
																	{"IHSMgmtExt Uninstaller","Desinstalador do Management Extension, Versão {0}"},
																	{"IHSMgmtExtWithoutTitle","Management Extension para IHS"},
																	{"CustomIHSPresummaryMessage", "Você selecionou a desinstalação do Management Extension "+
																	 "para a instância {0} de IHS"},
																	{"CustomIHSSummaryMessage", "O Management Extension para a instância {0} do IHS "+
																	 "foi desinstalada.  Clique em Concluir para sair do assistente."},
																	{"CertificateCreationFailed", "IRU10905: Falha na criação do certificado."},
																	{"JaasLogonServiceInstallationFailed", "IRU10906: Falha na instalação do serviço "+
																	 "JaasLogon."},
																	{"InstallRWD", "Instalar o IBM Rational Web Developer"},
																	{"InstallRWDLabel", "Instale e utilize o produto IBM Rational Web Developer 6.0 "+
																	 "incluído com a instalação do IBM Express Runtime. "},
																	{"PluginToEclipse", "Utilize um produto baseado em Eclipse instalado nesse local: "},
																	{"UndetectedEclipse", "Utilize um produto baseado em Eclipse instalado nesse local: "},
																	{"BrowserButton", "Procurar"},
																	{"SelectEclipseProduct", "Um produto baseado em Eclipse 3.0 instalado e válido é "+
																	 "necessário para o ambiente de desenvolvimento. "},
																	{"SelectEclipseProductRationalInstalled", "O IBM Rational Web Developer está instalado no "+
																	 "seu computador e atende os requisitos para o ambiente de desenvolvimento. Você pode "+
																	 "tanto utilizar a versão instalada do IBM Rational Web Developer quanto especificar outro "+
																	 "produto instalado baseado no Eclipse 3.0."},
																	{"MissingLicense", "IRU10924: Um arquivo de licença válido não foi localizado. Localize "+
																	 "um arquivo de licença válido e inicie a instalação novamente."},
																	{"WASMgmtExt Title","Management Extension, Versão {0} para IBM WebSphere Application Server Express"},
																	{"WASMgmtExtWithoutTitle","Management Extension para IBM WebSphere Application Server - Express"},
																	{"MgmtExt Installer","Instalador do Management Extension, Versão {0}"},
																	{"MgmtExt Uninstaller","Desinstalador do Management Extension, Versão {0}"},
																	{"ProdNotInstalled", "IRU10925:  O pré-requisito, {0}, Versão {1}, não está instalado "+
																	 "no local especificado; instale este pré-requisito e chame este programa de instalação novamente."},
																	{"GENERIC_WIN_API_NO_ADMIN_AUTHORITY", "IRU10926:  Apenas um usuário pertencente ao grupo "+
																	 "de administradores locais ou um administrador de domínio poderá instalar ou desinstalar esse produto. "},
																	{"GENERIC_NO_ROOT_AUTHORITY", "IRU10927:  Autoridade insuficiente para instalar ou "+
																	 "desinstalar esse produto. A instalação requer autoridade para a raiz."},
																	{"SERVER_STOPED_SUCCESS", "IRU10928:  O servidor foi interrompido com êxito para o "+
																	 "perfil {0}."},
																	{"SERVER_STOPED_FAILED", "IRU10929:  Ocorreu um problema ao interromper o servidor; "+
																	 "verifique o log stopServer do perfil atual. {0}"},
																	{"SERVER_STARTED_SUCCESS", "IRU10930:  O servidor foi iniciado com êxito para o perfil {0}."},
																	{"SERVER_STARTED_FAILED", "IRU10931:  Ocorreu um problema ao iniciar o servidor; verifique "+
																	 "o log startServer do perfil atual. {0}"},
																	{"WAS_RESTART_MESSAGE", "O WebSphere Application Server Express precisa ser inicializado para que "+
																	 "as alterações entrem em vigor. Digite seu ID de usuário e a senha. "},
																	{"FixpackShouldBeReinstalled", "IRU10942: O Fix Pack {0} já está instalado. Reinstale o fix pack "+
																	 "para assegurar que todos os recursos sejam atualizado."},
																	{"KeyInvalidCharacter", "IRU10943: A senha contém pelo menos um caractere inválido."},
																	{"UserIdPasswordTitle","Insira o ID do usuário e a senha para {0}."},
																	{"Embedded_WAS","WebSphere Application Server incorporado"},
																	{"WASExpress","IBM WebSphere Application Server Express"},
																	{"ConsoleAgent","Console Agent"},

																	{"USER_WIN_API_NO_ADMIN_AUTHORITY", "IRU10945:  O usuário {0} especificado não pertence ao grupo de administradores ou a um administrador de domínio."},
																	{"SystemUserDoesNotExist", "IRU10946: O usuário {0} especificado não existe no computador."},
																	{"WaitWhileDeveloperConfigured","Configurando o Express Runtime Developer"},
																	{"StepXofY","{0} - Etapa {1} de {2}"},
																	{"InvalidHostname","IRU10947: {0} não é um nome completo do host.  Consulte a documentação do produto para saber como configurar sua máquina com um nome completo do host."},
																	{"FilesInstalledInSubfolder","Os arquivos estão instalados no subdiretório {0}."},
																	{"ConditionFailed","IRU10951: A seguinte condição falhou: "},
																	{"SeeLogFileForDetails","Consulte o arquivo de log localizado em {0} para obter detalhes adicionais. "},
																	{"UseTheInstalled","Utilizar o {0} instalado."},
																	{"ReturnCode","IRU10952: Código de retorno: {0}"},
																	{"ProcessOutput","IRU10953: Saída do processo: {0}"},
																	{"ModuleSelectionUninstall","IRU10954: É necessário fazer uma seleção antes de continuar o processo de desinstalação."},
																	{"MB","MB"},
																	{"GB","GB"},
																	{"DetectedComponents","Fix packs estão disponíveis para os seguintes componentes. Selecione os componentes para atualizar:"},
																	{"RollbackComponents","Os seguintes componentes passaram por upgrade. Selecione os componentes para fazer rollback para a versão instalada anteriormente."},
																	{"WASInstanceLabel","Local:"},
																	{"WASSecurityCheckboxLabel","WebSphere Application Server - Express é seguro."},
																	{"UserIdPasswordRequired","Selecione o local do WebSphere Application Server - Express para fazer upgrade. Se você tiver configurado o WebSphere Application Server - Express como seguro, forneça o ID do usuário e a senha:"},
																  {"UserIdPasswordRequiredRollback","Para fazer rollback do WebSphere Application Server - Express Management Extension, selecione o local onde o WebSphere Application Server - Express será instalado. Se você tiver configurado o WebSphere Application Server - Express como seguro, forneça o ID do usuário e a senha:"},
																
																	{"WASMgmtExtFixpackTitle","Management Extension Fix Pack para IBM WebSphere Application Server - Express"},
																	{"DB2MgmtExtFixpackTitle","Management Extension Fix Pack para IBM DB2 Express"},
																	{"ConsoleAgentFixpackTitle","Console Agent Fix Pack para IBM Express Runtime"},
																	{"IIAFixpackTitle","Fixpack para IBM Installation Agent, versão {0}"},
																	{"IIARollbackTitle","Rollback para IBM Installation Agent, Fixpack versão {0}"},
																	{"NoWASMgmtExtInstalledForThisInstance","IRU10955: Não há Management Extension instalado para essa instância do WebSphere Application Server - Express."},
																	{"DB2MgmtExtNotInstalled","IRU10956: O DB2 Management Extension não está instalado neste computador."},
																	{"ConsoleAgentNotInstalled","IRU10957: O Console Agent não está instalado neste computador."},
																
																	{"ConsoleSmartFixpackWelcome","<STRONG><FONT size=\"+1\">Bem-vindo ao InstallShield Wizard</FONT></STRONG><p>"+
																		"O InstallShield Wizard instala upgrades nos componentes do IBM Express Runtime. <br>"+
																	 "Para continuar, clique em Avançar.<blockquote>{0}<br>{1}<br>{2}</blockquote>"},
																	{"ConsoleSmartRollbackWelcome","<STRONG><FONT size=\"+1\">Bem-vindo ao Assistente InstallShield </FONT></STRONG><p>"+
																		"O Assistente InstallShield faz rollback dos componentes do IBM Express Runtime. <br>"+
																	 "Para continuar, clique em Avançar.<blockquote>{0}<br>{1}<br>{2}</blockquote>"},
																	{"ConsoleSmartCommonEntry","Arquivos comuns do Management Extension"},
																	{"ConsoleSmartFixpackPreviewEntry","{0} upgrade:<blockquote>De: {1}, Para: {2}</blockquote><br>"},
																	{"ConsoleSmartRollbackPreviewEntry","{0} rollback:<blockquote>De: {1}, Para: {2}</blockquote><br>"},
																	{"ConsoleSmartFixpackPreviewPostText","Clique em Avançar para iniciar o upgrade."},
																	{"ConsoleSmartRollbackPreviewPostText","Clique em Avançar para iniciar o rollback."},
																	{"NoUpgradesNeeded","IRU18007: Os upgrades não estão disponíveis para quaisquer componentes do Express Runtime detectados."},
																	{"MustSelectComponent","Você deve selecionar um componente para continuar."},
																	{"MustSelectComponentSilentFP","IRU10958: A instalação foi encerrada porque nenhum componente foi selecionado ou os fix packs selecionados já estão instalados."},
																	{"MustSelectComponentSilentRB","IRU10959: O rollback foi encerrado porque nenhum componente foi selecionado ou os componentes selecionados não precisam de rollback."},
																	{"MustSpecifyUserIdAndPasswordSilentInstall","IRU10960: A instalação foi encerrada porque o ID do usuário ou a senha de {0} não foi especificado."},
																	{"MustSpecifyUserIdAndPasswordSilentRollback","IRU10961: O rollback foi encerrado porque o ID do usuário ou a senha de {0} não foi especificado."},
																	{"WASDoesNotNeedToBeUpdated","IRU10962: Não é necessário o upgrade do Management Extension para WebSphere Application Server - Express.  A instalação foi interrompida. "},
																	{"WASDoesNotNeedToBeRolledBack","IRU10963: Oe Management Extension para a instalação do WebSphere Application Server - Express não precisa de rollback.  O rollback foi interrompido."},
																	{"WASLocationInvalid","IRU10964: O local especificado do WebSphere Application Server - Express é inválido ou o Management Extension não está instalado."},
																	{"ConsoleSmartFixpackPostSummaryEntry","IRU10965: Falha na instalação do fix pack de {0}. Para obter informações sobre {0} consulte {1}. <br><br>"},
																	{"ConsoleSmartRollbackPostSummaryEntry","IRU10966: Falha no rollback de {0}. Para obter informações sobre {0} consulte {1}. <br><br>"},
																	{"NoRollbacksNeeded","IRU10967: Os rollbacks não estão disponíveis para nenhum dos componentes detectados do Express Runtime."},
																	{"FixPackOverallInfo","IRU10968: Para obter informações sobre a instalação geral do fix pack, consulte {0}."},
																	{"RollBackOverallInfo","IRU10969: Para obter informações sobre o rollback geral, consulte {0}."},
																	{"LabelUserID","ID do Usuário:"},
																	{"LabelPassword","Senha:"},
																	{"ConsoleSmartFixpackTitle","Componentes do IBM Express Runtime System Management, Versão {0} Fix Pack {1} do Instalador"},
																	{"ConsoleSmartRollbackTitle","IBM Express Runtime System Management Components Rollback Installer, Versão {0} para Fix Pack {1}"},
																	{"ERComponentsTitle","IBM Express Runtime, Versão {0} dos Componentes de Gerenciamento de Sistema"},
																	{"InstallUpgradesFor","Instalando upgrades para {0}"},
																	{"RollBackUpgradesFor","Fazendo o rollback de upgrades para {0}"},
																	{"ConsoleRunningCheckFixPack","IRU10970: O Console para o Express Runtime deve estar em execução antes de ser aplicado um Fixpack. Consulte o arquivo LEIA-ME para obter mais informações."},
																	{"ConsoleRunningCheckRollback","IRU10971: O Console para o Express Runtime deve estar em execução antes de ser aplicado um Rollback. Consulte o arquivo LEIA-ME para obter mais informações."},
																	{"ConsoleWrongUserIDPassword","IRU10972: O ID do usuário, a senha do administrador do Console para Express Runtime ou ambos não estão corretos. Insira um ID de usuário e senha válidos."},
																	{"ErrorReplacingModule","IRU10973: Ocorreu um erro ao executar a substituição do módulo {0}. Consulte o arquivo LEIA-ME para obter mais informações."},
																	{"ErrorReplacingDBModule","IRU10935: Ocorreu um erro ao executar o módulo do banco de dados. Consulte o arquivo LEIA-ME para obter mais informações."},
																
																	{"ErrorRemovingModule","IRU10974: Ocorreu um erro ao remover o módulo {0}. Consulte o arquivo LEIA-ME para obter mais informações."},
																	{"ErrorRemovingDBModule","IRU10936: Ocorreu um erro ao remover o módulo do banco de dados. Consulte o arquivo LEIA-ME para obter mais informações."},
																
																	{"RuntimeInstalled","IRU10975: IBM Express Runtime, Versão {0} já instalado neste computador e deve ser desinstalado antes do início da instalação.  Clique em Cancelar para sair da instalação. "},
																	{"UpgradeVersion","IRU10976: {0} Versão {1} instalado neste computador.  "+
																	 "Clique em Avançar para fazer upgrade para a versão mais recente "+
																	 "ou em Cancelar para encerrar a instalação."},
																    
																    //SilentInstall errors
																	{"Upgrade silent fail","IRU18000: {0} não será atualizado para uma nova versão."},
																	{"Upgrade silent","IRU18001: {0} será atualizado para uma nova versão."},
                                                                    
																	{"InvalidLocaleSpecified","IRU10977: O código do idioma {0} não é válido ou não é suportado. "+
																	 "Estabelecendo padrão para o código do idioma do computador."},
																	{"ComputerLocaleNotSupported","IRU10978: O código do idioma {0} do computador não é suportado. "+
																	 "Estabelecendo Padrão para Inglês."},
																	{"IBM Installation Agent","IBM Installation Agent"},
																	{"isAgentInstalled_agent","IRU08018: O IBM Installation Agent já está "+
																	 "instalado no computador de destino. Clique em Cancelar para sair."},
																	{"agent installed silent","IRU08118: O IBM Installation Agent já está "+
																	 "instalado no computador de destino; a instalação foi terminada. "},
																	{"InvalidAgentDestination","IRU08140: O Installation Agent já está instalado "+
																	 "em um outro diretório diferente do especificado no arquivo de resposta.  "+
																	 "Não é possível instalar o agente instalador em localizações múltiplas.  A instalação foi interrompida."},
																	{"NO_ADMIN_AUTHORITY_UNINSTALL","IRU08088: O ID do usuário atual não possui "+
																	 "autoridade de administrador. Apenas os usuários com autoridade de administrador "+
																	 "podem desinstalar o IBM Installation Agent."},
																	{"SystemRequirement","IRU08103: Os requisitos do sistema não foram atendidos. "+
																	 "Para obter informações adicionais sobre requisitos do sistema, consulte a "+
																	 "documentação do produto. "},
																	{"Migrate agent", "Uma versão anterior do IBM Installation Agent está instalada "+
																	 "nesta máquina. Clique em Avançar para fazer upgrade para a versão nova ou em Cancelar "+
																	 "para encerrar a instalação. "},
																	{"Creatingkeys", "Definindo senhas..."},
																	{"KeyCreated", "IRU08029: As senhas foram definidas."},
																	{"KeyNotCreated", "IRU08030: As senhas não foram definidas."},
																	{"Key Manager","Gerenciamento de Senha"},
																	{"License Agreement","Acordo de Licença"},
																	{"IIA Log","Log"},
																	{"IIA First Steps","Primeiras Etapas"},
																	{"Overview","Documentação do Produto"},
																	{"About","Sobre"},
																	{"IIA Uninstall","Desinstalação"},
																	{"IIAService","IBM Installation Agent Service"},
																	{"BlankField","IRU08043: O campo de ID do usuário não deve ser deixado em branco."},
																	{"MoreThan20Characters","IRU08048: O ID do usuário não deve ter mais de 20 caracteres."},
																	{"InvalidUserNameCharacters","IRU08049: O caractere {0} não é permitido no ID do usuário."},
																	{"NotAdminUser","IRU08047: O ID do usuário digitado não possui autoridade de administrador."},
																	{"PassMessage1","IRU08044: Os dois campos de senha são obrigatórios. "},
																	{"PassMessage2","IRU08045: As senhas não correspondem."},
																	{"NoSpaceAllowed","IRU08083: A senha não pode conter qualquer espaço. "},
																	{"UserNamePaswordMissMatch","IRU08042: A senha digitada não é válida. "},
																	{"WinServiceInputHeader","A instalação do IBM Installation Agent Service requer um ID de usuário e senha para o serviço. Informe um nome de usuário que tenha autoridade de administrador e a senha para esse usuário."},
																	{"LabelUserName","Nome do usuário:"},
																	{"LabelPass1","Informe a Senha:"},
																	{"LabelPass2","Confirme a senha:"},
																	{"Help","Para obter informações adicionais sobre a segurança e a autenticação da "+
																	 "instalação, consulte centro de informações do IBM Installation Agent."},
																	{"IIA v3.0","IBM Installation Agent V3.0"},
																	{"AtLeastOneCheckBox","IRU08040: Você precisa selecionar pelo menos um nível de execução."},
																	{"LabelRunLevel","Nível de Execução"},
																	{"UnixServiceInputHeader","O IBM Installation Agent Service pode ser definido para utilizar "+
																	 "um ou mais dos seguintes níveis de execução em seu computador.  Selecione sua opção de níveis "+
																	 "de execução."},
																    //key strings
																	{"Message1","IRU08012: As duas senhas são necessárias."},
																	{"Message2","IRU08013: As senhas não correspondem."},
																	{"Header","Você deve fornecer uma senha para proteger e autenticar todas as "+
																	 "solicitações do assistente de implementação para o IBM Installation Agent "+
																	 "neste computador. Esta senha deve corresponder à especificada no computador "+
																	 "quando o assistente de implementação for instalado. Você pode digitar a "+
																	 "senha mais tarde utilizando o atalho do Password Management da pasta do "+
																	 "programa do IBM Installation Agent."},
																	{"ByPass","Ignore a senha de definição "},
																	{"Label1","Digite a senha:"},
																	{"Label2","Verificar senha:"},
																	//end key strings

																	{"AbortedInstallation", "IRU08112: A instalação foi interrompida."},
																	{"TempDirNotCreated", "IRU08139: Não é possível criar o diretório temp {0}."},
																	{"ErrorReadingLicenseFile", "IRU08137: Ocorreu um erro ao ler o arquivo de licença.  "+
																	 "A codificação de {0} pode não corresponder à codificação especificada no arquivo de resposta.  A exceção está impressa abaixo."},
																	{"OneClickLicenseCounter","Licença {0} de {1}"},

																	{"RegistryUpdated", "IRU08035: O registro do Windows foi atualizado."},
																	{"SERVICE_SUCCESS", "IRU08050: A instalação do {0} foi bem-sucedida. "},
																	{"SERVICE_FAILURE", "IRU08053: Falha na instalação do {0}."},
																	{"WIN_API_SCM_CONNECT_FAILED", "IRU08052: Não é possível conectar-se ao gerenciador de controle de serviços para a instalação do {0}."},
																	{"WIN_API_SERVICE_EXISTS", "IRU08054: O {0} já existe. "},
																	{"WIN_API_CHANGE_SERVICE_FAILED", "IRU08055: Falha na atualização de {0}."},
																	{"UNRECOGNIZED_PLATFORM", "IRU08056: Esse sistema operacional não é suportado. "},
																	{"INVALID_HOME_DIRECTORY", "IRU08057: Você especificou um diretório inválido para a instalação do {0}."},
																	{"START_SERVICE_FAILED", "IRU08058: Não é possível iniciar o {0}."},
																	{"WIN98_SERVICE_REGISTER_FAILED", "IRU08059: Falha ao incluir a entrada do registro no serviço do Windows 98."},
																	{"INF_FILE_WRITE_FAILED", "IRU08060: Não foi possível gravar o arquivo de informações de configuração do serviço."},
																	{"NULL_WINDOWS_USERID", "IRU08062: A instalação de {0} requer um ID de usuário."},
																	{"NULL_RUNLEVEL", "IRU08063: A instalação do {0} requer um nível de execução."},
																	{"ADMIN_USER_CREATION_FAILED", "IRU08065: Falha ao criar o usuário para o {0}."},
																	{"GENERIC_SERVICE_INSTALL_ERROR", "IRU08066: Ocorreram erros durante a instalação do {0}."},
																	{"INVALID_RUN_LEVEL_SET", "IRU08068: Conjunto de níveis de execução inválido para a instalação do {0}."},
																	{"RC_FILE_NOT_FOUND", "IRU08069: O arquivo rc não foi encontrado para a instalação do {0}."},
																	{"CANNOT_INSTALL_SCRIPT", "IRU08070: Não é possível instalar o script para a instalação do {0}."},
																	{"GET_CURRENT_RUNLEVEL_FAILED", "IRU08071: Falha ao obter o nível de execução atual para a instalação do {0}."},
																	{"NO_SERVICE_START_FOR_LEVEL", "IRU08072: Não é possível iniciar o {0} para este nível de execução. "},
																	{"LINK_CREATION_FAILED", "IRU08073: Falha ao criar um link."},
																	{"SERVICES_KEY_REMOVAL_FAILED", "IRU08074: Falha ao remover a senha {0}."},
																	{"STOP_SERVICE_FAILED", "IRU08075: Falha ao parar o {0}."},
																	{"SYMLINK_REMOVAL_ERROR", "IRU08077: Falha ao remover um link simbólico para o {0}."},
																	{"SCRIPT_REMOVAL_ERROR", "IRU08078: Falha ao remover o arquivo de script para o {0}."},
																	{"InstallService", "IRU08046: Instalando o {0} ..."},
																	{"UNINSTALL_SERVICE_SUCCESS", "IRU08079: A desinstalação doe {0} foi bem-sucedida."},
																	{"UninstallService", "IRU08067: Desinstalando o {0} ..."},
																	{"SolutionDeveloperInstalled","IRU08133: O Express Runtime Developer já está instalado nesta máquina."},
																	{"LicenseFilesNotFound", "IRU08136: O Solution Launcher não conseguiu localizar o seguinte arquivo de licença - {0}.  "+
																	 "Entre em contato com o seu provedor de solução."},
																	{"missingSolutionsFile", "IRU08123: O arquivo da solução não pôde ser localizado; "+
																	 "entre em contato com o fornecedor de soluções. "},
																	{"loadDeployer", "Preparando o assistente de implementação..."},
																	{"ValidDirectoryForSolutionFileNotSpecified", "Clique em Procurar para selecionar um "+
																	 "local para instalar os arquivos temporários, os arquivos de solução e os arquivos de log, em seguida, clique em Avançar."},
																	{"UserSelection", "Seleção do usuário: {0}"},
																	{"CAValidPortFound","IRU18002: A porta da versão instalada anteriormente do Console Agent "+
																	 "será preservada. A porta foi definida para {0}"},
																	{"SOAPPortFound","IRU18003: A porta SOAP de uma versão instalada de {0} "+
																	 "será preservada. A porta foi definida para {1}"},
																	{"InvalidSolutionLauncherTemp", "IRU18005: O caminho {0} não possui espaço "+
																	 "suficiente para arquivos de instalação temporários.  Consulte a documentação "+
																	 "do produto para obter instruções sobre a execução da instalação com um local "+
																	 "temporário alternativo. "},
																	{"InvalidSolutionLauncherPreferredTemp", "IRU18006: Ocorreu o seguinte erro ao tentar "+
																	 "validar a localização especificada para a instalação {0}:  {1}"},
																	{"ChooseSolutionLauncherOrStandardInstallPanelLabel", "Escolha uma das seguintes opções de instalação:"},
																	{"RuntimeInstallationOption", "Instalar o Express Runtime"},
																	{"OEMSelectionLabel", "Esta opção instala o Express Runtime Developer, o assistente "+
																	 "de implementação, e os componentes de middleware IBM."},
																	{"OEMSelectionWOutDeveloperLabel", "Esta opção instala o assistente de implementação "+
																	 "e os componentes de middleware IBM."},
																	{"IBMMiddlewareInstallationOption", "Instalar apenas os componentes do IBM middleware"},
																	{"MiddlewareSelectionLabel", "Esta opção instala o DB2 UDB - Express 8.2, o Informix "+
																	 "Dynamic Server 10.0, o WebSphere Application Server - Express 6.0.2, o IBM HTTP Server "+
																	 "6.0.2 e o Express Runtime console 2.1.1."},
																	{"IBMDevToolsOption", "Instale o toolkit de desenvolvimento de aplicativo do Express Runtime"},
																	{"ADTSelectionLabel", "Esta opção instala o IBM Rational Web Developer 6.0, "+
																	 "o DB2 UDB - Express 8.2 e o WebSphere Application Server - Express 6.0.2 com amostras "+
																	 "de desenvolvimento. "},
																	{"IBMMiddlewareInstallationPreinstallSummaryText", "O assistente de implementação "+
																	 "está pronto para instalação. Quando o assistente de implementação estiver instalado, "+
																	 "você poderá utilizá-lo para instalar os seguintes middleware em um ou mais computadores "+
																	 "de destino: <ul><li>DB2 UDB - Express 8.2</li> <li>Informix Dynamic Server 10.0</li> "+
																	 "<li>WebSphere Application Server - Express 6.0.2</li> <li>IBM HTTP Server 6.0.2</li>"+
																	 " <li>Express Runtime console 2.1.1</li></ul> <BR><BR>Clique em Avançar para instalar "+
																	 "o assistente de implementação."},
																	{"PPAInstallProgress1", "arquivos necessários para os componentes de middleware IBM"},
																	{"PPAInstallProgress2", "Instalando o assistente de implementação "},
																	{"PPAInstallFinished", "A instalação do assistente de implementação foi concluída. "+
																	 "Agora é possível implementar: <ul><li>DB2 UDB - Express 8.2</li> <li>Informix Dynamic Server "+
																	 "10.0</li> <li>WebSphere Application Server - Express 6.0.2</li> <li>IBM HTTP Server 6.0.2"+
																	 "</li> <li>Express Runtime console 2.1.1</li></ul> <br><br>Clique em Finalizar para iniciar "+
																	 "o assistente de implementação."},
																	{"ADTInstallationPreinstallSummaryText", "O assistente de implementação está pronto "+
																	 "para instalação. Depois que a instalação do assistente de implementação for concluída, "+
																	 "você poderá implementar o toolkit de desenvolvimento de aplicativo do Express Runtime.<BR>"+
																	"<BR>Clique em Avançar para iniciar a instalação do assistente de implementação. "},
																	{"ADTInstallProgress1", "arquivos necessários para o toolkit de desenvolvimento "+
																	 "de aplicativo do Express Runtime"},
																	{"ADTInstallProgress2", "Instalando o assistente de implementação para implementar o "+
																	 "toolkit de desenvolvimento de aplicativo do Express Runtime"},
																	{"ADTInstallFinished", "A instalação do assistente de implementação foi concluída. "+
																	 "Agora você pode implementar o toolkit de desenvolvimento de aplicativo do Express Runtime."+
																	 "<br><br>O assistente de implementação o orienta na configuração e na implementação do toolikt "+
																	 "de desenvolvimento de aplicativo do Express Runtime. "+
																	"<br><br>Clique em Concluir para ativar o assistente de implementação."},
																	{"ADTTitle", "Solution Launcher para o Toolkit de Desenvolvimento de Aplicativo"},
																	{"RWDExtractStatusText", "Extraindo arquivos para o Rational Web Developer 6.0..."},
																	{"OneAndOnlyOne", "Você selecionou mais de um tipo de instalação. Modifique o arquivo "+
																	 "de resposta para selecionar apenas um."},
																	{"AtLeastOneInstallSelection", "Você deve selecionar uma opção de instalação."},
																	{"IDSMgmtExt Title","Management Extension, Versão {0} para Informix Dynamic Server"},
																	{"IDSMgmtExtWithoutTitle","Management Extension para IDS"},
																	{"MgmtExtUninstall", "Selecione a instância de {0} para a qual você deseja desinstalar o management extension."},
																	{"SpecifyDirTitle", "Erro: {0} Local"},
																	{"SpecifyDir", "IRU10920: Você deve escolher um local {0}" },
																	{"CustomIDSPresummaryMessage", "Você selecionou a desinstalação do Management Extension "+
																	 "para a instância {0} de IDS"},
																	{"CustomIDSSummaryMessage", "O Management Extension para a instância {0} de IDS "+
																	 "foi desinstalado.  Clique em Concluir para sair do assistente."},
																	{"MissingInstallResources", "O programa de instalação não localizou os recursos "+
																	 "necessários para os itens desativados. Consulte o arquivo LEIA-ME para obter informações "+
																	 "sobre os componentes de instalação necessários pelos itens desativados, caso contrário "+
																	 "continue com a instalação selecionada."},
																	{"MissingInstallResourcesEclipse", "O programa de instalação não localizou os recursos "+
																	 "necessários para instalar o IBM Rational Web Developer.  Consulte o arquivo LEIA-ME para obter "+
																	 "informações de instalação para o IBM Rational Web Developer, caso contrário selecione um produto baseado "+
																	 "em Eclipse e continue com a instalação."},
																	{"MissingInstallResourcesCancel", "O programa de instalação não localizou os recursos "+
																	 "necessários para continuar a instalação.  Consulte o arquivo LEIA-ME para obter mais informações."},
																	{"MissingInstallResourceslog", "IRU10981: Uma ou mais pastas estão ausentes para a "+
																	 "seguinte seleção de recurso: {0}."},
																	{"MissingInstallFolder", "IRU10980: O seguinte pasta de recurso está ausente: {0}."},
																	{"RWDAlreadyInUse", "O IBM Rational Web Developer está instalado no seu computador "+
																	 "e atende os requisitos para o ambiente de desenvolvimento, entretanto, o Rational Web "+
																	 "Developer detectado está em uso por outra instância do ambiente de implementação. Você "+
																	 "deve especificar outro produto baseado em Eclipse ou cancelar esta instalação do Express Runtime."},
																	{"eclipseAlreadyInUse", "O produto baseado em Eclipse selecionado atende os "+
																	 "requisitos para o ambiente de desenvolvimento, entretanto, ele está em uso por outra "+
																	 "instância do ambiente de desenvolvimento. Você deve especificar outro produto baseado "+
																	 "em Eclipse ou cancelar esta instalação."},
																	{"UninstallAdditionalConsoleComponents", "Desinstanlando componentes adicionais "+
																	 "necessários para o console do Express Runtime."},
																	{"UninstallConsoleConfiguration", "Aguarde as etapas de configuração para o programa "+
																	 "de desinstalação do console do Express Runtime. "},
																	{"BackingUpWorkspaceFiles", "Fazendo o backup dos arquivos de espaço de trabalho do Express Runtime atuais."},
																	{"NoCmdsSpecified", "IRU18011: Nenhum comando foi especificado."},//no commands defined for console service
																	
																	{"ImproperCAUserForIDS", "IRU18012: O ID de usuário especificado para o agente "+
																	 "do console não possui as permissões do Windows necessárias para gerenciar um "+
																	 "banco de dados Informix. Foi retornado o código {0} de erro do Windows. Consulte "+
																	 "o InfoCenter para obter mais detalhes."},//improper perms on CA User
																	 
																	{"SAT Title", "IBM Solution Assembly Toolkit Versão {0}"},
																	{"SAT Installer","Programa de Instalação do IBM Solution Assembly Toolkit Versão {0}"},
																	{"SAT Uninstaller","Programa de Desinstalação do IBM Solution Assembly Toolkit Versão {0}"},
																	{"SAT","IBM Solution Assembly Toolkit"},
																	{"LaterSATInstalled","IRU18013: O IBM Solution Assembly Toolkit Versão {0} já está instalado "+ 
																	 "neste computador. Esta versão não pode substituir uma versão mais recente. "+
																	 "Clique em Cancelar para sair da instalação. "},
																	{"LaterSATversionWODeveloper", "IRU18014: O IBM Solution Assembly Toolkit Versão {0} "+
																	 "já está instalado neste computador. Se escolher continuar, o Developer será instalado, "+
																	 "mas você deverá reinstalar o fixpack."},

 																	{"SATInstallationOption","Instalar o IBM Solution Assembly Toolkit"},
																	{"TypicalSATInstallDesc","O IBM Solution Assembly Toolkit developer e o Assistente "+ 
																	 "de Implementação são instalados. Espaço requerido: {0} MB - {1} MB"},
																	{"DeployerSATInstallDesc", "Somente o Assistente de Implementação do IBM Solution "+
																	 "Assembly Toolkit é instalado. Espaço requerido: {0} MB - {1} MB"},
																	 
																	{"SATTitle", "IBM Solution Assembly Toolkit"},

																	{"SATversionWODeveloper","IRU18015: O IBM Solution Assembly Toolkit Versão {0} "+
																	 "já está instalado neste computador. Se escolher continuar, o Developer será instalado."},
 																	{"SATInstalled","IRU18016: O IBM Solution Assembly Toolkit Versão {0} já está "+
																	 "instalado neste computador. Se escolher continuar, o arquivo link do Eclipse será recriado."},

 																	{"SolutionSATDeveloper","IBM Solution Assembly Toolkit Developer"},
																	{"DeveloperSATWillBeInstalled","IRU18017: O IBM Solution Assembly Toolkit já está "+
																	 "instalado com os seguintes recursos:  "+
																	 "<blockquote>Assistente de Implementação<br></blockquote>"+
																	 "Clique em Avançar para instalar o recurso IBM Solution Assembly Toolkit Developer, "+
																	 "ou clique em Cancelar para sair da instalação. "},//developer install with only the deployer installed

 																	{"CurrentRuntimeWithSATDeveloperInstalled","IRU18018: Esta versão do programa "+
																	 "IBM Solution Assembly Toolkit já está instalada com os seguintes recursos: "+ 
																	 " <blockquote>IBM Solution Assembly Toolkit Developer<br>Assistente de Implementação<br>"+
																	 "</blockquote>Clique em Avançar para substituir a versão instalada ou clique em Cancelar "+
																	 "para sair da instalação."},//current version is installed with the developer and deployer

 																	{"CurrentRuntimeWithoutSATDeveloperInstalled","IRU18019: Esta versão do programa"+ 
 																	 " IBM Solution Assembly Toolkit já está instalada com os seguintes recursos: "+ 
																	 " <blockquote>Assistente de Implementação<br>"+
																	 "</blockquote>Clique em Avançar para substituir a versão instalada ou clique em Cancelar "+
																	 "para sair da instalação."},//current version is installed just with the deployer
 																	{"IncorrectEclipseSATVer","IRU18020: O produto Eclipse Workbench selecionado não "+
																	 "é suportado pelo plug-in do IBM Solution Assembly Toolkit Developer."},
 																	{"SATSolutionDeveloperNotConfiguredPanelLabel", "Esta versão do IBM Solution Assembly "+
																	 "Toolkit já está instalada com o recurso IBM Solution Assembly Toolkit developer. Entretanto, "+
																	 "o IBM Solution Assembly Toolkit developer não está devidamente configurado. O ambiente de "+
																	 "desenvolvimento do Eclipse no qual ele foi instalado foi removido. <br><br>Deseja reconfigurar "+
																	 "o IBM Solution Assembly Toolkit Developer e restaurá-lo a um estado de trabalho ou deseja "+
																	 "continuar com a instalação padrão?"},
 																	{"SATSolutionDeveloperNotConfiguredPanelRadio1","Reconfigurar o IBM Solution Assembly Toolkit Developer"},
 																	{"InstallIESLabel","Instalar um ambiente Eclipse como parte do IBM Solution Assembly Toolkit."},
																	{"InstallIESDescription", "Instalar um ambiente Eclipse como parte do IBM Solution "+
																	 "Assembly Toolkit."},
 																	{"SelectEclipseLabel","Selecionar outro ambiente Eclipse."},
															        {"SelectEclipseDescription", "Instalar o plug-in do Eclipse do IBM Solution Assembly "+
															         "Toolkit que possa ser utilizado com outros produtos baseados em Eclipse."},
															        {"SelectEclipseProductGeneric",	"Selecione um dos seguintes ambientes Eclipse para "+
															        	"utilizar com o IBM Solution Assembly Toolkit:"},
 																	{"SelectRWDProductGeneric", "Utilizar o IBM Rational Web Developer instalado."},
															        {"SelectEclipseProductBrowse", "Selecionar um ambiente Eclipse para ser utilizado "+
															        	"com o IBM Solution Assembly Toolkit:"},
															        {"RuntimeInPathTitle", "Destino especificado inválido"},
															        {"RuntimeInPath", "IRU18022: O nome do diretório não pode conter {0} no caminho."},

															        {"RAC","IBM Rational Agent Controller"}, //service display name
															        {"RACNotStarted","IRU18008: Falha ao iniciar o Rational Agent "+
															        	"Controller. Consulte a documentação do produto para saber as possíveis causas e "+ 
																        "instruções para solucionar o problema."},
															        //RAC could not be started
 															        {"RACPreReqNotFound", "IRU18009: Você deve instalar o {0} para executar o Rational "+ 
															        	"Agent Controller. Entre em contato com o "+
															        	"administrador do sistema para obter assistência na instalação e consulte a documentação "+
																        "do produto para instruções sobre como parar e iniciar o Console Agent."},
															        //RAC prereq not installed
															        {"ExistingRACfound","IRU18010: Uma versão mais antiga do IBM Rational Agent "+
															        	"Controller foi localizada neste computador. Desinstale o Agent Controller e instale este Management Extension."},
														//RAC older version installed
																		
 															        {"CannotDetermineCAUserRights", "IRU18021: O sistema não pôde determinar as "+
															        	"permissões corretas do usuário de Windows para o ID de usuário do agente do console "+
															        	"fornecido para gerenciar um banco de dados Informix. Consulte o Express Runtime Console "+
															        	"InfoCenter para obter mais detalhes."},
															        	//unknown rights for CA User

															        {"SolutionLauncherProgressBarText", "arquivos temporários para preparar a "+
																        "implementação da solução"},
																			{"ConsoleAgentTitleVpd", "Console Agent para IBM Express Runtime"},
																					{"ConsoleTitleNoTranslation", "Console para Express Runtime {0}"}
																	

		};
}
