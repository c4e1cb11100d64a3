/*
 * Declares an empty package-private class with no fields or methods.
 */
package braberio.youshon.com.imageloader.image;

class ImageHelper {
}
