package aiclips;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Filtre des boites de dialogue: les dossiers et les fichiers d'une extension.
 */
public class FileChooserFilterExtension extends FileFilter {

	protected String extension;
	protected String description;

	public FileChooserFilterExtension(String extension, String description) {
		this.extension = extension;
		this.description = description;
	}

	@Override
	public boolean accept(File f) {
		// Directories always pass so the user can browse into them. The match is case-sensitive,
		// so "X.BF" is hidden by a ".bf" filter.
		return f.isDirectory() || f.getName().endsWith(extension);
	}

	@Override
	public String getDescription() {
		return description;
	}
}
