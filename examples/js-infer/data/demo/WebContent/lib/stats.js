define("app/stats", function(require, exports, module) {
	var format = require("app/format");
	module.exports = {
		total: 0,
		add: function(n) {
			this.total += n;
			return this.total;
		}
	};
});
