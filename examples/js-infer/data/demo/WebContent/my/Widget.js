dojo.provide("my.Widget");

dojo.declare("my.Base", null, {
	// summary:
	//		Base class of the example widgets.

	// domNode: DomNode
	//		The node the widget draws into
	domNode: null,

	destroy: function() {
		// summary:
		//		Removes the widget's node.
		dojo.destroy(this.domNode);
	}
});

dojo.declare("my.Widget", [my.Base, my.Clickable], {
	// summary:
	//		A labelled widget that shows messages.

	// label: String
	//		The text on the widget
	label: "",

	// count: Integer
	//		How many messages were shown
	count: 0,

	show: function(text, modal) {
		// summary:
		//		Shows a message next to the label.
		// text: String
		//		The message
		// modal: boolean
		// returns:
		//		true when the message is shown
		this.count++;
		return true;
	}
});

dojo.declare("my.OldWidget", my.Widget, {
	// summary:
	//		The widget of the first release.

	// framed: Boolean
	framed: true,

	legacy: function() {
		// summary:
		//		Kept for the pages of the first release.
		dojo.deprecated("my.OldWidget.legacy", "use show");
	}
});

var help = new dijit.Tooltip();
