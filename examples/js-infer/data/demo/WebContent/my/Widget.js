dojo.provide("my.Widget");
dojo.declare("my.Widget", null, {
	label: "",
	show: function(text) {
		return text;
	}
});
