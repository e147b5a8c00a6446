// The Dojo root of the example project: the toolkit's loader would be here. Its place (a "dojo" folder
// under WebContent) tells the Dojo inference where module names start.
var dojo = dojo || {};
