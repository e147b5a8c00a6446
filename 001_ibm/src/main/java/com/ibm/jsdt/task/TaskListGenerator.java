package com.ibm.jsdt.task;

import com.ibm.jsdt.common.Base;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.deployer.Deployable;
import com.ibm.jsdt.deployer.DeployerModel;
import com.ibm.jsdt.main.ConfigurationManager;
import com.ibm.jsdt.productdef.ProductModel;
import com.ibm.jsdt.productdef.VariableModel;
import com.ibm.jsdt.rxa.RxaCredentials;
import com.ibm.jsdt.splitpane.AbstractGroup;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.text.MessageFormat;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

/**
 * The success flag is sticky: once any step sets it false, nothing sets it true again, so every
 * later generate() on this instance returns null and generate(File) returns false.
 */
@SuppressWarnings("nls")
public class TaskListGenerator {

	private DeployerModel deployerModel = null;
	
	private List<RxaCredentials> credentials = null;
	private boolean commentOutCredentials = false;
	private String solutionFileName = null;
	private String logFileName = "IRU_DeploymentWizard.log";
	
	private boolean success = true;
	private IGroupFilter groupFilter;
	
	private final String SPACER = Base.NEW_LINE + Base.NEW_LINE;
	private final String NO_TARGETS = new Base().getResourceString("install task no targets");
	
	private static final String XML_HEADER = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + Base.NEW_LINE;
	private static final String TASKS_BEGIN_0 = "<iru:tasks" + Base.NEW_LINE;
	private static final String TASKS_BEGIN_1 = "  xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"" + Base.NEW_LINE;
	private static final String TASKS_BEGIN_2 = "  xmlns:iru=\"http://www.ibm.com/xmlns/prod/iru/task\"" + Base.NEW_LINE;
	private static final String TASKS_BEGIN_3 = "  xsi:schemaLocation=\"http://www.ibm.com/xmlns/prod/iru/task IRU_task.xsd\"" + Base.NEW_LINE;
	private static final String TASKS_BEGIN_4 = "  silent=\"false\">" + Base.NEW_LINE + Base.NEW_LINE + Base.NEW_LINE;
	private static final String TASKS_END = "</iru:tasks>" + Base.NEW_LINE;
	
	private static final String COMMENT_BEGIN = "  <!--" + Base.NEW_LINE;
	private static final String COMMENT_END = "  -->" + Base.NEW_LINE;
	
	private static final String CREDENTIALS_BEGIN = "  <credentialsSet>" + Base.NEW_LINE;
	private static final String CREDENTIALS_END = "  </credentialsSet>" + Base.NEW_LINE;
	private static final String ADD_CREDENTIALS = "    <addCredentials hostname=\"{0}\" userId=\"{1}\" password=\"{2}\"/>" + Base.NEW_LINE;
	
	private static final String TASK_SET_BEGIN = "  <taskSet solutionFileName=\"{0}\">" + Base.NEW_LINE + Base.NEW_LINE;
	private static final String TASK_SET_BEGIN_WITH_LOG = "  <taskSet solutionFileName=\"{0}\" logFileName=\"{1}\">" + Base.NEW_LINE + Base.NEW_LINE;
	private static final String TASK_SET_END = "  </taskSet>" + Base.NEW_LINE;
	
	private static final String DEPLOY_BEGIN = "    <deploy taskNumber=\"{0}\">" + Base.NEW_LINE;
	private static final String DEPLOY_END = "    </deploy>" + Base.NEW_LINE + Base.NEW_LINE;
	private static final String HOSTNAMES_BEGIN = "      <targetHostnames>" + Base.NEW_LINE;
	private static final String HOSTNAMES_END = "      </targetHostnames>" + Base.NEW_LINE;
	private static final String TARGET_HOSTNAME = "        <targetHostname>{0}</targetHostname>" + Base.NEW_LINE;
	private static final String APPLICATIONS_BEGIN = "      <applications>" + Base.NEW_LINE;
	private static final String APPLICATIONS_END = "      </applications>" + Base.NEW_LINE;
	private static final String APPLICATION_BEGIN = "        <application id=\"{0}\">" + Base.NEW_LINE;
	private static final String APPLICATION_END = "        </application>" + Base.NEW_LINE;
	private static final String VARIABLES_BEGIN = "          <variables>" + Base.NEW_LINE;
	private static final String VARIABLES_END = "          </variables>" + Base.NEW_LINE;
	private static final String VARIABLE = "            <variable id=\"{0}\">{1}</variable>" + Base.NEW_LINE;
	
	/**
	 * Filter interface used by the {@link TaskListGenerator} to determine which groups should be included in a task file.
	 */
	public interface IGroupFilter {
		
		/**
		 * Checks whether the specified group should be included in the output.
		 * 
		 * @param abstractGroup
		 * @return true if the group should be included in the task list XML, false if not.
		 */
		public boolean accept(AbstractGroup abstractGroup);
	}
	
	/**
	 * GroupID based prefix filter that can be used in {@link TaskListGenerator}.
	 *
	 */
	public static class GroupIDPrefixFilter implements IGroupFilter {
		
		private String prefix;
		private boolean ignoreCase;
		
		/**
		 * Constructor
		 * 
		 * @param prefix prefix used to filter groups.
		 * @param ignoreCase used by {@link #accept(AbstractGroup)} to perform a case insensitive search.
		 */
		public GroupIDPrefixFilter(String prefix, boolean ignoreCase) {
			super();
			this.ignoreCase = ignoreCase;
			this.prefix = prefix;
			// A null prefix becomes "", which accepts every group.
			if ( this.prefix == null ) {
				this.prefix = "";
			}
		}

		/**
		 * A null group or null task ID is treated as "", which matches only an empty prefix.
		 */
		public boolean accept(AbstractGroup group) {
			String groupID = null;
			if ( group != null ) {
				groupID = group.getTaskId();
			}
			
			if ( groupID == null )
			{
				groupID = "";
			}
			
			String myPrefix = prefix;
			
			// Both sides are lowercased with the default locale.
			if ( ignoreCase ) {
				groupID = groupID.toLowerCase();
				myPrefix = myPrefix.toLowerCase();
			}
			
			return groupID.startsWith(myPrefix);
		}
	}
	
	/**
	 * Filter that includes all groups in the filtered task file.
	 */
	public static final IGroupFilter ALL_FILTER = new IGroupFilter() {

		public boolean accept(AbstractGroup group) {
			return true;
		}
	};
	
	/**
	 * Filter that includes only groups that are selected for installation.
	 */
	public static class GroupSelectedFilter implements IGroupFilter {

		public boolean accept(AbstractGroup group) {
			// Both the task and its task group must be selected; a null group is rejected.
			return (group != null && group.isTaskSelected() && group.isTaskGroupSelected());
		}
	}
	
	/**
	 * Filter that includes only groups that are selected for installation.
	 */
	public static final IGroupFilter SELECTED_FILTER = new GroupSelectedFilter();
	
	/**
	 * Constructor
	 * 
	 * @param solutionSER a serialized solution file from which to build the task list XML
	 * @throws IllegalArgumentException
	 */
	public TaskListGenerator(File solutionSER) throws IllegalArgumentException {
		this(solutionSER, null);
	}
	
	/**
	 * Constructor.
	 * 
	 * @param solutionSER
	 * @param filter
	 * @throws IllegalArgumentException
	 */
	public TaskListGenerator(File solutionSER, IGroupFilter filter) throws IllegalArgumentException {
		super();
		
		// The argument must be an existing regular file; a directory or a missing path throws.
		if ( solutionSER != null && solutionSER.isFile() ) {
			
			// The filter must be stored before deserializing, because setDeployerModel reads it to
			// adjust task selection.
			this.groupFilter = filter;
			// A failed load does not throw; it leaves success false and the model possibly null,
			// so the caller learns of it only from generate().
			this.deserialize(solutionSER);
			
		} else {
			
			this.setSuccess(false);
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Constructor.
	 * 
	 * @param solutionFileName
	 * @param model
	 * @throws IllegalArgumentException
	 */
	public TaskListGenerator(String solutionFileName, DeployerModel model) throws IllegalArgumentException {
		
		super();
		
		// Both arguments are required; the filter stays null here, so no selection changes are
		// made.
		if ( model != null && solutionFileName != null ) {
		
			this.solutionFileName = solutionFileName;
			this.setDeployerModel(model);
			
		} else {
		
			this.setSuccess(false);
			throw new IllegalArgumentException();
		}
	}

	private void deserialize(File solutionSER) {
		
		try {
			
			DeployerModel deployerModel = ConfigurationManager.getDeployerModel(solutionSER);
			
			this.solutionFileName = solutionSER.getName();
			
			this.setDeployerModel(deployerModel);
			
		} catch (Exception e) {
			
			this.setSuccess(false);
			JSDTMessageLogger.logMessage("", e);
		}
	}
	
	private void setDeployerModel(DeployerModel model) {
		
		this.deployerModel = model;

		// With no filter, which includes every instance built from a DeployerModel, the model's
		// selection is used unchanged.
		if ( this.deployerModel != null && this.groupFilter != null ) {
			
			for( InstallTask task : this.deployerModel.getInstallTasks() ) {
				
				// An accepted group forces its task and parent task group to be selected.
				if ( this.groupFilter.accept(task.getGroup()) ) {
					
					if ( !task.isTaskSelected() ) {
						task.setTaskSelected(true);
					}
					if ( !task.isTaskGroupSelected() ) {
						task.getParentTaskGroup().setSelected(true);
					}
					
				} else if (task.isTaskSelected() || !task.isTaskOptional() ) {
					
					task.setOptionalOverridden(true);
					task.setTaskSelected(false);
				}
			}
		}
	}
	
	/**
	 * This is the deployer model that was used to generate the task list XML.
	 * 
	 * @return the deployerModel
	 */
	public DeployerModel getDeployerModel() {
		return deployerModel;
	}
	
	/**
	 * Adds credentials that are to be included in the task list XML represented by this object. 
	 * 
	 * @param host required, not null
	 * @param userId required, not null
	 * @param password required, not null
	 */
	public void addCredentials(String host, String userId, char[] password) {
		
		// All three values are required; a null one also marks this instance failed before
		// throwing.
		if ( host != null && password != null && userId != null ) {
		
			this.getCredentials().add(new RxaCredentials(host,userId,password));
		} else {
			
			this.setSuccess(false);
			throw new IllegalArgumentException();
		}
	}
	
	private List<RxaCredentials> getCredentials() {
		if ( this.credentials == null ) {
			// Credentials are created lazily, so an instance without any writes no credentialsSet.
			this.credentials = new Vector<RxaCredentials>();
		}
		return this.credentials;
	}
	
	/**
	 * Saves the provided taskFile with the task list XML generated by this object.
	 * 
	 * @param taskFile file to which to write the XML
	 * @return true on success; false if XML generation or writing failed
	 */
	public boolean generate(File taskFile) throws IllegalArgumentException {
		
		// The argument is checked before any XML is built, so an invalid file fails without
		// running the generation.
		if ( taskFile == null ) {
		
			this.setSuccess(false);
			throw new IllegalArgumentException("taskFile must not be null");
		} else if ( taskFile.exists() && !taskFile.isFile() ) {
			
			this.setSuccess(false);
			throw new IllegalArgumentException("taskFile cannot be a directory");
		}
		
		Writer writer = null;
		
		String content = this.generate();
		
		// A null result means generation failed; the file is then neither created nor overwritten.
		if ( content != null ) {
			
			try {
				// FileWriter truncates an existing file, so a failure while writing can leave it
				// partial.
				writer = new BufferedWriter(new FileWriter(taskFile));
				writer.write(content);
			} catch (Exception e) {
				this.setSuccess(false);
				JSDTMessageLogger.logMessage("", e);
			} finally {
				if ( writer != null ) {
					try {
						writer.close();
						writer = null;
						content = null;
					} catch (Exception e) {
						this.setSuccess(false);
						JSDTMessageLogger.logMessage("", e);
					}
				}
			}
		}
		return this.getSuccess();
	}
	
	/**
	 * Create the task list XML.
	 * 
	 * @return The task list XML represented by this object
	 */
	public String generate() {
		
		StringBuffer buffer = new StringBuffer();
		
		try {
			
			buffer.append(XML_HEADER);
	
			buffer.append(TASKS_BEGIN_0);
			buffer.append(TASKS_BEGIN_1);
			buffer.append(TASKS_BEGIN_2);
			buffer.append(TASKS_BEGIN_3);
			buffer.append(TASKS_BEGIN_4);
			
			this.generateCredentialsXML(buffer);
			this.generateTasksXML(buffer);
			
			buffer.append(TASKS_END);
			
		} catch (Exception e) {
			
			this.setSuccess(false);
			JSDTMessageLogger.logMessage("", e);
		}
		
		// Returns null, not a partial document, if this or any earlier step failed.
		return this.getSuccess() ? buffer.toString() : null;
	}
	
	private void generateCredentialsXML(StringBuffer buffer) {
		
		if ( this.getCredentials().size() > 0 ) {
		
			// When this is set, the whole credentialsSet is wrapped in an XML comment and so is
			// ignored by a parser. The values are still written out.
			if ( this.shouldCommentOutCredentials() ) {
			
				buffer.append(COMMENT_BEGIN);
			}
		
			buffer.append(CREDENTIALS_BEGIN);
			
			for ( RxaCredentials credentials : this.getCredentials() ) {
			
				// The password char array is turned into a String here so it can be escaped and
				// formatted.
				buffer.append(MessageFormat.format(ADD_CREDENTIALS, 
					cleanString(credentials.getHostId()), 
					cleanString(credentials.getUserId()), 
					cleanString(new String(credentials.getPassword()))));
			}
			
			buffer.append(CREDENTIALS_END);
		
			if ( this.shouldCommentOutCredentials() ) {
			
				buffer.append(COMMENT_END);
			}
		
			buffer.append(SPACER);
		}
	}
	
	private void generateTasksXML(StringBuffer buffer) {
		
		boolean tasksGenerated = false;
		
		try {
			// The taskSet element is opened lazily on the first selected task. With no selected
			// tasks, no taskSet is written and the run still counts as a success.
			for( InstallTask task : this.deployerModel.getSelectedInstallTasks() ) {
				
				if ( !tasksGenerated ) {
					
					String actualLogFilename = this.getLogFileName();
					// A null or blank log file name omits the logFileName attribute entirely.
					if ( actualLogFilename != null && actualLogFilename.trim().length() > 0 ) {
						
						buffer.append(MessageFormat.format(TASK_SET_BEGIN_WITH_LOG, cleanString(this.solutionFileName), cleanString(actualLogFilename)));
					} else {
						buffer.append(MessageFormat.format(TASK_SET_BEGIN, cleanString(this.solutionFileName)));
					}
					
					tasksGenerated = true;
				}
				
				buffer.append(MessageFormat.format(DEPLOY_BEGIN, task.getNumberDisplayed()));
				this.generateTargetHostnamesXML(task, buffer);
				this.generateApplicationsXML(task, buffer);
				buffer.append(DEPLOY_END);
			}

			if ( tasksGenerated ) {
				
				buffer.append(TASK_SET_END);
				buffer.append(SPACER);
			}
			
		} catch (Exception e) {
			
			this.setSuccess(false);
			JSDTMessageLogger.logMessage("", e);
		}
	}
	
	private void generateTargetHostnamesXML(Deployable deployable, StringBuffer buffer) {
		
		try {
			
			// Use TreeSet to alphabetize the list of hostnames.
			Set<String> hostnames = new TreeSet<String>(deployable.getTargetHostRegistry().getLowerCaseToDisplayNameMap().values());
			// An empty host set marks the run failed, but this task's deploy element is still
			// closed by the caller. The document is complete in form, though generate() will
			// return null.
			if (hostnames.isEmpty()) {
				// We can't have zero hostnames. Must be at least one target.
				this.setSuccess(false);
				
				JSDTMessageLogger.logMessage(this.NO_TARGETS);
			} else {					
				buffer.append(HOSTNAMES_BEGIN);
				
				for( String hostname : hostnames ) {
					
					buffer.append(MessageFormat.format(TARGET_HOSTNAME, cleanString(hostname)));
				}
				
				buffer.append(HOSTNAMES_END);		
			}
		} catch (Exception e) {

			this.setSuccess(false);
			JSDTMessageLogger.logMessage("", e);
		}
	}
	
	private void generateApplicationsXML(Deployable deployable, StringBuffer buffer) {
		
		try {
			
			boolean applicationsBegin = false;
			
			for ( ProductModel pm : deployable.getGroup().getSoftware() ) {
				
				if ( pm.willBeDeployed() ) {
					
					boolean applicationBegin = false;
					boolean variablesBegin = false;
					
					for ( VariableModel vm : pm.getVariableModels().values() ) {
						
						// The applications, application and variables elements are opened only
						// when an editable variable is found. A deployed product with no editable
						// variables produces no application element at all.
						if ( vm.isEditable() ) {
							
							if ( !applicationsBegin ) {
								buffer.append(APPLICATIONS_BEGIN);
								applicationsBegin = true;
							}
							
							if ( !applicationBegin ) {
								buffer.append(MessageFormat.format(APPLICATION_BEGIN, cleanString(pm.getBeanId())));
								applicationBegin = true;
							}
							
							if ( !variablesBegin ) {
								buffer.append(VARIABLES_BEGIN);
								variablesBegin = true;
							}
							
							// The identifier is taken to be the bean ID plus one separator
							// character before the variable name. For example, bean "web" with
							// identifier "web.port" gives "port". A shorter identifier throws, and
							// the catch below marks the whole generation failed.
							String qualifiedID = vm.getIdentifier();
							// NOTE: the following substring call strips the bean ID and the separator
							// after it from the qualified variable identifier
							String id = qualifiedID.substring(pm.getBeanId().length() + 1);
							String  value = vm.getCurrentValue();
							
							buffer.append(MessageFormat.format(VARIABLE, cleanString(id), cleanString(value)));
						}
					}
					
					if ( variablesBegin ) {
						buffer.append(VARIABLES_END);
					}
					
					if ( applicationBegin ) {
						buffer.append(APPLICATION_END);
					}
				}
				
			}
			
			if ( applicationsBegin ) {
				buffer.append(APPLICATIONS_END);
			}
			
		} catch (Exception e) {

			this.setSuccess(false);
			JSDTMessageLogger.logMessage("", e);
		}
	}
	
	private void setSuccess(boolean success) {
		this.success = success;
	}
	
	private boolean getSuccess() {
		return this.success;
	}
	
	/**
	 * Set the solution file name to be used when a new {@link TaskListGenerator} instance is for a {@link DeployerModel} that has no file
	 * associated with it.
	 * 
	 * @param fileName
	 */
	public void setSolutionFileName(String fileName) {
		// A null name is written as an empty solutionFileName attribute, because cleanString maps
		// null to "".
		this.solutionFileName = fileName;
	}
	
	/**
	 * Escapes an XML string.
	 * 
	 * @param source
	 * @return the escaped string, empty if source is null
	 */
	public static String cleanString(String source) {
		
		// A null source yields "", so a missing value becomes an empty attribute or element.
		String output = "";
			
		if (source != null) {
			for (int i = 0; i < source.length(); i++) {
				char c = source.charAt(i);
				if (c == '\n' || c == '\r') {
					output += c;
				} else if (c < 32 && c != '\t') {
					// XML 1.0 has no form for these control characters, so they are left out.
					continue;
				} else if (Character.isHighSurrogate(c) && i + 1 < source.length() && Character.isLowSurrogate(source.charAt(i + 1))) {
					output += "&#" + source.codePointAt(i) + ';';
					i++;
				} else if (c < 20 || c > 126) {
					output += "&#" + (int) c + ';';
				} else {
					switch (c) {
						case '&':
							output += "&amp;";
							break;
						case '<':
							output += "&lt;";
							break;
						case '>':
							output += "&gt;";
							break;
						case '"':
							output += "&quot;";
							break;
						case '\'':
							output += "&apos;";
							break;
						default:
							output += c;
							break;
					}
				}
			}
		}
		return output;
	}
	
	/**
	 * @return the commentOutCredentials
	 */
	public boolean shouldCommentOutCredentials() {
		return commentOutCredentials;
	}

	/**
	 * @param commentOutCredentials the commentOutCredentials to set
	 */
	public void setCommentOutCredentials(boolean commentOutCredentials) {
		this.commentOutCredentials = commentOutCredentials;
	}

	/**
	 * Log file name written to the taskSet element of the generated XML.
	 * 
	 * @return the logFileName
	 */
	public String getLogFileName() {
		return logFileName;
	}

	/**
	 * Log file name to write to the taskSet element of the generated XML.  The default is IRU_DeploymentWizard.log.
	 * 
	 * @param logFileName the logFileName to set
	 */
	public void setLogFileName(String logFileName) {
		this.logFileName = logFileName;
	}
	
}
