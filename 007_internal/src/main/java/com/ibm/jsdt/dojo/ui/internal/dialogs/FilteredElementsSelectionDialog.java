/*
 * Shows a filtered list of JavaScript type, function and field declarations found by searching a
 * scope, which defaults to the whole workspace. The base dialog gets an ElementFilter from
 * createFilter and passes it to fillContentProvider. That method runs one combined declaration
 * search and hands each match to the content provider with the filter, whose matchItem decides
 * what is listed. ElementSearchPattern splits the typed text at its last dot into a name pattern
 * and a package pattern, while the filter keeps the unsplit text for the search prefix and match
 * rule. The list and details labels share ElementInfoUtil, or the optional detailer passed in.
 */
package com.ibm.jsdt.dojo.ui.internal.dialogs;

import com.ibm.jsdt.dojo.ui.DojoUIPlugin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.operation.IRunnableContext;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.viewers.ILabelDecorator;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.FilteredItemsSelectionDialog;
import org.eclipse.ui.dialogs.ISelectionStatusValidator;
import org.eclipse.wst.jsdt.core.IField;
import org.eclipse.wst.jsdt.core.IFunction;
import org.eclipse.wst.jsdt.core.IJavaScriptElement;
import org.eclipse.wst.jsdt.core.IType;
import org.eclipse.wst.jsdt.core.JavaScriptModelException;
import org.eclipse.wst.jsdt.core.compiler.CharOperation;
import org.eclipse.wst.jsdt.core.search.IJavaScriptSearchConstants;
import org.eclipse.wst.jsdt.core.search.IJavaScriptSearchScope;
import org.eclipse.wst.jsdt.core.search.ModuleMatchRequestor;
import org.eclipse.wst.jsdt.core.search.SearchEngine;
import org.eclipse.wst.jsdt.core.search.SearchPattern;
import org.eclipse.wst.jsdt.internal.core.search.BasicSearchEngine;
import org.eclipse.wst.jsdt.internal.core.search.ModuleMatchRequestorWrapper;
import org.eclipse.wst.jsdt.internal.ui.JavaScriptPlugin;
import org.eclipse.wst.jsdt.internal.ui.JavaUIMessages;
import org.eclipse.wst.jsdt.internal.ui.dialogs.TextFieldNavigationHandler;
import org.eclipse.wst.jsdt.internal.ui.viewsupport.JavaElementImageProvider;
import org.eclipse.wst.jsdt.ui.JavaScriptElementComparator;
import org.eclipse.wst.jsdt.ui.JavaScriptElementLabels;

/**
 * The class <code>FilteredElementsSelectionDialog</code> is a selection dialog
 * which shows a list of JavaScript elements (types, functions and fields)
 * found in a search scope. The dialog can allow multiple selections.
 */
public class FilteredElementsSelectionDialog extends FilteredItemsSelectionDialog{

	/**
	 * Name of the settings section, stored under this plug-in's dialog settings.
	 */
	private static final String DIALOG_SETTINGS= "org.eclipse.wst.jsdt.internal.ui.dialogs.FilteredElementSelectionDialog"; //$NON-NLS-1$
	/**
	 * Serves as both the list label provider and the selection decorator; its decorate methods
	 * return their input unchanged.
	 */
	private final ElementLabelProvider fElementInfoLabelProvider;
	private IJavaScriptSearchScope fSearchScope;
	private ISelectionStatusValidator fValidator;
	/**
	 * Shared by the details label provider and getElementName, so both give the same text.
	 */
	private final ElementInfoUtil fElementInfoUtil;

	private final Comparator fItemsComparator;

	public FilteredElementsSelectionDialog(Shell parent, boolean multi, IRunnableContext context, IJavaScriptSearchScope scope) {
		this(parent, multi, context, scope, null);
	}

	/**
	 * A null scope falls back to the workspace scope; a null detailer makes ElementInfoUtil build
	 * default labels.
	 */
	public FilteredElementsSelectionDialog(Shell shell, boolean multi, IRunnableContext context, IJavaScriptSearchScope scope, LabelProvider detailer) {
		super(shell, multi);

		if (scope == null)
			scope = SearchEngine.createWorkspaceScope();
		setSearchScope(scope);
		fElementInfoUtil = new ElementInfoUtil(detailer);
		fElementInfoLabelProvider = new ElementLabelProvider(this);
		setListLabelProvider(fElementInfoLabelProvider);
		setListSelectionLabelDecorator(fElementInfoLabelProvider);
		setDetailsLabelProvider(new ElementDetailsLabelProvider(fElementInfoUtil));
		fItemsComparator = new ElementComparator();
	}

	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.dialogs.FilteredItemsSelectionDialog#getDialogSettings()
	 */
	protected IDialogSettings getDialogSettings() {
		// The section is created on first use, so later calls find and reuse it.
		IDialogSettings settings = DojoUIPlugin.getDefault().getDialogSettings().getSection(DIALOG_SETTINGS);
		if (settings == null)
			settings = DojoUIPlugin.getDefault().getDialogSettings().addNewSection(DIALOG_SETTINGS);
		return settings;
	}

	protected Control createExtendedContentArea(Composite parent) {
		// Returning null adds no extended area below the list.
		return null;
	}

	protected void setResult(List newResult) {
		// Copies the selected items in order into a new list, and passes that list up.
		List resultToReturn = new ArrayList();
		for (int i = 0; i < newResult.size(); i++)
			resultToReturn.add(newResult.get(i));
		super.setResult(resultToReturn);
	}

	/**
	 * Installs the text field navigation handler on the pattern control.
	 */
	public void create() {
		super.create();

		Control patternControl= getPatternControl();
		if (patternControl instanceof Text) {
			TextFieldNavigationHandler.install((Text) patternControl);
		}
	}

	public int open() {
		// Seeds the pattern from the active window's text selection only when no initial pattern
		// was set. Null, empty or whitespace-only selections are ignored.
		if (getInitialPattern() == null) {
			IWorkbenchWindow window= getActiveWorkbenchWindow();
			if (window != null) {
				ISelection selection = window.getSelectionService().getSelection();
				if (selection instanceof ITextSelection) {
					String text= ((ITextSelection) selection).getText();
					if (text != null) {
						text= text.trim();
						if (text.length() > 0) {
							// The seeded text starts fully selected, so typing replaces it.
							setInitialPattern(text, FilteredItemsSelectionDialog.FULL_SELECTION);
						}
					}
				}
			}
		}
		return super.open();
	}
	
	private IWorkbenchWindow getActiveWorkbenchWindow() {
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	}	

	public void setValidator(ISelectionStatusValidator validator) {
		// When set, validateItem delegates to it; null leaves every non-null item valid.
		fValidator = validator;
	}

	protected FilteredItemsSelectionDialog.ItemsFilter createFilter() {
		return new ElementFilter(this, fSearchScope);
	}

	protected void fillContentProvider(final FilteredItemsSelectionDialog.AbstractContentProvider provider, final FilteredItemsSelectionDialog.ItemsFilter itemsFilter, IProgressMonitor progressMonitor) throws CoreException {
		// The cast holds because createFilter always returns an ElementFilter.
		final ElementFilter searchFilter= (ElementFilter) itemsFilter;
		ModuleMatchRequestor requestor = new ModuleMatchRequestor() {
			public void acceptElementMatch(IJavaScriptElement match) {
				// Each match goes to the provider with this filter, which applies matchItem to
				// decide whether it is listed.
				provider.add(match, searchFilter);
			}
		};

		BasicSearchEngine engine= new BasicSearchEngine();

		progressMonitor.setTaskName(JavaUIMessages.FilteredTypesSelectionDialog_searchJob_taskName);
	
		// The prefix comes from the unsplit text, so for dojo.Fo the search uses the whole string,
		// not just Fo.
		String prefix= createPrefix(searchFilter.getInitialPattern());

		int matchRule = searchFilter.getMatchRule();
		if (matchRule == SearchPattern.R_CAMELCASE_MATCH) {
			// Remove a trailing "<" or white space from the prefix
			char lastCharOfPrefix = prefix.charAt(prefix.length() - 1);
			// A prefix ending in neither '<' nor a space makes matchItem accept every hit.
			// Otherwise that last character is dropped, e.g. 'FoB ' becomes 'FoB'.
			if (lastCharOfPrefix != '<' && lastCharOfPrefix != ' ')
				searchFilter.setMatchEverythingMode(true);
			else
				prefix = prefix.substring(0, prefix.length()-1);
			
			// Camel-case matching is combined with prefix matching for this search.
			matchRule |= (SearchPattern.R_CAMELCASE_MATCH | SearchPattern.R_PREFIX_MATCH);
		} else {
			// Accept every found element without filtering it again
			searchFilter.setMatchEverythingMode(true);
		}

		// create patterns for type, field and function declarations
		SearchPattern typePattern = SearchPattern.createPattern(prefix,
				IJavaScriptSearchConstants.TYPE, 
				IJavaScriptSearchConstants.DECLARATIONS,
				matchRule);
		SearchPattern fieldPattern = SearchPattern.createPattern(prefix, 
				IJavaScriptSearchConstants.FIELD, 
				IJavaScriptSearchConstants.DECLARATIONS,
				matchRule);
		SearchPattern methodPattern = SearchPattern.createPattern(prefix,
				IJavaScriptSearchConstants.METHOD,
				IJavaScriptSearchConstants.DECLARATIONS,
				matchRule);
		
		// combine pattern
		SearchPattern combinedPattern= combinePatterns(typePattern, combinePatterns(methodPattern, fieldPattern));

		try {
			// The wrapper gets the same filter scope that the search itself uses.
			ModuleMatchRequestorWrapper requestorWrapper= new ModuleMatchRequestorWrapper(requestor, searchFilter.getSearchScope());
			
			engine.searchAllModuleDeclarations(combinedPattern, 
				searchFilter.getSearchScope(), 
				requestorWrapper,
				progressMonitor);
			
		} finally {
			// Resetting in finally restores normal matchItem filtering even if the search throws
			// or is cancelled.
			searchFilter.setMatchEverythingMode(false);
		}
	}
	
	/**
	 * Hook for subclasses to rewrite the search prefix; here the filter's initial pattern is used
	 * unchanged.
	 */
	protected String createPrefix(String initialPattern) {
		return initialPattern;
	}	
	
	/**
	 * Builds an OR pattern when both are present, otherwise returns whichever is non-null, or null
	 * when neither is.
	 */
	private SearchPattern combinePatterns(SearchPattern pattern1, SearchPattern pattern2) {
		SearchPattern combinedPattern= null;
		if (pattern1 != null && pattern2 != null)
			combinedPattern= SearchPattern.createOrPattern(pattern1, pattern2);
		else if (pattern1 != null)
			combinedPattern= pattern1;
		else if (pattern2 != null)
			combinedPattern= pattern2;
		return combinedPattern;
	}

	protected Comparator getItemsComparator() {
		return fItemsComparator;
	}

	/**
	 * Uses the same text as the details pane, so a given detailer also controls this name.
	 */
	public String getElementName(Object item) {
		return fElementInfoUtil.getText(item);
	}

	protected IStatus validateItem(Object item) {
		// A null item gets an ERROR status with an empty message before any validator is
		// consulted.
		if (item == null)
			return new Status(IStatus.ERROR, "com.ibm.jsdt.dojo.ui", IStatus.ERROR, "", //$NON-NLS-1$ //$NON-NLS-2$
				null);
		if (fValidator != null) {
			// The validator sees a one-element array holding just this item.
			Object[] elements= new Object[] {item};
			return fValidator.validate(elements);
		}
		// With no validator, every non-null item is accepted.
		return new Status(IStatus.OK, "com.ibm.jsdt.dojo.ui", IStatus.OK, "", //$NON-NLS-1$ //$NON-NLS-2$
			null);
	}

	private void setSearchScope(IJavaScriptSearchScope scope) {
		fSearchScope = scope;
	}

	/**
	 * The <code>ElementLabelProvider</code> is the label provider for the
	 * elements found in the specified scope of the workspace. It shows the
	 * element label followed by the element's path.
	 */
	private static class ElementLabelProvider extends LabelProvider implements ILabelDecorator {
		final FilteredElementsSelectionDialog dialog;

		public ElementLabelProvider(FilteredElementsSelectionDialog dialog) {
			this.dialog = dialog;
		}

		public Image getImage(Object element) {
			return super.getImage(element);			

		}

		/**
		 * JavaScript elements get their element label, plus the path when they have a resource and
		 * a non-null path. Other objects fall back to the base LabelProvider text.
		 */
		public String getText(Object element) {
			if (element instanceof IJavaScriptElement) {
				StringBuffer buf = new StringBuffer();
				JavaScriptElementLabels.getElementLabel((IJavaScriptElement) element, JavaScriptElementLabels.ALL_DEFAULT, buf);
				// append path for files
				if (((IJavaScriptElement) element).getResource() != null) {
					IPath path= ((IJavaScriptElement) element).getPath();
					if (path != null) {
						buf.append(JavaScriptElementLabels.CONCAT_STRING);
						buf.append(path);
					}
				}
				return buf.toString();
			}
			return super.getText(element);
		}

		public Image decorateImage(Image image, Object element) {
			return image;
		}

		public String decorateText(String text, Object element) {
			return text;
		}
	}

	/**
	 * The labelprovider to get the standard labels for the details label.
	 * 
	 * 
	 */
	private static class ElementDetailsLabelProvider extends LabelProvider {
		private final ElementInfoUtil fElementInfoUtil;

		public ElementDetailsLabelProvider(ElementInfoUtil elementInfoUtil) {
			fElementInfoUtil = elementInfoUtil;
		}

		/**
		 * Chooses a type, field or function icon from the element's flags. Other element types, or
		 * a model exception, fall back to the base LabelProvider image.
		 */
		public Image getImage(Object element) {
			try {
				if (element instanceof IJavaScriptElement) {
					ImageDescriptor descriptor = null;
					switch(((IJavaScriptElement)element).getElementType()){
						case IJavaScriptElement.TYPE:
							descriptor = JavaElementImageProvider.getTypeImageDescriptor(false, false, ((IType)element).getFlags(), false);
							break;
						case IJavaScriptElement.FIELD:
							descriptor = JavaElementImageProvider.getFieldImageDescriptor(false, ((IField)element).getFlags());
							break;
						case IJavaScriptElement.METHOD:
							descriptor = JavaElementImageProvider.getMethodImageDescriptor(false, ((IFunction)element).getFlags());
							break;
					}

					if (descriptor != null) {
						// The shared registry turns the descriptor into an image.
						return JavaScriptPlugin.getImageDescriptorRegistry().get(descriptor);
					}
				}
			} catch (JavaScriptModelException e) {
				// just return the default icon in case of an error
			}
			return super.getImage(element);
		}

		public String getText(Object element) {
			if (element instanceof IJavaScriptElement) {
				return fElementInfoUtil.getText(element);				
			}
			return super.getText(element);
		}
	}

	/**
	 * Gives an element's text: the detailer's text when one was given, otherwise the element label
	 * plus the path for elements with a resource. Returns null for non-JavaScript objects.
	 */
	static class ElementInfoUtil {
		final LabelProvider fDetailer;

		public ElementInfoUtil(LabelProvider detailer) {
			fDetailer = detailer;
		}

		public String getText(Object element) {
			if (element instanceof IJavaScriptElement) {
				if (fDetailer != null)
					return fDetailer.getText(element);

				StringBuffer buf = new StringBuffer();
				JavaScriptElementLabels.getElementLabel((IJavaScriptElement) element, JavaScriptElementLabels.ALL_DEFAULT, buf);
				// append path for files
				if (((IJavaScriptElement) element).getResource() != null) {
					buf.append(JavaScriptElementLabels.CONCAT_STRING);
					buf.append(((IJavaScriptElement) element).getPath());
				}
				return buf.toString();

			}
			return null;
		}
	}

	/**
	 * <code>ElementFilter</code> extends <code>ItemsFilter</code>. It
	 * implements filtering elements by matching their simple name to the pattern.
	 * 
	 * 
	 */
	private static class ElementFilter extends FilteredItemsSelectionDialog.ItemsFilter {

		private final IJavaScriptSearchScope fScope;
		/**
		 * Matches the package part of the typed text. It is null when the text has no dot, and
		 * then every package passes.
		 */
		private org.eclipse.ui.dialogs.SearchPattern fPackageMatcher;
		/**
		 * True only while fillContentProvider's search runs and its match rule calls for it; while
		 * true, matchItem accepts everything.
		 */
		private boolean fMatchEverything;
		/**
		 * Holds the full typed text unsplit; its pattern is the search prefix and its match rule
		 * picks the search mode.
		 */
		private ElementSearchPattern fInitialPattern;
		final FilteredElementsSelectionDialog dialog;

		public ElementFilter(FilteredElementsSelectionDialog dialog, IJavaScriptSearchScope scope) {
			// The base constructor calls setPattern on the new ElementSearchPattern with the typed
			// text, which performs the package split read below.
			dialog.super(new ElementSearchPattern());
			this.dialog = dialog;
			fMatchEverything = false;
			fScope = scope;
			
			String initialString= ((ElementSearchPattern)patternMatcher).getInitialString();
			//evaluate packagePattern for type filter
			String stringPackage = ((ElementSearchPattern) patternMatcher).getPackagePattern();

			fInitialPattern = new ElementSearchPattern();
			fInitialPattern.setInitialPattern(initialString); //initial search pattern without wildcards
			
			if (stringPackage != null) {
				fPackageMatcher= new org.eclipse.ui.dialogs.SearchPattern();
				fPackageMatcher.setPattern(stringPackage);
			} else {
				fPackageMatcher= null;
			}
		}

		/**
		 * Beyond the base prefix check, this is a sub filter only if no '.' appears in this
		 * pattern at or after the other pattern's length.
		 */
		public boolean isSubFilter(FilteredItemsSelectionDialog.ItemsFilter filter) {
			if (!super.isSubFilter(filter))
				return false;

			if (!(filter instanceof ElementFilter))
				return false;

			// right side of package is equal, it's only a sub filter if
			// there are no more dots
			return getPattern().indexOf('.', filter.getPattern().length()) == -1;
		}

		/**
		 * The base check plus the type check is enough; the scope is not compared.
		 */
		public boolean equalsFilter(FilteredItemsSelectionDialog.ItemsFilter filter) {
			if (!super.equalsFilter(filter))
				return false;
	
			if (!(filter instanceof ElementFilter))
				return false;

			return true;
		}

		public IJavaScriptSearchScope getSearchScope() {
			return fScope;
		}
		
		public String getInitialPattern() {
			if (fInitialPattern == null)
				return null;

			return fInitialPattern.getPattern();
		}	
		
		public void setMatchEverythingMode(boolean b) {
			fMatchEverything = b;
		}

		/**
		 * Every item is reported consistent.
		 */
		public boolean isConsistentItem(Object item) {
			return true;
		}

		/**
		 * Example for typed text dojo.Fo: a type dojo.widget.Foo first needs 'dojo.widget' to
		 * match 'dojo*'. Then either the initial pattern must match 'dojo.widget', or 'Fo' must
		 * match 'Foo'.
		 */
		public boolean matchItem(Object item) {
			if (fMatchEverything)
				return true;
			if (!matchesPackage((IJavaScriptElement) item))
				return false;
			if ((!fInitialPattern.matches(getPackageName((IJavaScriptElement) item)) && !matches(getSimpleName((IJavaScriptElement) item))))
				return false;

			return true;
		}

		/**
		 * The match rule of the initial search.
		 * 
		 * @return the match rule of the initial search
		 */
		public int getMatchRule() {
			return fInitialPattern.getMatchRule();
		}

		private boolean matchesPackage(IJavaScriptElement item) {
			if (fPackageMatcher == null)
				return true;
			return fPackageMatcher.matches(getPackageName(item));
		}

		/**
		 * For a type, this is everything before the last dot of its name, so dojo.widget.Button
		 * gives dojo.widget. For a field or function, it is the qualified name of the declaring
		 * type; otherwise it is empty.
		 */
		private String getPackageName(IJavaScriptElement item) {
			
			String name;
			int type = item.getElementType();
			switch(type){
				case IJavaScriptElement.TYPE:
					//the package is derived from the element name
					int index = item.getElementName().lastIndexOf("."); //$NON-NLS-1$
					if(index >= 0){
						name = item.getElementName().substring(0, index);
					}else{
						name = ""; //$NON-NLS-1$
					}
					break;	
				case IJavaScriptElement.FIELD:
					//use the name of the declaring type
					IField field = (IField) item;
					name = getDeclaringType(field.getDeclaringType());
					break;
				case IJavaScriptElement.METHOD:
					IFunction function = (IFunction) item;
					// Functions also use their declaring type's name as the package part, which is
					// empty when there is none.
					name = getDeclaringType(function.getDeclaringType());
					break;
				default:
					name = ""; //$NON-NLS-1$
			}
			return name;
		}
		
		/**
		 * Only types are cut to the part after the last dot, so dojo.widget.Button gives Button.
		 * Fields and functions keep their full element name.
		 */
		private String getSimpleName(IJavaScriptElement item) {
			
			String name;
			int type = item.getElementType();
			switch(type){
				case IJavaScriptElement.TYPE:
					name = item.getElementName();
					int index = name.lastIndexOf("."); //$NON-NLS-1$
					if(index >= 0){
						name = name.substring(index + 1);
					}
					break;					
				default:
					name = item.getElementName();
			}
			return name;
		}

		/**
		 * Get the qualified type name as a string.
		 * @param declaringType
		 * @return String
		 */
		private String getDeclaringType(IType declaringType){
			// A missing declaring type or name gives an empty package string, which the package
			// matcher then tests like any other.
			if(declaringType == null || 
					declaringType.getTypeQualifiedName() == null){
				return ""; //$NON-NLS-1$
			}
			char[] wcDeclaringType = declaringType.getTypeQualifiedName().toCharArray();
			
			return CharOperation.charToString(wcDeclaringType);			
		}

	}

	/**
	 * <code>ElementSearchPattern</code> extends the
	 * <code>org.eclipse.ui.dialogs.SearchPattern</code> and enables searching
	 * for packages and classes with a single pattern input. Multiple package
	 * specifications are allowed using the separator '.'
	 * <p>
	 * This class is not intended to be extended.
	 * </p>
	 * 
	 * 
	 * 
	 */
	private static class ElementSearchPattern extends org.eclipse.ui.dialogs.SearchPattern {

		private String packagePattern;
		private String initialString;

		/**
		 * Splits at the last dot: 'dojo.wid.Bu' gives the name pattern 'Bu' and a package pattern
		 * built from 'dojo.wid'. A trailing dot, as in 'dojo.', leaves an empty name, which is
		 * replaced by '**'. Text without a dot leaves the package pattern null.
		 */
		public void setPattern(String stringPattern) {
			
			// Keeps the raw text so ElementFilter can rebuild an unsplit initial pattern from it.
			initialString = stringPattern;
			
			String pattern = stringPattern;
			String packPattern = null;
			int index = stringPattern.lastIndexOf("."); //$NON-NLS-1$
			if(index != -1){
				packPattern = evaluatePackagePattern(stringPattern.substring(0, index));
				pattern = stringPattern.substring(index + 1);
				if(pattern.length() == 0){
					pattern = "**";	 //$NON-NLS-1$
				}
			}
			super.setPattern(pattern);
			packagePattern = packPattern;
		}
		
		//sets the pattern as is, without splitting off the package part
		public void setInitialPattern(String stringPattern){
			super.setPattern(stringPattern);
		}

		/*
		 * rewrite the packagePattern to match the package names and types without
		 * symbols
		 */
		private String evaluatePackagePattern(String s) {
			// Appends '*' before each dot and at the end, unless that segment already holds '*' or
			// '?'. Example: 'dojo.wid' becomes 'dojo*.wid*', and 'do?.w' becomes 'do?.w*'.
			StringBuffer buf = new StringBuffer();
			boolean hasWildCard = false;
			for (int i = 0; i < s.length(); i++) {
				char ch = s.charAt(i);
				if (ch == '.') {
					if (!hasWildCard)
						buf.append('*');
					hasWildCard = false;
				} else {
					if (ch == '*' || ch == '?')
						hasWildCard = true;
				}
				buf.append(ch);
			}

			if (!hasWildCard)
				buf.append('*');
			return buf.toString();
		}

		/*
		 * @see{@link org.eclipse.ui.dialogs.SearchPattern#isValidCamelCaseChar}
		 */
		protected boolean isValidCamelCaseChar(char ch) {
			// A '.' is not accepted as a camel-case character, so dotted text is not treated as a
			// camel-case pattern.
			if (ch != '.')
				return true;
			return false;
		}

		public String getPackagePattern() {
			return packagePattern;
		}
		
		public String getInitialString() {
			return initialString;
		}
		
	}

	/**
	 * Adapts the JSDT element comparator to java.util.Comparator, comparing without a viewer.
	 */
	private static class ElementComparator extends JavaScriptElementComparator implements Comparator {

		public int compare(Object o1, Object o2) {
			return compare(null, o1, o2);
		}
	}	
}
