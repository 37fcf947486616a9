package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToneGenerator;

@RunWith(RobolectricTestRunner.class)
public class ImageFolderViewerTest {
    private Activity activity;
    private ZoomImageView zoom;
    private File base;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        TestHost.speech(activity);
        zoom = ReaderLayoutFactory.createPreviewView(activity);
        LinearLayout screen = ReaderLayoutFactory.createNavigationLayout(activity, zoom, 1f);
        activity.setContentView(screen);
        EditText text = ReaderLayoutFactory.createReadingText(activity);
        text.setText("words on the page");
        screen.addView(text);
        shadowOf(Looper.getMainLooper()).idle();
        base = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PageReader");
        ImageFolderViewer.folderIndex = 0;
        ImageFolderViewer.imageIndex = 0;
    }

    private void picture(String folder, String name) throws Exception {
        File dir = new File(base, folder);
        dir.mkdirs();
        Bitmap b = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private String fileName() {
        return ((TextView) activity.findViewById(ResourceIds2.file_name)).getText().toString();
    }

    @Test
    public void picturesAndFoldersWrapBothWaysAndTheLabelNamesThePictureShown() throws Exception {
        picture("a", "IMG_1.jpg");
        picture("a", "IMG_2.jpg");
        picture("b", "IMG_3.jpg");
        picture("b", "IMG_4.jpg");
        ImageFolderViewer viewer = new ImageFolderViewer(activity, zoom);
        String start = fileName();
        viewer.nextFolder();
        String other = fileName();
        assertEquals(0, viewer.getImageIndex());
        // The label names the folder and the picture shown, whichever order the folders list in.
        boolean inA = other.equals("IMG_1") || other.equals("IMG_2");
        assertEquals((inA ? "a" : "b") + other, viewer.getCurrentLabel());
        viewer.nextFolder();
        assertEquals(start, fileName());
        viewer.previousFolder();
        assertEquals(other, fileName());
        // Pictures wrap both ways within the folder.
        viewer.showNext();
        String second = fileName();
        viewer.showNext();
        assertEquals(other, fileName());
        viewer.showPrevious();
        assertEquals(second, fileName());
    }

    @Test
    public void deleteRemovesTheFileAndShowsTheOneThatFollowed() throws Exception {
        picture("a", "IMG_1.jpg");
        picture("a", "IMG_2.jpg");
        picture("a", "IMG_3.jpg");
        ImageFolderViewer viewer = new ImageFolderViewer(activity, zoom);
        java.util.List<String> order = new java.util.ArrayList<>();
        for (int i = 0; i < 3; i++) {
            order.add(fileName());
            viewer.showNext();
        }
        viewer.showNext();
        String deleted = fileName();
        assertEquals("Deleted image " + deleted, viewer.deleteCurrentImage());
        assertFalse(new File(base, "a/" + deleted + ".jpg").exists());
        assertEquals(order.get(2), fileName());
    }

    @Test
    public void deletingTheOnlyPictureOfTheLastFolderShowsAnotherFolder() throws Exception {
        picture("day1", "IMG_1.jpg");
        picture("day2", "IMG_2.jpg");
        ImageFolderViewer viewer = new ImageFolderViewer(activity, zoom);
        String kept = fileName();
        viewer.nextFolder();
        viewer.deleteCurrentImage();
        assertEquals(kept, fileName());
        assertEquals(1, viewer.folders.size());
    }

    @Test
    public void withoutPicturesTheToneSoundsAndEveryControlSaysSo() {
        new ImageFolderViewer(activity, zoom);
        assertFalse(ShadowToneGenerator.getPlayedTones().isEmpty());
        assertEquals("No images", fileName());
        for (int id : new int[]{ResourceIds2.PREV_FOLDER_ID, ResourceIds2.PREV_IMAGE_ID,
                ResourceIds2.DELETE_ID, ResourceIds2.NEXT_FOLDER_ID, ResourceIds2.NEXT_IMAGE_ID}) {
            assertEquals("No images", activity.findViewById(id).getTag());
        }
    }

    @Test
    public void aPictureOfAnyNameShowsAndSubfoldersAreNotListed() throws Exception {
        picture("a", "page.jpg");
        File old = new File(base, "a/old");
        old.mkdirs();
        ImageFolderViewer viewer = new ImageFolderViewer(activity, zoom);
        assertEquals("page", fileName());
        assertEquals(1, viewer.images.size());
        // A file whose EXIF data can't be read is not rotated.
        assertEquals(0, ImageFolderViewer.readExifRotation(old.getPath()));
    }

    @Test
    public void savedTextIsWrittenBesideThePictureAndNotListed() throws Exception {
        picture("a", "IMG_1.jpg");
        ImageFolderViewer viewer = new ImageFolderViewer(activity, zoom);
        viewer.saveCurrentText();
        File text = new File(base, "a/IMG_1.txt");
        assertEquals("words on the page", new String(Files.readAllBytes(text.toPath()), "UTF-8"));
        // The text stays beside the picture, and the viewer lists only the picture.
        viewer.reloadCurrent();
        assertEquals(1, viewer.images.size());
    }
}
