/*
 * Browses pictures kept in child folders of a named directory under the public pictures directory,
 * one folder and one image at a time. The constructor restores the folder and image indices from
 * PrefsStore, loadFolder lists the folders and the current folder's images, clampIndices pulls
 * both indices into range, and showImage decodes the bitmap, rotates it by its EXIF orientation
 * and displays it. The navigation methods move the indices and then go through reloadCurrent,
 * which repeats the load, clamp and show steps. The indices and hasImages are static, so every
 * instance shares them. Most public methods return early, or return the no-images string, while
 * hasImages is false.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.ExifInterface;
import android.media.ToneGenerator;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Browses image files stored in subfolders under the pictures directory, keeping the folder and
 * image position in static fields that are persisted through PrefsStore.
 */
public class ImageFolderViewer {
    /**
     * Cast from the constructor's Context, so the viewer must be built with an Activity; it
     * supplies view lookups, strings and the settings store.
     */
    Activity activity;
    ZoomImageView imageView;

    /**
     * Child of the public pictures directory whose subfolders are browsed; passed to
     * FileUtils.listFilesInPublicDirectory.
     */
    String folderName = "PageReader";

    /**
     * Folders returned by listPictureFolders after pruning; null when the directory listing itself
     * is null.
     */
    List<File> folders;
    List<File> images; // folder content
    /**
     * Trimmed display name of the shown image; getCurrentFileName returns it, saveCurrentText
     * speaks it and deleteCurrentImage reports it.
     */
    private String currentFileName;
    /**
     * Folder name joined to the image name with no separator, rebuilt only after a folder change.
     */
    String currentLabel = "";
    /**
     * The only decoded bitmap held; showImage recycles it before decoding the next one.
     */
    Bitmap currentBitmap;
    /**
     * Static, so these indices outlive any one instance; they are restored from PrefsStore in the
     * constructor and written back by saveState.
     */
    static int folderIndex;
    static int imageIndex;


    /**
     * Set by loadFolder, and set to true just before its call to previousFolder so that
     * previousFolder runs.
     */
    static boolean hasImages = false;
    private static final String logTag = "LoadModeLayout";

    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    public ImageFolderViewer(Context context, ZoomImageView view) {
        this.activity = (Activity) context;
        this.imageView = view;

        // Saved indices may point past a shrunken folder list; loadFolder and clampIndices correct
        // them before any image is shown.
        imageIndex = PrefsStore.loadSettings(activity).imageIndex;
        folderIndex = PrefsStore.loadSettings(activity).folderIndex;

        // Loading comes before clamping because clampIndices measures against the lists that
        // loadFolder fills.
        loadFolder();
        clampIndices();
        if (hasImages) {
            showImage(images.get(imageIndex));
        } else {
            showNoImages();
        }
        // Saves the indices again, so the corrected values are what the next start restores.
        saveState();
    }

    /**
     * Pulls both indices into range: with 3 images and imageIndex 5 the index becomes 2; with an
     * empty list size minus 1 gives -1, which the later check raises to 0. A null list throws
     * inside the try block and the index falls back to 0. The result is saved each time.
     */
    private void clampIndices() {
        try {
            if (folderIndex >= folders.size()) {
                folderIndex = folders.size() - 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            folderIndex = 0;
        }
        try {
            if (imageIndex >= images.size()) {
                imageIndex = images.size() - 1;
            }
        } catch (Exception ex) {
            imageIndex = 0;
        }
        if (folderIndex < 0) folderIndex = 0;
        if (imageIndex < 0) imageIndex = 0;
        saveState();
    }


    /**
     * Does nothing while hasImages is false, so callers must load a folder first.
     */
    public void showImage(File file) {
        if (!hasImages) return;
        // Recycling the old bitmap first means the old and new decoded bitmaps are never held
        // together.
        if (currentBitmap != null) {
            currentBitmap.recycle();
            currentBitmap = null;
        }
        String path = file.getAbsolutePath();

        currentBitmap = OpenCvUtils.loadBitmap(path);
        // Rotates only when the EXIF orientation maps to 90, 180 or 270 degrees; the rotated
        // bitmap replaces currentBitmap.
        if (readExifRotation(path) != 0) {
            currentBitmap = OpenCvUtils.rotateBitmap(readExifRotation(path), currentBitmap);
        }
        imageView.setImageBitmap(currentBitmap);

        currentFileName = file.getName();
        // Keeps the name from its first "I" onward; a name without "I" is kept whole.
        currentFileName = currentFileName.substring(Math.max(0, currentFileName.indexOf("I")));
        // The trimmed, suffix-less name is what the name view, getCurrentFileName and the deletion
        // message show.
        currentFileName = FileUtils.removeSuffix(currentFileName);

        // update file name view
        CheckView fileNameView = activity.findViewById(ResourceIds2.file_name);
        // The name view may be absent from the layout, so it is checked for null; its tag carries
        // the same text as its label.
        if (fileNameView != null) {
            fileNameView.setText(currentFileName);
            fileNameView.setTag(currentFileName);
        }

        // show and hide navigation buttons
        updateNavButtons();
    }

    /**
     * Shows all four navigation buttons with their labels as tags, then hides the image pair or
     * the folder pair when that list has fewer than two entries; a hidden button gets an empty
     * tag. Returns at once when images is still null.
     */
    private void updateNavButtons() {
        if (images == null) return;
        // On a device where ActivityUtils.isDeviceModelMatch is true, the buttons are left as they
        // are.
        if (ActivityUtils.isDeviceModelMatch()) return;

        ToggleView prevFolderView = activity.findViewById(ResourceIds2.PREV_FOLDER_ID);
        ToggleView prevImageView = activity.findViewById(ResourceIds2.PREV_IMAGE_ID);
        ToggleView nextFolderView = activity.findViewById(ResourceIds2.NEXT_FOLDER_ID);
        ToggleView nextImageView = activity.findViewById(ResourceIds2.NEXT_IMAGE_ID);

        prevImageView.setVisibility(View.VISIBLE);
        nextImageView.setVisibility(View.VISIBLE);
        prevFolderView.setVisibility(View.VISIBLE);
        nextFolderView.setVisibility(View.VISIBLE);

        prevImageView.setTag(activity.getString(ResourceIds.StringRes.PREV_IMAGE));
        nextImageView.setTag(activity.getString(ResourceIds.StringRes.NEXT_IMAGE));
        prevFolderView.setTag(activity.getString(ResourceIds.StringRes.PREV_FOLDER));
        nextFolderView.setTag(activity.getString(ResourceIds.StringRes.NEXT_FOLDER));

        // hide image navigation if 1 or no images
        if (images.size() == 1 || images.size() == 0) {
            prevImageView.setVisibility(View.INVISIBLE);
            nextImageView.setVisibility(View.INVISIBLE);
            prevImageView.setTag("");
            nextImageView.setTag("");
        } else if (imageIndex >= images.size() - 1 && images.size() > 2) {
            nextImageView.setVisibility(View.VISIBLE);

            nextImageView.setTag(activity.getString(ResourceIds.StringRes.NEXT_IMAGE));

        } else if (imageIndex == 0 && images.size() > 2) {
            prevImageView.setVisibility(View.VISIBLE);

            prevImageView.setTag(activity.getString(ResourceIds.StringRes.PREV_IMAGE));
        }

        // hide folder navigation if 1 or no folders
        if (folders.size() == 1 || folders.size() == 0) {
            prevFolderView.setVisibility(View.INVISIBLE);
            nextFolderView.setVisibility(View.INVISIBLE);
            prevFolderView.setTag("");
            nextFolderView.setTag("");
        } else if (folderIndex >= folders.size() - 1) {
            nextFolderView.setVisibility(View.VISIBLE);

            nextFolderView.setTag(activity.getString(ResourceIds.StringRes.NEXT_FOLDER));

        } else if (folderIndex == 0) {
            prevFolderView.setVisibility(View.VISIBLE);

            prevFolderView.setTag(activity.getString(ResourceIds.StringRes.PREV_FOLDER));

        }
    }

    /**
     * A square bitmap counts as landscape, because equal height and width passes the test.
     */
    static boolean isLandscape(Bitmap bitmap) {
        return (bitmap.getHeight() <= bitmap.getWidth());
    }

    /**
     * Maps the EXIF orientation to clockwise degrees. A missing tag reads as ORIENTATION_NORMAL,
     * and flipped, transposed or transverse orientations return 0 as well.
     */
    static int readExifRotation(String path) {
        ExifInterface imgExif = null;
        try {
            imgExif = new ExifInterface(path);
        } catch (IOException e) {
            // A file whose EXIF data can't be read is not rotated.
            e.printStackTrace();
            return 0;
        }
        int orientation = imgExif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * Advances with wrap-around: with 4 images, index 3 becomes 4, equals the size and wraps to 0.
     * The clamp then saves the new index before the image is shown.
     */
    public void showNext() {
        if (!hasImages) return;
        imageIndex = imageIndex + 1;
        if (imageIndex == images.size()) {
            imageIndex = 0;
        }
        clampIndices();

        File currentImage = images.get(imageIndex);
        if (currentImage != null) {
            showImage(currentImage);
        }
    }

    /**
     * Steps back with wrap-around: with 4 images, index 0 becomes -1 and wraps to 3.
     */
    public void showPrevious() {
        if(!hasImages) return;
        imageIndex = imageIndex - 1;
        if (imageIndex == -1) {
            imageIndex = images.size() - 1;
        }
        clampIndices();

        File currentImage = images.get(imageIndex);
        showImage(currentImage);
    }

    /**
     * Reads the current text from TextProvider and writes it through FileUtils.saveText, using the
     * current image's path. It speaks the file name with a .txt ending, then notifies the
     * activity. listImages skips .txt files, so saved texts never show up as images.
     */
    public void saveCurrentText() {
        if (!hasImages) return;
        String currentText = TextProvider.getText(activity);
        String currentPath = images.get(imageIndex).getAbsolutePath();
        MercurySpeechWrapper.getInstance(activity).speak(String.format("%s.txt", currentFileName), "");
        FileUtils.saveText(currentPath, currentText);
        notifyViewChanged();

    }

    /**
     * Deletes the file, then reloads the folder and shows the image now at the same index: the one
     * that followed, or the new last one.
     */
    public String deleteCurrentImage() {
        if (!hasImages) return activity.getString(ResourceIds.StringRes.NO_IMAGES);

        images.get(imageIndex).delete();
        // The message is built before reloadCurrent, because reloading shows another image and
        // replaces currentFileName.
        String message = activity.getString(ResourceIds.StringRes.DELETED_IMAGE) + " " + currentFileName;
        reloadCurrent();
        return message;
    }

    /**
     * Lists the folders, handles an empty listing, wraps an out-of-range folder index, then lists
     * the current folder's images. An empty folder after the first is deleted, and the viewer
     * steps back to the folder before it. When it is the only folder, it is deleted and the empty
     * state is shown.
     */
    void loadFolder() {
        PrefsStore.loadSettings(activity);

        folders = listPictureFolders();

        // A null or empty listing leaves hasImages false and shows the empty state, returning
        // before saveState.
        if (folders == null) {
            hasImages = false;
            showNoImages();
            return;
        } else if (folders.size() == 0) {
            hasImages = false;
            showNoImages();
            return;
        }
        // A last folder pruned once its last picture was deleted wraps to the first, as nextFolder.
        if (folderIndex >= folders.size()) {
            folderIndex = 0;
            imageIndex = 0;
        }
        // current folder
        File folder = null;
        // Guards the lookup so that a folder index still out of range is logged instead of thrown.
        try {
            folder = folders.get(folderIndex);
        } catch (IndexOutOfBoundsException ex) {
            Log.e(logTag, ex.getMessage());
        }
        // list images
        if (folder != null) {
            // When no folder was found, images keeps whatever list it held before.
            images = listImages(folder);
        }
        // folderIndex is in range here, so images is this folder's list.
        if (folderIndex > 0 && images.size() == 0) {
            //delete empty folder and go to previous
            if (folder != null) {
                // Deletes the empty folder itself.
                folder.delete();
            }
            // previousFolder steps back only while hasImages is set, which the first load has not
            // done yet.
            hasImages = true;
            // previousFolder reloads through reloadCurrent, so this loadFolder runs again on the
            // updated listing. Example: with folders A and B, index 1 and B empty, B is deleted,
            // the index becomes 0 and A is loaded.
            previousFolder();
            Log.e(logTag, "Empty folder");
        } else if (folders.size() == 1 && images.size() == 0) {
            Log.e(logTag, "No images");
            // The sole, empty folder is deleted, and hasImages stays false.
            folders.get(folderIndex).delete();
            hasImages = false;
            showNoImages();
        } else {
            hasImages = true;
        }
        // Saves the indices that this load settled on.
        saveState();
    }


    /**
     * Beeps, clears the image, shows the no-images text in the name view, and blanks the five
     * navigation and delete buttons. Each button gets a transparent image and the no-images string
     * as its tag.
     */
    void showNoImages() {
        playErrorTone();
        if (imageView != null) {
            imageView.setImageResource(android.R.color.transparent);
        }
        CheckView fileNameView = activity.findViewById(ResourceIds2.file_name);
        if (fileNameView != null) {
            fileNameView.setText(activity.getString(ResourceIds.StringRes.NO_IMAGES));
            fileNameView.setTag(activity.getString(ResourceIds.StringRes.NO_IMAGES));
        }

        // clear navigation buttons
        if(ActivityUtils.isDeviceModelMatch()) return;
        // Unlike updateNavButtons, this also blanks the delete button.
        ToggleView prevFolderView = activity.findViewById(ResourceIds2.PREV_FOLDER_ID);
        ToggleView prevImageView = activity.findViewById(ResourceIds2.PREV_IMAGE_ID);
        ToggleView deleteView = activity.findViewById(ResourceIds2.DELETE_ID);
        ToggleView nextFolderView = activity.findViewById(ResourceIds2.NEXT_FOLDER_ID);
        ToggleView nextImageView = activity.findViewById(ResourceIds2.NEXT_IMAGE_ID);

        List<ToggleView> buttons = new ArrayList<>();
        buttons.add(prevFolderView);
        buttons.add(prevImageView);
        buttons.add(deleteView);
        buttons.add(nextFolderView);
        buttons.add(nextImageView);
        for (ToggleView button : buttons) {
            button.setTag(activity.getString(ResourceIds.StringRes.NO_IMAGES));
            button.setImageResource(android.R.color.transparent);
        }
    }

    /**
     * Steps back one folder and shows its first image: with 3 folders, index 0 becomes -1 and
     * wraps to 2. The label is rebuilt after the reload.
     */
    public void previousFolder() {
        if(!hasImages) return;
        folderIndex = folderIndex - 1;
        imageIndex = 0;
        if (folderIndex == -1) {
            folderIndex = folders.size() - 1;
            imageIndex = 0;
        }
        clampIndices();
        reloadCurrent();

        // The label is reset first, so a failed lookup leaves only the part that succeeded, or an
        // empty label.
        currentLabel = "";
        try {
            currentLabel = folders.get(folderIndex).getName();
        } catch (Exception e) {
            Log.e(logTag, e.getMessage());
        }
        try {
            // An empty image list throws here; the error is logged and the label keeps only the
            // folder name.
            currentLabel = currentLabel +
                    FileUtils.removeSuffix(images.get(imageIndex).getName());
        } catch (Exception e) {
            Log.e(logTag, e.getMessage());
        }
    }

    /**
     * Creates a new ToneGenerator on every call and releases it after the beep.
     */
    void playErrorTone() {
        ToneGenerator tone = new ToneGenerator(
                AudioManager.STREAM_NOTIFICATION,
                ToneGenerator.MAX_VOLUME
        );
        tone.startTone(ToneGenerator.TONE_PROP_BEEP);
        RingtonePlayer.releaseAfterBeep(tone);
    }

    /**
     * Calls onViewChanged only when the hosting activity implements ViewChangeListener; otherwise
     * the call does nothing.
     */
    public void notifyViewChanged() {
        if(!hasImages) return;
        if (activity instanceof ViewChangeListener) {
            ((ViewChangeListener) activity).onViewChanged();
        }
    }

    public int getImageIndex() {
        return imageIndex;
    }

    /**
     * Moves forward one folder, wrapping to 0 past the end, and shows its first image.
     */
    public void nextFolder() {
        if(!hasImages) return;
        // With 3 folders, index 2 becomes 3, equals the size and wraps to 0; imageIndex is set to
        // 0 in either case.
        folderIndex = folderIndex + 1;
        imageIndex = 0;
        if (folderIndex == folders.size()) {
            folderIndex = 0;
            imageIndex = 0;
        }
        clampIndices();
        reloadCurrent();

        // Builds the label the same way previousFolder does.
        currentLabel = "";
        try {
            currentLabel = folders.get(folderIndex).getName();
        } catch (Exception e) {
            Log.e(logTag, e.getMessage());
        }
        try {
            currentLabel = currentLabel +
                    FileUtils.removeSuffix(images.get(imageIndex).getName());
        } catch (Exception e) {
            Log.e(logTag, e.getMessage());
        }
    }

    /**
     * loadFolder may itself change the folder, the indices or hasImages before the clamp, so the
     * image shown is the one at the corrected position.
     */
    public void reloadCurrent() {
        loadFolder();
        clampIndices();
        if (hasImages) {
            showImage(images.get(imageIndex));
        }
    }

    /**
     * Loads the stored config, overwrites only the two indices and writes the whole config back,
     * so its other fields go back as they were loaded.
     */
    public void saveState() {
        LayoutConfig config = PrefsStore.loadSettings(activity);
        config.imageIndex = imageIndex;
        config.folderIndex = folderIndex;
        PrefsStore.saveSettings(activity, config);
    }

    /**
     * Passes a null listing through as null, which loadFolder treats as having no images.
     */
    List<File> listPictureFolders() {
        File[] folders = FileUtils.listFilesInPublicDirectory(Environment.DIRECTORY_PICTURES, folderName);
        if (folders == null) {
            return null;
        }
        return FileUtils.pruneEmptyDirectories(folders);
    }

    /**
     * Lists the pictures, leaving out subfolders and the texts that saveCurrentText writes beside
     * them. A path that is not a readable directory lists no pictures.
     */
    List<File> listImages(File picture_dir) {
        File[] images = picture_dir.listFiles();
        List<File> list = new ArrayList<File>();
        if (images == null) {
            return list;
        }
        for (File image : images) {
            if (image.isFile() && !image.getName().endsWith(".txt")) {
                list.add(image);
            }
        }
        return list;
    }

    /**
     * Implemented by the hosting activity to hear when saveCurrentText has written a text.
     */
    public interface ViewChangeListener {
        void onViewChanged();
    }

    /**
     * Returns the no-images string rather than a stale name while nothing is loaded.
     */
    public String getCurrentFileName() {
        if (!hasImages) return activity.getString(ResourceIds.StringRes.NO_IMAGES);
        return currentFileName;
    }

    public String getCurrentLabel() {
        if(!hasImages) return activity.getString(ResourceIds.StringRes.NO_IMAGES);
        return currentLabel;
    }

    /**
     * Reads the static flag, so every instance gives the same answer.
     */
    boolean isLoaded() { return hasImages;
    }
}
