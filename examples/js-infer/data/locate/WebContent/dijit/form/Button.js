define([], function() {
	// A button that runs its onClick.
	class Button {
		onClick() {
		}
	}
	return Button;
});
