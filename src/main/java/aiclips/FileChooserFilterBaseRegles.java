package aiclips;

/**
 * Filtre des fichiers .br
 */
public class FileChooserFilterBaseRegles extends FileChooserFilterExtension {

	public FileChooserFilterBaseRegles() {
		// The dot is part of the suffix, so only names ending in ".br" pass, matched
		// case-sensitively.
		super(".br", "Base de règles (*.br)");
	}
}
