/*
 * Callback with one method for a click, taking no arguments and returning nothing.
 */
package controls;

public interface ClickHandler {
    void onClicked();
}
