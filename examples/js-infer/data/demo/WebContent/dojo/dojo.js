var dojo = {};
