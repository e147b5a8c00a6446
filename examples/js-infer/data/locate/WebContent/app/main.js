require(["dojo/dom"], welcome);

// Shows the welcome box on the page.
function welcome(dom) {
	var box = new Dialog();
	box.show();
}
