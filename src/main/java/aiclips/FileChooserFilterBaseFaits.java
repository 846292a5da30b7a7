package aiclips;

/**
 * Filtre des fichiers .bf
 */
public class FileChooserFilterBaseFaits extends FileChooserFilterExtension {

	public FileChooserFilterBaseFaits() {
		// The dot is part of the suffix, so only names ending in ".bf" pass, matched
		// case-sensitively.
		super(".bf", "Base de faits (*.bf)");
	}
}
