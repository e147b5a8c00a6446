Shape = Class.create();
Shape.prototype = {
	initialize: function(name) {
		this.name = name;
	},
	area: function() {
		return 0;
	}
};

Square = Class.create();
