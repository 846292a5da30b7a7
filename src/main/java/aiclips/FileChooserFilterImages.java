package aiclips;

/**
 * Filtre des fichiers .jpg
 */
public class FileChooserFilterImages extends FileChooserFilterExtension {

	public FileChooserFilterImages() {
		// Only the lowercase ".jpg" suffix matches, so ".jpeg" and ".JPG" files are hidden.
		super(".jpg", "Image JPG (*.jpg)");
	}
}
