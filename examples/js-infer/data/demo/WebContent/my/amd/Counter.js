define(["dojo/_base/declare", "../Widget"], function(declare, Widget) {
	return declare([Widget], {
		// summary:
		//		A widget that counts clicks.

		// value: Integer
		//		The clicks so far
		value: 0,

		increment: function() {
			// summary:
			//		Adds one to the value.
			this.value++;
			return this.value;
		}
	});
});
