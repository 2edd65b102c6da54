/*
 * Declares an empty package-private class with no members.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_MyTouch;

class TouchMarker {
}
