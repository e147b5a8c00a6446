define([], function() {
	// A box with a title, shown over the page.
	class Dialog {
		show() {
		}

		hide() {
		}
	}
	return Dialog;
});
