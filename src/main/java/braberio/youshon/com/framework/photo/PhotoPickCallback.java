package braberio.youshon.com.framework.photo;

/**
 * Told the file path at each step of a photo pick. Implementers name the steps differently, so
 * every name is called: taken (camera), selected (the photo chosen, from camera or album),
 * cropped, compressed, and ready/saved (the final file).
 */
public interface PhotoPickCallback {
    default void onTaken(String path) {
    }

    default void onPhotoTaken(String path) {
    }

    default void onPhotoCaptured(String path) {
    }

    default void onSelected(String path) {
    }

    default void onPhotoSelected(String path) {
    }

    default void onPhotoPicked(String path) {
    }

    default void onPhotoCropped(String path) {
    }

    default void onCompressed(String path) {
    }

    default void onPhotoCompressed(String path) {
    }

    default void onUploadReady(String path) {
    }

    default void onPhotoSaved(String path) {
    }
}
