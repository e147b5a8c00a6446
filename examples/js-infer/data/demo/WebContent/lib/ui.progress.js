$.widget("ui.progress", {
	options: { value: 0 },
	_create: function() {
		this.element.addClass("progress");
	},
	value: function(newValue) {
		this.options.value = newValue;
	}
});

jQuery.widget("ui.fancyprogress", $.ui.progress, {
	glow: true
});
