dojo.provide("my.broken");

function broken( {
	return 1;
}
