package aiclips;

/**
 * Filtre des fichiers .prj
 */
public class FileChooserFilterProjet extends FileChooserFilterExtension {

	public FileChooserFilterProjet() {
		// The chooser lists folders plus names ending exactly in ".prj".
		super(".prj", "Projet (*.prj)");
	}
}
